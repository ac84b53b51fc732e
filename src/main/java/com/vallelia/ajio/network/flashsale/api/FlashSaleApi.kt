/*
 * Declares the Retrofit calls for the flash sale listing, a buy-now request and the product detail
 * page. Each call takes its full URL through @Url and returns Single<Response<T>>, which reports
 * HTTP error statuses as values rather than as errors.
 */
package com.vallelia.ajio.network.flashsale.api

import com.vallelia.ajio.services.data.flashsale.buynow.FSBuyNowData
import com.vallelia.ajio.services.data.flashsale.pdp.PDPFlashSale
import com.vallelia.ajio.services.data.flashsale.plp.FlashPLPData
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface FlashSaleApi {

    @GET
    fun getFSPLP(
            @Url pincode: String,
            @Header("Authorization") token: String,
            @Header("RequestId") requestId: String): Single<Response<FlashPLPData>>

    /**
     * Every buy-now request carries the fixed X-CHANNEL-TYPE header. The address map is serialized
     * by the configured converter as a JSON object of string pairs.
     */
    @Headers("X-CHANNEL-TYPE: ANDROID")
    @POST
    fun requestBuyProduct(
            @Url pincode: String,
            @Body selectedAddress: HashMap<String, String>,
            @Header("x-user-uuid") uuid: String,
            @Header("Authorization") token: String,
            @Header("RequestId") requestId: String): Single<Response<FSBuyNowData>>

    @GET
    fun getFlashPDP(@Url url: String,
                    @Header("Authorization") token: String,
                    @Header("RequestId") requestId: String): Single<Response<PDPFlashSale>>

}
