/*
 * Adapts a FloatDecayAnimationSpec to DecayAnimationSpec<Float> by wrapping it in VectorDecaySpec
 * for the requested vector type.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.FloatDecayAnimationSpec
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorizedDecayAnimationSpec

class DecaySpecWrapper(
    private val floatDecaySpec: FloatDecayAnimationSpec,
) : DecayAnimationSpec<Float> {

    override fun <V : AnimationVector> vectorize(typeConverter: TwoWayConverter<Float, V>): VectorizedDecayAnimationSpec<V> {
        // typeConverter is unused. The cast is unchecked, so it is not verified against V.
        return VectorDecaySpec(floatDecaySpec) as VectorizedDecayAnimationSpec<V>
    }
}
