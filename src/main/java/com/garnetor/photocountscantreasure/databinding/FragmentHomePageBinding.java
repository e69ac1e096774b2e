/*
 * Gives the home page typed access to its seven entry text views and holds the page and a base
 * view model as bindable variables. A subclass fills the views through the constructor and
 * implements the setters. The static inflate and bind methods produce that subclass through
 * ViewDataBinding, using R.layout.fragment_home_page and the default component.
 */
package com.garnetor.photocountscantreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetor.photocountscantreasure.R;
import com.garnetor.photocountscantreasure.module.home_page.HomePageFragment;
import com.garnetor.photocountscantreasure.module.base.MYBaseViewModel;

/**
 * Binding of fragment_home_page: the views with ids; page and viewModel are only stored.
 */
public abstract class FragmentHomePageBinding extends ViewDataBinding {
  @NonNull
  public final TextView entryPhotoCount;

  @NonNull
  public final TextView entryExtraction;

  @NonNull
  public final TextView entryMontage;

  @NonNull
  public final TextView entryPartition;

  @NonNull
  public final TextView entryWatermark;

  @NonNull
  public final TextView entryMeasurement;

  @NonNull
  public final TextView entryCumulativeResult;

  /**
   * Null until the subclass's setPage stores one; getPage returns it unchanged.
   */
  @Bindable
  protected HomePageFragment mPage;

  @Bindable
  protected MYBaseViewModel mViewModel;

  /**
   * The seven views arrive in this fixed order from the subclass, which casts each one from its
   * mapped slot. Reordering here requires the same change there.
   */
  protected FragmentHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView entryPhotoCount,
      TextView entryExtraction,
      TextView entryMontage,
      TextView entryPartition,
      TextView entryWatermark,
      TextView entryMeasurement,
      TextView entryCumulativeResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.entryPhotoCount = entryPhotoCount;
    this.entryExtraction = entryExtraction;
    this.entryMontage = entryMontage;
    this.entryPartition = entryPartition;
    this.entryWatermark = entryWatermark;
    this.entryMeasurement = entryMeasurement;
    this.entryCumulativeResult = entryCumulativeResult;
  }

  public abstract void setPage(@Nullable HomePageFragment page);

  @Nullable
  public HomePageFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable MYBaseViewModel viewModel);

  @Nullable
  public MYBaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the tree is returned unattached and root only provides layout
    // parameters.
    return ViewDataBinding.<FragmentHomePageBinding>inflateInternal(inflater, R.layout.fragment_home_page, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomePageBinding bind(@NonNull View view) {
    // Reuses a tree that already holds fragment_home_page instead of inflating a new one.
    return (FragmentHomePageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_home_page);
  }
}
