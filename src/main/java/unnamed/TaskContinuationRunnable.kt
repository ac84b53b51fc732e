/*
 * Runs a Bolts continuation against a task and settles tcs with the outcome. Type 0 takes the
 * continuation's return value as the result, while any other type treats that value as a Task and
 * chains onto it. Both paths check the token first, map CancellationException to cancellation and
 * map other exceptions to errors.
 */
package unnamed

import com.facebook.bolts.CancellationToken
import com.facebook.bolts.Continuation
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource

/**
 * Runnable for task continuation on background thread.
 *
 * @param type 0 = continuation returning a result, otherwise a continuation returning a Task
 */
class TaskContinuationRunnable(
    val token: CancellationToken?,
    val tcs: TaskCompletionSource<Any?>,
    val continuationFn: Continuation<Any?, Any?>,
    val task: Task<Any?>,
    val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                // A cancellation requested before the run skips the continuation entirely.
                if (token != null && token.isCancellationRequested) {
                    tcs.setCancelled()
                } else {
                    try {
                        tcs.setResult(continuationFn.then(task))
                    } catch (e: java.util.concurrent.CancellationException) {
                        tcs.setCancelled()
                    } catch (e: Exception) {
                        tcs.setError(e)
                    }
                }
            }
            else -> {
                if (token != null && token.isCancellationRequested) {
                    tcs.setCancelled()
                } else {
                    try {
                        // When a task comes back, tcs is not settled here; it is passed with the
                        // token to CompletionSourceContinuation on nextTask. A null return
                        // completes tcs with null.
                        val nextTask = continuationFn.then(task) as Task<*>?
                        if (nextTask == null) {
                            tcs.setResult(null)
                        } else {
                            nextTask.continueWith(CompletionSourceContinuation(token, tcs, 2))
                        }
                    } catch (e: java.util.concurrent.CancellationException) {
                        tcs.setCancelled()
                    } catch (e: Exception) {
                        tcs.setError(e)
                    }
                }
            }
        }
    }
}
