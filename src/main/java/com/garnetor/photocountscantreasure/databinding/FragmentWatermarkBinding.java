/*
 * Typed access to the watermark screen's views and the variables its layout declares: a
 * WatermarkFragment that handles the clicks and a WatermarkViewModel whose values the concrete
 * binding shows. FragmentWatermarkBindingImpl finds the five views, passes them to this
 * constructor and implements the setters. A caller starts from inflate or, for a view already
 * inflated from the layout, from bind.
 */
package com.garnetor.photocountscantreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetor.photocountscantreasure.R;
import com.garnetor.photocountscantreasure.module.home_page.watermark.WatermarkFragment;
import com.garnetor.photocountscantreasure.module.home_page.watermark.WatermarkViewModel;

/**
 * Binding of fragment_watermark: the image, the watermark layer over it (fl, holding imgContent)
 * and their frame (imgFrame), the title bar (titleBar).
 */
public abstract class FragmentWatermarkBinding extends ViewDataBinding {
  /**
   * The concrete binding sets this view's alpha from the view model, and its children fade with
   * it.
   */
  @NonNull
  public final FrameLayout fl;

  /**
   * Loaded with the path of the view model's first image.
   */
  @NonNull
  public final ImageView image;

  /**
   * Found by id only; no expression sets anything on it, nor on imgFrame or titleBar.
   */
  @NonNull
  public final FrameLayout imgContent;

  @NonNull
  public final FrameLayout imgFrame;

  @NonNull
  public final LinearLayout titleBar;

  @Bindable
  protected WatermarkFragment mPage;

  @Bindable
  protected WatermarkViewModel mViewModel;

  /**
   * The views arrive in this parameter order, which the concrete binding must keep when it reads
   * its mapBindings slots.
   */
  protected FragmentWatermarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fl, ImageView image, FrameLayout imgContent, FrameLayout imgFrame, LinearLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fl = fl;
    this.image = image;
    this.imgContent = imgContent;
    this.imgFrame = imgFrame;
    this.titleBar = titleBar;
  }

  public abstract void setPage(@Nullable WatermarkFragment page);

  @Nullable
  public WatermarkFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable WatermarkViewModel viewModel);

  @Nullable
  public WatermarkViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentWatermarkBinding>inflateInternal(inflater, R.layout.fragment_watermark, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWatermarkBinding bind(@NonNull View view) {
    return (FragmentWatermarkBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_watermark);
  }
}
