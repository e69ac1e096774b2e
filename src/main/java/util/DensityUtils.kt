/*
 * Converts dp to pixels for the current screen through QMUIDisplayHelper.
 */
package util

import android.content.Context
import com.qmuiteam.qmui.util.QMUIDisplayHelper

object DensityUtils {
    /** dp to pixels. */
    @JvmStatic
    fun dp2px(context: Context?, dp: Int): Int = QMUIDisplayHelper.dp2px(context, dp)
}
