package com.galsavik.jioads.adinterfaces

/**
 * Metadata of an ad inside a stream. [AdParams] are the identifiers a VAST creative carries in its
 * AdParameters, used to fire that ad's impression and completion trackers.
 */
class AdMetaData {

    data class AdParams(
        val adId: String?,
        val creativeId: String?
    )
}
