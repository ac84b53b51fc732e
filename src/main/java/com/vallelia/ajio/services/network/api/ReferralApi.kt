/*
 * Declares Retrofit GET calls for referral config, wallet cash, FAQ, referral code and an image
 * content page. Each call takes its URL and a RequestId header per call. Each returns an RxJava
 * Single of the raw Response, so HTTP error codes arrive as values rather than stream errors.
 */
package com.vallelia.ajio.services.network.api

import com.vallelia.ajio.services.data.Home.HomeContentData
import com.vallelia.ajio.services.data.referral.ReferralAjioWallet
import com.vallelia.ajio.services.data.referral.ReferralCodeData
import com.vallelia.ajio.services.data.referral.ReferralConfigCash
import com.vallelia.ajio.services.data.referral.ReferralFAQ
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface ReferralApi {
    /**
     * The first four calls share one header set: Authorization and client_type must be non-null,
     * while a null client_version is omitted from the request.
     */
    @GET
    fun getReferralConfigs(
        @Url url: String,
        @Header("Authorization") token: String,
        @Header("client_type") client_type: String,
        @Header("client_version") client_version: String?,
        @Header("RequestId") requestId: String
    ): Single<Response<ReferralConfigCash>>

    /**
     * Uses the same headers as getReferralConfigs, but the body is read as ReferralAjioWallet.
     */
    @GET
    fun getReferralCash(
        @Url url: String,
        @Header("Authorization") token: String,
        @Header("client_type") client_type: String,
        @Header("client_version") client_version: String?,
        @Header("RequestId") requestId: String
    ): Single<Response<ReferralAjioWallet>>

    @GET
    fun getReferralFAQ(
        @Url url: String,
        @Header("Authorization") token: String,
        @Header("client_type") client_type: String,
        @Header("client_version") client_version: String?,
        @Header("RequestId") requestId: String
    ): Single<Response<ReferralFAQ>>

    @GET
    fun getReferralCode(
        @Url url: String,
        @Header("Authorization") token: String,
        @Header("client_type") client_type: String,
        @Header("client_version") client_version: String?,
        @Header("RequestId") requestId: String
    ): Single<Response<ReferralCodeData>>

    /**
     * Unlike the other calls, this one sends no Authorization or client headers, only RequestId.
     */
    @GET
    fun getReferralImage(
        @Url url: String,
        @Header("RequestId") requestId: String
    ): Single<Response<HomeContentData>>
}
