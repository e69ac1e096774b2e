/*
 * Typed access to the photo-count tab layout. FragmentPhotoCountTab1BindingImpl finds the tab row
 * and pager in the inflated tree, passes them to this constructor and implements the two setters;
 * fragments reach it through inflate.
 */
package com.garnetor.photocountscantreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.garnetor.photocountscantreasure.R;
import com.garnetor.photocountscantreasure.module.home_page.photo_count_search.PhotoCountTab1Fragment;
import com.garnetor.photocountscantreasure.module.home_page.photo_count_search.PhotoCountTab1ViewModel;

/**
 * Binding of fragment_photo_count_tab1: the tab row and the pager; page and viewModel are only stored.
 */
public abstract class FragmentPhotoCountTab1Binding extends ViewDataBinding {
  /**
   * Taken from slot 1 of the concrete binding's mapBindings array, matched by the id tabLayout.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * Slot 2, matched by the id viewPager.
   */
  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected PhotoCountTab1Fragment mPage;

  @Bindable
  protected PhotoCountTab1ViewModel mViewModel;

  /**
   * The concrete binding passes 0 for _localFieldCount, as it observes nothing.
   */
  protected FragmentPhotoCountTab1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setPage(@Nullable PhotoCountTab1Fragment page);

  @Nullable
  public PhotoCountTab1Fragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable PhotoCountTab1ViewModel viewModel);

  @Nullable
  public PhotoCountTab1ViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The default component builds the binding, and root may be null when attachToRoot is false.
   */
  @NonNull
  public static FragmentPhotoCountTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentPhotoCountTab1Binding>inflateInternal(inflater, R.layout.fragment_photo_count_tab1, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
