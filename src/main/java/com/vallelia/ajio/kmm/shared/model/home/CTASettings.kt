/*
 * Describes an optional call-to-action button, with its text, link and colors.
 */
package com.vallelia.ajio.kmm.shared.model.home

import kotlinx.serialization.Serializable

/**
 * Fields missing from the serialized input decode as null.
 */
@Serializable
data class CTASettings(
    val enable: Boolean? = null,
    val ctaText: String? = null,
    val ctaLink: String? = null,
    val bgColor: String? = null,
    val textColor: String? = null
)
