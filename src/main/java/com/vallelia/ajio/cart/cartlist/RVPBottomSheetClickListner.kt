package com.vallelia.ajio.cart.cartlist

/**
 * Listener for the return-rate (RVP) sheet's button: onProceed when the sheet was opened on the way
 * to payment, onOkay otherwise (RvpBottomSheetAdapter.ClickDispatcher).
 */
interface RVPBottomSheetClickListner {
    fun onOkkayButtonClick(entryPoint: String)

    fun onProceed()

    fun onOkay()
}
