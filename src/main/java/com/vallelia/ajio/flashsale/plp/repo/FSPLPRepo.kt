/*
 * Loads one page of a flash sale category's product list as a Single of transformed data, from a
 * single shared object. getFSPLPData appends the selected filters to the resolved page URL as
 * encoded query pairs and calls the API with the auth token on the network IO scheduler. It then
 * maps the response on the main thread through FlashPLPResponseMapper. Failed calls can be
 * reported through logServiceErrorEvent.
 */
package com.vallelia.ajio.flashsale.plp.repo

import com.fasterxml.jackson.databind.ObjectMapper
import com.vallelia.ajio.analytics.events.ServiceErrorEventTracker
import com.vallelia.ajio.flashsale.model.transform.FSSelectedFilter
import com.vallelia.ajio.flashsale.model.transform.FlashPLPTransformData
import com.vallelia.ajio.flashsale.network.AppExecutors
import com.vallelia.ajio.network.flashsale.api.FlashSaleApi
import com.vallelia.ajio.network.flashsale.connector.FlashSaleApiConnector
import com.vallelia.ajio.network.flashsale.utils.ApiResolver
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.net.URLEncoder
import unnamed.FlashPLPResponseMapper

object FSPLPRepo {
    val objectMapper: ObjectMapper = FlashSaleApiConnector.jacksonObjectMapper()
    val flashSaleApi: FlashSaleApi = FlashSaleApiConnector.getFlashSaleApi()
    private val errorTracker = ServiceErrorEventTracker

    // Reports a failed flash sale product list call
    internal fun logServiceErrorEvent(serviceName: String?, errorMessage: String?, errorCode: Int) {
        errorTracker.trackServiceErrorEvent(serviceName, errorMessage, errorCode)
    }

    fun getFSPLPData(category: String, page: Int, authToken: String, selectedFilters: List<FSSelectedFilter>?): Single<FlashSaleResponse<FlashPLPTransformData>> {
        val filterValue = StringBuilder()
        // Each filter adds "&type=value" with both parts URL-encoded, so type "size" with value "M
        // L" gives "&size=M+L". A null or empty list leaves the builder empty.
        selectedFilters?.forEach {
            filterValue.append("&").append(URLEncoder.encode(it.type, "UTF-8")).append("=").append(URLEncoder.encode(it.value, "UTF-8"))
        }

        // With no filters the resolved URL is sent unchanged; otherwise the encoded pairs are
        // appended to its end.
        return flashSaleApi.getFSPLP(if (filterValue.isNotEmpty()) {
            ApiResolver.resolveFor(
                    "flashsaleapi",
                    "getProductListPage",
                    page, category) + filterValue
        } else {
            ApiResolver.resolveFor(
                    "flashsaleapi",
                    "getProductListPage",
                    page, category)
        }, authToken, "FS_PRODUCT_LIST_PAGE")
                .subscribeOn(AppExecutors.instance.networkIOScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .map { FlashPLPResponseMapper(it) as FlashSaleResponse<FlashPLPTransformData> }

    }

}
