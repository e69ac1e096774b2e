/*
 * Applies a tiled text watermark on click. It copies the fragment's text, color and size into the
 * shared WatermarkHelper and builds a WatermarkDrawable from it. That drawable becomes the
 * background of a full-size view laid over the image container, and then the dialog is dismissed.
 */
package com.garnetor.photocountscantreasure.module.home_page.watermark

import android.app.Dialog
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.garnetor.photocountscantreasure.R
import com.garnetor.photocountscantreasure.util.WatermarkHelper

/**
 * Kind 0 expects a WatermarkFragment and an optional Dialog; it is the only kind. Mismatched
 * arguments fail the casts.
 */
class WatermarkActionListener(val kind: Int, val first: Any?, val second: Any?) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val fragment = first as WatermarkFragment
                val dialog = second as Dialog?
                fragment.viewModel.tiled.value = true
                val activity = fragment.requireActivity()
                // Creates the shared helper on first use; later taps reuse it and overwrite its
                // fields.
                if (WatermarkHelper.instance == null) {
                    synchronized(WatermarkHelper::class.java) {
                        WatermarkHelper.instance = WatermarkHelper()
                    }
                }
                WatermarkHelper.activity = activity
                WatermarkHelper.instance.text = fragment.viewModel.watermarkText.value
                // Color.parseColor throws IllegalArgumentException when the stored color string
                // can't be parsed, and the !! on textSize requires a non-null value.
                WatermarkHelper.instance.textColor = Color.parseColor(fragment.viewModel.selectedColor.value)
                WatermarkHelper.instance.textSize = fragment.viewModel.textSize.value!!.toInt()
                val helper = WatermarkHelper.instance
                val drawable = WatermarkHelper.WatermarkDrawable()
                drawable.text = helper.text
                drawable.textColor = helper.textColor
                drawable.textSize = helper.textSize
                // Rotation is not read from the view model here, so the drawable gets whatever
                // rotation the helper already holds.
                drawable.rotation = helper.rotation
                // The overlay goes into the activity's imgContent view group and fills it through
                // MATCH_PARENT params.
                val drawParent = WatermarkHelper.activity.findViewById<ViewGroup>(R.id.imgContent)
                val drawView = FrameLayout(WatermarkHelper.activity).apply {
                    layoutParams =
                        FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                    background = drawable
                }
                // The new overlay replaces the one of an earlier tap.
                drawParent.removeAllViews()
                drawParent.addView(drawView)
                dialog?.dismiss()
            }
        }
    }
}
