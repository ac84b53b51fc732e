/*
 * Suspends while passing each part of the multipart data to partHandler.
 */
package unnamed

import io.ktor.http.content.MultiPartData
import io.ktor.http.content.PartData
import io.ktor.http.content.forEachPart

suspend fun forEachPartContinuation(multiPart: MultiPartData, partHandler: suspend (PartData) -> Unit) {
    multiPart.forEachPart(partHandler)
}
