package com.garnetor.photocountscantreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetor.photocountscantreasure.R;
import com.garnetor.photocountscantreasure.module.home_page.watermark.WatermarkViewModel;

/**
 * Binding of dialog_edit_color_layout: the used colours, "add colour", the transparency, text size
 * and rotation bars, and "tiled".
 */
public abstract class DialogEditColorLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView addColor;

  @NonNull
  public final SeekBar seekRotating;

  @NonNull
  public final SeekBar seekTextSize;

  @NonNull
  public final SeekBar seekTransparent;

  @NonNull
  public final TextView tiledIc;

  @NonNull
  public final RecyclerView usedColorRecyclerView;

  @Bindable
  protected WatermarkViewModel mViewModel;

  protected DialogEditColorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addColor, SeekBar seekRotating, SeekBar seekTextSize, SeekBar seekTransparent,
      TextView tiledIc, RecyclerView usedColorRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addColor = addColor;
    this.seekRotating = seekRotating;
    this.seekTextSize = seekTextSize;
    this.seekTransparent = seekTransparent;
    this.tiledIc = tiledIc;
    this.usedColorRecyclerView = usedColorRecyclerView;
  }

  public abstract void setViewModel(@Nullable WatermarkViewModel viewModel);

  @Nullable
  public WatermarkViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogEditColorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogEditColorLayoutBinding>inflateInternal(inflater, R.layout.dialog_edit_color_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogEditColorLayoutBinding bind(@NonNull View view) {
    return (DialogEditColorLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_edit_color_layout);
  }
}
