/*
 * Handles a failed flash-sale time-info request by falling back to a remote config string. If that
 * string maps to a FlashSaleInfo, it is saved to preferences as JSON and posted as a success, so
 * observers cannot tell it from a live result. Otherwise the error is transformed, tracked as a
 * service error and posted as an exception.
 */
package unnamed

import android.app.Application
import com.google.gson.Gson
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.events.ServiceErrorEventTracker
import com.vallelia.ajio.flashsale.util.FlashSaleUtil
import com.vallelia.ajio.flashsale.util.TransformException
import com.vallelia.ajio.home.viewmodel.HomeViewModel
import com.vallelia.ajio.network.flashsale.utils.ApiResolver
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse
import com.vallelia.ajio.services.data.flashsale.saletimeinfo.FlashSaleInfo
import com.vallelia.ajio.utility.preferences.AppPreferences
import timber.log.Timber

class FlashSaleTimeInfoErrorHandler(private val viewModel: HomeViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // The error is logged even when the fallback succeeds.
        Timber.e(throwable)
        val flashSaleInfoFallback: String =
            ConfigManager.getInstance(viewModel.getApplication<Application>()).configProvider.getString("flash_sale_time_info_fallback")
        val flashSaleInfo: FlashSaleInfo? = FlashSaleUtil.mapperToFlashSale(flashSaleInfoFallback)
        if (flashSaleInfo != null) {
            AppPreferences(AJIOApplication.getContext()).setFlashTimeInfo(
                Gson().toJson(flashSaleInfo))
            // postValue lets this handler run off the main thread.
            viewModel.flashSaleInfoData.postValue(FlashSaleResponse.ApiSuccess(flashSaleInfo))
        } else {
            // Code 500 is reported whatever the real failure was.
            val customError = TransformException.transform(throwable)
            ServiceErrorEventTracker.trackServiceErrorEvent(
                ApiResolver.resolveFor("flashsaleapi", "getFlashSaleTimeInfo"),
                customError.errorMessage,
                500
            )
            viewModel.flashSaleInfoData.postValue(FlashSaleResponse.ApiException(customError))
        }
    }
}
