/*
 * Callback contract for offer clicks; product-offer clicks carry a promotion list that may be
 * null.
 */
package com.vallelia.ajio.pdprefresh.callbacks

import com.vallelia.ajio.services.data.Product.ProductPromotion

interface MoreProductOfferCallback {
    fun onMoreProductClick(offersPromotion: ArrayList<ProductPromotion>?)
    fun onMoreBankOfferClick()
}
