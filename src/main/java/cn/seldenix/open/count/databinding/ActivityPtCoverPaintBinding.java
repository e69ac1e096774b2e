/*
 * Holds direct references to the views of the cover-paint layout and offers static ways to inflate
 * or bind that layout. Each inflate overload without a component fills in the default component
 * and calls the matching overload that takes one. Those overloads inflate the
 * activity_pt_cover_paint layout and cast the result. bind works the same way on an existing view.
 * The views themselves are passed in by the concrete subclasses' constructors.
 */
package cn.seldenix.open.count.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPtCoverPaintBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton closeAction;
    @NonNull
    public final ImageButton completedAction;
    @NonNull
    public final cn.seldenix.open.count.weight.PtCoverPaintView coverPaintView;
    @NonNull
    public final LinearLayout drawAction;
    @NonNull
    public final ImageView drawActionIcon;
    @NonNull
    public final TextView drawActionText;
    @NonNull
    public final ImageButton helpAction;
    @NonNull
    public final ImageButton resetAction;
    @NonNull
    public final ImageButton revokeAction;
    @NonNull
    public final View seekbar;
    /**
     * Nullable because only the landscape subclass supplies a FrameLayout. The default subclass
     * passes null, so check it before use.
     */
    @Nullable
    public final FrameLayout seekbarLayout;
    @NonNull
    public final LinearLayout wipeAction;
    @NonNull
    public final ImageView wipeActionIcon;
    @NonNull
    public final TextView wipeActionText;
    @NonNull
    public final ImageButton withdrawAction;

    /**
     * Stores each view exactly as given. Subclasses pass them in parameter order after casting
     * their bindings slots, and any mismatch in that order would put the wrong view in a field.
     */
    public ActivityPtCoverPaintBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton closeAction, ImageButton completedAction, cn.seldenix.open.count.weight.PtCoverPaintView coverPaintView
        , LinearLayout drawAction, ImageView drawActionIcon, TextView drawActionText, ImageButton helpAction
        , ImageButton resetAction, ImageButton revokeAction, View seekbar, FrameLayout seekbarLayout
        , LinearLayout wipeAction, ImageView wipeActionIcon, TextView wipeActionText
        , ImageButton withdrawAction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeAction = closeAction;
        this.completedAction = completedAction;
        this.coverPaintView = coverPaintView;
        this.drawAction = drawAction;
        this.drawActionIcon = drawActionIcon;
        this.drawActionText = drawActionText;
        this.helpAction = helpAction;
        this.resetAction = resetAction;
        this.revokeAction = revokeAction;
        this.seekbar = seekbar;
        this.seekbarLayout = seekbarLayout;
        this.wipeAction = wipeAction;
        this.wipeActionIcon = wipeActionIcon;
        this.wipeActionText = wipeActionText;
        this.withdrawAction = withdrawAction;
    }

    @NonNull
    public static ActivityPtCoverPaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and goes through the four-argument overload, which does the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPtCoverPaintBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with no parent and without
        // attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPtCoverPaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and attachToRoot false, so the returned root is not added to any
        // view group.
        return (ActivityPtCoverPaintBinding)inflateInternal(inflater, cn.seldenix.open.count.R.layout.activity_pt_cover_paint, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActivityPtCoverPaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates activity_pt_cover_paint and returns its binding. The cast
        // relies on that layout's binding extending this class.
        return (ActivityPtCoverPaintBinding)inflateInternal(inflater, cn.seldenix.open.count.R.layout.activity_pt_cover_paint, root, attachToRoot, bindingComponent);
    }

    public static ActivityPtCoverPaintBinding bind(@NonNull android.view.View view) {
        // Reuses the two-argument bind with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPtCoverPaintBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Looks up or creates the binding for an already inflated view of activity_pt_cover_paint.
        return (ActivityPtCoverPaintBinding)bind(bindingComponent, view, cn.seldenix.open.count.R.layout.activity_pt_cover_paint);
    }
}
