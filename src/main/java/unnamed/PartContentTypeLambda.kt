/*
 * Parses a multipart part's Content-Type header when called, giving null when the part has no such
 * header.
 */
package unnamed

import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.content.PartData

class PartContentTypeLambda(
    val part: PartData,
) : () -> ContentType? {

    override fun invoke(): ContentType? {
        val value = part.headers[HttpHeaders.ContentType]
        return if (value != null) ContentType.parse(value) else null
    }
}
