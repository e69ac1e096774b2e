/*
 * Routes a click by kind just as the dismissing dialog listener in this package does: kind 0
 * replays takePicture, kind 1 replays helpAction, and any other kind cancels the dialog given as
 * target.
 */
package cn.seldenix.open.count.activity;

import android.app.Dialog;
import android.view.View;

import cn.seldenix.open.count.R;

/**
 * 取消对话框点击监听
 */
public final class CancelDialogClickListener implements View.OnClickListener{
    public final int kind;
    public final Object target;

    public CancelDialogClickListener(Object target, int kind) {
        this.kind=kind;
        this.target=target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind){
            case 0:{
                // The activity's own action: the listener it set on that view.
                ((PtCameraActivity)target).findViewById(R.id.takePicture).callOnClick();
            }break;
            case 1:{
                ((PtCoverPaintActivity)target).findViewById(R.id.helpAction).callOnClick();
            }break;
            default:{
                Dialog dialog = (Dialog) target;
                if (dialog!=null){
                    // cancel runs any OnCancelListener set on the dialog before it dismisses, so
                    // the owner can tell a cancel apart from a plain dismiss.
                    dialog.cancel();
                }
            }break;
        }
    }
}
