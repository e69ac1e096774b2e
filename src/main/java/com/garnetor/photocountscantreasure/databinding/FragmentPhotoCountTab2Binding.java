/*
 * Typed access to the second photo-count tab layout. FragmentPhotoCountTab2BindingImpl passes in
 * the tab row, typed PagerTabLayout, and the pager it found in the inflated tree, and implements
 * the two setters; callers start from inflate.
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

import mc.PagerTabLayout;

import com.garnetor.photocountscantreasure.R;
import com.garnetor.photocountscantreasure.module.home_page.photo_count_search.PhotoCountTab2Fragment;
import com.garnetor.photocountscantreasure.module.home_page.photo_count_search.PhotoCountTab2ViewModel;

/**
 * Binding of fragment_photo_count_tab2: the tab row and the pager; page and viewModel are only stored.
 */
public abstract class FragmentPhotoCountTab2Binding extends ViewDataBinding {
  /**
   * Declared as PagerTabLayout, so the layout must hold that class under the id tabLayout or the
   * concrete binding's cast fails.
   */
  @NonNull
  public final PagerTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected PhotoCountTab2Fragment mPage;

  @Bindable
  protected PhotoCountTab2ViewModel mViewModel;

  /**
   * The concrete binding passes 0 for _localFieldCount, since it observes no values.
   */
  protected FragmentPhotoCountTab2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      PagerTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setPage(@Nullable PhotoCountTab2Fragment page);

  @Nullable
  public PhotoCountTab2Fragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable PhotoCountTab2ViewModel viewModel);

  @Nullable
  public PhotoCountTab2ViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root may be null; with attachToRoot true the inflated tree is added to it.
   */
  @NonNull
  public static FragmentPhotoCountTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentPhotoCountTab2Binding>inflateInternal(inflater, R.layout.fragment_photo_count_tab2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
