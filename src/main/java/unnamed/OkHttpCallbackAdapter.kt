/*
 * Receives OkHttp call results and forwards them in one of two modes fixed by the constructor
 * used. Mode 0 resumes a suspended Ktor request's continuation, and mode 1 hands results to a
 * Retrofit callback along with a RetrofitCallWrapper. The two untyped fields hold different
 * objects in each mode, so every callback casts them by mode. In mode 1, exceptions from parsing
 * or from the callback are swallowed unless ThrowableUtils.throwIfFatal rethrows them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import io.ktor.client.engine.okhttp.mapOkHttpException
import io.ktor.client.request.HttpRequestData
import java.io.IOException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellableContinuationImpl
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Adapter that bridges OkHttp `Callback` either to a `CancellableContinuation` (mode 0)
 * or to a Retrofit callback (mode 1).
 */
class OkHttpCallbackAdapter : Callback {
    /**
     * Set only to 0 or 1 by the constructors; both callbacks treat any value other than 0 as the
     * Retrofit path.
     */
    val mode: Int
    /**
     * Mode 0 keeps the continuation here and the HttpRequestData in requestOrCallback; mode 1
     * keeps the wrapper here and the retrofit2.Callback there.
     */
    val continuationOrCall: Any
    val requestOrCallback: Any

    constructor(requestData: HttpRequestData, continuation: CancellableContinuationImpl<Response>) {
        mode = 0
        requestOrCallback = requestData
        continuationOrCall = continuation
    }

    constructor(call: RetrofitCallWrapper, callback: retrofit2.Callback<*>) {
        mode = 1
        continuationOrCall = call
        requestOrCallback = callback
    }

    override fun onFailure(call: Call, e: IOException) {
        when (mode) {
            0 -> {
                val continuation = continuationOrCall as CancellableContinuation<Response>
                // A failure on a cancelled continuation is dropped; otherwise the IOException is
                // first mapped using the request data.
                if (!continuation.isCancelled) {
                    continuation.resumeWith(
                        Result.failure(mapOkHttpException(requestOrCallback as HttpRequestData, e))
                    )
                }
            }
            else -> try {
                (requestOrCallback as retrofit2.Callback<Any?>).onFailure(continuationOrCall as RetrofitCallWrapper, e)
            } catch (t: Throwable) {
                ThrowableUtils.throwIfFatal(t)
            }
        }
    }

    override fun onResponse(call: Call, response: Response) {
        when (mode) {
            0 -> {
                // Unlike onFailure, this checks cancellation on the OkHttp call, not on the
                // continuation.
                if (!call.isCanceled()) {
                    (continuationOrCall as CancellableContinuation<Response>).resumeWith(Result.success(response))
                }
            }
            else -> {
                val callback = requestOrCallback as retrofit2.Callback<Any?>
                val wrapper = continuationOrCall as RetrofitCallWrapper
                // If parsing throws a non-fatal error, the callback gets onFailure and the return
                // skips onResponse.
                val parsed = try {
                    wrapper.parseResponse(response)
                } catch (e: Throwable) {
                    ThrowableUtils.throwIfFatal(e)
                    try {
                        callback.onFailure(wrapper, e)
                    } catch (e1: Throwable) {
                        ThrowableUtils.throwIfFatal(e1)
                    }
                    return
                }
                try {
                    callback.onResponse(wrapper, parsed)
                } catch (e: Throwable) {
                    ThrowableUtils.throwIfFatal(e)
                }
            }
        }
    }
}
