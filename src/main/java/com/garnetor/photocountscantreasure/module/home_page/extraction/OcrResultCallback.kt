/*
 * Handles an OCR result for the crop page. When the result succeeds with non-empty text, it stores
 * the text in the view model and inflates a selection layout. From that layout it creates the
 * fragment's TextSelectionController and wires the layout's three buttons. Finally it shows the
 * text in the page's text view and attaches long-press, touch and click listeners. In every other
 * case it shows a toast asking the user to retry.
 */
package com.garnetor.photocountscantreasure.module.home_page.extraction

import android.view.LayoutInflater
import android.widget.TextView
import cn.seldenix.open.count.activity.BackActionClickListener
import cn.seldenix.open.count.activity.IgnoreLoadingClickListener
import cn.seldenix.open.count.activity.MainClickListener
import cn.seldenix.open.count.activity.QuickBoxClickListener
import com.welsalia.ocr.OcrResult
import com.garnetor.photocountscantreasure.R
import logging.AppLog
import app.textselect.TextSelectionController
import toast.ToastUtil

class OcrResultCallback(
    private val fragment: CropImageFragment
): (OcrResult) -> Unit {
    override fun invoke(ocrResult: OcrResult) {
        // Empty text counts as a failure, so no selection controller is created when there is
        // nothing to select.
        if (ocrResult.isSuccess && ocrResult.ocrText.isNotEmpty()) {
            val ocrText = ocrResult.ocrText
            AppLog.e("提取到的文本==" + ocrText)
            // Setting value directly requires the main thread, as LiveData defines.
            fragment.viewModel.ocrTextLiveData.value = ocrText

            // Inflated without a parent. The controller and the button listeners hold on to it.
            val view = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.app_layout_select_text, null)
            fragment.selectionHelper = TextSelectionController(view)
            val btnIgnoreLoading = view.findViewById<TextView>(R.id.btn_ignore_loading)
            btnIgnoreLoading.setOnClickListener(IgnoreLoadingClickListener(fragment, 2))
            view.findViewById<TextView>(R.id.btn_quick_box).setOnClickListener(QuickBoxClickListener(fragment, 2))
            view.findViewById<TextView>(R.id.btn_back_to).setOnClickListener(BackActionClickListener(fragment, 2))

            fragment.selectTextView?.let {
                // Reads back the value set just above, so the view shows the same text the view
                // model stores.
                it.text = fragment.viewModel.ocrTextLiveData.value
            }

            // The long-press listener depends on selectionHelper, which is assigned above. That is
            // why these listeners are attached only after the controller exists.
            fragment.selectTextView?.setOnLongClickListener(SelectOnLongClickListener(fragment))
            fragment.selectTextView?.setOnTouchListener(CropImageTouchListener(fragment))
            fragment.selectTextView?.setOnClickListener(MainClickListener(fragment, 2))

        } else ToastUtil.show("识别失败，请稍重新识别")
    }
}
