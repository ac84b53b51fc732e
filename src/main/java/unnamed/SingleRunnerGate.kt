package unnamed

import androidx.paging.SingleRunner
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class SingleRunnerGate(
    private val singleRunner: SingleRunner,
    private val cancelPrevious: Boolean
) {
    private val mutex = Mutex()

    // everything in this gate is protected by mutex
    private var activeJob: Job? = null

    // priorities as we define might not be same as coroutine's priorities since we may not
    // allow cancel on same priority.
    private var priority: Int = 0

    // Tries to declare the job as the active job.
    // if returns true, it means `job` is now declared as the one active job.
    // if returns false, it means `job` has NOT been run and a new job cannot be started with that
    // priority.
    suspend fun tryRunWithPriority(priority: Int, job: Job): Boolean {
        // The mutex stays held across cancel and join, so no other caller can install a job until
        // the previous one has fully finished.
        return mutex.withLock {
            this.activeJob?.let { prevJob ->
                if (prevJob.isActive &&
                    (this.priority > priority || (this.priority == priority && !cancelPrevious))
                ) {
                    // A live job with higher priority, or equal priority without cancelPrevious,
                    // wins; the new job is not cancelled here.
                    return false
                }
            }
            // we are good to go.
            this.activeJob?.let { prevJob ->
                prevJob.cancel(
                    CancelledByRunnerException(
                        singleRunner
                    )
                )
                // in order to ensure single run is respected, we want to wait for the other
                // one to finish.
                prevJob.join()
            }
            // now set my job as the active job. This cannot be canceled by another waiter since we
            // acquired a lock to ensure these.
            this.activeJob = job
            this.priority = priority
            return true
        }
    }

    // clears the active job if it is the given one
    suspend fun runCancelingPrevious(job: Job?) {
        mutex.withLock {
            // The identity check stops a job that was already replaced from clearing its
            // successor.
            if (job === activeJob) {
                activeJob = null
            }
        }
    }

}
