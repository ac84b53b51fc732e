/*
 * Suspends for timeoutMillis, then fails whatever continuation timeoutHolder.completion holds with
 * a PointerEventTimeoutCancellationException, so a pending pointer-event wait ends with that
 * exception.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import kotlinx.coroutines.delay

class PointerEventTimeoutCoroutine(
    private val timeoutMillis:Long,
    private val timeoutHolder:AwaitPointerEventScopeImpl,
) {
    suspend operator fun invoke(){
        delay(timeoutMillis - 1)
        delay(1)

        // Fail the pending pointer-event wait once the timeout has elapsed
        val currentAwaitPointerEventScope =
            this.timeoutHolder.completion
        // If completion is null, nothing is resumed.
        currentAwaitPointerEventScope?.resumeWith(
            Result.failure(PointerEventTimeoutCancellationException(timeoutMillis))
        )
    }

}
