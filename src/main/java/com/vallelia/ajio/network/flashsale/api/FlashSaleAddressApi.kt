/*
 * Declares the Retrofit calls that check a pincode, check serviceability for a zip code and load
 * the user's saved addresses. Each call takes its full URL at call time through @Url and emits the
 * raw Response, so callers must check the HTTP status themselves.
 */
package com.vallelia.ajio.network.flashsale.api

import com.vallelia.ajio.services.data.flashsale.address.PincodeCheck
import com.vallelia.ajio.services.data.flashsale.address.ServiceabilityCheck
import com.vallelia.ajio.services.data.flashsale.address.UserAddress
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Url

interface FlashSaleAddressApi {

    /**
     * The value passed as pincode becomes the whole request URL, and the user id is sent twice: as
     * the uuid query parameter and as the X-USER-UUID header.
     */
    @GET
    fun flashCheckPincode(
            @Url pincode: String,
            @Query("uuid") uuid: String,
            @Header("X-USER-UUID") xUubid: String,
            @Header("Authorization") token: String,
            @Header("RequestId") requestId: String): Single<Response<PincodeCheck>>

    /**
     * The user id and zip code are sent here as query parameters named X-USER-UUID and ZIP-CODE,
     * and the user id is also sent as a header.
     */
    @GET
    fun flashCheckPincodeProductServiceability(
            @Url pincode: String,
            @Query("X-USER-UUID") uuid: String,
            @Query("ZIP-CODE") zpCode: String,
            @Header("X-USER-UUID") xUubid: String,
            @Header("Authorization") token: String,
            @Header("RequestId") requestId: String): Single<Response<ServiceabilityCheck>>

    /**
     * The argument named xuuid fills the Authorization header, and the argument named uuid fills
     * X-USER-UUID.
     */
    @GET
    fun getFlashUserAddresses(
            @Url url: String,
            @Header("X-USER-UUID") uuid: String,
            @Header("Authorization") xuuid: String,
            @Header("RequestId") requestId: String
    ): Single<Response<UserAddress>>
}
