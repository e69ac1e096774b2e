/*
 * An icon drawn centred on the point held in x and y.
 */
package cn.seldenix.open.count.weight

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF

/**
 * 标注主体容器边框周边的图标
 */
internal class PtBoxEdge(
    private val image: Bitmap,
    val gravity: Gravity
) {

    val rect = RectF()

    var x = 0f
    var y = 0f

    fun draw(canvas: Canvas) {
        // rect is recomputed on each draw, so it follows the last drawn position; a 40px-wide icon
        // at x = 100 spans 80 to 120.
        rect.left = x - image.width / 2f
        rect.top = y - image.height / 2f
        rect.right = rect.left + image.width
        rect.bottom = rect.top + image.height
        canvas.drawBitmap(image, rect.left, rect.top, null)
    }

}
