package com.vallelia.ajio.services.data.Cart

/**
 * What a tapped offer link in the bag carries: the page to open, and the label and action the tap
 * is reported with.
 */
data class CartPromotionClick(val url: String?, val label: String?, val action: String?)
