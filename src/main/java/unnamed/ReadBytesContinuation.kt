/*
 * Suspending extension that reads the whole response body as bytes and returns it untyped.
 */
package unnamed

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readBytes

suspend fun HttpResponse.readBytesContinuation(): Any? {
    return readBytes()
}
