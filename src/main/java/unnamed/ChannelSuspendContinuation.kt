/*
 * Holds the suspended state of a call on a ByteBufferChannel. When resumed, it stores the result,
 * sets the label's sign bit and calls channel.U again with itself. The suppression lets this code
 * reach the library's internal members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.utils.io.ByteBufferChannel
import io.ktor.utils.io.core.internal.ChunkBuffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ChannelSuspendContinuation(private val channel: ByteBufferChannel,
                                          completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
     /**
      * These public mutable fields hold state that the re-entered call can read and write between
      * suspensions.
      */
     var result: Any? = null

     var label: Int = 0

     var writeChannel: ByteBufferChannel? = null
     
     var chunkBuffer: ChunkBuffer? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks the call as a resumption
        this.label = this.label or Int.MIN_VALUE
        return channel.U(null as ChunkBuffer? ?: null,this)
    }
}
