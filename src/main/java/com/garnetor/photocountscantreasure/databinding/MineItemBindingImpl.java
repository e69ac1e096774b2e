/*
 * Builds the row binding over the views that the merge layout adds: the row at index 0, the title
 * at 1 and the detail at 2. Each setter stores its string, sets its own dirty bit, notifies
 * observers of the property and asks for a rebind. executeBindings takes and clears the bits under
 * the lock and rewrites only the text views whose own bit, or the invalidate-all bit, is set.
 */
package com.garnetor.photocountscantreasure.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.garnetor.photocountscantreasure.BR;

/**
 * Built from the merge layout's root views: [0] the row, [1] the title, [2] the detail.
 */
public class MineItemBindingImpl extends MineItemBinding {

    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public MineItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
        // 3 is the number of bound views; the two nulls mean there are no included layouts and no
        // views kept by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private MineItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // root[0], the first top-level view of the merge, serves as the binding's root view.
        super(bindingComponent, root[0], 0);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // The array form tags each top-level view of the merge with this binding, not just the
        // first.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the invalidate-all bit; it lies within both masks in executeBindings, so the
            // first rebind writes both texts.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Title and detail each return true after their setter runs; any other id falls through to
        // false.
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.detail == variableId) {
            setDetail((String) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x1 belongs to the title alone, so a title change leaves the detail unwritten on
            // the next rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setDetail(@Nullable String Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.detail);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 is the title bit plus invalidate-all. For example, after only setDetail the flags
        // are 0x2, and 0x2 & 0x5 is 0, so the title is not rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, mTitle);
        }
        // 0x6 is the detail bit plus invalidate-all; after only setTitle, 0x1 & 0x6 is 0 and the
        // detail is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, mDetail);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): detail
        flag 2 (0x4L): null
    flag mapping end*/
}
