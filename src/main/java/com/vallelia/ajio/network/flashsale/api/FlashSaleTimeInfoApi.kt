/*
 * Declares the call that fetches flash sale timing information, taking a full URL and a RequestId
 * header.
 */
package com.vallelia.ajio.network.flashsale.api

import com.vallelia.ajio.services.data.flashsale.saletimeinfo.FlashSaleInfo
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface FlashSaleTimeInfoApi {
    /**
     * The value passed as pincode becomes the full request URL.
     */
    @GET
    fun getFlashSaleInfo(
            @Url pincode: String,
            @Header("RequestId") requestId: String
    ): Single<Response<FlashSaleInfo>>
}
