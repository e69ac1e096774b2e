package cn.seldenix.open.count.activity

import android.app.Dialog
import android.view.View
import com.rainy.dialog.DialogFactory
import com.tools.module.angle.AngleDialogs
import com.tools.module.angle.AngleMeasureFragment

/**
 * target is typed as OnCreateContextMenuListener so activities, dialogs and fragments all fit;
 * kind picks the branch and its cast.
 */
class DialogClickListener(@JvmField val target: View.OnCreateContextMenuListener?, @JvmField val kind: Int) : View.OnClickListener{

    override fun onClick(v: View) {
        when(kind){
            0 -> PtCameraActivity.onBackClick(target as PtCameraActivity, v)
            1 -> PtCoverPaintActivity.onRevokeClick(target as PtCoverPaintActivity, v)
            2 -> (target as Dialog?)?.cancel()
            else -> {
                val fragment = target as AngleMeasureFragment
                DialogFactory.create(AngleDialogs.dialogConfig).show(fragment)
            }
        }
    }
}
