package com.galsavik.jioads.multiad.pojo

/**
 * A slot in an [AdPayload], mapping keys to variants of an [AdRendition].
 */
class AdSlot {
    var requestId: String? = null
    
    var metrics: AdMetrics? = null
    
    /**
     * An outer key, then an inner key, select an AdRendition; null until assigned.
     */
    var ads: HashMap<String, HashMap<String, AdRendition>>? = null

}
