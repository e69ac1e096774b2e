package cn.seldenix.open.count.activity

import android.view.View
import com.garnetor.photocountscantreasure.module.home_page.extraction.CropImageFragment
import textselect.MenuPopupRunnable

/**
 * Kind 2 (the only kind built): the text menu's select-all button on a CropImageFragment. Selects
 * the whole text and moves the handles and the menu to it.
 */
class QuickBoxClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        val helper = (target as CropImageFragment).selectionHelper ?: return
        helper.updateSelection(0, helper.textView.length())
        helper.startHandle?.updatePopupPosition()
        helper.endHandle?.updatePopupPosition()
        MenuPopupRunnable(helper.menuPopup).run()
    }
}
