/*
 * Rebuilds a three-stop gradient on each animation frame by blending three ARGB colors at the
 * animator's fraction.
 */
package unnamed

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable

class GradientColorListener(
        val evaluator: ArgbEvaluator,
        val startColor: Int,
        val progress1: Int,
        val progress2: Int,
        val drawable: GradientDrawable
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // At fraction 0 the stops are (startColor, progress2, progress1) and at 1 they are
        // (progress1, startColor, progress2), so each color moves one stop along over a full run.
        val progressColor1 = evaluator.evaluate(valueAnimator.animatedFraction, startColor, progress1) as Int
        val progressColor2 = evaluator.evaluate(valueAnimator.animatedFraction, progress2, startColor) as Int
        val progressColor3 = evaluator.evaluate(valueAnimator.animatedFraction, progress1, progress2) as Int
        drawable.colors = intArrayOf(progressColor1, progressColor2, progressColor3)
    }
}
