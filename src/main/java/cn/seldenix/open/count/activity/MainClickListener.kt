package cn.seldenix.open.count.activity

import android.view.View
import com.welsalia.common.module.mine.httplog.HttpLogActivity
import com.garnetor.photocountscantreasure.module.home_page.extraction.CropImageFragment
import kotlin.io.FilesKt
import storage.AppDirs

class MainClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener{

    override fun onClick(v: View) {
        when(kind){
            0 -> PtMainBodyActivity.onCoverPaintClick(target as PtMainBodyActivity, v)
            1 -> {
                val activity = target as HttpLogActivity
                // refresh runs after the call on httpLogDir, so the list reflects its result.
                FilesKt.a(AppDirs.httpLogDir)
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
