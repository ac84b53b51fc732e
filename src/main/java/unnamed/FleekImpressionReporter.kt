/*
 * Builds one analytics event for an impression record, tagged with fixed screen name and type, and
 * passes it as an Android Message to the analytics event handler. The view model's listener is
 * then attached to whatever the send call returns.
 */
package unnamed

import android.os.Message
import com.vallelia.ajio.analytics.handler.AnalyticsGAEventHandler
import com.vallelia.ajio.fleek.utils.FleekImpressionData
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import org.json.JSONObject

class FleekImpressionReporter(
    private val impressionData: FleekImpressionData,
    private val viewModel: FleekViewModel
) {

    fun report() {

        var eventMessage = Message()
        eventMessage.what = 1006

        val params = JSONObject()
        // The impression object is stored as a single value under one key, not broken into
        // separate JSON fields.
        params.put("fleek_impression_obj", impressionData)
        params.put("screenName", "explore brands screen")
        params.put("screenType", "explore brands screen")
        eventMessage.obj = params

        InteropUtils.sendAnalyticsMessage(AnalyticsGAEventHandler.Companion, eventMessage)
            .setOnGAEventHandlerListener(viewModel.onGAEventHandlerListener)
    }

}
