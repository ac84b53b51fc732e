/*
 * Callbacks a cart screen implements for internal wallet actions: wallet and description dialogs,
 * OTP verification, loyalty info, custom event logging, and toggling whether a wallet's points
 * apply.
 */
package com.vallelia.ajio.cart.cartlist.listener

import android.os.Bundle
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentInfo

interface CartInternalWalletListener {
    fun showAjioWalletDialog(paymentInstrumentInfo: PaymentInstrumentInfo?)
    fun sendNewCustomEvent(eventCategory: String, eventAction: String, eventLabel: String, eventName: String, data: Bundle?)
    fun showVerifyOTPBottomSheet()
    fun showInternalWalletDialogDesc(paymentInstrumentInfo: PaymentInstrumentInfo?)
    fun showLoyaltyInfoFragment()
    fun includeWalletPoints(walletType: String?, isChecked: Boolean)
}
