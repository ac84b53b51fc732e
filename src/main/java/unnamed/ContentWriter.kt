/*
 * Streams outgoing content into a writer's channel. Any content that is not write-channel content
 * fails the cast.
 */
package unnamed

import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.WriterScope

class ContentWriter(private val content: OutgoingContent) {
    suspend fun WriterScope.write() {
        (content as OutgoingContent.WriteChannelContent).writeTo(channel)
    }
}
