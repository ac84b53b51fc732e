/*
 * Holds the state of the suspended function DeflaterKt.c across suspension: channel, deflater, the
 * resume result and label. On resume, invokeSuspend stores the result and re-enters c with this
 * object, which continues from the saved label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.util.DeflaterKt
import io.ktor.utils.io.ByteWriteChannel
import java.util.zip.Deflater
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DeflateContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField
    var channel: ByteWriteChannel? = null

    @JvmField
    var deflater: Deflater? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells the suspended function that it is being resumed
        label = label or Int.MIN_VALUE
        return DeflaterKt.c(null, null, null, this)
    }
}
