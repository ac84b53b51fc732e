/*
 * Maps a Retrofit pincode-check response to a FlashSaleResponse. A successful HTTP response whose
 * body reports isSuccess becomes ApiSuccess. A failing body, or an unsuccessful or bodiless
 * response, becomes ApiError with a CustomError from TransformException.transform. Each error path
 * logs an FS_VALIDATE_PINCODE service event with the HTTP code. On the HTTP error path, the error
 * body is parsed into a PincodeCheck when possible, so the error can still carry the server's
 * status.
 */
package unnamed

import com.vallelia.ajio.flashsale.address.FSAddressRepo
import com.vallelia.ajio.flashsale.util.TransformException
import com.vallelia.ajio.services.data.flashsale.CustomError
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse
import com.vallelia.ajio.services.data.flashsale.address.PincodeCheck

import java.io.IOException

import retrofit2.Response

import timber.log.Timber

object PincodeResponseMapper : Function1<Response<PincodeCheck?>, FlashSaleResponse<PincodeCheck?>> {
    override fun invoke(response: Response<PincodeCheck?>): FlashSaleResponse<PincodeCheck?> {
        Timber.d("FlashAddressRepo - checkPostalCode|map Thread: " + Thread.currentThread().getName())
        var result: FlashSaleResponse<PincodeCheck?>
        val body = response.body()
        var transform: CustomError
        // A 2xx response with a null body also takes the else branch. Since Retrofit gives no
        // errorBody for successful responses, the status passed to transform is then null.
        if (response.isSuccessful && body != null) {
            if (body.isSuccess) {
                result = FlashSaleResponse.ApiSuccess(body)
            } else {
                transform = TransformException.transform(body.getStatus())
                FSAddressRepo.logServiceErrorEvent(
                    "FS_VALIDATE_PINCODE",
                    transform.getErrorMessage(),
                    response.code(),
                )
                result = FlashSaleResponse.ApiError(body, transform)
            }
        } else {
            val errorBody = response.errorBody()
            // string() consumes the error body, so it is read exactly once and reused for both the
            // log and the parse.
            val stringBody = errorBody?.string()
            Timber.e("FlashAddressRepo - checkPostalCode|map ErrorBody: $stringBody")
            // A body that Jackson cannot parse yields null rather than failing the map, and
            // transform then receives a null status.
            val checkResponse: PincodeCheck? = try {
                stringBody?.let { FSAddressRepo.objectMapper.readValue(it, PincodeCheck::class.java) }
            } catch (e: IOException) {
                Timber.e(e, "FlashAddressRepo - checkPostalCode|map ErrorBody not parsed")
                null
            }
            transform = TransformException.transform(checkResponse?.getStatus())
            FSAddressRepo.logServiceErrorEvent(
                "FS_VALIDATE_PINCODE",
                transform.getErrorMessage(),
                response.code(),
            )
            result = FlashSaleResponse.ApiError(checkResponse, transform)
        }
        return result
    }
}
