/*
 * Gives the cropping screen typed access to its crop view, tool bar and title bar, and holds the
 * page and view model variables whose setters a subclass implements. Only the default-component
 * forms of inflate and bind exist here. Each calls the ViewDataBinding helpers with
 * R.layout.fragment_cropping directly.
 */
package com.garnetor.photocountscantreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetor.photocountscantreasure.R;
import com.garnetor.photocountscantreasure.module.home_page.partition.CroppingFragment;
import com.garnetor.photocountscantreasure.module.home_page.partition.CroppingViewModel;
import com.garnetor.photocountscantreasure.util.cropping.CropImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

/**
 * Binding of fragment_cropping: the crop view (cropimage), its tool bar (cropimageTools) and the
 * title bar (titleBar).
 */
public abstract class FragmentCroppingBinding extends ViewDataBinding {
  @NonNull
  public final CropImageView cropimage;

  @NonNull
  public final QMUIRoundLinearLayout cropimageTools;

  @NonNull
  public final LinearLayout titleBar;

  @Bindable
  protected CroppingFragment mPage;

  @Bindable
  protected CroppingViewModel mViewModel;

  /**
   * The subclass passes the views it found in the inflated tree, in this order. The fields are
   * final, so they are fixed for the binding's lifetime.
   */
  protected FragmentCroppingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CropImageView cropimage, QMUIRoundLinearLayout cropimageTools, LinearLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropimage = cropimage;
    this.cropimageTools = cropimageTools;
    this.titleBar = titleBar;
  }

  public abstract void setPage(@Nullable CroppingFragment page);

  /**
   * Returns mPage as last stored, or null before any setPage call.
   */
  @Nullable
  public CroppingFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable CroppingViewModel viewModel);

  @Nullable
  public CroppingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCroppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_cropping. With attachToRoot false, root only lends layout parameters and
    // the tree comes back unattached.
    return ViewDataBinding.<FragmentCroppingBinding>inflateInternal(inflater, R.layout.fragment_cropping, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCroppingBinding bind(@NonNull View view) {
    // Binds a view tree that already holds fragment_cropping rather than inflating a new one.
    return (FragmentCroppingBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_cropping);
  }
}
