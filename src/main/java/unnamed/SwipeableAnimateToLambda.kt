/*
 * Animates the swipeable state to the target value, skipping the call when the state already holds
 * that value.
 */
package unnamed

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState

@OptIn(ExperimentalMaterialApi::class)
public class SwipeableAnimateToLambda(
    private val targetValue: Any?,
    private val state: SwipeableState<Any?>
) {
    public suspend operator fun invoke() {
        if (targetValue != state.currentValue) {
            state.animateTo(targetValue)
        }
    }
}
