/*
 * Wraps EdgeEffect calls so they work on platforms where newer methods are missing. Failures are
 * caught and fallback values used instead.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.widget.EdgeEffect
import androidx.annotation.DoNotInline

object EdgeEffectSupport {
    @DoNotInline
    fun createEdgeEffect(context: Context, attrs: AttributeSet?): EdgeEffect {
        var effect: EdgeEffect? = null
        try {
            // A Throwable from either the guard or the factory leaves effect null.
            EdgeEffectApiGuard.verify()
            effect = EdgeEffectFactory.create(context, attrs)
        } catch (_: Throwable) {
        }
        // Fall back to a plain EdgeEffect if creating one with attributes fails.
        return effect ?: EdgeEffect(context)
    }

    @DoNotInline
    fun getDistanceCompat(edgeEffect: EdgeEffect): Float {
        var distance = 0.0f
        try {
            // getDistance is absent on older platforms; the caught error leaves 0.
            distance = edgeEffect.distance
        } catch (_: Throwable) {
        }
        return distance
    }

    @DoNotInline
    fun onPullDistanceCompat(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
        var overScroll = 0.0f
        try {
            overScroll = edgeEffect.onPullDistance(deltaDistance, displacement)
        } catch (_: Throwable) {
            // When onPullDistance is unavailable, the pull is applied with onPull and 0 is
            // returned.
            edgeEffect.onPull(deltaDistance, displacement)
        }
        return overScroll
    }
}
