package com.vallelia.ajio.utility

/**
 * Told when the button on the sale header is tapped.
 */
interface SaleToolbarListener {
    fun onSaleHeaderBtnClick() {}
}
