package app.ui.slide;

import android.animation.ValueAnimator;

import com.tools.view.LeftSlideView;

/**
 * Needs Integer animated values. Only the horizontal offset changes, and y is always 0.
 */
public final class LeftSlideResetListener implements ValueAnimator.AnimatorUpdateListener {

    public final LeftSlideView view;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = (Integer) valueAnimator.getAnimatedValue();
        view.scrollTo(i, 0);

    }

    public LeftSlideResetListener(LeftSlideView leftslideview) {
        this.view = leftslideview;
    }


}
