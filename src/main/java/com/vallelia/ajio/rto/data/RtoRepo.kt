package com.vallelia.ajio.rto.data

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.services.data.Order.RTORequestData
import com.vallelia.ajio.services.data.Order.RtoResponseData
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.services.network.api.RtoAPI
import retrofit2.Response
import javax.inject.Inject

/**
 * Reads the signed-in user's returned-to-origin (RTO) shipment and sends the reason given for it.
 */
class RtoRepo @Inject constructor(private val rtoApi: RtoAPI) {

    private val authToken: String
        get() = UserInformation.getInstance(AJIOApplication.getContext()).authToken

    /**
     * The RTO data of the given order and RTO number.
     */
    suspend fun getRtoData(orderKey: String, rtoNumber: String?): Response<RtoResponseData>? {
        val url = UrlHelper.getInstance().getApiUrl("order", "rto_data", orderKey, rtoNumber)
        return rtoApi.getRtoData(url, authToken)
    }

    suspend fun submitFeedback(request: RTORequestData): Response<Any>? {
        val url = UrlHelper.getInstance().getApiUrl("order", "rto_feedback")
        return rtoApi.submitFeedback(url, authToken, request)
    }
}
