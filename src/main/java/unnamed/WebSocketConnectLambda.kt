/*
 * Bridges a ktor websocket call to a caller waiting on a deferred: the session is published once
 * it exists, and this coroutine stays suspended to hold the response.
 */
package unnamed

import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.statement.HttpStatement
import io.ktor.client.utils.unwrapCancellationException
import io.ktor.util.reflect.typeInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred

/**
 * Opens a websocket session, hands it to [result] and keeps the response open until the
 * session's outgoing channel is closed.
 */
suspend fun WebSocketConnectLambda(statement: HttpStatement, result: CompletableDeferred<DefaultClientWebSocketSession>) {
    try {
        val response = statement.executeUnsafe()
        try {
            val session = response.call.bodyNullable(typeInfo<DefaultClientWebSocketSession>()) as DefaultClientWebSocketSession
            val callJob = CompletableDeferred<Unit>()
            result.complete(session)
            session.outgoing.invokeOnClose {
                callJob.complete(Unit)
            }
            callJob.await()
        } finally {
            // Runs after the wait ends or if reading the session fails, and releases the response
            // in both cases.
            statement.cleanup(response)
        }
    } catch (cause: CancellationException) {
        // Cancellation is unwrapped so the waiter sees the underlying cause.
        result.completeExceptionally(cause.unwrapCancellationException())
    } catch (cause: Throwable) {
        result.completeExceptionally(cause)
    }
}
