/*
 * Per-frame callback for an Animatable that drives a drag by only the distance moved since the
 * previous frame.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.DragScope
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class DragAnimationLambda(val `$this_drag`: DragScope, val `$lastValue`: Ref.FloatRef ) :
    Lambda<Unit>(1), Function1<Animatable<Float, AnimationVector1D>, Unit> {

    override fun invoke(animation: Animatable<Float, AnimationVector1D>) {
        // For example, if the last value was 10 and the value is now 14, the drag moves by 4 and
        // 14 becomes the new baseline.
        val left = animation.value -  `$lastValue`.element

        `$this_drag`.dragBy(left)
        `$lastValue`.element = animation.value
    }
}
