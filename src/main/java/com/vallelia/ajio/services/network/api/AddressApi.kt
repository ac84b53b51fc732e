/*
 * Declares the address book calls as suspend functions that each take a full url, a RequestId and
 * an Authorization header, and a query map. The url replaces any base URL of the Retrofit
 * instance. Each call returns the Retrofit Response, so an HTTP error comes back as a response to
 * check rather than as an exception; only a failed connection throws.
 */
package com.vallelia.ajio.services.network.api

import com.vallelia.ajio.services.data.Address.CartDeliveryAddressInfo
import com.vallelia.ajio.services.data.Address.PostalCheck
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress
import com.vallelia.ajio.services.data.addressplacedetail.AddressPlaceDetail
import com.vallelia.ajio.services.data.returnexchange.dropatstore.DropAtStoreReturn
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap
import retrofit2.http.Url

/** The address book calls of the account service: list, add, update, delete, default, postal check. */
interface AddressApi {

    /**
     * Reads the saved addresses as CartDeliveryAddressInfo; an empty query map adds no parameters.
     */
    @GET
    suspend fun getAddresses(
        @Url url: String,
        @Header("RequestId") requestId: String,
        @Header("Authorization") authorization: String,
        @QueryMap query: Map<String, String>
    ): Response<CartDeliveryAddressInfo>

    /**
     * Same request shape as getAddresses, but the answer is read as AddressPlaceDetail.
     */
    @GET
    suspend fun getExReturnAddresses(
        @Url url: String,
        @Header("RequestId") requestId: String,
        @Header("Authorization") authorization: String,
        @QueryMap query: Map<String, String>
    ): Response<AddressPlaceDetail>

    /**
     * The answer is read as DropAtStoreReturn, with the same headers and query map as the other
     * reads.
     */
    @GET
    suspend fun getDropAtStoreList(
        @Url url: String,
        @Header("RequestId") requestId: String,
        @Header("Authorization") authorization: String,
        @QueryMap query: Map<String, String>
    ): Response<DropAtStoreReturn>

    /**
     * The answer is read as PostalCheck; on a non-2xx answer the Response's body() is null and
     * errorBody() holds the reply.
     */
    @GET
    suspend fun checkPostalCode(
        @Url url: String,
        @Header("RequestId") requestId: String,
        @Header("Authorization") authorization: String,
        @QueryMap query: Map<String, String>
    ): Response<PostalCheck>

    @POST
    suspend fun addDeliveryAddress(
        @Url url: String,
        @Header("RequestId") requestId: String,
        @Header("Authorization") authorization: String,
        @QueryMap query: Map<String, String>,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Response<CartDeliveryAddress>

    /**
     * The raw ResponseBody comes back unconverted, and it must be read or closed to free the
     * connection.
     */
    @PUT
    suspend fun updateDeliveryAddress(
        @Url url: String,
        @Header("RequestId") requestId: String,
        @Header("Authorization") authorization: String,
        @QueryMap query: Map<String, String>,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Response<ResponseBody>

    /**
     * A POST with no body, so the url, headers and query are all the request carries.
     */
    @POST
    suspend fun deleteAddress(
        @Url url: String,
        @Header("RequestId") requestId: String,
        @Header("Authorization") authorization: String,
        @QueryMap query: Map<String, String>
    ): Response<ResponseBody>
}
