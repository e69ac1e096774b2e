/*
 * A frame layout that takes the size its parent offers but lays its children out in an area whose
 * height is four thirds of its width.
 */
package cn.seldenix.open.count.weight

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class CameraLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val defaultWidth = getDefaultSize(0, widthMeasureSpec)
        val defaultHeight = getDefaultSize(0, heightMeasureSpec)

        setMeasuredDimension(defaultWidth, defaultHeight)
        // Children get a 3:4 (width:height) area based on the measured width
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(measuredWidth / 3 * 4, MeasureSpec.EXACTLY)
        )
    }

}
