/*
 * Animator update listener that scrolls a LeftSlideView horizontally to each animated value.
 */
package app.ui.slide;

import android.animation.ValueAnimator;

import com.tools.view.LeftSlideView;

public final class LeftSlideCloseListener implements ValueAnimator.AnimatorUpdateListener {

    public final LeftSlideView view;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Integer values or this cast fails.
        int scrollX = (Integer) valueAnimator.getAnimatedValue();
        view.scrollTo(scrollX, 0);

    }

    public LeftSlideCloseListener(LeftSlideView view) {
        this.view = view;
    }


}
