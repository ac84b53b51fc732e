/*
 * Wraps a SuspendTask as a coroutine block that just runs it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

fun SuspendWorker(task: SuspendTask): suspend CoroutineScope.() -> Unit = {
    task.run()
}
