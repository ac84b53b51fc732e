/*
 * Forwards each animation frame's interpolated fraction to the host's applyFraction, together with
 * the two views fixed at construction, so one animator drives both views.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class FractionUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationHost host;
    public final View firstView;
    public final View secondView;

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.host.applyFraction(this.firstView, this.secondView, valueAnimator.getAnimatedFraction());
    }

    public FractionUpdateListener(AnimationHost animationHost, View view, View view2) {
        this.host = animationHost;
        this.firstView = view;
        this.secondView = view2;
    }
}
