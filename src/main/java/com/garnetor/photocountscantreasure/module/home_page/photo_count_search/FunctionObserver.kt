/*
 * Wraps a lambda as an Observer, handing every changed value straight to it.
 */
package com.garnetor.photocountscantreasure.module.home_page.photo_count_search

import androidx.lifecycle.Observer

class FunctionObserver<T>(val callback: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        callback(value)
    }

}
