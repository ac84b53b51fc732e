@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.client.request.HttpRequestBuilder

public class CookiesSendContinuation(public val cookies: HttpCookies, private val requestBuilder: HttpRequestBuilder) {
    private var label: Int = 0

    private var result: Any? = null

    public suspend fun invokeSuspend(result: Any?): Any? {
        // Each call sets the label's sign bit and keeps the latest result, then sends cookies with
        // the request builder.
        label = label or Integer.MIN_VALUE
        this.result = result
        return cookies.sendCookiesWith(requestBuilder)
    }
}
