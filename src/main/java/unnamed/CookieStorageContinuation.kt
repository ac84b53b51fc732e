/*
 * Keeps the locals of a suspended AcceptAllCookiesStorage.get call across a suspension and
 * re-enters that call when resumed. invokeSuspend stores the outcome, sets the sign bit of label
 * and calls get again with a null Url and itself as continuation, so get continues from the saved
 * state rather than starting over.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS", "EXPOSED_SUPER_CLASS")

package unnamed

import io.ktor.client.plugins.cookies.AcceptAllCookiesStorage
import io.ktor.http.Url
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

/** Resumption state of [AcceptAllCookiesStorage.get]. */
class CookieStorageContinuation(
    @JvmField val storage: AcceptAllCookiesStorage,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    /**
     * The storage, URL and mutex are kept here while get is suspended.
     */
    @JvmField var savedStorage: AcceptAllCookiesStorage? = null
    @JvmField var savedUrl: Url? = null
    @JvmField var savedMutex: Mutex? = null
    var result: Result<Any?> = Result.success(null)
    /**
     * The low bits hold the resume point; the sign bit marks a resumption.
     */
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit flags the call as a resumption
        label = label or Int.MIN_VALUE
        return (storage::get as (Url?, Continuation<Any?>) -> Any?)(null, this)
    }
}
