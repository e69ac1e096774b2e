/*
 * Hands the tab row and pager of fragment_photo_count_tab1 to the base class and keeps nothing to
 * update. One dirty bit, 0x4, is set by invalidateAll and cleared by executeBindings, and the two
 * setters store their argument without requesting a rebind.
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
public class FragmentPhotoCountTab1BindingImpl extends FragmentPhotoCountTab1Binding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no binding tag get array slots here: tabLayout slot 1, viewPager slot
        // 2. Slot 0 is the tagged root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPhotoCountTab1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the length of the array mapBindings fills, slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentPhotoCountTab1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange is never reached with a field to handle.
        super(bindingComponent, root, 0, (com.google.android.material.tabs.TabLayout) bindings[1], (androidx.viewpager.widget.ViewPager) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The only bit this binding uses; hasPendingBindings treats any nonzero value as
            // pending.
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
            setPage((com.garnetor.photocountscantreasure.module.home_page.photo_count_search.PhotoCountTab1Fragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.garnetor.photocountscantreasure.module.home_page.photo_count_search.PhotoCountTab1ViewModel) variable);
        }
        else {
            // Unknown ids return false, so the caller learns the variable is not declared here.
            return false;
        }
        return true;
    }

    @Override
    public void setPage(@Nullable com.garnetor.photocountscantreasure.module.home_page.photo_count_search.PhotoCountTab1Fragment Page) {
        this.mPage = Page;
    }

    @Override
    public void setViewModel(@Nullable com.garnetor.photocountscantreasure.module.home_page.photo_count_search.PhotoCountTab1ViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so clearing the flags is the whole pass; afterwards
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
