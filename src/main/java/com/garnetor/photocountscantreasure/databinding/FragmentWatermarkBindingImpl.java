/*
 * Keeps the watermark screen in step with its view model. The view model's alpha and images
 * LiveData are observed as local fields 0 and 1. A change to either, or a new view model, sets a
 * dirty bit, and the next executeBindings pass recomputes only what those bits touch before
 * applying it to fl and image. Click listeners are built in the constructor with this binding as
 * handler and source ids 1 to 3. _internalCallbackOnClick reads the page at click time, so setPage
 * needs no rebind.
 */
package com.garnetor.photocountscantreasure.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.garnetor.photocountscantreasure.BR;
import com.garnetor.photocountscantreasure.R;
import com.garnetor.photocountscantreasure.data.bean.ImageBean;

import java.util.List;

/**
 * Binds the watermark screen: the first image of viewModel.images, the watermark layer's
 * transparency from viewModel.alpha (0 to 100), and the clicks back (1), save (2) and edit (3).
 */
public class FragmentWatermarkBindingImpl extends FragmentWatermarkBinding implements callback.BindingClickListener.ClickHandler {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no binding tag take slots 6 to 8; the tagged views fill 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 6);
        sViewsWithIds.put(R.id.imgFrame, 7);
        sViewsWithIds.put(R.id.imgContent, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback2;
    @NonNull
    private final View.OnClickListener mCallback3;

    public FragmentWatermarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    /**
     * Feeds the base constructor in its parameter order: fl from slot 4, image 3, imgContent 8,
     * imgFrame 7, titleBar 6. A cast fails if another view type sits in that slot.
     */
    private FragmentWatermarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: alpha (0) and images (1).
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.fl.setTag(null);
        this.image.setTag(null);
        setRootTag(root);
        // The number is the source id that _internalCallbackOnClick tells apart; this binding is
        // the handler.
        mCallback1 = new callback.BindingClickListener(this, 1);
        mCallback2 = new callback.BindingClickListener(this, 2);
        mCallback3 = new callback.BindingClickListener(this, 3);
        // Runs after the callbacks exist, so the first pass, on the everything bit, finds them
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 matches every mask in executeBindings, so everything is redone.
            mDirtyFlags = 0x10L;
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
            setPage((com.garnetor.photocountscantreasure.module.home_page.watermark.WatermarkFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.garnetor.photocountscantreasure.module.home_page.watermark.WatermarkViewModel) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setPage(@Nullable com.garnetor.photocountscantreasure.module.home_page.watermark.WatermarkFragment Page) {
        this.mPage = Page;
    }

    @Override
    public void setViewModel(@Nullable com.garnetor.photocountscantreasure.module.home_page.watermark.WatermarkViewModel ViewModel) {
        // Unlike setPage, this sets 0x8, so the next pass re-reads alpha and images from the new
        // view model and moves both registrations to it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // LiveData changes report BR._all; any other case returns false and requests no rebind.
        if (fieldId != BR._all || (localFieldId != 0 && localFieldId != 1)) {
            return false;
        }
        synchronized(this) {
            // Field 0 (alpha) sets 0x1, field 1 (images) sets 0x2. Example: images changes, 0x2 &
            // 0x1a is nonzero but 0x2 & 0x19 is 0, so only the image reloads.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing under one lock means a change during the pass sets bits for a
            // later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnetor.photocountscantreasure.module.home_page.watermark.WatermarkViewModel viewModel = mViewModel;
        // Defaults for skipped blocks; each value is applied only under the same mask that
        // computed it.
        float layerAlpha = 0f;
        String imagePath = null;
        // 0x1 alpha, 0x2 images, 0x8 viewModel, 0x10 everything.
        if ((dirtyFlags & 0x19L) != 0) {
            MutableLiveData<Integer> alpha = viewModel == null ? null : viewModel.getAlpha();
            // Moves observation of field 0 to this LiveData, dropping it for null. LiveData is
            // only observed once a lifecycle owner is set.
            updateLiveDataRegistration(0, alpha);
            // A null LiveData or value unboxes to 0, giving alpha 0f; a value of 40 gives 40 /
            // 100f = 0.4f.
            layerAlpha = safeUnbox(alpha == null ? null : alpha.getValue()) / 100f;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            MutableLiveData<List<ImageBean>> images = viewModel == null ? null : viewModel.getImages();
            updateLiveDataRegistration(1, images);
            // getFromList gives null for a null list or an index past its end, so an empty list
            // yields a null path.
            ImageBean first = images == null ? null : getFromList(images.getValue(), 0);
            imagePath = first == null ? null : first.getPath();
        }
        if ((dirtyFlags & 0x10L) != 0) {
            clickbinding.ViewClickBinder.setClickListener(this.mboundView1, mCallback1);
            clickbinding.ViewClickBinder.setClickListener(this.mboundView2, mCallback2);
            clickbinding.ViewClickBinder.setClickListener(this.mboundView5, mCallback3);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.fl.setAlpha(layerAlpha);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // A change of alpha alone (0x1) leaves the image as loaded; only bits in 0x1a reload
            // it.
            bindingadapter.ViewBindingHelper.loadImage(this.image, imagePath);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        com.garnetor.photocountscantreasure.module.home_page.watermark.WatermarkFragment page = mPage;
        if (page == null) {
            return;
        }
        if (sourceId == 1) {
            page.onClickBack();
        } else if (sourceId == 2) {
            page.onClickSave();
        } else {
            page.showColorDialog();
        }
    }
}
