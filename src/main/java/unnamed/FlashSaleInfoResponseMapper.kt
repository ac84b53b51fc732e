package unnamed

import com.google.gson.Gson
import com.vallelia.ajio.flashsale.home.FSSaleTimeInfoRepo
import com.vallelia.ajio.flashsale.util.TransformException
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse
import com.vallelia.ajio.services.data.flashsale.saletimeinfo.FlashSaleInfo
import io.reactivex.functions.Function
import retrofit2.Response
import timber.log.Timber

/**
 * Maps the sale time info response: a 2xx body that reports success is cached in the repo's
 * preferences and given as ApiSuccess; every other case becomes ApiError and logs an FS_SALE_TIME
 * service error event with the HTTP code.
 */
class FlashSaleInfoResponseMapper(private val flashSaleTimeInfoRepo: FSSaleTimeInfoRepo) :
    Function<Response<FlashSaleInfo>, FlashSaleResponse<FlashSaleInfo>> {

    override fun apply(response: Response<FlashSaleInfo>): FlashSaleResponse<FlashSaleInfo> {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            if (body.isSuccess()) {
                flashSaleTimeInfoRepo.appPreferences.setFlashTimeInfo(Gson().toJson(body))
                return FlashSaleResponse.ApiSuccess(body)
            }
            val customError = TransformException.transform(body.status)
            flashSaleTimeInfoRepo.logServiceErrorEvent("FS_SALE_TIME", customError.errorMessage, response.code())
            return FlashSaleResponse.ApiError(body, customError)
        }
        val errorResponse: FlashSaleInfo? = if (response.isSuccessful) {
            Timber.d("Data not present")
            null
        } else {
            flashSaleTimeInfoRepo.objectMapper.readValue(response.errorBody()?.string(), FlashSaleInfo::class.java)
        }
        val customError = TransformException.transform(errorResponse?.status)
        flashSaleTimeInfoRepo.logServiceErrorEvent("FS_SALE_TIME", customError.errorMessage, response.code())
        return FlashSaleResponse.ApiError(errorResponse, customError)
    }
}
