/*
 * Holds EmitCollector.emit's suspended state between resumptions. The collector field keeps the
 * collector across a suspension point, and each resume calls owner.emit again with this object as
 * its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of EmitCollector.emit: records the result, marks itself resumed and re-enters emit.
class EmitContinuation7(
    val owner: EmitCollector,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    var collector: EmitCollector? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit lets emit recognise a resume and reuse this object.
        label = label or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
