/*
 * Declares the extraction layout's binding type. It holds the camera view and two tool containers,
 * the page and view-model variables with their getters, and factories that inflate or bind the
 * fragment_extraction layout. The setters and the binding logic are left to a subclass.
 */
package com.garnetor.photocountscantreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetor.photocountscantreasure.R;
import com.garnetor.photocountscantreasure.module.home_page.extraction.ExtractionFragment;
import com.garnetor.photocountscantreasure.module.home_page.extraction.ExtractionViewModel;
import com.otaliastudios.cameraview.CameraView;

/**
 * Holders reach the camera preview and both tool areas directly through these final fields, with
 * no lookup by id.
 */
public abstract class FragmentExtractionBinding extends ViewDataBinding {
  @NonNull
  public final CameraView camera;

  @NonNull
  public final LinearLayout extractionTools;

  @NonNull
  public final FrameLayout toolsBottom;

  /**
   * Written only by the subclass's setPage, which also schedules a rebind; getPage just returns
   * it.
   */
  @Bindable
  protected ExtractionFragment mPage;

  @Bindable
  protected ExtractionViewModel mViewModel;

  public FragmentExtractionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraView camera, LinearLayout extractionTools, FrameLayout toolsBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.camera = camera;
    this.extractionTools = extractionTools;
    this.toolsBottom = toolsBottom;
  }

  /**
   * FragmentExtractionBindingImpl marks the page dirty and requests a rebind, so the click actions
   * follow the new page.
   */
  public abstract void setPage(@Nullable ExtractionFragment Page);

  @Nullable
  public ExtractionFragment getPage() {
    return mPage;
  }

  /**
   * FragmentExtractionBindingImpl only stores the value, so changing the view model does not
   * trigger a rebind.
   */
  public abstract void setViewModel(@Nullable ExtractionViewModel viewModel);

  @Nullable
  public ExtractionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentExtractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExtractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExtractionBinding>inflateInternal(inflater, R.layout.fragment_extraction, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExtractionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent's layout parameters are applied
    // to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExtractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentExtractionBinding>inflateInternal(inflater, R.layout.fragment_extraction, null, false, component);
  }

  public static FragmentExtractionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExtractionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated fragment_extraction view instead of inflating a new one, and casts
    // the result to this type.
    return (FragmentExtractionBinding)bind(component, view, R.layout.fragment_extraction);
  }
}
