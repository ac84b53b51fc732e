package com.vallelia.ajio.home

// ----- Constants ---- //
const val FONT_SP_10 = 10F
/**
 * Bottom bar text sizes in sp and colours as hex strings.
 */
const val FONT_SP_9 = 8F
const val BOTTOM_BAR_TEXT_LENGTH_LIMIT = 11
const val COLOR_2C4152 = "#2C4152"
const val COLOR_202020 = "#202020"
