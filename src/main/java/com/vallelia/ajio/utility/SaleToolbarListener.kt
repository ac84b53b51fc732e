package com.vallelia.ajio.utility

/**
 * Told when the sale header's button (the sale's landing page) is tapped.
 */
interface SaleToolbarListener {
    fun onSaleHeaderBtnClick()
}
