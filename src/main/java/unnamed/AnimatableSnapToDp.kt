/*
 * Snaps an Animatable of Dp straight to the given elevation, with no animation, when run is
 * awaited.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.Dp

class AnimatableSnapToDp(
    private val elevationAnim: Animatable<Dp, AnimationVector1D>,
    private val targetElevation: Float,
) {
    suspend fun run() {
        elevationAnim.snapTo(Dp(targetElevation))
    }
}
