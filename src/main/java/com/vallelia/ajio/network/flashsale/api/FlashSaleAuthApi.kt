/*
 * Declares the single POST call that exchanges request data for a flash sale auth token. It sends
 * no Authorization header, because it is the call that produces one.
 */
package com.vallelia.ajio.network.flashsale.api

import com.vallelia.ajio.services.data.flashsale.auth.FSAuthRequestData
import com.vallelia.ajio.services.data.flashsale.auth.FSOAuthData
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface FlashSaleAuthApi {

    /**
     * The token in the returned FSOAuthData is what the other APIs expect in their Authorization
     * header.
     */
    @POST
    fun getFSAuthToken(@Url auth: String,
                       @Body body: FSAuthRequestData,
                       @Header("RequestId") requestId: String): Single<Response<FSOAuthData>>
}
