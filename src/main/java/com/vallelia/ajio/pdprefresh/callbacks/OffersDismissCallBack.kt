/*
 * Single-method callback asking for an offers popup to be dismissed.
 */
package com.vallelia.ajio.pdprefresh.callbacks

interface OffersDismissCallBack {
    fun dismissOffersPopup()
}
