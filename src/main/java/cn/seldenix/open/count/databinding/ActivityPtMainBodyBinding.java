/*
 * Holds references to the views of the main-body layout, including the PtMainBodyBox, the loading
 * views and the action views. It offers static inflate and bind entry points for that layout.
 * Overloads without a component add the default component and hand off to the overloads that take
 * one. Those overloads inflate or bind activity_pt_main_body and cast the result to this type. The
 * views are supplied through the constructor by a concrete subclass.
 */
package cn.seldenix.open.count.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.seldenix.open.count.weight.PtMainBodyBox;

public abstract class ActivityPtMainBodyBinding extends ViewDataBinding {

    /**
     * Every field is marked NonNull, so each subclass must pass a real view for every parameter.
     */
    @NonNull
    public final View backAction;
    @NonNull
    public final LinearLayoutCompat boxLayout;
    @NonNull
    public final TextView coverPaintAction;
    @NonNull
    public final ImageView distinguishAction;
    @NonNull
    public final TextView ignoreLoading;
    @NonNull
    public final ProgressBar loadingProgress;
    @NonNull
    public final TextView loadingText;
    @NonNull
    public final PtMainBodyBox mainBodyBox;
    @NonNull
    public final TextView quickBox;
    @NonNull
    public final View retakeAction;

    /**
     * Assigns the views in parameter order. A subclass that passes them in a different order would
     * put the wrong views in the fields.
     */
    public ActivityPtMainBodyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View backAction, LinearLayoutCompat boxLayout, TextView coverPaintAction, ImageView distinguishAction
        , TextView ignoreLoading, ProgressBar loadingProgress, TextView loadingText, PtMainBodyBox mainBodyBox
        , TextView quickBox, View retakeAction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backAction = backAction;
        this.boxLayout = boxLayout;
        this.coverPaintAction = coverPaintAction;
        this.distinguishAction = distinguishAction;
        this.ignoreLoading = ignoreLoading;
        this.loadingProgress = loadingProgress;
        this.loadingText = loadingText;
        this.mainBodyBox = mainBodyBox;
        this.quickBox = quickBox;
        this.retakeAction = retakeAction;
    }

    @NonNull
    public static ActivityPtMainBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and lets the four-argument overload inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPtMainBodyBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPtMainBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the root stays unattached.
        return (ActivityPtMainBodyBinding)inflateInternal(inflater, cn.seldenix.open.count.R.layout.activity_pt_main_body, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActivityPtMainBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if the binding for activity_pt_main_body extends this class.
        return (ActivityPtMainBodyBinding)inflateInternal(inflater, cn.seldenix.open.count.R.layout.activity_pt_main_body, root, attachToRoot, bindingComponent);
    }

    public static ActivityPtMainBodyBinding bind(@NonNull android.view.View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPtMainBodyBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds an already inflated activity_pt_main_body view instead of inflating a new one.
        return (ActivityPtMainBodyBinding)bind(bindingComponent, view, cn.seldenix.open.count.R.layout.activity_pt_main_body);
    }
}
