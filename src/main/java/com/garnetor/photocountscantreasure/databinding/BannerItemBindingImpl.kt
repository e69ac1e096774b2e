/*
 * Binds one banner item: a root LinearLayout holding an ImageView that shows the Bitmap passed in
 * as viewModel. setViewModel sets dirty bit 0x2 and requests a rebind. executeBindings then takes
 * and clears the flags under the object lock, and sets the bitmap when bit 0x2 or the full-rebind
 * bit 0x4 is set. The click listener is stored without setting any dirty bit.
 */
package com.garnetor.photocountscantreasure.databinding

import android.graphics.Bitmap
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.garnetor.photocountscantreasure.BR

class BannerItemBindingImpl : BannerItemBinding {
    /**
     * Starts with every bit set until the constructor's invalidateAll. Bit 0x2 means viewModel
     * changed and 0x4 means full rebind.
     */
    private var mDirtyFlags: Long = -1

    @NonNull
    private val mboundView0: LinearLayout

    /**
     * mapBindings finds the 2 views of the layout; sIncludes and sViewsWithIds are both null, so
     * only tagged views are collected.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        @NonNull root: View
    ) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds))

    private constructor(
        bindingComponent: DataBindingComponent?,
        @NonNull root: View,
        bindings: Array<Any>
    ) : super(bindingComponent, root, 0, bindings[1] as ImageView) {
        // Clearing the tags that mapBindings used keeps later lookups from mistaking these views
        // for unbound ones.
        img.setTag(null)
        mboundView0 = bindings[0] as LinearLayout
        mboundView0.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing replaces any pending bits, since 0x4 already covers
            // every branch in executeBindings.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    override fun setVariable(variableId: Int, @Nullable variable: Any?): Boolean {
        var variableSet = true
        // Returns false for any other id, so callers can tell an unknown variable apart.
        if (BR.onItemClickListener == variableId) {
            setOnItemClickListener(variable as View.OnClickListener?)
        } else if (BR.viewModel == variableId) {
            setViewModel(variable as Bitmap?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setOnItemClickListener(@Nullable OnItemClickListener: View.OnClickListener?) {
        this.mOnItemClickListener = OnItemClickListener
    }

    override fun setViewModel(@Nullable ViewModel: Bitmap?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var viewModel: Bitmap?
        var dirtyFlags: Long = 0
        synchronized(this) {
            // Taking a copy and clearing the field inside the lock lets a setter called during
            // binding set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        viewModel = mViewModel
        // 0x6 is viewModel (0x2) or full rebind (0x4). For example, a flag value of 0x4 after
        // invalidateAll passes this check.
        if ((dirtyFlags and 0x6L) != 0L) {
            // A null bitmap skips the call, so the view keeps whatever image it showed before.
            if (viewModel != null) {
        img.setImageBitmap(viewModel)
            }
        }
    }

    /**
     * No observable fields are registered, so no field change ever marks this binding dirty.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        @Nullable
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null

        @Nullable
        private val sViewsWithIds: SparseIntArray? = null
    }
}
