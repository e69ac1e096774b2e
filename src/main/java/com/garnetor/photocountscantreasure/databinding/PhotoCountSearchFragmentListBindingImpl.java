/*
 * Binds the photo count search list screen. It two-way binds the search EditText to
 * viewModel.searchKeyword, picks between the page-state container and the photo count tab by
 * whether that keyword is empty, and sends clicks on a LinearLayout to page.onViewClick(). Setters
 * and LiveData callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes the flags under the lock and updates just the views whose masks match. The text watcher
 * writes edits back into the LiveData, whose change dirties slots 0 and 1 and re-runs the text and
 * visibility steps.
 */
package com.garnetor.photocountscantreasure.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garnetor.photocountscantreasure.BR;
import com.garnetor.photocountscantreasure.R;

import com.garnetor.photocountscantreasure.module.home_page.photo_count_search.PhotoCountSearchListViewModel;

import bindingadapter.ViewBindingHelper;

import callback.BindingClickListener;
import clickbinding.ViewClickBinder;

public class PhotoCountSearchFragmentListBindingImpl extends PhotoCountSearchFragmentListBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no expressions; mapBindings stores them at indexes 5 and 6, matching
        // the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayoutView, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back into viewModel.searchKeyword
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            PhotoCountSearchListViewModel viewModel = mViewModel;
            // With no view model or no keyword LiveData, the edited text is dropped and stored
            // nowhere.
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchKeyword = viewModel.getSearchKeyword();
                if (viewModelSearchKeyword != null) {
                    viewModelSearchKeyword.setValue(callbackArg_0);
                }
            }
        }
    };

    public PhotoCountSearchFragmentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of view slots mapBindings fills: indexes 0–4 for bound views and 5–6
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PhotoCountSearchFragmentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, 0 and 1, both later registered on the same searchKeyword LiveData.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            );
        // Clearing the tags removes the binding markers the layout placed on these views.
        this.appPageStateContainer.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.photoCountTab.setTag(null);
        // Links this binding to the root view so a later lookup on that view can find it.
        setRootTag(root);
        // listeners
        mCallback7 = new BindingClickListener(this, 1);
        // Sets flag 0x10 so the first executeBindings attaches the text watcher and click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: every other bit is cleared. Each mask in executeBindings
                // (0x1b, 0x19, 0x1a) contains 0x10, so every view is still rebound.
                mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
        // Returns false for ids this layout does not declare, so a caller can tell the variable
        // was not applied.
        if (BR.page == variableId) {
            setPage((com.garnetor.photocountscantreasure.module.home_page.photo_count_search.PhotoCountSearchListFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.garnetor.photocountscantreasure.module.home_page.photo_count_search.PhotoCountSearchListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.garnetor.photocountscantreasure.module.home_page.photo_count_search.PhotoCountSearchListFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x4, so a new page changes no view; the click
            // callback reads mPage when the click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.garnetor.photocountscantreasure.module.home_page.photo_count_search.PhotoCountSearchListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in both 0x19 and 0x1a, so a new view model re-reads searchKeyword,
            // re-registers both slots, and refreshes text and visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot ids match the updateLiveDataRegistration calls: slot 0 feeds the EditText text,
            // slot 1 feeds visibility.
            case 0 :
                return onChangeViewModelSearchKeyword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSearchKeyword1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchKeyword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchKeyword, int fieldId) {
        // Only a whole-value change (BR._all) marks the bit dirty; returning true makes the base
        // class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchKeyword1(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchKeyword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PhotoCountSearchListViewModel viewModel = mViewModel;
        java.lang.String viewModelSearchKeywordValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchKeyword = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchKeyword1 = null;
        java.lang.String viewModelSearchKeywordValue1 = null;
        boolean viewModelSearchKeywordIsEmpty1 = false;
        boolean viewModelSearchKeywordIsEmpty = false;

        // 0x1b covers bits 0x1, 0x2, 0x8 and 0x10, so a change to page alone (0x4) skips every
        // read.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchKeyword
                        viewModelSearchKeyword = viewModel.getSearchKeyword();
                    }
                    // Runs even when viewModel is null; passing null drops any earlier observer on
                    // slot 0.
                    updateLiveDataRegistration(0, viewModelSearchKeyword);


                if (viewModelSearchKeyword != null) {
                    // read viewModel.searchKeyword.value
                    viewModelSearchKeywordValue = viewModelSearchKeyword.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchKeyword
                        viewModelSearchKeyword1 = viewModel.getSearchKeyword();
                    }
                    updateLiveDataRegistration(1, viewModelSearchKeyword1);


                if (viewModelSearchKeyword1 != null) {
                    // read viewModel.searchKeyword.value
                    viewModelSearchKeywordValue1 = viewModelSearchKeyword1.getValue();
                }


                // Worked cases: a value of "" gives isEmpty true, so photoCountTab gets true and
                // appPageStateContainer false. "abc" gives the reverse. A null value or a missing
                // view model leaves isEmpty false, the same as non-empty text.
                if (viewModelSearchKeywordValue1 != null) {
                    // read viewModel.searchKeyword.value.isEmpty()
                    viewModelSearchKeywordIsEmpty = viewModelSearchKeywordValue1.isEmpty();
                }
                // read !viewModel.searchKeyword.value.isEmpty()
                viewModelSearchKeywordIsEmpty1 = !viewModelSearchKeywordIsEmpty;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            ViewBindingHelper.setVisible(this.appPageStateContainer, viewModelSearchKeywordIsEmpty1);
            ViewBindingHelper.setVisible(this.photoCountTab, viewModelSearchKeywordIsEmpty);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the contents are unchanged, so
            // text the watcher just stored does not reset the cursor.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelSearchKeywordValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full invalidation, because neither the watcher nor the listener
            // ever changes.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1androidTextAttrChanged);
            ViewClickBinder.setClickListener(this.mboundView4, mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Page != null
        boolean PageJavaLangObjectNull = false;
        // Page
        com.garnetor.photocountscantreasure.module.home_page.photo_count_search.PhotoCountSearchListFragment Page = mPage;



        PageJavaLangObjectNull = (Page) != (null);
        // Clicks before setPage, or after setPage(null), do nothing.
        if (PageJavaLangObjectNull) {


            Page.onViewClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.searchKeyword
        flag 1 (0x2L): viewModel.searchKeyword
        flag 2 (0x4L): page
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
