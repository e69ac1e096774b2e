package cn.seldenix.open.count.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * View references for dialog_pt_loading.
 */
public abstract class DialogPtLoadingBinding extends ViewDataBinding {

    @NonNull
    public final ImageView loadingBgView;
    @NonNull
    public final ImageView loadingView;

    public DialogPtLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView loadingBgView, ImageView loadingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingBgView = loadingBgView;
        this.loadingView = loadingView;
    }

    @NonNull
    public static DialogPtLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogPtLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogPtLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DialogPtLoadingBinding)inflateInternal(inflater, cn.seldenix.open.count.R.layout.dialog_pt_loading, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static DialogPtLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DialogPtLoadingBinding)inflateInternal(inflater, cn.seldenix.open.count.R.layout.dialog_pt_loading, root, attachToRoot, bindingComponent);
    }

    public static DialogPtLoadingBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogPtLoadingBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (DialogPtLoadingBinding)bind(bindingComponent, view, cn.seldenix.open.count.R.layout.dialog_pt_loading);
    }
}
