/*
 * Serializable record of a component's banners, text and layout settings; every property is
 * mutable and nullable, and the banners list may hold null entries.
 */
package com.vallelia.ajio.kmm.shared.model.home

import kotlinx.serialization.Serializable

/**
 * Properties absent from the input keep their defaults, which are null except isDynamicPage, which
 * is false.
 */
@Serializable
data class Component(
    var banners : List<Banner?>? = null,
    var bottomPadding : String? = null,
    var carouselTimer: Int? = null,
    var type: String? = null,
    var heading: String? = null,
    var subHeading: String? = null,
    var isDynamicPage: Boolean? = false,
    var bgColor: String? = null
)
