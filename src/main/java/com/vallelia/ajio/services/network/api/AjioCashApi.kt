package com.vallelia.ajio.services.network.api

import com.vallelia.ajio.services.data.ajiocash.AjioCashHistoryResponse
import com.vallelia.ajio.services.data.ajiocash.AjioCashTransferStatus
import com.vallelia.ajio.services.data.ajiocash.BankTransferRequestBody
import com.vallelia.ajio.services.data.ajiocash.transform.AjioWalletTransform
import com.vallelia.ajio.services.data.GiftCard.AjioGiftCardModel
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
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

    /** The status of a wallet-to-bank transfer (url: ajio_cash bank_transfer_status). */
    @POST
    fun getBankTransferStatus(
        @Url url: String,
        @Header("Authorization") authorization: String,
        @Header("RequestId") requestId: String,
        @Body body: BankTransferRequestBody
    ): Single<Response<AjioCashTransferStatus>>

    /** Adds a gift card to the wallet or checks its balance (url: giftcard redeem / check_balance). */
    @POST
    suspend fun postGiftCard(
        @Url url: String,
        @Header("Authorization") authorization: String,
        @Header("RequestId") requestId: String,
        @Body cardDetails: HashMap<String, String>
    ): Response<AjioGiftCardModel>
}
