/*
 * Dispatches a click on an activity by kind: 0 and 1 replay a flash or withdraw view's click, 2
 * retries the activity's view model, and any other kind finishes a web activity.
 */
package cn.seldenix.open.count.activity

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import cn.seldenix.open.count.R
import com.welsalia.base.arch.BaseVMActivity
import com.rainy.base.WebAct

class NavClickListener(@JvmField val activity: AppCompatActivity, @JvmField val kind: Int) : View.OnClickListener{

    override fun onClick(v: View) {
        when(kind){
            // Kinds 0 and 1 run the activity's own action: the listener it set on that view.
            0 -> (activity as PtCameraActivity).findViewById<View>(R.id.openFlashAction).callOnClick()
            1 -> (activity as PtCoverPaintActivity).findViewById<View>(R.id.withdrawAction).callOnClick()
            2 -> (activity as BaseVMActivity).getVM().retry()
            else -> (activity as WebAct).finish()
        }
    }
}
