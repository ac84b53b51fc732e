package com.vallelia.ajio.services.network.api

import com.vallelia.ajio.services.data.ajiocash.AjioCashHistoryResponse
import com.vallelia.ajio.services.data.ajiocash.transform.AjioWalletTransform
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

/** The AJIO wallet service: the wallet's balances, and a page of its history. */
interface AjioCashApi {

    @GET
    fun getAjioWallet(
        @Url url: String,
        @Header("Authorization") authorization: String,
        @Header("RequestId") requestId: String
    ): Single<Response<AjioWalletTransform>>

    @GET
    suspend fun getACData(
        @Url url: String,
        @Header("Authorization") authorization: String,
        @Header("RequestId") requestId: String
    ): Response<AjioCashHistoryResponse>
}
