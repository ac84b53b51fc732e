/*
 * Logs each paging event at verbose level, but only when a paging logger is set and reports
 * verbose as loggable; otherwise it does nothing.
 */
package unnamed

import android.util.Log
import androidx.paging.LOGGER
import androidx.paging.PageEvent

class PagingEventLogSuspendLambda : suspend (PageEvent<*>) -> Unit {

    override suspend fun invoke(event: PageEvent<*>) {
        val logger = LOGGER
        if (logger != null && logger.isLoggable(Log.VERBOSE)) {
            logger.log(Log.VERBOSE, "Sent $event", null)
        }
    }
}
