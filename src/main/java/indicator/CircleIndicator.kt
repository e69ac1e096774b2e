/*
 * Sizes itself from the page count, dot radius, gap and margin, and redraws when the banner
 * reports the count or a page change. onMeasure and onDraw use the same geometry, so a dot's
 * centre along the row is margin + radius + i × (diameter + gap).
 */
package indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import com.to.aboomy.pager2banner.Banner
import kotlin.math.roundToInt

/**
 * A banner's page indicator: one dot a page, the current one white and the others grey, in a row
 * (orientation 0) or a column (1), with margins (dp) around the dots.
 */
class CircleIndicator(context: Context) : View(context), Banner.Indicator {

    private val density = resources.displayMetrics.density
    private val radius = 3 * density
    private val space = 6 * density
    private var orientation = 0
    private var margin = 0
    private var count = 0
    private var current = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setOrientation(orientation: Int) {
        this.orientation = orientation
        requestLayout()
    }

    /** The dots' place in the banner, as Gravity flags (0 = the banner's default place). */
    fun setGravity(gravity: Int) {
        (layoutParams as? android.widget.FrameLayout.LayoutParams)?.let { if (gravity != 0) it.gravity = gravity }
        requestLayout()
    }

    fun setMargins(margin: Float) {
        this.margin = (margin * density).roundToInt()
        requestLayout()
    }

    override fun getView(): View = this

    /**
     * A new count changes the size, so both a layout and a redraw are requested; onPageSelected
     * only redraws.
     */
    override fun initIndicatorCount(pagerCount: Int, currentPosition: Int) {
        count = pagerCount
        current = currentPosition
        requestLayout()
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        current = position
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example: 3 pages at density 2 give radius 6 and gap 12, so 3×12 + 2×12 = 60 px plus
        // twice the margin; zero pages give only the margins.
        val along = (count * 2 * radius + (count - 1).coerceAtLeast(0) * space).roundToInt() + 2 * margin
        val across = (2 * radius).roundToInt() + 2 * margin
        if (orientation == 0) setMeasuredDimension(along, across) else setMeasuredDimension(across, along)
    }

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until count) {
            paint.color = if (i == current) Color.WHITE else 0xFF9E9E9E.toInt()
            val along = margin + radius + i * (2 * radius + space)
            val across = margin + radius
            if (orientation == 0) canvas.drawCircle(along, across, radius, paint) else canvas.drawCircle(across, along, radius, paint)
        }
    }
}
