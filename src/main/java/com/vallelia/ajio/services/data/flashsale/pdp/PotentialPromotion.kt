/*
 * Describes a promotion that could apply, with its title, description, links and maximum saving.
 */
package com.vallelia.ajio.services.data.flashsale.pdp

data class PotentialPromotion (
        val code: String? = null,
        val description: String? = null,
        val detailsURL: String? = null,
        val maxSavingPrice: Double? = null,
        val termsLink: String? = null,
        val title: String? = null
)
