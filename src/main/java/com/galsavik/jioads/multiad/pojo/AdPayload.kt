package com.galsavik.jioads.multiad.pojo

/**
 * The complete payload of parsed ad slots.
 */
class AdPayload {
    /** Ad slots keyed by name. */
    var slots: HashMap<String, AdSlot>? = null
    
    /**
     * Null until assigned; held beside the slots map, not inside any slot.
     */
    var mediaAsset: MediaAsset? = null

}
