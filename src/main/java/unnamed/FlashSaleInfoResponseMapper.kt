package unnamed

import com.google.gson.Gson
import com.vallelia.ajio.R
import com.vallelia.ajio.flashsale.home.FSSaleTimeInfoRepo
import com.vallelia.ajio.flashsale.util.TransformException
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse
import com.vallelia.ajio.services.data.flashsale.saletimeinfo.FlashSaleInfo
import com.vallelia.ajio.utility.UiUtils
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
        val errorContent = if (response.isSuccessful) {
            Timber.d("Data not present")
            UiUtils.getString(R.string.pdp_details_not_available)
        } else {
            response.errorBody()?.string()
        }
        val errorResponse = flashSaleTimeInfoRepo.objectMapper.readValue(errorContent, FlashSaleInfo::class.java)
        val customError = TransformException.transform(errorResponse?.status)
        flashSaleTimeInfoRepo.logServiceErrorEvent("FS_SALE_TIME", customError.errorMessage, response.code())
        return FlashSaleResponse.ApiError(errorResponse, customError)
    }
}
