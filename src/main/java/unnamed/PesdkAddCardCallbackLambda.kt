/*
 * Routes the results of the add-card payment screen's requests to its fragment. The type fixed at
 * construction picks the handler. Types 0, 1 and 3 and the default read a DataCallback, where
 * status 0 takes the success path, 1 the failure path, and any other status does nothing. Type 2
 * reads a PriceValidationData instead. Handlers store results in fragment fields: the loyalty
 * balance, pay-now response, price validation or BIN response. Then they refresh views, open the
 * OTP step or end the transaction.
 */
package unnamed

import android.text.TextUtils
import com.google.gson.JsonObject
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.data.PEFragmentData
import com.vallelia.ajio.payment.data.PriceValidationData
import com.vallelia.ajio.payment.fragment.PesdkAddCardFragment
import com.vallelia.ajio.payment.utils.CalculatePriceRequestType
import com.vallelia.ajio.payment.utils.ConstantUtils
import com.vallelia.ajio.payment.utils.PaymentAnalyticsManager
import com.vallelia.ajio.payment.utils.PaymentUtil
import com.vallelia.ajio.services.data.Payment.BinResponse
import com.vallelia.ajio.services.data.Payment.LpStoredCardBalance
import com.vallelia.ajio.services.data.Payment.PayNowResponse
import com.vallelia.ajio.services.utils.JsonUtils

class PesdkAddCardCallbackLambda(private val fragment: PesdkAddCardFragment, private val type: Int) {

    @Suppress("NAME_SHADOWING")
    operator fun invoke(callBack: Any) {
        when (type) {
            // Loyalty balance result. The balance is kept, marked selected and applied to the
            // parsed amount in numberEt only when PaymentUtil.isLrManaged accepts it. Otherwise,
            // or on failure, it is set to null before updateLoyaltyView runs.
            0 -> {
                val callBack = callBack as DataCallback<*>
                fragment.progressView.dismiss()
                if (callBack.status == 0) {
                    fragment.loyaltyBalance = callBack.data as LpStoredCardBalance?
                    var error: com.vallelia.ajio.services.data.Payment.Error?
                    if (fragment.loyaltyBalance != null) {
                        error = fragment.loyaltyBalance?.error
                        if (error?.description != null) {
                            fragment.lpError = null
                        }
                    }
                    if (fragment.loyaltyBalance != null && PaymentUtil.isLrManaged(fragment.loyaltyBalance!!)) {
                        fragment.loyaltyBalance?.isSelected = true
                        fragment.updateLoyaltyView()
                        fragment.applyLoyaltyAmount(fragment.parseAmount(fragment.numberEt.text.toString()))
                    } else {
                        fragment.loyaltyBalance = null
                        fragment.updateLoyaltyView()
                    }
                } else if (callBack.status == 1) {
                    fragment.loyaltyBalance = null
                    fragment.updateLoyaltyView()
                }
            }
            // Pay-now result. The JSON data is serialized and parsed into a PayNowResponse. A UPI
            // instrument returns early and leaves fragment.payNowResponse unchanged. A non-empty
            // transactionId opens the OTP fragment. Otherwise the transaction ends with the JSON
            // string, and a split-payment event is sent first only when the price split-up has a
            // loyalty part.
            1 -> {
                val callBack = callBack as DataCallback<*>
                fragment.progressView.dismiss()
                if (callBack.status == 0) {
                    // json is kept as a string because endTransaction takes the serialized form,
                    // not the parsed response.
                    val json = JsonUtils.toJson(callBack.data as JsonObject?)
                    val payNowResponse = JsonUtils.fromJson(json, PayNowResponse::class.java)
                    //check for the UPI
                    if (payNowResponse != null && payNowResponse.transactionInformation != null && payNowResponse.transactionInformation?.paymentInformation != null &&
                            payNowResponse.transactionInformation?.paymentInformation?.paymentInstrument.equals(ConstantUtils.InstrumentTypeUPI, ignoreCase = true)) {
                        return
                    }
                    fragment.payNowResponse = payNowResponse
                    if (!TextUtils.isEmpty(fragment.payNowResponse?.transactionId)) {
                        PaymentAnalyticsManager.sendEvent("NewCard_EntirelythroughLR", "Placeorder_Loyaltyrewadz")
                        fragment.showOtpFragment()
                    } else {
                        if (fragment.priceValidation?.priceSplitup?.loyalty != null) {
                            PaymentAnalyticsManager.sendEvent("NewCard_SplitPayment", "Placeorder_Loyaltyrewadz")
                        }
                        fragment.endTransaction(json)
                    }
                } else if (callBack.status == 1) {
                    fragment.endTransaction(null)
                }
            }
            // Price recalculation result. Results for any request type other than ADD_CARD are
            // ignored completely, and the progress view is not dismissed for them.
            2 -> {
                callBack as PriceValidationData
                if (callBack.requestType == CalculatePriceRequestType.ADD_CARD) {
                    val priceValidationDataCallback = callBack.priceValidationData
                    fragment.progressView.dismiss()
                    // do/while(false) lets the error branch break past the success updates while
                    // still reaching the pay-now check below.
                    do {
                        if (priceValidationDataCallback.status == DataCallback.SUCCESS) {
                            // An error with a non-empty code aborts the transaction, posts the
                            // error JSON as fragment data and navigates away, so the price is not
                            // refreshed.
                            if (priceValidationDataCallback.data != null && priceValidationDataCallback.data?.error != null && !TextUtils.isEmpty(priceValidationDataCallback.data?.error?.code)) {
                                fragment.paymentViewModel.abortTransaction(priceValidationDataCallback.data?.error, fragment.sharedViewModel().tenantResponse, fragment.sharedViewModel().netPayable)
                                fragment.sharedViewModel().setFragmentData(PEFragmentData(false, JsonUtils.toJson(priceValidationDataCallback.data?.error), true, false))
                                fragment.navigationClickListener.onNavigationClick()
                                break
                            }
                            if (priceValidationDataCallback.data != null) {
                                fragment.priceValidation = priceValidationDataCallback.data
                                fragment.refreshPrice(priceValidationDataCallback.data)
                                fragment.sharedViewModel().luxeDetails = priceValidationDataCallback.data?.luxeDetails
                            }

                        } else if (priceValidationDataCallback.status == DataCallback.FAILURE) {
                            fragment.updateLoyaltyView()
                        }
                    } while (false)

                    // Runs after success, failure or abort alike, and re-applies the checkbox
                    // state only when pay now was clicked.
                    if (fragment.payNowClick) {
                        fragment.setPayNowChecked(fragment.checkBox.isChecked)
                    }
                }
            }
            // BIN lookup result. Data is stored even when null, but setCardType runs only for
            // non-null data. Failure clears both the BIN response and the loyalty balance. This
            // branch leaves the progress view alone.
            3 -> {
                val callBack = callBack as DataCallback<*>
                if (callBack.status == 0) {
                    fragment.binResponse = callBack.data as BinResponse?
                    if (callBack.data != null) {
                        fragment.setCardType(callBack.data as BinResponse)
                    }
                } else if (callBack.status == 1) {
                    fragment.loyaltyBalance = null
                    fragment.binResponse = null
                }
            }
            else -> {
                // OTP confirmation result. On success two analytics events are sent and the
                // transaction ends with the data's toString; null data leads to no further call.
                // Failure ends the transaction with null.
                val callBack = callBack as DataCallback<*>
                fragment.progressView.dismiss()
                if (callBack.status == 0) {

                    PaymentAnalyticsManager.run {
                        sendEvent("  Placeorder_Loyaltyrewadz_EntirePayment_NewCard", "Placeorder_Loyaltyrewadz_EntirePayment")
                        sendEvent("  OTPAuthenticatedNewCard", "LoyaltyRewards_OTPAuthentication")
                    }

                    if (callBack.data != null) {
                        fragment.endTransaction(callBack.data.toString())
                    }
                } else if (callBack.status == 1) {
                    fragment.endTransaction(null)
                }
            }
        }

    }
}
