package com.garnetor.photocountscantreasure.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.garnetor.photocountscantreasure.data.bean.ImageBean
import com.garnetor.photocountscantreasure.data.bean.montage.ImageItem
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * A montage template: viewWidth x viewHeight pixels, image i of imageList drawn into slot i
 * (the polygon of an ImageItem, in dp), scaled to cover the slot and cut to its outline.
 */
class PuzzleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var viewWidth = 0
    var viewHeight = 0
    var imageList = ArrayList<ImageBean>()
    var imageCount = 0

    private val slots = ArrayList<Path>()
    private val bitmaps = ArrayList<Bitmap?>()

    fun dp2px(dp: Float): Int = (dp * resources.displayMetrics.density).roundToInt()

    /** Lays the images of imageList into the slots of items. */
    fun setPathCoordinate(items: ArrayList<ImageItem>) {
        slots.clear()
        items.forEach { item ->
            slots.add(Path().apply {
                item.coordinates.forEachIndexed { i, point ->
                    if (i == 0) moveTo(dp2px(point.x).toFloat(), dp2px(point.y).toFloat())
                    else lineTo(dp2px(point.x).toFloat(), dp2px(point.y).toFloat())
                }
                close()
            })
        }
        bitmaps.clear()
        imageList.take(slots.size).forEach { bitmaps.add(decode(it.path)) }
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (viewWidth > 0 && viewHeight > 0) setMeasuredDimension(viewWidth, viewHeight)
        else super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onDraw(canvas: Canvas) {
        val bounds = RectF()
        slots.forEachIndexed { i, slot ->
            val bitmap = bitmaps.getOrNull(i) ?: return@forEachIndexed
            slot.computeBounds(bounds, true)
            // Cover the slot: scale to the larger ratio and centre, cutting what overhangs.
            val scale = max(bounds.width() / bitmap.width, bounds.height() / bitmap.height)
            val w = bitmap.width * scale
            val h = bitmap.height * scale
            val target = RectF(bounds.centerX() - w / 2, bounds.centerY() - h / 2, bounds.centerX() + w / 2, bounds.centerY() + h / 2)
            canvas.save()
            canvas.clipPath(slot)
            canvas.drawBitmap(bitmap, null as Rect?, target, null)
            canvas.restore()
        }
    }

    /** The image at path, sampled down to about the template's width. */
    private fun decode(path: String?): Bitmap? {
        if (path.isNullOrEmpty()) return null
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        options.inSampleSize = 1
        while (options.outWidth / (options.inSampleSize * 2) >= max(viewWidth, 1)) options.inSampleSize *= 2
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeFile(path, options)
    }
}
