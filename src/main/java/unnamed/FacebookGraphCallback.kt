/*
 * Completion callback for a Graph request that picks its action by type: type 0 hands the response
 * to AppEventsCAPIManager to read settings, and every other type only logs a message.
 */
package unnamed

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.LoggingBehavior
import com.facebook.appevents.cloudbridge.AppEventsCAPIManager
import com.facebook.appevents.codeless.ViewIndexer
import com.facebook.internal.Logger

class FacebookGraphCallback(
    val type: Int
) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        when (type) {
            0 -> AppEventsCAPIManager.getCAPIGSettingsFromGraphResponse(response)
            else -> Logger.log(LoggingBehavior.APP_EVENTS, ViewIndexer.TAG, "App index sent to FB!")
        }
    }
}
