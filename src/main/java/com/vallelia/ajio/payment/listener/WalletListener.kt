/*
 * Wallet row callbacks for price calculation, paying, clicks, price refresh and offers.
 */
package com.vallelia.ajio.payment.listener

import com.vallelia.ajio.services.data.Payment.OfferDetails
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentInfo
import com.vallelia.ajio.services.data.Payment.PriceValidation

interface WalletListener {
    fun calculatePrice(paymentInstrumentInfo: PaymentInstrumentInfo?) {}
    /**
     * Only doPayWithWallet and clickPosition lack default bodies, so implementers must supply
     * these two.
     */
    fun doPayWithWallet(pos: Int)
    fun clickPosition(pos: Int)
    fun refreshPriceValidation(priceValidation: PriceValidation?) {}

    fun showOfferFragment(offerDetail: OfferDetails) {}
}
