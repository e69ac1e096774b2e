/*
 * Shows a PhotoCountBean in a three-view row as an image chosen by name plus a type label.
 * setViewModel marks bit 0x2 and requests a rebind. executeBindings then reads imgName and
 * typeName and pushes them to the image and text views. No observable slots exist, so changes
 * inside the bean reach the views only through another setViewModel or invalidateAll. The click
 * listener is stored without marking anything dirty.
 */
package com.garnetor.photocountscantreasure.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bindingadapter.ViewBindingHelper;
import com.garnetor.photocountscantreasure.BR;

public class ItemPhotoCountBeanBindingImpl extends ItemPhotoCountBeanBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemPhotoCountBeanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the root and its two tagged children into bindings 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPhotoCountBeanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero observable slots, nothing is ever registered and onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, so the first pass fills both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false without touching any state.
        boolean variableSet = true;
        if (BR.onItemClickListener == variableId) {
            setOnItemClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.garnetor.photocountscantreasure.data.bean.PhotoCountBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnItemClickListener(@Nullable android.view.View.OnClickListener OnItemClickListener) {
        // Stores the listener only. No dirty bit is set and no rebind is requested.
        this.mOnItemClickListener = OnItemClickListener;
    }

    @Override
    public void setViewModel(@Nullable com.garnetor.photocountscantreasure.data.bean.PhotoCountBean ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 together with the invalidate bit 0x4 forms the 0x6 mask checked in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so a setViewModel during this pass sets
            // 0x2 again and is bound next time.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnetor.photocountscantreasure.data.bean.PhotoCountBean viewModel = mViewModel;
        java.lang.String viewModelImgName = null;
        java.lang.String viewModelTypeName = null;

        if ((dirtyFlags & 0x6L) != 0) {



                    // A null bean leaves both strings null, and those nulls are still passed to
                    // the image helper and the text view.
                    if (viewModel != null) {
                        // read viewModel.imgName
                        viewModelImgName = viewModel.getImgName();
                        // read viewModel.typeName
                        viewModelTypeName = viewModel.getTypeName();
                    }
        }
        // For example, after setViewModel alone dirtyFlags is 0x2, and 0x2 & 0x6 = 0x2, so both
        // views are set. With flags 0 nothing is touched.
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindingHelper.imgRes(this.mboundView1, viewModelImgName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTypeName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x2L: viewModel
        0x4L: invalidate all
    flag mapping end*/
}
