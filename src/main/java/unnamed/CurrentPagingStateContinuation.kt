/*
 * Holds the state of a suspended PageFetcherSnapshot.currentPagingState call and resumes it. The
 * snapshot, holder and mutex fields carry references across suspension points. invokeSuspend
 * stores the resumed outcome and calls currentPagingState again on owner, passing this object as
 * the continuation. The file-level suppressions grant access to the internal members involved.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.paging.PageFetcherSnapshot
import androidx.paging.PageFetcherSnapshotState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class CurrentPagingStateContinuation(
    @JvmField val owner: PageFetcherSnapshot<*, *>,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    /**
     * These three references must survive while the coroutine is suspended, so they live in
     * fields.
     */
    @JvmField var snapshot: PageFetcherSnapshot<*, *>? = null
    @JvmField var holder: PageFetcherSnapshotState.Holder<*, *>? = null
    @JvmField var mutex: Mutex? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Marks the call as a resumption of the suspended function
        label = label or Int.MIN_VALUE
        // Re-enters currentPagingState's state machine with this continuation
        return (PageFetcherSnapshot<*, *>::currentPagingState as Function2<PageFetcherSnapshot<*, *>, Continuation<Any?>, Any?>)
            .invoke(owner, this)
    }
}
