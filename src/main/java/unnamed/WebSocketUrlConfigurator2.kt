package unnamed

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.URLProtocol

/**
 * A function that configures the parameters of a WebSocket request.
 */
class WebSocketUrlConfigurator2(val port: Int?, val block: (HttpRequestBuilder) -> Unit) :
	(HttpRequestBuilder) -> Unit {

	override fun invoke(
		builder: HttpRequestBuilder
	) {
		builder.url.protocol = URLProtocol.WSS
		// A null port leaves the builder's existing port unchanged.
		if (port != null) {
			builder.url.port = port
		}
		// block runs last, so it can override the WSS protocol and port set above.
		block(builder)
	}
}
