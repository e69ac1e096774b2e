package cn.seldenix.open.count.activity

import android.view.View
import com.welsalia.base.arch.BaseVMFragment

/**
 * Kinds 0 and 1 need the named activities; every other kind casts target to BaseVMFragment.
 */
class FragmentClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener{

    override fun onClick(v: View) {
        when(kind){
            0 -> PtCameraActivity.onFlashOffClick(target as PtCameraActivity, v)
            1 -> PtCoverPaintActivity.onResetClick(target as PtCoverPaintActivity, v)
            else -> (target as BaseVMFragment).getVm().retry()
        }
    }
}
