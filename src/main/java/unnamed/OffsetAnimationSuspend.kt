/*
 * Suspends while the held Offset animatable animates to the target offset, with
 * SelectionMagnifierKt.d as animateTo's second argument.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.text.selection.SelectionMagnifierKt
import androidx.compose.ui.geometry.Offset

class OffsetAnimationSuspend(private val animatable: Animatable<Offset, AnimationVector2D>, private  val offset: Offset) {
    suspend fun animate() {
        this.animatable.animateTo(offset, SelectionMagnifierKt.d)
    }

}
