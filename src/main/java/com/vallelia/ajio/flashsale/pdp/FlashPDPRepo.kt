/*
 * Fetches flash sale product detail data for one option code, maps the raw reply into a
 * FlashSaleResponse of PDPFlashSale, and forwards service errors to the error tracker. The request
 * runs on the network scheduler and the mapping on the computation scheduler, so callers get a
 * Single they only need to subscribe to.
 */
package com.vallelia.ajio.flashsale.pdp

import com.fasterxml.jackson.databind.ObjectMapper
import com.vallelia.ajio.analytics.events.ServiceErrorEventTracker
import com.vallelia.ajio.flashsale.network.AppExecutors
import com.vallelia.ajio.network.flashsale.api.FlashSaleApi
import com.vallelia.ajio.network.flashsale.connector.FlashSaleApiConnector
import com.vallelia.ajio.network.flashsale.utils.ApiResolver
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse
import com.vallelia.ajio.services.data.flashsale.pdp.PDPFlashSale
import io.reactivex.Single
import retrofit2.Response
import unnamed.FlashSaleResponseMapper

object FlashPDPRepo {

    val objectMapper: ObjectMapper = FlashSaleApiConnector.jacksonObjectMapper()
    private val errorEventTracker = ServiceErrorEventTracker
    private val flashSaleApi: FlashSaleApi = FlashSaleApiConnector.getFlashSaleApi()

    fun getFlashPDPData(optionCode: String?,token: String): Single<FlashSaleResponse<PDPFlashSale>> {
        // Kotlin's toString on a null String? returns the text "null", so a null optionCode still
        // produces a URL.
        val url = ApiResolver.resolveFor("flashsaleapi", "getProductDetailsPage", optionCode.toString())
        val pdpResponse = flashSaleApi.getFlashPDP(url,token,"FS_PRODUCT_DETAILS_PAGE")

        // subscribeOn sets where the request starts, and observeOn moves the mapping step off the
        // network thread.
        return pdpResponse.subscribeOn(AppExecutors.instance.networkIOScheduler)
            .observeOn(AppExecutors.instance.computationIOScheduler).map { FlashSaleResponseMapper(it) }
    }

    fun logServiceErrorEvent(apiName: String, errorMessage: String, errorCode: Int) {
        errorEventTracker.trackServiceErrorEvent(apiName, errorMessage, errorCode)
    }
}
