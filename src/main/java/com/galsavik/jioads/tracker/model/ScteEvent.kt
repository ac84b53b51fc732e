/*
 * One SCTE event, whose id keys the database row holding its trackers.
 */
package com.galsavik.jioads.tracker.model

class ScteEvent {
    var id: String? = null

    var jioAdsVideoTrackerUrls: JioAdsVideoTrackerUrls? = null

}
