/*
 * Gives the partition preview typed access to its banner, save button and title bar, and holds the
 * page and view model. A subclass implements the setters and fills the views through the
 * constructor. inflate and bind pass R.layout.fragment_partition_preview and the default component
 * to ViewDataBinding.
 */
package com.garnetor.photocountscantreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetor.photocountscantreasure.R;
import com.garnetor.photocountscantreasure.module.home_page.partition.PartitionPreviewFragment;
import com.garnetor.photocountscantreasure.module.home_page.partition.PartitionPreviewViewModel;
import com.to.aboomy.pager2banner.Banner;

/**
 * Binding of fragment_partition_preview: the pieces' banner, the save button (saveBtn) and the title
 * bar (titleBar).
 */
public abstract class FragmentPartitionPreviewBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final LinearLayout titleBar;

  @Bindable
  protected PartitionPreviewFragment mPage;

  @Bindable
  protected PartitionPreviewViewModel mViewModel;

  /**
   * The order is banner, saveBtn, titleBar. The subclass casts each from its own slot, so both
   * sides must change together.
   */
  protected FragmentPartitionPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, TextView saveBtn, LinearLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.saveBtn = saveBtn;
    this.titleBar = titleBar;
  }

  public abstract void setPage(@Nullable PartitionPreviewFragment page);

  /**
   * Returns mPage as last stored, or null before any setPage call.
   */
  @Nullable
  public PartitionPreviewFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable PartitionPreviewViewModel viewModel);

  @Nullable
  public PartitionPreviewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPartitionPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the tree comes back unattached and root only provides layout
    // parameters.
    return ViewDataBinding.<FragmentPartitionPreviewBinding>inflateInternal(inflater, R.layout.fragment_partition_preview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPartitionPreviewBinding bind(@NonNull View view) {
    // Wraps an existing fragment_partition_preview tree rather than inflating a new one.
    return (FragmentPartitionPreviewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_partition_preview);
  }
}
