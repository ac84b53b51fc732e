/*
 * Holds the state of one suspended ByteBufferChannel call, keeping sourceChannel, buffer and label
 * alive across suspension points. On resume, invokeSuspend saves the result and calls channel.Y
 * again with this same frame, so the call's state lives in this object rather than on the stack.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.utils.io.ByteBufferChannel
import java.nio.ByteBuffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ByteBufferChannelContinuation3(
    val channel: ByteBufferChannel,
    p1: Continuation<Any?>
) : ContinuationImpl(p1) {
    var sourceChannel: ByteBufferChannel? = null
    var buffer: ByteBuffer? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(p1: Result<Any?>): Any? {
        this.result = p1
        // high bit flags a resumed call for the state machine
        this.label = this.label or Int.MIN_VALUE
        return this.channel.Y(null, this)
    }
}
