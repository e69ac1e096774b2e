/*
 * Declares the typed handle for the photo_count_search_fragment_list layout. It exposes the four
 * views that carry ids, holds the bindable page and view-model variables, and offers static
 * inflate and bind factories. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * that layout id, so the data binding runtime picks the concrete object for that layout. Callers
 * inflate or bind first, then supply the variables through the abstract setters, which the
 * concrete class uses to schedule rebinding.
 */
package com.garnetor.photocountscantreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garnetor.photocountscantreasure.R;
import com.garnetor.photocountscantreasure.module.home_page.photo_count_search.PhotoCountSearchListFragment;
import com.garnetor.photocountscantreasure.module.home_page.photo_count_search.PhotoCountSearchListViewModel;

/**
 * Abstract so that view lookup lives here, while variable handling and the binding pass live in a
 * subclass.
 */
public abstract class PhotoCountSearchFragmentListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout appPageStateContainer;

  @NonNull
  public final FrameLayout photoCountTab;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayoutView;

  /**
   * Assigned only by the subclass's setPage; getPage returns null until a page has been set.
   */
  @Bindable
  protected PhotoCountSearchListFragment mPage;

  @Bindable
  protected PhotoCountSearchListViewModel mViewModel;

  /**
   * Receives views already found in the inflated tree. _localFieldCount is the number of
   * observable slots the subclass will register, passed straight to ViewDataBinding.
   */
  public PhotoCountSearchFragmentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout appPageStateContainer, FrameLayout photoCountTab,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayoutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appPageStateContainer = appPageStateContainer;
    this.photoCountTab = photoCountTab;
    this.recyclerView = recyclerView;
    this.refreshLayoutView = refreshLayoutView;
  }

  public abstract void setPage(@Nullable PhotoCountSearchListFragment page);

  @Nullable
  public PhotoCountSearchListFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable PhotoCountSearchListViewModel viewModel);

  @Nullable
  public PhotoCountSearchListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PhotoCountSearchFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null unless one was set globally, so
    // custom adapters apply only in that case.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PhotoCountSearchFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params; the returned root view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoCountSearchFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PhotoCountSearchFragmentListBinding>inflateInternal(inflater, R.layout.photo_count_search_fragment_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PhotoCountSearchFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the layout's root params are not resolved
    // against any container.
    return ViewDataBinding.<PhotoCountSearchFragmentListBinding>inflateInternal(inflater, R.layout.photo_count_search_fragment_list, null, false, component);
  }

  public static PhotoCountSearchFragmentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhotoCountSearchFragmentListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of a photo_count_search_fragment_list inflation.
    return (PhotoCountSearchFragmentListBinding)bind(component, view, R.layout.photo_count_search_fragment_list);
  }
}
