/*
 * Keeps two rectangles in view pixels: imageRect, where the image is fitted, and frame, the crop.
 * layoutImage recomputes imageRect from the current view size before each draw, touch and crop,
 * and centres frame only while needInitPosition is set. A touch picks a drag mode on ACTION_DOWN.
 * Each move applies the distance since the previous event and clamps frame to imageRect.
 * getCropImage maps frame back to image pixels by the fit scale.
 */
package com.garnetor.photocountscantreasure.util.cropping

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Shows cropDrawable fitted into the view with a crop frame over it. Dragging inside the frame moves
 * it, dragging a corner resizes it; the frame stays on the image. The frame starts frameWidth x
 * frameHeight pixels, centred, whenever needInitPosition is set. getCropImage() gives the framed
 * part of the image at the image's own resolution, turned as the view is turned (its rotation).
 */
class CropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /**
     * A plain field with no setter logic, so setting it does not redraw the view by itself.
     */
    var cropDrawable: Drawable? = null
    /**
     * The requested frame size in view pixels; layoutImage caps each side at the fitted image's
     * size.
     */
    var frameWidth = 0
    var frameHeight = 0
    /**
     * Set it to true to centre the frame again on the next layout; it is cleared once the frame is
     * placed, which happens only when the view has a width.
     */
    var needInitPosition = true

    /**
     * Where the fitted image sits in view coordinates, refreshed by each layoutImage.
     */
    private val imageRect = Rect()
    /**
     * The crop frame in view coordinates; the touch handling keeps it inside imageRect.
     */
    private val frame = Rect()
    /**
     * 24dp, about 72 pixels at density 3: this is both the reach of a corner grab and the smallest
     * frame side while resizing.
     */
    private val touchSize = (24 * resources.displayMetrics.density).roundToInt()
    /**
     * Holds one of the companion constants, chosen on ACTION_DOWN and reset on up or cancel.
     */
    private var dragCorner = NONE
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Translucent black, drawn over everything outside the frame.
     */
    private val shadePaint = Paint().apply { color = 0x99000000.toInt() }
    private val framePaint = Paint().apply {
        color = 0xFFFFFFFF.toInt()
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
    }

    override fun onDraw(canvas: Canvas) {
        val drawable = cropDrawable ?: return
        // Laid out on every draw, so a change in view size moves the image and the frame's bounds.
        layoutImage()
        drawable.bounds = imageRect
        drawable.draw(canvas)
        // Four bands (above, below, left, right) cover the area outside the frame without
        // overlapping, so the shade is the same strength everywhere.
        canvas.drawRect(0f, 0f, width.toFloat(), frame.top.toFloat(), shadePaint)
        canvas.drawRect(0f, frame.bottom.toFloat(), width.toFloat(), height.toFloat(), shadePaint)
        canvas.drawRect(0f, frame.top.toFloat(), frame.left.toFloat(), frame.bottom.toFloat(), shadePaint)
        canvas.drawRect(frame.right.toFloat(), frame.top.toFloat(), width.toFloat(), frame.bottom.toFloat(), shadePaint)
        canvas.drawRect(frame, framePaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without an image, touches are not taken, so the rest of the gesture goes elsewhere.
        if (cropDrawable == null) return false
        layoutImage()
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Corners are tested before the inside test, so a press near a corner resizes
                // rather than moves. On a frame as small as touchSize, the corners overlap and the
                // first match (top-left) wins.
                dragCorner = when {
                    near(x, y, frame.left, frame.top) -> TOP_LEFT
                    near(x, y, frame.right, frame.top) -> TOP_RIGHT
                    near(x, y, frame.left, frame.bottom) -> BOTTOM_LEFT
                    near(x, y, frame.right, frame.bottom) -> BOTTOM_RIGHT
                    frame.contains(x.toInt(), y.toInt()) -> MOVE
                    else -> NONE
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // The change is measured from the previous event, since lastX and lastY are
                // updated after every event.
                val dx = (x - lastX).roundToInt()
                val dy = (y - lastY).roundToInt()
                when (dragCorner) {
                    MOVE -> {
                        // Each offset is clamped to the room left on that side. For example, with
                        // frame.left 100 and imageRect.left 40, dx can go no lower than -60.
                        frame.offset(
                            dx.coerceIn(imageRect.left - frame.left, imageRect.right - frame.right),
                            dy.coerceIn(imageRect.top - frame.top, imageRect.bottom - frame.bottom)
                        )
                    }
                    TOP_LEFT -> {
                        // The moved edge stays on the image and at least touchSize from the
                        // opposite edge. With right at 300 and touchSize 72, left stays at or
                        // below 228.
                        frame.left = (frame.left + dx).coerceIn(imageRect.left, frame.right - touchSize)
                        frame.top = (frame.top + dy).coerceIn(imageRect.top, frame.bottom - touchSize)
                    }
                    TOP_RIGHT -> {
                        frame.right = (frame.right + dx).coerceIn(frame.left + touchSize, imageRect.right)
                        frame.top = (frame.top + dy).coerceIn(imageRect.top, frame.bottom - touchSize)
                    }
                    BOTTOM_LEFT -> {
                        frame.left = (frame.left + dx).coerceIn(imageRect.left, frame.right - touchSize)
                        frame.bottom = (frame.bottom + dy).coerceIn(frame.top + touchSize, imageRect.bottom)
                    }
                    BOTTOM_RIGHT -> {
                        frame.right = (frame.right + dx).coerceIn(frame.left + touchSize, imageRect.right)
                        frame.bottom = (frame.bottom + dy).coerceIn(frame.top + touchSize, imageRect.bottom)
                    }
                }
                // Redraws after every move, even when no drag is active.
                invalidate()
            }
            // Ends the drag, so moves in a new gesture do nothing until the next down picks a
            // mode.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragCorner = NONE
        }
        // Updated after down too, so the first move's change is measured from the press point.
        lastX = x
        lastY = y
        // Every event is taken while an image is set, so the moves and the up event keep arriving.
        return true
    }

    /** The framed part of the image, at the image's resolution, turned by the view's rotation. */
    fun getCropImage(): Bitmap {
        // Throws if no image is set.
        val drawable = cropDrawable!!
        layoutImage()
        // A BitmapDrawable gives its bitmap as it is. Any other drawable is drawn into a new
        // ARGB_8888 bitmap at its intrinsic size, which changes its bounds until onDraw sets them
        // again.
        val source = (drawable as? BitmapDrawable)?.bitmap ?: Bitmap.createBitmap(
            drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
        ).also { bitmap ->
            drawable.setBounds(0, 0, bitmap.width, bitmap.height)
            drawable.draw(Canvas(bitmap))
        }
        // The factor from view to image pixels. For a 4000-pixel-wide image shown 1000 wide it is
        // 4, so a frame 100 pixels right of imageRect.left starts at image x 400.
        val scale = source.width.toFloat() / imageRect.width()
        // The clamps keep the area inside the source and at least one pixel wide and high, so
        // createBitmap gets valid arguments.
        val left = ((frame.left - imageRect.left) * scale).roundToInt().coerceIn(0, source.width - 1)
        val top = ((frame.top - imageRect.top) * scale).roundToInt().coerceIn(0, source.height - 1)
        val right = ((frame.right - imageRect.left) * scale).roundToInt().coerceIn(left + 1, source.width)
        val bottom = ((frame.bottom - imageRect.top) * scale).roundToInt().coerceIn(top + 1, source.height)
        // rotation here is the View's own rotation in degrees; % 360 keeps it inside plus or minus
        // 360.
        val turn = Matrix().apply { setRotate(rotation % 360) }
        // With filter true, the turned result is smoothed rather than nearest-pixel.
        return Bitmap.createBitmap(source, left, top, right - left, bottom - top, turn, true)
    }

    /** Fits the image into the view (centred) and places the frame when asked to. */
    private fun layoutImage() {
        val drawable = cropDrawable ?: return
        // The smaller ratio makes the whole image fit. For a 1080x1920 view and a 4000x3000 image,
        // the scale is min(0.27, 0.64) = 0.27, giving 1080x810, placed at top (1920 - 810) / 2 =
        // 555.
        val scale = min(width.toFloat() / drawable.intrinsicWidth, height.toFloat() / drawable.intrinsicHeight)
        val w = (drawable.intrinsicWidth * scale).roundToInt()
        val h = (drawable.intrinsicHeight * scale).roundToInt()
        imageRect.set((width - w) / 2, (height - h) / 2, (width - w) / 2 + w, (height - h) / 2 + h)
        // Waits until the view is measured; with a width of 0, the frame would be placed on an
        // empty image.
        if (needInitPosition && width > 0) {
            val fw = min(frameWidth, w)
            val fh = min(frameHeight, h)
            // Right and bottom are computed as left plus fw and top plus fh, so odd sizes keep
            // their exact width and height.
            frame.set(imageRect.centerX() - fw / 2, imageRect.centerY() - fh / 2, imageRect.centerX() - fw / 2 + fw, imageRect.centerY() - fh / 2 + fh)
            needInitPosition = false
        }
    }

    /**
     * A square of touchSize on each side of the corner point.
     */
    private fun near(x: Float, y: Float, px: Int, py: Int) = abs(x - px) <= touchSize && abs(y - py) <= touchSize

    /**
     * The drag modes stored in dragCorner.
     */
    private companion object {
        const val NONE = 0
        const val MOVE = 1
        const val TOP_LEFT = 2
        const val TOP_RIGHT = 3
        const val BOTTOM_LEFT = 4
        const val BOTTOM_RIGHT = 5
    }
}
