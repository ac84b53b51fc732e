package com.galsavik.jioads.multiad.pojo

/**
 * An individual ad item (asset) within an [AdRendition].
 */
class AdItem {
    var adTitle: String? = null
    
    var adUrl: String? = null
    
    var trackingUrls: List<String>? = null
    
    var clickUrl: String? = null
    
    var creative: Creative? = null
    
    /**
     * Defaults to 0 rather than null, so an unset duration reads as zero.
     */
    var duration: Long = 0

    /**
     * Always null; no value is stored for it.
     */
    val description: String?
        get() = null

}
