/*
 * Helpers that keep the cart's internal wallets in step with what the user has selected. Selection
 * is a set of wallet codes, passed to every method that needs it, and usable amounts for selected
 * wallets come from InternalWalletUtil given that same set. The object holds no state of its own.
 * The update methods change the passed Cart in place, and the other methods return new objects or
 * forward an error event.
 */
package com.vallelia.ajio.cart.cartlist.wallet

import android.os.Bundle

import com.vallelia.ajio.analytics.events.ServiceErrorEventTracker
import com.vallelia.ajio.payment.utils.InternalWalletUtil
import com.vallelia.ajio.services.data.Cart.Cart
import com.vallelia.ajio.services.data.Payment.InternalWalletAmount
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentInfo
import com.vallelia.ajio.services.data.Payment.PriceValidation

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

object CartInternalWalletUtils {

    /**
     * Returns a new list in walletInstruments order holding only non-null wallets whose code is in
     * the selected set. A null list or null set gives an empty list, and a null code never matches
     * because the set holds only non-null strings.
     */
    fun getSelectedInternalWallets(walletInstruments: ArrayList<PaymentInstrumentInfo?>?, internalWalletSelectedViews: HashSet<String>?): List<PaymentInstrumentInfo> {
        val internalWallets = ArrayList<PaymentInstrumentInfo>()
        //Add selected wallets to the returned list
        if (internalWalletSelectedViews != null && walletInstruments != null) {
            for (wallet in walletInstruments) {
                if (wallet != null) {
                    val walletCode = wallet.code
                    if (internalWalletSelectedViews.contains(walletCode)) {
                        internalWallets.add(wallet)
                    }
                }
            }
        }
        return internalWallets
    }

    /**
     * Wallets that are null or have a null or empty code add no keys at all. Every other wallet
     * adds a key named by its analytics code, valued "used" or "not used". A used wallet also adds
     * that key plus "_cm" holding its usable amount.
     */
    fun prepareInternalWalletEventBundle(internalWallets: ArrayList<PaymentInstrumentInfo?>, internalWalletSelectedViews: HashSet<String>): Bundle {
        val eventBundle = Bundle()

        for (wallet in internalWallets) {
            if (wallet != null) {
                val walletCode = wallet.code
                if (walletCode != null && walletCode.isNotEmpty()) {
                    val walletCodeValue = InternalWalletUtil.getWalletCodeForGA(walletCode)

                    if (internalWalletSelectedViews.contains(walletCode)) {
                        eventBundle.putString(walletCodeValue, "used")

                        val usableAmt = InternalWalletUtil.getInternalWalletUsableAmount(wallet, internalWalletSelectedViews)
                        eventBundle.putFloat("${walletCodeValue}_cm", usableAmt)
                    } else {
                        eventBundle.putString(walletCodeValue, "not used")
                    }
                }
            }
        }

        return eventBundle
    }

    fun sendServiceErrorEvent(requestID: String, statusCode: Int, errorMessage: String, isBlocking: Boolean, screenName: String) {
        // The third argument joins the status code and the message, so statusCode 500 with message
        // "Timeout" gives "ApplicationError: statusCode:500 Timeout". "Forward" is always passed
        // as the last argument.
        ServiceErrorEventTracker.trackPaymentServiceErrorEvents(requestID, errorMessage, "ApplicationError: statusCode:$statusCode $errorMessage", statusCode, isBlocking, screenName, "Forward")
    }

    /**
     * Always overwrites the cart's internalWalletAmountList. It becomes null when the selection is
     * null or empty, when the cart has no wallets, or when no wallet code matches. Otherwise it
     * holds one name and usable amount per matching wallet, in cart order.
     */
    fun updateOrderSummaryForInternalWallets(internalWalletSelectedViews: HashSet<String>?, cartResp: Cart?) {
        var totalWallets = 0
        var internalWalletAmountList: ArrayList<InternalWalletAmount>? = null

        if (internalWalletSelectedViews != null && !internalWalletSelectedViews.isEmpty()) {
            if (cartResp?.internalWallets?.isNotEmpty() == true) {
                totalWallets = cartResp.internalWallets?.size ?: 0
            }
            if (totalWallets > 0 && cartResp != null) {
                val internalWallets = cartResp.internalWallets
                if (internalWallets != null) {
                    for (wallet in internalWallets) {
                        if (internalWalletSelectedViews.contains(wallet?.code)) {
                            // The list is created only on the first match, so a selection that
                            // matches nothing leaves null rather than an empty list.
                            if (internalWalletAmountList == null) {
                                internalWalletAmountList = ArrayList()
                            }
                            // A wallet with no name is still listed, with an empty name.
                            val name: String = wallet?.name ?: ""
                            val amount: Float = InternalWalletUtil.getInternalWalletUsableAmount(wallet, internalWalletSelectedViews)
                            internalWalletAmountList.add(InternalWalletAmount(name, amount))
                        }
                    }
                }
            }
        }
        cartResp?.internalWalletAmountList = internalWalletAmountList
    }

    /**
     * Builds a map from wallet code to multipleWalletEnabledAmount out of the price split-up's
     * wallets and their sub-wallets, then copies those amounts onto cart wallets and sub-wallets
     * with the same code.
     */
    fun updateWalletUsableAmount(cartResp: Cart?, priceValidation: PriceValidation?) {
        val multipleWalletMap = HashMap<String?, Float?>()
        var size = 0
        if (priceValidation?.priceSplitup?.internalWallets?.isNotEmpty() == true) {
            size = priceValidation.priceSplitup?.internalWallets?.size ?: 0
        }
        priceValidation?.priceSplitup?.internalWallets?.let {
            for (walletsBenefit in it) {
                // Codes are collected from top-level wallets and sub-wallets into one flat map. If
                // a code appears more than once, the later entry overwrites the earlier one.
                walletsBenefit?.code?.let { code ->
                    if (code.isNotEmpty()) {
                        multipleWalletMap[code] = walletsBenefit.multipleWalletEnabledAmount
                    }
                }
                walletsBenefit?.subWallets?.let { subWallets ->
                    for (subWallet in subWallets) {
                        subWallet?.code?.let { subCode ->
                            if (subCode.isNotEmpty()) {
                                multipleWalletMap[subCode] = subWallet.multipleWalletEnabledAmount
                            }
                        }
                    }
                }
                if (size > 1) {
                    walletsBenefit?.multipleWalletEnabledAmount?.toFloat()
                } else {
                    walletsBenefit?.amount?.toFloat()
                }
            }
        }
        // The message is copied even when it is null, so a null priceValidation clears any message
        // the cart held before.
        cartResp?.multipleWalletEnabledAmountMessage = priceValidation?.multipleWalletEnabledAmountMessage
        cartResp?.internalWallets?.let {
            for (wallet in it) {
                wallet?.code?.let { code ->
                    if (multipleWalletMap.containsKey(code)) {
                        // containsKey is checked rather than a null value, so a null amount from
                        // the price split-up still replaces the cart value (with 0); codes absent from the
                        // split-up keep their old amount.
                        wallet.multipleWalletEnabledAmount = multipleWalletMap[code] ?: 0f
                    }
                }
                // Sub-wallets are matched by their own code alone, whatever happened to their
                // parent wallet, so a sub-wallet updates even when its parent's code is absent
                // from the map.
                wallet?.subWallets?.let { subWallets ->
                    for (subWallet in subWallets) {
                        subWallet?.code?.let { subCode ->
                            if (multipleWalletMap.containsKey(subCode)) {
                                subWallet.multipleWalletEnabledAmount = multipleWalletMap[subCode] ?: 0f
                            }
                        }
                    }
                }
            }
        }
    }

}
