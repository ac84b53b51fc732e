/*
 * Resumes a suspended call to i() on a ByteChannelSequentialBase. invokeSuspend stores the
 * delivered value in result, marks label, then calls i() again with this same continuation so it
 * can pick up its saved state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.utils.io.ByteChannelSequentialBase
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

public class ByteChannelContinuation(
    @JvmField val base: ByteChannelSequentialBase,
    completion: Continuation<Any?>?
): ContinuationImpl(completion) {
    @JvmField var channel: ByteChannelSequentialBase? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit on label marks this continuation as being resumed, the flag that suspend
        // state machines check before reusing it.
        label = label or Int.MIN_VALUE
        // Re-enters the suspended i() with this continuation
        @Suppress("UNCHECKED_CAST")
        val resume = base::i as Function1<Continuation<Any?>, Any?>
        return resume.invoke(this)
    }
}
