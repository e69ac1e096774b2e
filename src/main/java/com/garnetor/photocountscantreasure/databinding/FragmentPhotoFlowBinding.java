/*
 * Typed access to the single pager of fragment_photo_flow, together with the page fragment and
 * view model the layout declares as variables. The concrete binding supplies the setters, and
 * inflate builds the tree from the layout through the default component.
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
import androidx.viewpager2.widget.ViewPager2;

import com.garnetor.photocountscantreasure.R;
import com.garnetor.photocountscantreasure.module.photo_album.PhotoFlowFragment;
import com.garnetor.photocountscantreasure.module.photo_album.PhotoFlowViewModel;

/**
 * Binding of fragment_photo_flow: the pager over one album's photos.
 */
public abstract class FragmentPhotoFlowBinding extends ViewDataBinding {
  /**
   * A ViewPager2, unlike the ViewPager of the tab layouts, so its adapter is a
   * RecyclerView.Adapter.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  @Bindable
  protected PhotoFlowFragment mPage;

  @Bindable
  protected PhotoFlowViewModel mViewModel;

  /**
   * Only the pager is handed in; _localFieldCount is the number of values the concrete binding
   * observes.
   */
  protected FragmentPhotoFlowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager2 = viewPager2;
  }

  public abstract void setPage(@Nullable PhotoFlowFragment page);

  @Nullable
  public PhotoFlowFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable PhotoFlowViewModel viewModel);

  @Nullable
  public PhotoFlowViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPhotoFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot true adds the inflated tree to it.
    return ViewDataBinding.<FragmentPhotoFlowBinding>inflateInternal(inflater, R.layout.fragment_photo_flow, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
