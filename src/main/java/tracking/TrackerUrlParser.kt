/*
 * Extracts the tracker URLs of one type from an ad response and returns them paired with the click
 * id read from the optional config object. The ad field holds JSON text that is parsed again, and
 * the requested type selects which of its arrays is copied into one list.
 */
package tracking

import com.galsavik.retargeting.TrackerType

import core.Logger2

import org.json.JSONObject

import kotlin.Pair

class TrackerUrlParser {
    fun parseTrackers(ads: JSONObject, trackerType: TrackerType): Pair<MutableList<String>?, String?> {
        val config: JSONObject? = if (ads.has("config")) ads.getJSONObject("config") else null
        val cid: String? = if (config?.has("cid") == true) config.getString("cid") else null
        if (ads.has("ad")) {
            // ad arrives as serialized JSON text, so it is read as a string and parsed; malformed
            // text throws JSONException.
            val ad = JSONObject(ads.getString("ad"))
            val imptrackers: MutableList<String> = ArrayList()
            if (ad.has("viewableimptrackers") && trackerType == TrackerType.VIEWABLE) {
                val viewableTrackers = ad.getJSONArray("viewableimptrackers")
                for (i in 0 until viewableTrackers.length())
                    imptrackers.add(viewableTrackers.getString(i))
            }

            if (ad.has("imptrackers") && trackerType == TrackerType.IMPRESSION) {
                val imptrackers_ = ad.getJSONArray("imptrackers")
                for (i in 0 until imptrackers_.length())
                    imptrackers.add(imptrackers_.getString(i))
            }
            // Click trackers are only collected when a click id is configured
            if (!(cid == null || cid.isEmpty())) {
                if (ad.has("clktrackers") && trackerType == TrackerType.CLICK) {
                    val clktrackers_ = ad.getJSONArray("clktrackers")
                    for (i in 0 until clktrackers_.length())
                        imptrackers.add(clktrackers_.getString(i))
                }
            }
            // The list can be empty, as for CLICK without a cid or a type matching no branch; it
            // is null only when the response has no ad field.
            return Pair(imptrackers,cid)
        }else{
            Logger2.debug("ad object not found")
            return Pair(null,cid)
        }
    }
}
