/*
 * Draws one colour cell from a DrawPaintColor and a click listener. Each setter sets its own dirty
 * bit and schedules a rebind. The view model's select flag is observed as local field 0, so
 * toggling it alone sets bit 0x1. executeBindings then redoes only the parts the set bits touch:
 * the mark's visibility, the swatch background, or the root's click listener.
 */
package com.garnetor.photocountscantreasure.databinding;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import com.garnetor.photocountscantreasure.BR;

/**
 * Binds a colour item: the swatch (2) in viewModel.color, the selection mark (1) shown while
 * viewModel.select is set (observed as field 0), and the root's click.
 */
public class ItemColorSelectColorBindingImpl extends ItemColorSelectColorBinding {

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final View mboundView1;
    @NonNull
    private final View mboundView2;

    public ItemColorSelectColorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map: the three tagged views fill slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ItemColorSelectColorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, local field 0, for the select flag.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 matches every mask, so all three parts are redone.
            mDirtyFlags = 0x8L;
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
            setViewModel((com.garnetor.photocountscantreasure.data.bean.watermark.DrawPaintColor) variable);
        }
        else if (BR.onItemClickListener == variableId) {
            setOnItemClickListener((View.OnClickListener) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable com.garnetor.photocountscantreasure.data.bean.watermark.DrawPaintColor ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 redoes the select registration and the swatch, but not the click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setOnItemClickListener(@Nullable View.OnClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
        synchronized(this) {
            // 0x4 only re-sets the root's click listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onItemClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // ObservableBoolean reports changes with BR._all; anything else is not handled.
        if (localFieldId != 0 || fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // Example: select becomes true and 0x1 is set. 0x1 & 0xb is nonzero, so the next pass
            // shows mboundView1, while 0x1 & 0xa and 0x1 & 0xc are 0.
            mDirtyFlags |= 0x1L;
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
        com.garnetor.photocountscantreasure.data.bean.watermark.DrawPaintColor viewModel = mViewModel;
        // 0x1 select, 0x2 viewModel, 0x4 onItemClickListener, 0x8 everything.
        if ((dirtyFlags & 0xbL) != 0) {
            // Re-registers field 0 to the current view model's flag, dropping the old view model's
            // flag.
            ObservableBoolean select = viewModel == null ? null : viewModel.getSelect();
            updateRegistration(0, select);
            // A null view model or flag hides the mark.
            bindingadapter.ViewBindingHelper.setVisible(this.mboundView1, select != null && select.get());
        }
        // Skipped when viewModel is null, so the swatch keeps its last background.
        if ((dirtyFlags & 0xaL) != 0 && viewModel != null) {
            // parseColor accepts forms such as "#FF0000" and throws IllegalArgumentException for a
            // string it cannot read.
            this.mboundView2.setBackground(new ColorDrawable(Color.parseColor(viewModel.getColor())));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Reads the field as set; a null listener is passed through as is.
            clickbinding.ViewClickBinder.setClickListener(this.mboundView0, mOnItemClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
