package clickbinding

import android.graphics.Outline
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.TextView
import util.DensityUtils

/** Binding adapters for clicks and a view's look. */
object ViewClickBinder {
    @JvmStatic
    fun setClickListener(view: View, listener: View.OnClickListener?) {
        view.setOnClickListener(listener)
    }

    /** Text size in sp. */
    @JvmStatic
    fun setTextSize(view: TextView, size: Float) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    /** Clips the view to rounded corners of radius dp. */
    @JvmStatic
    fun setRadius(view: View, radius: Float) {
        val px = DensityUtils.dp2px(view.context, radius.toInt()).toFloat()
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) = outline.setRoundRect(0, 0, v.width, v.height, px)
        }
        view.clipToOutline = true
    }
}
