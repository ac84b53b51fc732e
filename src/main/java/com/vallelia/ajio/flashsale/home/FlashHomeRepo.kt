package com.vallelia.ajio.flashsale.home

import com.fasterxml.jackson.databind.ObjectMapper
import com.vallelia.ajio.analytics.events.ServiceErrorEventTracker
import com.vallelia.ajio.flashsale.network.AppExecutors
import com.vallelia.ajio.network.flashsale.api.FlashSaleHomeApi
import com.vallelia.ajio.network.flashsale.connector.FlashSaleApiConnector
import com.vallelia.ajio.network.flashsale.utils.ApiResolver
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse
import com.vallelia.ajio.services.data.flashsale.home.FlashHome
import io.reactivex.Single
import retrofit2.Response

object FlashHomeRepo {
    private val flashSaleHomeApi: FlashSaleHomeApi = FlashSaleApiConnector.getFlashSaleHomeApi()
    private val objectMapper: ObjectMapper = FlashSaleApiConnector.jacksonObjectMapper()
    private val serviceErrorEventTracker = ServiceErrorEventTracker


    fun getFlashHome(): Single<FlashSaleResponse<FlashHome>> {

        // The request runs on the network scheduler and the mapping on the computation scheduler.
        // No observeOn follows, so subscribers also receive the result on the computation
        // scheduler.
        return flashSaleHomeApi.getFlashHomeNew(ApiResolver.resolveFor("flashsaleapi", "getHomePage"), "FS_HOME_PAGE")
                .subscribeOn(AppExecutors.instance.networkIOScheduler)
                .observeOn(AppExecutors.instance.computationIOScheduler)
                .map { response: Response<FlashHome> ->
                    val body = response.body()
                    // HTTP failures and empty bodies become an error FlashSaleResponse instead of
                    // failing the Single. Only transport or parsing exceptions reach a
                    // subscriber's error path.
                    if (response.isSuccessful && body != null) {
                        FlashSaleResponse.success(body)
                    } else {
                        // The error body can be read only once, and it may be absent, leaving
                        // mError null.
                        val mError = response.errorBody()?.string()
                        // The HTTP status code is logged along with the message, for example 500.
                        logServiceErrorEvent("getHomePage", mError, response.code())
                        FlashSaleResponse.error(mError)
                    }
                }
    }

    // Reports a failed flash sale API call to analytics
    private fun logServiceErrorEvent(api: String, message: String?, code: Int) {
        serviceErrorEventTracker.trackServiceErrorEvent(api, message, code)
    }
}
