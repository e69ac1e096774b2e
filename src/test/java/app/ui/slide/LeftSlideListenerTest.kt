/*
 * Checks that LeftSlideOpenListener, used as an animator update listener, scrolls a LeftSlideView
 * sideways to the animated value: at fraction 1 of an animation from 0 to 120 the view sits at
 * scrollX 120, with scrollY left at 0.
 */
package app.ui.slide

import android.animation.ValueAnimator
import androidx.test.core.app.ApplicationProvider
import com.tools.view.LeftSlideView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LeftSlideListenerTest {

    @Test
    fun eachAnimatorFrameScrollsTheRowSideways() {
        val view = LeftSlideView(ApplicationProvider.getApplicationContext())
        val animator = ValueAnimator.ofInt(0, 120)
        animator.addUpdateListener(LeftSlideOpenListener(view))
        animator.setCurrentFraction(1f)
        assertEquals(120, view.scrollX)
        assertEquals(0, view.scrollY)
    }
}
