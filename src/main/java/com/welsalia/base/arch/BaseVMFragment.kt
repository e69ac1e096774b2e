package com.welsalia.base.arch

import androidx.fragment.app.Fragment

/** A fragment that owns a view model. */
abstract class BaseVMFragment : Fragment() {
    abstract fun getVm(): BaseViewModel

    /** Back press in the host; true when the page handled it, false lets the host go back. */
    open fun onBackPressed(): Boolean = false
}
