package cn.seldenix.open.count.activity

import android.view.View
import cn.seldenix.open.count.R
import com.welsalia.common.module.mine.httplog.HttpLogActivity
import com.garnetor.photocountscantreasure.module.home_page.extraction.CropImageFragment
import storage.AppDirs

class MainClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener{

    override fun onClick(v: View) {
        when(kind){
            // The activity's own action: the listener it set on that view.
            0 -> (target as PtMainBodyActivity).findViewById<View>(R.id.coverPaintAction).callOnClick()
            1 -> {
                val activity = target as HttpLogActivity
                // refresh runs after the logs are deleted, so the list shows them gone.
                AppDirs.httpLogDir.deleteRecursively()
                activity.refresh()
            }
            else -> {
                val fragment = (target as CropImageFragment)
                // selectionHelper may be null, in which case both calls are skipped.
                fragment.selectionHelper?.clearHighlight()
                fragment.selectionHelper?.dismissPopups()
            }
        }
    }
}
