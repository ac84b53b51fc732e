/*
 * Holds the payment screen's shared state so that several screens can read the same tenant
 * response, payment instruments, cart and wallet selections, and publishes the chosen payment
 * mode, screen data and an instruments-refresh flag through LiveData. Callers set tenantResponse
 * first, because setPaymentInstrumentsInfo reads its fraud-engine result and banners and writes
 * the instruments' order back into it. Only then is netPayable filled. setPaymentMode sends the
 * checkout analytics event from the current cartdata, paymentInstruments and
 * internalWalletSelectedViews, and only after that pushes the mode to observers.
 */
package com.vallelia.ajio.payment.viewmodel

import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.GAEcommerceEvents
import com.vallelia.ajio.cart.ConvenienceFeeConfigInitializer
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.data.PEFragmentData
import com.vallelia.ajio.payment.upi.PreferredUPIConfig
import com.vallelia.ajio.payment.upi.UPITransactionData
import com.vallelia.ajio.payment.utils.ConstantUtils
import com.vallelia.ajio.payment.utils.InternalWalletUtil
import com.vallelia.ajio.payment.utils.PaymentUtil
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Cart.Cart
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Payment.CashOnDeliveryInformation
import com.vallelia.ajio.services.data.Payment.InstantDiscountInfo
import com.vallelia.ajio.services.data.Payment.LpStoredCardBalance
import com.vallelia.ajio.services.data.Payment.LuxeDetails
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentInfo
import com.vallelia.ajio.services.data.Payment.PaymentInstruments
import com.vallelia.ajio.services.data.Payment.PriceValidation
import com.vallelia.ajio.services.data.Payment.TenantResponse
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.safeLet

import unnamed.AnalyticsHelper

class PESharedViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * A null assignment is ignored, so once set this cannot be cleared by assigning null; each
     * non-null value gets isMultipleWalletsSupported stamped from the remote config flag before it
     * is stored.
     */
    var tenantResponse: TenantResponse? = null
        set(value) {
            if (value == null) {
                return
            }
            value.isMultipleWalletsSupported = ConfigManager.getInstance(getApplication()).configProvider.getBoolean(
                "enableR1Points"
            )
            field = value
        }
    var originalTenantResponseAsString: String? = null
        set(value) {
            // The regex matches a literal backslash followed by "u0026", the escaped form of an
            // ampersand, and turns it back into "&"; null stays null.
            field = value?.let { value.replace("\\\\u0026".toRegex(), "&") }
        }
    var priceValidationCOD: PriceValidation? = null
    var luxeDetails: LuxeDetails? = null
        /**
         * The explicit setLuxeDetails function below would clash with the property's generated JVM
         * setter, so the setter is given a different JVM name.
         */
        @JvmName("luxeDetailsValue") set

    fun setLuxeDetails(luxeDetails: LuxeDetails?) {
        this.luxeDetails = luxeDetails
    }

    var lpStoredCardBalanceList: ArrayList<LpStoredCardBalance>? = null
    var ajioEarnPoint = 0.0f
    var productList: String? = null
    var numItems = 0
    var banksList: ArrayList<PaymentInstrumentInfo>? = null
    var noCostEmiBanksList: ArrayList<PaymentInstrumentInfo>? = null
    var netPayable = 0f
    var bankOffersMap: HashMap<String, ArrayList<String>>? = null
    var upiTransactionData: UPITransactionData? = null
    var peSavedCardToken: String? = null
    var paymentInstruments: PaymentInstruments? = null
    var cartdata: Cart? = null
    var isFetchWalletDelayNeeded: Boolean = false
    var instantDiscountInfo: InstantDiscountInfo? = null

    private val mutablePaymentMode = MutableLiveData<String?>()
    val paymentModeLD: LiveData<String?> = mutablePaymentMode

    private val mutablePeFragmentData = MutableLiveData<DataCallback<PEFragmentData>>()
    val peFragmentDataLD: LiveData<DataCallback<PEFragmentData>> = mutablePeFragmentData

    val configInitializer = ConvenienceFeeConfigInitializer()

    /**
     * Cards are only appended here, by setPaymentInstrumentsInfo when loyalty is enabled; nothing
     * in this class clears the list.
     */
    val lrManagedCardList = ArrayList<PaymentInstrumentInfo>()
    var internalWalletsAvailable: HashSet<String> = hashSetOf()
    var internalWalletSelectedViews: HashSet<String> = hashSetOf()

    /**
     * Sets the flag to true when any wallet other than AJIO_CASH_WALLET is selected:
     * {AJIO_CASH_WALLET} leaves it unchanged, {AJIO_CASH_WALLET, X} or {X} sets it, and an empty
     * set leaves it unchanged. It is never reset to false here.
     */
    fun checkIfFetchInternalWalletDelayNeeded() {
        if (internalWalletSelectedViews.contains("AJIO_CASH_WALLET")) {
            if (internalWalletSelectedViews.size > 1) {
                isFetchWalletDelayNeeded = true
            }
        } else {
            if (internalWalletSelectedViews.size > 0) {
                isFetchWalletDelayNeeded = true
            }
        }
    }

    /**
     * Collects the codes of wallets whose selected flag is exactly true, skipping null or empty
     * codes; a null list gives an empty set and repeated codes collapse into one entry.
     */
    fun readSelectedInternalWallets(internalWallets: ArrayList<PaymentInstrumentInfo>?): HashSet<String> {
        val set: HashSet<String>  = hashSetOf()
        internalWallets?.forEach {
            if (it.selected == true && !it.code.isNullOrEmpty()) {
                set.add(it.code!!)
            }
        }
        return set
    }

    /**
     * The lazy value is the constant false, so isRbiGuidelineEnabled always returns false.
     */
    private val rbiGuidelineEnabledLazy = lazy { false }

    fun isRbiGuidelineEnabled(): Boolean {
        return rbiGuidelineEnabledLazy.value
    }

    fun setFragmentData(fragmentData: PEFragmentData) {
        // Assigning value (setValue) must happen on the main thread, so this is for UI-thread
        // callers.
        mutablePeFragmentData.value = DataCallback.onSuccess(fragmentData)
    }

    /**
     * A null argument is ignored entirely, so the stored instruments, netPayable and the GA
     * wallet-track set keep their previous values.
     */
    fun setPaymentInstrumentsInfo(paymentInstruments: PaymentInstruments?, isGARequired: Boolean) {
        if (paymentInstruments != null) {
            this@PESharedViewModel.paymentInstruments = paymentInstruments
            if (isGARequired) {
                /*
                * GA TRACK FOR COD ELIGIBLE
                * */
                var gaCodReason: String? = null
                val codInfo: CashOnDeliveryInformation? =
                    paymentInstruments.getCashOnDeliveryInformation()
                if (codInfo != null && true != codInfo.isEligible && !TextUtils.isEmpty(codInfo.ga_reason)) {
                    gaCodReason = codInfo.ga_reason
                } else {
                    if ("COD_BLOCK".equals(
                            tenantResponse?.fraudEngineResponseDetails?.result?.outcomeWithoutPayment?.action,
                            ignoreCase = true
                        )
                    ) {
                        gaCodReason = "others - blocked from fraud engine"
                    } else if ("COD_BLOCK".equals(
                            tenantResponse?.fraudEngineResponseDetails?.result?.COD?.action,
                            ignoreCase = true
                        )
                    ) {
                        gaCodReason = "others - blocked from fraud engine"
                    }
                }
                if (gaCodReason != null) {
                    AnalyticsManager.getInstance().gtmEvents.gtmEventsToGaWithCategory(
                        "errors interactions",
                        "business_error",
                        "business error",
                        "spc errors - cod disable -" + gaCodReason,
                        "single page checkout"
                    )
                }
                /*
                * GA TRACK END
                * */
            }
            paymentInstruments.getOrder()?.let { order ->
                if (order.netPayableAmount == 0.0f) {
                    order.netPayableAmount = order.amount
                }
                tenantResponse?.order = order
                // With no tenantResponse the order cannot be stored and netPayable keeps its old
                // value.
                if (tenantResponse?.order != null) {
                    netPayable = tenantResponse?.order?.netPayableAmount ?: 0f
                }
            }
            if (ConfigManager.getInstance(getApplication()).configProvider.getBoolean("loyaltyEnable")) {
                val savedTypeCards =
                    PaymentUtil.getInstrumentType(ConstantUtils.SAVED_CARD, this@PESharedViewModel.paymentInstruments)
                // Entries can be null inside the list, so each is null-checked before the
                // LR-managed test.
                savedTypeCards?.paymentInstrumentsInfo?.forEach { paymentInstrumentInfo ->
                    paymentInstrumentInfo?.let {
                        if (PaymentUtil.isLrManaged(it.isLRManaged)) {
                            lrManagedCardList.add(it)
                        }
                    }
                }
            }
            if (!LuxeUtil.isAfterCartLuxEnabled() && ConfigManager.getInstance(getApplication())
                    .configProvider
                    .getBoolean("firebase_enable_instant_disc_msg")
            ) {
                // Only the first banner with boostPrepayEnabled true is used; with none,
                // instantDiscountInfo keeps any earlier value.
                tenantResponse?.banners?.firstOrNull { part ->
                    part?.boostPrepayEnabled == true
                }?.let { part ->
                    instantDiscountInfo =
                        InstantDiscountInfo(
                            part.description,
                            part.tncUrl
                        )
                }
            }
            // Cleared on every non-null instruments update, so wallet-load analytics tracking
            // starts over for the new instrument set.
            InternalWalletUtil.walletLoadGATrack.clear()
        }
    }

    /**
     * The analytics event is sent before the LiveData update, so observers reacting to the mode
     * see the analytics already sent.
     */
    fun setPaymentMode(
        mode: String,
        checkoutStep: Int = 3,
        screenName: String = "Payment screen",
    ) {
        proceedPaymentCheckOutStep3(mode, checkoutStep, screenName)
        mutablePaymentMode.value = mode
    }

    /**
     * Either half is null when paymentInstruments or its notes are missing.
     */
    fun getRBIGuidelineTitleAndSubtitle(): Pair<String?, String?> {
        return Pair(
            first = paymentInstruments?.notes?.getSTORED_CARD_NOTE_HEADING(),
            second = paymentInstruments?.notes?.getSTORED_CARD_NOTE_MESSAGE()
        )
    }

    fun proceedPaymentCheckOutStep3(
        paymentMode: String,
        checkoutStep: Int = 3,
        screenName: String = "Payment screen",
    ) {
        if (!LuxeUtil.isAfterCartLuxEnabled() && ConfigUtils.isRatingsReviewEnabled() && ConfigUtils.isCartRatingsEnabled()) {
            cartdata?.entries?.forEach { cartEntry: CartEntry ->
                safeLet(
                    cartEntry.averageRating,
                    cartEntry.numUserRatings,
                ) { _, _ -> }
            }
        }

        // Sent only when both cartdata and its entries exist; the label joins the preferred UPI
        // mode label and the mode with " | ", e.g. "<preferred label> | UPI".
        cartdata?.let { cartData ->
            cartData.entries?.let { productlist: List<CartEntry> ->
                val label =
                    AnalyticsHelper.concat(PreferredUPIConfig.preferredModeLabel, " | ", paymentMode)
                GAEcommerceEvents.sendCheckoutOptions(
                    checkoutStep,
                    label,
                    productlist,
                    screenName,
                    "checkout_progress",
                    paymentInstruments,
                    internalWalletSelectedViews,
                    paymentMode,
                    cartdata?.appliedVouchers
                )
            }
        }

    }

    /**
     * These three getters map the consent details onto the screen: content gives the description
     * lines, subheading gives the heading, and heading gives the toolbar title.
     */
    fun getSecureCardDetailsDescription(): List<String>? {
        return paymentInstruments?.cardTokenizeConsentDetails?.content
    }

    fun getSecureCardDetailsHeading(): String? {
        return paymentInstruments?.cardTokenizeConsentDetails?.subheading
    }

    fun getSecureCardDetailsToolbarTitle(): String? {
        return paymentInstruments?.cardTokenizeConsentDetails?.heading
    }

    fun initializeConvenienceFeeConfig() {
        configInitializer.initializeConfig()
    }

    private val mutablePaymentInstrumentsUpdate = MutableLiveData<Boolean>()
    val paymentInstrumentsUpdateObservableLD: LiveData<Boolean> = mutablePaymentInstrumentsUpdate
    /**
     * Uses setValue, so it must be called on the main thread; observers get the Boolean as passed.
     */
    fun updatePaymentsInstrumentsList(shouldUpdate: Boolean) {
        mutablePaymentInstrumentsUpdate.value = shouldUpdate
    }
}
