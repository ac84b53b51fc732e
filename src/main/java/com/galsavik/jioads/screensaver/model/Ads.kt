/*
 * Data class grouping an ad's meta, media, impression, click data and tracking-event strings.
 */
package com.galsavik.jioads.screensaver.model

data class Ads(
    val meta: Meta,
    val media: Media2,
    val impression: Impression,
    val videoClicks: VideoClicks,
    val trackingEvents: List<String>
)
