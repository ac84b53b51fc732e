/*
 * Mutable model of one creative: tracking URLs and events, click-through, and media size and
 * encoding kept as unparsed strings, plus extensions as a JSONObject.
 */
package com.galsavik.jioads.instreamads.vastparser.model

import org.json.JSONObject

class VastCreative {
    var trackingUrls: List<TrackingUrl>? = null
    var title: String? = null
    var clickThrough: String? = null
    var width: String? = null
    var duration: String? = null
    var bitrate: String? = null
    var codec: String? = null
    var delivery: String? = null
    var height: String? = null
    var trackingEvents: List<TrackingEvent>? = null
    var extensions: JSONObject? = null
}
