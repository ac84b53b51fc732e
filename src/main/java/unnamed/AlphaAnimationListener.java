/*
 * Turns each animation frame's fraction into a 0–255 alpha, applies it to two members of the held
 * object and invalidates a third so it redraws.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.recyclerview.widget.u;

public final class AlphaAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final u holder;

    public AlphaAnimationListener(u holder) {
        this.holder = holder;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        Object animatedValue = animator.getAnimatedValue();
        float fraction = ((Float) animatedValue).floatValue();
        // The cast above needs Float animated values; a fraction of 0.5 gives (int) 127.5 = 127,
        // and 1.0 gives 255.
        int alpha = (int) (255.0F * fraction);
        u target = this.holder;
        target.c.setAlpha(alpha);
        target.d.setAlpha(alpha);
        target.s.invalidate();
    }
}
