/*
 * Turns JSON strings into MediaObject and VastObject values with org.json lookups. If a required
 * key is missing, JSONObject.get throws a JSONException.
 */
package com.galsavik.jioads.jioreel.vast.parser

import com.galsavik.jioads.jioreel.vast.model.MediaObject
import com.galsavik.jioads.jioreel.vast.model.VastObject
import org.json.JSONObject

internal object VastJsonParser {

    fun parseMediaObject(media: String): MediaObject {
        val jsonObject = JSONObject(media)
        val mediaURL = jsonObject.get("mediaURL").toString()
        val vastURL = jsonObject.get("vastURL").toString()
        // When the key is absent the flag defaults to true. A value that is present but not
        // boolean fails the cast with a ClassCastException.
        val clientSideTracking = if (jsonObject.has("clientSideTracking")) jsonObject.get("clientSideTracking") as Boolean else true
        return MediaObject(mediaURL,vastURL,clientSideTracking)
    }

    fun parseVastObject(vast: String): VastObject {
        val jsonObject = JSONObject(vast)

        // Time keeps its raw JSON type, while the other fields become strings.
        val time = jsonObject.get("time")
        val ts = jsonObject.get("ts").toString()
        val vast = jsonObject.get("vast").toString()

        return  VastObject(time,ts,vast)
    }

}
