/*
 * Gives a fragment typed access to the album tab layout. The tab row and the pager come in through
 * the constructor and stay fixed. The page fragment and its view model sit in bindable fields
 * whose setters the concrete binding supplies.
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
import com.garnetor.photocountscantreasure.module.photo_album.PhotoAlbumTabFragment;
import com.garnetor.photocountscantreasure.module.photo_album.PhotoAlbumTabViewModel;

/**
 * Binding of fragment_photo_album_tab: the top tabs and the pager of the two album pages.
 */
public abstract class FragmentPhotoAlbumTabBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabTopLayout;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected PhotoAlbumTabFragment mPage;

  @Bindable
  protected PhotoAlbumTabViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable values the concrete binding will
   * watch. The two views arrive already found in the inflated tree.
   */
  protected FragmentPhotoAlbumTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabTopLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabTopLayout = tabTopLayout;
    this.viewPager = viewPager;
  }

  /**
   * Abstract, so the concrete binding decides whether setting the page also schedules a rebind.
   */
  public abstract void setPage(@Nullable PhotoAlbumTabFragment page);

  @Nullable
  public PhotoAlbumTabFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable PhotoAlbumTabViewModel viewModel);

  @Nullable
  public PhotoAlbumTabViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates fragment_photo_album_tab through the default binding component. With attachToRoot
   * true the tree is added to root, and root may be null.
   */
  @NonNull
  public static FragmentPhotoAlbumTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentPhotoAlbumTabBinding>inflateInternal(inflater, R.layout.fragment_photo_album_tab, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
