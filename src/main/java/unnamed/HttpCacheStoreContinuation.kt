/*
 * Keeps the state of a suspended call to the cache store function, with the fields holding its
 * locals between resumptions.
 */
package unnamed

import io.ktor.client.plugins.cache.storage.CacheStorage
import io.ktor.client.plugins.cache.storage.HttpCacheStorageKt
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Url

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Suspension state of the HTTP cache store call.
 */
class HttpCacheStoreContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var storage: Any? = null
    var response: HttpResponse? = null
    var varyKeys: Map<*, *>? = null
    var url: Url? = null
    var isShared: Boolean = false
    var result: Result<Any?>? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the top bit of label marks that the call is resuming rather than starting fresh,
        // before control re-enters the store function with this object.
        label = label or Int.MIN_VALUE
        return HttpCacheStorageKt.store(null as CacheStorage?, null as HttpResponse?, null as Map<*, *>?, false,
                this as Continuation<Any?>)
    }
}
