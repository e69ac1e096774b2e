/*
 * Holds typed references to the views of layout activity_pt_camera, along with static factories
 * that inflate or bind that layout. A concrete subclass finds the views and passes them to the
 * constructor. Every inflate and bind overload funnels into ViewDataBinding, which builds the
 * subclass registered for the layout. Callers then reach views through the public final fields
 * instead of calling findViewById.
 */
package cn.seldenix.open.count.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.seldenix.open.count.R;
import cn.seldenix.open.count.weight.PtCameraFocusView;

import com.otaliastudios.cameraview.CameraView;

public abstract class ActivityPtCameraBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backAction;

  @NonNull
  public final FrameLayout cameraLayout;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final TextView cameraZoom;

  @NonNull
  public final ImageButton closeFlashAction;

  @NonNull
  public final PtCameraFocusView focusView;

  @NonNull
  public final TextView imagePickerAction;

  @NonNull
  public final ImageButton openFlashAction;

  /**
   * Typed only as View, so callers must cast it before using any widget-specific method.
   */
  @NonNull
  public final View seekbar;

  @NonNull
  public final FrameLayout seekbarLayout;

  @NonNull
  public final ImageButton takePicture;

  @NonNull
  public final TextView titleBar;

  /**
   * Parameters follow the fields in alphabetical order. A subclass that passes views in any other
   * order puts them in the wrong fields or fails its casts.
   */
  public ActivityPtCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backAction, FrameLayout cameraLayout, CameraView cameraView, TextView cameraZoom,
      ImageButton closeFlashAction, PtCameraFocusView focusView, TextView imagePickerAction,
      ImageButton openFlashAction, View seekbar, FrameLayout seekbarLayout,
      ImageButton takePicture, TextView titleBar) {
    // _localFieldCount tells the base class how many observable fields to track; both
    // implementations pass 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backAction = backAction;
    this.cameraLayout = cameraLayout;
    this.cameraView = cameraView;
    this.cameraZoom = cameraZoom;
    this.closeFlashAction = closeFlashAction;
    this.focusView = focusView;
    this.imagePickerAction = imagePickerAction;
    this.openFlashAction = openFlashAction;
    this.seekbar = seekbar;
    this.seekbarLayout = seekbarLayout;
    this.takePicture = takePicture;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityPtCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPtCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPtCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToParent is true,
    // and returns the matching binding.
    return ViewDataBinding.<ActivityPtCameraBinding>inflateInternal(inflater, R.layout.activity_pt_camera, root, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPtCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the view is created unattached, so no layout params from a
    // parent are applied.
    return ViewDataBinding.<ActivityPtCameraBinding>inflateInternal(inflater, R.layout.activity_pt_camera, null, false, component);
  }

  public static ActivityPtCameraBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPtCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view was inflated from a different layout.
    return (ActivityPtCameraBinding)bind(component, view, R.layout.activity_pt_camera);
  }
}
