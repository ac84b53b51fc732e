/*
 * Bridges an OutcomeReceiver callback to a coroutine continuation, resuming it with success or
 * failure. The inherited AtomicBoolean records whether an outcome has arrived. Its compareAndSet
 * lets only the first onResult or onError resume the continuation, so later callbacks are dropped.
 */
package unnamed

import android.os.OutcomeReceiver
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation

public class OutcomeContinuationReceiver<R : Any>(
    public val continuation: Continuation<R>
) : AtomicBoolean(false), OutcomeReceiver<R, Throwable> {

    override fun onError(error: Throwable) {
        if (this.compareAndSet(false, true)) {
            continuation.resumeWith(Result.failure(error))
        }
    }

    override fun onResult(result: R) {
        if (this.compareAndSet(false, true)) {
            continuation.resumeWith(Result.success(result))
        }
    }

    override fun toString(): String {
        return "ContinuationOutcomeReceiver(outcomeReceived = " + this.get() + ")"
    }
}
