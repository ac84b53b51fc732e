package unnamed

import android.util.Pair
import com.android.volley.Response
import com.galsavik.jioads.network.NetworkTaskListener

/**
 * Hands a Volley response (body and headers) to the SDK's network listener.
 */
class NetworkResponseListener(private val listener: NetworkTaskListener?) :
    Response.Listener<Pair<String, Map<String, String>>> {

    override fun onResponse(response: Pair<String, Map<String, String>>) {
        listener?.onSuccess(response.first, response.second)
    }
}
