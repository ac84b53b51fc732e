/*
 * Resume point for the suspending call a on HttpUriFetcher. When the awaited step finishes, it
 * stores the outcome, marks itself as resumed and calls a again with itself, so the call continues
 * from label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import coil.fetch.HttpUriFetcher

import java.io.IOException

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FetchContinuation(
    val fetcher: HttpUriFetcher,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    @Throws(IOException::class)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit tells the re-entered function to treat this object as its own
        // continuation, not wrap it in a new one.
        label = label or Int.MIN_VALUE
        return fetcher.a(null, this)
    }
}
