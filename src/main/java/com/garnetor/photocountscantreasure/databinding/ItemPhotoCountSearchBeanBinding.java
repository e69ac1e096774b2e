/*
 * Abstract binding for the item_photo_count_search_bean layout that declares a
 * PhotoCountSearchBean and a click listener as bindable fields, leaving both setters to a
 * subclass. All static factory overloads route to inflateInternal or bind with that layout id.
 * Those without a component argument use DataBindingUtil's default component, so binding behaves
 * the same whichever overload is chosen.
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
import com.garnetor.photocountscantreasure.data.bean.PhotoCountSearchBean;

public abstract class ItemPhotoCountSearchBeanBinding extends ViewDataBinding {
  @Deprecated
  @NonNull
  public static ItemPhotoCountSearchBeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and may be null. With it true, the
    // view is added to root.
    return ViewDataBinding.<ItemPhotoCountSearchBeanBinding>inflateInternal(inflater, R.layout.item_photo_count_search_bean, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhotoCountSearchBeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPhotoCountSearchBeanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view comes back detached and without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPhotoCountSearchBeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPhotoCountSearchBeanBinding>inflateInternal(inflater, R.layout.item_photo_count_search_bean, null, false, component);
  }

  public static ItemPhotoCountSearchBeanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPhotoCountSearchBeanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_photo_count_search_bean.
    return (ItemPhotoCountSearchBeanBinding)bind(component, view, R.layout.item_photo_count_search_bean);
  }

  @Bindable
  protected PhotoCountSearchBean mViewModel;

  @Bindable
  protected View.OnClickListener mOnItemClickListener;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve. The implementation
   * passes 0.
   */
  public ItemPhotoCountSearchBeanBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable PhotoCountSearchBean viewModel);

  @Nullable
  public PhotoCountSearchBean getViewModel() {
    return mViewModel;
  }

  public abstract void setOnItemClickListener(@Nullable View.OnClickListener onItemClickListener);

  @Nullable
  public View.OnClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }
}
