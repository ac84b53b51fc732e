/*
 * Static helpers around a FloatAnimationSpec, keeping no state between calls. Two of them compute
 * the velocity the spec reaches at the end of its own duration. The other three turn the spec into
 * a vectorized spec for animations driven through a converter. velocityOf and vectorizeFloatOf
 * only forward to velocityFromNanos and vectorizeFloat.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorizedAnimationSpec
import androidx.compose.animation.core.VectorizedFloatAnimationSpec

abstract class AnimationSpecUtils {
    companion object {
        @JvmStatic
        fun velocityFromNanos(
            floatAnimationSpec: FloatAnimationSpec,
            initialValue: Float,
            targetValue: Float,
            initialVelocity: Float
        ): Float {
            // Asks the spec for its full duration from these same start, target and velocity
            // values, then reads the velocity at that moment, so the result is the
            // end-of-animation velocity.
            return floatAnimationSpec.getVelocityFromNanos(
                floatAnimationSpec.getDurationNanos(initialValue, targetValue, initialVelocity),
                initialValue,
                targetValue,
                initialVelocity
            )
        }

        @JvmStatic
        fun velocityOf(
            floatAnimationSpec: FloatAnimationSpec,
            initialValue: Float,
            targetValue: Float,
            initialVelocity: Float
        ): Float {
            return velocityFromNanos(floatAnimationSpec, initialValue, targetValue, initialVelocity)
        }

        @JvmStatic
        fun <V : AnimationVector> vectorize(
            floatAnimationSpec: FloatAnimationSpec,
            twoWayConverter: TwoWayConverter<Float, V>
        ): VectorizedAnimationSpec<V> {
            // Delegates to the library extension, which builds the vectorized spec for the
            // converter's vector type V.
            return floatAnimationSpec.vectorize(twoWayConverter)
        }

        @JvmStatic
        fun <V : AnimationVector> vectorizeFloat(
            floatAnimationSpec: FloatAnimationSpec,
            twoWayConverter: TwoWayConverter<Float, V>
        ): VectorizedFloatAnimationSpec<V> {
            // Wraps the spec directly in a VectorizedFloatAnimationSpec, which runs the same float
            // spec independently on every dimension of V.
            return VectorizedFloatAnimationSpec(floatAnimationSpec)
        }

        @JvmStatic
        fun <V : AnimationVector> vectorizeFloatOf(
            floatAnimationSpec: FloatAnimationSpec,
            twoWayConverter: TwoWayConverter<Float, V>
        ): VectorizedFloatAnimationSpec<V> {
            return vectorizeFloat(floatAnimationSpec, twoWayConverter)
        }
    }
}
