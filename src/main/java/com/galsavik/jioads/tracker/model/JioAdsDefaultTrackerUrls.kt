/*
 * Holds the default tracker URL lists parsed by Gson, each list saved as JSON text in shared
 * preferences.
 */
package com.galsavik.jioads.tracker.model

class JioAdsDefaultTrackerUrls {
    var impressionUrl: List<String>? = null

    var videoStartUrl: List<String>? = null

    var video1stQuartileUrl: List<String>? = null

    var videoMidQuartileUrl: List<String>? = null

    var video3rdQuartileUrl: List<String>? = null

    var videoEndUrl: List<String>? = null
}
