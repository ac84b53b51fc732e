package unnamed

import androidx.activity.FullyDrawnReporter
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps a reporter on [reporter] until [block] completes, unless drawing was already reported.
 */
class FullyDrawnReportingCoroutine(
    val reporter: FullyDrawnReporter,
    val block: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        reporter.addReporter()
        if (reporter.isFullyDrawnReported) return
        // The finally block removes the reporter even if the block throws or is cancelled.
        try {
            block()
        } finally {
            reporter.removeReporter()
        }
    }
}
