/*
 * Waits for the runner's timeout, then, if its LiveData has no active observers, cancels any
 * running job and clears the job reference.
 */
package unnamed

import androidx.lifecycle.BlockRunner
import kotlinx.coroutines.delay

open class BlockRunnerCancelTask(private val runner: BlockRunner) {
    suspend fun cancelIfNoObservers() {
        delay(runner.timeoutInMs)
        if (!runner.liveData.hasActiveObservers()) {
            val job = runner.runningJob
            if (job != null) {
                job.cancel()
            }
            runner.runningJob = null
        }
    }
}
