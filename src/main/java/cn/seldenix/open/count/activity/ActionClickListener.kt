/*
 * One click listener dispatches on kind and casts target to the type that kind expects, so a
 * mismatched target throws ClassCastException. Kinds 0 and 1 replay an activity's own view click,
 * and 2 runs an adapter's action callback. Kind 3 dismisses a payment dialog and reports failure,
 * and any other kind opens the NFC add page from a fragment.
 */
package cn.seldenix.open.count.activity

import android.app.Dialog
import android.view.View
import cn.seldenix.open.count.R
import com.welsalia.base.arch.list.adapter.BaseAdapter
import com.welsalia.base.util.PageStarter
import com.welsalia.huifualipay.PayHelper
import com.tools.module.nfc.AddNfcActivity
import com.tools.module.nfc.NfcListFragment

class ActionClickListener(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener{

    override fun onClick(v: View) {
        when(kind){
            // Kinds 0 and 1 run the activity's own action: the listener it set on that view.
            0 -> (target as PtCountResultActivity).findViewById<View>(R.id.editStyleAction)?.callOnClick()
            1 -> (target as PtMainBodyActivity).findViewById<View>(R.id.quickBox).callOnClick()
            2 -> (target as BaseAdapter<*, *>).getActionCallback()?.onAction()
            3 -> {
                (target as Dialog?)?.dismiss()
                PayHelper.pendingPayment = null
                PayHelper.payCallback?.invoke(false, "用户确定支付", "3")
                // The callback is invoked before it is cleared, so it fires once, and later clicks
                // find it null.
                PayHelper.payCallback = null
            }
            else -> PageStarter(target as NfcListFragment).startActivity(AddNfcActivity::class.java, null)
        }
    }
}
