/*
 * Reacts to an engine Job's completion by ending the request's call context job.
 */
package unnamed

import io.ktor.client.plugins.HttpRequestLifecycleKt
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.cancel

internal class EngineJobCancelHandler(
    private val callContext: CompletableJob,
    private val variant: Int
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (variant) {
            // Variant 0 completes the call context whatever the cause is.
            0 -> callContext.complete()
            else -> {
                // A non-null cause means the engine job failed, so the call context is cancelled
                // with that cause. Normal completion only completes the call context.
                if (cause != null) {
                    HttpRequestLifecycleKt.a.trace("Cancelling request because engine Job failed with error: $cause")
                    callContext.cancel("Engine failed", cause)
                } else {
                    HttpRequestLifecycleKt.a.trace("Cancelling request because engine Job completed")
                    callContext.complete()
                }
            }
        }
    }
}
