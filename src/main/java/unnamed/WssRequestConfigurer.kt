/*
 * Forces the request onto WSS and its default port before running block, so any settings in block
 * override both.
 */
package unnamed

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.URLProtocol

class WssRequestConfigurer(private val block: HttpRequestBuilder.() -> Unit) :
    (HttpRequestBuilder) -> Unit {
    override fun invoke(builder: HttpRequestBuilder) {
        builder.url.protocol = URLProtocol.WSS
        builder.url.port =
            builder.url.protocol.defaultPort
        builder.block()
    }

}
