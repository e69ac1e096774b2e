/*
 * On a long press of the crop page's text, selects all of it and shows the selection UI of the
 * fragment's TextSelectionController: a mask popup, two handles and a menu. Popups and handles are
 * created on first use and reused afterwards. Earlier popups and highlights are cleared before
 * each new selection is drawn.
 */
package com.garnetor.photocountscantreasure.module.home_page.extraction

import android.text.Spannable
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.garnetor.photocountscantreasure.util.text.SelectFrameLayoutException
import textselect.MenuPopupRunnable

class SelectOnLongClickListener(
    private val fragment: CropImageFragment
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        // Before OCR succeeds there is no controller. The press is still consumed, so no other
        // long-press handling runs.
        if (fragment.selectionHelper == null) {
            return true
        }
        val tv = fragment.selectTextView!!

        // Non-zero padding on any side throws instead of selecting.
        if (tv.paddingLeft > 0 || tv.paddingRight > 0 || tv.paddingTop > 0 || tv.paddingBottom > 0 || tv.paddingStart > 0 || tv.paddingEnd > 0) {
            throw SelectFrameLayoutException("不可给TextView设置padding")
        }

        // The context and text view are refreshed on every press, before any popup is built from
        // that context.
        fragment.selectionHelper!!.context = tv.context
        fragment.selectionHelper!!.textView = tv

        // Setting the text again as SPANNABLE makes the Spannable check below succeed, so the
        // highlight can be applied as spans on the text.
        tv.setText(tv.text, TextView.BufferType.SPANNABLE)

        if (fragment.selectionHelper!!.menuPopup == null) {
            fragment.selectionHelper!!.menuPopup = fragment.selectionHelper!!.MenuPopup(fragment.selectionHelper!!.context)
        }

        if (fragment.selectionHelper!!.maskPopup == null) {
            fragment.selectionHelper!!.maskPopup = fragment.selectionHelper!!.OutsideTouchPopup(fragment.selectionHelper!!.context)
        }

        fragment.selectionHelper!!.dismissPopups()
        fragment.selectionHelper!!.clearHighlight()

        if (fragment.selectionHelper!!.startHandle == null) {
            fragment.selectionHelper!!.startHandle = fragment.selectionHelper!!.SelectionHandle(true)
        }
        if (fragment.selectionHelper!!.endHandle == null) {
            fragment.selectionHelper!!.endHandle = fragment.selectionHelper!!.SelectionHandle(false)
        }

        // The selection covers the whole text, from 0 to its length; for example, 12 characters
        // select 0 to 12.
        val index = tv.length()

        if (tv.text is Spannable) {
            fragment.selectionHelper!!.spannable = tv.text as Spannable
        }


        // Empty text shows no selection UI, but the press is still consumed.
        if (fragment.selectionHelper!!.spannable != null && tv.text.length > 0) {

            fragment.selectionHelper!!.updateSelection(0, index)

            fragment.selectionHelper!!.maskPopup!!.popup.showAtLocation(
                tv, Gravity.NO_GRAVITY, 0, 0
            )
            fragment.selectionHelper!!.showHandlePopup(fragment.selectionHelper!!.startHandle!!)
            fragment.selectionHelper!!.showHandlePopup(fragment.selectionHelper!!.endHandle!!)

            fragment.selectionHelper!!.menuPopup!!.showAboveSelection()
            // Posted so the runnable runs on a later turn of the main looper, after the popups
            // shown above.
            tv.post(MenuPopupRunnable(fragment.selectionHelper!!.menuPopup!!))
        }
        return true
    }
}
