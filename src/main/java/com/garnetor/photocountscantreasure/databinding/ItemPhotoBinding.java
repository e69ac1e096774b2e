/*
 * Declares the binding for a single photo item with two bindable variables, the PhotoAlbumItem and
 * a click listener. The subclass supplies both setters, and the getters read the stored fields
 * back.
 */
package com.garnetor.photocountscantreasure.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garnetor.photocountscantreasure.data.bean.PhotoAlbumItem;

/**
 * Binding of item_photo: one photo of an album, with its check and count.
 */
public abstract class ItemPhotoBinding extends ViewDataBinding {
  @Bindable
  protected PhotoAlbumItem mViewModel;

  @Bindable
  protected View.OnClickListener mOnItemClickListener;

  /**
   * Exposes no view fields, so callers reach this item's views only through the bound variables.
   */
  protected ItemPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable PhotoAlbumItem viewModel);

  @Nullable
  public PhotoAlbumItem getViewModel() {
    return mViewModel;
  }

  public abstract void setOnItemClickListener(@Nullable View.OnClickListener onItemClickListener);

  @Nullable
  public View.OnClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }
}
