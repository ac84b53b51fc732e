package unnamed

import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.a
import io.ktor.client.plugins.logging.b
import io.ktor.client.plugins.logging.logResponseHeader
import io.ktor.client.statement.HttpResponse
import io.ktor.util.pipeline.PipelineContext

/**
 * Logs each response once, and closes the response log here whenever the body logger will not
 * close it.
 */
class ResponseLogInterceptor(val logging: Logging) {

    suspend fun PipelineContext<Any, HttpResponse>.intercept(response: HttpResponse) {
        // Nothing is logged when logging is off or the call is marked to skip it
        if (logging.level == LogLevel.NONE || response.call.attributes.contains(b)) return

        val logger = response.call.attributes[a]
        val call = response.call
        val header = StringBuilder()
        // Set only on failure, so the finally block knows the body logger will never close the
        // log.
        var failed = false
        try {
            logResponseHeader(header, call.response, logging.level, logging.d)
            // Any error from the rest of the pipeline lands in the catch block below.
            proceedWith(subject)
        } catch (cause: Throwable) {
            logging.logResponseException(header, call.request, cause)
            failed = true
            // Rethrown so the caller still sees the failure; the header is still written below.
            throw cause
        } finally {
            // Runs on success and on failure, always before the log is closed.
            logger.logResponseHeader(header.toString())
            // The body logger closes the log itself unless the call failed
            if (failed || !logging.level.body) {
                logger.closeResponseLog()
            }
        }
    }
}
