package com.garnetor.photocountscantreasure.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.garnetor.photocountscantreasure.BR;
import com.garnetor.photocountscantreasure.R;

/**
 * Binds the three bars to the view model: transparency to alpha (0), text size to textSize (1),
 * rotation to rotation (2).
 */
public class DialogEditColorLayoutBindingImpl extends DialogEditColorLayoutBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.usedColorRecyclerView, 4);
        sViewsWithIds.put(R.id.addColor, 5);
        sViewsWithIds.put(R.id.tiledIc, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogEditColorLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private DialogEditColorLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[5]
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.SeekBar) bindings[2]
            , (android.widget.SeekBar) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seekRotating.setTag(null);
        this.seekTextSize.setTag(null);
        this.seekTransparent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.viewModel == variableId) {
            setViewModel((com.garnetor.photocountscantreasure.module.home_page.watermark.WatermarkViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.garnetor.photocountscantreasure.module.home_page.watermark.WatermarkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnetor.photocountscantreasure.module.home_page.watermark.WatermarkViewModel viewModel = mViewModel;
        // 0x1 alpha, 0x2 textSize, 0x4 rotation, 0x8 viewModel, 0x10 everything.
        if ((dirtyFlags & 0x19L) != 0) {
            SeekBarBindingAdapter.setProgress(this.seekTransparent, progress(0, viewModel == null ? null : viewModel.getAlpha()));
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            SeekBarBindingAdapter.setProgress(this.seekTextSize, progress(1, viewModel == null ? null : viewModel.getTextSize()));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            SeekBarBindingAdapter.setProgress(this.seekRotating, progress(2, viewModel == null ? null : viewModel.getRotation()));
        }
    }

    /** Observes value as field localFieldId and gives its value (0 when none). */
    private int progress(int localFieldId, @Nullable MutableLiveData<Integer> value) {
        updateLiveDataRegistration(localFieldId, value);
        return safeUnbox(value == null ? null : value.getValue());
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
