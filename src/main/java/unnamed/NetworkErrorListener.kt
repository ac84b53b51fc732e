package unnamed

import com.android.volley.Response
import com.android.volley.VolleyError
import com.galsavik.jioads.network.NetworkTaskListener

/**
 * Hands a Volley failure to the SDK's network listener: the HTTP status when a response came back
 * (0 otherwise) and the error's message.
 */
class NetworkErrorListener(private val listener: NetworkTaskListener?) : Response.ErrorListener {

    override fun onErrorResponse(error: VolleyError?) {
        val statusCode = error?.networkResponse?.statusCode ?: 0
        listener?.onError(statusCode, error?.message)
    }
}
