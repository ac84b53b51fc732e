package unnamed

import com.vallelia.ajio.closet.WishlistSyncWorker

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Coroutine continuation for WishlistSyncWorker.doWork().
 *
 * Captures the result and label, then delegates back to worker.doWork(this)
 * for re-entry into the same state machine.
 */
class WishlistSyncContinuation(
    val worker: WishlistSyncWorker,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed Result throws here, so doWork is not re-entered after a failure.
        this.result = result.getOrThrow()
        // The sign bit marks this call as a resume, while the low bits keep the state label.
        this.label = this.label or Int.MIN_VALUE
        // A suspend function reference takes its continuation as the last argument
        @Suppress("UNCHECKED_CAST")
        return (WishlistSyncWorker::doWork as (WishlistSyncWorker, Continuation<Any?>) -> Any?)(worker, this)
    }
}
