/*
 * Fetches a flash sale access token for the current customer as a Single<String>. getFSAuthToken
 * resolves the endpoint URL and sends the app id and customer UUID through the auth API on the
 * network IO scheduler. On the main thread, it passes the response to AccessTokenResponseMapper,
 * which returns the Single that yields the token. Failed calls can be reported through
 * logServiceErrorEvent.
 */
package com.vallelia.ajio.flashsale.plp.repo

import android.content.Context
import com.fasterxml.jackson.databind.ObjectMapper
import com.vallelia.ajio.analytics.events.ServiceErrorEventTracker
import com.vallelia.ajio.flashsale.network.AppExecutors
import com.vallelia.ajio.network.flashsale.api.FlashSaleAuthApi
import com.vallelia.ajio.network.flashsale.connector.FlashSaleApiConnector
import com.vallelia.ajio.network.flashsale.utils.ApiResolver
import com.vallelia.ajio.services.data.flashsale.auth.FSAuthRequestData
import com.vallelia.ajio.services.data.user.UserInformation
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.AccessTokenResponseMapper

class FSAuthRepo(context: Context) {

    private val userInfoLazy: Lazy<UserInformation> = lazy { UserInformation.getInstance(
        context
    )
    }
    val userInformation: UserInformation
        get() = userInfoLazy.value

    val objectMapper: ObjectMapper = FlashSaleApiConnector.jacksonObjectMapper()
    private val authApi: FlashSaleAuthApi = FlashSaleApiConnector.getFlashSaleAuthApi()
    private val errorTracker = ServiceErrorEventTracker
    private val appId = "AJIO_FLASHSALE"
    /**
     * Read once at construction, so the lazy UserInformation is loaded when the repo is created
     * and this value stays fixed afterwards.
     */
    private val customerUuid = userInformation.customerUUID

    // Reports a failed flash sale auth call
    internal fun logServiceErrorEvent(serviceName: String?, errorMessage: String?, errorCode: Int) {
        errorTracker.trackServiceErrorEvent(serviceName, errorMessage, errorCode)
    }

    fun getFSAuthToken(): Single<String> {
        val url = ApiResolver.resolveFor(
            "flashsaleapi",
            "getAccessToken")

        // The same customer UUID fills both identity fields of the request.
        val authReqData = FSAuthRequestData(appId, customerUuid, customerUuid)

        // The request runs on the network IO scheduler, and the mapper runs on the main thread
        // because observeOn comes before flatMap.
        return authApi.getFSAuthToken(url,  authReqData, "FS_ACCESS_TOKEN")
            .subscribeOn(AppExecutors.instance.networkIOScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { AccessTokenResponseMapper(this).invoke(it) as Single<String> }
    }

}
