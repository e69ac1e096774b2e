/*
 * Holds the typed view references and the two bindable variables for the fragment_crop_image
 * layout, plus static entry points that produce a binding for it. inflate builds a new view tree
 * through ViewDataBinding.inflateInternal, while bind wraps a tree that already exists. The
 * shorter forms pass DataBindingUtil.getDefaultComponent() to the deprecated forms that take a
 * component. The setters are abstract, so a concrete subclass decides what storing a variable
 * does.
 */
package com.garnetor.photocountscantreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetor.photocountscantreasure.R;
import com.garnetor.photocountscantreasure.module.home_page.extraction.CropImageFragment;
import com.garnetor.photocountscantreasure.module.home_page.extraction.CropImageViewModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

/**
 * Base binding for the crop image layout: the recognise bar, the result title, the title bar and the
 * selectable result text, with the page and view model that the subclass binds.
 */
public abstract class FragmentCropImageBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundLinearLayout ocrResultPanel;

  @NonNull
  public final TextView tvResultTitle;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView tvSelect;

  /**
   * Null until a subclass's setPage writes it; getPage returns it as is, with no copy or check.
   */
  @Bindable
  protected CropImageFragment mPage;

  @Bindable
  protected CropImageViewModel mViewModel;

  /**
   * Receives views already found in the inflated tree. The subclass passes them in, so its
   * argument order must match this one.
   */
  public FragmentCropImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundLinearLayout ocrResultPanel, TextView tvResultTitle, LinearLayout titleBar,
      TextView tvSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ocrResultPanel = ocrResultPanel;
    this.tvResultTitle = tvResultTitle;
    this.titleBar = titleBar;
    this.tvSelect = tvSelect;
  }

  public abstract void setPage(@Nullable CropImageFragment Page);

  @Nullable
  public CropImageFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable CropImageViewModel viewModel);

  @Nullable
  public CropImageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when true the new tree is added to root, and when false
    // root only supplies layout parameters.
    return ViewDataBinding.<FragmentCropImageBinding>inflateInternal(inflater, R.layout.fragment_crop_image, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned tree has no parent until the caller adds it.
    return ViewDataBinding.<FragmentCropImageBinding>inflateInternal(inflater, R.layout.fragment_crop_image, null, false, component);
  }

  public static FragmentCropImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCropImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that already holds this layout instead of inflating a new one; the result is
    // cast to this type.
    return (FragmentCropImageBinding)bind(component, view, R.layout.fragment_crop_image);
  }
}
