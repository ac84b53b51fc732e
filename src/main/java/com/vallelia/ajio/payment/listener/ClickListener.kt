package com.vallelia.ajio.payment.listener

import android.content.Intent
import android.os.Bundle
import android.widget.ToggleButton
import com.vallelia.ajio.services.data.Payment.LpStoredCardBalance
import com.vallelia.ajio.services.data.Payment.OfferDetails
import com.vallelia.ajio.services.data.Payment.PayNowRequest
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentInfo
import com.vallelia.ajio.services.data.Payment.PriceValidation
import com.vallelia.ajio.services.data.Payment.UPI
import com.vallelia.ajio.services.data.Payment.UpiAppInfo
import java.util.ArrayList

/**
 * Callbacks from the payment-option views back to their host. Most arguments are nullable, so
 * implementations must handle a missing price validation, request or instrument.
 */
interface ClickListener {
    fun showProgressView()
    fun hideProgressView()
    fun onClickCODCalculatePrice(alteredPriceValidation: Boolean)
    fun showCODPopUp()
    fun selectedView(togglebutton: ToggleButton?, type: Int)
    fun validateOrderSummary(priceValidation: PriceValidation?)
    fun displayAjioGiftCardBottomSheet()
    /**
     * Callers that omit the flag get true. Null is also accepted, so implementations must treat
     * null as a third case. An override cannot redeclare this default.
     */
    fun refreshOrderSummary(priceValidation: PriceValidation?, isDismissProgressDialog: Boolean? = true)
    fun addNewCard()
    /**
     * pos is an adapter position and code is a non-null wallet code, so a retry can target one
     * row.
     */
    fun walletTryAgain(pos: Int, code: String)
    fun howToFindUPIClick()
    fun showOffersView()
    fun startNetBanking()
    fun startEMI()
    fun doPayWIthCOD()
    fun doPayWIthInternalWallet()
    fun sendNewCustomEvent(eventCategory: String, eventAction: String, eventLabel: String, eventName: String, analyticBundle: Bundle?)
    fun sendNewCustomEventWithScreen(eventCategory: String, eventAction: String, eventLabel: String, eventName: String, analyticBundle: Bundle?, screenName: String)
    fun setEmiList(eMiFeaturedList: ArrayList<PaymentInstrumentInfo>?, eMiStandardList: ArrayList<PaymentInstrumentInfo>?, eMiNoCostList: ArrayList<PaymentInstrumentInfo>?)
    fun showVerifyOTPBottomSheet()
    fun doPayWithWallet(paymentInstrumentInfo: PayNowRequest?)
    fun doPayWithIntentUPI(upiApps: UpiAppInfo?)
    fun doPayWithUPI(upiText: UPI?, paymentInstrumentInfo: PayNowRequest?)
    fun doPayWithNB(paymentInstrumentInfo: PayNowRequest?)
    fun doPayWithCard(cardPayNowRequest: PayNowRequest?, offerDetails: PaymentInstrumentInfo?)
    fun doPayWithEMI(paymentInstrumentInfo: PayNowRequest?)
    fun showAlertDialog()
    fun verifyAndPayWithUPI(upiText: UPI?)
    fun abortAsCartError(errorIntent: Intent?)
    /**
     * balance comes as a nullable string, not a number, so implementations must parse it and
     * handle null.
     */
    fun includeWalletPoints(balance: String?, isChecked: Boolean)

    fun showInternalWalletDialogDesc(paymentInstrumentInfo: PaymentInstrumentInfo?)
    fun showAjioWalletDialog(paymentInstrumentInfo: PaymentInstrumentInfo?)

    fun showWalletInfoDialog()

    fun showMobileNumberFragment(lpStoredCardBalance: LpStoredCardBalance?)
    fun showOtpFragment()

    fun showOfferFragment(offerDetails: OfferDetails?)

    fun showStaticlink(url: String?)

    fun showLoyaltyInfoFragment()

    /** The net banking row was opened or closed, at the row's position. */
    fun toggleNetBankingClicks(type: com.vallelia.ajio.payment.viewholder.NetbankingType, position: Int)

    /** Shows or clears the net banking row's error message. */
    fun updateNetBankingErrorMsg(show: Boolean)

    /** The wallet row was opened or closed, at the row's position. */
    fun toggleWalletClicks(type: com.vallelia.ajio.payment.viewholder.WalletType, position: Int)

    /** The payment option the page was opened for (to be pointed out in its row), if any. */
    val paymentOptionsData: com.vallelia.ajio.services.data.Payment.PaymentInstrumentType?

    /** The pay button of a row was tapped, for the mode given. */
    fun payButtonClicked(mode: com.vallelia.ajio.payment.viewholder.PaymentMode)

    /** A row of the mode given was opened. */
    fun onTogleCheckChanged(mode: com.vallelia.ajio.payment.viewholder.PaymentMode)

    /** The WhatsApp link of the cash-on-delivery fee was tapped. */
    fun onWhatsAppClick()

    /** "Verify" of the internal wallets (an OTP is needed to use them) was tapped. */
    fun verifyClick()

    /** The details of a wallet with no balance were tapped. */
    fun zeroWalletClick(internalWalletDataHolder: com.vallelia.ajio.services.data.Payment.InternalWalletDataHolder?)
}
