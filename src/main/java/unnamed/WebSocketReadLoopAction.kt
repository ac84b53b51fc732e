/*
 * Runs a WebSocketReader's read loop using a ByteBuffer borrowed from the pool. How the loop ends
 * decides whether the reader's g is cancelled or closed with the cause.
 */
package unnamed

import io.ktor.util.cio.ChannelIOException
import io.ktor.utils.io.pool.ObjectPool
import io.ktor.websocket.FrameTooBigException
import io.ktor.websocket.ProtocolViolationException
import io.ktor.websocket.WebSocketReader
import java.nio.ByteBuffer
import java.nio.channels.ClosedChannelException
import java.util.concurrent.CancellationException

class WebSocketReadLoopAction(
    private val pool: ObjectPool<ByteBuffer>,
    private val reader: WebSocketReader
) {
    suspend operator fun invoke() {
        val buffer = pool.borrow()
        try {
            // Closed-channel and cancellation exceptions end the loop quietly. Channel I/O errors
            // cancel. Frame-size and protocol errors close with the cause. Any other Throwable
            // closes with the cause and is rethrown once the finally block has run.
            reader.readLoop(buffer)
        } catch (ignored: ClosedChannelException) {
        } catch (ignored: CancellationException) {
        } catch (cause: ChannelIOException) {
            reader.g.cancel()
        } catch (cause: FrameTooBigException) {
            reader.g.close(cause)
        } catch (cause: ProtocolViolationException) {
            reader.g.close(cause)
        } catch (cause: Throwable) {
            reader.g.close(cause)
            throw cause
        } finally {
            // The buffer goes back to the pool and the frame channel is closed on every path
            pool.recycle(buffer)
            reader.g.close(null)
        }
    }
}
