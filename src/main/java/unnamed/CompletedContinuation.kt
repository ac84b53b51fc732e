@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlinx.coroutines.CancelHandler

/**
 * State of a continuation that has completed with a result.
 *
 * @param result the result value.
 * @param cancelHandler the handler invoked on cancellation.
 * @param onCancellation the handler invoked if the continuation was cancelled.
 * @param idempotentResume the idempotent resumption marker for this completed computation.
 * @param cancelCause the cause of cancellation.
 */
internal data class CompletedContinuation(
    @JvmField val result: Any?,
    @JvmField val cancelHandler: CancelHandler? = null,
    @JvmField val onCancellation: ((cause: Throwable) -> Unit)? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null
)
