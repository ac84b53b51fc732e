package com.vallelia.ajio.data.repo

import android.app.Application
import com.vallelia.ajio.services.data.CustomerCare.CCItemDetailsQAModel
import com.vallelia.ajio.services.data.CustomerCare.InitiateChat
import com.vallelia.ajio.services.data.CustomerCare.itemstatus.CCCartEntryStatus
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.services.helper.UrlHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Customer care's calls in their Flow form (the order details screen): whether an order line's
 * questions (chat) are open, and starting a chat. Each flow emits one DataCallback: the answer, or
 * the server's error.
 */
class CcApiRepo(private val application: Application) : BaseRepo {

    /** The customer-care service. */
    internal interface CcApi {
        @GET
        suspend fun getCCItemDetailsQA(
            @Url url: String,
            @Query("orderNumber") orderNumber: String,
            @Query("entryNumber") entryNumber: String,
            @Query("itemStatus") itemStatus: String,
            @Query("fields") fields: String,
            @Header("RequestId") requestId: String
        ): Response<CCItemDetailsQAModel>

        @GET
        suspend fun getCCSelectedEntryStatus(
            @Url url: String,
            @Query("orderNumber") orderNumber: String,
            @Query("entryNumber") entryNumber: String,
            @Query("fields") fields: String,
            @Header("RequestId") requestId: String
        ): Response<CCCartEntryStatus>

        @GET
        suspend fun initiateChat(
            @Url url: String,
            @Query("customerUID") customerUid: String?,
            @Header("RequestId") requestId: String
        ): Response<InitiateChat>
    }

    private val ccApi: CcApi by lazy { ApiServices.create(CcApi::class.java) }

    /** The questions of an order line in its status ("cc_item_status_qa"). */
    fun getCCItemDetailsQA(orderNumber: String, entryNumber: String, itemStatus: String): Flow<DataCallback<CCItemDetailsQAModel>> =
        CcApiRepoCCItemDetailsQAFlow(flow {
            emit(ccApi.getCCItemDetailsQA(UrlHelper.getInstance().getApiUrl("customercare", "item_status_qa"),
                orderNumber, entryNumber, itemStatus, "FULL", "cc_item_status_qa"))
        }).flowOn(Dispatchers.IO)

    /** The status of an order line and the actions open to it ("cc_item_status"). */
    fun getCCSelectedEntryStatus(orderNumber: String, entryNumber: String): Flow<DataCallback<CCCartEntryStatus>> =
        CcApiRepoCCSelectedEntryStatusFlow(flow {
            emit(ccApi.getCCSelectedEntryStatus(UrlHelper.getInstance().getApiUrl("customercare", "item_status"),
                orderNumber, entryNumber, "FULL", "cc_item_status"))
        }).flowOn(Dispatchers.IO)

    /** Starts a chat with customer care for the signed-in user. */
    fun initiateChat(): Flow<DataCallback<InitiateChat>> =
        CcApiRepoInitiateChatFlow(flow {
            emit(ccApi.initiateChat(UrlHelper.getInstance().getApiUrl("customercare", "initiate_chat"),
                UserInformation.getInstance(application).userId, "submit_callmeback"))
        }).flowOn(Dispatchers.IO)
}
