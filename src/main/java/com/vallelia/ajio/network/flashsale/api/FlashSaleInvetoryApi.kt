/*
 * Declares the live stock lookup for flash sale SKUs. The caller builds the full URL and passes it
 * with an auth token and a request id.
 */
package com.vallelia.ajio.network.flashsale.api

import com.vallelia.ajio.services.data.flashsale.inventory.LiveInventory
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface FlashSaleInvetoryApi {
    /**
     * The value passed as pincode is used as the entire request URL.
     */
    @GET
    fun flashLiveSkuInventory(
            @Url pincode: String,
            @Header("Authorization") token: String,
            @Header("RequestId") requestId: String
    ): Single<Response<LiveInventory>>
}
