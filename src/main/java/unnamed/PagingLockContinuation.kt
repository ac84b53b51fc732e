/*
 * Keeps the resume state for a suspending call on owner: a saved owner, an indexed value, a mutex
 * and the last result. When resumed, invokeSuspend stores the result and sets the top bit of
 * label. It then returns whatever owner.b gives when called with null and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.paging.l
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class PagingLockContinuation(@JvmField val owner: l, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField
    var savedOwner: l? = null

    @JvmField
    var indexedValue: IndexedValue<*>? = null

    @JvmField
    var mutex: Mutex? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Marks the continuation as resumed so the call continues its state machine
        this.label = this.label or Int.MIN_VALUE
        return owner.b(null, this)
    }
}
