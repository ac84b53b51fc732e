/*
 * Fetches live inventory for one SKU from the flash-sale service as an Rx Single. The URL is
 * resolved from the SKU code, and the request runs on the network scheduler. The raw response is
 * then mapped into a FlashSaleResponse on the computation scheduler.
 */
package com.vallelia.ajio.flashsale.commonrepo

import com.vallelia.ajio.analytics.events.ServiceErrorEventTracker
import com.vallelia.ajio.flashsale.network.AppExecutors
import com.vallelia.ajio.network.flashsale.api.FlashSaleInvetoryApi
import com.vallelia.ajio.network.flashsale.connector.FlashSaleApiConnector
import com.vallelia.ajio.network.flashsale.utils.ApiResolver
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse
import com.vallelia.ajio.services.data.flashsale.inventory.LiveInventory

import io.reactivex.Single
import unnamed.LiveInventoryMapper

object FSInventoryRepo {

    val objectMapper = FlashSaleApiConnector.jacksonObjectMapper()
    private val inventoryApi: FlashSaleInvetoryApi = FlashSaleApiConnector.getFlashSaleInventoryApi()
    private val errorEventTracker = ServiceErrorEventTracker

    fun logServiceErrorEvent(apiName: String, errorMessage: String, errorCode: Int) {
        errorEventTracker.trackServiceErrorEvent(apiName, errorMessage, errorCode)
    }

    fun getFlashLiveInventory(skuCode: String?, token: String): Single<FlashSaleResponse<LiveInventory>> {
        // A null SKU code is passed to the resolver as an empty string.
        val url = ApiResolver.resolveFor("flashsaleapi", "liveInventory", skuCode.orEmpty())

        // Nothing is sent until the returned Single is subscribed.
        return inventoryApi.flashLiveSkuInventory(url, token, "FS_LIVE_INVENTORY")
                .subscribeOn(AppExecutors.instance.networkIOScheduler)
                .observeOn(AppExecutors.instance.computationIOScheduler)
                .map { LiveInventoryMapper(it) }
    }
}
