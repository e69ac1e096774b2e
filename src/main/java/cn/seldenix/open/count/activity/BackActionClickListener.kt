package cn.seldenix.open.count.activity

import android.view.View
import com.garnetor.photocountscantreasure.module.home_page.extraction.CropImageFragment

/**
 * Kind 2 (the only kind built): the text menu's close button on a CropImageFragment. Drops the
 * highlight and closes the handles, the menu and the mask.
 */
class BackActionClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        val helper = (target as CropImageFragment).selectionHelper
        helper?.clearHighlight()
        helper?.dismissPopups()
    }
}
