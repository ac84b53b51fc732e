/*
 * Promotion taps, either as a URL or as the whole ProductPromotion, which may be null.
 */
package com.vallelia.ajio.pdp.callbacks

import com.vallelia.ajio.services.data.Product.ProductPromotion

interface OnPromotionClickListener {
    fun onOfferDescriptionClick(url: String)
    fun onBenefitCalloutViewClick(url: String)
    fun onOfferDescriptionClick(productPromotion: ProductPromotion?)
    fun onTermsAndConditionsClick(termsUrl: String)
}
