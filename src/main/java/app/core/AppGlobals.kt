/*
 * Holds process-wide shared state: an application context that must be assigned before it is read,
 * one Gson instance, an event bus, error hooks and listeners.
 */
package app.core

import android.app.Application
import callback.ErrorCallback
import com.google.gson.Gson
import event.EventBus

object AppGlobals {
    /** app context */
    lateinit var context: Application

    var callback: ErrorCallback? = null
    var errorHandler: ((t: Throwable) -> Unit)? = null

    /** json解析框架 */
    val gson = Gson()
    val eventBus = EventBus(null)

    val listeners = arrayListOf<(String) -> Unit>()
    var debugEnabled = true

    //最大流程数
    const val maxCount = 4

}
