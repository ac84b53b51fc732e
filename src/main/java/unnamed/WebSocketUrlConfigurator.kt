/*
 * Switches a URL to the ws scheme and its default port, replacing any port set before.
 */
package unnamed

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol

val WebSocketUrlConfigurator: URLBuilder.(URLBuilder) -> Unit = {
    protocol = URLProtocol.WS
    port = protocol.defaultPort
}
