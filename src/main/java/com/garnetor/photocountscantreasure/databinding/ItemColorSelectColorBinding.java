/*
 * Declares the binding of one colour cell. It exposes no views, only a DrawPaintColor and a click
 * listener as variables. The concrete binding implements both setters so that changing either
 * schedules a rebind of the cell.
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

import com.garnetor.photocountscantreasure.R;
import com.garnetor.photocountscantreasure.data.bean.watermark.DrawPaintColor;

/**
 * Binding of item_color_select_color: one colour of a colour grid (viewModel) and its click.
 */
public abstract class ItemColorSelectColorBinding extends ViewDataBinding {
  /**
   * Its select flag is observed by the concrete binding, so toggling it updates the cell without a
   * new setViewModel call.
   */
  @Bindable
  protected DrawPaintColor mViewModel;

  /**
   * The concrete binding puts this listener on the cell's root view.
   */
  @Bindable
  protected View.OnClickListener mOnItemClickListener;

  /**
   * No view fields: the concrete binding keeps its views private.
   */
  protected ItemColorSelectColorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable DrawPaintColor viewModel);

  @Nullable
  public DrawPaintColor getViewModel() {
    return mViewModel;
  }

  public abstract void setOnItemClickListener(@Nullable View.OnClickListener onItemClickListener);

  @Nullable
  public View.OnClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  @NonNull
  public static ItemColorSelectColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemColorSelectColorBinding>inflateInternal(inflater, R.layout.item_color_select_color, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from item_color_select_color, using the default component.
   */
  public static ItemColorSelectColorBinding bind(@NonNull View view) {
    return (ItemColorSelectColorBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_color_select_color);
  }
}
