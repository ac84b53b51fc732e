/*
 * Forwards a thrown cause and its request to the validator's processException, suspending until it
 * returns.
 */
package unnamed

import io.ktor.client.plugins.HttpCallValidator
import io.ktor.client.request.HttpRequest

internal class ProcessExceptionContinuation(
    private val validator: HttpCallValidator,
) {
    suspend operator fun invoke(cause: Throwable, request: HttpRequest) {
        validator.processException(cause, request)
    }
}
