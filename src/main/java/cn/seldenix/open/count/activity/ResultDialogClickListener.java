/*
 * Kind 0 replays a click on the result activity's dot alpha plus view when the layout has one, and
 * any other kind cancels the dialog given as target.
 */
package cn.seldenix.open.count.activity;

import android.app.Dialog;
import android.view.View;

import cn.seldenix.open.count.R;

/**
 * 结算对话框点击事件监听
 */
public final class ResultDialogClickListener implements View.OnClickListener{
    public final int kind;
    public final Object target;

    public ResultDialogClickListener(Object target, int kind) {
        this.kind=kind;
        this.target=target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind){
            case 0:{
                // The activity's own action: its dot alpha "+" listener (portrait layout only).
                View plus = ((PtCountResultActivity)target).findViewById(R.id.dot_alpha_plus);
                if (plus!=null) plus.callOnClick();
            }break;
            default:{
                // A target that is not a Dialog throws ClassCastException here; only null is
                // caught by the check below.
                Dialog dialog = (Dialog) target;
                if (dialog!=null){
                    dialog.cancel();
                }
            }break;
        }
    }
}
