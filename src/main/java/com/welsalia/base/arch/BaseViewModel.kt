package com.welsalia.base.arch

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Base of every view model. execute runs a block off the main thread and hands its result or error
 * to the callbacks registered on the returned Launcher, on the main thread.
 */
open class BaseViewModel(app: Application) : AndroidViewModel(app) {

    /** Runs the page's load again; pages with nothing to reload keep this default. */
    open fun retry() {}

    fun <T> execute(block: suspend () -> T): Launcher<T> {
        val launcher = Launcher<T>()
        // Dispatched (not immediate): a block that ends before the caller registers its callbacks
        // would otherwise find none.
        viewModelScope.launch(Dispatchers.Main) {
            val result = try {
                Result.success(withContext(Dispatchers.IO) { block() })
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result.fold({ launcher.success?.invoke(it) }, { launcher.error?.invoke(it) })
        }
        return launcher
    }

    class Launcher<T> {
        internal var success: ((T) -> Unit)? = null
        internal var error: ((Throwable) -> Unit)? = null

        fun onSuccess(action: (T) -> Unit) = apply { success = action }
        fun onError(action: (Throwable) -> Unit) = apply { error = action }
    }
}
