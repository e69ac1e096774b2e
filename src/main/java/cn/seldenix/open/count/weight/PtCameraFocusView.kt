/*
 * A transparent overlay view that draws either a tap-to-focus marker with a vertical exposure
 * slider beside it, or a centered zoom label such as "2.5x", and then fades out. startFocus and
 * startZoom make the view opaque, choose which element to draw, and ask the main-thread handler to
 * start a 200 ms fade later. Each further start or slide replaces that pending message, so only
 * the latest timer fires. hasFocus and hasZoom block each other until the fade ends and clears
 * both. setExposureInfo must run before sliding, because slideY converts the accumulated drag into
 * exposure index steps using exposureStep and the range.
 */
package cn.seldenix.open.count.weight

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import cn.seldenix.open.count.R
import cn.seldenix.open.count.util.Logger

import java.math.RoundingMode
import java.text.DecimalFormat

import kotlin.math.abs

/**
 * 类描述：相机聚焦类
 */
class PtCameraFocusView : View {

    /**
     * Center of the focus marker in view pixels; startFocus sets it to the tap point.
     */
    private var focusX = 200.0f
    private var focusY = 200.0f
    private var showFocus = true
    /**
     * Gap in pixels between the focus bitmap and the slider column, also kept as padding above and
     * below the slider icon.
     */
    private var space = 30
    private var focusBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.mipmap.home_focusing)
    private var lightBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.mipmap.home_focusing_brightness)
    private val paint: Paint = Paint()
    private val zoomPaint: Paint = Paint()
    /**
     * Only the bitmap widths are read, and each is used as the side length for both horizontal and
     * vertical offsets.
     */
    private var focusBitmapSize = 0.0f
    private var lightBitmapSize = 0.0f
    /**
     * Holds the fade animator; onAnimationEnd sets it back to null.
     */
    private var animator: ValueAnimator? = null
    private var hasFocus = false
    private var hasZoom = false
    private var showZoom = false
    private var zoom = 0F
    private var exposureStep = 0F
    private var exposureStart = 0f
    private var exposureEnd = 0f
    /**
     * Current exposure value; slideY clamps it to exposureStart..exposureEnd.
     */
    private var exposureIndex = 0F
    /**
     * Drag distance that has accumulated but has not yet turned into an exposure step.
     */
    private var slideY = 0F

    constructor(context: Context): this (context, null)

    constructor(context: Context, attrs: AttributeSet?): this (context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        paint.color = Color.WHITE
        paint.strokeWidth = 5f
        paint.isAntiAlias = true

        zoomPaint.color = Color.WHITE
        zoomPaint.strokeWidth = 50f
        zoomPaint.isAntiAlias = true
        zoomPaint.textSize = 100.0f

        focusBitmapSize = focusBitmap.width.toFloat()
        lightBitmapSize = lightBitmap.width.toFloat()

        // Starts fully transparent, so nothing shows until startFocus or startZoom sets alpha to
        // 1.
        alpha = 0.0f
    }

    /**
     * Message 0 on the main looper starts the fade.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            startAnim()
        }
    }

    /**
     * Removes any pending fade message first, so the fade follows the most recent call by
     * delayTime ms.
     */
    private fun delay(delayTime: Long) {

        if (handler.hasMessages(0)) {
            handler.removeMessages(0)
        }

        handler.sendEmptyMessageDelayed(0, delayTime)
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The slider track runs from focusY - focusBitmapSize to focusY + focusBitmapSize, and the
        // icon moves up as exposureIndex rises. With sizes 100 and 40, space 30, range [-12, 12]
        // and index 0, the offset is 12 × 4.17 ≈ 50, so the icon top sits at focusY - 20. At index
        // == start the lower line has zero length.
        if (showFocus) {

            //绘制正方左上角坐标点位置(宽或高 / 2)
            canvas.drawBitmap(focusBitmap, focusX - focusBitmapSize / 2.0f, focusY - focusBitmapSize / 2.0f, null)

            //绘制亮度滑块上端点
            canvas.drawLine(
                focusX + focusBitmapSize / 2.0f + space + lightBitmapSize / 2.0f,
                focusY - focusBitmapSize,
                focusX + focusBitmapSize / 2.0f + space + lightBitmapSize / 2.0f,
                focusY - focusBitmapSize +
                        (exposureEnd - exposureIndex) * exposureStep, paint
            )

            //绘制亮度滑块图标
            canvas.drawBitmap(lightBitmap, focusX + focusBitmapSize / 2.0f + space,
                    focusY - focusBitmapSize + space +
                            (exposureEnd - exposureIndex) * exposureStep, null
            )

            //绘制亮度滑块下端点
            canvas.drawLine(
                focusX + focusBitmapSize / 2.0f + space + lightBitmapSize / 2.0f,
                focusY - focusBitmapSize + space + lightBitmapSize +
                        (exposureEnd - exposureIndex) * exposureStep + space,
                focusX + focusBitmapSize / 2.0f + space + lightBitmapSize / 2.0f,
                focusY + focusBitmapSize, paint
            )
        } else if (showZoom) {
            // The zoom label is drawn only while the focus marker is hidden.
            drawCenterText(
                canvas,
                zoom.fmt() + 'x',
                RectF(0F, 0F, width.toFloat(), height.toFloat()),
                zoomPaint
            )
        }
    }

    /**
     * top is negative, so subtracting (top + bottom) / 2 from centerY centers the text box
     * vertically. For example, top -95 and bottom 25 put the baseline 35 px below center.
     */
    private fun drawCenterText(
        canvas: Canvas?,
        text: String,
        rect: RectF,
        paint: Paint
    ) {
        val metrics: Paint.FontMetrics = paint.fontMetrics
        val top: Float = metrics.top//为基线到字体上边框的距离
        val bottom: Float = metrics.bottom //为基线到字体下边框的距离
        val textWidth = paint.measureText(text)
        canvas?.drawText(
            text,
            rect.centerX()- textWidth / 2,
            rect.centerY()-top/2-bottom/2, paint)//基线中间点的y轴计算公式
    }

    /**
     * Formats with at most one decimal, truncated downward: 1.96 gives "1.9" and 2.0 gives "2".
     */
    private fun Float.fmt(): String {
        val decimalFormat = DecimalFormat("0.#")
        decimalFormat.roundingMode = RoundingMode.FLOOR
        // The float's own shortest decimal is floored: 2.3f, a little below 2.3 as a double, shows
        // "2.3".
        return decimalFormat.format(this.toString().toBigDecimal())
    }

    /**
     * 设置曝光信息
     *
     * @param exposureRange 当前摄像头曝光范围
     * @param exposureIndex 当前摄像头曝光索引
     */
    fun setExposureInfo(exposureRange: FloatArray, exposureIndex: Float) {
        Logger.e("exposureRange = [${exposureRange[0]}, ${exposureRange[1]}], exposureIndex = $exposureIndex")

        this.exposureStart = exposureRange[0]
        this.exposureEnd = exposureRange[1]
        this.exposureIndex = exposureIndex

        // Pixels per exposure unit along the slider track of 2*focusBitmapSize - lightBitmapSize -
        // 2*space. For example, sizes 100 and 40 with space 30 give a 100 px track, and a range of
        // [-12, 12] gives about 4.17 px per unit. Call this after construction, because it reads
        // both bitmap widths.
        // A camera without exposure compensation gives an empty range and a step of 0.
        this.exposureStep = if (exposureEnd == exposureStart) 0F
            else ((focusBitmapSize * 2 - lightBitmapSize - 2 * space) / (exposureEnd - exposureStart))
    }

    /**
     * 滑动时刷新滑块位置
     *
     * @param slideY Y 轴滑动距离
     */
    fun slideY(slideY: Float, exposureCallback: (Float) -> Unit) {
        Logger.e("slideY = $slideY")

        // Ignored while the zoom label is active, while no focus is active, or once the view has
        // fully faded.
        if (hasZoom || !hasFocus || alpha == 0F){
            return
        }

        //每一部分为5个单位
        this.slideY += slideY
        // A step happens only after the drag reaches five steps' worth of pixels, and each call
        // makes at most one step. Each step takes one exposureStep from the accumulator and moves
        // the index by one fiftieth of the range. For example, step 4.17 and range 24 give a
        // threshold of about 20.8 px and a change of 0.48, upward for a positive drag.
        if (abs(this.slideY) >= 5 * exposureStep) {
            if (this.slideY > 0) {
                this.slideY -= exposureStep
                exposureIndex += (exposureEnd - exposureStart) / 50

            } else if (this.slideY < 0) {
                this.slideY += exposureStep
                exposureIndex -= (exposureEnd - exposureStart) / 50
            }

            // At either end the index is clamped and the leftover drag is dropped.
            if (exposureIndex < exposureStart) {
                exposureIndex = exposureStart
                this.slideY = 0F
            } else if (exposureIndex > exposureEnd) {
                exposureIndex = exposureEnd
                this.slideY = 0F
            }
        }

        // The callback runs on every accepted call, even without a step, and the fade timer
        // restarts.
        exposureCallback(exposureIndex)
        delay(1500)
        invalidate()
    }

    /**
     * 开始聚焦动画
     */
    fun startFocus(x: Float, y: Float, exposure: Float) {
        // hasZoom stays set until a fade ends, so taps during the zoom label are ignored.
        if (hasZoom) return
        // A fade still running would hide the new focus and clear its flag.
        animator?.cancel()
        hasFocus = true
        exposureIndex = exposure
        showZoom = false
        showFocus = true
        alpha = 1.0f
        focusX = x
        focusY = y

        // The focus marker stays fully visible for 1.5 s after the last call.
        delay(1500)
        invalidate()
    }

    /**
     * 开始放大/缩小动画
     */
    fun startZoom(zoom: Float) {
        // Zoom changes are ignored while the focus marker is active; the label shows for 0.8 s
        // after the last change.
        if (hasFocus) return

        animator?.cancel()
        hasZoom = true
        this.zoom = zoom
        alpha = 1.0f
        showZoom = true
        showFocus = false
        delay(800)
        invalidate()
    }

    /**
     * 开始淡出动画
     */
    private fun startAnim() {
        // On Android, cancel also calls onAnimationEnd, which sets animator to null and clears
        // both flags.
        if (animator != null && animator!!.isRunning) {
            animator!!.cancel()
            animator = null
        }
        animator = ValueAnimator.ofFloat(1.0f, 0.0f)
        // Alpha follows the animated value linearly from 1 to 0.
        animator?.addUpdateListener { valueAnimator -> alpha = valueAnimator.animatedValue as Float }
        animator!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            // Clearing both flags lets the other mode start again.
            override fun onAnimationEnd(animation: Animator) {
                animator = null
                hasFocus = false
                hasZoom = false
            }

            // Restores full opacity, so a new start interrupting the fade shows at once.
            override fun onAnimationCancel(animation: Animator) {
                alpha = 1.0f
            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        animator!!.duration = 200
        animator!!.interpolator = LinearInterpolator()
        animator!!.start()
    }

    /**
     * Forces fontScale to 1 on the shared configuration every time resources are read, including
     * while the bitmap fields are being initialized.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        if(resources != null){
            val configuration = resources.configuration
            if (configuration != null && configuration.fontScale != 1f) {
                //非默认值
                configuration.fontScale = 1f
                resources.updateConfiguration(configuration,resources.displayMetrics)
            }
        }
        return resources
    }
}
