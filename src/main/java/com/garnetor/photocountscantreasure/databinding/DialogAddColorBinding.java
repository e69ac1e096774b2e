package com.garnetor.photocountscantreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetor.photocountscantreasure.R;

/**
 * Binding of dialog_add_color: the base palette (baseColorRecyclerView), cancel (dialogClose) and
 * confirm (dialogNotarize).
 */
public abstract class DialogAddColorBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView baseColorRecyclerView;

  @NonNull
  public final TextView dialogClose;

  @NonNull
  public final TextView dialogNotarize;

  protected DialogAddColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView baseColorRecyclerView, TextView dialogClose, TextView dialogNotarize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseColorRecyclerView = baseColorRecyclerView;
    this.dialogClose = dialogClose;
    this.dialogNotarize = dialogNotarize;
  }

  @NonNull
  public static DialogAddColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogAddColorBinding>inflateInternal(inflater, R.layout.dialog_add_color, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogAddColorBinding bind(@NonNull View view) {
    return (DialogAddColorBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_add_color);
  }
}
