/*
 * Implements the scope a pointer-input handler coroutine runs in, taking size, density, the
 * current event and view configuration from a SuspendingPointerInputFilter. A call to
 * awaitPointerEvent stores its continuation and the pass it waits for. The filter calls
 * resumeWithEvent for each pass, and only a matching pass resumes the waiter, once. When the
 * handler coroutine finishes, resumeWith removes this scope from the filter's handler list and
 * then forwards the result to completion. withTimeout starts a delayed job on the filter's
 * coroutine scope that fails the pending wait.
 */
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilter
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Handler coroutine of a [SuspendingPointerInputFilter]. It suspends in [awaitPointerEvent] until an
 * event for the awaited pass arrives and removes itself from the filter's handlers when it completes.
 */
class AwaitPointerEventScopeImpl constructor(
    private val filter: SuspendingPointerInputFilter,
    private val completion: Continuation<Any>
) : AwaitPointerEventScope, Density by filter, Continuation<Any> {
    /**
     * Holds at most one suspended awaitPointerEvent call, or null when nothing is waiting.
     */
    var pendingEvent: CancellableContinuation<PointerEvent>? = null
    /**
     * Pass the current waiter asked for. It defaults to Main.
     */
    var pass: PointerEventPass = PointerEventPass.Main

    override val context: CoroutineContext = EmptyCoroutineContext

    override val currentEvent: PointerEvent
        get() = filter.currentEvent

    override val size: IntSize
        get() = filter.boundsSize

    override val extendedTouchPadding: Size
        get() = filter.extendedTouchPadding

    override val viewConfiguration: ViewConfiguration
        get() = filter.viewConfiguration

    /**
     * Resumes the pending [awaitPointerEvent] call with [event] if it waits for [pass].
     */
    fun resumeWithEvent(event: PointerEvent, pass: PointerEventPass) {
        // Events for other passes are ignored, so a waiter on Final is not woken during Main.
        if (pass == this.pass) {
            pendingEvent?.let {
                // Cleared before resuming, so a second event for the same pass cannot resume the
                // same continuation twice.
                pendingEvent = null
                it.resume(event)
            }
        }
    }

    /**
     * Waits for the next pointer event for [pass].
     */
    override suspend fun awaitPointerEvent(
        pass: PointerEventPass
    ): PointerEvent = suspendCancellableCoroutine {
        // Both fields are overwritten, so a new call replaces any earlier waiter.
        this@AwaitPointerEventScopeImpl.pass = pass
        pendingEvent = it
    }

    override fun resumeWith(result: kotlin.Result<Any>) {
        // The handler is removed under the list's own monitor before completion runs, so
        // completion only sees a list that no longer holds this scope.
        synchronized(filter.pointerHandlers) {
            filter.pointerHandlers.remove(this)
        }
        completion.resumeWith(result)
    }

    override suspend fun <T> withTimeout(
        timeMillis: Long,
        block: suspend AwaitPointerEventScope.() -> T
    ): T {
        if (timeMillis <= 0L) {
            pendingEvent?.resumeWithException(PointerEventTimeoutCancellationException(timeMillis))
        }
        // Fails the pending wait once the timeout has passed.
        val job = filter.coroutineScope.launch {
            delay(timeMillis)
            // After timeMillis, a waiter that is still pending is cleared and failed with the
            // timeout exception, which then propagates out of block.
            pendingEvent?.let {
                pendingEvent = null
                it.resumeWithException(PointerEventTimeoutCancellationException(timeMillis))
            }
        }
        try {
            return block()
        } finally {
            // Cancelling in finally keeps the timer from failing a later wait after block has
            // returned or thrown.
            job.cancel()
        }
    }

    override suspend fun <T> withTimeoutOrNull(
        timeMillis: Long,
        block: suspend AwaitPointerEventScope.() -> T
    ): T? {
        return try {
            // Only the timeout exception becomes null. Any other exception propagates.
            withTimeout(timeMillis, block)
        } catch (e: PointerEventTimeoutCancellationException) {
            null
        }
    }
}
