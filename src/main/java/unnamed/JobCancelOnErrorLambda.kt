package unnamed

import kotlinx.coroutines.CompletableJob

/**
 * Cancels the held coroutine [job].
 */
class JobCancelOnErrorLambda(private val job: CompletableJob) : (Throwable) -> Unit {
    override fun invoke(exception: Throwable) {
        // The exception is ignored, and the job is cancelled without a cause.
        job.cancel()
    }
}
