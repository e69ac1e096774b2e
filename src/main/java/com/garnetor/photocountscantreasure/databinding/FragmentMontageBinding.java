/*
 * Gives the montage screen typed access to its two stacked images inside a scroll view, the
 * template container and two bars. It also holds the page and view model, whose setters a subclass
 * implements. Views reach the final fields only through the constructor. inflate and bind pass
 * R.layout.fragment_montage and the default component to ViewDataBinding.
 */
package com.garnetor.photocountscantreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetor.photocountscantreasure.R;
import com.garnetor.photocountscantreasure.module.home_page.montage.MontageFragment;
import com.garnetor.photocountscantreasure.module.home_page.montage.MontageViewModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

/**
 * Binding of fragment_montage: the two stacked images (type1Ll in scrollView), the template
 * container (editPuzzleCont), the title bar (view2) and the mode bar (view3).
 */
public abstract class FragmentMontageBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout editPuzzleCont;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout type1Ll;

  @NonNull
  public final QMUIRoundLinearLayout view3;

  @NonNull
  public final LinearLayout view2;

  @Bindable
  protected MontageFragment mPage;

  @Bindable
  protected MontageViewModel mViewModel;

  /**
   * Argument order is fixed by the subclass that maps the views. view3, the round mode bar, comes
   * before view2, the title bar, and both must keep these positions.
   */
  protected FragmentMontageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout editPuzzleCont, ImageView image1, ImageView image2, NestedScrollView scrollView,
      LinearLayout type1Ll, QMUIRoundLinearLayout view3, LinearLayout view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editPuzzleCont = editPuzzleCont;
    this.image1 = image1;
    this.image2 = image2;
    this.scrollView = scrollView;
    this.type1Ll = type1Ll;
    this.view3 = view3;
    this.view2 = view2;
  }

  public abstract void setPage(@Nullable MontageFragment page);

  @Nullable
  public MontageFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable MontageViewModel viewModel);

  @Nullable
  public MontageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMontageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the tree comes back unattached and root only provides layout
    // parameters.
    return ViewDataBinding.<FragmentMontageBinding>inflateInternal(inflater, R.layout.fragment_montage, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMontageBinding bind(@NonNull View view) {
    // Wraps an existing fragment_montage tree rather than inflating a new one.
    return (FragmentMontageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_montage);
  }
}
