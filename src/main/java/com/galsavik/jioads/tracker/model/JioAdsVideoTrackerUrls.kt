/*
 * Holds one SCTE event's tracker URL lists, each stored as a JSON text column in that event's
 * database row.
 */
package com.galsavik.jioads.tracker.model

class JioAdsVideoTrackerUrls {
    var impressionUrl: List<String>? = null

    var videoStartUrl: List<String>? = null

    var video1stQuartileUrl: List<String>? = null

    var videoMidQuartileUrl: List<String>? = null

    var video3rdQuartileUrl: List<String>? = null

    var videoEndUrl: List<String>? = null
}
