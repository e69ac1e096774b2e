/*
 * Typed access to fragment_tab_home, whose only exposed view is the StableFragmentTabHost, plus
 * the HomeTabActivity and view model it declares as variables. A caller either inflates the layout
 * or, with bind, wraps a view already inflated from it; both go through the default binding
 * component.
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
import com.garnetor.photocountscantreasure.module.home_tab.HomeTabActivity;
import com.garnetor.photocountscantreasure.module.home_tab.HomeTabViewModel;
import com.welsalia.base.widget.tab.StableFragmentTabHost;

/**
 * Binding of fragment_tab_home: the tab host is the root; page and viewModel are only stored.
 */
public abstract class FragmentTabHomeBinding extends ViewDataBinding {
  /**
   * In the concrete binding this is the same object as the binding's root view.
   */
  @NonNull
  public final StableFragmentTabHost tabhost;

  @Bindable
  protected HomeTabActivity mPage;

  @Bindable
  protected HomeTabViewModel mViewModel;

  /**
   * The concrete binding passes its root here, since the tab host is the layout's root view.
   */
  protected FragmentTabHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StableFragmentTabHost tabhost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabhost = tabhost;
  }

  public abstract void setPage(@Nullable HomeTabActivity page);

  @Nullable
  public HomeTabActivity getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable HomeTabViewModel viewModel);

  @Nullable
  public HomeTabViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentTabHomeBinding>inflateInternal(inflater, R.layout.fragment_tab_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view already in place, such as an activity's content view; the view must come from
   * fragment_tab_home.
   */
  public static FragmentTabHomeBinding bind(@NonNull View view) {
    return (FragmentTabHomeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_tab_home);
  }
}
