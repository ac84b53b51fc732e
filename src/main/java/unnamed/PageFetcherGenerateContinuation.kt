/*
 * A continuation that, when resumed, stores the outcome in result, sets the sign bit of label and
 * calls fetcher.generateNewPagingSource again with itself as the continuation.
 */
package unnamed

import androidx.paging.PageFetcher
import androidx.paging.PagingSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PageFetcherGenerateContinuation(
    private val fetcher: PageFetcher<*, *>,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    lateinit var currentFetcher: PageFetcher<*, *>
    lateinit var pagingSource: PagingSource<*, *>
    var result: Any? = null

    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Or-ing with Int.MIN_VALUE keeps the lower bits, so label 1 becomes 0x80000001.
        label = label or Int.MIN_VALUE
        return fetcher.generateNewPagingSource(null, this)
    }

}
