/*
 * Binds the default cover-paint layout to ActivityPtCoverPaintBinding. A static table assigns 14
 * view ids to slots. The constructor reads the inflated tree into a 15-slot array and passes the
 * views to the base class, with null for seekbarLayout, which this layout does not map. The layout
 * has no variables, so the remaining methods only set, check and clear mDirtyFlags under the
 * instance lock.
 */
package cn.seldenix.open.count.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.seldenix.open.count.R;

public class ActivityPtCoverPaintBindingImpl extends ActivityPtCoverPaintBinding  {

    /**
     * No included layouts are bound here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots begin at 1 because slot 0 is the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.helpAction, 1);
        sViewsWithIds.put(R.id.coverPaintView, 2);
        sViewsWithIds.put(R.id.drawAction, 3);
        sViewsWithIds.put(R.id.drawActionIcon, 4);
        sViewsWithIds.put(R.id.drawActionText, 5);
        sViewsWithIds.put(R.id.wipeAction, 6);
        sViewsWithIds.put(R.id.wipeActionIcon, 7);
        sViewsWithIds.put(R.id.wipeActionText, 8);
        sViewsWithIds.put(R.id.seekbar, 9);
        sViewsWithIds.put(R.id.resetAction, 10);
        sViewsWithIds.put(R.id.closeAction, 11);
        sViewsWithIds.put(R.id.revokeAction, 12);
        sViewsWithIds.put(R.id.withdrawAction, 13);
        sViewsWithIds.put(R.id.completedAction, 14);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public ActivityPtCoverPaintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the 14 mapped ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityPtCoverPaintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base field order: slot 11 (closeAction) is first, then slot 14
        // (completedAction). The single null is seekbarLayout, which has no id in this table.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[14]
            , (cn.seldenix.open.count.weight.PtCoverPaintView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[12]
            , (android.view.View) bindings[9]
            , null
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageButton) bindings[13]
            );
        // The root slot is cast to LinearLayoutCompat, so the layout's root element must be that
        // type. setRootTag then stores this binding on the root.
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Last step of construction: it sets the flags to 0x1 and queues the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the lock shared with hasPendingBindings and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; every variable id returns true.
        boolean variableSet = true;
          return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change causes a rebind.
        return false;
    }



    @Override
    public void executeBindings() {
        // No expressions exist, so this only clears the dirty state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
