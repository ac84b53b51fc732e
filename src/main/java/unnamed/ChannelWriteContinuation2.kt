/*
 * Continuation that resumes a suspended call to b: it keeps the resumed result, sets the sign bit
 * of state to mark a resume, and re-enters b with itself.
 */
package unnamed

import io.ktor.util.b
import io.ktor.utils.io.ByteWriteChannel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ChannelWriteContinuation2(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    lateinit var channel: ByteWriteChannel

    var result: Any? = null

    var state: Int = 0

    override fun invokeSuspend(
        result: Any?,
    ): Any? {
        this.result = result
        state = state or Int.MIN_VALUE
        return b(null, this)
    }
}
