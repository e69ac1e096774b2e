package cn.seldenix.open.count.model

/**
 * What a cover step does: paint over, wipe the paint off, or clear everything before it.
 */
enum class PtCoverPaintAction {
    DRAW, WIPE, RESET
}
