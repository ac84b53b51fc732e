/*
 * Holds the values a suspending delimited read keeps across a suspension, and resumes that read
 * through DelimitedKt.a with this object as its continuation.
 */
package unnamed

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.DelimitedKt
import java.nio.ByteBuffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

internal class DelimitedReadContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var channel: ByteReadChannel? = null
    var buffer: ByteBuffer? = null
    var delimiterFound: Ref.BooleanRef? = null
    var position: Int = 0
    var result: Any? = null
    var suspendFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The high bit is set on suspendFlags before the call below, which passes only nulls and
        // zero as arguments besides this continuation.
        this.suspendFlags = suspendFlags or Integer.MIN_VALUE
        return DelimitedKt.a(null, null, null, 0, this)
    }
}
