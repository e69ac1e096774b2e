package cn.seldenix.open.count.activity

import android.view.View
import com.rainy.dialog.DialogFactory
import com.tools.module.measurement_management.distance.result.DistanceResultDialogs
import com.tools.module.measurement_management.distance.result.DistanceResultFragment

/**
 * Kind 0 needs a PtCountResultActivity; any other kind needs a DistanceResultFragment and shows
 * its dialog.
 */
class ResultClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener{

    override fun onClick(v: View) {
        when(kind){
            0 -> PtCountResultActivity.resetSeekbars(target as PtCountResultActivity, v)
            else -> {
                val fragment = target as DistanceResultFragment
                DialogFactory.create(DistanceResultDialogs.dialogConfig).show(fragment)
            }
        }
    }
}
