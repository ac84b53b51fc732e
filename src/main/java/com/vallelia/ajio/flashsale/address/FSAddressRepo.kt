/*
 * Wraps the flash-sale address endpoints as RxJava Singles that never carry a raw Retrofit
 * response. Each method resolves its URL through ApiResolver and calls FlashSaleAddressApi on the
 * network scheduler. It then maps on the computation scheduler to ApiSuccess when the response is
 * successful with a body. Otherwise it logs a service error and parses the error body into a
 * CustomError wrapped in ApiException. The API client, Jackson mapper and tracker are created
 * once, when the object is first used, and every call shares them.
 */
package com.vallelia.ajio.flashsale.address

import androidx.annotation.NonNull
import com.fasterxml.jackson.databind.ObjectMapper
import com.vallelia.ajio.analytics.events.ServiceErrorEventTracker
import com.vallelia.ajio.flashsale.network.AppExecutors
import com.vallelia.ajio.network.flashsale.api.FlashSaleAddressApi
import com.vallelia.ajio.network.flashsale.connector.FlashSaleApiConnector
import com.vallelia.ajio.network.flashsale.utils.ApiResolver
import com.vallelia.ajio.services.data.flashsale.CustomError
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse
import com.vallelia.ajio.services.data.flashsale.address.PincodeCheck
import com.vallelia.ajio.services.data.flashsale.address.ServiceabilityCheck
import com.vallelia.ajio.services.data.flashsale.address.UserAddress
import io.reactivex.Single
import retrofit2.Response

object FSAddressRepo {

    private val addressApi: FlashSaleAddressApi = FlashSaleApiConnector.getFlashSaleAddressApi()
    private val objectMapper: ObjectMapper = FlashSaleApiConnector.jacksonObjectMapper()
    private val errorTracker: ServiceErrorEventTracker = ServiceErrorEventTracker

    /**
     * The uuid argument fills two of the API call's parameters here, and the last argument is the
     * event tag that is also used for error logging.
     */
    fun checkPincode(@NonNull pincode: String, @NonNull uuid: String, @NonNull authorization: String): Single<FlashSaleResponse<PincodeCheck>> {
        // The pincode is passed to the resolver here, while checkPincodeProductServiceable passes
        // it to the API call instead.
        val URL = ApiResolver.resolveFor("flashsaleapi", "validatePincode", pincode)
        return addressApi.flashCheckPincode(URL, uuid, uuid, authorization, "FS_VALIDATE_PINCODE")
                .subscribeOn(AppExecutors.getInstance().networkIOScheduler)
                .observeOn(AppExecutors.getInstance().computationIOScheduler)
                .map<FlashSaleResponse<PincodeCheck>> { response: Response<PincodeCheck> ->
                    val body = response.body()
                    // A successful response with a null body also takes the else branch.
                    if (response.isSuccessful && body != null) {
                        FlashSaleResponse.ApiSuccess(body)
                    } else {
                        // Failed responses are tracked and their error body is read as a CustomError
                        logServiceErrorEvent("FS_VALIDATE_PINCODE", response.message(), response.code())
                        // Any exception thrown while reading or parsing the error body leaves map
                        // as an error, which the view model turns into ApiException via
                        // TransformException.
                        val customError = objectMapper.readValue(response.errorBody()?.string(), CustomError::class.java)
                        FlashSaleResponse.ApiException(customError)
                    }
                }
    }

    /**
     * viewPos is not sent to the server; it is copied onto the parsed body after the call.
     */
    fun checkPincodeProductServiceable(
        viewPos: Int,
        @NonNull pincode: String,
        @NonNull uuid: String,
        @NonNull authorization: String,
    ): Single<FlashSaleResponse<ServiceabilityCheck>> {
        val URL = ApiResolver.resolveFor("flashsaleapi", "checkServiceability")
        return addressApi.flashCheckPincodeProductServiceability(URL, uuid, pincode, uuid, authorization, "FS_SERVICEABILITY")
                .subscribeOn(AppExecutors.getInstance().networkIOScheduler)
                .observeOn(AppExecutors.getInstance().computationIOScheduler)
                .map<FlashSaleResponse<ServiceabilityCheck>> { response: Response<ServiceabilityCheck> ->
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        // Lets the observer know which item the result belongs to
                        body.viewPos = viewPos
                        FlashSaleResponse.ApiSuccess(body)
                    } else {
                        // Logged under FS_SERVICEABILITY, the same tag sent with the request.
                        logServiceErrorEvent("FS_SERVICEABILITY", response.message(), response.code())
                        val customError = objectMapper.readValue(response.errorBody()?.string(), CustomError::class.java)
                        FlashSaleResponse.ApiException(customError)
                    }
                }
    }

    /**
     * Unlike the two pincode calls, uuid is passed only once here.
     */
    fun getUserAddress(@NonNull uuid: String, @NonNull authorization: String): Single<FlashSaleResponse<UserAddress>> {
        val URL = ApiResolver.resolveFor("flashsaleapi", "getUserAddress")
        return addressApi.getFlashUserAddresses(URL, uuid, authorization, "FS_USER_ADDRESS")
                .subscribeOn(AppExecutors.getInstance().networkIOScheduler)
                .observeOn(AppExecutors.getInstance().computationIOScheduler)
                .map<FlashSaleResponse<UserAddress>> { response: Response<UserAddress> ->
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        FlashSaleResponse.ApiSuccess(body)
                    } else {
                        logServiceErrorEvent("FS_USER_ADDRESS", response.message(), response.code())
                        val customError = objectMapper.readValue(response.errorBody()?.string(), CustomError::class.java)
                        FlashSaleResponse.ApiException(customError)
                    }
                }
    }

    /**
     * Each failure branch in this object reports through this helper with its own event tag, the
     * HTTP message and the status code.
     */
    private fun logServiceErrorEvent(eventName: String?, eventMessage: String?, errorCode: Int) {
        errorTracker.trackServiceErrorEvent(eventName, eventMessage, errorCode)
    }
}
