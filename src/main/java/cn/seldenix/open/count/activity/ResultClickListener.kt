/*
 * Kind 0 replays the result activity's reset click. Any other kind shows the distance result
 * dialog config bound to target as a DistanceResultFragment. A target of the wrong type throws
 * ClassCastException at the cast.
 */
package cn.seldenix.open.count.activity

import android.view.View
import cn.seldenix.open.count.R
import com.rainy.dialog.bindDialog
import com.tools.module.measurement_management.distance.result.DistanceResultDialogs
import com.tools.module.measurement_management.distance.result.DistanceResultFragment

class ResultClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener{

    override fun onClick(v: View) {
        when(kind){
            // The activity's own action: the listener it set on its reset view.
            0 -> (target as PtCountResultActivity).findViewById<View>(R.id.reset).callOnClick()
            else -> {
                val fragment = target as DistanceResultFragment
                bindDialog(DistanceResultDialogs.dialogConfig).show(fragment)
            }
        }
    }
}
