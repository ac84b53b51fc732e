/*
 * Holds the optional offer, coupon and info texts that PLPOfferViewHolder displays.
 */
package com.vallelia.ajio.plp

data class PLPData(
        val offerText: String?,
        val couponText: String?,
        val infoText: String?
)
