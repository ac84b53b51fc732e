/*
 * Helpers for the single-page checkout payment screen, all held in one stateless object. They read
 * a PaymentInstruments response to work out wallet earn points and whether an OTP is needed. They
 * build the ordered RvData rows the payment list shows. They add promotion and brick details from
 * the Cart onto CartOrder entries. setShippingList splits cart entries into non-serviceable ones
 * and ones grouped by delivery date, and writes a delivery summary onto the address or store node;
 * sendPaymentDisableEvent reports on a non-serviceable list of the kind setShippingList fills. The
 * shared state is limited to caller-supplied lists and maps, PaymentInstanceData flags, and the
 * two analytics handles.
 */
package com.vallelia.ajio.payment.repo

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.widget.TextView

import com.drarorel.ril.core.utils.AjioDateUtil
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.customviews.widgets.AjioCustomTypefaceSpan
import com.vallelia.ajio.payment.data.PaymentInstanceData
import com.vallelia.ajio.payment.query.QueryLPBalance
import com.vallelia.ajio.payment.upi.PreferredUPIConfig
import com.vallelia.ajio.payment.utils.ConstantUtils
import com.vallelia.ajio.payment.utils.InternalWalletUtil
import com.vallelia.ajio.payment.utils.PaymentUtil
import com.vallelia.ajio.payment.view.InternalWalletViewInfo
import com.vallelia.ajio.payment.view.RvData
import com.vallelia.ajio.services.data.Cart.Cart
import com.vallelia.ajio.services.data.Cart.CartConsumedEntry
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Cart.CartPromotion
import com.vallelia.ajio.services.data.Cart.CartPromotionInfo
import com.vallelia.ajio.services.data.Cart.pickfromstore.StoreNode
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentInfo
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentType
import com.vallelia.ajio.services.data.Payment.PaymentInstruments
import com.vallelia.ajio.services.data.Payment.TenantResponse
import com.vallelia.ajio.services.data.Product.EddResult
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility

import java.util.Calendar
import java.util.TreeMap

import unnamed.AnalyticsHelper
import kotlinx.coroutines.flow.firstOrNull

object PaymentRepo {

    /**
     * Both analytics handles are fetched from AnalyticsManager.instance once, when PaymentRepo is
     * first used, and are then reused by getUIList for the saved-payment-mode event.
     */
    private val customEventsRevamp = AnalyticsManager.instance.newCustomEventsRevamp
    private val eCommerceEventsRevamp = AnalyticsManager.instance.newEEcommerceEventsRevamp

    /**
     * Looks for the internal-wallet instrument type, matching its code case-insensitively, and
     * then for its first info of type AJIO_CASH_WALLET, and returns that info's earn value. Null
     * instruments, a missing wallet type, a missing cash-wallet info or a null earn all give 0f.
     * getUIList takes a value of this kind as ajioEarnPoint and shows an earn row only when it is
     * above 0.
     */
    fun checkIfEarnPointAvailable(paymentInstruments: PaymentInstruments?): Float {
        val paymentInstrumentType = if (paymentInstruments?.paymentInstrumentDetails !=
            null) paymentInstruments.paymentInstrumentDetails.find {
            // String?.equals with ignoreCase is false when the code is null, so null entries and
            // entries without a code are never picked.
            it?.paymentInstrumentCode
                .equals(ConstantUtils.INTERNAL_WALLET, true)
        } else null
        return if (paymentInstrumentType != null) paymentInstrumentType.paymentInstrumentsInfo?.find {
            "AJIO_CASH_WALLET" == it?.type }?.earn ?: 0f
               else 0f
    }
    /**
     * Runs two independent passes over the order. The first groups every (promotion, consumed
     * entry) pair by order entry number and hands each order entry its list. The second copies
     * brick name, subcategory and category from cart products onto order products with the same
     * code. For example, if promotion P consumed entries 0 and 2, entries 0 and 2 each get a
     * one-item list and entry 1 gets null. A null cartOrder skips both passes, and a null cart
     * only skips the brick copy.
     */
    fun processCartOrderAndBrickInfo(cartOrder: CartOrder?, cart: Cart?) {
        val cartPromoMap: MutableMap<Int?, MutableList<CartPromotionInfo>> = HashMap()
        if (cartOrder != null) {
            val orderPromotions: List<CartPromotion>? = cartOrder.appliedOrderPromotions
            if (orderPromotions != null) {
                for (cartPromotion in orderPromotions) {
                    if (cartPromotion != null) {
                        val cartConsumedEntries: List<CartConsumedEntry>? = cartPromotion.consumedEntires
                        if (cartConsumedEntries != null) {
                            for (cartConsumedEntry in cartConsumedEntries) {
                                // The same entry number can be consumed by several promotions.
                                // Each of them appends to one shared list, in the order the
                                // promotions are listed.
                                val number: Int = cartConsumedEntry.orderEntryNumber
                                var cartPromoList: MutableList<CartPromotionInfo>? =
                                    cartPromoMap[number]
                                // The list is created the first time an entry number is seen.
                                if (cartPromoList == null) cartPromoList = ArrayList()
                                cartPromoList.add(
                                    CartPromotionInfo(
                                        cartPromotion,
                                        cartConsumedEntry
                                    )
                                )
                                // Storing the list back is what registers a new list. For an
                                // existing list it stores the same reference again.
                                cartPromoMap[number] = cartPromoList
                            }
                        }
                    }
                }
            }
            if (cartOrder.entries != null) {
                for (cartEntry in cartOrder.entries) {
                    val entryNumber: Int = cartEntry.entryNumber
                    // An entry with no consumed promotion gets null here, which replaces whatever
                    // list it held before.
                    cartEntry.setCartPromotionInfoList(cartPromoMap[entryNumber])
                }
            }
        }

        // copy brick details from the cart entries onto the matching order entries
        val cartBrickNameMap = HashMap<String?, String?>()
        val cartBrickSubCategoryMap = HashMap<String?, String?>()
        val cartBrickCategoryMap = HashMap<String?, String?>()
        if (cart != null) {
            val entries: List<CartEntry?>? = cart.getEntries()
            if (entries != null) {
                for (cartEntry in entries) {
                    val product = cartEntry?.getProduct()
                    if (product != null) {
                        val baseProductCode = product.code
                        val brickName = product.brickName
                        val brickSubCategory = product.brickSubCategory
                        val brickCategory = product.brickCategory
                        // Cart products without a code are skipped. If two cart entries share a
                        // code, the later one's values win.
                        if (baseProductCode != null) {
                            cartBrickNameMap[baseProductCode] = brickName
                            cartBrickSubCategoryMap[baseProductCode] = brickName
                            cartBrickSubCategoryMap[baseProductCode] = brickSubCategory
                            cartBrickCategoryMap[baseProductCode] = brickCategory
                        }
                    }
                }
            }
        }

        // Only order products whose code appeared in the cart are changed. All others keep their
        // own brick values.
        if (cartOrder != null && cartOrder.entries != null) {
            for (index in 0 until cartOrder.entries.size) {
                val product = cartOrder.entries[index]?.getProduct()
                if (product != null) {
                    val baseProductCode = product.code
                    // containsKey is used rather than a null check. A cart product whose brick
                    // value is null therefore still overwrites the order product's value with
                    // null.
                    if (baseProductCode != null && cartBrickNameMap.containsKey(baseProductCode)) {
                        product.brickName = cartBrickNameMap[baseProductCode]
                    }
                    if (baseProductCode != null && cartBrickSubCategoryMap.containsKey(
                            baseProductCode
                        )
                    ) {
                        product.brickSubCategory = cartBrickSubCategoryMap[baseProductCode]
                    }
                    if (baseProductCode != null && cartBrickCategoryMap.containsKey(baseProductCode)) {
                        product.brickCategory = cartBrickCategoryMap[baseProductCode]
                    }
                }
            }
        }
    }

    /**
     * Builds a Bundle describing which internal wallets hold a positive amount. A null instruments
     * object returns at once, and a wallet type with no infos adds nothing.
     */
    fun sendOpenScreenEvent(paymentInstruments: PaymentInstruments?) {
        if (paymentInstruments == null) return
        val internalWallet: PaymentInstrumentType? =
            PaymentUtil.getInstrumentType(ConstantUtils.INTERNAL_WALLET, paymentInstruments)
        // isNullOrEmpty covers both a missing internal-wallet type and an empty info list.
        if (!internalWallet?.paymentInstrumentsInfo.isNullOrEmpty()) {
            val contentParams = Bundle()
            internalWallet?.paymentInstrumentsInfo?.let {
                for (paymentInstrumentsInfo in it) {
                    if ("AJIO_CASH_WALLET" == paymentInstrumentsInfo?.type) {
                        // The elvis is applied before the comparison, so a null amount counts as 0
                        // and adds no keys. If several infos share this type, the last one with a
                        // positive amount sets the values.
                        if (paymentInstrumentsInfo.amount ?: 0.0f > 0.0f) {
                            contentParams.putString("ajio_wallet", "viewed")
                            contentParams.putString(
                                "ajio_wallet_cm",
                                paymentInstrumentsInfo.availableAmount.toString()
                            )
                        }
                    }
                    if ("RELIANCE_ONE_WALLET" == paymentInstrumentsInfo?.type) {
                        // The RONE check tests and reports the same amount field, unlike the cash
                        // wallet above.
                        if (paymentInstrumentsInfo.amount ?: 0.0f > 0.0f) {
                            contentParams.putString("rone", "viewed")
                            contentParams.putString(
                                "rone_cm",
                                paymentInstrumentsInfo.amount.toString()
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends up to two events for each non-serviceable entry. The first is an error event keyed on
     * the lowercased reason, so "OOS" gives "product oos", any other text keeps its original
     * casing after "others - ", and a null reason gives "others". The second is a button-tap event
     * naming the postal code, base product and code, and it is sent only for entries that have a
     * product.
     */
    fun sendPaymentDisableEvent(
        cartDeliveryAddress: CartDeliveryAddress?, nonServiceableList: ArrayList<CartEntry>,
        logInStatus: String
    ) {
        if (nonServiceableList != null) {
            for (cartEntry in nonServiceableList) {
                val status: String? = cartEntry.reasonForNotServiceability
                if (status != null) {
                    when (status.lowercase()) {
                        "ns" -> trackCtaDisableError("non - serviceable")
                        "oos" -> trackCtaDisableError("product oos")
                        else -> trackCtaDisableError("others - " + cartEntry.reasonForNotServiceability)
                    }
                } else {
                    trackCtaDisableError("others")
                }
            }
        }
        // A missing address or postal code leaves an empty segment, as in "Proceed to payment
        // disabled - - base - code".
        val deliveryAddress = cartDeliveryAddress?.postalCode ?: ""
        for (cartEntry in nonServiceableList) {
            val product = cartEntry.product
            if (product != null) {
                var baseProduct = product.baseProduct
                var code = product.code
                // Null or empty codes become "" so that the label never contains the text "null".
                if (TextUtils.isEmpty(baseProduct)) baseProduct = ""
                if (TextUtils.isEmpty(code)) code = ""
                AnalyticsManager.instance.gtmEvents.pushButtonTapEvent(
                    "EDD on single page checkout",
                    "Proceed to payment disabled -" + deliveryAddress + " - " + baseProduct + " - " + code,
                    "single page checkout"
                )
            }
        }
    }

    /**
     * Every CTA-disable error shares one category and action. Only the label changes, for example
     * "spc errors - cta disable -non - serviceable" for an "ns" entry.
     */
    private fun trackCtaDisableError(status: String) {
        AnalyticsManager.instance.gtmEvents.gtmEventsToGaWithCategory(
            "errors interactions",
            "business_error",
            "business error",
            "spc errors - cta disable -$status", AnalyticsHelper.screenName(
                AnalyticsManager
            )
        )
    }

    /**
     * Pushes one button-tap event for each internal-wallet info, each with its own Bundle. A null
     * instruments object or an absent wallet type sends nothing.
     */
    fun sendPaymentWalletEvent(
        paymentInstruments: PaymentInstruments?,
        internalWalletSelectedViews: HashSet<String>?
    ) {
        val internalWallet: PaymentInstrumentType? =
            PaymentUtil.getInstrumentType(ConstantUtils.INTERNAL_WALLET, paymentInstruments)
        if (internalWallet?.paymentInstrumentsInfo != null) {
            for (paymentInstrumentsInfo in internalWallet.paymentInstrumentsInfo) {
                val contentParams = Bundle()
                // An info of any other type keeps the defaults: an empty screen name, the label
                // "enable" and an empty Bundle. An event is still pushed for it.
                var screenName = ""
                var labelParameter = "enable"
                if ("AJIO_CASH_WALLET" == paymentInstrumentsInfo?.type) {
                    // A null selection set compares unequal to true, so both known wallets report
                    // "disable".
                    labelParameter =
                        if (internalWalletSelectedViews?.contains("AJIO_CASH_WALLET") == true) "enable" else "disable"
                    contentParams.putString("ajio_wallet", labelParameter)
                    screenName = "ajio wallet"
                }
                if ("RELIANCE_ONE_WALLET" == paymentInstrumentsInfo?.type) {
                    labelParameter =
                        if (internalWalletSelectedViews?.contains("RELIANCE_ONE_WALLET") == true) "enable" else "disable"
                    contentParams.putString("rone", labelParameter)
                    screenName = "rone wallet"
                }
                AnalyticsManager.instance.gtmEvents.pushButtonTapEvent(
                    screenName,
                    labelParameter,
                    "single page checkout",
                    null,
                    contentParams
                )
            }
        }
    }

    /**
     * Builds the payment rows in a fixed order. First a type-1 row if banners are non-empty, then
     * the internal-wallet rows, then gift-card rows when enabled, then a preferred-UPI row, then
     * one section per instrument, then an earn row last. A null instruments object returns an
     * empty list and fires no event. For instruments [UPI, CARD] with offers only for UPI, the
     * sections come out as UPI 12 with its offers, 4, 8, 4.
     */
    fun getUIList(
        paymentInstruments: PaymentInstruments?, ajioEarnPoint: Float,
        bankOffersMap: HashMap<String, ArrayList<String>>?,
        internalWalletSelectedViews: HashSet<String>,
        internalWalletsAvailable: HashSet<String>
    ): ArrayList<RvData> {
        if (paymentInstruments == null) return ArrayList()
        val rvDataArrayList = ArrayList<RvData>()

        //some cases the list is null need to handle
        paymentInstruments.banners?.let {
            if (it.size > 0) {
                rvDataArrayList.add(
                    RvData(
                        "", 1
                    )
                )
            }
        }

        // Gift-card rows need both the server flag and the app-level redemption flag. The result
        // is worked out before the wallet rows because InternalWalletUtil receives it as well.
        var isGiftCardSPCEnabled = paymentInstruments.eGiftCard?.isGiftCardLiveSPC ?: false
        isGiftCardSPCEnabled = AppUtils.isGiftCardRedemptionFlowEnabled &&
            isGiftCardSPCEnabled

        InternalWalletUtil.addInternalWalletsFromInstruments(
            rvDataArrayList, paymentInstruments,
            internalWalletSelectedViews, internalWalletsAvailable, isGiftCardSPCEnabled
        )

        if (isGiftCardSPCEnabled) {
            rvDataArrayList.add(RvData("", 34))
            rvDataArrayList.add(RvData("", 4))
        }

        // The saved-mode event fires whenever a preferred payment mode is found. The preferred-UPI
        // row and the PaymentInstanceData.isPreferredEnabled flag also need the master config.
        if (PaymentUtil.getPreferredPaymentMode(paymentInstruments, AJIOApplication.getContext()) != null) {
            val action: String = customEventsRevamp.EC_PAYMENT_MODE_SAVED_ACTION
            val eventName: String = customEventsRevamp.EC_SPC_PAYMENT_MODE_SAVED_EVENT_NAME
            customEventsRevamp.newPushCustomEvent(
                "checkout interactions",
                action,
                "UPI",
                eventName,
                "single page checkout",
                "single page checkout",
                eCommerceEventsRevamp.prevScreen, null,
                eCommerceEventsRevamp.prevScreenType
            )
            if (PreferredUPIConfig.isMasterEnabled()) {
                // This sets a flag shared through PaymentInstanceData. This method only ever sets
                // it to true.
                PaymentInstanceData.isPreferredEnabled = true
                rvDataArrayList.add(RvData("", 35))
            }
        }

        // Sections follow the order of paymentInstrumentDetails in the response. Every code is
        // tested separately, so repeated instrument entries give repeated sections.
        paymentInstruments.paymentInstrumentDetails?.let {
            for (paymentInstrumentType in paymentInstruments.paymentInstrumentDetails) {
                if (paymentInstrumentType?.paymentInstrumentCode.equals(ConstantUtils.CARD, true)) {
                    // Each section in this loop is followed by a type-4 row.
                    rvDataArrayList.add(RvData("", 8))
                    rvDataArrayList.add(RvData("", 4))
                }
                if (paymentInstrumentType?.paymentInstrumentCode.equals(ConstantUtils.NET_BANKING, true)) {
                    // A section carries offer text only when bankOffersMap has an entry for that
                    // instrument code. Otherwise the row is built without offers.
                    if (bankOffersMap != null && bankOffersMap.containsKey(ConstantUtils.NET_BANKING)) {
                        rvDataArrayList.add(
                            RvData(
                                "Net Banking", 9, bankOffersMap[ConstantUtils.NET_BANKING]
                            )
                        )
                    } else {
                        rvDataArrayList.add(
                            RvData(
                                "Net Banking",
                                9
                            )
                        )
                    }
                    rvDataArrayList.add(RvData("", 4))
                }

                if (paymentInstrumentType?.paymentInstrumentCode.equals(ConstantUtils.WALLET, true)) {
                    if (bankOffersMap != null && bankOffersMap.containsKey(ConstantUtils.WALLET)) {
                        rvDataArrayList.add(
                            RvData(
                                "Wallets", 11, bankOffersMap[ConstantUtils.WALLET]
                            )
                        )
                    } else {
                        rvDataArrayList.add(
                            RvData(
                                "Wallets",
                                11
                            )
                        )
                    }
                    rvDataArrayList.add(RvData("", 4))
                }

                if (paymentInstrumentType?.paymentInstrumentCode.equals(
                        ConstantUtils.UPI,
                        true
                    )
                ) {
                    if (bankOffersMap != null && bankOffersMap.containsKey(ConstantUtils.UPI)) {
                        rvDataArrayList.add(
                            RvData(
                                "UPI", 12, bankOffersMap[ConstantUtils.UPI]
                            )
                        )
                    } else {
                        rvDataArrayList.add(
                            RvData(
                                "UPI",
                                12
                            )
                        )
                    }
                    rvDataArrayList.add(RvData("", 4))
                }

                if (paymentInstrumentType?.paymentInstrumentCode.equals(
                        ConstantUtils.COD,
                        true
                    )
                ) {
                    if (bankOffersMap != null && bankOffersMap.containsKey(ConstantUtils.COD)) {
                        rvDataArrayList.add(
                            RvData(
                                "Cash On Delivery", 13, bankOffersMap[ConstantUtils.COD]
                            )
                        )
                    } else {
                        rvDataArrayList.add(
                            RvData(
                                "Cash On Delivery",
                                13
                            )
                        )
                    }
                    rvDataArrayList.add(RvData("", 4))
                }
                // EMI appears only when the instrument is present and
                // ConfigUtils.isEmiFeatureEnabled is on.
                if (paymentInstrumentType?.paymentInstrumentCode.equals(ConstantUtils.EMI, true) &&
                    ConfigUtils.isEmiFeatureEnabled
                ) {
                    if (bankOffersMap != null && bankOffersMap.containsKey(ConstantUtils.EMI)) {
                        rvDataArrayList.add(
                            RvData(
                                "EMI", 36,
                                bankOffersMap[ConstantUtils.EMI]
                            )
                        )
                    } else {
                        rvDataArrayList.add(
                            RvData(
                                "EMI",
                                36
                            )
                        )
                    }
                    rvDataArrayList.add(RvData("", 4))
                }
            }
        }

        // The earn row goes after every instrument section and is skipped for zero or negative
        // values.
        if (ajioEarnPoint > 0) {
            rvDataArrayList.add(
                RvData(
                    "", 7
                )
            )
        }
        return rvDataArrayList
    }

    /**
     * Builds one balance query for each stored card, in list order, copying the LR-managed flag,
     * instrument id and card number. An empty card list gives an empty result.
     */
    fun getBulkStoredCardLPBalance(
        lrManagedCardList: ArrayList<PaymentInstrumentInfo>, payId: String?,
        cardMobileNumber: String?, tenantResponse: TenantResponse?
    ): ArrayList<QueryLPBalance> {
        val editedRequest = ArrayList<QueryLPBalance>()
        for (index in lrManagedCardList.indices) {
            val paymentInstrumentInfo: PaymentInstrumentInfo = lrManagedCardList[index]
            val queryLPBalance = QueryLPBalance()
            queryLPBalance.isLRManaged = paymentInstrumentInfo.isLRManaged
            // mobile number priority: number given for the selected card, then the card's registered one, then the customer's
            if (payId.equals(paymentInstrumentInfo.paymentInstrumentId, true) &&
                cardMobileNumber != null && cardMobileNumber.length != 0
            ) {
                queryLPBalance.mobile = cardMobileNumber
            } else if (!TextUtils.isEmpty(paymentInstrumentInfo.registeredMobile)) {
                queryLPBalance.mobile = paymentInstrumentInfo.registeredMobile
            } else if (tenantResponse?.customer != null) {
                queryLPBalance.mobile = tenantResponse.customer?.mobile
            }
            queryLPBalance.payId = paymentInstrumentInfo.paymentInstrumentId
            queryLPBalance.cardNumber = paymentInstrumentInfo.cardNumber
            editedRequest.add(queryLPBalance)
        }
        return editedRequest
    }

     /**
      * An OTP is required when either fraud-engine field, otpValidation or OTP_VALIDATION, has the
      * action "OTP_VALIDATION" in any case, and the payment OTP has not yet been verified. Any
      * null along either path, or any other action, counts as no match, and if neither matches the
      * result is false.
      */
     fun isOTPRequiredForInternalWallet(paymentInstruments: PaymentInstruments?) : Boolean {
        var actionCheck = paymentInstruments?.fraudEngineResponseDetails?.result?.otpValidation?.action
        if("OTP_VALIDATION".equals(actionCheck,true))
            // The first field decides on its own when it matches. The second field is read only
            // when the first does not match.
            return !PaymentInstanceData.isPaymentOtpVerified

        actionCheck = paymentInstruments?.fraudEngineResponseDetails?.result?.OTP_VALIDATION?.action
         return if ("OTP_VALIDATION".equals(actionCheck,true))
             !PaymentInstanceData.isPaymentOtpVerified
            else false
    }

    /**
     * Runs only when the cart has entries and the EDD result has product details. Otherwise no
     * list, map or summary is touched. Results are appended to the caller's lists and to
     * eddHashMap. Afterwards shippingDataList holds the non-serviceable entries first, then the
     * serviceable entries grouped by date key. The delivery summary is written to the address, or
     * to the store node only when there is no address.
     */
    fun setShippingList(
        cart: Cart?,
        shippingDataList: ArrayList<CartEntry>,
        nonServiceableList: ArrayList<CartEntry>,
        storeNode: StoreNode?,
        eddResult: EddResult?,
        cartDeliveryAddress: CartDeliveryAddress?,
        eddHashMap: HashMap<String, String>
    ) {
        if ((cart?.entries?.size ?: 0) > 0 && eddResult?.productDetails != null) {
            val productCodeEntryMap = HashMap<String?, CartEntry>()
            // serviceable entries grouped by their formatted delivery date, kept sorted by that date text
            val eddEntryMap = TreeMap<String, ArrayList<CartEntry>>()
            cart?.entries?.let {
                for (cartEntry in it) {
                    val product = cartEntry.product
                    if (product != null) {
                        // Products are keyed by code. If two cart entries share a code, only the
                        // later one is reachable from the EDD details.
                        productCodeEntryMap[product.code] = cartEntry
                    }
                }
            }
            val productDetails = eddResult.productDetails
            var minEddTime = Long.MAX_VALUE
            var maxEddTime = Long.MIN_VALUE
            var oosCount = 0
            var isCodAvailable = true
            var nsCount = 0
            if (productDetails != null) {
                for (productDetail in productDetails) {
                    // One ineligible product makes COD unavailable for the whole address or store.
                    if (!productDetail.isCodEligible) {
                        isCodAvailable = false
                    }
                    if (!productDetail.isServicability) {
                        // A detail whose code has no cart entry is skipped here. It is not counted
                        // in nsCount or oosCount and is not listed.
                        val cartEntry = productCodeEntryMap[productDetail.productCode]
                        if (cartEntry != null) {
                            cartEntry.setServicability(productDetail.isServicability)
                            cartEntry.setReasonForNotServiceability(productDetail.reasonForNotServiceability)
                            val reason: String? = productDetail.reasonForNotServiceability
                            if (reason != null) {
                                // non-serviceable entries go first, everything else is appended
                                when (reason.lowercase()) {
                                    "ns" -> {
                                        // Each "ns" entry is inserted at index 0, so the later
                                        // ones end up ahead of the earlier ones. For example, ns
                                        // X, oos Y, ns Z gives [Z, X, Y].
                                        nsCount++
                                        nonServiceableList.add(0, cartEntry)
                                    }
                                    "oos" -> {
                                        oosCount++
                                        nonServiceableList.add(cartEntry)
                                    }
                                    else -> nonServiceableList.add(cartEntry)
                                }
                            } else {
                                nonServiceableList.add(cartEntry)
                            }
                        }
                    } else {
                        // A missing lower bound is marked -1 and then replaced by the upper bound,
                        // so a single-date product has equal bounds.
                        var eddLowerTime: Long = if (!TextUtils.isEmpty(productDetail.eddLower)) {
                            AjioDateUtil.getTimeInMilliSecond(
                                productDetail.eddLower,
                                "yyyy-MM-dd'T'HH:mm:ssZZZZ"
                            )
                        } else {
                            -1L
                        }
                        val eddUpperTime: Long = AjioDateUtil.getTimeInMilliSecond(
                            productDetail.eddUpper,
                            "yyyy-MM-dd'T'HH:mm:ssZZZZ"
                        )
                        if (eddLowerTime == -1L) {
                            eddLowerTime = eddUpperTime
                        }
                        // The min and max fold over all serviceable details, including ones with
                        // no matching cart entry.
                        if (eddLowerTime < minEddTime) {
                            minEddTime = eddLowerTime
                        }
                        if (eddUpperTime > maxEddTime) {
                            maxEddTime = eddUpperTime
                        }
                        val eddDate = AjioDateUtil.formatDateForEdd(eddLowerTime, eddUpperTime)
                        val eddEntries = eddEntryMap[eddDate] ?: ArrayList()
                        // eddHashMap is filled for every serviceable product code, even when no
                        // cart entry matches it.
                        eddHashMap[productDetail.productCode] =
                            AjioDateUtil.formatDateForEddConfirm(eddLowerTime, eddUpperTime)
                        val cartEntry = productCodeEntryMap[productDetail.productCode]
                        if (cartEntry != null) {
                            cartEntry.setEddDate(eddDate)
                            cartEntry.setServicability(productDetail.isServicability)
                            eddEntries.add(cartEntry)
                            // A date key is stored only once a cart entry joins it, so
                            // eddEntryMap.size > 0 below means at least one serviceable cart entry
                            // exists.
                            eddEntryMap[eddDate] = eddEntries
                        }
                    }
                }
            }
            // No delivery date was read, so no range is formatted.
            if (minEddTime == Long.MAX_VALUE) {
                // With both values at -1, none of the date branches below apply. The estimate
                // stays "" and the time difference stays 0.
                minEddTime = -1L
                maxEddTime = -1L
            }
            var estimateDeliveryDate = ""
            if (cartDeliveryAddress != null) {
                var estimateDeliveryDateYYYYMMDD = ""
                var eddTimeDiff = 0L
                // A date summary is written only when no entry is non-serviceable. Otherwise the
                // address gets empty date strings and a time difference of 0.
                if (nonServiceableList.size == 0) {
                    // Different bounds give a range, and the countdown runs to the later bound.
                    // Equal bounds give a single date, and the countdown runs to that date.
                    if (minEddTime != maxEddTime) {
                        estimateDeliveryDate = AjioDateUtil.formatDateForEdd(minEddTime, maxEddTime)
                        estimateDeliveryDateYYYYMMDD =
                            AjioDateUtil.formatDateForEddYYYYMMDD(minEddTime, maxEddTime)
                        eddTimeDiff = timeDiff(Calendar.getInstance().timeInMillis, maxEddTime)
                    } else if (minEddTime != -1L) {
                        estimateDeliveryDate = AjioDateUtil.formatDateForEdd(minEddTime, -1L)
                        estimateDeliveryDateYYYYMMDD =
                            AjioDateUtil.formatDateForEddYYYYMMDD(minEddTime, maxEddTime)
                        eddTimeDiff = timeDiff(Calendar.getInstance().timeInMillis, minEddTime)
                    } else if (maxEddTime != -1L) {
                        estimateDeliveryDate = AjioDateUtil.formatDateForEdd(-1L, maxEddTime)
                        estimateDeliveryDateYYYYMMDD =
                            AjioDateUtil.formatDateForEddYYYYMMDD(minEddTime, maxEddTime)
                        eddTimeDiff = timeDiff(Calendar.getInstance().timeInMillis, maxEddTime)
                    }
                }
                cartDeliveryAddress.setEstimateDeliveryDate(estimateDeliveryDate)
                cartDeliveryAddress.setEstimateDeliveryDateYYYYMMDD(estimateDeliveryDateYYYYMMDD)
                cartDeliveryAddress.setEddTimeDiff(eddTimeDiff)
                // The address counts as serviceable when at least one cart entry got a delivery
                // date.
                cartDeliveryAddress.setServiceAble(eddEntryMap.size > 0)
                cartDeliveryAddress.setCodAvailable(isCodAvailable)
                cartDeliveryAddress.setNsCount(nsCount)
                cartDeliveryAddress.setOosCount(oosCount)
                cartDeliveryAddress.setTotalCount(cart?.entries?.size ?: 0)
                // Only "ns" and "oos" are subtracted. For example, 5 entries with one ns, one oos
                // and one other reason give a serviceable count of 3.
                cartDeliveryAddress.setServiceableCount((cart?.entries?.size ?: 0) - (nsCount + oosCount))
            } else if (storeNode != null) {
                var eddTimeDiff = 0L
                if (nonServiceableList.size == 0) {
                    if (minEddTime != maxEddTime) {
                        estimateDeliveryDate = AjioDateUtil.formatDateForEdd(minEddTime, maxEddTime)
                        eddTimeDiff = timeDiff(Calendar.getInstance().timeInMillis, maxEddTime)
                    } else if (minEddTime != -1L) {
                        estimateDeliveryDate = AjioDateUtil.formatDateForEdd(minEddTime, -1L)
                        eddTimeDiff = timeDiff(Calendar.getInstance().timeInMillis, minEddTime)
                    } else if (maxEddTime != -1L) {
                        estimateDeliveryDate = AjioDateUtil.formatDateForEdd(-1L, maxEddTime)
                        eddTimeDiff = timeDiff(Calendar.getInstance().timeInMillis, maxEddTime)
                    }
                }
                storeNode.setEstimateDeliveryDate(estimateDeliveryDate)
                storeNode.setEddTimeDiff(eddTimeDiff)
                storeNode.setServiceAble(eddEntryMap.size > 0)
                storeNode.setCodAvailable(isCodAvailable)
                storeNode.setNsCount(nsCount)
                storeNode.setOosCount(oosCount)
                storeNode.setTotalCount(cart?.entries?.size ?: 0)
                storeNode.setServiceableCount((cart?.entries?.size ?: 0) - (nsCount + oosCount))
            }
            // Non-serviceable entries lead the output, followed by each date group in the
            // TreeMap's key order.
            if (nonServiceableList.size > 0) {
                shippingDataList.addAll(nonServiceableList)
            }
            for (eddEntries in eddEntryMap.values) {
                for (cartEntry in eddEntries) {
                    shippingDataList.add(cartEntry)
                }
            }
        }
    }

    /**
     * Fills the resource string with earnText and applies a typeface span to the text right after
     * "You earn". For example, if "You earn" starts at 0 and earnText is "50", start is 8 and end
     * is 11, so the space and "50" are styled. The bounds check keeps setSpan from getting an
     * index outside the text. If the check fails, the text is shown without the span.
     */
    fun setSpannableAjioCash(earnTV: TextView, earnText: String) {
        val joinedText: String =
            UiUtils.getString(R.string.you_earn_ajio_cash, earnText)
        val spannable = SpannableString(joinedText)
        val youEarnTextStartIndex = joinedText.indexOf("You earn")
        val startIndex: Int = youEarnTextStartIndex + "You earn".length
        val endIndex: Int = startIndex + earnText.length + 1
        val span =
            AjioCustomTypefaceSpan("", Utility.getTypeFace(AJIOApplication.getContext(), 10))
        if (startIndex >= 0 && startIndex < joinedText.length && endIndex >= 0 && endIndex <= joinedText
            .length && startIndex < endIndex
        ) spannable.setSpan(span, startIndex, endIndex, Spannable
            .SPAN_INCLUSIVE_INCLUSIVE)
        earnTV.text = spannable
    }
    /**
     * Returns the milliseconds left until eddTime, never less than 0. With now at 1000, eddTime
     * 5000 gives 4000, and eddTime 500 gives 0.
     */
    fun timeDiff(currentTime: Long, eddTime: Long): Long {
        return if (eddTime > currentTime) eddTime - currentTime else 0L
    }

    /** Where the internal-wallet rows stand in dataSet and the rows that now replace them. */
    suspend fun getInternalWalletViewInfo(
        dataSet: List<RvData>,
        paymentInstruments: PaymentInstruments?,
        isFetchWalletFailed: Boolean
    ): InternalWalletViewInfo? =
        InternalWalletUtil.getInternalWalletViewInfo(dataSet, paymentInstruments, isFetchWalletFailed).firstOrNull()
    
}
