/*
 * Handles price-validation callbacks for saved-card requests and ignores every other request type.
 * For a valid callback with status 0, a non-empty error code aborts the transaction and hands the
 * click listener an intent carrying the error. Without such an error, the split-up's offers,
 * loyalty and the response are copied into the selected card info, which is then refreshed. Status
 * 1 only hides the progress view. Every valid callback ends by redrawing the adapter.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.vallelia.ajio.payment.data.PriceValidationData
import com.vallelia.ajio.payment.utils.CalculatePriceRequestType
import com.vallelia.ajio.payment.utils.CardDataVHUtil
import com.vallelia.ajio.payment.utils.ConstantUtils
import com.vallelia.ajio.services.utils.JsonUtils
import com.vallelia.ajio.utility.AppUtils

class PriceValidationLambda(val helper: CardDataVHUtil) : Function1<PriceValidationData, Unit> {
    override fun invoke(data: PriceValidationData) {
        if (data.requestType == CalculatePriceRequestType.EXISTING_CARD) {
            val validation = data.priceValidationData
            if (AppUtils.getInstance().isValidDataCallback(validation)) {
                if (validation.status == 0) {
                    val response = validation.data
                    val error = response?.error
                    // TextUtils.isEmpty is true for a null or empty code, so an error object with
                    // a blank code falls through to the success path.
                    if (error != null && !TextUtils.isEmpty(error.code)) {
                        val vm = helper.viewModel
                        if (vm != null) {
                            // The abort uses the provider's tenant response and net payable, and
                            // it is skipped when there is no view model, although the error intent
                            // is still sent.
                            vm.abortTransaction(response?.error, helper.paymentInfoProvider.tenantResponse, helper.paymentInfoProvider.netPayable)
                        }
                        val intent = Intent()
                        val bundle = Bundle()
                        val jsonError = JsonUtils.toJson(response?.error)
                        bundle.putString(ConstantUtils.TRANSACTION_RESPONSE, jsonError)
                        // The bundle carries the JSON form of the error under
                        // TRANSACTION_RESPONSE, together with the cart-error flag set to true.
                        bundle.putBoolean(ConstantUtils.BACKEND_CART_ERROR, true)
                        intent.putExtras(bundle)
                        val clickListener = helper.clickListener
                        if (clickListener != null) {
                            clickListener.abortAsCartError(intent)
                        }
                    } else {
                        // Nothing is copied without both a response and its price split-up, but
                        // the progress view below is still hidden.
                        if (response != null && response.priceSplitup != null) {
                            val selected = helper.selectedInfo
                            if (selected != null) {
                                val offerDetails = response.priceSplitup?.offerDetails
                                // Offer details are overwritten only by a non-null value, so
                                // earlier offers are kept, whereas loyalty below is always
                                // replaced and cleared to null when absent.
                                if (offerDetails != null) {
                                    helper.selectedInfo?.offerDetails = response.priceSplitup?.offerDetails
                                }
                                if (response.priceSplitup?.loyalty != null) {
                                    helper.selectedInfo?.loyalty = response.priceSplitup?.loyalty
                                } else {
                                    helper.selectedInfo?.loyalty = null
                                }
                                // The response is stored on the selected info before
                                // refreshPriceValidation is called with it.
                                helper.selectedInfo?.priceValidation = response
                                helper.refreshPriceValidation(response)
                            }
                        }
                        val clickListener = helper.clickListener
                        if (clickListener != null) {
                            clickListener.hideProgressView()
                        }
                    }
                } else if (validation.status == 1) {
                    val clickListener = helper.clickListener
                    if (clickListener != null) {
                        clickListener.hideProgressView()
                    }
                }
                val adapter = helper.adapter
                // This runs for every status once the callback is valid, including the abort path.
                adapter.notifyDataSetChanged()
            }
        }
    }
}
