/*
 * Declares the binding for an album item. It holds a final reference to the photo grid
 * RecyclerView, which the subclass constructor hands in, and a bindable PhotoAlbum view model; the
 * subclass supplies the setter and getViewModel reads the field back.
 */
package com.garnetor.photocountscantreasure.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetor.photocountscantreasure.module.photo_album.PhotoAlbum;

/**
 * Binding of item_photo_album: an album's date over the grid of its photos.
 */
public abstract class ItemPhotoAlbumBinding extends ViewDataBinding {
  /**
   * Non-null and final, assigned once in the constructor from the view the subclass looked up.
   */
  @NonNull
  public final RecyclerView photoList;

  @Bindable
  protected PhotoAlbum mViewModel;

  protected ItemPhotoAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView photoList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoList = photoList;
  }

  public abstract void setViewModel(@Nullable PhotoAlbum viewModel);

  @Nullable
  public PhotoAlbum getViewModel() {
    return mViewModel;
  }
}
