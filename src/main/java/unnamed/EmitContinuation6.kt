@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation6(val owner:FlagResetCollector,cont:Continuation<Any?>?):ContinuationImpl(cont)
{
    // raw resume value read back by the state machine in emit
    var result:Result<Any?> = Result.success(null)
    var label = 0
    override fun invokeSuspend(value:Result<Any?>):Any?{
        this.result = value
        // The sign bit marks this as a resumed call, so emit continues from its saved label
        // instead of starting over.
        this.label = this.label or Int.MIN_VALUE
        // The null argument stands in for the emitted value; emit reads the resume value from
        // result.
        return this.owner.emit(null,this)
    }
}
