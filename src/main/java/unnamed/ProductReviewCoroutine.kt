/*
 * Stores the given seconds as the progress value, then switches the progress indicator state on.
 */
package unnamed

import androidx.compose.runtime.MutableState

suspend fun productReviewCoroutine(
    progressIndicatorValue: MutableState<Int>,
    progressIndicatorState: MutableState<Boolean>,
    seconds: Int
) {
    progressIndicatorValue.value = seconds
    progressIndicatorState.value = true
}
