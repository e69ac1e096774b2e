package mainthread

import android.os.Handler
import android.os.Looper

/** A handler on the main thread, for work handed over from other threads. */
object MainThreadHandlerHolder {
    @JvmField
    val handler = Handler(Looper.getMainLooper())
}
