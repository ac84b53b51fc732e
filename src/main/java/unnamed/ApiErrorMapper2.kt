/*
 * Replaces an upstream error with a fallback value chosen by kind. Kinds 0 to 2 pass the throwable
 * and the context, as a String, to ApiErrorRepo. Every other kind treats the context as
 * FSSaleTimeInfoRepo: it logs and tracks the error, then answers with a fallback flash sale config
 * string.
 */
package unnamed

import com.google.gson.Gson
import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.flashsale.home.FSSaleTimeInfoRepo
import com.vallelia.ajio.flashsale.util.FlashSaleUtil
import com.vallelia.ajio.flashsale.util.TransformException
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse
import com.vallelia.ajio.services.data.flashsale.saletimeinfo.FlashSaleInfo
import io.reactivex.functions.Function
import timber.log.Timber

// Function<Throwable, ?> implementing RxJava onErrorReturn for different API repositories
// apply(Throwable) delegates to ApiErrorRepo.handleApiException with different parameters
class ApiErrorMapper2(
    private val context: Any,  // request ID or FSSaleTimeInfoRepo
    private val kind: Int
) : Function<Throwable, Any> {

    /**
     * The cast of context follows kind, so a mismatched pair throws ClassCastException before any
     * handling.
     */
    override fun apply(t: Throwable): Any {
        if (kind == 0) {
            return ApiErrorRepo.handleApiException<Any>(t, context as String, true, "single page checkout", "Forward")
        }
        if (kind == 1) {
            return ApiErrorRepo.handleApiException<Any>(t, context as String, true, "single page checkout", "Forward")
        }
        if (kind == 2) {
            // Kind 2 passes false and leaves out the two trailing strings that kinds 0 and 1
            // supply.
            return ApiErrorRepo.handleApiException<Any>(t, context as String, false)
        }

        // Other kinds: flash sale time info error fallback
        val repo = context as FSSaleTimeInfoRepo
        val config = repo.configProvider

        var error = t
        Timber.e(error)
        Timber.e("FlashHomeRepo - getFlashSaleInfo|onErrorReturn Thread: ${Thread.currentThread().name}")
        Timber.e("FlashHomeRepo - getFlashSaleInfo|onErrorReturn Throwable: ${error.message}")

        val transformedException = TransformException.transform(error)
        // The throwable's own message wins, and the transformed message is used only when it is
        // null.
        val message = error.message ?: transformedException.errorMessage

        repo.serviceErrorEventTracker.trackServiceErrorEvent("FS_SALE_TIME", message, 0)

        // Use local fallback config string when the live API errors out
        val fallbackString = config.getString("flash_sale_time_info_fallback")
        // When the mapper yields null, the method skips the success path and returns ApiException
        // wrapping the transformed error.
        var flashSaleInfoResponse: FlashSaleInfo? = FlashSaleUtil.mapperToFlashSale(fallbackString)

        if (flashSaleInfoResponse != null) {
            // appPreferences may be null, which skips caching the JSON, but ApiSuccess is still
            // returned.
            repo.appPreferences?.setFlashTimeInfo(Gson().toJson(flashSaleInfoResponse))
            val successResponse = FlashSaleResponse.ApiSuccess(flashSaleInfoResponse)
            return successResponse
        }

        return FlashSaleResponse.ApiException(transformedException)
    }
}
