/*
 * Holds key, varyKey and the step label of CachingCacheStorage.store across a suspension;
 * invokeSuspend keeps the resumed value and calls store again with this object.
 */
package unnamed

import io.ktor.client.plugins.cache.storage.CachingCacheStorage

class CacheStoreContinuation(private val storage: CachingCacheStorage) {
    var key: Any? = null
    var varyKey: Any? = null
    var result: Any? = null
    var label = 0

    fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Mark the state as resumed before re-entering store
        label = label or Int.MIN_VALUE
        return storage.store(null, null, this)
    }
}
