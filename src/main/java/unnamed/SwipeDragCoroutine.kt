/*
 * Drags by the distance from the swipe state's current offset to backwardDelta, which moves the
 * offset toward backwardDelta. For example, an offset of 40 and a backwardDelta of 0 give
 * dragBy(-40).
 */
package unnamed

import androidx.compose.foundation.gestures.DragScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState

@OptIn(ExperimentalMaterialApi::class)
suspend fun DragScope.swipeDragCoroutine(
    backwardDelta: Float,
    swipeState: SwipeableState<String>
) {
    dragBy(backwardDelta - swipeState.offset.value)
}
