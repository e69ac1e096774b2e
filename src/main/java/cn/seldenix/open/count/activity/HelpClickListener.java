/*
 * Kind 0 replays a click on the result activity's dot size plus view, and any other kind closes
 * the help dialog passed as target.
 */
package cn.seldenix.open.count.activity;

import android.view.View;

import cn.seldenix.open.count.R;
import cn.seldenix.open.count.weight.PtCoverPenHelpDialog;

/**
 * 帮助对话框点击事件监听
 */
public final class HelpClickListener implements View.OnClickListener{
    public final int kind;
    public final Object target;

    public HelpClickListener(Object target, int kind) {
        this.kind=kind;
        this.target=target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind){
            case 0:{
                // The activity's own action: its dot size "+" listener (portrait layout only).
                View plus = ((PtCountResultActivity)target).findViewById(R.id.dot_size_plus);
                // findViewById returns null when the current layout has no such view, so the click
                // is skipped rather than throwing.
                if (plus!=null) plus.callOnClick();
            }break;
            // This branch has no null check, so the target must be a non-null
            // PtCoverPenHelpDialog.
            default:{
                ((PtCoverPenHelpDialog)target).dismiss();
            }break;
        }
    }
}
