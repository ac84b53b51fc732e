package com.vallelia.ajio.pdprefresh

/**
 * What the size tooltip of the product page shows, in the order the remote config lists it: the
 * size recommended to the shopper, what shoppers say about the fit, or the brand's fit note.
 */
enum class EnumPdpSizeTooltipPriority {
    SIZE_RECOMMENDATION,
    USER_VOICE,
    BRAND_VOICE;

    companion object {
        /** The priority a config entry names (any case); BRAND_VOICE for anything else. */
        @JvmStatic
        fun fromString(value: String?): EnumPdpSizeTooltipPriority =
            values().firstOrNull { it.name.equals(value?.trim(), ignoreCase = true) } ?: BRAND_VOICE
    }
}
