/*
 * Dispatches a click by kind: 0 and 1 replay a view click on a camera or paint activity, 2 cancels
 * a dialog, and any other kind shows the angle dialog config on a fragment. Target must be the
 * type its kind casts to.
 */
package cn.seldenix.open.count.activity

import android.app.Dialog
import android.view.View
import cn.seldenix.open.count.R
import com.rainy.dialog.bindDialog
import com.tools.module.angle.AngleDialogs
import com.tools.module.angle.AngleMeasureFragment

class DialogClickListener(@JvmField val target: View.OnCreateContextMenuListener?, @JvmField val kind: Int) : View.OnClickListener{

    override fun onClick(v: View) {
        when(kind){
            // Kinds 0 and 1 run the activity's own action: the listener it set on that view.
            0 -> (target as PtCameraActivity).findViewById<View>(R.id.backAction).callOnClick()
            1 -> (target as PtCoverPaintActivity).findViewById<View>(R.id.revokeAction).callOnClick()
            2 -> (target as Dialog?)?.cancel()
            else -> {
                val fragment = target as AngleMeasureFragment
                bindDialog(AngleDialogs.dialogConfig).show(fragment)
            }
        }
    }
}
