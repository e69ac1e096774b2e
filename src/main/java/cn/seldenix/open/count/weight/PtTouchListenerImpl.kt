/*
 * Turns raw touch events into click, scroll, zoom and up callbacks for subclasses to override,
 * using a small state machine held in action. A press moves to DOWN. A first move or a release
 * fires one click, and further moves report drags. A second finger switches to SCALE, where pinch
 * distance changes are reported.
 */
package cn.seldenix.open.count.weight

import android.annotation.SuppressLint
import android.graphics.PointF
import android.view.MotionEvent
import android.view.View

open class PtTouchListenerImpl : View.OnTouchListener {

    companion object {
        private const val NONE = 0
        private const val DOWN = 1
        private const val SCALE = 3
        private const val DRAG = 2
    }

    /**
     * Holds one of the companion states. Only ACTION_UP resets it to NONE, so a scale gesture
     * stays in SCALE until every finger is lifted.
     */
    private var action: Int = NONE
    private val downPoint = PointF()

    private var downDistance = 0f

    /**
     * Uses only pointers 0 and 1; for example, (0,0) and (30,40) give 50.
     */
    private fun calculateDistance(event: MotionEvent): Float {
        val dx = (event.getX(0) - event.getX(1)).toDouble()
        val dy = (event.getY(0) - event.getY(1)).toDouble()
        return Math.sqrt(dy * dy + dx * dx).toFloat()
    }

    private fun calculateMidPoint(event: MotionEvent): PointF {
        val point = PointF()
        point.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2)
        return point
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        // ACTION_MASK removes the pointer index bits, so ACTION_POINTER_DOWN matches whichever
        // finger went down.
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                downPoint.set(x, y)
                action = DOWN
            }
            MotionEvent.ACTION_MOVE -> {
                if (action == SCALE) {
                    if (event.pointerCount >= 2) {
                        val distance = calculateDistance(event)
                        // Reports half the change in finger spread since the last move, for
                        // example 100 to 140 gives zoom(20). The new distance becomes the baseline
                        // for the next move.
                        zoom((distance - downDistance) / 2)
                        downDistance = distance
                    }
                } else if (action == DOWN) {
                    // The first move after a press counts as the click, at the moved position, and
                    // later moves become drags.
                    click(x, y)
                    action = DRAG
                } else if (action == DRAG) {
                    // Each call gets only the offset since the previous move, because downPoint is
                    // reset afterwards.
                    onScroll(x - downPoint.x, y - downPoint.y)
                    downPoint.set(x, y)
                }
            }
            MotionEvent.ACTION_UP -> {
                // A press released without moving still fires exactly one click.
                if (action == DOWN) {
                    click(x, y)
                }
                action = NONE
                up()
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                if (event.pointerCount < 2) {
                    return true
                }
                action = SCALE
                downPoint.set(calculateMidPoint(event))
                downDistance = calculateDistance(event)
            }
        }

        // Every event is consumed, so the view always keeps receiving the rest of the gesture.
        return true
    }
    open fun click(x: Float, y: Float) {

    }
    open fun onScroll(distanceX: Float, distanceY: Float) {

    }
    open fun zoom(delta: Float) {

    }
    open fun up() {

    }
}
