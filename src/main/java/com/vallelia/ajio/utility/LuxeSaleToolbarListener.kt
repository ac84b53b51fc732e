/*
 * Sale toolbar listener that also hears when the sale header attaches or detaches.
 */
package com.vallelia.ajio.utility

interface LuxeSaleToolbarListener : SaleToolbarListener {
    fun onSaleHeaderAttached()
    fun onSaleHeaderDetached()
}
