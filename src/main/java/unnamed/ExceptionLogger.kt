package unnamed

import android.util.Log
import com.galsavik.jioads.util.AdsLogger

/**
 * Logs an exception with its stack trace through the ads SDK's logger, after a caller's prefix.
 */
internal object ExceptionLogger {

    @JvmStatic
    fun logException(e: Exception, prefix: String, logger: AdsLogger.Companion) {
        logger.logError(prefix + Log.getStackTraceString(e), e)
    }
}
