/*
 * Prepares an HttpRequestBuilder for a WebSocket request by setting the method and a ws URL, then
 * running the caller's block.
 */
package unnamed

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.http.HttpMethod

class WebSocketRequestConfig(
    private val method: HttpMethod,
    private val host: String,
    private val port: Int?,
    private val path: String,
    private val block: HttpRequestBuilder.() -> Unit,
) : (HttpRequestBuilder) -> Unit {
    override fun invoke(builder: HttpRequestBuilder) {
        builder.method = method
        builder.url("ws", host, port, path)
        // The block runs last, so it can override the method or URL set above.
        block(builder)
    }
}
