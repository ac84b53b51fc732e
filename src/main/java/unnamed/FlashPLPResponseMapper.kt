/*
 * Turns a Retrofit flash-sale PLP response into a FlashSaleResponse that is either a success
 * wrapping the transformed data, or an error carrying whatever data could be recovered plus an
 * error from TransformException. Every error path logs a service error event under
 * "FS_PRODUCT_LIST_PAGE" with the HTTP code.
 */
package unnamed

import com.vallelia.ajio.R
import com.vallelia.ajio.flashsale.model.transform.FlashPLPTransformData
import com.vallelia.ajio.flashsale.plp.repo.FSPLPRepo
import com.vallelia.ajio.flashsale.util.TransformException
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse
import com.vallelia.ajio.services.data.flashsale.plp.FlashPLPData
import com.vallelia.ajio.utility.UiUtils
import retrofit2.Response
import timber.log.Timber

object FlashPLPResponseMapper : (Response<FlashPLPData>) -> FlashSaleResponse<out FlashPLPTransformData?> {

    override fun invoke(response: Response<FlashPLPData>): FlashSaleResponse<out FlashPLPTransformData?> {
        Timber.d("flashPLP: ${FSPLPRepo.flashSaleApi}")
        val flashPLPResponse: FlashPLPData? = response.body()
        var responseData: FlashPLPTransformData? = null
        val errorResponseBody: String?

        val flashSaleResponse: FlashSaleResponse<out FlashPLPTransformData?> = if (response.isSuccessful && flashPLPResponse != null) {
            val transformData = FlashPLPTransformData.Builder().build(flashPLPResponse)
            responseData = transformData
            // A "sale not started" body counts as success. Any other non-success status becomes
            // ApiError, which still keeps the transformed data.
            if (flashPLPResponse.isSuccess() || flashPLPResponse.isSaleNotStarted()) {
                FlashSaleResponse.ApiSuccess(transformData)
            } else {
                val customError = TransformException.transform(transformData.status)
                FSPLPRepo.logServiceErrorEvent("FS_PRODUCT_LIST_PAGE", customError.errorMessage, response.code())
                FlashSaleResponse.ApiError(transformData, customError)
            }
        } else {
            // This branch runs when the call failed or the body was null. An empty successful body
            // uses a localized not-available message, while a failed call uses the raw error body,
            // which may be null.
            errorResponseBody = if (response.isSuccessful) {
                UiUtils.getString(R.string.pdp_details_not_available)
                        .also { Timber.d("Data not present") }
            } else {
                response.errorBody()?.string()
                        .also { Timber.e("ErrorBody: $it") }
            }
            // The error text is parsed as transform data so that its status can choose the error.
            // Any parse exception is logged and leaves the data null, and the null status is still
            // passed to transform.
            responseData = try {
                FSPLPRepo.objectMapper.readValue(errorResponseBody,
                        FlashPLPTransformData::class.java)
            } catch (e: Exception) {
                Timber.e(e, "ErrorBody not parsable")
                null
            }

            val arimException = TransformException.transform(responseData?.status)

            FSPLPRepo.logServiceErrorEvent("FS_PRODUCT_LIST_PAGE", arimException.errorMessage, response.code())
            FlashSaleResponse.ApiError(responseData, arimException)
        }

        return flashSaleResponse
    }
}
