/*
 * Callback that receives a CartPromotionClick through onCartPromotionClick.
 */
package com.vallelia.ajio.cart.cartlist.fragment.refresh

import com.vallelia.ajio.services.data.Cart.CartPromotionClick

interface CartPromotionCallbackRefresh {
    fun onCartPromotionClick(cartPromotionClick: CartPromotionClick)
}
