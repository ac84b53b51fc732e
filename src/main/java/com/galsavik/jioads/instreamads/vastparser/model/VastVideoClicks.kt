/*
 * Pairs one click-through URL with a list of click-tracking URLs.
 */
package com.galsavik.jioads.instreamads.vastparser.model

class VastVideoClicks {
    var clickThrough: String? = null
    var clickTrackings: List<TrackingUrl>? = null
}
