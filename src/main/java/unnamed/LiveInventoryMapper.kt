/*
 * Converts a Retrofit response into a FlashSaleResponse for live inventory. A successful body
 * whose isSuccess() holds becomes ApiSuccess. Every other case becomes ApiError, carrying the
 * parsed or null body and the status translated by TransformException. Each error path also logs a
 * "FS_LIVE_INVENTORY" service error event with the HTTP code.
 */
package unnamed

import com.vallelia.ajio.R
import com.vallelia.ajio.flashsale.commonrepo.FSInventoryRepo
import com.vallelia.ajio.flashsale.util.TransformException
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse
import com.vallelia.ajio.services.data.flashsale.inventory.LiveInventory
import com.vallelia.ajio.utility.UiUtils

import retrofit2.Response

import timber.log.Timber

object LiveInventoryMapper : (Response<*>) -> FlashSaleResponse<LiveInventory> {
    override fun invoke(data: Response<*>): FlashSaleResponse<LiveInventory> {
        var response: FlashSaleResponse<LiveInventory>
        // Unchecked cast: a null body stays null, but a body of another type throws
        // ClassCastException here.
        val body = data.body() as LiveInventory?

        response = if (data.isSuccessful && body != null) {
            if (body.isSuccess()) {
                FlashSaleResponse.ApiSuccess(body)
            } else {
                val errorInfo = TransformException.transform(body.status)
                FSInventoryRepo.logServiceErrorEvent("FS_LIVE_INVENTORY", errorInfo.errorMessage, data.code())
                FlashSaleResponse.ApiError(body, errorInfo)
            }
        } else {
            // A 2xx reply with no body falls back to a localized message, which is still handed to
            // the JSON parser below and yields null if it is not valid LiveInventory JSON.
            val errorContent = if (data.isSuccessful) {
                Timber.d("Data not present")
                UiUtils.getString(R.string.pdp_details_not_available)
            } else {
                val errorBody = data.errorBody()?.string()
                Timber.e("ErrorBody: ${errorBody}")
                errorBody
            }
            var errorResponse: LiveInventory? = try {
                FSInventoryRepo.objectMapper.readValue(errorContent, LiveInventory::class.java)
            } catch (e: Exception) {
                Timber.e(e, "Unable to parse error content")
                null
            }
            // A null errorResponse passes a null status, so the error info then comes only from
            // how TransformException handles null.
            val errorInfo = TransformException.transform(errorResponse?.status)
            FSInventoryRepo.logServiceErrorEvent("FS_LIVE_INVENTORY", errorInfo.errorMessage, data.code())
            FlashSaleResponse.ApiError(errorResponse, errorInfo)
        }
        return response
    }
}
