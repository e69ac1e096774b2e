package cn.seldenix.open.count.util

import android.util.Log

/**
 * The library's log, silent unless PtCount.printLogEnable(true) was called.
 */
object Logger {

    private const val TAG = "PtCount"

    var enable = false

    fun e(msg: String) {
        if (enable) Log.e(TAG, msg)
    }

    fun i(msg: String) {
        if (enable) Log.i(TAG, msg)
    }
}
