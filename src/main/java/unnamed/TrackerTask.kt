package unnamed

import android.content.Context
import android.util.Log
import com.galsavik.jioads.tracker.network.JioAdsTrackerNetwork
import com.galsavik.jioads.tracker.util.Constants
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutorService

/**
 * One tracker call made on the executor of [JioAdsTrackerNetwork.fetchUrl]: a GET of [url]. A
 * tracker fire only needs the call to reach the server; a config fetch (not a fire, with a
 * context) hands the body to processResponse. The executor is shut down when the call ends.
 */
class TrackerTask(
    private val requestType: Int,
    private val url: String?,
    private val network: JioAdsTrackerNetwork,
    private val context: Context?,
    private val executor: ExecutorService,
    private val isFireTracker: Boolean
) : Runnable {

    override fun run() {
        var connection: HttpURLConnection? = null
        try {
            if (url.isNullOrEmpty()) return
            connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = if (requestType == 1) "GET" else "POST"
            connection.connectTimeout = 20_000
            connection.readTimeout = 20_000
            val code = connection.responseCode
            Log.v(Constants.TAG, "Tracker response code: $code for $url")
            if (code == HttpURLConnection.HTTP_OK && !isFireTracker && context != null) {
                val response = JioAdsTrackerNetwork.readStream(connection.inputStream)
                JioAdsTrackerNetwork.processResponse(context, response)
            }
        } catch (e: Exception) {
            Log.v(Constants.TAG, "Tracker call failed for $url: ${e.message}")
        } finally {
            connection?.disconnect()
            executor.shutdown()
        }
    }
}
