/*
 * Sends a buy-now request for the chosen product and size and returns the mapped result as an Rx
 * Single. requestBuyProduct flattens product fields and the stored size selection into a string
 * map and resolves the purchase URL. It posts the map with the customer UUID and auth token, then
 * maps the raw Retrofit response into a FlashSaleResponse.
 */
package com.vallelia.ajio.flashsale.commonrepo

import com.vallelia.ajio.analytics.events.ServiceErrorEventTracker
import com.vallelia.ajio.flashsale.model.transform.FSSizeSelectionStoreHelper
import com.vallelia.ajio.flashsale.model.transform.FlashPLPTransformProductInfo
import com.vallelia.ajio.flashsale.network.AppExecutors
import com.vallelia.ajio.network.flashsale.api.FlashSaleApi
import com.vallelia.ajio.network.flashsale.connector.FlashSaleApiConnector
import com.vallelia.ajio.network.flashsale.utils.ApiResolver
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse
import com.vallelia.ajio.services.data.flashsale.buynow.FSBuyNowData

import io.reactivex.Single
import retrofit2.Response
import unnamed.FlashBuyNowResponseMapper
import io.reactivex.android.schedulers.AndroidSchedulers

object FSPurchaseRepo {
    private val flashSaleApi: FlashSaleApi = FlashSaleApiConnector.getFlashSaleApi()
    val objectMapper = FlashSaleApiConnector.jacksonObjectMapper()
    private val errorEventTracker = ServiceErrorEventTracker

    /**
     * Forwards the API name, message and code to ServiceErrorEventTracker unchanged.
     */
    fun logServiceErrorEvent(apiName: String, errorMessage: String, errorCode: Int) {
        errorEventTracker.trackServiceErrorEvent(apiName, errorMessage, errorCode)
    }

    fun requestBuyProduct(fsSizeSelectionStoreHelper: FSSizeSelectionStoreHelper,
                          productData: FlashPLPTransformProductInfo,
                          authToken: String,
                          customerUUID: String): Single<FlashSaleResponse<FSBuyNowData>> {
        // Each of the six keys is always present; a null or empty source value is sent as an empty
        // string rather than left out.
        val postBody: HashMap<String, String> = HashMap()
        postBody["brandName"] = if (productData.brandName.isNullOrEmpty()) "" else productData.brandName!!
        postBody["brickName"] = if (productData.brickName.isNullOrEmpty()) "" else productData.brickName!!
        postBody["gender"] = if (productData.gender.isNullOrEmpty()) "" else productData.gender!!
        postBody["optionCode"] = if (productData.optionCode.isNullOrEmpty()) "" else productData.optionCode!!
        postBody["size"] = if (fsSizeSelectionStoreHelper.size.isNullOrEmpty()) "" else fsSizeSelectionStoreHelper.size!!
        postBody["skuCode"] = if (fsSizeSelectionStoreHelper.skuCode.isNullOrEmpty()) "" else fsSizeSelectionStoreHelper.skuCode!!

        val url = ApiResolver.resolveFor("flashsaleapi", "doPurchase")
        // The call runs on the network scheduler. Because map comes after observeOn, the response
        // mapping runs on the Android main thread. Nothing is sent until the Single is subscribed.
        return flashSaleApi.requestBuyProduct(url, postBody, customerUUID, authToken, "FS_PURCHASE")
                .subscribeOn(AppExecutors.instance.networkIOScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .map { FlashBuyNowResponseMapper(it as Response<FSBuyNowData?>) }
    }
}
