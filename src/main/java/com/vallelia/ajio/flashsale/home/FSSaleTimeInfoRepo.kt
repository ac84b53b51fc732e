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
import unnamed.ApiErrorMapper
import unnamed.FlashSaleResponseMapper

class FSSaleTimeInfoRepo(context: Context) {

    private val flashSaleTimeInfoApi: FlashSaleTimeInfoApi = FlashSaleApiConnector.getFlashSaleTimeInfoApi()
    private val objectMapper = FlashSaleApiConnector.jacksonObjectMapper()
    private val serviceErrorEventTracker = ServiceErrorEventTracker
    private val appPreferences = AppPreferences(context = context)
    val configProvider: ConfigProvider = ConfigManager.getInstance(AJIOApplication.getContext()).configProvider

    /**
     * Internal so the response and error mappers built with this repo can report service failures.
     */
    internal fun logServiceErrorEvent(serviceName: String, errorMessage: String, errorCode: Int) {
        serviceErrorEventTracker.trackServiceErrorEvent(serviceName, errorMessage, errorCode)
    }

    /**
     * Emits on the computation scheduler, not the main thread, so UI observers must switch threads
     * themselves.
     */
    fun getFlashSaleInfo(): Single<FlashSaleResponse<FlashSaleInfo>> {

        val url = ApiResolver.resolveFor(
                "flashsaleapi",
                "getFlashSaleTimeInfo"
        )

        // The request runs on the network pool, and mapping to FlashSaleResponse runs on the
        // computation pool. Failures become a response from ApiErrorMapper instead of reaching the
        // subscriber as an error.
        return flashSaleTimeInfoApi.getFlashSaleInfo(
                timeInfoUrl = url,
                requestType = "FS_SALE_TIME"
        ).subscribeOn(AppExecutors.getInstance().networkIOScheduler)
                .observeOn(AppExecutors.getInstance().computationIOScheduler)
                .map(FlashSaleResponseMapper(flashSaleTimeInfoRepo = this))
                .onErrorReturn(ApiErrorMapper(this, 3))
    }

}
