/*
 * Binds fragment_tab_home, whose root is the tab host itself. There is one view in the mapBindings
 * array and no observed fields. A single dirty bit, 0x4, is set by invalidateAll and cleared by
 * executeBindings, which has nothing else to do.
 */
package com.garnetor.photocountscantreasure.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetor.photocountscantreasure.BR;
import com.garnetor.photocountscantreasure.module.home_tab.HomeTabActivity;
import com.garnetor.photocountscantreasure.module.home_tab.HomeTabViewModel;
import com.welsalia.base.widget.tab.StableFragmentTabHost;

/**
 * The layout binds no expressions: the variables are only stored.
 */
public class FragmentTabHomeBindingImpl extends FragmentTabHomeBinding {

    public FragmentTabHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 1 and no id map: the tagged root is the only view found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private FragmentTabHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes the tabhost field; a root of another type fails this cast.
        super(bindingComponent, root, 0, (StableFragmentTabHost) bindings[0]);
        // Clears the marker tag used to find the view during mapping.
        this.tabhost.setTag(null);
        // Stores the binding on the root view for later lookup.
        setRootTag(root);
        // Sets the everything bit so one pass is scheduled.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.page == variableId) {
            setPage((HomeTabActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((HomeTabViewModel) variable);
        }
        else {
            // Any other variable id returns false, meaning the layout does not declare it.
            return false;
        }
        return true;
    }

    @Override
    public void setPage(@Nullable HomeTabActivity Page) {
        this.mPage = Page;
    }

    @Override
    public void setViewModel(@Nullable HomeTabViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing is the whole pass; afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
