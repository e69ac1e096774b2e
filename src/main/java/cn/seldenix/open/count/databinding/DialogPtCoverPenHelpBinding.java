/*
 * Abstract holder of the dialog_pt_cover_pen_help views, a dismiss TextView and a VideoView. The
 * implementation constructor fills them in that argument order.
 */
package cn.seldenix.open.count.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * View references for dialog_pt_cover_pen_help.
 */
public abstract class DialogPtCoverPenHelpBinding extends ViewDataBinding {

    @NonNull
    public final TextView dismissAction;
    @NonNull
    public final VideoView videoView;

    public DialogPtCoverPenHelpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView dismissAction, VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dismissAction = dismissAction;
        this.videoView = videoView;
    }

    @NonNull
    public static DialogPtCoverPenHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout, and DataBindingUtil's mapper builds the concrete
        // binding for it. The cast relies on that mapper returning this class's implementation for
        // this layout id.
        return (DialogPtCoverPenHelpBinding)inflateInternal(inflater, cn.seldenix.open.count.R.layout.dialog_pt_cover_pen_help, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
