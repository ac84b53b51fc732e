/*
 * Holds one ad unit's id, click data, AdMetaData.AdParams, tracking events and media files; each
 * starts null.
 */
package com.galsavik.jioads.instreamads.vastparser.model

import com.galsavik.jioads.adinterfaces.AdMetaData

class VastAdUnit {
    var adId: String? = null
    var clickUrl: String? = null
    var videoClicks: VastVideoClicks? = null
    var adParams: AdMetaData.AdParams? = null
    var trackingEvents: List<TrackingEvent>? = null
    var mediaFiles: List<VastMediaFile>? = null
}
