package com.vallelia.ajio.services.network.api

import com.vallelia.ajio.services.data.Cart.CartAssuredGiftModel
import com.vallelia.ajio.services.data.Cart.PanCardVerificationRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The bag's calls outside the commerce client: the assured gifts an order value earns (remote
 * config "url_cart_assured_gift_gamification") and the check of the PAN the cart asks for
 * ("url_my_account_pancard_verification").
 */
interface CartApi {

    @GET
    suspend fun getAssuredGift(
        @Url url: String,
        @Header("Authorization") authorization: String,
        @Header("RequestId") requestId: String
    ): Response<CartAssuredGiftModel>

    @POST
    suspend fun checkForPanCardVerification(
        @Url url: String,
        @Header("Authorization") authorization: String,
        @Header("RequestId") requestId: String,
        @Body panCardVerificationRequest: PanCardVerificationRequest
    ): Response<Unit>
}
