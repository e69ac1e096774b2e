/*
 * Abstract holder of the dialog_pt_loading views: two ImageViews, the background and the loading
 * image, set once by the implementation constructor in that order.
 */
package cn.seldenix.open.count.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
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
}
