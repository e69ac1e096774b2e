/*
 * Gives the partition screen typed access to its photo, its type bar and its title bar. It also
 * holds the page and view model variables, whose setters a subclass implements. inflate and bind
 * pass R.layout.fragment_partition and the default component to ViewDataBinding.
 */
package com.garnetor.photocountscantreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetor.photocountscantreasure.R;
import com.garnetor.photocountscantreasure.module.home_page.partition.PartitionFragment;
import com.garnetor.photocountscantreasure.module.home_page.partition.PartitionViewModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

/**
 * Binding of fragment_partition: the photo (imagePartition), the type bar (partitionTools) and the
 * title bar (titleBar).
 */
public abstract class FragmentPartitionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imagePartition;

  @NonNull
  public final QMUIRoundLinearLayout partitionTools;

  @NonNull
  public final LinearLayout titleBar;

  @Bindable
  protected PartitionFragment mPage;

  @Bindable
  protected PartitionViewModel mViewModel;

  /**
   * The subclass passes the three views it found in the mapped tree, in this order.
   */
  protected FragmentPartitionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imagePartition, QMUIRoundLinearLayout partitionTools, LinearLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePartition = imagePartition;
    this.partitionTools = partitionTools;
    this.titleBar = titleBar;
  }

  public abstract void setPage(@Nullable PartitionFragment page);

  /**
   * Returns mPage as last stored, or null before any setPage call.
   */
  @Nullable
  public PartitionFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable PartitionViewModel viewModel);

  @Nullable
  public PartitionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPartitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the tree is returned unattached and root only lends layout
    // parameters.
    return ViewDataBinding.<FragmentPartitionBinding>inflateInternal(inflater, R.layout.fragment_partition, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPartitionBinding bind(@NonNull View view) {
    // Wraps an existing fragment_partition tree instead of inflating a new one.
    return (FragmentPartitionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_partition);
  }
}
