/*
 * A sealed outcome type where succ holds data and fail holds an Exception; because fail extends
 * Res<Nothing>, it fits any Res<T>.
 */
package cn.seldenix.open.count.model

sealed class Res<out T> {
    data class succ<out T>(val data: T): Res<T>()
    data class fail(val exception: Exception): Res<Nothing>()
}
