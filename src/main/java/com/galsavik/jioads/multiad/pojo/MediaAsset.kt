package com.galsavik.jioads.multiad.pojo

/**
 * Media asset held by an [AdPayload].
 */
class MediaAsset {
    /**
     * All fields start null; setPlaceholder does not change any of them.
     */
    var url: String? = null
    var mimeType: String? = null
    var thumbnailUrl: String? = null
    var altText: String? = null

    /** Accepts a placeholder value without storing it. */
    fun setPlaceholder(placeholder: String?) {}
}
