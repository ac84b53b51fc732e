/*
 * Connects a callback-style Consumer to a suspended coroutine. The object is its own AtomicBoolean
 * flag, so compareAndSet lets only one call resume the continuation, even across threads; later
 * values are dropped.
 */
package unnamed

import androidx.core.util.Consumer
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ContinuationConsumer(
    private val continuation: Continuation<Any?>
) : AtomicBoolean(false), Consumer<Any?> {

    // Only the first accepted value resumes the continuation.
    override fun accept(t: Any?) {
        if (compareAndSet(false, true)) {
            continuation.resume(t)
        }
    }

    /**
     * Reports whether a value has already been delivered.
     */
    override fun toString(): String {
        return "ContinuationConsumer(resultAccepted = ${get()})"
    }
}
