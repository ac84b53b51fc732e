package com.galsavik.jioads.multiad.pojo

/**
 * Content of an ad, held by an [AdItem].
 */
class Creative {
    /**
     * Every field is nullable and starts null; setPlaceholder below stores nothing, so no field
     * changes through it.
     */
    var mediaType: String? = null
    
    var title: String? = null
    
    var description: String? = null
    var type: String? = null
    var buttonText: String? = null
    var previewUrl: String? = null
    var subtitle: String? = null
    var label: String? = null
    var clickUrl: String? = null
    var impressionUrl: String? = null
    var iconUrl: String? = null
    
    var videoUrl: String? = null
    
    var imageUrl: String? = null
    var tracker: String? = null
    var extra: String? = null
    var ctaUrl: String? = null
    var appUrl: String? = null

    /** Accepts a placeholder value without storing it. */
    fun setPlaceholder(placeholder: String?) {}
}
