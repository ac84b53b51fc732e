/*
 * Stores the state of a suspending copyTo call, keeping two untyped values and a ByteWriteChannel
 * across the suspension. invokeSuspend saves the result, sets label's high bit and re-enters
 * copyTo with itself as the continuation.
 */
package unnamed

import io.ktor.client.request.forms.copyTo
import io.ktor.utils.io.ByteWriteChannel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CopyToContinuation2(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField var savedFirst: Any? = null
    @JvmField var savedChannel: ByteWriteChannel? = null
    @JvmField var savedSecond: Any? = null
    var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the resumption so the suspend function continues from its saved state
        label = label or Int.MIN_VALUE
        return copyTo(null, null, this)
    }
}
