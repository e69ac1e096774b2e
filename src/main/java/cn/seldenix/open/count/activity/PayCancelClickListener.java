/*
 * Kinds 0 and 1 replay a click on an activity view. Any other kind closes the payment dialog, then
 * reports a cancelled payment through the static state in PayHelper and clears that state, so a
 * later click finds no callback to call.
 */
package cn.seldenix.open.count.activity;

import android.app.Dialog;
import android.view.View;

import cn.seldenix.open.count.R;
import com.welsalia.huifualipay.PayHelper;

import kotlin.jvm.functions.Function3;

/**
 * 支付取消监听
 */
public final class PayCancelClickListener implements View.OnClickListener{
    public final int kind;
    public final Object target;

    public PayCancelClickListener(Object target, int kind) {
        this.kind=kind;
        this.target=target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind){
            case 0:{
                // The activity's own action: the listener it set on that view.
                ((PtCountResultActivity)target).findViewById(R.id.cameraAction).callOnClick();
            }break;
            case 1:{
                ((PtMainBodyActivity)target).findViewById(R.id.backAction).callOnClick();
            }break;
            default:{
                Dialog dialog = (Dialog) target;
                if (dialog!=null){
                    dialog.dismiss();
                }
                // The pending payment is cleared before the callback runs, so the callback already
                // sees no payment in progress.
                PayHelper.pendingPayment = null;
                // Reading the static field once into a local keeps the null check and the call on
                // the same object.
                Function3 callback = PayHelper.payCallback;
                if (callback!=null){
                    // The arguments are false for failure, a user-cancelled message and the code
                    // "3".
                    callback.invoke(false, "用户取消支付","3");
                }
                PayHelper.payCallback = null;
            }break;
        }
    }
}
