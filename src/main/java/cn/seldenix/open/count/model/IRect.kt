/*
 * A Parcelable integer rectangle whose four fields all default to zero.
 */
package cn.seldenix.open.count.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IRect(
    val x: Int = 0,
    val y: Int = 0,
    val w: Int = 0,
    val h: Int = 0
): Parcelable {

    /**
     * True only for the all-zero default such as IRect(); IRect(5, 0, 0, 0) counts as non-empty
     * even though w and h are zero.
     */
    fun isEmpty(): Boolean {
        return x == 0 && y == 0 && w == 0 && h == 0
    }
}
