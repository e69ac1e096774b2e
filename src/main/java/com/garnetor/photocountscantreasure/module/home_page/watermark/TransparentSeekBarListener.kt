/*
 * Copies the transparency bar's progress into the watermark fragment's view model; only progress
 * changes matter.
 */
package com.garnetor.photocountscantreasure.module.home_page.watermark

import android.widget.SeekBar

/** The watermark's transparency bar: its progress becomes viewModel.alpha. */
class TransparentSeekBarListener(private val fragment: WatermarkFragment) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // The progress is stored as it is, with no scaling; fromUser is not checked.
        fragment.viewModel.alpha.value = progress
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
