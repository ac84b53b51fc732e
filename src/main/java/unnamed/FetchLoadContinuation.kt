/*
 * Keeps the state of a suspended PageFetcherSnapshot.doLoad call so that call can carry on after
 * suspending. On resume, invokeSuspend stores the incoming value in mediatorResult, flags label
 * and calls doLoad again with this object, whose fields hold the saved values between calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.paging.PageFetcherSnapshot
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class FetchLoadContinuation(
    val fetcher: PageFetcherSnapshot<*, *>,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    // Slots in which the suspended doLoad call keeps its locals
    var gen = 0
    var spilledInt = 0
    var mediator: Any? = null
    var loadType: Any? = null
    var remoteMediator: Any? = null
    var pagingState: Any? = null
    var lastLoad: Any? = null
    var lastAccess: Any? = null
    var spilledSlot7: Any? = null
    var spilledSlot8: Any? = null
    var spilledSlot9: Any? = null
    var spilledSlot10: Any? = null
    var mutex: Mutex? = null
    var mediatorResult: Any? = null
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        mediatorResult= result.value
        // Sets the sign bit on label and keeps its lower bits unchanged.
        label=label or Int.MIN_VALUE
        // Whatever doLoad returns is handed straight back as this resume's result.
        return fetcher.doLoad(null,null,this)
    }
}
