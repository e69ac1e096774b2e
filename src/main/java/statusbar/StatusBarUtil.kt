package statusbar

import android.app.Activity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

/** The status bar of a page's activity (nothing happens without one). */
object StatusBarUtil {
    /** Content is drawn under a transparent status bar. */
    @JvmStatic
    fun setTranslucentStatus(activity: Activity?) {
        activity?.let { QMUIStatusBarHelper.translucent(it) }
    }

    /** Dark status bar icons, for light pages. */
    @JvmStatic
    fun setStatusBarLightMode(activity: Activity?) {
        activity?.let { QMUIStatusBarHelper.setStatusBarLightMode(it) }
    }
}
