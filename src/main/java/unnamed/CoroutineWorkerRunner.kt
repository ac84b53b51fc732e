/*
 * Runs a CoroutineWorker's doWork and completes its future with the result, or with whatever
 * doWork throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.work.CoroutineWorker
import kotlinx.coroutines.CoroutineScope

internal fun coroutineWorkerRunner(worker: CoroutineWorker): suspend CoroutineScope.() -> Unit = {
    try {
        val result = worker.doWork()
        worker.future.set(result)
    } catch (t: Throwable) {
        worker.future.setException(t)
    }
}
