@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "NULL_FOR_NONNULL_TYPE")

package unnamed

import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.client.request.HttpRequestBuilder

public class CookiesSendContinuation(public val cookies: HttpCookies) {
    private var label: Int = 0

    private var result: Any? = null

    private var requestBuilder: HttpRequestBuilder? = null

    public suspend fun invokeSuspend(result: Any?): Any? {
        // Each call sets the label's sign bit and keeps the latest result, then sends cookies with
        // a null argument.
        label = label or Integer.MIN_VALUE
        this.result = result
        return cookies.sendCookiesWith(null)
    }
}
