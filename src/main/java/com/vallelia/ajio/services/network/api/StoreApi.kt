/*
 * Wraps one authorized Retrofit GET whose URL is given per call and which delivers a PickFromStore
 * payload inside an RxJava Single.
 */
package com.vallelia.ajio.services.network.api

import com.vallelia.ajio.services.data.Cart.pickfromstore.PickFromStore
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

/*
* API to get the List of Ajio Stores.
* */
interface StoreApi {
    /**
     * The token is non-null here, so Authorization is always sent.
     */
    @GET
    fun getStorePickUpList(
            @Url url: String,
            @Header("Authorization") token: String,
            @Header("RequestId") requestId: String): Single<Response<PickFromStore>>
}
