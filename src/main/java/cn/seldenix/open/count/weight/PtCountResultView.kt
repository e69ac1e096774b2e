/*
 * Shows a bitmap fitted into the view with a marked box and a set of counted marks. The user can
 * pan, pinch-zoom and tap to remove detected marks or to add and remove manual ones.
 * setImageBitmap builds imageMatrix, which maps bitmap pixels to view pixels. Every rect the view
 * keeps (imageRect, box and the three mark lists) is held in view coordinates, and translate and
 * scale move them in step with that matrix. The setPoints overloads read imageMatrix, box and
 * imageRect to convert incoming rects, so they depend on setImageBitmap having run first; the get
 * methods convert back the same way, getResultBitmap redraws everything in bitmap pixels, and
 * count changes go out through OnHandlePointListener.
 */
package cn.seldenix.open.count.weight

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import cn.seldenix.open.count.cx2RectF
import cn.seldenix.open.count.scale
import cn.seldenix.open.count.model.PointColor
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * 计数结果界面
 * @property onHandlePointListener OnHandlePointListener?
 * @property image Bitmap?
 * @property defScale Float
 * @property imageRect RectF
 * @property box RectF
 * @property bitmapPoints FloatArray
 * @property points ArrayList<RectF>
 * @property removedPoints ArrayList<RectF>
 * @property handledPoints ArrayList<RectF>
 * @property pointRadius Float
 * @property numberTextSize Float
 * @property pointRadiusRatio Float
 * @property pointRadiusScale Float
 * @property pointAlphaRatio Float
 * @property linePaint Paint
 * @property pointPaint Paint
 * @property numberPaint Paint
 * @property downDistance Float
 * @property downPoint PointF
 * @property action Int
 * @property touchSlop Int
 * @property boxAlphaRatio Float
 * @property pointColor PointColor
 * @property srcList ArrayList<RectF>
 */
class PtCountResultView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        View(context, attrs) {

    /**
     * Touch states held in action: NONE is idle, DOWN means a finger is pressed but has not moved
     * past touchSlop, DRAG is panning and SCALE is a two-finger zoom. wall measures SCALE_MAX and
     * SCALE_MIN against the fitted size, so 1 is the fit and 10 is ten times it.
     */
    companion object {
        /**
         * 无操作
         */
        private const val NONE = 0

        /**
         * 按下
         */
        private const val DOWN = 1

        /**
         * 拖动
         */
        private const val DRAG = 2

        /**
         * 缩放
         */
        private const val SCALE = 3

        /**
         * 最大缩放比例
         */
        private const val SCALE_MAX = 10f

        /**
         * 最小缩放比例
         */
        private const val SCALE_MIN = 1f
    }

    /**
     * Current touch state. Only a press still in DOWN when ACTION_UP arrives counts as a tap; a
     * gesture ending in DRAG, SCALE or NONE changes no mark.
     */
    private var action = NONE

    /**
     * Finger spacing at the last two-finger event. Each ACTION_MOVE in SCALE divides the new
     * spacing by it to get that step's zoom factor, then replaces it.
     */
    private var downDistance = 0f
    private var image: Bitmap? = null
    private var onHandlePointListener: OnHandlePointListener? = null
    /**
     * Maps bitmap pixels to view pixels. setImageBitmap sets it to the fit, and translate and
     * scale apply post-operations to it in step with the view-space rects.
     */
    private val imageMatrix = Matrix()
    /**
     * Fit scale from setImageBitmap, left unchanged by zooming; getResultBitmap divides by it to
     * turn a view-unit radius back into bitmap pixels.
     */
    private var defScale: Float = 1f
    /**
     * Bitmap bounds in view coordinates. wall uses it to limit zoom and panning, and setPoints and
     * the get methods use it with box to find the box's offset inside the image.
     */
    private val imageRect = RectF()
    /**
     * Counting box in view coordinates. A tap outside it reports onHandleDownOrScale instead of
     * adding a mark.
     */
    private val box = RectF()
    /**
     * Scratch array that getBounds fills with the four box corners as x,y pairs: top-left,
     * top-right, bottom-left, bottom-right.
     */
    private val bitmapPoints = FloatArray(8)
    /**
     * Detected marks still counted, in the row order set by setPoints. The same RectF objects also
     * sit in srcList, so translate and scale keep srcList current without a pass of their own.
     */
    private val points = ArrayList<RectF>()
    /**
     * Detected marks the user tapped away. Each one leaves points for this list and stays in
     * srcList.
     */
    private val removedPoints = ArrayList<RectF>()
    /**
     * Marks the user added by tapping inside the box. They are counted together with points but
     * are not in srcList, so resetPoints drops them.
     */
    private val handledPoints = ArrayList<RectF>()
    /**
     * Base mark radius in view units at the time setPoints ran. The drawn radius multiplies it by
     * pointRadiusRatio and pointRadiusScale.
     */
    private var pointRadius = 20f
    private var numberTextSize = 12f
    private var pointRadiusRatio = 1f
    /**
     * Product of all zoom factors applied by scale. For example, factors of 2 and then 1.5 give 3,
     * so marks grow and shrink with the image on screen.
     */
    private var pointRadiusScale = 1f
    /**
     * Fill opacity of marks, from 0 to 1. The stroke outline is always drawn at alpha 255.
     */
    private var pointAlphaRatio = 1f
    private val linePaint = Paint()
    private val pointPaint = Paint()
    private val numberPaint = Paint()
    private val downPoint = PointF()
    /**
     * Distance in pixels a finger must exceed on either axis before a press becomes a drag; init
     * reads it from the system.
     */
    private var touchSlop: Int
    /**
     * Darkness of the mask outside the box, from 0 to 1. At 0, drawLines also skips the box
     * outline.
     */
    private var boxAlphaRatio = .5f

    private var pointColor = PointColor.default

    /**
     * Every detected and deleted mark from the last setPoints, held as the same objects that sit
     * in points or removedPoints. resetPoints rebuilds points from it.
     */
    private var srcList = ArrayList<RectF>()


    /**
     * Renders the result at bitmap resolution into a new ARGB_8888 bitmap the size of the image,
     * or returns null when no image is set. Zoom and pan do not change the output, because box and
     * marks are mapped back through the inverted imageMatrix.
     */
    fun getResultBitmap(): Bitmap? {
        return image?.let {
            val bitmap = Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            canvas.drawBitmap(image!!, 0f, 0f, null)

            // Inverting imageMatrix gives the view-to-bitmap mapping. box is copied first so that
            // the view's own box stays in view coordinates.
            val boxMatrix = Matrix()
            imageMatrix.invert(boxMatrix)
            val box = RectF(this.box)
            boxMatrix.mapRect(box)

            // The whole bitmap takes the place of imageRect, so the mask covers everything outside
            // the mapped box.
            drawMask(canvas, RectF(0f, 0f, image!!.width.toFloat(), image!!.height.toFloat()), box)
            drawLines(canvas, box)
            // pointRadius is in view units at the fit scale, so dividing by defScale gives bitmap
            // pixels. pointRadiusScale is left out, so the current zoom does not affect the
            // export. Example: pointRadius 10, ratio 1 and defScale 0.5 give a 20-pixel radius,
            // and boxMatrix moves each mark's centre into the bitmap.
            drawPoints(canvas, pointRadius * pointRadiusRatio / defScale, boxMatrix)

            bitmap
        }
    }

    /**
     * 设置图片
     * @param bitmap Bitmap
     * @param boxRect RectF
     */
    fun setImageBitmap(bitmap: Bitmap, boxRect: RectF) {
        // Fits the bitmap inside the view, keeping its aspect ratio, and centres it using the
        // view's current width and height. boxRect is taken in bitmap pixels and mapped to view
        // coordinates.
        image = bitmap
        image?.let {
            box.set(boxRect)

            imageRect.set(0f, 0f, it.width.toFloat(), it.height.toFloat())
            // Example: a 2000x1000 bitmap in a 1000x1000 view gives min(0.5, 1) = 0.5. The image
            // then shows at 1000x500 and is shifted down by (1000 - 500) / 2 = 250.
            val scale = min(width * 1f / it.width, height * 1f / it.height)
            defScale = scale

            imageMatrix.setScale(scale, scale)
            imageMatrix.postTranslate((width - it.width * defScale) / 2, (height - it.height * defScale) / 2)
            imageMatrix.mapRect(imageRect)

            // The same matrix maps box. In the example above, a bitmap box of (200, 200, 600, 600)
            // becomes (100, 350, 300, 550) in the view.
            imageMatrix.mapRect(box)

            invalidate()
        }
    }

    /**
     * 监听，获取点的数量
     * @param listener OnHandlePointListener
     */
    fun setOnHandlePointListener(listener: OnHandlePointListener) {
        onHandlePointListener = listener
    }

    /**
     * 计算两个点的距离
     * @param event MotionEvent?
     * @return Float
     */
    private fun calculateDistance(event: MotionEvent?): Float {
        // Straight-line distance between pointers 0 and 1, so the event needs at least two
        // pointers. For example, (0,0) and (3,4) give 5; a null event gives 0.
        event?.let {
            val x = it.getX(0)
            val y = it.getY(0)
            val x1 = it.getX(1)
            val y1 = it.getY(1)

            return sqrt((x - x1).toDouble().pow(2.0) + (y - y1).toDouble().pow(2.0)).toFloat()
        }

        return 0f
    }

    /**
     * 计算两个点的中点
     * @param event MotionEvent?
     * @return PointF
     */
    private fun calculateMidPoint(event: MotionEvent?): PointF {
        // Midpoint of pointers 0 and 1, returned as a new PointF on each call. A null event gives
        // (0,0).
        val point = PointF()
        event?.let {
            val x = it.getX(0)
            val x1 = it.getX(1)
            val y = it.getY(0)
            val y1 = it.getY(1)
            point.set((x + x1) / 2f, (y + y1) / 2f)
        }

        return point
    }

    /**
     * 缩放
     * @param scale Float
     * @param px Float
     * @param py Float
     */
    private fun scale(scale: Float, px: Float, py: Float) {
        // Passes the same factor and pivot to box, imageRect and every mark as postScale gives
        // imageMatrix, so the view-space rects follow the drawn bitmap.
        this.box.scale(scale, scale, px, py)
        this.imageRect.scale(scale, scale, px, py)

        for (p in points) {
            p.scale(scale, scale, px, py)
        }
        for (p in removedPoints) {
            p.scale(scale, scale, px, py)
        }
        for (p in handledPoints) {
            p.scale(scale, scale, px, py)
        }

        imageMatrix.postScale(scale, scale, px, py)

        pointRadiusScale *= scale
    }

    /**
     * 移动
     * @param tx Float
     * @param ty Float
     */
    private fun translate(tx: Float, ty: Float) {
        // Shifts imageMatrix and every view-space rect by the same amount, so each mark keeps its
        // spot on the image.
        imageMatrix.postTranslate(tx, ty)

        box.offset(tx, ty)

        imageRect.offset(tx, ty)

        for (p in points) {
            p.offset(tx, ty)
        }
        for (p in removedPoints) {
            p.offset(tx, ty)
        }
        for (p in handledPoints) {
            p.offset(tx, ty)
        }
    }

    /**
     * 超出边界的处理
     */
    private fun wall() {
        // Zoom measured against the fit: at the fit, one side of imageRect equals the view, so
        // this value is 1. Example: an image fitted 1000 wide in a 1000-wide view and zoomed to
        // 12000 gives 12, and scale(10/12) brings it back to 10 around the last touch point.
        val max = max(imageRect.width() * 1f / width, imageRect.height() * 1f / height)
        if (max > SCALE_MAX) {
            scale(SCALE_MAX / max, downPoint.x, downPoint.y)
        } else if (max < SCALE_MIN) {
            scale(SCALE_MIN / max, downPoint.x, downPoint.y)
        }

        // The image is no wider than the view, so it is centred. px is the side margin. If left is
        // at or left of px, the image moves right to px. Otherwise right is past width - px and
        // moves back. Either way the image ends centred.
        if (imageRect.width() <= width) {
            val px = (width - imageRect.width()) / 2f
            if (imageRect.left <= px) {
                translate(px - imageRect.left, 0f)
            } else if (imageRect.right >= width - px) {
                translate(width - px - imageRect.right, 0f)
            }
        } else {
            // The image is wider than the view, so no gap may show. A left edge inside the view
            // moves to 0; otherwise a right edge inside the view moves to width.
            if (imageRect.left >= 0) {
                translate(0f - imageRect.left, 0f)
            } else if (imageRect.right <= width) {
                translate(width - imageRect.right, 0f)
            }
        }

        // The same rules apply vertically: the image is centred when no taller than the view, and
        // otherwise no gap may show at the top or bottom.
        if (imageRect.height() <= height) {
            val py = (height - imageRect.height()) / 2f
            if (imageRect.top <= py) {
                translate(0f, py - imageRect.top)
            } else if (imageRect.bottom >= height - py) {
                translate(0f, height - py - imageRect.bottom)
            }
        } else {
            if (imageRect.top >= 0) {
                translate(0f, 0f - imageRect.top)
            } else if (imageRect.bottom <= height) {
                translate(0f, height - imageRect.bottom)
            }
        }
    }

    /**
     * 重置点为初始状态
     */
    fun resetPoints() {
        // Restores every detected and deleted mark from srcList as a counted mark and drops the
        // manual ones, then reports the new count. Positions stay correct after zooming because
        // srcList holds the same moved objects.
        points.clear()
        points.addAll(srcList)
        removedPoints.clear()
        handledPoints.clear()

        onHandlePointListener?.onHandlePointCount(getCount())

        invalidate()
    }

    /**
     * 从顶点获取坐标
     * @param box RectF
     * @param bitmapPoints FloatArray
     */
    private fun getBounds(box: RectF, bitmapPoints: FloatArray) {
        // Writes nothing when no image is set, which leaves the previous corners in the array.
        image?.let {
            bitmapPoints[0] = box.left
            bitmapPoints[1] = box.top
            bitmapPoints[2] = box.right
            bitmapPoints[3] = box.top
            bitmapPoints[4] = box.left
            bitmapPoints[5] = box.bottom
            bitmapPoints[6] = box.right
            bitmapPoints[7] = box.bottom
        }
    }

    /**
     * 获取点的大小
     * @return Float
     */
    private fun pointRadiusSize(): Float {
        // Radius in current view pixels: base times user ratio times zoom. Example: 10 x 1.5 x 2 =
        // 30. Drawing and tap hit-testing both use it.
        return pointRadius * pointRadiusRatio * pointRadiusScale
    }


    /**
     * 画点
     * @param canvas Canvas?
     * @param radius Float
     * @param matrix Matrix?
     */
    private fun drawPoints(canvas: Canvas?, radius: Float, matrix: Matrix? = null) {
        // Draws each mark as a fully opaque stroke outline, then a fill at pointAlphaRatio. radius
        // is in the canvas's units; matrix, when given, only moves centres into the canvas. The
        // default and circleNumber styles draw circles, and any other style draws squares; only
        // circleNumber and rectangleNumber add numbers. number runs on from points into
        // handledPoints, so manual marks are numbered after the detected ones.
        if (pointColor == PointColor.default || pointColor == PointColor.circleNumber) {
            numberPaint.color = pointColor.textColor
            // The label's text size equals the radius, so labels scale with the marks.
            numberPaint.textSize = radius

            var number = 0
            points.forEach { rct ->
                val tmpRct = cx2RectF(rct.centerX(), rct.centerY(), radius * 2)
                matrix?.let {
                    it.mapRect(tmpRct)
                }
                pointPaint.color = pointColor.solidColor
                pointPaint.style = Paint.Style.STROKE
                pointPaint.alpha = 255
                canvas?.drawCircle(tmpRct.centerX(), tmpRct.centerY(), radius, pointPaint)
                pointPaint.color = pointColor.borderColor
                pointPaint.style = Paint.Style.FILL
                pointPaint.alpha = (255 * pointAlphaRatio).toInt()
                canvas?.drawCircle(tmpRct.centerX(), tmpRct.centerY(), radius, pointPaint)

                if (pointColor == PointColor.circleNumber) {
                    number += 1

                    val textWidth = numberPaint.measureText(number.toString())
                    // Centres the label vertically. With ascent -9 and descent 3, textHeight is 12
                    // and the baseline falls at centerY + 3, so the glyphs span centerY - 6 to
                    // centerY + 6.
                    val textHeight = numberPaint.descent() - numberPaint.ascent()
                    canvas?.drawText(
                        number.toString(),
                        tmpRct.centerX() - textWidth / 2,
                        tmpRct.centerY() + textHeight / 2 - numberPaint.descent(),
                        numberPaint
                    )
                }
            }

            // Manual marks use the add colours so they stand apart from detected ones.
            handledPoints.forEach { rct ->
                val tmpRct = cx2RectF(rct.centerX(), rct.centerY(), radius * 2)
                matrix?.let {
                    it.mapRect(tmpRct)
                }
                pointPaint.color = pointColor.addSolidColor
                pointPaint.style = Paint.Style.STROKE
                pointPaint.alpha = 255
                canvas?.drawCircle(tmpRct.centerX(), tmpRct.centerY(), radius, pointPaint)
                pointPaint.color = pointColor.addBorderColor
                pointPaint.style = Paint.Style.FILL
                pointPaint.alpha = (255 * pointAlphaRatio).toInt()
                canvas?.drawCircle(tmpRct.centerX(), tmpRct.centerY(), radius, pointPaint)

                if (pointColor == PointColor.circleNumber) {
                    number += 1

                    val textWidth = numberPaint.measureText(number.toString())
                    val textHeight = numberPaint.descent() - numberPaint.ascent()
                    canvas?.drawText(
                        number.toString(),
                        tmpRct.centerX() - textWidth / 2,
                        tmpRct.centerY() + textHeight / 2 - numberPaint.descent(),
                        numberPaint
                    )
                }
            }
        } else {
            // Square marks, with side twice the radius, drawn in the same stroke-then-fill order.
            numberPaint.color = pointColor.textColor
            numberPaint.textSize = radius

            var number = 0
            points.forEach { rct ->
                val tmpRct = cx2RectF(rct.centerX(), rct.centerY(), radius * 2)
                matrix?.let {
                    it.mapRect(tmpRct)
                    // Only the centre moves: radius is already in the target's units.
                    tmpRct.set(cx2RectF(tmpRct.centerX(), tmpRct.centerY(), radius * 2))
                }
                pointPaint.color = pointColor.solidColor
                pointPaint.style = Paint.Style.STROKE
                pointPaint.alpha = 255
                canvas?.drawRect(tmpRct, pointPaint)
                pointPaint.color = pointColor.borderColor
                pointPaint.style = Paint.Style.FILL
                pointPaint.alpha = (255 * pointAlphaRatio).toInt()
                canvas?.drawRect(tmpRct, pointPaint)

                if (pointColor == PointColor.rectangleNumber) {
                    number += 1

                    val textWidth = numberPaint.measureText(number.toString())
                    val textHeight = numberPaint.descent() - numberPaint.ascent()
                    canvas?.drawText(
                        number.toString(),
                        tmpRct.centerX() - textWidth / 2,
                        tmpRct.centerY() + textHeight / 2 - numberPaint.descent(),
                        numberPaint
                    )
                }
            }
            handledPoints.forEach { rct ->
                val tmpRct = cx2RectF(rct.centerX(), rct.centerY(), radius * 2)
                matrix?.let {
                    it.mapRect(tmpRct)
                    // Only the centre moves: radius is already in the target's units.
                    tmpRct.set(cx2RectF(tmpRct.centerX(), tmpRct.centerY(), radius * 2))
                }
                pointPaint.color = pointColor.addSolidColor
                pointPaint.style = Paint.Style.STROKE
                pointPaint.alpha = 255
                canvas?.drawRect(tmpRct, pointPaint)
                pointPaint.color = pointColor.addBorderColor
                pointPaint.style = Paint.Style.FILL
                pointPaint.alpha = (255 * pointAlphaRatio).toInt()
                canvas?.drawRect(tmpRct, pointPaint)

                if (pointColor == PointColor.rectangleNumber) {
                    number += 1

                    val textWidth = numberPaint.measureText(number.toString())
                    val textHeight = numberPaint.descent() - numberPaint.ascent()
                    canvas?.drawText(
                        number.toString(),
                        tmpRct.centerX() - textWidth / 2,
                        tmpRct.centerY() + textHeight / 2 - numberPaint.descent(),
                        numberPaint
                    )
                }
            }

        }
    }

    /**
     * 画线
     * @param canvas Canvas?
     * @param rect RectF
     */
    private fun drawLines(canvas: Canvas?, rect: RectF) {
        // A fully transparent mask also hides the box outline.
        if (boxAlphaRatio == 0f) return

        // Corners come out as top-left, top-right, bottom-left and bottom-right. The four lines
        // join them into the top, left, right and bottom edges.
        getBounds(rect, bitmapPoints)
        val x0 = bitmapPoints[0]
        val y0 = bitmapPoints[1]
        val x1 = bitmapPoints[2]
        val y1 = bitmapPoints[3]
        val x2 = bitmapPoints[4]
        val y2 = bitmapPoints[5]
        val x3 = bitmapPoints[6]
        val y3 = bitmapPoints[7]


        canvas?.drawLine(x0, y0, x1, y1, linePaint)
        canvas?.drawLine(x0, y0, x2, y2, linePaint)
        canvas?.drawLine(x1, y1, x3, y3, linePaint)
        canvas?.drawLine(x2, y2, x3, y3, linePaint)
    }

    /**
     * 给矩形以外部分添加遮罩
     * @param canvas Canvas?
     * @param image RectF
     * @param box RectF
     */
    private fun drawMask(canvas: Canvas?, image: RectF, box: RectF) {
        // Darkens only the part of the image outside the box. The first clip limits drawing to the
        // image, and the DIFFERENCE clip cuts out the box. Example: a ratio of 0.5 gives alpha
        // 127, and 1.0 the full 255.
        canvas?.save()
        canvas?.clipRect(image, Region.Op.INTERSECT)
        canvas?.clipRect(box, Region.Op.DIFFERENCE)
        canvas?.drawColor(Color.argb((255 * boxAlphaRatio).toInt(), 0, 0, 0))
        canvas?.restore()
    }

    /**
     * 重置点
     * @param list ArrayList<RectF>?
     */
    fun setPoints(list: ArrayList<RectF>?) {
        // Replaces all marks with the given detections. list holds rects in bitmap pixels,
        // measured from the box's top-left corner. Each rect is mapped by imageMatrix and then
        // shifted by the box's offset inside imageRect, in view units. A null or empty list leaves
        // no marks and takes the radius from setEmptyPoints.
        removedPoints.clear()
        points.clear()
        handledPoints.clear()
        srcList.clear()


        // Example: fit 0.5, image shifted to (0, 250) and box at view (100, 300) give an offset of
        // (100, 50). A rect centred at (40, 20) maps to (20, 260) and ends at (120, 310). That is
        // 20, 10 view pixels, or 40, 20 bitmap pixels, inside the box.
        var left = box.left - imageRect.left
        var top = box.top - imageRect.top

        var radius = 0f
        var tmp: RectF

        if (!list.isNullOrEmpty()) {
            // step is the height of the first entry in list before sorting. Example: step 10 puts
            // centres at y 5 and y 14 in rows 0 and 1. The sorted order decides the drawn numbers.
            // sortedWith returns a new list, so the caller's list keeps its order.
            val step = list.first().height()

            // 按行（以第一个点的高度为行高）从上到下、行内从左到右排序
            list.sortedWith(Comparator { first, second ->
                val firstRow = (first.centerY() / step).toInt()
                val secondRow = (second.centerY() / step).toInt()

                return@Comparator if (firstRow == secondRow) first.centerX().compareTo(second.centerX())
                else firstRow.compareTo(secondRow)
            }).forEach {
                tmp = RectF(it)
                imageMatrix.mapRect(tmp)

                tmp.offset(left, top)

                // Adds half the short side of each mapped rect, in view units.
                radius += min(tmp.width(), tmp.height()) / 2
                points.add(tmp)
                srcList.add(tmp)
            }
            // Average half short side times 0.66. Example: short sides of 20 and 30 give (10 + 15)
            // / 2 x 0.66 = 8.25, and numberTextSize becomes 5.5.
            pointRadius = radius / list.size * 0.66f
            numberTextSize = pointRadius / 1.5f
        } else {
            setEmptyPoints()
        }

        // handledPoints was cleared above, so this reports the size of list.
        onHandlePointListener?.onHandlePointCount(points.size + handledPoints.size)

        invalidate()

    }

    /**
     * 设置空点仅图片
     */
    private fun setEmptyPoints() {
        // With no detections, the radius is half of one fifteenth of the bitmap width; for
        // example, 1500 gives 50. Nothing changes when no image is set.
        image?.let {
            pointRadius = (it.width / 15f) / 2
            numberTextSize = pointRadius / 1.5f
        }
    }

    /**
     * 重置点
     * @param list List<RectF>
     * @param add List<RectF>
     * @param del List<RectF>
     */
    fun setPoints(list: List<RectF>, add: List<RectF>, del: List<RectF>) {
        // Restores a saved state: list becomes the counted detections, del the deleted ones and
        // add the manual marks, each converted as in the other overload. Only list is sorted into
        // rows; del and add keep their order. del joins srcList but add does not, so resetPoints
        // turns deletions back into counted marks and drops additions.
        points.clear()
        removedPoints.clear()
        handledPoints.clear()

        srcList.clear()

        var left = box.left - imageRect.left
        var top = box.top - imageRect.top

        var radius = 0f
        var tmp: RectF

        if (list.isEmpty() && add.isEmpty() && del.isEmpty()) {
            setEmptyPoints()
        } else {
            // Row height comes from the first rect of list, else of del, else of add. The check
            // above guarantees that at least one of them is non-empty.
            val step = list.firstOrNull()?.height() ?: if (del.isNotEmpty()) del.first()
            .height()
            else add.first().height()

            // 按行（以第一个点的高度为行高）从上到下、行内从左到右排序
            list.sortedWith(Comparator { first, second ->
                val firstRow = (first.centerY() / step).toInt()
                val secondRow = (second.centerY() / step).toInt()

                return@Comparator if (firstRow == secondRow) first.centerX().compareTo(second.centerX())
                else firstRow.compareTo(secondRow)
            }).forEach {
                tmp = RectF(it)
                imageMatrix.mapRect(tmp)

                tmp.offset(left, top)

                radius += min(tmp.width(), tmp.height()) / 2
                points.add(tmp)
                srcList.add(tmp)
            }

            del.forEach {
                tmp = RectF(it)
                imageMatrix.mapRect(tmp)

                tmp.offset(left, top)

                // Deleted rects also count toward the average radius.
                radius += min(tmp.width(), tmp.height()) / 2
                removedPoints.add(tmp)
                srcList.add(tmp)
            }

            add.forEach {
                tmp = RectF(it)
                imageMatrix.mapRect(tmp)

                tmp.offset(left, top)

                // Manual marks are left out of the radius sum.
                handledPoints.add(tmp)
            }

            // The size comes from the detected and deleted rects, whose half short sides make up
            // radius. With neither, it is half the height of the first handled rect, already in
            // view units.
            pointRadius = if (list.isNotEmpty() || del.isNotEmpty()) {
                radius / (list.size + del.size) * 0.66f
            } else {
                handledPoints.first().height() / 2
            }
            numberTextSize = pointRadius / 1.5f

        }

        // Unlike the other overload, handledPoints may already hold entries here, so the reported
        // count includes add.
        onHandlePointListener?.onHandlePointCount(points.size + handledPoints.size)

        invalidate()
    }

    /**
     * 获取点位置
     * @return ArrayList<RectF>
     */
    fun getPoints(): ArrayList<RectF> {
        // Returns new rects for the counted detections, reversing the setPoints conversion. The
        // box offset is removed in view units, then the inverted imageMatrix brings each rect back
        // to bitmap pixels relative to the box corner. This holds at any zoom, because the offset
        // and the matrix both follow it.
        val matrix = Matrix()
        imageMatrix.invert(matrix)

        val left = box.left - imageRect.left
        val top = box.top - imageRect.top

        val result = ArrayList<RectF>()

        points.forEach {
            val rect = RectF(it)
            rect.offset(-left, -top)
            matrix.mapRect(rect)

            result.add(rect)
        }

        return result
    }

    /**
     * 获取人工标记的点位置
     * @return ArrayList<RectF>
     */
    fun getHandledPoints(): ArrayList<RectF> {
        // Same conversion as getPoints, applied to the manual marks.
        val matrix = Matrix()
        imageMatrix.invert(matrix)

        val left = box.left - imageRect.left
        val top = box.top - imageRect.top

        val result = ArrayList<RectF>()

        handledPoints.forEach {
            val rect = RectF(it)
            rect.offset(-left, -top)
            matrix.mapRect(rect)

            result.add(rect)
        }

        return result
    }

    /**
     * 获取算法检测到的，人工点击去掉的点位置
     * @return ArrayList<RectF>
     */
    fun getRemovedPoints(): ArrayList<RectF> {
        // Same conversion as getPoints, applied to the deleted detections.
        val matrix = Matrix()
        imageMatrix.invert(matrix)

        val left = box.left - imageRect.left
        val top = box.top - imageRect.top

        val result = ArrayList<RectF>()

        removedPoints.forEach {
            val rect = RectF(it)
            rect.offset(-left, -top)
            matrix.mapRect(rect)

            result.add(rect)
        }

        return result
    }


    /**
     * 设置点的缩放
     * @param sizeRatio Float
     */
    fun changePointRadiusRatio(sizeRatio: Float) {
        // Changes the drawn size and the tap target together, since both use pointRadiusSize;
        // getResultBitmap uses the ratio as well.
        pointRadiusRatio = sizeRatio

        invalidate()
    }

    /**
     * 设置点透明度
     * @param alphaRatio Float
     */
    fun changePointAlphaRatio(alphaRatio: Float) {
        pointAlphaRatio = alphaRatio

        invalidate()
    }

    /**
     * 设置遮罩透明度
     * @param alphaRatio Float
     */
    fun changeBoxAlphaRatio(alphaRatio: Float) {
        boxAlphaRatio = alphaRatio

        invalidate()
    }

    /**
     * 修改点的样式
     * @param color PointColor
     * @param alphaRatio Float
     */
    fun changePointColor(color: PointColor, alphaRatio: Float) {
        pointColor = color
        pointAlphaRatio = alphaRatio

        invalidate()
    }

    /**
     * 修改相关参数
     * @param pointSize Float
     * @param pointAlpha Float
     * @param maskAlpha Float
     * @param color PointColor
     */
    fun changeValues(
            pointSize: Float,
            pointAlpha: Float,
            maskAlpha: Float,
            color: PointColor
    ) {
        // Sets the same fields as the single-value setters and redraws once.
        this.pointRadiusRatio = pointSize
        this.pointAlphaRatio = pointAlpha
        this.boxAlphaRatio = maskAlpha
        this.pointColor = color

        invalidate()
    }

    /**
     * Sets fontScale to 1 whenever it differs, through the deprecated updateConfiguration, so
     * sp-based sizes from these Resources ignore the user's font-size setting.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        val configuration = res?.configuration
        if (configuration != null && configuration.fontScale != 1f) {
            configuration.fontScale = 1f

            @Suppress("DEPRECATION")
            res.updateConfiguration(configuration, res.displayMetrics)
        }
        return res
    }

    /**
     * Draws in this order: bitmap, the mask over it, the box outline, then the marks on top. No
     * matrix is passed because the marks are already in view coordinates. Nothing is drawn until
     * an image is set.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        image?.let {
            canvas.drawBitmap(it, imageMatrix, null)
            drawMask(canvas, imageRect, box)
            drawLines(canvas, box)
            drawPoints(canvas, pointRadiusSize())
        }
    }

    /**
     * Calls onTouch for every event, then runs the state machine. A one-finger press starts DOWN,
     * a second pointer switches to SCALE, and lifting any pointer but the last ends the gesture. A
     * final lift while still in DOWN counts as a tap. The method always returns true, so the view
     * receives the whole gesture.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        onHandlePointListener?.onTouch()

        event?.let {
            val x = it.x
            val y = it.y

            when (it.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    downPoint.set(it.x, it.y)
                    action = DOWN
                }
                MotionEvent.ACTION_POINTER_DOWN -> {
                    // downPoint becomes the finger midpoint, which later serves as the zoom pivot
                    // and the base for the pan step.
                    if (it.pointerCount >= 2) {
                        action = SCALE
                        downPoint.set(calculateMidPoint(it))
                        downDistance = calculateDistance(it)
                    }
                }
                MotionEvent.ACTION_POINTER_UP -> {
                    // The remaining finger does nothing until a new press, because ACTION_MOVE in
                    // NONE only runs wall and a redraw.
                    action = NONE
                }
                MotionEvent.ACTION_UP -> {
                    // On a tap, a counted detection under the finger moves to removedPoints.
                    // Otherwise, a tap outside the box only notifies the listener, and a tap
                    // inside the box toggles a manual mark: it removes the one under the finger or
                    // adds a square of side 2 x pointRadius centred on the tap. A tap on a deleted
                    // detection inside the box adds a manual mark there.
                    if (action == DOWN) {
                        var rect = containsPoint(points, removedPoints)

                        if (rect != null && !removedPoints.contains(rect)) {
                            removedPoints.add(rect)
                            points.remove(rect)
                        } else {
                            if (!box.contains(downPoint.x, downPoint.y)) {
                                onHandlePointListener?.onHandleDownOrScale()
                            } else {
                                rect = containsPoint(handledPoints)
                                if (rect == null) {
                                    // The new rect's size comes from pointRadius without zoom, but
                                    // drawing and hit-testing use only its centre, with
                                    // pointRadiusSize.
                                    handledPoints.add(
                                            RectF(
                                                    downPoint.x - pointRadius,
                                                    downPoint.y - pointRadius,
                                                    downPoint.x + pointRadius,
                                                    downPoint.y + pointRadius
                                            )
                                    )
                                } else {
                                    handledPoints.remove(rect)
                                }
                            }
                        }

                        onHandlePointListener?.onHandlePointCount(points.size + handledPoints.size)

                        invalidate()
                    }
                    action = NONE
                }
                MotionEvent.ACTION_MOVE -> {
                    if (action == DOWN || action == DRAG) {
                        // dx and dy are measured from the last applied position, so small moves
                        // add up until one axis passes touchSlop. Example: with touchSlop 8, a
                        // move of 5 and then 5 more gives one translate of 10.
                        val dx = x - downPoint.x
                        val dy = y - downPoint.y

                        if (abs(dx) > touchSlop || abs(dy) > touchSlop) {
                            action = DRAG
                            translate(dx, dy)
                            downPoint.set(x, y)
                        }
                    } else if (action == SCALE) {
                        val midPoint = calculateMidPoint(it)
                        val distance = calculateDistance(it)

                        // Pans by the midpoint's shift, then zooms by the spacing ratio around the
                        // new midpoint. For example, spacing that grows from 200 to 300 gives a
                        // factor of 1.5.
                        translate(midPoint.x - downPoint.x, midPoint.y - downPoint.y)
                        scale(distance / downDistance, midPoint.x, midPoint.y)

                        downPoint.set(midPoint)
                        downDistance = distance
                    }
                    // The listener is told about every drag step, not just the first.
                    if (action == DRAG) {
                        onHandlePointListener?.onHandleDownOrScale()
                    }

                    // Clamps zoom and position after every move, including moves in NONE.
                    wall()

                    invalidate()
                }
            }

        }

        return true
    }

    /**
     * 判断点位置
     * @param candidates List<RectF>
     * @param removes List<RectF>
     * @return RectF?
     */
    private fun containsPoint(candidates: List<RectF>, removes: List<RectF>): RectF? {
        // Hit-tests a square of half-side pointRadiusSize around each centre, which matches the
        // drawn size on screen. Returns the first match in list order that is not in removes.
        val size = pointRadiusSize()

        candidates.forEach { p ->
            val rectF = RectF(
                    p.centerX() - size,
                    p.centerY() - size,
                    p.centerX() + size,
                    p.centerY() + size
            )

            if (rectF.contains(
                            downPoint.x,
                            downPoint.y
                    ) && !removes.contains(p)
            )
                return p
        }
        return null
    }

    /**
     * 判断点位置
     * @param candidates List<RectF>
     * @return RectF?
     */
    private fun containsPoint(candidates: List<RectF>): RectF? {
        // The same hit test without the exclusion, used to find a manual mark to remove.
        val size = pointRadiusSize()

        candidates.forEach { p ->
            val rectF = RectF(
                    p.centerX() - size,
                    p.centerY() - size,
                    p.centerX() + size,
                    p.centerY() + size
            )
            if (rectF.contains(
                            downPoint.x,
                            downPoint.y
                    )
            )
                return p
        }
        return null
    }

    /**
     * 获得相关数量
     * @return Int
     */
    fun getCount(): Int {
        // Detected points still kept plus manual additions; a removed point has already left
        // points, as on screen.
        return points.size + handledPoints.size
    }

    /**
     * 点处理监听
     */
    interface OnHandlePointListener {
        /**
         * 获得数量
         * @param count Int
         */
        fun onHandlePointCount(count: Int)

        /**
         * 拖拽或点击框外时回调
         */
        fun onHandleDownOrScale()

        /**
         * 触摸
         */
        fun onTouch()
    }

    init {
        // Property initializers above run before this block, so the paints already exist here.
        // drawPoints sets numberPaint's text size again from the radius on every draw.
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop

        linePaint.isAntiAlias = true
        // The width is in the target canvas's pixels, so the export draws a 5-pixel line in bitmap
        // pixels.
        linePaint.strokeWidth = 5F
        linePaint.color = Color.WHITE

        pointPaint.isAntiAlias = true
        pointPaint.strokeWidth = 2F
        pointPaint.style = Paint.Style.STROKE

        numberPaint.isAntiAlias = true
        numberPaint.strokeWidth = 1F
        numberPaint.textSize = numberTextSize
        numberPaint.color = Color.WHITE
    }

}
