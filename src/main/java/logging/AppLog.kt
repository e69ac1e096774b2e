package logging

import android.util.Log

/** The app's log, under the tag AppLog. */
object AppLog {
    private const val TAG = "AppLog"

    @JvmStatic
    fun d(msg: String) {
        Log.d(TAG, msg)
    }

    @JvmStatic
    fun e(msg: String) {
        Log.e(TAG, msg)
    }
}
