package com.garnetor.photocountscantreasure.module.home_page.watermark

import android.app.Dialog
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.garnetor.photocountscantreasure.R
import com.garnetor.photocountscantreasure.util.WatermarkHelper
import com.youth.banner.adapter.BannerAdapter

/**
 * Kind 0 expects a WatermarkFragment and an optional Dialog. Any other kind forwards to
 * BannerAdapter.a with an adapter and a view holder. Mismatched arguments fail the casts.
 */
class WatermarkActionListener(val kind: Int, val first: Any?, val second: Any?) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val fragment = first as WatermarkFragment
                val dialog = second as Dialog?
                fragment.viewModel.tiled.value = true
                val activity = fragment.requireActivity()
                // Creates the shared helper on first use.
                if (WatermarkHelper.instance == null) {
                    synchronized(WatermarkHelper::class.java) {
                        WatermarkHelper.instance = WatermarkHelper()
                    }
                }
                // Must be set before the findViewById and FrameLayout calls below, which read it.
                WatermarkHelper.activity = activity
                WatermarkHelper.instance.text = fragment.viewModel.watermarkText.value
                // Throws IllegalArgumentException if the stored color string cannot be parsed.
                WatermarkHelper.instance.textColor = Color.parseColor(fragment.viewModel.paintColor.value)
                WatermarkHelper.instance.textSize = fragment.viewModel.textSize.value!!.toInt()
                val helper = WatermarkHelper.instance
                // The drawable copies the helper's values. Rotation is whatever the helper already
                // holds, since only text, color and size are set above.
                val drawable = WatermarkHelper.WatermarkDrawable()
                drawable.text = helper.text
                drawable.textColor = helper.textColor
                drawable.textSize = helper.textSize
                drawable.rotation = helper.rotation
                val drawParent = WatermarkHelper.activity.findViewById<ViewGroup>(R.id.imgContent)
                val drawView = FrameLayout(WatermarkHelper.activity).apply {
                    layoutParams =
                        FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                    background = drawable
                }
                // Every tap adds another full-size overlay to imgContent. Earlier overlays are not
                // removed.
                drawParent.addView(drawView)
                dialog?.dismiss()
            }
            else -> BannerAdapter.a(
                first as BannerAdapter<*, *>,
                second as RecyclerView.ViewHolder,
                v
            )
        }
    }
}
