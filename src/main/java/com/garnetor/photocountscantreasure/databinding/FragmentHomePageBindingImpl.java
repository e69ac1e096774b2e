/*
 * Binds the home page layout by mapping its root scroll view and seven entry views into slots,
 * then passes the entries to the base class. invalidateAll sets one dirty flag and asks for a
 * rebind. executeBindings only clears that flag, so a binding pass never touches the entry views.
 */
package com.garnetor.photocountscantreasure.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetor.photocountscantreasure.BR;
import com.garnetor.photocountscantreasure.R;

/**
 * The layout binds no expressions: the variables are only stored.
 */
public class FragmentHomePageBindingImpl extends FragmentHomePageBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers 1 to 7 are the indexes the constructor casts from. Each entry here and its
        // cast must agree, or a view lands in the wrong field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.entryPhotoCount, 1);
        sViewsWithIds.put(R.id.entryExtraction, 2);
        sViewsWithIds.put(R.id.entryMontage, 3);
        sViewsWithIds.put(R.id.entryPartition, 4);
        sViewsWithIds.put(R.id.entryWatermark, 5);
        sViewsWithIds.put(R.id.entryMeasurement, 6);
        sViewsWithIds.put(R.id.entryCumulativeResult, 7);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentHomePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are mapped: the root at 0 plus the seven entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentHomePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: bindings[4] is the view with id entryPartition, passed as the fourth entry
        // argument.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7]);
        // The root is a ScrollView, and its layout tag is cleared once the tree is mapped.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4L marks a pending rebind. hasPendingBindings stays true until executeBindings
            // resets it to 0.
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
        // Unknown ids return false and store nothing.
        if (BR.page == variableId) {
            setPage((com.garnetor.photocountscantreasure.module.home_page.HomePageFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.garnetor.photocountscantreasure.module.base.MYBaseViewModel) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setPage(@Nullable com.garnetor.photocountscantreasure.module.home_page.HomePageFragment Page) {
        // No flag is set and no rebind is requested after storing.
        this.mPage = Page;
    }

    @Override
    public void setViewModel(@Nullable com.garnetor.photocountscantreasure.module.base.MYBaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
