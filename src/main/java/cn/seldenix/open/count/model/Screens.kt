package cn.seldenix.open.count.model

/**
 * Orientation policy of every Pt screen: fixed landscape, fixed portrait, or following the device.
 */
enum class Screens {
    Horizontal, Vertical, Auto
}
