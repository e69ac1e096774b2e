/*
 * Holds typed references to the views of layout activity_pt_count_result and static factories that
 * inflate or bind it. Fields marked @Nullable may be null when the inflated layout variant lacks
 * that view, so they must be checked before use. Fields marked @NonNull are present in every
 * variant. The constructor takes views in alphabetical field order, and the factories route
 * through ViewDataBinding just as the camera binding's do.
 */
package cn.seldenix.open.count.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.seldenix.open.count.R;
import cn.seldenix.open.count.weight.PtCountResultView;

public abstract class ActivityPtCountResultBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so cast it before using widget-specific methods.
   */
  @NonNull
  public final View backAction;

  @NonNull
  public final TextView cameraAction;

  @NonNull
  public final ImageButton circleNumberStyle;

  @NonNull
  public final ImageButton circleStyle;

  /**
   * closeAction and closeActionImage are both nullable, so check each one on its own.
   */
  @Nullable
  public final TextView closeAction;

  @Nullable
  public final ImageView closeActionImage;

  @NonNull
  public final TextView count;

  @NonNull
  public final PtCountResultView countResultView;

  @Nullable
  public final TextView coverAlphaAction;

  @Nullable
  public final ImageButton coverAlphaMinus;

  @Nullable
  public final ImageButton coverAlphaPlus;

  /**
   * Typed as View, like the dot alpha and dot size seekbars.
   */
  @NonNull
  public final View coverAlphaSeekbar;

  @Nullable
  public final FrameLayout coverAlphaSeekbarLayout;

  /**
   * Nullable; check it before attaching a listener.
   */
  @Nullable
  public final ImageButton dismiss;

  @Nullable
  public final TextView dotAlphaAction;

  @Nullable
  public final ImageButton dotAlphaMinus;

  /**
   * May be null. ResultDialogClickListener looks this view up by id and skips the click when it is
   * missing.
   */
  @Nullable
  public final ImageButton dotAlphaPlus;

  @NonNull
  public final View dotAlphaSeekbar;

  @Nullable
  public final FrameLayout dotAlphaSeekbarLayout;

  @Nullable
  public final TextView dotSizeAction;

  @Nullable
  public final ImageButton dotSizeMinus;

  /**
   * May be null. HelpClickListener looks this view up by id and skips the click when the lookup
   * returns null.
   */
  @Nullable
  public final ImageButton dotSizePlus;

  @NonNull
  public final View dotSizeSeekbar;

  @Nullable
  public final FrameLayout dotSizeSeekbarLayout;

  @Nullable
  public final LinearLayoutCompat editResultLayout;

  @Nullable
  public final TextView editStyleAction;

  @Nullable
  public final LinearLayout pointStyles;

  @NonNull
  public final ImageButton rectangleNumberStyle;

  @NonNull
  public final ImageButton rectangleStyle;

  /**
   * Typed as View, like backAction; cast before using widget-specific methods.
   */
  @NonNull
  public final View reset;

  @NonNull
  public final ImageView resetPointsAction;

  @Nullable
  public final LinearLayoutCompat titleBar;

  /**
   * Takes 32 views in alphabetical field order, nullable ones included. A subclass must pass them
   * in exactly this order, or fields get the wrong views.
   */
  public ActivityPtCountResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backAction, TextView cameraAction, ImageButton circleNumberStyle,
      ImageButton circleStyle, TextView closeAction, ImageView closeActionImage, TextView count,
      PtCountResultView countResultView, TextView coverAlphaAction, ImageButton coverAlphaMinus,
      ImageButton coverAlphaPlus, View coverAlphaSeekbar, FrameLayout coverAlphaSeekbarLayout,
      ImageButton dismiss, TextView dotAlphaAction, ImageButton dotAlphaMinus,
      ImageButton dotAlphaPlus, View dotAlphaSeekbar, FrameLayout dotAlphaSeekbarLayout,
      TextView dotSizeAction, ImageButton dotSizeMinus, ImageButton dotSizePlus, View dotSizeSeekbar,
      FrameLayout dotSizeSeekbarLayout, LinearLayoutCompat editResultLayout,
      TextView editStyleAction, LinearLayout pointStyles, ImageButton rectangleNumberStyle,
      ImageButton rectangleStyle, View reset, ImageView resetPointsAction,
      LinearLayoutCompat titleBar) {
    // The annotations are not checked here: each field keeps exactly what the subclass passes,
    // null included.
    super(_bindingComponent, _root, _localFieldCount);
    this.backAction = backAction;
    this.cameraAction = cameraAction;
    this.circleNumberStyle = circleNumberStyle;
    this.circleStyle = circleStyle;
    this.closeAction = closeAction;
    this.closeActionImage = closeActionImage;
    this.count = count;
    this.countResultView = countResultView;
    this.coverAlphaAction = coverAlphaAction;
    this.coverAlphaMinus = coverAlphaMinus;
    this.coverAlphaPlus = coverAlphaPlus;
    this.coverAlphaSeekbar = coverAlphaSeekbar;
    this.coverAlphaSeekbarLayout = coverAlphaSeekbarLayout;
    this.dismiss = dismiss;
    this.dotAlphaAction = dotAlphaAction;
    this.dotAlphaMinus = dotAlphaMinus;
    this.dotAlphaPlus = dotAlphaPlus;
    this.dotAlphaSeekbar = dotAlphaSeekbar;
    this.dotAlphaSeekbarLayout = dotAlphaSeekbarLayout;
    this.dotSizeAction = dotSizeAction;
    this.dotSizeMinus = dotSizeMinus;
    this.dotSizePlus = dotSizePlus;
    this.dotSizeSeekbar = dotSizeSeekbar;
    this.dotSizeSeekbarLayout = dotSizeSeekbarLayout;
    this.editResultLayout = editResultLayout;
    this.editStyleAction = editStyleAction;
    this.pointStyles = pointStyles;
    this.rectangleNumberStyle = rectangleNumberStyle;
    this.rectangleStyle = rectangleStyle;
    this.reset = reset;
    this.resetPointsAction = resetPointsAction;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityPtCountResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPtCountResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Same as the camera binding: delegates with the default component and the given root.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPtCountResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.activity_pt_count_result and attaches it to root only when attachToParent
    // is true.
    return ViewDataBinding.<ActivityPtCountResultBinding>inflateInternal(inflater, R.layout.activity_pt_count_result, root, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPtCountResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the view is returned unattached.
    return ViewDataBinding.<ActivityPtCountResultBinding>inflateInternal(inflater, R.layout.activity_pt_count_result, null, false, component);
  }

  public static ActivityPtCountResultBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPtCountResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view was inflated from a different layout.
    return (ActivityPtCountResultBinding)bind(component, view, R.layout.activity_pt_count_result);
  }
}
