/*
 * Gives the mine screen typed access to its list container and holds the page and a base view
 * model, with the setters left to a subclass. inflate and bind reach ViewDataBinding with
 * R.layout.fragment_mine and the default component.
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
import com.garnetor.photocountscantreasure.module.mine.MineFragment;
import com.garnetor.photocountscantreasure.module.base.MYBaseViewModel;

/**
 * Binding of fragment_mine: the views with ids; page and viewModel are only stored.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mineList;

  @Bindable
  protected MineFragment mPage;

  @Bindable
  protected MYBaseViewModel mViewModel;

  /**
   * The subclass passes the list layout it found in the mapped tree.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mineList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mineList = mineList;
  }

  public abstract void setPage(@Nullable MineFragment page);

  @Nullable
  public MineFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable MYBaseViewModel viewModel);

  @Nullable
  public MYBaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the tree is returned unattached and root only provides layout
    // parameters.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    // Wraps an existing fragment_mine tree instead of inflating a new one.
    return (FragmentMineBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_mine);
  }
}
