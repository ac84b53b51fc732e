/*
 * Reports a feed-screen impression. It packs the impression data and a fixed screen name and type
 * into a JSONObject, sets that as the obj of a Message with what 1006 and sends it to the
 * analytics handler. The view model's listener is then set on the value that send returns.
 */
package unnamed

import android.os.Message
import com.vallelia.ajio.analytics.handler.AnalyticsGAEventHandler
import com.vallelia.ajio.fleek.utils.FleekImpressionData
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class FleekImpressionEventSuspend(private val data:FleekImpressionData,private val model:FleekViewModel): suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    val msg = Message();
    msg.what = 1006;
    val jsonObject = JSONObject();
    jsonObject.put("fleek_impression_obj", data);
    jsonObject.put("screenName", "feed screen");
    jsonObject.put("screenType", "feed screen");
    msg.obj = jsonObject;
    AnalyticsMessageSender.send(AnalyticsGAEventHandler.Companion, msg).setOnGAEventHandlerListener(model.onGAEventHandlerListener);
  }

}
