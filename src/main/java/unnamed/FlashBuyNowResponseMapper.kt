/*
 * Turns a Retrofit buy-now response into a FlashSaleResponse. A successful body whose isSuccess()
 * holds becomes ApiSuccess. Every other case becomes ApiError, carrying a CustomError from
 * TransformException.transform, and logs an FS_PURCHASE service error event with the HTTP code.
 * When the body is missing or the call failed, an error payload is first rebuilt by parsing text
 * with FSPurchaseRepo.objectMapper.
 */
package unnamed

import com.vallelia.ajio.R
import com.vallelia.ajio.flashsale.commonrepo.FSPurchaseRepo
import com.vallelia.ajio.flashsale.util.TransformException
import com.vallelia.ajio.services.data.flashsale.CustomError
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse
import com.vallelia.ajio.services.data.flashsale.buynow.FSBuyNowData
import com.vallelia.ajio.utility.UiUtils
import retrofit2.Response
import timber.log.Timber

object FlashBuyNowResponseMapper : (Response<FSBuyNowData?>) -> FlashSaleResponse<FSBuyNowData> {
    override fun invoke(response: Response<FSBuyNowData?>): FlashSaleResponse<FSBuyNowData> {
        val data = response.body()
        return if (response.isSuccessful && data != null) {
            if (data.isSuccess()) {
                FlashSaleResponse.ApiSuccess(data)
            } else {
                // Here the HTTP call succeeded, so the server's own status in the body drives the
                // error.
                val transformException: CustomError = TransformException.transform(data.status)
                FSPurchaseRepo.logServiceErrorEvent(
                    "FS_PURCHASE",
                    transformException.errorMessage,
                    response.code()
                )
                FlashSaleResponse.ApiError(data, transformException)
            }
        } else {
            val errorBody: String?
            if (response.isSuccessful) {
                errorBody = UiUtils.getString(R.string.pdp_details_not_available)
                Timber.d("Data not present")
            } else {
                // string() reads the error stream once, and a missing errorBody leaves null.
                errorBody = response.errorBody()?.string()
                Timber.e("ErrorBody: $errorBody")
            }
            val errorResponse: FSBuyNowData? = try {
                FSPurchaseRepo.objectMapper.readValue(errorBody, FSBuyNowData::class.java)
            } catch (e: Exception) {
                Timber.e(e, "Unable to parse error body")
                null
            }
            val transformException: CustomError =
                TransformException.transform(errorResponse?.status)
            FSPurchaseRepo.logServiceErrorEvent(
                "FS_PURCHASE",
                transformException.errorMessage, response.code()
            )
            FlashSaleResponse.ApiError(errorResponse, transformException)
        }
    }
}
