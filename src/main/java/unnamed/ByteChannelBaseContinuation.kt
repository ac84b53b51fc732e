/*
 * Holds the resumption state for a suspending call on ByteChannelSequentialBase. The fields keep
 * the channel, the last result and the state word between suspensions, and each resumption
 * re-enters base.j with this same object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.utils.io.ByteChannelSequentialBase
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ByteChannelBaseContinuation(
    private val base: ByteChannelSequentialBase,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {

    @JvmField
    var channel: ByteChannelSequentialBase? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Only the top bit changes, so whatever the lower bits of state hold survives the resume.
        this.state = this.state or Integer.MIN_VALUE
        return base.j(this)
    }
}
