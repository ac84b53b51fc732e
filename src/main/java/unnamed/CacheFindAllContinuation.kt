/*
 * Resumes a suspended CachingCacheStorage.findAll call: when the awaited step finishes,
 * invokeSuspend saves its outcome in result and calls findAll again with this object as the
 * continuation, so findAll can read result and state and go on. The file-level suppression lets it
 * extend the internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.client.plugins.cache.storage.CachingCacheStorage
import io.ktor.http.Url
import io.ktor.util.collections.ConcurrentMap

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CacheFindAllContinuation (val source: CachingCacheStorage, completion: Continuation<Any?>) :
    ContinuationImpl(completion) {
    var result: Any? = null
    var state: Int = 0
    var cachingStorage: CachingCacheStorage? = null
    var url: Url? = null
    var cache: ConcurrentMap<*, *>? = null

    override fun invokeSuspend(result: Result<Any?>) : Any? {
        this.result = result
        // Marks the continuation as resumed so findAll picks up from the saved state
        this.state = this.state or Integer.MIN_VALUE
        // The function reference is cast to a plain three-argument function so findAll can be
        // called directly, with this continuation as its last argument.
        @Suppress("UNCHECKED_CAST")
        return (CachingCacheStorage::findAll as (CachingCacheStorage, Url?, Continuation<Any?>) -> Any?)(source, null, this)
    }
}
