package com.vallelia.ajio.cart.cartlist

/**
 * Single-method listener for the OK button, passing an entryPoint string.
 */
interface RVPBottomSheetClickListner {
    fun onOkkayButtonClick(entryPoint: String)
}
