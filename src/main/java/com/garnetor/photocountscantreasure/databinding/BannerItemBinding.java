package com.garnetor.photocountscantreasure.databinding;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetor.photocountscantreasure.R;

/**
 * Binding of banner_item: one page of a banner, a bitmap (viewModel) in img.
 */
public abstract class BannerItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @Bindable
  protected Bitmap mViewModel;

  @Bindable
  protected View.OnClickListener mOnItemClickListener;

  protected BannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
  }

  public abstract void setViewModel(@Nullable Bitmap viewModel);

  @Nullable
  public Bitmap getViewModel() {
    return mViewModel;
  }

  public abstract void setOnItemClickListener(@Nullable View.OnClickListener onItemClickListener);

  @Nullable
  public View.OnClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  @NonNull
  public static BannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<BannerItemBinding>inflateInternal(inflater, R.layout.banner_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static BannerItemBinding bind(@NonNull View view) {
    return (BannerItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.banner_item);
  }
}
