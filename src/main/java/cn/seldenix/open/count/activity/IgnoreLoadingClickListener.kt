package cn.seldenix.open.count.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.garnetor.photocountscantreasure.module.home_page.extraction.CropImageFragment
import toast.ToastUtil

/**
 * Kind 2 (the only kind built): the text menu's copy button on a CropImageFragment. Puts the
 * selected text on the clipboard and closes the selection.
 */
class IgnoreLoadingClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        val fragment = target as CropImageFragment
        val helper = fragment.selectionHelper ?: return
        val clipboard = fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("copy", helper.selection.selectedText ?: ""))
        ToastUtil.show(fragment, "复制成功")
        helper.clearHighlight()
        helper.dismissPopups()
    }
}
