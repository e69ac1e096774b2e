/*
 * Binds the landscape variant of the count-result layout to the same base class as the default
 * variant. It maps 20 view ids to slots, reads the inflated tree into a 21-slot array, and passes
 * the views on. Where this variant has no view for a base parameter it passes null, and the
 * default variant does the same for other parameters; for example, this variant fills the
 * slider-layout parameters, and the default variant passes null for those. Dirty-flag handling is
 * the same: invalidateAll sets the flag and queues a rebind, executeBindings clears it, and
 * hasPendingBindings checks it, all under the instance lock.
 */
package cn.seldenix.open.count.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.seldenix.open.count.R;

public class ActivityPtCountResultBindingLandImpl extends ActivityPtCountResultBinding  {

    /**
     * No included layouts are bound here, so null is passed on to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices start at 1 because slot 0 of the bindings array holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backAction, 1);
        sViewsWithIds.put(R.id.dotSizeAction, 2);
        sViewsWithIds.put(R.id.dotAlphaAction, 3);
        sViewsWithIds.put(R.id.coverAlphaAction, 4);
        sViewsWithIds.put(R.id.cameraAction, 5);
        sViewsWithIds.put(R.id.reset, 6);
        sViewsWithIds.put(R.id.countResultView, 7);
        sViewsWithIds.put(R.id.dotSizeSeekbarLayout, 8);
        sViewsWithIds.put(R.id.dotSizeSeekbar, 9);
        sViewsWithIds.put(R.id.dotAlphaSeekbarLayout, 10);
        sViewsWithIds.put(R.id.dotAlphaSeekbar, 11);
        sViewsWithIds.put(R.id.coverAlphaSeekbarLayout, 12);
        sViewsWithIds.put(R.id.coverAlphaSeekbar, 13);
        sViewsWithIds.put(R.id.count, 14);
        sViewsWithIds.put(R.id.resetPointsAction, 15);
        sViewsWithIds.put(R.id.closeActionImage, 16);
        sViewsWithIds.put(R.id.circleStyle, 17);
        sViewsWithIds.put(R.id.rectangleStyle, 18);
        sViewsWithIds.put(R.id.circleNumberStyle, 19);
        sViewsWithIds.put(R.id.rectangleNumberStyle, 20);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public ActivityPtCountResultBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the 20 mapped ids plus the root slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the base constructor's order, not slot order: slot 1 (backAction) is first.
     * Slot 16 (closeActionImage) takes the sixth position, where the default variant passes null.
     * The fifth position, filled by closeAction in the default variant, is null here.
     */
    private ActivityPtCountResultBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.ImageButton) bindings[17]
            , null
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (cn.seldenix.open.count.weight.PtCountResultView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , null
            , null
            , (android.view.View) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , null
            , (android.widget.TextView) bindings[3]
            , null
            , null
            , (android.view.View) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , null
            , null
            , (android.view.View) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , null
            , null
            , null
            , (android.widget.ImageButton) bindings[20]
            , (android.widget.ImageButton) bindings[18]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , null
            );
        // The root here is a LinearLayoutCompat, unlike the default variant's FrameLayout. The
        // cast must match the layout's root element.
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the view can be bound again without building a
        // new binding.
        setRootTag(root);
        // Done after all fields are assigned. It resets the flags from all ones to 0x1 and queues
        // the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock is shared with hasPendingBindings and executeBindings, so setting and clearing
        // the flag cannot interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings zeroes the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables: nothing is stored and every id returns true.
        boolean variableSet = true;
          return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (field count 0), so this never asks for a rebind.
        return false;
    }



    @Override
    public void executeBindings() {
        // With nothing to bind, this only clears the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
