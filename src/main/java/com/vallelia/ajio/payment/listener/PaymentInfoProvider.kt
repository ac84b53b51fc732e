/*
 * Read-only access to the payment page's data: instruments, price validation, instant discounts,
 * convenience fees, the net amount to pay, sets of internal wallets and stored card balances, plus
 * the RBI guideline text and an unused-wallet check.
 */
package com.vallelia.ajio.payment.listener

import com.vallelia.ajio.cart.ConvenienceFeeConfigInitializer
import com.vallelia.ajio.services.data.Cart.ConvenienceFee
import com.vallelia.ajio.services.data.Payment.InstantDiscountInfo
import com.vallelia.ajio.services.data.Payment.LpStoredCardBalance
import com.vallelia.ajio.services.data.Payment.PaymentInstruments
import com.vallelia.ajio.services.data.Payment.PriceValidation
import com.vallelia.ajio.services.data.Payment.TenantResponse
import java.util.ArrayList
import java.util.HashSet

interface PaymentInfoProvider {

    val paymentInstruments: PaymentInstruments?

    val priceValidation: PriceValidation?

    val instantDiscountInfo: InstantDiscountInfo?

    val convenienceFeeFromCart: ConvenienceFee?

    val convenienceFeeInitializer: ConvenienceFeeConfigInitializer

    /**
     * A plain Float, so unlike most values here it has no null state.
     */
    val netPayable: Float

    /**
     * Both wallet sets hold Strings, so a duplicate entry collapses into one.
     */
    val internalWalletsAvailable: HashSet<String>

    val internalWalletSelectedViews: HashSet<String>

    val lpStoredCardBalanceList: ArrayList<LpStoredCardBalance>?

    val tenantResponse: TenantResponse?

    fun getRBIGuidelineTitleAndSubtitle(): Pair<String, String>

    /**
     * Gate for the guideline text, whose title and subtitle come as the first and second values of
     * the Pair above.
     */
    fun isRBIGuidelineEnabled(): Boolean

    /**
     * Checks whether a wallet the customer has not used still holds an amount (to suggest it
     * before paying otherwise).
     */
    fun checkUnusedWalletHasAmount(isFromPayNow: Boolean, isFromCod: Boolean)

    /** Whether the cash-on-delivery row is open. */
    val codExpanded: Boolean
}
