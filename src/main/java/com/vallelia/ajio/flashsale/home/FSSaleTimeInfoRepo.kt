/*
 * Fetches flash-sale timing information as an RxJava Single, which turns a failure into a
 * FlashSaleResponse value instead of an error signal. getFlashSaleInfo resolves the endpoint URL,
 * issues the request on the network scheduler and switches to the computation scheduler for
 * mapping. Both the success mapping and the error mapping go to helpers that receive the repo
 * itself. The repo's public fields and logServiceErrorEvent give those helpers JSON mapping,
 * preferences, remote config and error tracking.
 */
package com.vallelia.ajio.flashsale.home

import android.content.Context
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.events.ServiceErrorEventTracker
import com.vallelia.ajio.flashsale.network.AppExecutors
import com.vallelia.ajio.network.flashsale.api.FlashSaleTimeInfoApi
import com.vallelia.ajio.network.flashsale.connector.FlashSaleApiConnector
import com.vallelia.ajio.network.flashsale.utils.ApiResolver
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.remoteconfig.base.ConfigProvider
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse
import com.vallelia.ajio.services.data.flashsale.saletimeinfo.FlashSaleInfo
import com.vallelia.ajio.utility.preferences.AppPreferences
import io.reactivex.Single
import io.reactivex.functions.Function
import unnamed.ApiErrorMapper2
import unnamed.FlashSaleInfoResponseMapper

class FSSaleTimeInfoRepo(context: Context) {

    private val flashSaleTimeInfoApi: FlashSaleTimeInfoApi = FlashSaleApiConnector.getFlashSaleTimeInfoApi()
    val objectMapper = FlashSaleApiConnector.jacksonObjectMapper()
    val serviceErrorEventTracker = ServiceErrorEventTracker
    val appPreferences = AppPreferences(context)
    /**
     * Built from the application context, not from the context passed to the constructor.
     */
    val configProvider: ConfigProvider = ConfigManager.getInstance(AJIOApplication.getContext()).configProvider

    internal fun logServiceErrorEvent(serviceName: String, errorMessage: String, errorCode: Int) {
        serviceErrorEventTracker.trackServiceErrorEvent(serviceName, errorMessage, errorCode)
    }

    fun getFlashSaleInfo(): Single<FlashSaleResponse<FlashSaleInfo>> {

        val url = ApiResolver.resolveFor(
                "flashsaleapi",
                "getFlashSaleTimeInfo"
        )

        return flashSaleTimeInfoApi.getFlashSaleInfo(
                url,
                "FS_SALE_TIME"
        ).subscribeOn(AppExecutors.getInstance().networkIOScheduler)
                .observeOn(AppExecutors.getInstance().computationIOScheduler)
                .map(FlashSaleInfoResponseMapper(flashSaleTimeInfoRepo = this))
                .onErrorReturn(ApiErrorMapper2(this, 3) as Function<Throwable, FlashSaleResponse<FlashSaleInfo>>)
    }

}
