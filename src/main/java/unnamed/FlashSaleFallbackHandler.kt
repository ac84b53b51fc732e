/*
 * Handles a failed flash-sale time request by logging the error and falling back to a
 * remote-config value. If the fallback maps to a flash sale, it is cached in preferences and
 * posted as a success. Otherwise the error is tracked and posted to flashSaleInfoLiveData as an
 * exception.
 */
package unnamed

import com.google.gson.Gson
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.events.ServiceErrorEventTracker
import com.vallelia.ajio.flashsale.util.FlashSaleUtil
import com.vallelia.ajio.flashsale.util.TransformException
import com.vallelia.ajio.launch.viewmodel.SplashViewModel
import com.vallelia.ajio.network.flashsale.utils.ApiResolver
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse
import com.vallelia.ajio.utility.preferences.AppPreferences
import timber.log.Timber

internal class FlashSaleFallbackHandler(private val viewModel: SplashViewModel) :
    Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        Timber.e(e)
        val flashSale = FlashSaleUtil.mapperToFlashSale(
            ConfigManager.getInstance(
                viewModel.getApplication()
            ).configProvider.getString("flash_sale_time_info_fallback")
        )
        // A null result means the config string could not be mapped, so the fallback is unusable
        // and the original error is reported instead.
        if (flashSale != null) {
            AppPreferences(AJIOApplication.getContext()).flashTimeInfo =
                Gson().toJson(flashSale)
            // postValue lets this handler run off the main thread, and observers receive the value
            // on the main thread.
            viewModel.flashSaleInfoLiveData.postValue(FlashSaleResponse.ApiSuccess(flashSale))
        } else {
            val transform = TransformException.transform(e)
            // The event carries the resolved flashsaleapi endpoint, the transformed message and a
            // fixed code of 500, whatever the original failure was.
            ServiceErrorEventTracker.trackServiceErrorEvent(
                ApiResolver.resolveFor(
                    "flashsaleapi",
                    "getFlashSaleTimeInfo"
                ), transform.errorMessage, 500
            )
            viewModel.flashSaleInfoLiveData.postValue(FlashSaleResponse.ApiException(transform))
        }
    }
}
