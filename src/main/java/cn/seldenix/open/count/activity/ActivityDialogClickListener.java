/*
 * Routes a click to one of three actions chosen by kind at construction: kinds 0 and 1 replay a
 * click on a view of an activity, and every other kind dismisses a dialog. The target must match
 * the cast for its kind, or onClick throws ClassCastException.
 */
package cn.seldenix.open.count.activity;

import android.app.Dialog;
import android.view.View;

import cn.seldenix.open.count.R;

/**
 *  对话框点击监听
 */
public final class ActivityDialogClickListener implements View.OnClickListener{
    public final int kind;
    public final Object target;

    public ActivityDialogClickListener(Object target, int kind) {
        this.kind=kind;
        this.target=target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind){
            case 0:{
                // The activity's own action: the listener it set on that view.
                ((PtCameraActivity)target).findViewById(R.id.imagePickerAction).callOnClick();
            }break;
            case 1:{
                ((PtCoverPaintActivity)target).findViewById(R.id.closeAction).callOnClick();
            }break;
            default:{
                Dialog dialog = (Dialog) target;
                // The cast comes before this check, so a target that is not a Dialog throws and
                // only null is skipped.
                if (dialog!=null){
                    dialog.dismiss();
                }
            }break;
        }
    }
}
