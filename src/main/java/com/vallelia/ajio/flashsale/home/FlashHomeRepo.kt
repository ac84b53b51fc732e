/*
 * Fetches the flash sale home page over the network and turns it into a FlashSaleResponse wrapping
 * FlashHome, returned as a Single. The API and the Jackson mapper are taken from
 * FlashSaleApiConnector once, when the object is first used, and are shared by every caller.
 */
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
import unnamed.FlashHomeResponseMapper

object FlashHomeRepo {
    private val flashSaleHomeApi: FlashSaleHomeApi = FlashSaleApiConnector.getFlashSaleHomeApi()
    val objectMapper: ObjectMapper = FlashSaleApiConnector.jacksonObjectMapper()
    private val serviceErrorEventTracker = ServiceErrorEventTracker


    fun getFlashHome(): Single<FlashSaleResponse<FlashHome>> {

        // The request runs on the network scheduler and the mapping on the computation scheduler,
        // so subscribers get the result off the main thread. Nothing is sent until the Single is
        // subscribed.
        return flashSaleHomeApi.getFlashHomeNew(ApiResolver.resolveFor("flashsaleapi", "getHomePage"), "FS_HOME_PAGE")
                .subscribeOn(AppExecutors.instance.networkIOScheduler)
                .observeOn(AppExecutors.instance.computationIOScheduler)
                .map { FlashHomeResponseMapper(it) }
    }

    // Reports a failed flash sale API call to analytics
    fun logServiceErrorEvent(api: String, message: String?, code: Int) {
        serviceErrorEventTracker.trackServiceErrorEvent(api, message, code)
    }
}
