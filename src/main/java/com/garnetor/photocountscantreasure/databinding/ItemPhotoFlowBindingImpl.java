/*
 * Loads a PhotoAlbumItem's photo from its file path into the single ImageView inside a
 * FrameLayout. setViewModel sets bit 0x2 and requests a rebind. executeBindings checks mask 0x6
 * (item replaced or full invalidation) and hands the path to ViewBindingHelper.loadImage. No other
 * field of the item is read, and the click listener is only stored.
 */
package com.garnetor.photocountscantreasure.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bindingadapter.ViewBindingHelper;
import com.garnetor.photocountscantreasure.BR;

public class ItemPhotoFlowBindingImpl extends ItemPhotoFlowBinding {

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
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ItemPhotoFlowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the root FrameLayout and its image into bindings 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemPhotoFlowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange always returns false and changes inside the item
        // reach the view only through setViewModel or invalidateAll.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, so the first pass loads the image.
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
        // Ids other than the two handled here return false and change nothing.
        boolean variableSet = true;
        if (BR.onItemClickListener == variableId) {
            setOnItemClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.garnetor.photocountscantreasure.data.bean.PhotoAlbumItem) variable);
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
    public void setViewModel(@Nullable com.garnetor.photocountscantreasure.data.bean.PhotoAlbumItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 together with the invalidate bit 0x4 makes up the 0x6 mask tested in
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
        // Snapshot and clear happen under the lock, so a setViewModel during this pass sets 0x2
        // again and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnetor.photocountscantreasure.data.bean.PhotoAlbumItem viewModel = mViewModel;
        java.lang.String viewModelFilePath = null;

        if ((dirtyFlags & 0x6L) != 0) {

                    // With a null item the path stays null and is still passed to loadImage.
                    if (viewModel != null) {
                        // read viewModel.filePath
                        viewModelFilePath = viewModel.getFilePath();
                    }
        }
        // For example, after setViewModel alone dirtyFlags is 0x2, and 0x2 & 0x6 = 0x2, so the
        // image is reloaded. With flags 0 the view is left as it is.
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindingHelper.loadImage(this.mboundView1, viewModelFilePath);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x2L: viewModel
        0x4L: invalidate all
    flag mapping end*/
}
