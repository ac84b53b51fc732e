/*
 * Keeps the state of a suspended read on ByteChannelSequentialJVM. The handler, channel, label and
 * result persist across suspensions, and each resumption stores the incoming result, flags the
 * label and calls read again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.utils.io.ByteChannelSequentialJVM
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ByteChannelReadContinuation2(
    private val jvm: ByteChannelSequentialJVM,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {

    @JvmField
    var handler: Function1<Any?, Any?>? = null

    @JvmField
    var channel: ByteChannelSequentialJVM? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit flags a resumption, and the lower bits of label stay intact.
        this.label = this.label or Integer.MIN_VALUE
        // Passing this object as the continuation gives read the saved label and result, so it can
        // pick up where it suspended.
        return jvm.read(0, null, this)
    }
}
