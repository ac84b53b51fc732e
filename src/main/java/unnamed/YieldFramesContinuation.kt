/*
 * Holds the saved locals of DebugCoroutineInfoImpl's suspended yieldFrames sequence builder,
 * namely the info, sequence scope and current stack frame. On resume, invokeSuspend stores the
 * outcome and re-enters yieldFrames with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.sequences.SequenceScope
import kotlinx.coroutines.debug.internal.DebugCoroutineInfoImpl

// Continuation that keeps the suspended state of the frame-yielding function and resumes it.
class YieldFramesContinuation(
    continuation: Continuation<Any?>?,
    @JvmField val owner: DebugCoroutineInfoImpl
) : ContinuationImpl(continuation) {

    @JvmField
    var info: DebugCoroutineInfoImpl? = null

    @JvmField
    var scope: SequenceScope<*>? = null

    @JvmField
    var frame: CoroutineStackFrame? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells yieldFrames this is a resume, so it restores state from these fields
        // and jumps to the saved label.
        this.label = this.label or Int.MIN_VALUE
        return DebugCoroutineInfoImpl.`_access$yieldFrames`(owner, null, null, this)
    }
}
