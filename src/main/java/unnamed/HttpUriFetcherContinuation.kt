/*
 * Holds the suspended state of HttpUriFetcher.fetch: a fetcher reference, a disk cache snapshot,
 * another saved value and the last result. invokeSuspend stores the result, sets the sign bit of
 * resultState and calls fetch again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import coil.disk.DiskCache
import coil.fetch.HttpUriFetcher
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class HttpUriFetcherContinuation(
  val fetcher: HttpUriFetcher,
  continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
  var fetcherCopy: HttpUriFetcher? = null
  var snapshot: DiskCache.Snapshot? = null
  var stateOne: Any? = null
  var result: Any? = null
  var resultState: Int = 0

  override fun invokeSuspend(result0: Result<Any?>): Any? {
    result = result0
    resultState = resultState or Integer.MIN_VALUE
    // resumes fetch() with this continuation
    return (fetcher::fetch as (Continuation<Any?>) -> Any?)(this)
  }
}
