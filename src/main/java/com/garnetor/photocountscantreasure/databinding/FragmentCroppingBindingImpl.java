/*
 * Connects the cropping layout's views to a CroppingFragment that is set as the page variable. It
 * wires a back control and three click actions: rotate the crop view clockwise, rotate it
 * counter-clockwise, and save the cropped image. Setters and invalidateAll record pending work as
 * bits in mDirtyFlags under the instance lock, then request a rebind. executeBindings later takes
 * and clears those bits, points cached action objects at the current page and hands them to the
 * views. The back listener is installed only on a pass that carries the invalidate-all bit, while
 * the three actions are refreshed whenever the page changes.
 */
package com.garnetor.photocountscantreasure.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetor.photocountscantreasure.BR;
import com.garnetor.photocountscantreasure.R;
import com.garnetor.photocountscantreasure.data.adapter.AlbumHelper;
import com.garnetor.photocountscantreasure.data.bean.PhotoAlbumItem;
import com.garnetor.photocountscantreasure.module.home_page.partition.CroppingFragment;
import com.garnetor.photocountscantreasure.util.BitmapFileUtil;

import toast.ToastUtil;

import java.util.Date;

/**
 * Implements the click-handler interface so it can pass itself to the back listener it builds;
 * _internalCallbackOnClick is the handler method those clicks reach.
 */
public class FragmentCroppingBindingImpl extends FragmentCroppingBinding implements callback.BindingClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views reached only by id go to slots 5 to 7 of the bindings array, and the constructor
        // passes slots 6, 7 and 5 on to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.cropimage, 6);
        sViewsWithIds.put(R.id.cropimage_tools, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 1 is the back control; slots 2, 3 and 4 receive the clockwise, counter-clockwise and
     * save actions.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView4;
    // listeners
    private FragmentCroppingBindingImpl.RotateClockwiseAction mPageOnClickLeftKotlinJvmFunctionsFunction0;
    /**
     * One cached action per clickable view, created on the first pass that has a non-null page and
     * afterwards only re-pointed at the current page through setValue.
     */
    private FragmentCroppingBindingImpl.RotateCounterClockwiseAction mPageOnClickRightKotlinJvmFunctionsFunction0;
    private FragmentCroppingBindingImpl.SaveAction mPageOnClickSaveKotlinJvmFunctionsFunction0;

    public FragmentCroppingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots in total: indices 0 to 4 hold the views that carry binding expressions, 5 to
        // 7 the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCroppingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garnetor.photocountscantreasure.util.cropping.CropImageView) bindings[6]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Clearing the tag removes the data-binding marker the layout placed on each bound view,
        // leaving the tag free for other use.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback33 = new callback.BindingClickListener(this, 1);
        // Marks the whole binding dirty so the first executeBindings pass installs every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: bit 0x4 alone makes executeBindings run both
                // branches, since 0x4 also falls inside mask 0x5, so any page bit already set is
                // covered.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial invalidate-all bit, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.page == variableId) {
            setPage((com.garnetor.photocountscantreasure.module.home_page.partition.CroppingFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.garnetor.photocountscantreasure.module.home_page.partition.CroppingViewModel) variable);
        }
        else {
            // Unknown variable ids are refused with false so the caller can tell the variable does
            // not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.garnetor.photocountscantreasure.module.home_page.partition.CroppingFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x1 marks the page; OR keeps bits set by other calls that have not yet been
            // bound.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        // The rebind is scheduled rather than run here, so several setter calls before the next
        // frame collapse into one executeBindings pass.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.garnetor.photocountscantreasure.module.home_page.partition.CroppingViewModel viewModel) {
        // Only the field is stored: no dirty bit is set and no rebind is requested, and
        // executeBindings reads nothing from the view model.
        this.mViewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter that runs during this
            // pass sets a fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnetor.photocountscantreasure.module.home_page.partition.CroppingFragment page = mPage;
        FragmentCroppingBindingImpl.RotateClockwiseAction pageOnClickLeftKotlinJvmFunctionsFunction0 = null;
        FragmentCroppingBindingImpl.SaveAction pageOnClickSaveKotlinJvmFunctionsFunction0 = null;
        FragmentCroppingBindingImpl.RotateCounterClockwiseAction pageOnClickRightKotlinJvmFunctionsFunction0 = null;

        // Mask 0x5 covers the page bit and the invalidate-all bit. After the constructor the flags
        // are 0x4, and 0x4 & 0x5 = 0x4, so the actions are built. After only setPage they are 0x1,
        // and 0x1 & 0x5 = 0x1, so they are rebuilt.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null page all three locals stay null, and null is what the views are
                // given.
                if (page != null) {
                    // read page::onClickRight
                    pageOnClickRightKotlinJvmFunctionsFunction0 = (((mPageOnClickRightKotlinJvmFunctionsFunction0 == null) ? (mPageOnClickRightKotlinJvmFunctionsFunction0 = new FragmentCroppingBindingImpl.RotateCounterClockwiseAction()) : mPageOnClickRightKotlinJvmFunctionsFunction0).setValue(page));
                    // read page::onClickSave
                    pageOnClickSaveKotlinJvmFunctionsFunction0 = (((mPageOnClickSaveKotlinJvmFunctionsFunction0 == null) ? (mPageOnClickSaveKotlinJvmFunctionsFunction0 = new FragmentCroppingBindingImpl.SaveAction()) : mPageOnClickSaveKotlinJvmFunctionsFunction0).setValue(page));
                    // read page::onClickLeft
                    pageOnClickLeftKotlinJvmFunctionsFunction0 = (((mPageOnClickLeftKotlinJvmFunctionsFunction0 == null) ? (mPageOnClickLeftKotlinJvmFunctionsFunction0 = new FragmentCroppingBindingImpl.RotateClockwiseAction()) : mPageOnClickLeftKotlinJvmFunctionsFunction0).setValue(page));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            clickbinding.ViewClickBinder.setClickListener(this.mboundView1, (android.view.View.OnClickListener)mCallback33);
        }
        // When only the page changed (flags 0x1), this branch runs while the back-listener branch
        // above is skipped, since 0x1 & 0x4 = 0.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            bindingadapter.ViewBindingHelper.setClickAction(this.mboundView2, pageOnClickLeftKotlinJvmFunctionsFunction0);
            bindingadapter.ViewBindingHelper.setClickAction(this.mboundView3, pageOnClickRightKotlinJvmFunctionsFunction0);
            bindingadapter.ViewBindingHelper.setClickAction(this.mboundView4, pageOnClickSaveKotlinJvmFunctionsFunction0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): page
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    /**
     * Reads mPage once into a local so the null check and the call see the same page; with no page
     * set, a back click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // page != null
        boolean pageJavaLangObjectNull = false;
        // page
        com.garnetor.photocountscantreasure.module.home_page.partition.CroppingFragment page = mPage;

        pageJavaLangObjectNull = (page) != (null);
        if (pageJavaLangObjectNull) {

            page.onClickBack();
        }
    }
    // Listener Stub Implementations
    public static class SaveAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        public SaveAction() {}
        private CroppingFragment value;
        @Override
        public kotlin.Unit invoke() {
            // invoke relies on setValue having stored a non-null fragment; the binding only keeps
            // instances whose setValue returned this.
            CroppingFragment fragment = value;
            // The cropped image must go into the view model's bitmap first, because the next line
            // saves whatever that bitmap holds; swapping the two lines would save the previous
            // value.
            fragment.getViewModel().bitmap.setValue(fragment.getBinding().cropimage.getCropImage());
            String filePath = BitmapFileUtil.saveBitmap(fragment.requireContext(), fragment.getViewModel().bitmap.getValue());
            // Records the saved file as an album entry stamped with the current time in
            // milliseconds and the current album id.
            new PhotoAlbumItem(new Date().getTime(), AlbumHelper.currentAlbumId(), filePath, 2,0).save();
            ToastUtil.show(fragment, "图片数据已保存到当前app相册中");
        return null;
        }
        public SaveAction setValue(CroppingFragment value) {
            this.value = value;
            // Returning null for a null page means the view receives no action rather than one
            // whose fragment is null.
            return (value == null) ? null : this;
        }
    }
    public static class RotateCounterClockwiseAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        public RotateCounterClockwiseAction() {}
        private CroppingFragment value;
        @Override
        public kotlin.Unit invoke() {
            CroppingFragment fragment = value;
            View childView = fragment.getBinding().cropimage;
            // Rotation accumulates without wrapping: starting from 0, one press gives -90 and four
            // give -360.
            childView.setRotation(childView.getRotation() + -90);
        return null;
        }
        public RotateCounterClockwiseAction setValue(CroppingFragment value) {
            this.value = value;
            return (value == null) ? null : this;
        }
    }
    public static class RotateClockwiseAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        public RotateClockwiseAction() {}
        private CroppingFragment value;
        @Override
        public kotlin.Unit invoke() {
            CroppingFragment fragment = value;
            View childView = fragment.getBinding().cropimage;
            // Positive degrees turn the view clockwise; two presses from 0 give 180, and one press
            // of each rotate button returns the view to its starting angle.
            childView.setRotation(childView.getRotation() + 90);
        return null;
        }
        public RotateClockwiseAction setValue(CroppingFragment value) {
            this.value = value;
            return (value == null) ? null : this;
        }
    }
}
// flag mapping
//   bitToId[0] = page
//   bitToId[1] = viewModel
//   bitToId[2] = null
// end
// IDs
//   ID page = 17
//   ID viewModel = 22
// end
