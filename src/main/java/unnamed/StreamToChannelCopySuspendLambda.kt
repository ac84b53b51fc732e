/*
 * Copies an InputStream into a ktor write channel from within a writer coroutine, using one
 * ByteBuffer borrowed from the pool. Each pass fills the buffer from the stream, flips it and
 * awaits writeFully. buffer and writerScope are saved in fields so the loop can continue after a
 * resume with label 1. At end of stream the buffer goes back to the pool and the stream is closed;
 * a read or write failure is first passed to the channel's close.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import io.ktor.utils.io.WriterScope
import io.ktor.utils.io.pool.ObjectPool
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

class StreamToChannelCopySuspendLambda(
    @JvmField val pool: ObjectPool<ByteBuffer>,
    @JvmField val stream: InputStream,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField
    var buffer: ByteBuffer? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var writerScope: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as WriterScope?, p2 as Continuation<*>) as StreamToChannelCopySuspendLambda)
            .invokeSuspend(Result.success<Any?>(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED()
        val stream = this.stream
        val pool = this.pool
        val buffer: ByteBuffer
        val scope: WriterScope
        var failure: Throwable? = null
        when (label) {
            0 -> {
                result.throwOnFailure()
                scope = writerScope as WriterScope
                buffer = pool.borrow()
            }
            1 -> {
                buffer = this.buffer as ByteBuffer
                scope = writerScope as WriterScope
                try {
                    result.throwOnFailure()
                } catch (e: Throwable) {
                    failure = e
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (failure == null) {
            try {
                // Reads go straight into the buffer's backing array, so the pool must hand out
                // array-backed buffers. For a direct buffer, array() throws and the copy ends
                // through the failure path.
                while (true) {
                    (buffer as Buffer).clear()
                    val read = stream.read(buffer.array(), buffer.arrayOffset() + buffer.position(), buffer.remaining())
                    if (read < 0) {
                        break
                    }
                    // A read of zero bytes writes nothing, and the loop reads again.
                    if (read != 0) {
                        (buffer as Buffer).position(buffer.position() + read)
                        (buffer as Buffer).flip()
                        val channel = scope.channel
                        writerScope = scope
                        this.buffer = buffer
                        // The fields are set before writeFully so a resume can restore the buffer
                        // and scope. A failure reported on resume then follows the same
                        // close-and-release path.
                        label = 1
                        if (channel.writeFully(buffer, this) === suspended) {
                            return suspended
                        }
                    }
                }
            } catch (e: Throwable) {
                failure = e
            }
        }
        if (failure != null) {
            try {
                // If closing the channel throws, the buffer and stream are still released before
                // that exception propagates. Otherwise the code below releases them and returns
                // Unit, so the original failure reaches the channel but is not rethrown here.
                scope.channel.close(failure)
            } catch (e: Throwable) {
                pool.recycle(buffer)
                stream.close()
                throw e
            }
        }
        pool.recycle(buffer)
        stream.close()
        return Unit
    }

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = StreamToChannelCopySuspendLambda(pool, stream, completion as Continuation<Any?>)
        lambda.writerScope = value
        return lambda as Continuation<Unit>
    }
}
