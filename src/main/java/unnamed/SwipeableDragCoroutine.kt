package unnamed

import androidx.compose.foundation.gestures.DragScope
import androidx.compose.material.SwipeableV2State

class SwipeableDragCoroutine<T>(val swipeableState: SwipeableV2State<T>, val animationTarget: T, val targetOffset: Float?): suspend (DragScope) -> Unit {
    override suspend operator fun invoke(dragScope: DragScope) {
        swipeableState.animationTarget = animationTarget
        // Drags by the remaining distance so the state lands on the target offset
        dragScope.dragBy(targetOffset!! - swipeableState.requireOffset())
    }
}
