/*
 * Shows a bitmap fitted and centred in the view, lets one finger paint or erase a transparent
 * overlay on it, and lets two fingers pan and zoom it, with a dimmed mask and white frame around a
 * box. A one-finger stroke is built in bitmap coordinates in coverPath, painted live onto the
 * offscreen overlay, and handed to the listener as a step when it ends. A pinch moves imageMatrix,
 * imageRect and box together, and wall then clamps zoom and position. Undo-style calls clear the
 * overlay and replay the listener's lastSteps, then currSteps. setImageBitmap must run after the
 * view has a size and before any stroke, because it creates the lateinit overlay and fits the
 * image using width and height.
 */
package cn.seldenix.open.count.weight

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.LinearInterpolator

import cn.seldenix.open.count.scale
import cn.seldenix.open.count.model.PtCoverPaintAction
import cn.seldenix.open.count.model.PtCoverPaintStep

import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

class PtCoverPaintView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The view only reads the two step lists when replaying them. onDrawing receives each finished
     * stroke, and onTouch fires on every touch event before it is handled.
     */
    interface OnCoverPaintListener {
        val lastSteps: ArrayList<PtCoverPaintStep>
        val currSteps: ArrayList<PtCoverPaintStep>
        fun onTouch()
        fun onDrawing(coverPaintStep: PtCoverPaintStep)
    }

    /**
     * DOWN means a finger is down but has not yet moved past the slop. DRAW means a stroke is
     * under way, and SCALE means a two-finger gesture is active.
     */
    enum class CoverPaintMode {
        NONE, DOWN, DRAW, SCALE
    }

    /**
     * The overlay has the image's pixel size and is painted in bitmap coordinates, so drawing it
     * through imageMatrix keeps it aligned with the image at any zoom.
     */
    private lateinit var coverPaintCanvas: Canvas
    private lateinit var coverPaintBitmap: Bitmap

    private var listener: OnCoverPaintListener? = null

    private var image: Bitmap? = null
    /**
     * The fit scale is set only in setImageBitmap. Later pinch zoom shows up in imageRect's size,
     * not here.
     */
    private var imageScale = 1f
    private val imageMatrix = Matrix()
    /**
     * The image's bounds in view coordinates, kept in step with imageMatrix by scale and
     * translate.
     */
    private val imageRect = RectF()

    private var mode: CoverPaintMode = CoverPaintMode.NONE

    private var touchSlop = 0
    private var downDistance = 0f
    /**
     * Holds the last accepted finger point while drawing and the finger midpoint while pinching.
     * It is also the pivot for wall's zoom clamp.
     */
    private val downPoint = PointF()

    private val box = RectF()
    private val linePaint = Paint()
    private val boxPoints = FloatArray(8)
    /**
     * Half-opaque black for the mask outside the box.
     */
    private var boxAlpha = 0x80

    private val coverPaint = Paint()
    private val coverPath = Path()
    private var coverAction: PtCoverPaintAction = PtCoverPaintAction.DRAW
    private var coverStrokeWidth = 90f
    /**
     * Starts at zero, so the brush preview is invisible until showDrawPaint.
     */
    private var coverDrawPaintAlpha = 0
    private var hideAnimator: ValueAnimator? = null

    /**
     * SRC replaces overlay pixels with the paint colour. CLEAR zeroes them, which erases.
     */
    private val coverDrawMode = PorterDuffXfermode(PorterDuff.Mode.SRC)
    private val coverWipeMode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    /**
     * The previous stroke point in bitmap coordinates, used as the control point for quadratic
     * smoothing.
     */
    private val coverDrawPoint = PointF()

    init {
        this.linePaint.isAntiAlias = true
        this.linePaint.strokeWidth = 5f
        this.linePaint.color = Color.WHITE

        this.coverPaint.isAntiAlias = true
        this.coverPaint.color = Color.WHITE
        this.coverPaint.strokeCap = Paint.Cap.ROUND
        this.coverPaint.strokeWidth = coverStrokeWidth
        this.coverPaint.style = Paint.Style.STROKE
        this.coverPaint.xfermode = coverDrawMode
    }

    /**
     * Forces fontScale to 1 on the shared Resources, so text sizes ignore the system font-size
     * setting.
     */
    override fun getResources(): Resources {
        val res = super.getResources()

        res?.configuration?.apply {
            if (fontScale != 1f) {
                fontScale = 1f
                res.updateConfiguration(this, res.displayMetrics)
            }
        }

        return res
    }

    /**
     * 计算两触点间距离
     */
    private fun calculateDistance(event: MotionEvent?): Float {
        event ?: return 0f

        // Called only in SCALE mode, which is entered with at least two pointers, so indices 0 and
        // 1 exist. For example, points (0,0) and (30,40) give 50.
        val dx: Double = (event.getX(0) - event.getX(1)).toDouble()
        val dy: Double = (event.getY(0) - event.getY(1)).toDouble()

        return sqrt(dy * dy + dx * dx).toFloat()
    }

    /**
     * 计算两触点中间位置的点
     */
    private fun calculateMidPoint(event: MotionEvent?): PointF {
        val mid = PointF()

        event ?: return mid

        // For example, points (0,0) and (30,40) give (15,20).
        mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2)

        return mid
    }

    /**
     * 绘制四条边线
     */
    private fun drawLines(canvas: Canvas?) {
        getBounds(boxPoints)

        val p0x = boxPoints[0]
        val p0y = boxPoints[1]
        val p1x = boxPoints[2]
        val p1y = boxPoints[3]
        val p2x = boxPoints[4]
        val p2y = boxPoints[5]
        val p3x = boxPoints[6]
        val p3y = boxPoints[7]

        // The pairs drawn are the top, left, right and bottom edges, from corners ordered
        // top-left, top-right, bottom-left, bottom-right.
        canvas?.drawLine(p0x, p0y, p1x, p1y, this.linePaint)
        canvas?.drawLine(p0x, p0y, p2x, p2y, this.linePaint)
        canvas?.drawLine(p1x, p1y, p3x, p3y, this.linePaint)
        canvas?.drawLine(p2x, p2y, p3x, p3y, this.linePaint)
    }

    /**
     * 绘制方框外的遮罩
     */
    private fun drawMask(canvas: Canvas?) {
        canvas?.save()
        // The clip keeps the image area minus the box, so only the image outside the box is
        // dimmed. save and restore stop the clip from affecting later drawing.
        canvas?.clipRect(imageRect, Region.Op.INTERSECT)
        canvas?.clipRect(this.box, Region.Op.DIFFERENCE)
        canvas?.drawColor(Color.argb(this.boxAlpha, 0, 0, 0))
        canvas?.restore()
    }

    /**
     * 绘制画笔
     */
    fun showDrawPaint() {
        // Cancelling first stops a running fade from overwriting the full alpha on its next frame.
        hideAnimator?.cancel()
        coverDrawPaintAlpha = 255
        invalidate()
    }

    /**
     * 隐藏画笔（渐隐）
     */
    fun hideDrawPaint() {
        // The preview fades from opaque to invisible over 300 ms. showDrawPaint stops the fade and
        // restores it instantly.
        hideAnimator = ValueAnimator.ofInt(255, 0).apply {
            duration = 300
            interpolator = LinearInterpolator()

            addUpdateListener {
                coverDrawPaintAlpha = it.animatedValue as Int
                invalidate()
            }
            start()

        }
    }

    /**
     * 绘制画笔
     */
    private fun drawPaint(canvas: Canvas?) {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.color = Color.WHITE
        paint.alpha = coverDrawPaintAlpha

        // The preview circle's diameter is coverStrokeWidth in screen pixels, which matches the
        // on-screen width of a painted stroke.
        canvas?.drawCircle(width / 2f, height / 2f, coverStrokeWidth / 2, paint)
    }


    /**
     * 绘制涂层
     */
    private fun drawSteps(canvas: Canvas?) {
        // Uses the same matrix as the image, so overlay pixels line up with image pixels.
        canvas?.drawBitmap(coverPaintBitmap, imageMatrix, null)
    }

    /**
     * 获取线框边线
     */
    private fun getBounds(points: FloatArray) {
        this.image ?: return

        points[0] = box.left
        points[1] = box.top
        points[2] = box.right
        points[3] = box.top
        points[4] = box.left
        points[5] = box.bottom
        points[6] = box.right
        points[7] = box.bottom
    }

    /**
     * 将触点坐标转换为图片坐标
     */
    private fun toBitmapPoint(x: Float, y: Float): PointF {
        val points = floatArrayOf(x, y)
        val matrix = Matrix()

        // Inverting the image matrix maps view touch points back into overlay pixel coordinates.
        imageMatrix.invert(matrix)
        matrix.mapPoints(points)

        return PointF(points[0], points[1])
    }

    /**
     * 根据当前缩放计算涂层画笔宽度
     */
    private fun getDrawStrokeWidth(): Float {
        // At fit, one side of imageRect equals the view and the other is no larger, so ratio
        // equals the pinch zoom. Example: a 1000x2000 view with a 500x500 bitmap gives imageScale
        // 2 and ratio 1, so a width of 90 becomes 45 bitmap pixels, drawn as 90 on screen. At zoom
        // 2, ratio is 2 and the width is 22.5, still 90 on screen.
        val ratio =
            max(imageRect.width() * 1f / this.width, imageRect.height() * 1f / this.height)

        return coverStrokeWidth / imageScale / ratio
    }

    /**
     * 绘制上下步骤
     */
    private fun redraw() {
        // Clears the overlay, then replays older steps before newer ones. Replay leaves coverPaint
        // with the last step's width and mode, which ACTION_DOWN sets again before the next
        // stroke.
        coverPaintBitmap.eraseColor(Color.TRANSPARENT)

        listener?.apply {
            redraw(this.lastSteps)
            redraw(this.currSteps)
        }
    }

    /**
     * 绘制上下步骤
     */
    private fun redraw(steps: ArrayList<PtCoverPaintStep>) {
        // Each step's width is already in bitmap pixels, so replay does not depend on the current
        // zoom. A RESET step clears the overlay, so only later steps remain visible.
        steps.forEach {
            when (it.action) {
                PtCoverPaintAction.RESET -> {
                    coverPaintBitmap.eraseColor(Color.TRANSPARENT)
                }

                PtCoverPaintAction.DRAW -> {
                    coverPaint.strokeWidth = it.width
                    coverPaint.xfermode = coverDrawMode
                    coverPaintCanvas.drawPath(it.path, coverPaint)
                }

                PtCoverPaintAction.WIPE -> {
                    coverPaint.strokeWidth = it.width
                    coverPaint.xfermode = coverWipeMode
                    coverPaintCanvas.drawPath(it.path, coverPaint)
                }

                else -> {}
            }
        }
    }

    /**
     * 缩放
     */
    private fun scale(scale: Float, x: Float, y: Float) {
        // All three are scaled about the same pivot, so the box and bounds stay matched to the
        // image.
        box.scale(scale, scale, x, y)
        imageRect.scale(scale, scale, x, y)
        imageMatrix.postScale(scale, scale, x, y)
    }

    /**
     * 拖动
     */
    private fun translate(x: Float, y: Float) {
        imageMatrix.postTranslate(x, y)
        box.offset(x, y)
        imageRect.offset(x, y)
    }

    /**
     * 防止溢出
     */
    private fun wall() {
        // Keeps ratio between 1 and 5, scaling about downPoint. For example, ratio 6 scales by
        // 5/6.
        val ratio = max(imageRect.width() * 1f / width, imageRect.height() * 1f / height)

        if (ratio > 5f) {
            scale(5f / ratio, downPoint.x, downPoint.y)
        } else if (ratio < 1f) {
            scale(1f / ratio, downPoint.x, downPoint.y)
        }

        when {
            // An image narrower than the view is pushed back inside it. A wider image is shifted
            // so that no gap shows at its left or right edge.
            imageRect.width() <= width -> {
                when {
                    imageRect.left <= 0 -> translate(0f - imageRect.left, 0f)
                    imageRect.right >= width -> translate(width - imageRect.right, 0f)
                }
            }

            imageRect.left >= 0 -> translate(0f - imageRect.left, 0f)
            imageRect.right <= width -> translate(width - imageRect.right, 0f)
        }

        when {
            // The same rule as the horizontal one, applied to height.
            imageRect.height() <= height -> {
                when {
                    imageRect.top <= 0 -> translate(0f, 0f - imageRect.top)
                    imageRect.bottom >= height -> translate(0f, height - imageRect.bottom)
                }
            }

            imageRect.top >= 0 -> translate(0f, 0f - imageRect.top)
            imageRect.bottom <= height -> translate(0f, height - imageRect.bottom)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Draws nothing until an image is set. Layers go image, overlay, mask, frame, then the
        // brush preview on top.
        this.image ?: return

        canvas.drawBitmap(this.image!!, this.imageMatrix, null)
        drawSteps(canvas)
        drawMask(canvas)
        drawLines(canvas)
        drawPaint(canvas)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        listener?.onTouch()

        if (touchSlop == 0) {
            // Read lazily, because the first touch is the first point where it is needed here.
            touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        }

        event?.apply {
            // These are the coordinates of pointer 0.
            val x = this.x
            val y = this.y

            when (action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    downPoint.set(x, y)
                    // Recomputed on every down, because a pinch may have changed the zoom since
                    // the last stroke.
                    coverPaint.strokeWidth = getDrawStrokeWidth()
                    mode = CoverPaintMode.DOWN

                    if (coverAction == PtCoverPaintAction.DRAW) {
                        coverPaint.xfermode = coverDrawMode
                    } else if (coverAction == PtCoverPaintAction.WIPE) {
                        coverPaint.xfermode = coverWipeMode
                    }

                    // The path starts in bitmap coordinates to match the overlay it is painted on.
                    coverDrawPoint.set(toBitmapPoint(x, y))
                    coverPath.moveTo(coverDrawPoint.x, coverDrawPoint.y)
                }

                MotionEvent.ACTION_POINTER_DOWN -> {
                    if (pointerCount >= 2) {
                        // A stroke under way ends here as a step of its own, as on lifting the
                        // finger, so the pinch neither loses it nor extends it.
                        if (mode == CoverPaintMode.DRAW) {
                            // The path is copied so the reset on the next line does not empty the
                            // step that was handed off.
                            listener?.onDrawing(PtCoverPaintStep(Path(coverPath), getDrawStrokeWidth(), coverAction))
                            coverPath.reset()
                        }
                        mode = CoverPaintMode.SCALE
                        // These set the baselines that each pinch move is measured against.
                        downPoint.set(calculateMidPoint(event))
                        downDistance = calculateDistance(event)
                    }
                }

                MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_UP -> {
                    if (mode == CoverPaintMode.DRAW) {
                        // Uses the same formula as getDrawStrokeWidth, so the step stores the
                        // width in bitmap pixels.
                        val ratio =
                            max(imageRect.width() * 1f / width, imageRect.height() * 1f / height)
                        val strokeWidth = coverStrokeWidth / imageScale / ratio

                        listener?.onDrawing(
                            PtCoverPaintStep(
                                Path(this@PtCoverPaintView.coverPath),
                                strokeWidth, this@PtCoverPaintView.coverAction
                            )
                        )
                        coverPath.reset()
                    } else if (mode == CoverPaintMode.SCALE) {
                        // After a pinch, the brush width is refitted to the new zoom.
                        coverPaint.strokeWidth = getDrawStrokeWidth()
                    }

                    // Lifting any finger ends the gesture. In NONE, later moves do nothing until a
                    // new ACTION_DOWN.
                    mode = CoverPaintMode.NONE
                }

                MotionEvent.ACTION_MOVE -> {
                    val dx = x - downPoint.x
                    val dy = y - downPoint.y

                    // In DRAW mode downPoint advances to each accepted point, so the slop applies
                    // between successive samples, not just from the start.
                    if (Math.abs(dx) <= touchSlop && Math.abs(dy) <= touchSlop) return true

                    when (mode) {
                        CoverPaintMode.DOWN, CoverPaintMode.DRAW -> {
                            mode = CoverPaintMode.DRAW

                            val point = toBitmapPoint(x, y)

                            // Curves to the midpoint between the previous and new points, using
                            // the previous point as the control point. For example, (10,10) then
                            // (20,30) ends the segment at (15,20).
                            coverPath.quadTo(
                                coverDrawPoint.x, coverDrawPoint.y,
                                (point.x + coverDrawPoint.x) / 2,
                                (point.y + coverDrawPoint.y) / 2
                            )

                            // The whole path so far is painted onto the overlay on every move to
                            // give live feedback. The step itself is sent on lift.
                            coverPaintCanvas.drawPath(coverPath, coverPaint)
                            coverDrawPoint.set(point.x, point.y)
                            downPoint.set(x, y)
                        }

                        CoverPaintMode.SCALE -> {
                            val mid = calculateMidPoint(event)
                            val distance = calculateDistance(event)

                            // Pans by the midpoint's shift, then zooms by the change in finger
                            // distance. For example, a distance going from 100 to 150 scales by
                            // 1.5 about the new midpoint.
                            translate(mid.x - downPoint.x, mid.y - downPoint.y)
                            scale(distance / downDistance, mid.x, mid.y)

                            downPoint.set(mid)
                            downDistance = distance

                            // Clamped after every move, so zoom and position never leave wall's
                            // limits between frames.
                            wall()
                        }

                        CoverPaintMode.NONE -> {}
                    }

                    invalidate()
                }
            }
        }

        return true
    }

    /**
     * 恢复涂层
     */
    fun withdraw() {
        // The result depends only on what the listener's lists hold when this is called.
        redraw()
        invalidate()
    }

    /**
     * 改变绘制模式
     */
    fun changeDrawAction() {
        // Affects only strokes started after this call, since ACTION_DOWN reads coverAction.
        coverPaint.xfermode = coverDrawMode
        coverAction = PtCoverPaintAction.DRAW
    }

    /**
     * 改变擦除模式
     */
    fun changeWipeAction() {
        coverPaint.xfermode = coverWipeMode
        coverAction = PtCoverPaintAction.WIPE
    }

    /**
     * 重置涂层
     */
    fun reset() {
        // Clears only the overlay. The listener's lists are untouched, so the next replay brings
        // their steps back.
        coverPaintBitmap.eraseColor(Color.TRANSPARENT)
        invalidate()
    }

    /**
     * 撤回
     */
    fun revoke() {
        redraw()
        invalidate()
    }

    fun setImageBitmap(bitmap: Bitmap, boxRect: RectF) {
        this.image = bitmap
        // A fresh overlay is made for each image. The listener must already be set for existing
        // steps to be replayed onto it.
        coverPaintBitmap =
            Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        coverPaintCanvas = Canvas(coverPaintBitmap)

        redraw()

        // boxRect is given in bitmap coordinates and mapped to view coordinates below.
        box.set(boxRect)
        imageRect.set(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())

        // Fits the whole image and centres it. For example, a 1000x2000 view with a 500x500 bitmap
        // gives scale 2 and offsets of 0 and 500.
        imageScale =
            min(width * 1f / bitmap.width, height * 1f / bitmap.height)
        imageMatrix.setScale(this.imageScale, this.imageScale)
        imageMatrix
            .postTranslate(
                (width - bitmap.width * this.imageScale) / 2,
                (height - bitmap.height * this.imageScale) / 2
            )

        imageMatrix.mapRect(imageRect)
        imageMatrix.mapRect(box)

        coverPaint.strokeWidth = getDrawStrokeWidth()

        invalidate()
    }

    fun setOnCoverPaintListener(listener: OnCoverPaintListener) {
        this.listener = listener
    }

    /**
     * 设置笔宽度
     */
    fun setStrokeWidth(strokeWidth: Float) {
        this.coverStrokeWidth = strokeWidth
        // The width is converted to bitmap pixels for the current zoom and also sizes the preview
        // circle.
        coverPaint.strokeWidth = getDrawStrokeWidth()

        invalidate()
    }
}
