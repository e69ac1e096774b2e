/*
 * Copies the rotation bar's progress into the watermark fragment's view model; touch start and
 * stop need nothing, so they are left empty.
 */
package com.garnetor.photocountscantreasure.module.home_page.watermark

import android.widget.SeekBar

/** The watermark's rotation (degrees) bar: its progress becomes viewModel.rotation. */
class RotatingSeekBarListener(private val fragment: WatermarkFragment) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Written on every change, whether from the user or set in code, since fromUser is not
        // checked.
        fragment.viewModel.rotation.value = progress
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
