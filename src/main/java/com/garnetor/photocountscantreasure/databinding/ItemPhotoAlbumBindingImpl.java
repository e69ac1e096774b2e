/*
 * Builds the album item binding. The constructor maps the inflated views into an array, keeps the
 * root LinearLayout and the title TextView, and schedules a first full rebind. setViewModel stores
 * the album, sets flag 0x1 and requests a rebind. executeBindings later takes and clears the flags
 * under the lock and, when either flag is set, writes the album's date into the title.
 */
package com.garnetor.photocountscantreasure.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetor.photocountscantreasure.BR;
import com.garnetor.photocountscantreasure.R;
import com.garnetor.photocountscantreasure.module.photo_album.PhotoAlbum;

/**
 * Binds an album's date to its title; the grid (photoList) is filled by the list page.
 */
public class ItemPhotoAlbumBindingImpl extends ItemPhotoAlbumBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the grid's id to slot 2 of the bindings array; slots 0 and 1 hold the root and the
        // title.
        sViewsWithIds.put(R.id.photoList, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemPhotoAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: root, title and grid.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemPhotoAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all flag, so the first rebind writes the title even before any album
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing: 0x2 alone is enough, because executeBindings tests the
            // mask 0x3, which includes it.
            mDirtyFlags = 0x2L;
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
        // Only the viewModel id is accepted; false tells the caller that this layout has no such
        // variable.
        if (BR.viewModel == variableId) {
            setViewModel((PhotoAlbum) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PhotoAlbum ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets the flag under the same lock that executeBindings uses to read and reset the
            // flags, so a flag set while a rebind runs is not lost and triggers its own rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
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
            // Copies and clears the flags in one locked step; any change after this point
            // schedules a later rebind.
            mDirtyFlags = 0;
        }
        PhotoAlbum viewModel = mViewModel;
        // 0x3 covers both flags. For example, after invalidateAll with no album set, 0x2 & 0x3 is
        // not 0, so the title is set from null rather than skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel.date
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModel != null ? viewModel.getDate() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel
        0x2L: invalidate all
    flag mapping end*/
}
