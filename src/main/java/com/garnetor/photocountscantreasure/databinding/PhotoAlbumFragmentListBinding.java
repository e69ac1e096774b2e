/*
 * Declares the album list page's binding, with final references to the delete button, the album
 * RecyclerView and its SwipeRefreshLayout. The subclass constructor sets all three once, and the
 * binding has no bindable variables.
 */
package com.garnetor.photocountscantreasure.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding of photo_album_fragment_list: the list of albums and the delete button of manage mode.
 */
public abstract class PhotoAlbumFragmentListBinding extends ViewDataBinding {
  @NonNull
  public final TextView deleteAction;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayoutView;

  /**
   * The views arrive as deleteAction, recyclerView, refreshLayoutView; the subclass takes them
   * from bindings slots 1, 2 and 3.
   */
  protected PhotoAlbumFragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deleteAction, RecyclerView recyclerView, SwipeRefreshLayout refreshLayoutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteAction = deleteAction;
    this.recyclerView = recyclerView;
    this.refreshLayoutView = refreshLayoutView;
  }
}
