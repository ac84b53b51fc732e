@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Keeps the state and last result for QueryStore.findAll, so a suspended call can continue from
 * where it stopped.
 */
class FindAllContinuation (val source: QueryStore, completion: Continuation<Any?>) : ContinuationImpl(completion) {
    var result: Any? = null
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>) : Any? {
        this.result = result
        // Marks the continuation as resumed so findAll picks up from the saved state
        this.state = this.state or Integer.MIN_VALUE
        // Calls findAll again with a null argument and this continuation, so it reads the saved
        // state.
        @Suppress("UNCHECKED_CAST")
        return (QueryStore::findAll as (QueryStore, Any?, Continuation<Any?>) -> Any?)(source, null, this)
    }
}
