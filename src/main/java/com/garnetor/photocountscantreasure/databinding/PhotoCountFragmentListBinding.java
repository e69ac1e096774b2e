/*
 * Declares the photo count list page's binding. It holds final references to a page state
 * container, the list and its refresh layout, which the subclass constructor sets once, plus two
 * bindable variables: the page fragment and its view model. The subclass setters only store the
 * values, so getPage and getViewModel return the last value set, or null before any set.
 */
package com.garnetor.photocountscantreasure.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garnetor.photocountscantreasure.module.home_page.photo_count_search.PhotoCountListFragment;
import com.garnetor.photocountscantreasure.module.home_page.photo_count_search.PhotoCountListViewModel;

/**
 * Binding of photo_count_fragment_list: the views with ids; page and viewModel are only stored.
 */
public abstract class PhotoCountFragmentListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout appPageStateContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayoutView;

  @Bindable
  protected PhotoCountListFragment mPage;

  @Bindable
  protected PhotoCountListViewModel mViewModel;

  /**
   * This parameter order (container, list, refresh layout) differs from the slot order of the ids,
   * so the subclass passes slot 3 for the list and slot 2 for the refresh layout.
   */
  protected PhotoCountFragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout appPageStateContainer, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayoutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appPageStateContainer = appPageStateContainer;
    this.recyclerView = recyclerView;
    this.refreshLayoutView = refreshLayoutView;
  }

  public abstract void setPage(@Nullable PhotoCountListFragment page);

  @Nullable
  public PhotoCountListFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable PhotoCountListViewModel viewModel);

  @Nullable
  public PhotoCountListViewModel getViewModel() {
    return mViewModel;
  }
}
