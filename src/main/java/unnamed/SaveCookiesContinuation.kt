/*
 * Keeps the state of HttpCookies.saveCookiesFrom between suspensions: a cookies holder, the url
 * and an iterator, along with the result and the label. invokeSuspend stores the outcome, sets the
 * sign bit of label to mark a resumption, and calls saveCookiesFrom again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.http.Url

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SaveCookiesContinuation(
    val cookies: HttpCookies,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * These three fields outlive each suspension, so a resumed call continues with the same
     * holder, url and iterator position.
     */
    var cookiesHolder: HttpCookies? = null
    var url: Url? = null
    var iterator: Iterator<*>? = null

    /**
     * Cached result from the current invocation.
     */
    var result: Any? = null

    /**
     * Current label of coroutine.
     */
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return cookies.saveCookiesFrom(null, this)
    }
}
