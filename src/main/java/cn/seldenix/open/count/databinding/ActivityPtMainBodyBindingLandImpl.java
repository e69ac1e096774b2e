/*
 * Wraps the inflated landscape activity_pt_main_body views. It builds the same 11-slot array as
 * the default binding, but two ids take swapped slots. The constructor casts the slots into the
 * shared base class's view fields. With no variables or observables, the dirty flag only records
 * whether the first, empty rebind has run.
 */
package cn.seldenix.open.count.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.seldenix.open.count.R;

/**
 * Binding for the landscape activity_pt_main_body layout.
 */
public class ActivityPtMainBodyBindingLandImpl extends ActivityPtMainBodyBinding {

    /**
     * Null because this layout has no included layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 holds the root, so the ids start
     * at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.backAction, 1);
        sViewsWithIds.put(R.id.retakeAction, 2);
        sViewsWithIds.put(R.id.mainBodyBox, 3);
        sViewsWithIds.put(R.id.boxLayout, 4);
        sViewsWithIds.put(R.id.loadingText, 5);
        sViewsWithIds.put(R.id.loadingProgress, 6);
        sViewsWithIds.put(R.id.ignoreLoading, 7);
        sViewsWithIds.put(R.id.quickBox, 8);
        // distinguishAction is slot 9 and coverPaintAction slot 10, the reverse of the default
        // layout. So the constructor reads coverPaintAction from bindings[10] and
        // distinguishAction from bindings[9].
        sViewsWithIds.put(R.id.distinguishAction, 9);
        sViewsWithIds.put(R.id.coverPaintAction, 10);
    }

    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityPtMainBodyBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The root plus the 10 ids above gives 11 slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityPtMainBodyBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the field order of ActivityPtMainBodyBinding, not slot order.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (cn.seldenix.open.count.weight.PtMainBodyBox) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[2]
            );
        // Slot 0 is the root, so this layout's root must also be a LinearLayoutCompat.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the root's plain tag, then stores this binding on the root for lookup from the
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules one rebind, which clears the flag and binds nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit; it replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can make the binding dirty again.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag; there are no expressions to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
