/*
 * Holds the state of a suspended ByteChannelSequentialJVM buffer operation (a saved channel, a
 * ByteBuffer, the last result and a step label) and, on resume, feeds itself back into channel.N.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.utils.io.ByteChannelSequentialJVM
import java.nio.ByteBuffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for a suspended buffer operation on a [ByteChannelSequentialJVM].
 */
class ByteChannelSuspendContinuation(
    val channel: ByteChannelSequentialJVM,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var savedChannel: ByteChannelSequentialJVM? = null
    var buffer: ByteBuffer? = null
    var result: Result<Any?>? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of label while the step stays in the low bits.
        label = label or Int.MIN_VALUE
        return channel.N(null, this)
    }
}
