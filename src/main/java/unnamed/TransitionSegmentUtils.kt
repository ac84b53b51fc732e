/*
 * Checks whether a transition segment runs from the given initial state to the given target state,
 * comparing each with ==. Order matters, so swapped states match only when they are equal.
 */
package unnamed

import androidx.compose.animation.core.Transition

abstract class TransitionSegmentUtils {
    companion object {
        fun matchesSegmentStates(
            segment: Transition.Segment<Any?>,
            initialState: Any?,
            targetState: Any?,
        ): Boolean = initialState == segment.initialState && targetState == segment.targetState

        inline fun Transition.Segment<Any?>.matchesSegment(initialState: Any?, targetState: Any?): Boolean =
            matchesSegmentStates(this, initialState, targetState)
    }
}
