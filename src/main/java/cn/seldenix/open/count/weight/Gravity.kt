/*
 * Eight anchors: three on each side column, plus top and bottom centres.
 */
package cn.seldenix.open.count.weight

/**
 * 主体容器边框周边图标的 anchor
 */
internal enum class Gravity {
    LEFT_TOP,
    LEFT_CENTER,
    LEFT_BOTTOM,

    CENTER_TOP,
    CENTER_BOTTOM,

    RIGHT_TOP,
    RIGHT_CENTER,
    RIGHT_BOTTOM
}
