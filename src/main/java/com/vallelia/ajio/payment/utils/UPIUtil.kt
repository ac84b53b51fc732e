package com.vallelia.ajio.payment.utils

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner

import com.vallelia.ajio.customviews.widgets.PesdkLoyaltyCardInfoView
import com.vallelia.ajio.payment.adapter.UPIAdapter
import com.vallelia.ajio.payment.data.PriceValidationData
import com.vallelia.ajio.payment.listener.ClickListener
import com.vallelia.ajio.payment.listener.PaymentInfoProvider
import com.vallelia.ajio.payment.viewmodel.PaymentViewModel
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentType
import com.vallelia.ajio.services.data.Payment.PriceRequest
import com.vallelia.ajio.services.data.Payment.PriceValidation
import com.vallelia.ajio.services.data.Payment.UPI
import com.vallelia.ajio.services.data.Payment.UpiAppInfo
import com.vallelia.ajio.services.utils.JsonUtils

import timber.log.Timber

class UPIUtil(private val context: Context? = null, private val messageContainer: TextView? = null) {

    /**
     * Target of offer and price results when the last request was neither INTENT_UPI nor
     * SAVED_UPI.
     */
    val newUPI = UPI()
    /**
     * Installed UPI apps in the server's order, rebuilt on every setData call; resetSelection
     * clears their offers.
     */
    val installedApps: MutableList<UpiAppInfo> = ArrayList()
    private var paymentInstrumentType: PaymentInstrumentType? = null
    var upiAdapter: com.vallelia.ajio.payment.adapter.UPIAdapter? = null
    private var paymentViewModel: PaymentViewModel? = null
    private var lifecycleOwner: LifecycleOwner? = null
    private var paymentInfoProvider: PaymentInfoProvider? = null
    private var clickListener: ClickListener? = null
    private var proceedTextView: TextView? = null
    private var selectedUpi: UPI? = null
    private var loyaltyCardInfoView: PesdkLoyaltyCardInfoView? = null
    /**
     * Type of the last price request; handlePriceCalculateResult reads this, not the result's own
     * type, to pick where offers go.
     */
    private var lastRequestType: CalculatePriceRequestType? = null
    /**
     * App the last price request was made for; its package name lets calculatePrice skip a repeat
     * INTENT_UPI request for the same app.
     */
    private var lastSelectedUpiInfo: UpiAppInfo? = null

    fun setData(upi: PaymentInstrumentType?) {
        paymentInstrumentType = upi
        // Cleared even when there is no context, so a null context leaves the list empty.
        installedApps.clear()
        context?.apply {
            val manager = packageManager
            val i = Intent(Intent.ACTION_MAIN, null)
            i.addCategory(Intent.CATEGORY_DEFAULT)
            i.addCategory(Intent.CATEGORY_BROWSABLE)
            i.action = Intent.ACTION_VIEW
            val uri = Uri.Builder()
                    .scheme("upi")
                    .authority("pay")
                    .build()
            i.data = uri
            val list: MutableList<ResolveInfo> = manager.queryIntentActivities(i, 0)
            // Keyed by package name so each package appears once; when a package has several
            // matching activities, the last one returned wins.
            val flattenList: HashMap<String, ResolveInfo> = HashMap()
            for (info in list) {
                flattenList[info.activityInfo.packageName] = info
            }
            // Order and membership come from the server list: for example, server list [A, B, C]
            // with only C and A installed yields [A, C].
            val upiList = getUPIList(messageContainer, paymentInstrumentType)
            try {
                for (packageName in upiList) {
                    // Empty names and apps that are not installed are skipped.
                    if (packageName.isNotEmpty() && flattenList.containsKey(packageName)) {
                        val resolveInfo = flattenList[packageName]
                        val upiName = resolveInfo?.loadLabel(manager)
                        val drawable = resolveInfo?.loadIcon(manager)
                        val upiAppInfo = UpiAppInfo()
                        upiAppInfo.name = upiName.toString()
                        upiAppInfo.appDrawabe = drawable
                        upiAppInfo.packageName = resolveInfo?.activityInfo?.packageName
                        installedApps.add(upiAppInfo)
                    }
                }
            } catch (e: Exception) {
                // A failure while loading a label or icon ends the loop; apps added before it stay
                // in the list.
                Timber.d("UPI exception in intent flow")
            }
        }
    }

    fun setDataForCalculatePrice(paymentViewModel: PaymentViewModel?, lifecycleOwner: LifecycleOwner?, paymentInfoProvider: PaymentInfoProvider, clickListener: ClickListener?, loyaltyCardInfoView: PesdkLoyaltyCardInfoView?, proceedTextView: TextView?) {
        this.paymentViewModel = paymentViewModel
        this.lifecycleOwner = lifecycleOwner
        this.paymentInfoProvider = paymentInfoProvider
        this.clickListener = clickListener
        this.proceedTextView = proceedTextView
        selectedUpi = this.selectedUpi
        this.loyaltyCardInfoView = loyaltyCardInfoView
        // Shows the offer view with no offer, as the plain upi page, until a price result arrives.
        loyaltyCardInfoView?.setData(null, null, 1, "upi")
        val owner = this.lifecycleOwner
        // The observer is registered only when both an owner and a view model are given; otherwise
        // results are never handled here.
        if (owner != null && paymentViewModel != null) {
            paymentViewModel.calculatePriceDataObservable?.observe(owner) {
                handlePriceCalculateResult(it)
            }
        }
    }

    // Applies a price calculation result to the selected UPI option, the offer view and the order summary.
    fun handlePriceCalculateResult(data: PriceValidationData) {
        // Results for other request types arrive on the same observable and are ignored here.
        val requestType = data.requestType
        if (requestType == CalculatePriceRequestType.INTENT_UPI || requestType == CalculatePriceRequestType.SAVED_UPI || requestType == CalculatePriceRequestType.UPI) {
            val priceValidationData = data.priceValidationData
            // Status 0 carries a result; status 1 only hides the progress view; any other status
            // leaves the progress view showing.
            if (priceValidationData.status == 0) {
                val priceValidation = priceValidationData.data
                // A non-empty error code aborts the transaction and hands the error as JSON,
                // flagged as a cart error, to the listener; nothing after this runs.
                if (priceValidation?.error != null && !TextUtils.isEmpty(priceValidation.error?.code)) {
                    paymentViewModel?.abortTransaction(priceValidation.error, paymentInfoProvider?.tenantResponse, paymentInfoProvider?.netPayable!!)
                    val intent = Intent()
                    val bundle = Bundle()
                    bundle.putString(ConstantUtils.TRANSACTION_RESPONSE, JsonUtils.toJson(priceValidation.error))
                    bundle.putBoolean(ConstantUtils.BACKEND_CART_ERROR, true)
                    intent.putExtras(bundle)
                    clickListener?.abortAsCartError(intent)
                    return
                }
                if (priceValidation != null) {
                    val priceSplitUp = priceValidation.priceSplitup
                    if (priceSplitUp != null) {
                        // Target is chosen by lastRequestType: INTENT_UPI goes to the tapped app
                        // row, SAVED_UPI to selectedUpi, and anything else to newUPI.
                        if (lastRequestType == CalculatePriceRequestType.INTENT_UPI) {
                            val offerDetails = priceSplitUp.offerDetails
                            if (offerDetails != null) {
                                lastSelectedUpiInfo?.offerDetails = offerDetails
                            }
                            lastSelectedUpiInfo?.priceValidation = priceValidation
                            // The app row shows its offer through the adapter, so the loyalty
                            // offer view is not updated in this branch.
                            upiAdapter?.notifyDataSetChanged()
                        } else {
                            val offerDetails = priceSplitUp.offerDetails
                            if (lastRequestType == CalculatePriceRequestType.SAVED_UPI) {
                                // Unlike the intent branch, a null offer here replaces the
                                // previous one.
                                selectedUpi?.offerDetails = offerDetails
                                selectedUpi?.priceValidation = priceValidation
                            } else {
                                newUPI.offerDetails = offerDetails
                                newUPI.priceValidation = priceValidation
                            }
                            if (offerDetails != null) {
                                if (!TextUtils.isEmpty(priceValidation.instantDiscountMsg)) {
                                    offerDetails.instantDiscountMsg = priceValidation.instantDiscountMsg
                                }
                                // Copied onto the offer so the offer view can show the amount; a
                                // missing split-up amount becomes 0.
                                offerDetails.netPayableAmount = priceValidation.priceSplitup?.netPayableAmount ?: 0f
                            }
                            // A saved UPI uses page type upi-savedupi; a new UPI id uses
                            // upi-newupi.
                            val pageType = if (lastRequestType == CalculatePriceRequestType.SAVED_UPI) "upi-savedupi" else "upi-newupi"
                            loyaltyCardInfoView?.setData(null, offerDetails, 1, pageType)
                        }
                        clickListener?.refreshOrderSummary(priceValidation)
                        paymentInfoProvider?.let {
                            val netPayable = it.netPayable
                            proceedTextView?.text = String.format("PAY \u20b9%s SECURELY", PeUiUtils.getRsFormattedString(netPayable))
                        }
                    }
                }
                // The progress view is hidden for status 0 even when the result has no price
                // split-up.
                clickListener?.hideProgressView()
            } else if (priceValidationData.status == 1) {
                clickListener?.hideProgressView()
            }
        }
    }

    /**
     * Passes a price result to the order summary without touching offers or selection.
     */
    fun refreshPriceValidation(priceValidation: PriceValidation?) {
        clickListener?.refreshOrderSummary(priceValidation)
    }

    fun calculatePrice(upiAppInfo: UpiAppInfo?, requestType: CalculatePriceRequestType) {
        // Tapping the same intent app again sends nothing; a null or empty package name never
        // matches, so it always sends.
        if (requestType == CalculatePriceRequestType.INTENT_UPI && !upiAppInfo?.packageName.isNullOrEmpty() && upiAppInfo?.packageName == lastSelectedUpiInfo?.packageName) {
            return
        }
        lastRequestType = requestType
        // The previously chosen app loses its offer and price before the switch, so only the new
        // row can show an offer.
        if (requestType == CalculatePriceRequestType.INTENT_UPI) {
            lastSelectedUpiInfo?.apply {
                offerDetails = null
                priceValidation = null
            }
        }
        clickListener?.showProgressView()
        // Assigned after the clear above, so that clear hits the old app, not the new one.
        lastSelectedUpiInfo = upiAppInfo
        paymentViewModel?.let {
            val priceRequest = PriceRequest()
            // Only a saved UPI request carries an instrument id, taken from the UPI given to
            // setSelectedUPI.
            if (lastRequestType === CalculatePriceRequestType.SAVED_UPI) {
                priceRequest.paymentInstrumentId = selectedUpi?.paymentInstrumentId
            }
            // The instrument is sent as the enum constant's name, for example INTENT_UPI.
            priceRequest.paymentInstrument = lastRequestType?.name
            // The result comes back through the observer registered in setDataForCalculatePrice.
            it.priceRequest(priceRequest, paymentInfoProvider?.paymentInstruments, paymentInfoProvider?.tenantResponse, requestType, paymentInfoProvider?.internalWalletSelectedViews)
        }
    }

    fun getUPIDisplayName(upiAppInfo: UpiAppInfo?): String? {
        // Prefers displayUPIInfo when it is non-empty, otherwise the app label; a null input gives
        // null.
        return if (!TextUtils.isEmpty(upiAppInfo?.displayUPIInfo)) upiAppInfo?.displayUPIInfo else upiAppInfo?.name
    }

    fun getUPIList(messageContainer: TextView?, paymentInstrumentType: PaymentInstrumentType?): ArrayList<String> {
        val upiIntents = ArrayList<String>()
        var lowSuccessRateMessage: String? = null
        // Once any earlier entry is marked low success, the message is shown when the first intent
        // entry is reached.
        var isSuccessLowForType = false
        val paymentInstrumentsInfo = paymentInstrumentType?.paymentInstrumentsInfo
        if (paymentInstrumentsInfo != null) {
            for (paymentInstrument in paymentInstrumentsInfo) {
                if (paymentInstrument != null && paymentInstrument.lowSuccessRate == true) {
                    paymentInstrument.type
                    // A later low-success entry overwrites the message of an earlier one.
                    lowSuccessRateMessage = paymentInstrument.message
                    isSuccessLowForType = true
                }
                // Only the first entry with intent set supplies app names; the method returns
                // there, so later entries are never checked.
                if (paymentInstrument != null && paymentInstrument.intent == true) {
                    if (messageContainer != null) {
                        if (isSuccessLowForType && !TextUtils.isEmpty(lowSuccessRateMessage)) {
                            messageContainer.visibility = View.VISIBLE
                            messageContainer.text = lowSuccessRateMessage
                        } else messageContainer.visibility = View.GONE
                    }
                    val upis = paymentInstrument.intentApps
                    if (upis != null) {
                        for (upi in upis) {
                            // Null or empty package names are dropped.
                            if (!upi.isNullOrEmpty()) upiIntents.add(upi)
                        }
                    }
                    return upiIntents
                }
            }
        }

        // Reached only when no entry has intent set; the list is then empty, but the low-success
        // message may still be shown.
        messageContainer?.apply {
            if (isSuccessLowForType && !TextUtils.isEmpty(lowSuccessRateMessage)) {
                visibility = View.VISIBLE
                text = lowSuccessRateMessage
            } else visibility = View.GONE
        }
        return upiIntents
    }

    fun resetData(paymentViewModel: PaymentViewModel?) {
        clickListener?.showProgressView()
        // Marked as plain UPI so the coming result is applied to newUPI.
        lastRequestType = CalculatePriceRequestType.UPI
        // Uses ajioPriceCalculateRequest instead of priceRequest, so no PriceRequest or instrument
        // id is built.
        paymentViewModel?.ajioPriceCalculateRequest(paymentInfoProvider?.paymentInstruments, paymentInfoProvider?.tenantResponse, CalculatePriceRequestType.UPI, paymentInfoProvider?.internalWalletSelectedViews)
        // The selection is cleared right away, before the new result arrives.
        resetSelection()
    }

    fun resetSelection() {
        // Every installed app loses its price and offer, but lastSelectedUpiInfo is kept, so
        // calculatePrice still skips a repeat tap on that app until resetLastSelectedUpiInfo runs.
        installedApps.forEach { it.priceValidation = null }
        installedApps.forEach { it.offerDetails = null }
        loyaltyCardInfoView?.setData(null, null, 1, "upi")
        upiAdapter?.setSelected(-1)
        upiAdapter?.notifyDataSetChanged()
    }

    fun resetLastSelectedUpiInfo() {
        // Lets the next INTENT_UPI request for the same app go through again.
        lastSelectedUpiInfo = null
    }

    fun setSelectedUPI(selectedUpi: UPI?) {
        // Needs to be set before a SAVED_UPI calculatePrice so the request carries the instrument
        // id and the result has a target.
        this.selectedUpi = selectedUpi
    }
}
