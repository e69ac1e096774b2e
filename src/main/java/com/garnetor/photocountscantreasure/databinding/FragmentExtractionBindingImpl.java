/*
 * Connects the extraction layout's views to an ExtractionFragment set as the page variable. It
 * wires a back control, a flash toggle, a shutter that logs an event and takes a picture, and an
 * album button that requests permissions before image selection. Setters and invalidateAll record
 * pending work as bits in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings later takes and clears those bits, points cached action objects at the current
 * page and passes them to the views. The back listener is installed only on an invalidate-all
 * pass, while the three actions are refreshed whenever the page changes.
 */
package com.garnetor.photocountscantreasure.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsalia.permission.PermissionRequester;
import com.garnetor.photocountscantreasure.BR;
import com.garnetor.photocountscantreasure.R;
import com.garnetor.photocountscantreasure.module.home_page.extraction.CameraPermissionRequest;
import com.garnetor.photocountscantreasure.module.home_page.extraction.ExtractionFragment;
import com.garnetor.photocountscantreasure.module.home_page.extraction.ImageSelectionLauncher;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Flash;
import com.rainy.ktx.EventRecorder;

/**
 * Passes itself as the handler of the back listener it builds, so those clicks arrive in
 * _internalCallbackOnClick.
 */
public class FragmentExtractionBindingImpl extends FragmentExtractionBinding implements callback.BindingClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views named only by id go to slots 5 to 7; the constructor hands slots 6, 5 and 7 to the
        // superclass as camera, extractionTools and toolsBottom.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.extraction_tools, 5);
        sViewsWithIds.put(R.id.camera, 6);
        sViewsWithIds.put(R.id.tools_bottom, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 1 is the back control; slot 2 toggles the flash, slot 3 takes the picture and slot 4
     * starts the album flow.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private FragmentExtractionBindingImpl.TakePhotoAction mPageOnTakePhotoKotlinJvmFunctionsFunction0;
    /**
     * Cached actions, allocated on the first pass that has a page and afterwards only re-pointed
     * through setValue.
     */
    private FragmentExtractionBindingImpl.AlbumPermissionAction mPageOnClickAlbumKotlinJvmFunctionsFunction0;
    private FragmentExtractionBindingImpl.ToggleFlashAction mPageOnClickFlashlightKotlinJvmFunctionsFunction0;

    public FragmentExtractionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots in total: 0 to 4 for views with binding expressions, 5 to 7 for the id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentExtractionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.otaliastudios.cameraview.CameraView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the data-binding marker tag so the view's tag is free once binding is set up.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback6 = new callback.BindingClickListener(this, 1);
        // Starts with the invalidate-all bit so the first pass wires every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs because bit 0x4 on its own satisfies both branch
                // masks in executeBindings, 0x4 and 0x5.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending whenever any bit is still set.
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
            setPage((com.garnetor.photocountscantreasure.module.home_page.extraction.ExtractionFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.garnetor.photocountscantreasure.module.home_page.extraction.ExtractionViewModel) variable);
        }
        else {
            // Any other variable id is rejected with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.garnetor.photocountscantreasure.module.home_page.extraction.ExtractionFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // OR-ing bit 0x1 keeps other unbound bits, such as 0x4 from the constructor, until the
            // next pass clears them together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        // Schedules rather than runs the bindings, so repeated setPage calls before the next frame
        // lead to a single pass.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.garnetor.photocountscantreasure.module.home_page.extraction.ExtractionViewModel viewModel) {
        // Stores the value only; no bit is set and nothing is rebound, as executeBindings never
        // reads the view model.
        this.mViewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets a setter that runs mid-pass leave
            // its bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnetor.photocountscantreasure.module.home_page.extraction.ExtractionFragment page = mPage;
        FragmentExtractionBindingImpl.TakePhotoAction pageOnTakePhotoKotlinJvmFunctionsFunction0 = null;
        FragmentExtractionBindingImpl.AlbumPermissionAction pageOnClickAlbumKotlinJvmFunctionsFunction0 = null;
        FragmentExtractionBindingImpl.ToggleFlashAction pageOnClickFlashlightKotlinJvmFunctionsFunction0 = null;

        // Flags of 0x1 after setPage give 0x1 & 0x5 = 1, so the actions are rebuilt, while 0x1 &
        // 0x4 = 0 leaves the back listener as it was.
        if ((dirtyFlags & 0x5L) != 0) {

                // Without a page the three locals remain null, and the views are given null.
                if (page != null) {
                    // read page::onTakePhoto
                    pageOnTakePhotoKotlinJvmFunctionsFunction0 = (((mPageOnTakePhotoKotlinJvmFunctionsFunction0 == null) ? (mPageOnTakePhotoKotlinJvmFunctionsFunction0 = new FragmentExtractionBindingImpl.TakePhotoAction()) : mPageOnTakePhotoKotlinJvmFunctionsFunction0).setValue(page));
                    // read page::onClickAlbum
                    pageOnClickAlbumKotlinJvmFunctionsFunction0 = (((mPageOnClickAlbumKotlinJvmFunctionsFunction0 == null) ? (mPageOnClickAlbumKotlinJvmFunctionsFunction0 = new FragmentExtractionBindingImpl.AlbumPermissionAction()) : mPageOnClickAlbumKotlinJvmFunctionsFunction0).setValue(page));
                    // read page::onClickFlashlight
                    pageOnClickFlashlightKotlinJvmFunctionsFunction0 = (((mPageOnClickFlashlightKotlinJvmFunctionsFunction0 == null) ? (mPageOnClickFlashlightKotlinJvmFunctionsFunction0 = new FragmentExtractionBindingImpl.ToggleFlashAction()) : mPageOnClickFlashlightKotlinJvmFunctionsFunction0).setValue(page));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            clickbinding.ViewClickBinder.setClickListener(this.mboundView1, (android.view.View.OnClickListener)mCallback6);
        }
        // The flash toggle, shutter and album views receive their actions in that order.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            bindingadapter.ViewBindingHelper.setClickAction(this.mboundView2, pageOnClickFlashlightKotlinJvmFunctionsFunction0);
            bindingadapter.ViewBindingHelper.setClickAction(this.mboundView3, pageOnTakePhotoKotlinJvmFunctionsFunction0);
            bindingadapter.ViewBindingHelper.setClickAction(this.mboundView4, pageOnClickAlbumKotlinJvmFunctionsFunction0);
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
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Reads mPage once so the null check and the call use the same reference; with no page, a back
     * click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // page != null
        boolean pageJavaLangObjectNull = false;
        // page
        com.garnetor.photocountscantreasure.module.home_page.extraction.ExtractionFragment page = mPage;

        pageJavaLangObjectNull = (page) != (null);
        if (pageJavaLangObjectNull) {

            page.onClickBack();
        }
    }
    // Listener Stub Implementations
    public static class AlbumPermissionAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        public AlbumPermissionAction() {}
        private ExtractionFragment value;
        @Override
        public kotlin.Unit invoke() {
					// Passes the fragment's permission list to the requester with two user-facing
					// messages and three further arguments; the same fragment also goes into
					// CameraPermissionRequest and ImageSelectionLauncher.
					ExtractionFragment fragment = value;
					PermissionRequester.request(fragment, fragment.permissions,
                            "存储权限说明：\n需要访问您的存储权限,用于图片文字识别",
                            "未获得权限无法使用上述功能",
                            new CameraPermissionRequest(value),
                            null,
                            new ImageSelectionLauncher(fragment));
        return null;
        }
        public AlbumPermissionAction setValue(ExtractionFragment value) {
            this.value = value;
            return (value == null) ? null : this;
        }
    }
    public static class ToggleFlashAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        public ToggleFlashAction() {}
        private ExtractionFragment value;
        @Override
        public kotlin.Unit invoke() {
            ExtractionFragment fragment = value;
            // permissionGranted serves as the torch state, and flipping it first lets the next
            // line read the new value. For example, false becomes true and the flash is set to
            // TORCH; a second press makes it false and sets OFF.
            fragment.getViewModel().permissionGranted = !fragment.getViewModel().permissionGranted;
            fragment.getBinding().camera.setFlash(fragment.getViewModel().permissionGranted ?
                    Flash.TORCH : Flash.OFF);
        return null;
        }
        public ToggleFlashAction setValue(ExtractionFragment value) {
            this.value = value;
            // A null page yields a null action, so the view is never given an action without a
            // fragment.
            return (value == null) ? null : this;
        }
    }
    public static class TakePhotoAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        public TakePhotoAction() {}
        private ExtractionFragment value;
        @Override
        public kotlin.Unit invoke() {
            ExtractionFragment fragment = value;
            // The event is logged on every press, before the capture is requested.
            EventRecorder.logEvent("file_extraction_free");
            CameraView camera = fragment.getBinding().camera;
            // schedules the camera engine's picture capture; the page's CameraListener gets it
            camera.takePicture();
            return null;
        }
        public TakePhotoAction setValue(ExtractionFragment value) {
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
