/*
 * Responds when a swipeable sheet's anchor map changes by choosing a target that still has an
 * anchor and passing it to one of two supplied functions, depending on whether an animation is
 * running. The integer given at construction picks the sheet kind: 0 for a standard bottom sheet,
 * 1 for a modal one, and any other value for a generic SwipeableV2State. Each branch casts arg1
 * and arg2 to different types, so callers must pair them with the matching number.
 */
package unnamed

import androidx.compose.material.AnchorChangeHandler
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.SwipeableV2Kt
import androidx.compose.material.SwipeableV2State

class BottomSheetAnchorHandler(
    val instanceof: Int,
    val callback: (Function1<Any?, Unit>),
    val arg1: Any?,
    val arg2: Any?
) : AnchorChangeHandler<Any?> {

    override fun onAnchorsChanged(
        previousTarget: Any?,
        previousAnchors: Map<Any?, Float>,
        newAnchors: Map<Any?, Float>
    ){
        when(instanceof){
            0 -> {
                // previousTarget must be a BottomSheetValue here, or the cast throws. Its old
                // anchor may be null if it had none.
                val previousAnchor = previousAnchors[previousTarget as BottomSheetValue]
                val previousResolvedTarget = when (previousTarget) {
                    BottomSheetValue.Expanded ->
                        if (newAnchors.containsKey(BottomSheetValue.Expanded)) {
                            // Stay expanded while the new anchors still have an expanded position
                            BottomSheetValue.Expanded
                        } else {
                            // Otherwise fall back to collapsed
                            BottomSheetValue.Collapsed
                        }
                    BottomSheetValue.Collapsed -> {
                        // A collapsed target always stays collapsed
                        BottomSheetValue.Collapsed
                    }
                }
                val newTarget = previousResolvedTarget

                // getValue throws if the resolved target has no anchor, so a Collapsed anchor must
                // exist whenever Collapsed is chosen. Example: previous Expanded at 200f with new
                // anchors only {Collapsed=800f} resolves to Collapsed, and because 800f differs
                // from 200f, a call follows.
                val newTargetAnchor = newAnchors.getValue(newTarget)
                if (newTargetAnchor != previousAnchor) {
                    // In this branch, callback handles the running-animation case and arg2 handles
                    // the idle case.
                    val state = (arg1 as BottomSheetState)
                    if (state.isAnimationRunning) {
                        callback.invoke(newTarget)
                    } else {
                        (arg2 as (Function1<BottomSheetValue, Unit>))
                            .invoke(newTarget)
                    }
                }
            }

            1 -> {
                val previousAnchor = previousAnchors[previousTarget as ModalBottomSheetValue]
                val previousResolvedTarget = when (previousTarget) {
                    // Example: previous Expanded with new anchors {Hidden, HalfExpanded, Expanded}
                    // resolves to HalfExpanded, because the half-expanded check comes first.
                    ModalBottomSheetValue.HalfExpanded, ModalBottomSheetValue.Expanded ->
                        when {
                            newAnchors.containsKey(ModalBottomSheetValue.HalfExpanded) -> {
                                // Prefer half-expanded while that anchor still exists
                                ModalBottomSheetValue.HalfExpanded
                            }
                            newAnchors.containsKey(ModalBottomSheetValue.Expanded) -> {
                                // Otherwise take expanded if that anchor exists
                                ModalBottomSheetValue.Expanded
                            }
                            else -> {
                                // No open anchor is left, resolve to hidden
                                ModalBottomSheetValue.Hidden
                            }
                        }
                    ModalBottomSheetValue.Hidden -> {
                        // A hidden target always stays hidden
                        ModalBottomSheetValue.Hidden
                    }
                }
                val newTarget = previousResolvedTarget

                val newTargetAnchor = newAnchors.getValue(newTarget)
                // Equal anchors mean the target's position did not change, so nothing is called.
                if (newTargetAnchor != previousAnchor) {
                    val state = arg1 as ModalBottomSheetState
                    // A running animation sends the target plus the state's last velocity to arg2,
                    // while an idle sheet sends the target to callback.
                    if (state.isAnimationRunning) {
                        (arg2 as Function2<ModalBottomSheetValue, Float,Unit>)
                            .invoke(newTarget,state.lastVelocity)
                    } else {
                        callback.invoke(newTarget)
                    }
                }
            }
            else -> {
                // Acts only when previousTarget's position changed. If the target is missing from
                // both maps, null equals null and nothing happens.
                if (newAnchors[previousTarget] != previousAnchors[previousTarget]) {
                    when (val resolved = newAnchors[previousTarget]) {
                        null -> {
                            // The anchor does not exist anymore => Re-resolve the target
                            val current = (arg2 as SwipeableV2State).requireOffset()
                            val resolvedTarget =
                                SwipeableV2Kt.a(newAnchors, current, false)
                            // The re-resolved target goes to callback, whereas an anchor that only
                            // moved goes to arg1 with the last velocity.
                            callback.invoke(resolvedTarget)
                        }
                        else -> {
                            // The anchor exists but has a new position => Restart the animation
                            (arg1 as Function2<Any?,Float, Unit>)
                                .invoke(previousTarget,(arg2 as SwipeableV2State).lastVelocity)
                        }
                    }
                }
            }
        }
    }
}
