/*
 * Holds a call-to-action's optional colors, link, text and enable flag, each defaulting to null.
 */
package com.vallelia.ajio.services.entity

data class CtaSettings(
 val bgColor: String? = null,
 val ctaLink: String? = null,
 val ctaText: String? = null,
 val enable: Boolean? = null,
 val textColor: String? = null

)
