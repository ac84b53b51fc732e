/*
 * Callback interface whose onSureClicked receives a possibly null CartEntry and an Int quantity.
 */
package com.vallelia.ajio.myaccount.order.dialogs

import com.vallelia.ajio.services.data.Cart.CartEntry

interface OrderCancelDialogListener {
    fun onSureClicked(cartEntry: CartEntry?, lineItemQty: Int)
}
