/*
 * Binds the landscape cover-paint layout to ActivityPtCoverPaintBinding. It maps 15 ids, one more
 * than the default variant, because seekbarLayout is also present. It reads them into a 16-slot
 * array and fills every base field, so seekbarLayout is non-null only when this class is used. The
 * dirty flag is handled as in the other variants: invalidateAll sets it and queues a rebind,
 * executeBindings clears it, and hasPendingBindings checks it, all under the instance lock.
 */
package cn.seldenix.open.count.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.seldenix.open.count.R;

public class ActivityPtCoverPaintBindingLandImpl extends ActivityPtCoverPaintBinding  {

    /**
     * No included layouts are bound here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root, so the ids are numbered from 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.closeAction, 1);
        sViewsWithIds.put(R.id.drawAction, 2);
        sViewsWithIds.put(R.id.drawActionIcon, 3);
        sViewsWithIds.put(R.id.drawActionText, 4);
        sViewsWithIds.put(R.id.wipeAction, 5);
        sViewsWithIds.put(R.id.wipeActionIcon, 6);
        sViewsWithIds.put(R.id.wipeActionText, 7);
        sViewsWithIds.put(R.id.resetAction, 8);
        sViewsWithIds.put(R.id.coverPaintView, 9);
        sViewsWithIds.put(R.id.seekbarLayout, 10);
        sViewsWithIds.put(R.id.seekbar, 11);
        sViewsWithIds.put(R.id.helpAction, 12);
        sViewsWithIds.put(R.id.completedAction, 13);
        sViewsWithIds.put(R.id.revokeAction, 14);
        sViewsWithIds.put(R.id.withdrawAction, 15);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public ActivityPtCoverPaintBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the 15 mapped ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityPtCoverPaintBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the base parameter order: slot 1 (closeAction) first and slot 13
        // (completedAction) second. Slot 10 is passed where the default variant passes null,
        // supplying seekbarLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[13]
            , (cn.seldenix.open.count.weight.PtCoverPaintView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[14]
            , (android.view.View) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageButton) bindings[15]
            );
        // The root is a LinearLayoutCompat here too. Clearing its tag and calling setRootTag ties
        // this binding to the root view.
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1 and queues the first rebind, after every field is in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by the same lock as the read in hasPendingBindings and the clear in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero from construction or invalidateAll until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist: the value is ignored and true is returned for any id.
        boolean variableSet = true;
          return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field count is 0, so there is nothing to react to.
        return false;
    }



    @Override
    public void executeBindings() {
        // Only marks the bindings as done, because there is nothing to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
