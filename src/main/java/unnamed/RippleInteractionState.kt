/*
 * Groups one ripple's inputs, the enabled flag and the alpha State, with mutable tracking: a float
 * animation starting at 0, the collected interactions and the most recent one.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.State

class RippleInteractionState(
    val enabled: Boolean,
    val rippleAlpha: State<Float>
) {
    val animatable: Animatable<Float, AnimationVector1D> = Animatable(initialValue = 0f)
    val interactions: MutableList<Interaction> = mutableListOf()
    var lastInteraction: Interaction? = null
}
