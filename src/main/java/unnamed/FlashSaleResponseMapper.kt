/*
 * Maps a Retrofit flash-sale product-details response to FlashSaleResponse. It gives ApiSuccess
 * only when HTTP succeeded, the body is present and body.isSuccess() is true. Every other path
 * gives ApiError and logs a FS_PRODUCT_DETAILS_PAGE service error with the HTTP code.
 */
package unnamed

import com.vallelia.ajio.R
import com.vallelia.ajio.flashsale.pdp.FlashPDPRepo
import com.vallelia.ajio.flashsale.util.TransformException
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse
import com.vallelia.ajio.services.data.flashsale.pdp.PDPFlashSale
import com.vallelia.ajio.utility.UiUtils
import retrofit2.Response
import timber.log.Timber

object FlashSaleResponseMapper : Function1<Response<PDPFlashSale>, FlashSaleResponse<PDPFlashSale>> {
    override fun invoke(response: Response<PDPFlashSale>): FlashSaleResponse<PDPFlashSale> {
        val isSuccessful = response.isSuccessful
        val body = response.body()
        return if (body != null && isSuccessful) {
            if (body.isSuccess()) {
                FlashSaleResponse.ApiSuccess(body)
            } else {
                // HTTP succeeded here, but the error is taken from the body's own status.
                val customError = TransformException.transform(body.status)
                FlashPDPRepo.logServiceErrorEvent(
                    "FS_PRODUCT_DETAILS_PAGE",
                    customError.errorMessage,
                    response.code(),
                )
                FlashSaleResponse.ApiError(body, customError)
            }
        } else {
            var errorMsg: String? = null
            // A successful response with a null body takes the resource string as its error text.
            // A failed response takes the raw error body text instead.
            if (isSuccessful) {
                errorMsg = UiUtils.getString(R.string.pdp_details_not_available)
                Timber.d("Data not present")
            } else {
                val errorBody = response.errorBody()
                // errorMsg is null when there is no error body.
                errorMsg = errorBody?.string()
                Timber.e("ErrorMSG: $errorMsg")
            }
            // Any parse failure, including null or non-JSON text, gives a null flashSale. The null
            // status is then passed to transform.
            val flashSale = try {
                FlashPDPRepo.objectMapper.readValue(
                    errorMsg,
                    PDPFlashSale::class.java,
                )
            } catch (e: Exception) {
                Timber.e(e, "Error body could not be read")
                null
            }
            val customError = TransformException.transform(flashSale?.status)
            FlashPDPRepo.logServiceErrorEvent(
                "FS_PRODUCT_DETAILS_PAGE",
                customError.errorMessage,
                response.code(),
            )
            // The ApiError body may be null here.
            FlashSaleResponse.ApiError(flashSale, customError)
        }
    }
}
