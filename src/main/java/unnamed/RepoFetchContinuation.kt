/*
 * Holds the state of a suspended DataRepository fetch (a repository, a DataCallback, the last
 * result and a step label) and, on resume, re-enters owner.dispatcherFetchSync with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for a suspended fetch on a [DataRepository].
 */
class RepoFetchContinuation(
    val owner: DataRepository?,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var repository: DataRepository? = null
    var callback: DataCallback? = null
    var result: Result<Any?>? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // A null owner makes resuming throw; the sign bit set above sits beside the step in the
        // low bits.
        val dispatcherFetchSync = owner!!.dispatcherFetchSync(null, this)
        return dispatcherFetchSync
    }
}
