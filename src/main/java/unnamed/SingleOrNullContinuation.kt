/*
 * A hand-built continuation for FlowKt.singleOrNull. The file-level suppression lets it reach
 * internal members such as Result.value and FlowKt.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.FlowKt

class SingleOrNullContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var collector: FlowCollector<*>? = null
    var countRef: Ref.ObjectRef<*>? = null
    var result: Any? = null
    var resultState: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.resultState = resultState or Int.MIN_VALUE;
        // Stores the raw internal value rather than the Result wrapper, then calls singleOrNull
        // again with this object.
        this.result = result.value
        return FlowKt.singleOrNull(null, this);
    }
    
}
