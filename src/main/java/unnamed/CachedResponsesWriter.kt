/*
 * Writes the cached responses to the byte channel as an Int count followed by each entry, written
 * in list order through QueryStore, then closes the channel.
 */
package unnamed

import io.ktor.client.plugins.cache.storage.CachedResponseData
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.close

suspend fun writeCachedResponses(
    channel: ByteChannel,
    responses: List<CachedResponseData>,
    storage: QueryStore
) {
    channel.writeInt(responses.size)
    responses.forEach { storage.writeResponse(channel, it) }
    channel.close()
}
