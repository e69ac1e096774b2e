/*
 * A custom View that shows a bitmap scaled to fit and centered inside it, with a selection box on
 * top that the user can drag, resize by one of eight handles, or pinch. setBitmap must run first,
 * after layout: it builds imageMatrix, which maps bitmap pixels to view coordinates, and it
 * creates the cover-paint bitmap. box and imageRect are kept in view coordinates, and
 * getMainBodyBox maps the box back to bitmap pixels through the inverse matrix. Each touch event
 * updates action and the box, then walls() clamps the box and invalidate() leads to onDraw, which
 * draws the image, the cover marks, the mask, the lines and the handles. The cover bitmap holds
 * DRAW/WIPE/RESET strokes replayed by showCoverMark and merged into a decoded file by coverBitmap.
 */
package cn.seldenix.open.count.weight

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import cn.seldenix.open.count.R
import cn.seldenix.open.count.centerScale
import cn.seldenix.open.count.model.PtCoverPaintAction
import cn.seldenix.open.count.model.PtCoverPaintStep
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

class PtMainBodyBox @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) :
    View(context, attrs) {

    /**
     * Each call sets fontScale to 1.0 on the configuration of the resources it returns and applies
     * it with updateConfiguration, so sizes resolved through them ignore the system font scale;
     * init decodes the handle images through this method.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        val config = res?.configuration
        if (config != null && config.fontScale != 1.0f) {
            //非默认值
            config.fontScale = 1.0f
            res.updateConfiguration(config, res.displayMetrics)
        }
        return res
    }

    /**
     * Maps bitmap pixel coordinates to view coordinates; it is set only in setBitmap and is used
     * both to draw and, inverted, to map the box back to bitmap pixels.
     */
    private val imageMatrix = Matrix()
    private var image: Bitmap? = null
    /**
     * Bounds of the displayed bitmap in view coordinates; every clamp of the box is made against
     * this rectangle.
     */
    private val imageRect = RectF()
    private val box = RectF()
    private val linePaint = Paint()
    /**
     * The order matters: edges[0] sets the minimum box size for pinches, and onTouchEvent tests
     * handles in this order.
     */
    private var edges = ArrayList<PtBoxEdge>()
    private val boxPoints = FloatArray(8)
    /**
     * Position of the previous touch event, not of ACTION_DOWN, so each move applies only the
     * change since the last event.
     */
    private val downPoint = PointF()
    private var dragEdge: PtBoxEdge? = null
    /**
     * Both lateinit fields are created only in setBitmap; showCoverMark, coverBitmap and
     * drawCoverPaint throw if they run before it.
     */
    private lateinit var coverPaintCanvas: Canvas
    private lateinit var coverPaintBitmap: Bitmap
    /**
     * Finger distance at the previous pinch event, so the pinch ratio is taken between successive
     * events.
     */
    private var downDistance = 0.0f
    /**
     * Set by any touch; after that, aiBox no longer moves the box.
     */
    private var isEdited = false
    private var action = NONE

    /**
     * Handles are added in the order that onTouchEvent hit-tests them and that the pinch minimum
     * reads from index 0.
     */
    init {
        linePaint.isAntiAlias = true
        linePaint.strokeWidth = 5.0f
        linePaint.color = Color.WHITE
        edges.add(
            PtBoxEdge(
                BitmapFactory.decodeResource(getResources(), R.mipmap.photo_drag_upper_left_btn),
                Gravity.LEFT_TOP
            )
        )
        edges.add(
            PtBoxEdge(
                BitmapFactory.decodeResource(getResources(), R.mipmap.photo_drag_left_btn),
                Gravity.LEFT_CENTER
            )
        )
        edges.add(
            PtBoxEdge(
                BitmapFactory.decodeResource(getResources(), R.mipmap.photo_drag_lower_left_btn),
                Gravity.LEFT_BOTTOM
            )
        )
        edges.add(
            PtBoxEdge(
                BitmapFactory.decodeResource(getResources(), R.mipmap.photo_drag_upper_btn),
                Gravity.CENTER_TOP
            )
        )
        edges.add(
            PtBoxEdge(
                BitmapFactory.decodeResource(getResources(), R.mipmap.photo_drag_upper_btn),
                Gravity.CENTER_BOTTOM
            )
        )
        edges.add(
            PtBoxEdge(
                BitmapFactory.decodeResource(getResources(), R.mipmap.photo_drag_upper_right_btn),
                Gravity.RIGHT_TOP
            )
        )
        edges.add(
            PtBoxEdge(
                BitmapFactory.decodeResource(getResources(), R.mipmap.photo_drag_left_btn),
                Gravity.RIGHT_CENTER
            )
        )
        edges.add(
            PtBoxEdge(
                BitmapFactory.decodeResource(getResources(), R.mipmap.photo_drag_lower_right_btn),
                Gravity.RIGHT_BOTTOM
            )
        )
    }

    public fun setBitmap(bitmap: Bitmap) {
        image = bitmap
        // The cover bitmap has the bitmap's pixel size, so its strokes are in the bitmap's pixel
        // space and are shown through the same imageMatrix as the image.
        coverPaintBitmap =
            Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        coverPaintCanvas = Canvas(coverPaintBitmap)
        imageRect.set(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        // The starting box is the middle 60% of the bitmap; in the example below,
        // (200,400)-(800,1600) in bitmap pixels becomes (252,384)-(828,1536) in the view.
        box.set(
            bitmap.width * 0.2f,
            bitmap.height * 0.2f,
            bitmap.width * 0.8f,
            bitmap.height * 0.8f
        )
        // Reads the view's width and height, so call this after layout. Example: a 1000x2000
        // bitmap in a 1080x1920 view gives scale = min(1.08, 0.96) = 0.96, a 960x1920 image and a
        // horizontal offset of (1080 - 960) / 2 = 60.
        val scale = min(width * 1.0f / bitmap.width, height * 1.0f / bitmap.height)
        // Scale first, then translate, so the offset is applied in view pixels.
        imageMatrix.setScale(scale, scale)
        imageMatrix.postTranslate(
            (width - bitmap.width * scale) / 2.0f,
            (height - bitmap.height * scale) / 2
        )
        // Both rectangles switch from bitmap pixels to view coordinates here.
        imageMatrix.mapRect(imageRect)
        imageMatrix.mapRect(box)
        invalidate()
    }

    /**
     * Takes a rectangle in bitmap pixels, maps it into the view, and pulls each side that lies
     * outside the image back to the image edge; for example, a left of -50 maps to 12 and is
     * raised to the image's left of 60.
     */
    public fun setBox(rect: RectF) {
        val boxRect = RectF(rect)
        imageMatrix.mapRect(boxRect)
        box.set(boxRect)
        if (box.left < imageRect.left) {
            box.left = imageRect.left
        }
        if (box.top < imageRect.top) {
            box.top = imageRect.top
        }
        if (box.right > imageRect.right) {
            box.right = imageRect.right
        }
        if (box.bottom > imageRect.bottom) {
            box.bottom = imageRect.bottom
        }
        invalidate()
    }

    /**
     * A null list leaves the marks unchanged; otherwise the layer is cleared and the steps are
     * replayed in order, so a RESET inside the list discards every step before it.
     */
    public fun showCoverMark(paths: ArrayList<PtCoverPaintStep>?) {
        paths ?: return
        coverPaintBitmap.let {
            it.eraseColor(Color.TRANSPARENT)
        }

        // One paint serves every step; only strokeWidth and xfermode change from step to step.
        val paint = Paint()
        paint.isAntiAlias = true
        paint.color = Color.WHITE
        paint.strokeCap = Paint.Cap.ROUND
        paint.style = Paint.Style.STROKE
        paths.forEach {
            when (it.action) {
                PtCoverPaintAction.DRAW -> {
                    paint.strokeWidth = it.width
                    // SRC writes the opaque white stroke over whatever is beneath it instead of
                    // blending with it.
                    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
                    coverPaintCanvas.drawPath(it.path, paint)
                }
                PtCoverPaintAction.WIPE -> {
                    paint.strokeWidth = it.width
                    // CLEAR makes the pixels under the stroke fully transparent, which removes
                    // earlier DRAW marks there.
                    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                    coverPaintCanvas.drawPath(it.path, paint)
                }
                PtCoverPaintAction.RESET -> {
                    coverPaintBitmap.let {
                        it.eraseColor(Color.TRANSPARENT)
                    }
                }
            }
        }
    }

    /**
     * Draws the cover layer unscaled at the origin over the decoded file, so the marks line up
     * only when the file decodes to the same pixel size as the bitmap given to setBitmap. The
     * decoded source is recycled in finally even if drawing throws, and the returned bitmap is
     * new.
     */
    public fun coverBitmap(filePath: String): Bitmap {
        val image = BitmapFactory.decodeFile(filePath)
        val coveredBitmap =
            Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)
        try {
            val canvas = Canvas(coveredBitmap)
            canvas.drawBitmap(image, 0.0f, 0.0f, null)
            canvas.drawBitmap(coverPaintBitmap, 0.0f, 0.0f, null)
        } finally {
            image.recycle()
        }
        return coveredBitmap
    }

    /**
     * Converts the box through the inverse of imageMatrix into bitmap pixels, for example
     * (252,384,828,1536) back to (200,400,800,1600), and returns a fresh RectF.
     */
    public fun getMainBodyBox(): RectF {
        val matrix = Matrix()
        val rect = RectF()
        rect.set(box)
        imageMatrix.invert(matrix)
        matrix.mapRect(rect)
        return rect
    }

    /**
     * Returns true when there is nothing to apply (a null rectangle or one with zero width or
     * height) or when the animation starts, and false only when a touch has already happened.
     */
    fun aiBox(aibox: RectF?): Boolean {
        if (aibox == null || aibox.width() == 0.0f || aibox.height() == 0.0f) {
            return true
        }
        if (isEdited) {
            return false
        }
        // aiBoxAnim changes aibox in place, so the caller's rectangle ends up in view coordinates.
        aiBoxAnim(aibox)
        return true
    }

    /**
     * The clip leaves only the part of the image outside the box; it is darkened at alpha 128 at
     * rest and at 51 while a gesture is active. save and restore keep the clip from affecting the
     * lines and handles drawn afterwards.
     */
    private fun drawMask(canvas: Canvas?) {
        canvas?.let {
            it.save()
            it.clipRect(imageRect, Region.Op.INTERSECT)
            it.clipRect(box, Region.Op.DIFFERENCE)
            it.drawColor(Color.argb(if (action == NONE) 128 else 51, 0, 0, 0))
            it.restore()
        }
    }

    /**
     * Fills (x,y) pairs in the order top-left, top-right, bottom-left, bottom-right; with no image
     * the array keeps its previous values.
     */
    private fun getBounds(bounds: FloatArray) {
        if (image != null) {
            bounds[0] = box.left
            bounds[1] = box.top
            bounds[2] = box.right
            bounds[3] = box.top
            bounds[4] = box.left
            bounds[5] = box.bottom
            bounds[6] = box.right
            bounds[7] = box.bottom
        }
    }

    /**
     * Point pairs 0-1, 0-2, 1-3 and 2-3 draw the top, left, right and bottom sides.
     */
    private fun drawLines(canvas: Canvas?) {
        getBounds(boxPoints)
        val x0 = boxPoints[0]
        val y0 = boxPoints[1]
        val x1 = boxPoints[2]
        val y1 = boxPoints[3]
        val x2 = boxPoints[4]
        val y2 = boxPoints[5]
        val x3 = boxPoints[6]
        val y3 = boxPoints[7]
        canvas?.drawLine(x0, y0, x1, y1, linePaint)
        canvas?.drawLine(x0, y0, x2, y2, linePaint)
        canvas?.drawLine(x1, y1, x3, y3, linePaint)
        canvas?.drawLine(x2, y2, x3, y3, linePaint)
    }

    /**
     * Moves only the sides tied to the grabbed handle by the change since the previous event:
     * corners move two sides and center handles move one. Nothing is clamped here, because walls()
     * runs right after.
     */
    private fun scaleEdge(offsetX: Float, offsetY: Float) {
        dragEdge?.let {
            when (it.gravity) {
                Gravity.LEFT_TOP -> {
                    box.left += offsetX
                    box.top += offsetY
                }
                Gravity.LEFT_CENTER -> {
                    box.left += offsetX
                }
                Gravity.LEFT_BOTTOM -> {
                    box.left += offsetX
                    box.bottom += offsetY
                }
                Gravity.CENTER_TOP -> {
                    box.top += offsetY
                }
                Gravity.CENTER_BOTTOM -> {
                    box.bottom += offsetY
                }
                Gravity.RIGHT_TOP -> {
                    box.right += offsetX
                    box.top += offsetY
                }
                Gravity.RIGHT_CENTER -> {
                    box.right += offsetX
                }
                Gravity.RIGHT_BOTTOM -> {
                    box.right += offsetX
                    box.bottom += offsetY
                }
            }
        }
    }

    /**
     * With no handle held (drag or pinch), the box first shrinks to the image's size in any
     * dimension where it is larger, then shifts as a whole back inside, keeping its size; for
     * example, with the image from 60 to 1020 and the box from 0 to 300, offsetX is 60 and the box
     * becomes 60 to 360.
     */
    private fun walls() {
        if (dragEdge == null) {
            if (box.width() > imageRect.width()) {
                box.left = imageRect.left
                box.right = imageRect.right
            }
            if (box.height() > imageRect.height()) {
                box.top = imageRect.top
                box.bottom = imageRect.bottom
            }
            var offsetX = 0.0f
            var offsetY = 0.0f
            if (box.left < imageRect.left) {
                offsetX = imageRect.left - box.left
            }
            if (box.top < imageRect.top) {
                offsetY = imageRect.top - box.top
            }
            if (box.right > imageRect.right) {
                offsetX = imageRect.right - box.right
            }
            if (box.bottom > imageRect.bottom) {
                offsetY = imageRect.bottom - box.bottom
            }
            box.offset(offsetX, offsetY)
        }
        // With a handle held, only the moved sides are corrected: first to keep at least the
        // handle's rect size, then to stay inside the image, so the image bound wins if both
        // apply. Example: right 400, handle width 60, left dragged to 380, left reset to 340.
        dragEdge?.let {
            when (it.gravity) {
                Gravity.LEFT_TOP -> {
                    if (box.left + it.rect.width() > box.right) {
                        box.left = box.right - it.rect.width()
                    }
                    if (box.top + it.rect.height() > box.bottom) {
                        box.top = box.bottom - it.rect.height()
                    }
                    if (box.left < imageRect.left) {
                        box.left = imageRect.left
                    }
                    if (box.top < imageRect.top) {
                        box.top = imageRect.top
                    }
                }
                Gravity.LEFT_CENTER -> {
                    if (box.left + it.rect.width() > box.right) {
                        box.left = box.right - it.rect.width()
                    }
                    if (box.left < imageRect.left) {
                        box.left = imageRect.left
                    }
                }
                Gravity.LEFT_BOTTOM -> {
                    if (box.left + it.rect.width() > box.right) {
                        box.left = box.right - it.rect.width()
                    }
                    // The bottom side is corrected here because it is the side this handle moves;
                    // the top stays fixed.
                    if (box.top + it.rect.height() > box.bottom) {
                        box.bottom = box.top + it.rect.height()
                    }
                    if (box.left < imageRect.left) {
                        box.left = imageRect.left
                    }
                    if (box.bottom > imageRect.bottom) {
                        box.bottom = imageRect.bottom
                    }
                }
                Gravity.CENTER_TOP -> {
                    if (box.top + it.rect.height() > box.bottom) {
                        box.top = box.bottom - it.rect.height()
                    }
                    if (box.top < imageRect.top) {
                        box.top = imageRect.top
                    }
                }
                Gravity.CENTER_BOTTOM -> {
                    if (box.top + it.rect.height() > box.bottom) {
                        box.bottom = box.top + it.rect.height()
                    }
                    if (box.bottom > imageRect.bottom) {
                        box.bottom = imageRect.bottom
                    }
                }
                Gravity.RIGHT_TOP -> {
                    if (box.left + it.rect.width() > box.right) {
                        box.right = box.left + it.rect.width()
                    }
                    if (box.top + it.rect.height() > box.bottom) {
                        box.top = box.bottom - it.rect.height()
                    }

                    if (box.right > imageRect.right) {
                        box.right = imageRect.right
                    }
                    if (box.top < imageRect.top) {
                        box.top = imageRect.top
                    }
                }
                Gravity.RIGHT_CENTER -> {
                    if (box.left + it.rect.width() > box.right) {
                        box.right = box.left + it.rect.width()
                    }
                    if (box.right > imageRect.right) {
                        box.right = imageRect.right
                    }
                }
                Gravity.RIGHT_BOTTOM -> {
                    if (box.left + it.rect.width() > box.right) {
                        box.right = box.left + it.rect.width()
                    }
                    if (box.top + it.rect.height() > box.bottom) {
                        box.bottom = box.top + it.rect.height()
                    }

                    if (box.right > imageRect.right) {
                        box.right = imageRect.right
                    }
                    if (box.bottom > imageRect.bottom) {
                        box.bottom = imageRect.bottom
                    }
                }
            }
        }
    }

    /**
     * Euclidean distance between pointers 0 and 1, e.g. (0,0) and (30,40) give 50. It reads
     * pointer index 1, so it is only called when action is PINCH or pointerCount is at least 2.
     */
    private fun calculateDistance(event: MotionEvent?): Float {
        event?.let {
            val x0 = it.getX(0)
            val y0 = it.getY(0)
            val x1 = it.getX(1)
            val y1 = it.getY(1)
            return sqrt((x0 - x1).toDouble().pow(2.0) + (y0 - y1).toDouble().pow(2.0)).toFloat()
        }
        return 0.0f
    }

    /**
     * rect arrives in bitmap pixels, is changed in place to view coordinates and clamped to the
     * image. The animated value runs from 1 to 0 over 220 ms: at 1 the box is at its old position,
     * and at 0 it equals rect. For example, with an old left of 252 and a target of 300, the left
     * is 276 at 0.5. This method does not check isEdited; aiBox does.
     */
    fun aiBoxAnim(rect: RectF) {
        imageMatrix.mapRect(rect);
        if (rect.left < imageRect.left) {
            rect.left = imageRect.left
        }
        if (rect.top < imageRect.top) {
            rect.top = imageRect.top
        }
        if (rect.right > imageRect.right) {
            rect.right = imageRect.right
        }
        if (rect.bottom > imageRect.bottom) {
            rect.bottom = imageRect.bottom
        }
        val diffLeft = rect.left - box.left
        val diffTop = rect.top - box.top
        val diffRight = rect.right - box.right
        val diffBottom = rect.bottom - box.bottom
        var animator = ValueAnimator.ofFloat(1.0f, 0.0f)
        animator.duration = 220
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener {
            val value = it.animatedValue as Float
            box.left = rect.left - diffLeft * value
            box.top = rect.top - diffTop * value
            box.right = rect.right - diffRight * value
            box.bottom = rect.bottom - diffBottom * value
            invalidate()
        }
        animator.start()
    }

    /**
     * Nothing is drawn until setBitmap sets image. The marks use the same matrix as the image, and
     * the mask is drawn after them but before the lines and handles, so the handles are never
     * dimmed.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (image != null) {
            canvas?.drawBitmap(image!!, imageMatrix, null)
            drawCoverPaint(canvas)
            drawMask(canvas)
            drawLines(canvas)
            drawEdges(canvas)
        }
    }

    private fun drawCoverPaint(canvas: Canvas?) {
        canvas?.let {
            it.drawBitmap(coverPaintBitmap, imageMatrix, null)
        }
    }

    /**
     * Handle positions are recomputed from the current box on every draw, at the corners and at
     * the midpoints of the sides.
     */
    private fun drawEdges(canvas: Canvas?) {
        edges.forEach {
            when (it.gravity) {
                Gravity.LEFT_TOP -> {
                    it.x = box.left
                    it.y = box.top
                }
                Gravity.LEFT_CENTER -> {
                    it.x = box.left
                    it.y = (box.top + box.bottom) / 2
                }
                Gravity.LEFT_BOTTOM -> {
                    it.x = box.left
                    it.y = box.bottom
                }
                Gravity.CENTER_TOP -> {
                    it.x = (box.left + box.right) / 2.0f
                    it.y = box.top
                }
                Gravity.CENTER_BOTTOM -> {
                    it.x = (box.left + box.right) / 2.0f
                    it.y = box.bottom
                }
                Gravity.RIGHT_TOP -> {
                    it.x = box.right
                    it.y = box.top
                }
                Gravity.RIGHT_CENTER -> {
                    it.x = box.right
                    it.y = (box.top + box.bottom) / 2.0f
                }
                Gravity.RIGHT_BOTTOM -> {
                    it.x = box.right
                    it.y = box.bottom
                }
            }
            if (canvas != null) {
                it.draw(canvas)
            }
        }
    }

    /**
     * Every event, even before a bitmap is set, marks the view as edited, and returning true keeps
     * the rest of the gesture coming here.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        isEdited = true

        if (event != null) {
            // Masking strips the pointer-index bits, so POINTER_DOWN and POINTER_UP match for any
            // finger.
            val actionMode = event.action and MotionEvent.ACTION_MASK
            val x = event.x
            val y = event.y
            when (actionMode) {
                MotionEvent.ACTION_DOWN -> {
                    downPoint.set(event.x, event.y)
                    // A press defaults to moving the box; a press on a handle switches to SCALE.
                    // return@forEach only ends the current lambda call, so when handles overlap,
                    // the last matching one in edges is kept.
                    action = DRAG
                    edges.forEach {
                        if (it.rect.contains(downPoint.x, downPoint.y)) {
                            action = SCALE
                            dragEdge = it
                            return@forEach
                        }
                    }
                }
                MotionEvent.ACTION_UP -> {
                    action = NONE
                    dragEdge = null
                    invalidate()
                }
                MotionEvent.ACTION_MOVE -> {
                    if (action == DRAG) {
                        val offsetX = x - downPoint.x
                        val offsetY = y - downPoint.y
                        box.offset(offsetX, offsetY)
                        downPoint.set(x, y)
                    } else if (action == SCALE) {
                        scaleEdge(x - downPoint.x, y - downPoint.y)
                        downPoint.set(x, y)
                    } else if (action == PINCH) {
                        //缩放
                        var curDistance = calculateDistance(event)
                        // Ratio between successive events, e.g. 200 to 220 gives 1.1. Each axis is
                        // limited by the first handle's size: with a width of 100, a handle 60
                        // wide and a ratio of 0.5, scaleX becomes 0.6, so the width stays at 60.
                        var ratio = curDistance / downDistance

                        var scaleX = ratio
                        if (box.width() * ratio < edges[0].rect.width()) {
                            scaleX = edges[0].rect.width() / box.width()
                        }
                        var scaleY = ratio
                        if (box.height() * ratio < edges[0].rect.height()) {
                            scaleY = edges[0].rect.height() / box.height()
                        }
                        box.centerScale(scaleX, scaleY)
                        downDistance = curDistance
                    }
                    // Clamping runs after every move in all modes, including NONE.
                    walls()
                    invalidate()
                }
                MotionEvent.ACTION_POINTER_DOWN -> {
                    if (event.pointerCount >= 2) {
                        action = PINCH
                        // A pinch holds no handle, so walls() keeps the whole box inside the image.
                        dragEdge = null
                        downDistance = calculateDistance(event)
                    }
                }
                // Lifting any finger ends the gesture, and moves of the remaining finger are
                // ignored until a new ACTION_DOWN.
                MotionEvent.ACTION_POINTER_UP -> {
                    action = NONE
                    invalidate()
                }
            }
        }
        return true
    }

    companion object {
        /**
         * Touch states: NONE idle, DRAG moves the box, SCALE resizes with one handle, PINCH is a
         * two-finger pinch.
         */
        const val NONE = 0
        const val DRAG = 1
        const val SCALE = 2
        const val PINCH = 3
    }
}
