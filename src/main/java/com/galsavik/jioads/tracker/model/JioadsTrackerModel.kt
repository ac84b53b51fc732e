/*
 * Gson target for the tracker response, holding per-event and default trackers.
 */
package com.galsavik.jioads.tracker.model

class JioadsTrackerModel {
    var scteEvent: List<ScteEvent>? = null

    var jioAdsDefaultTrackerUrls1: JioAdsDefaultTrackerUrls? = null

    var configReadTime = 0

}
