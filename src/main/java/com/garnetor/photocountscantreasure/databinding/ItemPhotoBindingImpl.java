/*
 * Binds one photo album item to a four-view row: a photo loaded from the item's file path, a
 * selection icon, and a count label. Setters and the two observable listeners only set bits in
 * mDirtyFlags and request a rebind. executeBindings later snapshots those bits and refreshes just
 * the views whose inputs changed. The item's selectShow and select observables are registered in
 * local slots 0 and 1, so toggling either one reaches onFieldChange and marks only its own bit.
 * The click listener is stored but marks nothing dirty.
 */
package com.garnetor.photocountscantreasure.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bindingadapter.ViewBindingHelper;

import clickbinding.ViewClickBinder;
import com.garnetor.photocountscantreasure.BR;

public class ItemPhotoBindingImpl extends ItemPhotoBinding {

    /**
     * Both are null, so mapBindings looks for no included layouts and no extra id-only views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the root and its tagged children into an array indexed 0 to 3,
        // which the private constructor casts to their widget types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots. It matches the registration ids 0 and 1 used in
        // executeBindings and the two cases in onFieldChange.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones initial value of mDirtyFlags with 0x10. Every mask
        // in executeBindings includes 0x10, so the first pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR: 0x10 alone already selects every branch,
                // so other pending bits add nothing.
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
        // Any variable id other than the two handled here returns false and leaves state
        // untouched.
        boolean variableSet = true;
        if (BR.onItemClickListener == variableId) {
            setOnItemClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.garnetor.photocountscantreasure.data.bean.PhotoAlbumItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnItemClickListener(@Nullable android.view.View.OnClickListener OnItemClickListener) {
        // Only stores the listener. No dirty bit is set and no rebind is requested.
        this.mOnItemClickListener = OnItemClickListener;
    }

    @Override
    public void setViewModel(@Nullable com.garnetor.photocountscantreasure.data.bean.PhotoAlbumItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 marks the whole item as replaced. It lies in all three read masks (0x19, 0x18,
            // 0x1a), so selectShow, count, filePath and select are all read again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for selectShow, 1 for select.
        // Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectShow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelSelect((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectShow(androidx.databinding.ObservableBoolean ViewModelSelectShow, int fieldId) {
        // An ObservableBoolean reports its change with BR._all, so only that id marks the bit.
        // Returning true asks the base class for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelect(androidx.databinding.ObservableBoolean ViewModelSelect, int fieldId) {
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
        // The bits are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and is handled by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelCount = null;
        int viewModelCount$Unbox = 0;
        boolean viewModelCount$Unbox0 = false;
        androidx.databinding.ObservableBoolean viewModelSelectShow = null;
        boolean viewModelSelectShow$Get = false;
        java.lang.String viewModelFilePath = null;
        java.lang.String textViewAndroidStringPhotoCountPath = null;
        androidx.databinding.ObservableBoolean viewModelSelect = null;
        java.lang.String viewModelSelect$GetStringItemPhotoSItemPhotoN = null;
        boolean viewModelSelect$Get = false;
        com.garnetor.photocountscantreasure.data.bean.PhotoAlbumItem viewModel = mViewModel;

        // 0x1b is the union of the three read masks. For example, a select toggle alone gives 0x2,
        // which passes 0x1b and 0x1a but not 0x19 or 0x18, so only the selection icon is
        // recomputed.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.selectShow
                            viewModelSelectShow = viewModel.getSelectShow();
                        }
                        // Registers the current selectShow observable in slot 0, replacing the
                        // previous one, so later toggles reach onFieldChange. With a null item the
                        // visibility value stays false.
                        updateRegistration(0, viewModelSelectShow);


                        if (viewModelSelectShow != null) {
                            // read viewModel.selectShow.get()
                            viewModelSelectShow$Get = viewModelSelectShow.get();
                        }
            }
            // For a count of 5, the label text is the fixed prefix followed by 5 and the label is
            // visible. A null item or null count unboxes to 0, which hides the label.
            if ((dirtyFlags & 0x18L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.count
                            viewModelCount = viewModel.getCount();
                            // read viewModel.filePath
                            viewModelFilePath = viewModel.getFilePath();
                        }



                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.count)
                        viewModelCount$Unbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCount);
                        // read "数量" + viewModel.count
                        textViewAndroidStringPhotoCountPath = ("数量") + ((viewModelCount));
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.count) != 0
                        viewModelCount$Unbox0 = (viewModelCount$Unbox) != (0);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.select
                            viewModelSelect = viewModel.getSelect();
                        }
                        // Same registration for select in slot 1, so toggling it marks 0x2 through
                        // onChangeViewModelSelect.
                        updateRegistration(1, viewModelSelect);


                        if (viewModelSelect != null) {
                            // read viewModel.select.get()
                            viewModelSelect$Get = viewModelSelect.get();
                        }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelSelect$Get) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                        // read viewModel.select.get() ? "item_photo_s" : "item_photo_n"
                        viewModelSelect$GetStringItemPhotoSItemPhotoN = ((viewModelSelect$Get)) ? ("item_photo_s") : ("item_photo_n");
            }
        }
        // The photo and count label depend only on the item being replaced (0x8) or a full
        // invalidation (0x10).
        if ((dirtyFlags & 0x18L) != 0) {

            ViewBindingHelper.loadImage(this.mboundView1, viewModelFilePath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, textViewAndroidStringPhotoCountPath);
            ViewBindingHelper.setVisible(this.mboundView3, viewModelCount$Unbox0);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The 7f radius never changes, so it is applied only on a full invalidation and not
            // when the item changes.
            ViewClickBinder.setRadius(this.mboundView1, 7f);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The icon name is item_photo_s when select is true and item_photo_n otherwise,
            // including when the item or its observable is null.
            ViewBindingHelper.imgRes(this.mboundView2, viewModelSelect$GetStringItemPhotoSItemPhotoN);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The selection icon's visibility follows selectShow. It is false when the item or its
            // observable is null.
            ViewBindingHelper.setVisible(this.mboundView2, viewModelSelectShow$Get);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.selectShow
        0x2L: viewModel.select
        0x8L: viewModel
        0x10L: invalidate all
        0x20L: viewModel.select.get() is false
        0x40L: viewModel.select.get() is true
    flag mapping end*/
}
