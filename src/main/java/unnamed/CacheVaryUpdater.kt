/*
 * Replaces the cached response for a URL whose vary keys match the new data, keeps the other
 * variants, and writes the list back.
 */
package unnamed

import io.ktor.client.plugins.cache.storage.CachedResponseData
import io.ktor.http.Url
import kotlinx.coroutines.coroutineScope

class CacheVaryUpdater(
    val storage: QueryStore,
    val url: Url,
    val data: CachedResponseData
) {
    suspend fun update() {
        val id = storage.cacheKey(url)
        // Filtering by equal varyKeys leaves the new data in the list exactly once, at the end.
        val entries = storage.loadEntries(id).filter { it.varyKeys != data.varyKeys } + data

        coroutineScope(VaryCacheWriteBlock(storage, id, entries, null))
    }
}
