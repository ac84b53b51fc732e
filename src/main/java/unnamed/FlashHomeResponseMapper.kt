/*
 * Maps a Retrofit flash sale home response to a FlashSaleResponse. Only an HTTP success whose body
 * has a passing status and non-null banners becomes ApiSuccess; every other path turns the status
 * into an error, logs a service error event with the HTTP code and returns ApiError.
 */
package unnamed

import com.vallelia.ajio.flashsale.home.FlashHomeRepo
import com.vallelia.ajio.flashsale.util.FSDataTransformation
import com.vallelia.ajio.flashsale.util.TransformException
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse
import com.vallelia.ajio.services.data.flashsale.home.FlashHome
import retrofit2.Response
import timber.log.Timber

object FlashHomeResponseMapper : (Response<FlashHome>) -> FlashSaleResponse<FlashHome> {

    override fun invoke(response: Response<FlashHome>): FlashSaleResponse<FlashHome> {
        Timber.d("FlashHomeRepo - getFlashHomeNew|map Thread: ${Thread.currentThread().name}")
        val responseBody = response.body()
        return if (response.isSuccessful && responseBody != null) {
            if ((responseBody.isSuccess() || responseBody.isSaleNotStarted()) && responseBody.banners != null) { // a sale that has not started yet is still a valid home response
                // The banners list is replaced on the body itself, so the success result carries
                // the transformed list.
                responseBody.banners = FSDataTransformation.transform(responseBody.banners)
                FlashSaleResponse.ApiSuccess(responseBody)
            } else {
                val apiError = TransformException.transform(responseBody.status)
                FlashHomeRepo.logServiceErrorEvent("FS_HOME_PAGE", apiError.errorMessage, response.code())
                FlashSaleResponse.ApiError(responseBody, apiError)
            }
        } else {
            // On HTTP failure the error body is read as text and parsed as FlashHome to recover
            // its status.
            val errorBody = response.errorBody()?.string()
            Timber.e("FlashHomeRepo - getFlashHomeNew|map ErrorBody: $errorBody")
            val errorResponse: FlashHome? = try {
                errorBody?.let {
                    FlashHomeRepo.objectMapper.readValue(
                        it,
                        FlashHome::class.java
                    )
                }
            } catch (e: Exception) {
                Timber.e(e, "FlashHomeRepo - getFlashHomeNew|map ErrorBody not parseable")
                // A missing or unparseable error body leaves errorResponse null, so both the
                // status passed on and the ApiError body are null.
                null
            }

            val apiError = TransformException.transform(errorResponse?.status)
            FlashHomeRepo.logServiceErrorEvent("FS_HOME_PAGE", apiError.errorMessage, response.code())
            FlashSaleResponse.ApiError(errorResponse, apiError)
        }
    }
}
