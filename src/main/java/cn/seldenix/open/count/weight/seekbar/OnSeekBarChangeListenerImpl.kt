package cn.seldenix.open.count.weight.seekbar

import android.widget.SeekBar

/**
 * A SeekBar listener whose callbacks do nothing, so subclasses override only what they need.
 */
open class OnSeekBarChangeListenerImpl : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}
