package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D

/**
 * This class holds the given [value] and the
 * [currentAnimationState] of its animation.
 */
class AnimatedValueState(val value: Float?, val currentAnimationState: AnimationState<Float, AnimationVector1D>)
