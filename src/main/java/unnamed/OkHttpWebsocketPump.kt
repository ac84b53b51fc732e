/*
 * Pumps outgoing frames from an actor's channel into an OkHttp WebSocket until the channel ends or
 * a Close frame arrives. It then always closes the socket with the chosen reason.
 */
package unnamed

import io.ktor.client.engine.okhttp.OkHttpWebsocketSession
import io.ktor.client.engine.okhttp.UnsupportedFrameTypeException
import io.ktor.client.engine.okhttp.a
import io.ktor.client.engine.okhttp.isReserved
import io.ktor.websocket.Frame
import io.ktor.websocket.readReason
import kotlin.text.Charsets
import kotlinx.coroutines.channels.ActorScope
import okhttp3.Request
import okhttp3.WebSocketListener
import okio.ByteString.Companion.toByteString

class OkHttpWebsocketPump(
    private val session : OkHttpWebsocketSession,
    private val request : Request,
) : suspend (ActorScope<Frame>) -> Unit {

    override suspend fun invoke(actor: ActorScope<Frame>) {
        val listener = session.d.await() as WebSocketListener

        val webSocket = session.b.newWebSocket(request, listener)
        var reason = a

        try {
            // Text frames are sent as a UTF-8 string and Binary frames as bytes. Any other frame
            // type throws, which still runs the finally block.
            for (frame in actor.channel) {
                when (frame) {
                    is Frame.Text -> webSocket.send(frame.data.toString(Charsets.UTF_8))
                    is Frame.Binary -> webSocket.send(frame.data.toByteString())
                    is Frame.Close -> {
                        val closeReason = frame.readReason()!!
                        // A reserved close code is not passed on, so the initial reason stays.
                        if (!closeReason.isReserved()) {
                            reason = closeReason
                        }
                        // Returning here still runs finally, which does the actual close.
                        return
                    }

                    else -> throw UnsupportedFrameTypeException(frame)
                }
            }
        } finally {
            try {
                webSocket.close(reason.code.toInt(), reason.message)
            } catch (cause: Throwable) {
                // If close fails, the socket is cancelled and the failure is rethrown.
                webSocket.cancel()
                throw cause
            }
        }
    }
}
