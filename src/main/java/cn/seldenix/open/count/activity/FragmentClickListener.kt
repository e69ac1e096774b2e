package cn.seldenix.open.count.activity

import android.view.View
import cn.seldenix.open.count.R
import com.welsalia.base.arch.BaseVMFragment

/**
 * Kinds 0 and 1 need the named activities; every other kind casts target to BaseVMFragment.
 */
class FragmentClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener{

    override fun onClick(v: View) {
        when(kind){
            // Kinds 0 and 1 run the activity's own action: the listener it set on that view.
            0 -> (target as PtCameraActivity).findViewById<View>(R.id.closeFlashAction).callOnClick()
            1 -> (target as PtCoverPaintActivity).findViewById<View>(R.id.resetAction).callOnClick()
            else -> (target as BaseVMFragment).getVm().retry()
        }
    }
}
