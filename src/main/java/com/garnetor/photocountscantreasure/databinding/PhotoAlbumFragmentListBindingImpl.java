/*
 * Builds the album list binding from a four-slot array: the root FrameLayout at slot 0 and the
 * three views with ids at slots 1 to 3, which go to the base fields. With no variables,
 * setVariable rejects every id and executeBindings only clears the dirty flags.
 */
package com.garnetor.photocountscantreasure.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetor.photocountscantreasure.R;

/**
 * The layout binds no expressions: the list page uses its views directly.
 */
public class PhotoAlbumFragmentListBindingImpl extends PhotoAlbumFragmentListBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers fix the casts in the constructor: 1 is the delete button, 2 the list
        // and 3 the refresh layout.
        sViewsWithIds.put(R.id.deleteAction, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.refreshLayoutView, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public PhotoAlbumFragmentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private PhotoAlbumFragmentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1],
            (androidx.recyclerview.widget.RecyclerView) bindings[2],
            (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough; it only marks a pending rebind until executeBindings clears it.
            mDirtyFlags = 0x1L;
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
        // Always false: this layout has no variables, so every id is reported as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write; clearing the flags makes hasPendingBindings return false
        // afterward.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
