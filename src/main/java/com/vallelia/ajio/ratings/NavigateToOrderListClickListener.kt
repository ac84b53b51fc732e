/*
 * Callback fired when the user chooses to rate other products.
 */
package com.vallelia.ajio.ratings

interface NavigateToOrderListClickListener {
    fun onRateOtherProductsClicked()
}
