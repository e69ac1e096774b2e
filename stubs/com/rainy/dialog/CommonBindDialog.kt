// Stand-in for the data-binding dialog of an outside dialog library (com.rainy.dialog) that no
// registry serves: only the members that the app's callers use. The one-letter names are theirs.
package com.rainy.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/** A dialog built by init (see CommonBindDialog). */
fun <VB : ViewDataBinding> bindDialog(init: CommonBindDialog<VB>.() -> Unit): CommonBindDialog<VB> =
    CommonBindDialog<VB>().apply(init)

/**
 * A DialogFragment that inflates the data-binding layout E and hands its binding to D. A layout
 * without binding is shown as it is.
 */
class CommonBindDialog<VB : ViewDataBinding> : DialogFragment() {
    /** The layout. */
    var E = 0

    /** Called with the binding and the dialog once the layout is inflated. */
    var D: ((VB, Dialog?) -> Unit)? = null

    /** Called when the dialog is dismissed. */
    var s: (() -> Unit)? = null

    private var gravity = 0
    private var widthRatio = 0f
    private var cancelOnTouchOutside = true

    /** The window's gravity. */
    fun m(gravity: Int) {
        this.gravity = gravity
    }

    /** The window's width as a share of the screen's. */
    fun o(widthRatio: Float) {
        this.widthRatio = widthRatio
    }

    /** Whether back cancels the dialog. */
    fun j(cancelable: Boolean) {
        isCancelable = cancelable
    }

    /** Whether a touch outside cancels the dialog. */
    fun k(cancel: Boolean) {
        cancelOnTouchOutside = cancel
    }

    fun show(fragment: Fragment) {
        show(fragment.childFragmentManager, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<VB>(inflater, E, container, false)
            ?: return inflater.inflate(E, container, false)
        D?.invoke(binding, dialog)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside)
        val window = dialog.window ?: return
        if (gravity != 0) window.setGravity(gravity)
        if (widthRatio > 0) {
            window.setLayout((resources.displayMetrics.widthPixels * widthRatio).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        s?.invoke()
    }
}
