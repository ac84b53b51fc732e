package com.vallelia.ajio.payment.utils

import android.content.Context
import android.net.ConnectivityManager
import android.text.TextUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.vallelia.ajio.payment.listener.ClickListener
import com.vallelia.ajio.payment.view.RvData
import com.vallelia.ajio.services.data.Payment.EMI
import com.vallelia.ajio.services.data.Payment.LpStoredCardBalance
import com.vallelia.ajio.services.data.Payment.OfferDetails
import com.vallelia.ajio.services.data.Payment.PayNowRequest
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentInfo
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentType
import com.vallelia.ajio.services.data.Payment.PaymentInstruments
import com.vallelia.ajio.services.data.Payment.PriceValidation
import com.vallelia.ajio.services.data.Payment.TenantResponse
import com.vallelia.ajio.services.data.Payment.UPI
import com.vallelia.ajio.services.data.Payment.Wallet
import com.vallelia.ajio.services.utils.JsonUtils
import java.util.regex.Pattern

/**
 * Helpers of the payment page: finding a kind of payment among the instruments, the loyalty balance
 * of a card, whether a payment row is to be disabled, and the pay now requests of each mode, made
 * from the payment session (tenant response) and what is left to pay.
 */
object PaymentUtil {
    private val UPI_PATTERN: Pattern = Pattern.compile("^[\\w.\\-]{2,256}@[a-zA-Z][a-zA-Z0-9.\\-]{1,64}$")

    /**
     * The kind of payment with the code given, or null when the instruments have none.
     */
    @JvmStatic
    fun getInstrumentType(code: String?, paymentInstruments: PaymentInstruments?): PaymentInstrumentType? {
        if (code == null) return null
        return paymentInstruments?.paymentInstrumentDetails?.firstOrNull {
            code.equals(it?.paymentInstrumentCode, ignoreCase = true)
        }
    }

    /**
     * The stored loyalty balance of the card with the pay id, or null.
     */
    @JvmStatic
    fun getLpStoredCardBalance(balances: List<LpStoredCardBalance?>?, payId: String?): LpStoredCardBalance? {
        if (balances == null || TextUtils.isEmpty(payId)) return null
        return balances.firstOrNull { it != null && payId == it.payId }
    }

    @JvmStatic
    fun isLrManaged(isLRManaged: String?): Boolean = ConstantUtils.YES.equals(isLRManaged, ignoreCase = true)

    @JvmStatic
    fun isLrManaged(balance: LpStoredCardBalance?): Boolean = balance != null && isLrManaged(balance.isLRManaged)

    @JvmStatic
    fun isUPIValid(vpa: String?): Boolean = vpa != null && UPI_PATTERN.matcher(vpa.trim()).matches()

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val info = manager.activeNetworkInfo
        return info != null && info.isConnected
    }

    /**
     * A payment row is disabled when the selected internal wallets pay the whole order; the cash
     * on delivery row also when the fraud engine asks to block cash on delivery.
     */
    @JvmStatic
    fun isNeedToDisable(
        viewType: Int,
        tenantResponse: TenantResponse?,
        netPayable: Float,
        internalWalletSelectedViews: HashSet<String>?
    ): Boolean {
        if (!internalWalletSelectedViews.isNullOrEmpty() && netPayable <= 0f) {
            return true
        }
        if (viewType == PaymentViewTypes.COD_VIEW) {
            val action = tenantResponse?.fraudEngineResponseDetails?.result?.COD?.action
                ?: tenantResponse?.fraudEngineResponseDetails?.result?.cod?.action
            return "COD_BLOCK".equals(action, ignoreCase = true)
        }
        return false
    }

    /**
     * A pay now request of the session for the mode given, for what is left to pay.
     */
    private fun newRequest(paymentInstrument: String, tenantResponse: TenantResponse?, netPayable: Float): PayNowRequest {
        return PayNowRequest(
            tenant = tenantResponse?.tenant,
            customer = tenantResponse?.customer,
            order = tenantResponse?.order,
            paymentInstrument = paymentInstrument,
            netPayableAmount = netPayable,
            accessToken = tenantResponse?.accessToken
        )
    }

    /**
     * With a price check for the choice, its net payable, offer and loyalty redemption go with the
     * request.
     */
    private fun applyPriceValidation(request: PayNowRequest, priceValidation: PriceValidation?) {
        priceValidation?.priceSplitup?.let {
            request.netPayableAmount = it.netPayableAmount
            request.offerDetails = it.offerDetails
            request.loyalty = it.loyalty
        }
    }

    @JvmStatic
    fun payByUPI(upi: UPI?, tenantResponse: TenantResponse?, netPayable: Float): PayNowRequest {
        val request = newRequest(ConstantUtils.InstrumentTypeUPI, tenantResponse, netPayable)
        request.upi = upi
        applyPriceValidation(request, upi?.priceValidation)
        request.offerDetails = request.offerDetails ?: upi?.offerDetails
        return request
    }

    @JvmStatic
    fun payByWallet(wallet: Wallet?, tenantResponse: TenantResponse?, priceValidation: PriceValidation?, netPayable: Float): PayNowRequest {
        val request = newRequest(ConstantUtils.InstrumentTypeWallet, tenantResponse, netPayable)
        request.wallet = wallet
        applyPriceValidation(request, priceValidation)
        return request
    }

    @JvmStatic
    fun payByEMI(emi: EMI?, tenantResponse: TenantResponse?, priceValidation: PriceValidation?, netPayable: Float): PayNowRequest {
        val request = newRequest(ConstantUtils.InstrumentTypeEMI, tenantResponse, netPayable)
        request.emi = emi
        applyPriceValidation(request, priceValidation)
        return request
    }

    /**
     * The pay now parameters of the offer applied, keyed by their field under offerDetails; fields
     * without a value are left empty.
     */
    @JvmStatic
    fun getOfferParams(offerDetails: OfferDetails): Map<String, String?> = linkedMapOf(
        "offerDetails.bankOfferPk" to offerDetails.bankOfferPk,
        "offerDetails.cardToken" to offerDetails.cardToken,
        "offerDetails.offerDescription" to offerDetails.offerDescription,
        "offerDetails.amountConsideredForOffer" to offerDetails.amountConsideredForOffer.toString(),
        "offerDetails.amountPayableByGatewayPostOffer" to offerDetails.amountPayableByGatewayPostOffer.toString(),
        "offerDetails.maximumOfferAmount" to offerDetails.maximumOfferAmount.toString(),
        "offerDetails.offerAmountApplied" to offerDetails.offerAmountApplied.toString(),
        "offerDetails.offerCapExceeded" to offerDetails.offerCapExceeded.toString(),
        "offerDetails.offerInPercentageApplied" to offerDetails.offerInPercentageApplied.toString(),
        "offerDetails.totalAmount" to offerDetails.totalAmount.toString()
    )

    /**
     * The pay now parameters of the internal wallets selected, one indexed entry per wallet
     * (code, amount used and its sub-wallets), in the order the instruments list them.
     */
    @JvmStatic
    fun getWalletParams(
        paymentInstruments: PaymentInstruments?,
        tenantResponse: TenantResponse,
        internalWalletSelectedViews: HashSet<String>?
    ): Map<String, String> {
        val params = LinkedHashMap<String, String>()
        val wallets = getInstrumentType(ConstantUtils.INTERNAL_WALLET, paymentInstruments)?.paymentInstrumentsInfo
            ?: tenantResponse.internalWallets
            ?: return params
        var index = 0
        for (wallet in wallets) {
            val code = wallet?.code ?: continue
            if (internalWalletSelectedViews?.contains(code) != true) continue
            val prefix = "internalWallets[$index]."
            params[prefix + "code"] = code
            params[prefix + "amount"] =
                InternalWalletUtil.getInternalWalletUsableAmount(wallet, internalWalletSelectedViews).toString()
            wallet.subWallets?.forEachIndexed { subIndex, subWallet ->
                params[prefix + "subWallets[$subIndex].code"] = subWallet.code ?: ""
                params[prefix + "subWallets[$subIndex].amount"] = subWallet.amount.toString()
            }
            index++
        }
        return params
    }

    /**
     * The body of the internal wallets request: the session's token, tenant and customer, the
     * order, and the codes of the wallets still needed.
     */
    @JvmStatic
    fun generateInternalWalletJson(
        tenantResponse: TenantResponse?,
        paymentInstruments: PaymentInstruments,
        internalWalletsNeeded: List<String>
    ): JsonObject {
        val gson = JsonUtils.gson
        val request = JsonObject()
        request.addProperty(ConstantUtils.ACCESS_TOKEN_KEY, tenantResponse?.accessToken)
        request.add("tenant", gson.toJsonTree(tenantResponse?.tenant))
        request.add("customer", gson.toJsonTree(tenantResponse?.customer))
        request.add("order", gson.toJsonTree(tenantResponse?.order ?: paymentInstruments.order))
        val codes = JsonArray()
        internalWalletsNeeded.forEach { codes.add(it) }
        request.add("internalWallets", codes)
        return request
    }

    /**
     * The preferred payment mode: the saved UPI id the user paid with last time (kept in the app
     * preferences when the order was placed), or null when there is none among the instruments.
     */
    @JvmStatic
    fun getPreferredPaymentMode(paymentInstruments: PaymentInstruments?, context: Context?): PaymentInstrumentInfo? {
        if (context == null) return null
        // The id AppPreferences.setRecentUPI keeps (its file and key), read here directly.
        val recentUpi = context.getSharedPreferences("com.vallelia.ajio_preferences", Context.MODE_PRIVATE)
            .getString("PREFERRED_PAYMENT", "")
        if (recentUpi.isNullOrEmpty()) return null
        return getInstrumentType(ConstantUtils.SAVED_UPI, paymentInstruments)?.paymentInstrumentsInfo
            ?.firstOrNull { it?.paymentInstrumentId == recentUpi }
    }

    /**
     * A card's price check came back with an error: the card row is redrawn to show it (the card
     * keeps the check it got) and the page's progress stops.
     */
    @JvmStatic
    fun setError(priceValidation: PriceValidation?, rvData: RvData?, clickListener: ClickListener?) {
        if (priceValidation?.error == null) return
        rvData?.redrawRequired = true
        clickListener?.hideProgressView()
    }
}
