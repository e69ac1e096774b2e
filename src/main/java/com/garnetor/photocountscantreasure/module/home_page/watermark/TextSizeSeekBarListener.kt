/*
 * Copies the text size bar's progress into the watermark fragment's view model; only progress
 * changes matter.
 */
package com.garnetor.photocountscantreasure.module.home_page.watermark

import android.widget.SeekBar

/** The watermark's text size bar: its progress becomes viewModel.textSize. */
class TextSizeSeekBarListener(private val fragment: WatermarkFragment) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Written on every change, whether from the user or set in code, since fromUser is not
        // checked.
        fragment.viewModel.textSize.value = progress
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
