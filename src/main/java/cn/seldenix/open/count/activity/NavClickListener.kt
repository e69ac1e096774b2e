package cn.seldenix.open.count.activity

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.welsalia.base.arch.BaseVMActivity
import com.rainy.base.WebAct

/**
 * kind picks the branch; any kind other than 0, 1 or 2 assumes activity is a WebAct and finishes
 * it.
 */
class NavClickListener(@JvmField val activity: AppCompatActivity, @JvmField val kind: Int) : View.OnClickListener{

    override fun onClick(v: View) {
        when(kind){
            0 -> PtCameraActivity.onFlashOnClick(activity as PtCameraActivity, v)
            1 -> PtCoverPaintActivity.onWithdrawClick(activity as PtCoverPaintActivity, v)
            2 -> (activity as BaseVMActivity).getVm().retry()
            else -> (activity as WebAct).finish()
        }
    }
}
