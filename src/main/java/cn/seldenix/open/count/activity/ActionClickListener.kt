package cn.seldenix.open.count.activity

import android.app.Dialog
import android.view.View
import com.welsalia.base.arch.list.adapter.BaseAdapter
import com.welsalia.base.util.IntentStarter
import com.welsalia.huifualipay.PayHelper
import com.tools.module.nfc.AddNfcActivity
import com.tools.module.nfc.NfcListFragment

/**
 * kind picks the branch, and target must match that branch's cast, or the click throws
 * ClassCastException.
 */
class ActionClickListener(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener{

    override fun onClick(v: View) {
        when(kind){
            0 -> PtCountResultActivity.showDialogClick(target as PtCountResultActivity, v)
            1 -> PtMainBodyActivity.onQuickBoxClick(target as PtMainBodyActivity, v)
            2 -> (target as BaseAdapter<*, *>).getActionCallback()?.onAction()
            3 -> {
                (target as Dialog?)?.dismiss()
                PayHelper.pendingPayment = null
                PayHelper.payCallback?.invoke(false, "用户确定支付", "3")
                // Cleared after the single failure report, so a later click reports nothing.
                PayHelper.payCallback = null
            }
            else -> IntentStarter(target as NfcListFragment).startActivity(AddNfcActivity::class.java, null)
        }
    }
}
