/*
 * The constructor maps five slots, hands the banner, save button and title bar to the base class,
 * and creates two numbered click callbacks. The first binding pass, requested by invalidateAll,
 * attaches the callbacks to the back layout and the save button. A click comes back through
 * _internalCallbackOnClick, which looks up the page at that moment.
 */
package com.garnetor.photocountscantreasure.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetor.photocountscantreasure.BR;
import com.garnetor.photocountscantreasure.R;

/**
 * Binds the preview's clicks: back (1) and save (2) go to the page. The view model is only stored;
 * the page fills the banner and the save button's text itself.
 */
public class FragmentPartitionPreviewBindingImpl extends FragmentPartitionPreviewBinding implements callback.BindingClickListener.ClickHandler {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 and 2, the back layout and saveBtn, are not listed here. mapBindings fills them
        // from the tags the layout gives those views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.banner, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback2;

    public FragmentPartitionPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped: root 0, back layout 1, save button 2, title bar 3 and banner 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentPartitionPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is banner, saveBtn, titleBar, so the slots passed are 4, 2 and 3.
        super(bindingComponent, root, 0
            , (com.to.aboomy.pager2banner.Banner) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // saveBtn's tag is cleared here too, like the root's and the back layout's, once mapping
        // has used it.
        this.saveBtn.setTag(null);
        setRootTag(root);
        // Each listener carries its number back as sourceId, which _internalCallbackOnClick uses
        // to choose the page method.
        mCallback1 = new callback.BindingClickListener(this, 1);
        mCallback2 = new callback.BindingClickListener(this, 2);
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
            setPage((com.garnetor.photocountscantreasure.module.home_page.partition.PartitionPreviewFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.garnetor.photocountscantreasure.module.home_page.partition.PartitionPreviewViewModel) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setPage(@Nullable com.garnetor.photocountscantreasure.module.home_page.partition.PartitionPreviewFragment Page) {
        this.mPage = Page;
    }

    @Override
    public void setViewModel(@Nullable com.garnetor.photocountscantreasure.module.home_page.partition.PartitionPreviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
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
            mDirtyFlags = 0;
        }
        // 0x4L is set only by invalidateAll, so the listeners are attached on the first pass and
        // again after each invalidateAll. Setting the page sets no flag and does not need to,
        // because the handler reads mPage at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            clickbinding.ViewClickBinder.setClickListener(this.mboundView1, mCallback1);
            clickbinding.ViewClickBinder.setClickListener(this.saveBtn, mCallback2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reading mPage when the click happens lets a page set after binding still receive clicks.
        // With no page, the click is dropped.
        com.garnetor.photocountscantreasure.module.home_page.partition.PartitionPreviewFragment page = mPage;
        if (page == null) {
            return;
        }
        // Any id other than 1 goes to save; the constructor creates only ids 1 and 2.
        if (sourceId == 1) {
            page.onClickBack();
        } else {
            page.onClickSave();
        }
    }
}
