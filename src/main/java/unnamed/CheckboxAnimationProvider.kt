/*
 * Picks the animation spec for each checkbox state change from a transition segment, inside a
 * replaceable composition group that must be opened and closed around the choice.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.state.ToggleableState

object CheckboxAnimationProvider : Function3<Transition.Segment<ToggleableState>, Composer, Int, FiniteAnimationSpec<Float>> {
    override fun invoke(segment: Transition.Segment<ToggleableState>, composer: Composer, changed: Int): FiniteAnimationSpec<Float> {
        composer.startReplaceableGroup(-1707702900)
        if (isTraceInProgress()) {
            traceEventStart(-1707702900, changed, -1, "androidx.compose.material.CheckboxImpl.<anonymous> (Checkbox.kt:266)")
        }
        // The order of checks matters: leaving Off tweens over 100 ms (Off to On), entering Off
        // snaps after a 100 ms delay (On to Off), and any other change, such as On to
        // Indeterminate, springs.
        val spec: FiniteAnimationSpec<Float> = when {
            segment.initialState == ToggleableState.Off -> { tween(100) }
            segment.targetState == ToggleableState.Off -> { snap(delayMillis = 100) }
            else -> { spring() }
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceableGroup()
        return spec
    }
}
