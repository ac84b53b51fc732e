package com.galsavik.jioads.multiad.pojo

/**
 * Metadata and assets for a single ad variant within an [AdSlot].
 */
class AdRendition {
    var key: String? = null
    
    var template: String? = null
    
    /** Ad items keyed by asset name. */
    var assets: HashMap<String, AdItem>? = null
    
    var slotId: String? = null
    
    /**
     * Numeric fields default to 0, so an unset priority, expiry, duration or retry count reads as
     * zero.
     */
    var priority: Int = 0
    
    var expiry: Long = 0
    
    var duration: Long = 0
    
    var format: String? = null
    
    var tags: ArrayList<String>? = null
    
    var config: KeyValuePair? = null
    
    var retryCount: Int = 0

    /** Accepts the flag without storing it. */
    fun setDebugEnabled(debugEnabled: Boolean) {}

}
