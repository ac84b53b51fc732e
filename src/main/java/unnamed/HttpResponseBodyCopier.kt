/*
 * Streams the response body from channel into the writer's channel with no length cap, cancelling
 * the call on failure before rethrowing.
 */
package unnamed

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.complete
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.WriterScope
import io.ktor.utils.io.copyTo

import java.util.concurrent.CancellationException

import kotlinx.coroutines.cancel

suspend fun WriterScope.HttpResponseBodyCopier(
    channel: ByteReadChannel,
    call: HttpResponse
) {
    try {
        channel.copyTo(this.channel, Long.MAX_VALUE)
    } catch (cause: CancellationException) {
        // Cancellation passes its own cause; other errors are wrapped with a message.
        call.cancel(cause)
        throw cause
    } catch (cause: Throwable) {
        call.cancel("Receive failed", cause)
        throw cause
    } finally {
        // The finally block runs on success and on failure, so the call is completed either way.
        call.complete()
    }
}
