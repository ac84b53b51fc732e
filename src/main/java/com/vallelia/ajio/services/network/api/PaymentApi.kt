/*
 * Declares the checkout's payment endpoints as Retrofit POSTs. The first six are suspend functions
 * that return the decoded body, so a non-2xx answer is thrown as an HttpException. The rest return
 * RxJava2 Singles from the call adapter AjioApiConnector registers, and these deliver that same
 * failure through onError. Each body goes through the converter picked by its type: a String
 * through the scalars converter, a JsonObject or other object through Gson, while three calls send
 * a form instead. Parameter order varies between calls but changes nothing on the wire, because
 * Retrofit binds each argument by its annotation.
 */
package com.vallelia.ajio.services.network.api

import com.google.gson.JsonObject
import com.vallelia.ajio.services.data.Payment.BinResponse
import com.vallelia.ajio.services.data.Payment.CaptchaResponse
import com.vallelia.ajio.services.data.Payment.DeleteSaveInstrumentResponse
import com.vallelia.ajio.services.data.Payment.FetchEmiPlansResponse
import com.vallelia.ajio.services.data.Payment.LpStoredCardBalance
import com.vallelia.ajio.services.data.Payment.LpStoredCardBalanceList
import com.vallelia.ajio.services.data.Payment.PaymentInstruments
import com.vallelia.ajio.services.data.Payment.PriceValidation
import com.vallelia.ajio.services.data.Payment.RequestOtpResponse
import com.vallelia.ajio.services.data.Payment.StoredPaymentInstrument
import com.vallelia.ajio.services.data.Payment.TransactionGetStatusResponse
import com.vallelia.ajio.services.data.Payment.ValidateCaptchaResponse
import com.vallelia.ajio.services.data.Payment.ValidateOTPResponse
import com.vallelia.ajio.services.data.Payment.VerifyVpaResponse
import com.vallelia.ajio.services.response.InternalWalletsInfo
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The payment service of the checkout (PaymentApiRepo): wallets, price, EMI plans, OTPs, saved
 * cards, loyalty points, pay-now and the transaction status. Each call names its full url and its
 * request id header; JSON bodies go as they are built, pay-now and abort parameters as a form.
 */
interface PaymentApi {

    /**
     * The Any? body has no scalar form, so Gson writes it from whatever object the caller passes.
     */
    @POST
    suspend fun fetchInternalWallets(
        @Url url: String,
        @Header("RequestId") requestId: String,
        @Body body: Any?
    ): InternalWalletsInfo

    /**
     * A String body is sent unchanged as text/plain by the scalars converter, which comes before
     * Gson, so the caller must pass finished JSON text; getPaymentInstruments below takes its body
     * the same way.
     */
    @POST
    suspend fun calculatePrice(
        @Url url: String,
        @Header("RequestId") requestId: String,
        @Body body: String
    ): PriceValidation

    @POST
    suspend fun fetchEmiPlans(
        @Url url: String,
        @Header("RequestId") requestId: String,
        @Body body: JsonObject
    ): FetchEmiPlansResponse

    @POST
    suspend fun sendOTP(
        @Url url: String,
        @Header("RequestId") requestId: String,
        @Body body: JsonObject
    ): RequestOtpResponse

    @POST
    suspend fun validateOTP(
        @Url url: String,
        @Header("RequestId") requestId: String,
        @Body body: JsonObject
    ): ValidateOTPResponse

    @POST
    suspend fun getPaymentInstruments(
        @Url url: String,
        @Header("RequestId") requestId: String,
        @Body body: String?
    ): PaymentInstruments

    /**
     * A Single is cold: nothing is sent until it is subscribed, and each new subscription sends
     * the request again.
     */
    @POST
    fun getSavedCard(
        @Url url: String,
        @Header("RequestId") requestId: String,
        @Body body: JsonObject
    ): Single<StoredPaymentInstrument>

    /**
     * The answer stays an untyped JsonObject read by field name, unlike
     * transactionGetStatusRequest below, which decodes into TransactionGetStatusResponse.
     */
    @POST
    fun transactionStatusRequest(
        @Url url: String,
        @Body body: JsonObject,
        @Header("RequestId") requestId: String
    ): Single<JsonObject>

    @POST
    fun transactionGetStatusRequest(
        @Url url: String,
        @Body body: JsonObject,
        @Header("RequestId") requestId: String
    ): Single<TransactionGetStatusResponse>

    /**
     * Form encoding turns each map entry into one URL-encoded field in iteration order, e.g. a map
     * of a to 1 and b to 2 gives a body of a=1&b=2; payNow and urlRedirect build their bodies the
     * same way.
     */
    @FormUrlEncoded
    @POST
    fun abortTransaction(
        @Url url: String,
        @FieldMap params: Map<String, String>,
        @Header("RequestId") requestId: String
    ): Single<JsonObject>

    /**
     * Answers one LpStoredCardBalance, while getBulkStoredCardLpBalance below decodes an
     * LpStoredCardBalanceList from the same body type.
     */
    @POST
    fun getLpBalance(
        @Url url: String,
        @Body body: JsonObject,
        @Header("RequestId") requestId: String
    ): Single<LpStoredCardBalance>

    @POST
    fun deleteSavedInstrument(
        @Url url: String,
        @Header("RequestId") requestId: String,
        @Body body: JsonObject
    ): Single<DeleteSaveInstrumentResponse>

    @POST
    fun getBulkStoredCardLpBalance(
        @Url url: String,
        @Body body: JsonObject,
        @Header("RequestId") requestId: String
    ): Single<LpStoredCardBalanceList>

    @FormUrlEncoded
    @POST
    fun payNow(
        @Url url: String,
        @Header("RequestId") requestId: String,
        @FieldMap params: Map<String, String>
    ): Single<JsonObject>

    @POST
    fun generateCaptcha(
        @Url url: String,
        @Body body: JsonObject,
        @Header("RequestId") requestId: String
    ): Single<CaptchaResponse>

    @POST
    fun validateCaptcha(
        @Url url: String,
        @Body body: JsonObject,
        @Header("RequestId") requestId: String
    ): Single<ValidateCaptchaResponse>

    @POST
    fun verifyVpa(
        @Url url: String,
        @Body body: JsonObject,
        @Header("RequestId") requestId: String
    ): Single<VerifyVpaResponse>

    @FormUrlEncoded
    @POST
    fun urlRedirect(
        @Url url: String,
        @FieldMap params: Map<String, String>,
        @Header("RequestId") requestId: String
    ): Single<JsonObject>

    @POST
    fun getBinInfo(
        @Url url: String,
        @Body body: JsonObject,
        @Header("RequestId") requestId: String
    ): Single<BinResponse>

    /**
     * getLPOtp and resendLpOtp share one shape, and both leave the answer as a raw JsonObject.
     */
    @POST
    fun getLPOtp(
        @Url url: String,
        @Body body: JsonObject,
        @Header("RequestId") requestId: String
    ): Single<JsonObject>

    @POST
    fun resendLpOtp(
        @Url url: String,
        @Body body: JsonObject,
        @Header("RequestId") requestId: String
    ): Single<JsonObject>
}
