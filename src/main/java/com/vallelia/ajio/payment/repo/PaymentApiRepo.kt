/*
 * Builds request bodies for the payment service endpoints and turns each reply into a DataCallback
 * carrying state, data, status code and message. Wallet lookup, price calculation, EMI plans,
 * phone OTP and instrument listing return cold Flows that make the network call on Dispatchers.IO
 * and check results on Dispatchers.Default; every other network call returns an RxJava Single
 * subscribed on the io scheduler and observed on the main thread. Pay-now builders store the map
 * they send in PaymentInstanceData.lastRequest, and abortTransaction, upiRedirect and resendLpOtp
 * read that map back. Most failed replies are reported through sendServiceErrorEvent under the
 * call's own request id.
 */
package com.vallelia.ajio.payment.repo

import android.content.Context
import android.text.TextUtils
import androidx.annotation.NonNull
import com.affise.attribution.events.Event
import com.affise.attribution.events.predefined.OrderEvent
import com.drarorel.ril.core.utils.LoggingUtils
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.vallelia.ajio.analytics.events.ServiceErrorEventTracker
import com.vallelia.ajio.data.repo.ApiErrorMapper
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.data.repo.DataMapper
import com.vallelia.ajio.data.repo.RequestState
import com.vallelia.ajio.launch.utils.AffiseUtil
import com.vallelia.ajio.payment.data.PaymentInstanceData
import com.vallelia.ajio.payment.query.QueryLPBalance
import com.vallelia.ajio.payment.query.QueryLPOtp
import com.vallelia.ajio.payment.query.QueryResendOtp
import com.vallelia.ajio.payment.utils.ConstantUtils
import com.vallelia.ajio.payment.utils.InternalWalletUtil
import com.vallelia.ajio.payment.utils.PaymentUtil
import com.vallelia.ajio.payment.utils.PeEncryptionUtil
import com.vallelia.ajio.services.data.Payment.BinRequest
import com.vallelia.ajio.services.data.Payment.BinResponse
import com.vallelia.ajio.services.data.Payment.CaptchaResponse
import com.vallelia.ajio.services.data.Payment.Customer
import com.vallelia.ajio.services.data.Payment.DeleteSaveInstrumentQuery
import com.vallelia.ajio.services.data.Payment.DeleteSaveInstrumentResponse
import com.vallelia.ajio.services.data.Payment.Error
import com.vallelia.ajio.services.data.Payment.FetchEmiPlansResponse
import com.vallelia.ajio.services.data.Payment.LpStoredCardBalance
import com.vallelia.ajio.services.data.Payment.LpStoredCardBalanceList
import com.vallelia.ajio.services.data.Payment.PEToken
import com.vallelia.ajio.services.data.Payment.PayNowRequest
import com.vallelia.ajio.services.data.Payment.PaymentInstruments
import com.vallelia.ajio.services.data.Payment.PriceRequest
import com.vallelia.ajio.services.data.Payment.PriceValidation
import com.vallelia.ajio.services.data.Payment.RequestOtpResponse
import com.vallelia.ajio.services.data.Payment.StoredPaymentInstrument
import com.vallelia.ajio.services.data.Payment.Tenant
import com.vallelia.ajio.services.data.Payment.TenantResponse
import com.vallelia.ajio.services.data.Payment.TransactionGetStatusResponse
import com.vallelia.ajio.services.data.Payment.TransactionStatusRequest
import com.vallelia.ajio.services.data.Payment.ValidateCaptchaResponse
import com.vallelia.ajio.services.data.Payment.ValidateOTPResponse
import com.vallelia.ajio.services.data.Payment.VerifyVpaRequest
import com.vallelia.ajio.services.data.Payment.VerifyVpaResponse
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.services.network.api.PaymentApi
import com.vallelia.ajio.services.network.connector.AjioApiConnector
import com.vallelia.ajio.services.response.InternalWalletsInfo
import com.vallelia.ajio.services.utils.JsonUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.preferences.AppPreferences
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import java.util.concurrent.TimeUnit

/**
 * The Context is used only during construction: it creates AppPreferences and is captured by the
 * lazy UserInformation lookup, and it is not kept as a field. Apart from the two lazy values, an
 * instance holds no per-call state, so payment state shared between calls lives in
 * PaymentInstanceData and InternalWalletUtil instead.
 */
class PaymentApiRepo(context: Context) {
    /**
     * The API client is fetched once when the repository is built and shared by every call below.
     * Each endpoint is addressed by a URL from UrlHelper plus a request id string, and the same
     * string is passed to ApiErrorMapper and DataCallback.error, so it also labels failures.
     */
    private val paymentApi: PaymentApi = AjioApiConnector.getPaymentApi()
    /**
     * Held as a Lazy so UserInformation.getInstance runs only when addCustomerData, requestOTP or
     * validateOTP first reads the userInformation property; every later read reuses the same
     * object.
     */
    private val userInformationLazy: Lazy<UserInformation> =
        lazy { UserInformation.getInstance(context) }
    /**
     * Read by validateOTP for adId and by each pay-now builder for the stored affiliate data.
     */
    private val preferences = AppPreferences(context)

    /**
     * Read once per repo instance on first use. A remote-config update after that is not seen by
     * this instance. The config names seconds; delay takes milliseconds.
     */
    private val fetchDelay: Long by lazy {
        // For example, a remote value of 3 becomes a delay of 3000 ms in fetchInternalWallets.
        TimeUnit.SECONDS.toMillis(Firebase.remoteConfig.getLong(ConstantUtils.FETCH_DELAY))
    }

    /**
     * Fills the customer on a price request only where it is missing, using the logged-in user's
     * details. A request with no customer gets a new Customer built from userName, customerUUID,
     * userEmailId and userPhoneNumber, with three empty strings in between; a request whose
     * customer has no uuid only gets the uuid; a request whose customer already has a uuid is left
     * unchanged.
     */
    private fun addCustomerData(request: PriceRequest) {
        if (request.customer == null) {
            request.customer = Customer(
                userInformation.userName,
                userInformation.customerUUID,
                "",
                "",
                "",
                userInformation.userEmailId,
                userInformation.userPhoneNumber
            )
        } else if (request.customer?.uuid == null) {
            // Other fields of the existing customer, such as email or phone, are kept even when
            // empty, because only the uuid is checked.
            request.customer?.uuid = userInformation.customerUUID
        }
    }

    /**
     * Sends one tracking event for a failed payment call. The detail text is built from the status
     * code and message, so statusCode 500 with message "Timeout" gives "ApplicationError:
     * statusCode:500 Timeout". Every caller in this class passes the same request id as both
     * requestId and errorSource, with isApiError set to true.
     */
    fun sendServiceErrorEvent(
        requestId: String,
        statusCode: Int,
        errorMessage: String,
        isApiError: Boolean,
        errorSource: String
    ) {
        ServiceErrorEventTracker.trackPaymentServiceErrorEvents(
            requestId,
            errorMessage,
            "ApplicationError: statusCode:$statusCode $errorMessage",
            statusCode,
            isApiError,
            errorSource,
            "Forward"
        )
    }

    /**
     * Fetches the customer's internal wallets and, on success, lets InternalWalletUtil filter them
     * against the instruments and tenant. The flow is cold: nothing happens until it is collected,
     * and each collection makes its own request. The caller's internalWalletsNeeded list and
     * PaymentInstanceData.walletRequestNeeded are the shared state this method clears once wallets
     * come back or isTryAgain is set.
     */
    fun fetchInternalWallets(
        paymentInstruments: PaymentInstruments,
        tenantResponse: TenantResponse?,
        internalWalletsNeeded: ArrayList<String>,
        isDelayNeeded: Boolean = false,
        isTryAgain: Boolean = false
    ): Flow<DataCallback<InternalWalletsInfo>> = flow {
        // The wait runs inside the flow, so it happens on the IO dispatcher when collection
        // starts, not when the method is called; with isDelayNeeded false the request goes out at
        // once.
        if (isDelayNeeded)
            delay(fetchDelay)
        val apiUrl = UrlHelper.getInstance().getApiUrl("payment", "internal_wallets")
        // The body is built from the tenant, the instruments and the internalWalletsNeeded entries
        // as they are when the flow is collected, so changes made to the list between the call and
        // collection are included.
        val requestJson = PaymentUtil.generateInternalWalletJson(tenantResponse, paymentInstruments,
            internalWalletsNeeded)
        emit(
            try {
                // A failure thrown by the call itself is caught and turned into an error callback
                // by ApiErrorMapper, so the collector receives an emitted error value instead of
                // an exception.
                DataMapper.getData(
                    paymentApi.fetchInternalWallets(apiUrl, "PAYMENT_GetInternalWallets", requestJson),
                    false
                )
            } catch (e: Exception) {
                ApiErrorMapper.getErrorData("PAYMENT_GetInternalWallets", e)
            }
        )
    }.flowOn(Dispatchers.IO).map {
        // Post-processing runs on Dispatchers.Default after the IO part has emitted; failed
        // callbacks pass through unchanged and, unlike calculatePrice, no service error event is
        // sent for them.
        if (it.state == RequestState.Type.SUCCESS) {
            // Filtering happens only when the instruments report internal wallets as available, a
            // tenant is present and at least one entry is still needed; an empty list, for example
            // after an earlier call cleared it, skips the whole block.
            if (paymentInstruments.isIWAvailable() && tenantResponse != null
                && internalWalletsNeeded.isNotEmpty()) {
                // filterWallet receives the whole callback, and walletCount is read from info only
                // after it returns.
                it.data?.let { info ->
                    InternalWalletUtil.filterWallet(it, paymentInstruments, tenantResponse)
                    // The needed list is cleared and the shared flag lowered when at least one
                    // wallet came back or when isTryAgain is set. For example, walletCount 0 with
                    // isTryAgain false leaves both untouched, so a later call with the same list
                    // takes this path again, while walletCount 0 with isTryAgain true still clears
                    // them.
                    if (info.walletCount > 0 || isTryAgain) {
                        PaymentInstanceData.walletRequestNeeded = false
                        // Clearing mutates the list the caller passed in, so the caller sees it
                        // empty after collection.
                        internalWalletsNeeded.clear()
                    }
                }
            }
        }
        // The same callback object is returned in every case; this map only applies side effects.
        it
    }.flowOn(Dispatchers.Default)

    @Synchronized
    fun calculatePrice(
        paymentInstruments: PaymentInstruments?,
        tenantResponse: TenantResponse?,
        internalWalletSelectedViews: HashSet<String>?,
        request: PriceRequest? = null
    ): Flow<DataCallback<PriceValidation>> = flow {
        val apiUrl = UrlHelper.getInstance().getApiUrl("payment", "calculate_price")

        // With no request the flow completes without emitting anything, so a collector gets no
        // callback at all, neither success nor error.
        if (request == null) return@flow
        // Tenant and access token are always overwritten from tenantResponse, so a null
        // tenantResponse clears any values the request already held.
        request.tenant = tenantResponse?.tenant
        request.accessToken = tenantResponse?.accessToken
        // Runs after the tenant fields are set and before the wallet selection; whatever it places
        // in request.customer is sent in the JSON body.
        addCustomerData(request)
        // A request that names no wallets goes with the internal wallets the customer ticked.
        if (request.internalWallets == null) {
            // Only instruments whose code is in internalWalletSelectedViews are kept, and an empty
            // result becomes null rather than an empty list. For example, a selection of A with
            // instruments A and B sends [A], while an empty or null selection sends null. A
            // request that already names wallets, even an empty list, keeps them as they are.
            request.internalWallets = PaymentUtil.getInstrumentType(ConstantUtils.INTERNAL_WALLET, paymentInstruments)
                ?.paymentInstrumentsInfo?.filter { it.code in internalWalletSelectedViews.orEmpty() }?.ifEmpty { null }
        }

        emit(
            try {
                // The request is serialized only now, so every change made above is included; a
                // thrown exception becomes an error callback from ApiErrorMapper.
                DataMapper.getData(
                    paymentApi.calculatePrice(apiUrl, "PAYMENT_CalculatePrice", JsonUtils.toJson(request)),
                    false
                )
            } catch (e: Exception) {
                ApiErrorMapper.getErrorData("PAYMENT_CalculatePrice", e)
            }
        )
    }.flowOn(Dispatchers.IO)
        .map {
            // On success with data, InternalWalletUtil.filterWallet is applied on
            // Dispatchers.Default; a success without data passes on untouched and is not reported.
            if (it.state == RequestState.Type.SUCCESS && it.data != null) {
                InternalWalletUtil.filterWallet(it, paymentInstruments, tenantResponse)
            } else if (it.state == RequestState.Type.FAILED) {
                // Only the FAILED state is reported; a null message becomes "" through orEmpty, so
                // the event's detail text can still be built.
                sendServiceErrorEvent("PAYMENT_CalculatePrice", it.statusCode, it.message.orEmpty(), true,
                    "PAYMENT_CalculatePrice")
            }
            it
        }.flowOn(Dispatchers.Default)

    @Synchronized
    fun fetchEmiPlans(
        tenantResponse: TenantResponse?,
        request: PriceRequest? = null,
        netPayable: Float? = null
    ): Flow<DataCallback<FetchEmiPlansResponse>> = flow {
        val apiUrl = UrlHelper.getInstance().getApiUrl("payment", "emi_plans")
        // Serializing and parsing back gives a JsonObject tree that can take extra members without
        // touching the PriceRequest class. When the parse gives null, for example for a null
        // request, an empty object is used, so the call still goes out with only the three members
        // added below.
        val emiRequest = JsonUtils.fromJson(JsonUtils.toJson(request), JsonObject::class.java) ?: JsonObject()
        // addProperty and add replace any member of the same name taken from the request, so
        // accessToken, netPayableAmount and tenant always come from these arguments; a null value
        // is stored as a JSON null.
        emiRequest.addProperty("accessToken", tenantResponse?.accessToken)
        emiRequest.addProperty("netPayableAmount", netPayable)
        emiRequest.add("tenant", tenantToJson(tenantResponse?.tenant))
        emit(
            try {
                DataMapper.getData(paymentApi.fetchEmiPlans(apiUrl, "PAYMENT_FetchEmiPlan", emiRequest), false)
            } catch (e: Exception) {
                ApiErrorMapper.getErrorData("PAYMENT_FetchEmiPlan", e)
            }
        )
    }.flowOn(Dispatchers.IO)
        .map {
            // Only FAILED results are reported; successful plans pass through with no further
            // checks.
            if (it.state == RequestState.Type.FAILED) {
                sendServiceErrorEvent("PAYMENT_FetchEmiPlan", it.statusCode, it.message.orEmpty(), true,
                    "PAYMENT_FetchEmiPlan")
            }
            it
        }.flowOn(Dispatchers.Default)

    /**
     * Asks the payment service to send an OTP to the given mobile number. The body is built as
     * soon as the method is called, with the user's secure access token and uuid read then, while
     * the network call waits until the flow is collected. A success reply lacking data, a
     * transaction id or a mobile number is turned into a failure in the map below.
     */
    suspend fun requestOTP(mobile: String, tenant: Tenant?): Flow<DataCallback<RequestOtpResponse>> {
        val apiUrl = UrlHelper.getInstance().getApiUrl("payment", "send_otp")
        val request = JsonObject()
        request.addProperty("accessToken", userInformation.secureAccessToken)
        request.addProperty("cuuid", userInformation.customerUUID)
        request.addProperty("mobileNumber", mobile)
        // tenantToJson writes all six tenant fields, each as a JSON null when tenant is null.
        request.add("tenant", tenantToJson(tenant))
        return flow<DataCallback<RequestOtpResponse>> {
            emit(
                try {
                    DataMapper.getData(paymentApi.sendOTP(apiUrl, "PAYMENT_Send_OTP", request), false)
                } catch (e: Exception) {
                    ApiErrorMapper.getErrorData("PAYMENT_Send_OTP", e)
                }
            )
        }.flowOn(Dispatchers.IO)
            .map { dataCallback ->
                if (dataCallback.state == RequestState.Type.SUCCESS) {
                    val dataObj = dataCallback.data
                    // A reply counts as usable only with data, a non-empty transactionId and a
                    // non-empty mobileNumber. For example, a reply whose transactionId is "" fails
                    // the check even though the service marked it a success.
                    if (dataObj == null || dataObj.transactionId.isNullOrEmpty() ||
                        TextUtils.isEmpty(dataObj.mobileNumber)
                    ) {
                        // The customer-facing text from the reply becomes the callback's message,
                        // null when there is no data at all, and the state is changed in place on
                        // the same object. No service error event is sent for this case or for a
                        // plain failure.
                        dataCallback.message = dataObj?.messageForCustomer
                        dataCallback.state = RequestState.Type.FAILED
                    }
                }
                return@map dataCallback
            }.flowOn(Dispatchers.Default)
    }

    /**
     * Checks the OTP the user entered. The body, built at call time, carries the user's secure
     * token and uuid, the mobile number and OTP, the tenant with its transaction id, the order id,
     * a deviceFingerprint from adId and a fixed channel block. A success with no data is changed
     * to FAILED; the fields of the data are not checked.
     */
    suspend fun validateOTP(
        otp: String,
        mobile: String,
        tenantResponse: TenantResponse?
    ): Flow<DataCallback<ValidateOTPResponse>> {
        val apiUrl = UrlHelper.getInstance().getApiUrl("payment", "validate_otp")
        val request = JsonObject()
        request.addProperty("accessToken", userInformation.secureAccessToken)
        request.addProperty("cuuid", userInformation.customerUUID)
        request.addProperty("mobileNumber", mobile)
        request.addProperty("otp", otp)
        request.add("tenant", tenantToJson(tenantResponse?.tenant))
        request.addProperty("tenantTransactionId", tenantResponse?.tenantTransactionId)
        request.addProperty("orderId", tenantResponse?.order?.orderId)
        // A missing adId is sent as an empty string instead of being left out.
        val adId = preferences.adId
        request.addProperty("deviceFingerprint", adId ?: "")
        // The channel block is nested under paymentChannelInformation and holds only channel and
        // app type, while the captcha calls also add appVersion to theirs.
        val paymentChannel = JsonObject()
        paymentChannel.addProperty("paymentChannel", "APP")
        paymentChannel.addProperty("appType", "ANDROID")
        request.add("paymentChannelInformation", paymentChannel)
        return flow<DataCallback<ValidateOTPResponse>> {
            emit(
                try {
                    DataMapper.getData(paymentApi.validateOTP(apiUrl, "PAYMENT_Validate_OTP", request), false)
                } catch (e: Exception) {
                    ApiErrorMapper.getErrorData("PAYMENT_Validate_OTP", e)
                }
            )
        }.flowOn(Dispatchers.IO)
            .map { dataCallback ->
                if (dataCallback.state == RequestState.Type.SUCCESS) {
                    val dataObj = dataCallback.data
                    // A success reply with a data object is passed on unchanged, whatever its
                    // contents.
                    if (dataObj == null) {
                        dataCallback.state = RequestState.Type.FAILED
                    }
                }
                return@map dataCallback
            }.flowOn(Dispatchers.Default)
    }

    /**
     * Looks up a stored payment instrument. The saved-card token is JSON text that is parsed into
     * an object and sent as the body without changes; when the parse gives null, an empty object
     * is sent.
     */
    fun getSaveCard(peSavedCardToken: String?): Single<DataCallback<StoredPaymentInstrument>> {
        val apiUrl = UrlHelper.getInstance().getApiUrl("payment", "saved_card")
        val request = JsonUtils.fromJson(peSavedCardToken, JsonObject::class.java) ?: JsonObject()
        // Pattern shared by the Single-returning calls: the request runs on the io scheduler and
        // map runs on the Android main thread, so sendServiceErrorEvent is called there too. A
        // reply with null errors goes through DataMapper; otherwise DataCallback.error builds the
        // failure and the event is sent. onErrorReturn sits after map, so network errors and
        // exceptions thrown inside map both end as an error callback instead of an Rx error.
        return paymentApi.getSavedCard(apiUrl, "PAYMENT_StoredPaymentInstrument", request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { apiResponse ->
                if (apiResponse.errors == null) {
                    DataMapper.getData(apiResponse, false)
                } else {
                    DataCallback.error(apiResponse, "PAYMENT_StoredPaymentInstrument").also { callback ->
                        sendServiceErrorEvent("PAYMENT_StoredPaymentInstrument", callback.statusCode,
                            callback.message.orEmpty(), true, "PAYMENT_StoredPaymentInstrument")
                    }
                }
            }
            .onErrorReturn { throwable -> ApiErrorMapper.getErrorData("PAYMENT_StoredPaymentInstrument", throwable) }
    }

    /**
     * Sends a transaction status request, filling in tenant, access token and the status checksum
     * from tenantResponse first. The passed request object is changed in place, so the caller's
     * instance keeps these values afterwards.
     */
    fun transactionStatusRequest(
        request: TransactionStatusRequest,
        tenantResponse: TenantResponse?
    ): Single<DataCallback<JsonObject>> {
        val apiUrl = UrlHelper.getInstance().getApiUrl("payment", "transaction_status")
        // The tenant is set even when tenantResponse is null, which clears it; in that case the
        // access token and checksum keep whatever the request already held, and the missing tenant
        // is logged through Utility.logFirebaseException.
        request.tenant = tenantResponse?.tenant
        if (tenantResponse != null) {
            request.accessToken = tenantResponse.accessToken
            request.requestChecksum = tenantResponse.statusChecksum
        } else {
            Utility.logFirebaseException("TenantResponse is null")
        }
        // The JSON text is logged and then parsed into a JsonObject for the API; a parse that
        // gives null sends an empty object.
        val requestStr = JsonUtils.toJson(request)
        val json = JsonUtils.fromJson(requestStr, JsonObject::class.java) ?: JsonObject()
        LoggingUtils.d("PaymentSDK transaction", requestStr)
        return paymentApi.transactionStatusRequest(apiUrl, json, "PAYMENT_TransactionStatus")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { apiResponse ->
                if (apiResponse.errors == null) {
                    DataMapper.getData(apiResponse, false)
                } else {
                    DataCallback.error(apiResponse, "PAYMENT_TransactionStatus").also { callback ->
                        sendServiceErrorEvent("PAYMENT_TransactionStatus", callback.statusCode,
                            callback.message.orEmpty(), true, "PAYMENT_TransactionStatus")
                    }
                }
            }
            .onErrorReturn { throwable -> ApiErrorMapper.getErrorData("PAYMENT_TransactionStatus", throwable) }
    }

    /**
     * Same steps as transactionStatusRequest but for the get-status endpoint, with
     * statusGetChecksum in place of statusChecksum and the reply parsed as
     * TransactionGetStatusResponse.
     */
    fun transactionGetStatusRequest(
        request: TransactionStatusRequest,
        tenantResponse: TenantResponse?
    ): Single<DataCallback<TransactionGetStatusResponse>> {
        val apiUrl = UrlHelper.getInstance().getApiUrl("payment", "transaction_get_status")
        request.tenant = tenantResponse?.tenant
        if (tenantResponse != null) {
            request.accessToken = tenantResponse.accessToken
            request.requestChecksum = tenantResponse.statusGetChecksum
        } else {
            Utility.logFirebaseException("TenantResponse is null")
        }
        val requestStr = JsonUtils.toJson(request)
        val json = JsonUtils.fromJson(requestStr, JsonObject::class.java) ?: JsonObject()
        LoggingUtils.d("PaymentSDK transaction", requestStr)
        return paymentApi.transactionGetStatusRequest(
            apiUrl,
            json,
            "PAYMENT_TransactionGetstatus"
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { apiResponse ->
                if (apiResponse.errors == null) {
                    DataMapper.getData(apiResponse, false)
                } else {
                    DataCallback.error(apiResponse, "PAYMENT_TransactionGetstatus").also { callback ->
                        sendServiceErrorEvent("PAYMENT_TransactionGetstatus", callback.statusCode,
                            callback.message.orEmpty(), true, "PAYMENT_TransactionGetstatus")
                    }
                }
            }
            .onErrorReturn { throwable -> ApiErrorMapper.getErrorData("PAYMENT_TransactionGetstatus", throwable) }
    }

    //In case of service failure
    fun abortTransaction(
        reason: String,
        error: Error?,
        tenantResponse: TenantResponse?,
        netPayable: Float
    ): Single<DataCallback<JsonObject>> {
        // Tells the payment service a transaction was abandoned. If a pay-now call left a map in
        // PaymentInstanceData.lastRequest, that map is reused as the body; otherwise a smaller
        // body is built from tenantResponse and netPayable. The reason, and the error fields when
        // an error is given, are added in both cases.
        val apiUrl = UrlHelper.getInstance().getApiUrl("payment", "transaction_abort")
        val lastRequest = PaymentInstanceData.lastRequest
        // json is the very map held in lastRequest, not a copy, so the reason and error keys
        // written below stay in the shared map and go out again with a later upiRedirect or abort.
        val json: MutableMap<String, String> = lastRequest ?: HashMap()
        // The fallback body has no payment instrument and no card keys; customer and order keys
        // appear only when tenantResponse holds those objects.
        if (lastRequest == null) {
            json[ConstantUtils.AppType] = "ANDROID"
            json["accessToken"] = tenantResponse?.accessToken ?: ""
            tenantResponse?.customer?.let {
                json[ConstantUtils.Customer_Email] = it.email ?: ""
                json[ConstantUtils.Customer_Mobile] = it.mobile ?: ""
                json[ConstantUtils.Customer_Uuid] = it.uuid ?: ""
            }
            tenantResponse?.order?.let {
                json[ConstantUtils.Order_Amount] = it.amount.toString()
                json[ConstantUtils.Order_OrderId] = it.orderId ?: ""
            }
            json[ConstantUtils.PaymentChannel] = "APP"
            json[ConstantUtils.AppVersion] = "9.12.0"
            if (tenantResponse != null) {
                if (tenantResponse.tenant != null) {
                    // The tenant code is added only when a tenant is present, while the
                    // transaction id, checksums and token are always added, as "" when missing.
                    json[ConstantUtils.Tenant_Code] = tenantResponse.tenant?.code ?: ""
                }
                json[ConstantUtils.TenantTransactionId] = tenantResponse.tenantTransactionId ?: ""
                json[ConstantUtils.TenantRequestChecksum] = tenantResponse.requestChecksum ?: ""
                json[ConstantUtils.TenantTransactionToken] = tenantResponse.transactionToken ?: ""
                json[ConstantUtils.TenantCartCheckSum] = tenantResponse.cartCheckSum ?: ""
            }
            // netPayable is a Float, so 1250.5 is sent as "1250.5" and 1250 as "1250.0".
            json[ConstantUtils.Order_NetPayableAmount] = netPayable.toString()
        }
        // The reason replaces any reason left in the map by an earlier abort.
        json["reason"] = reason
        // Error code, description and sub-reason are each sent as "" when null on the error; with
        // no error object at all, none of the three keys is written.
        if (error != null) {
            json[ConstantUtils.Error_Code] = error.code ?: ""
            json[ConstantUtils.Error_Description] = error.description ?: ""
            json[ConstantUtils.Error_SubReason] = error.subReason ?: ""
        }
        // The reused request may hold card data, so only its keys are logged
        LoggingUtils.d("PaymentSDK params requestId:PAYMENT_AbortTransaction", json.keys.toString())
        return paymentApi.abortTransaction(apiUrl, json, "PAYMENT_AbortTransaction")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { apiResponse ->
                if (apiResponse.errors == null) {
                    DataMapper.getData(apiResponse, false)
                } else {
                    DataCallback.error(apiResponse, "PAYMENT_AbortTransaction").also { callback ->
                        sendServiceErrorEvent("PAYMENT_AbortTransaction", callback.statusCode,
                            callback.message.orEmpty(), true, "PAYMENT_AbortTransaction")
                    }
                }
            }
            .onErrorReturn { throwable -> ApiErrorMapper.getErrorData("PAYMENT_AbortTransaction", throwable) }
    }

    /**
     * Requests an LpStoredCardBalance. The query is serialized to a JsonObject, then tenant code
     * and name, customer uuid and access token from tenantResponse are added.
     */
    fun getLpBalance(
        queryLPBalance: QueryLPBalance,
        tenantResponse: TenantResponse?
    ): Single<DataCallback<LpStoredCardBalance>> {
        val apiUrl = UrlHelper.getInstance().getApiUrl("payment", "lp_balance")

        // Each value is null when tenantResponse or the nested object is missing, and addProperty
        // then stores it as a JSON null.
        val tenantCode: String? = tenantResponse?.tenant?.code
        val tenantName: String? = tenantResponse?.tenant?.name
        val tenantUuid: String? = tenantResponse?.customer?.uuid
        val tenantAccessToken: String? = tenantResponse?.accessToken

        // toJsonTree keeps the query's own fields; the tenant, customer and accessToken members
        // added below replace any with the same names.
        val request = JsonUtils.gson.toJsonTree(queryLPBalance).asJsonObject
        val tenant = JsonObject()
        tenant.addProperty("code", tenantCode)
        tenant.addProperty("name", tenantName)
        val customer = JsonObject()
        customer.addProperty("uuid", tenantUuid)
        request.add("tenant", tenant)
        request.add("customer", customer)
        request.addProperty("accessToken", tenantAccessToken)
        return paymentApi.getLpBalance(apiUrl, request, "LP_BALANCE")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { apiResponse ->
                if (apiResponse.errors == null) {
                    DataMapper.getData(apiResponse, false)
                } else {
                    DataCallback.error(apiResponse, "LP_BALANCE").also { callback ->
                        sendServiceErrorEvent("LP_BALANCE", callback.statusCode,
                            callback.message.orEmpty(), true, "LP_BALANCE")
                    }
                }
            }
            .onErrorReturn { throwable -> ApiErrorMapper.getErrorData("LP_BALANCE", throwable) }
    }

    /**
     * Deletes a saved payment instrument. Tenant, access token and customer come from the
     * saved-card token parsed as a PEToken; a token that parses to null sets all three to null on
     * the query. The query is changed in place, then serialized, logged and parsed back into a
     * JsonObject body.
     */
    fun deleteSavedInstrument(
        query: DeleteSaveInstrumentQuery,
        peSavedCardToken: String?
    ): Single<DataCallback<DeleteSaveInstrumentResponse>> {
        val apiUrl = UrlHelper.getInstance().getApiUrl("payment", "delete_instrument")
        val savedCardToken =
            JsonUtils.fromJson(peSavedCardToken, PEToken::class.java)
        query.tenant = savedCardToken?.tenant
        query.accessToken = savedCardToken?.accessToken
        query.customer = savedCardToken?.customer
        val queryStr: String = JsonUtils.toJson(query)
        LoggingUtils.d("deleteSavedcard", queryStr)
        return paymentApi.deleteSavedInstrument(
            apiUrl,
            "PAYMENT_DeletePaymentInstrument",
            JsonUtils.fromJson(queryStr, JsonObject::class.java) ?: JsonObject()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { apiResponse ->
                if (apiResponse.errors == null) {
                    DataMapper.getData(apiResponse, false)
                } else {
                    DataCallback.error(apiResponse, "PAYMENT_DeletePaymentInstrument").also { callback ->
                        sendServiceErrorEvent("PAYMENT_DeletePaymentInstrument", callback.statusCode,
                            callback.message.orEmpty(), true, "PAYMENT_DeletePaymentInstrument")
                    }
                }
            }
            .onErrorReturn { throwable -> ApiErrorMapper.getErrorData("PAYMENT_DeletePaymentInstrument", throwable) }
    }

    /**
     * Requests balances for several stored cards in one call, with tenant, customer and
     * accessToken built the same way as in getLpBalance.
     */
    fun getBulkStoredCardLPbalance(
        queryLPBalanceList: ArrayList<QueryLPBalance>,
        tenantResponse: TenantResponse?
    ): Single<DataCallback<LpStoredCardBalanceList>> {
        val apiUrl = UrlHelper.getInstance().getApiUrl("payment", "lp_bulk_stored_card_balance_list")

        val tenantCode: String? = tenantResponse?.tenant?.code
        val tenantName: String? = tenantResponse?.tenant?.name
        val tenantUuid: String? = tenantResponse?.customer?.uuid
        val tenantAccessToken: String? = tenantResponse?.accessToken
        // The list becomes a JSON array in the same order under "requests"; an empty list gives an
        // empty array.
        val queryJsonArray: JsonArray = JsonUtils.gson.toJsonTree(queryLPBalanceList).asJsonArray

        val tenant = JsonObject()
        tenant.addProperty("code", tenantCode)
        tenant.addProperty("name", tenantName)

        val customer = JsonObject()
        customer.addProperty("uuid", tenantUuid)

        val request = JsonObject()

        request.add("requests", queryJsonArray)
        request.add("tenant", tenant)
        request.add("customer", customer)
        request.addProperty("accessToken", tenantAccessToken)
        // This chain has no errors check and sends no service error event: every reply goes to
        // DataMapper, and only thrown errors become error callbacks.
        return paymentApi.getBulkStoredCardLpBalance(apiUrl, request, "LP_STORED_CARD_BALANCE")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { apiResponse -> DataMapper.getData(apiResponse, false) }
            .onErrorReturn { throwable -> ApiErrorMapper.getErrorData("LP_STORED_CARD_BALANCE", throwable) }
    }

    /**
     * Builds the flat string map for a net-banking payment and sends it to pay_now. Keys come from
     * tenantResponse, from the query, from the selected internal wallets and from stored affiliate
     * data. Later writes replace earlier ones for the same key, so the order of the steps decides
     * which value wins. The finished map is stored as lastRequest and then sent.
     */
    fun payNowByNB(
        query: PayNowRequest,
        paymentInstruments: PaymentInstruments?,
        tenantResponse: TenantResponse?,
        netPayable: Float,
        internalWalletSelectedViews: HashSet<String>?
    ): Single<DataCallback<JsonObject>> {
        val apiUrl = UrlHelper.getInstance().getApiUrl("payment", "pay_now")
        // Every value is a String, so numbers and flags are turned into text and most missing
        // values become "" instead of being left out.
        val request = HashMap<String, String>()
        request[ConstantUtils.DEVICE_CHECKSUM] = tenantResponse?.deviceChecksum ?: ""
        request[ConstantUtils.DEVICE_ID] = tenantResponse?.deviceId ?: ""
        request["accessToken"] = tenantResponse?.accessToken ?: ""
        request[ConstantUtils.AppType] = "ANDROID"
        request[ConstantUtils.PaymentChannel] = "APP"
        request[ConstantUtils.AppVersion] = "9.12.0"
        if (query.customer != null) {
            request[ConstantUtils.Customer_Email] = query.customer?.email ?: ""
            request[ConstantUtils.Customer_Mobile] = query.customer?.mobile ?: ""
            request[ConstantUtils.Customer_Uuid] = query.customer?.uuid ?: ""
        }
        if (query.order != null) {
            // The amount falls back to 0 and is written as Float text, so 499 becomes "499.0" and
            // a missing amount "0.0".
            request[ConstantUtils.Order_Amount] = (query.order?.amount ?: 0.toFloat()).toString()
            request[ConstantUtils.Order_OrderId] = query.order?.orderId ?: ""
        }
        // The two price totals are already strings on the query and default to "0" when null.
        request[ConstantUtils.Order_TotalPrice1P] = query.onepTotalPrice ?: "0"
        request[ConstantUtils.Order_TotalPrice3P] = query.threepTotalPrice ?: "0"
        // Only offer entries with a non-empty value are copied, so an empty value never replaces a
        // key set earlier.
        query.offerDetails?.let { offerDetails ->
            for ((key, value) in PaymentUtil.getOfferParams(offerDetails)) {
                if (!value.isNullOrEmpty()) {
                    request[key] = value
                }
            }
        }
        request[ConstantUtils.Order_NetPayableAmount] = netPayable.toString()
        request[ConstantUtils.Tenant_Code] = query.tenant?.code ?: ""
        request[ConstantUtils.PaymentInstrument] = query.paymentInstrument ?: ""
        request[ConstantUtils.NetBanking_Code] = query.netBanking?.code ?: ""
        if (tenantResponse != null) {
            request[ConstantUtils.TenantTransactionId] = tenantResponse.tenantTransactionId ?: ""
            request[ConstantUtils.TenantRequestChecksum] =
                tenantResponse.requestChecksum ?: ""
            request[ConstantUtils.TenantTransactionToken] =
                tenantResponse.transactionToken ?: ""
            request[ConstantUtils.TenantCartCheckSum] =
                tenantResponse.cartCheckSum ?: ""
        } else {
            Utility.logFirebaseException("TenantResponse is null")
        }
        // Affiliate keys are added only when the stored utmMedium equals AFFILIATE_MEDIUM;
        // otherwise none of the nine keys is present. Inside the block each missing field is sent
        // as "".
        val affiliateData = preferences.affiliateData
        if (affiliateData?.utmMedium == ConstantUtils.AFFILIATE_MEDIUM) {
            request[ConstantUtils.AFFILIATEDATA_UTMSOURCE] =
                affiliateData?.utmSource ?: ""
            request[ConstantUtils.AFFILIATEDATA_UTMMEDIUM] =
                affiliateData?.utmMedium ?: ""
            request[ConstantUtils.AFFILIATEDATA_CLICK_ID] =
                affiliateData?.clickId ?: ""
            request[ConstantUtils.AFFILIATEDATA_OFFER_ID] =
                affiliateData?.offerId ?: ""
            request[ConstantUtils.AFFILIATEDATA_RETURN_CANCELLATION_WINDOW] =
                affiliateData?.returnCancellationWindow ?: ""
            request[ConstantUtils.AFFILIATEDATA_UTMCAMPAIGN] =
                affiliateData?.utmCampaign ?: ""
            request[ConstantUtils.AFFILIATEDATA_ATTRIBUTION_WINDOW] =
                affiliateData?.attributionWindow ?: ""
            request[ConstantUtils.AFFILIATEDATA_AFFILIATE_ID] =
                affiliateData?.affiliateId ?: ""
            // buildConversionId also passes the joined ids to AffiseUtil.setConversionId, so
            // building this request has that side effect each time the affiliate block runs.
            request[ConstantUtils.AFFILIATEDATA_CONVERSION_ID] = buildConversionId(query)
        }
        // The map is logged here, before the wallet keys and eligibleToEarnLoyalty are added, so
        // the log does not show them.
        LoggingUtils.d("PaymentSDK params", request.toString())
        // The flag is set before the request is sent, so it stays true even if the call then
        // fails.
        PaymentInstanceData.payNowClicked = true

        //if new selected, list will always > 0
        if ((internalWalletSelectedViews?.size
                ?: 0) > 0 && tenantResponse != null
        ) {
            // Wallet parameters are added only with a non-empty selection and a tenant; putAll
            // replaces any key already set above, including offer keys of the same name.
            request.putAll(
                PaymentUtil.getWalletParams(
                    paymentInstruments,
                    tenantResponse,
                    internalWalletSelectedViews
                )
            )
        }
        // The flag follows InternalWalletUtil.enabledInternalWalletList, shared state rather than
        // the selection passed in; it is "true" whenever that list has any entry.
        request[ConstantUtils.eligibleToEarnLoyalty] =
            if (InternalWalletUtil.enabledInternalWalletList.isEmpty()) "false" else "true"
        // The same map object is stored and sent, so abortTransaction and upiRedirect later reuse
        // exactly these keys along with whatever they add themselves.
        PaymentInstanceData.lastRequest = request
        return paymentApi.payNow(apiUrl, "PAYMENT_PayNowByNetBanking", request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { apiResponse ->
                if (apiResponse.errors == null) {
                    DataMapper.getData(apiResponse, false)
                } else {
                    DataCallback.error(apiResponse, "PAYMENT_PayNowByNetBanking").also { callback ->
                        sendServiceErrorEvent("PAYMENT_PayNowByNetBanking", callback.statusCode,
                            callback.message.orEmpty(), true, "PAYMENT_PayNowByNetBanking")
                    }
                }
            }
            .onErrorReturn { throwable -> ApiErrorMapper.getErrorData("PAYMENT_PayNowByNetBanking", throwable) }
    }

    /**
     * Wallet payment, with the same key set and steps as payNowByNB except that the wallet code
     * replaces the bank code and the offer parameters are copied after the tenant keys.
     */
    fun payNowByWallet(
        query: PayNowRequest,
        paymentInstruments: PaymentInstruments?,
        tenantResponse: TenantResponse?,
        netPayable: Float,
        internalWalletSelectedViews: HashSet<String>?
    ): Single<DataCallback<JsonObject>> {
        val apiUrl = UrlHelper.getInstance().getApiUrl("payment", "pay_now")
        val request = HashMap<String, String>()
        request[ConstantUtils.DEVICE_CHECKSUM] = tenantResponse?.deviceChecksum ?: ""
        request[ConstantUtils.DEVICE_ID] = tenantResponse?.deviceId ?: ""
        request[ConstantUtils.AppType] = "ANDROID"
        request["accessToken"] = tenantResponse?.accessToken ?: ""
        if (query.customer != null) {
            request[ConstantUtils.Customer_Email] = query.customer?.email ?: ""
            request[ConstantUtils.Customer_Mobile] = query.customer?.mobile ?: ""
            request[ConstantUtils.Customer_Uuid] = query.customer?.uuid ?: ""
        }
        // A missing wallet code is sent as "".
        request[ConstantUtils.WALLET_CODE] = query.wallet?.code ?: ""
        if (query.order != null) {
            request[ConstantUtils.Order_Amount] = (query.order?.amount ?: 0.toFloat()).toString()
            request[ConstantUtils.Order_OrderId] = query.order?.orderId ?: ""
        }
        request[ConstantUtils.Order_TotalPrice1P] = query.onepTotalPrice ?: "0"
        request[ConstantUtils.Order_TotalPrice3P] = query.threepTotalPrice ?: "0"
        request[ConstantUtils.PaymentChannel] = "APP"
        request[ConstantUtils.AppVersion] = "9.12.0"
        request[ConstantUtils.PaymentInstrument] = query.paymentInstrument ?: ""
        request[ConstantUtils.Tenant_Code] = query.tenant?.code ?: ""
        request[ConstantUtils.Order_NetPayableAmount] =
            netPayable.toString()
        if (tenantResponse != null) {
            request[ConstantUtils.TenantTransactionId] = tenantResponse.tenantTransactionId ?: ""
            request[ConstantUtils.TenantRequestChecksum] =
                tenantResponse.requestChecksum ?: ""
            request[ConstantUtils.TenantTransactionToken] =
                tenantResponse.transactionToken ?: ""
            request[ConstantUtils.TenantCartCheckSum] =
                tenantResponse.cartCheckSum ?: ""
        } else {
            Utility.logFirebaseException("TenantResponse is null")
        }
        // Offer entries are copied after the tenant keys, so a matching offer key would replace
        // one of them, and wallet parameters added later would in turn replace offer keys.
        query.offerDetails?.let { offerDetails ->
            for ((key, value) in PaymentUtil.getOfferParams(offerDetails)) {
                if (!value.isNullOrEmpty()) {
                    request[key] = value
                }
            }
        }

        val affiliateData = preferences.affiliateData
        if (affiliateData?.utmMedium == ConstantUtils.AFFILIATE_MEDIUM) {
            request[ConstantUtils.AFFILIATEDATA_UTMSOURCE] =
                affiliateData?.utmSource ?: ""
            request[ConstantUtils.AFFILIATEDATA_UTMMEDIUM] =
                affiliateData?.utmMedium ?: ""
            request[ConstantUtils.AFFILIATEDATA_CLICK_ID] =
                affiliateData?.clickId ?: ""
            request[ConstantUtils.AFFILIATEDATA_OFFER_ID] =
                affiliateData?.offerId ?: ""
            request[ConstantUtils.AFFILIATEDATA_RETURN_CANCELLATION_WINDOW] =
                affiliateData?.returnCancellationWindow ?: ""
            request[ConstantUtils.AFFILIATEDATA_UTMCAMPAIGN] =
                affiliateData?.utmCampaign ?: ""
            request[ConstantUtils.AFFILIATEDATA_ATTRIBUTION_WINDOW] =
                affiliateData?.attributionWindow ?: ""
            request[ConstantUtils.AFFILIATEDATA_AFFILIATE_ID] =
                affiliateData?.affiliateId ?: ""
            request[ConstantUtils.AFFILIATEDATA_CONVERSION_ID] = buildConversionId(query)
        }
        // Logged before the wallet keys and eligibleToEarnLoyalty are added.
        LoggingUtils.d("PaymentSDK params", request.toString())
        PaymentInstanceData.payNowClicked = true

        //if new selected, list will always > 0
        if ((internalWalletSelectedViews?.size
                ?: 0) > 0 && tenantResponse != null
        ) {
            request.putAll(
                PaymentUtil.getWalletParams(
                    paymentInstruments,
                    tenantResponse,
                    internalWalletSelectedViews
                )
            )
        }
        request[ConstantUtils.eligibleToEarnLoyalty] =
            if (InternalWalletUtil.enabledInternalWalletList.isEmpty()) "false" else "true"
        // Stored as lastRequest for later abort and UPI redirect calls.
        PaymentInstanceData.lastRequest = request
        return paymentApi.payNow(apiUrl, "PAYMENT_PayNowByWallet", request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { apiResponse ->
                if (apiResponse.errors == null) {
                    DataMapper.getData(apiResponse, false)
                } else {
                    DataCallback.error(apiResponse, "PAYMENT_PayNowByWallet").also { callback ->
                        sendServiceErrorEvent("PAYMENT_PayNowByWallet", callback.statusCode,
                            callback.message.orEmpty(), true, "PAYMENT_PayNowByWallet")
                    }
                }
            }
            .onErrorReturn { throwable -> ApiErrorMapper.getErrorData("PAYMENT_PayNowByWallet", throwable) }
    }

    /**
     * EMI payment, built like payNowByNB but without the 1P and 3P price totals, and with the EMI
     * code and a fixed EMI type in place of the bank code.
     */
    fun payNowByEMI(
        query: PayNowRequest,
        paymentInstruments: PaymentInstruments?,
        tenantResponse: TenantResponse?,
        netPayable: Float,
        internalWalletSelectedViews: HashSet<String>?
    ): Single<DataCallback<JsonObject>> {
        val apiUrl = UrlHelper.getInstance().getApiUrl("payment", "pay_now")
        val request = HashMap<String, String>()
        request[ConstantUtils.DEVICE_CHECKSUM] = tenantResponse?.deviceChecksum ?: ""
        request[ConstantUtils.DEVICE_ID] = tenantResponse?.deviceId ?: ""
        request["accessToken"] = tenantResponse?.accessToken ?: ""
        request[ConstantUtils.AppType] = "ANDROID"
        request[ConstantUtils.PaymentChannel] = "APP"
        request[ConstantUtils.AppVersion] = "9.12.0"
        if (query.customer != null) {
            request[ConstantUtils.Customer_Email] = query.customer?.email ?: ""
            request[ConstantUtils.Customer_Mobile] = query.customer?.mobile ?: ""
            request[ConstantUtils.Customer_Uuid] = query.customer?.uuid ?: ""
        }
        if (query.order != null) {
            request[ConstantUtils.Order_Amount] = (query.order?.amount ?: 0.toFloat()).toString()
            request[ConstantUtils.Order_OrderId] = query.order?.orderId ?: ""
        }
        query.offerDetails?.let { offerDetails ->
            for ((key, value) in PaymentUtil.getOfferParams(offerDetails)) {
                if (!value.isNullOrEmpty()) {
                    request[key] = value
                }
            }
        }
        request[ConstantUtils.Order_NetPayableAmount] = netPayable.toString()
        request[ConstantUtils.Tenant_Code] = query.tenant?.code ?: ""
        request[ConstantUtils.PaymentInstrument] = query.paymentInstrument ?: ""
        // A missing EMI code is sent as "", while the type is always ConstantUtils.EMI.
        request[ConstantUtils.Emi_Code] = query.emi?.code ?: ""
        request[ConstantUtils.Emi_Type] = ConstantUtils.EMI
        if (tenantResponse != null) {
            request[ConstantUtils.TenantTransactionId] = tenantResponse.tenantTransactionId ?: ""
            request[ConstantUtils.TenantRequestChecksum] =
                tenantResponse.requestChecksum ?: ""
            request[ConstantUtils.TenantTransactionToken] =
                tenantResponse.transactionToken ?: ""
            request[ConstantUtils.TenantCartCheckSum] =
                tenantResponse.cartCheckSum ?: ""
        } else {
            Utility.logFirebaseException("TenantResponse is null")
        }
        val affiliateData = preferences.affiliateData
        if (affiliateData?.utmMedium == ConstantUtils.AFFILIATE_MEDIUM) {
            request[ConstantUtils.AFFILIATEDATA_UTMSOURCE] =
                affiliateData?.utmSource ?: ""
            request[ConstantUtils.AFFILIATEDATA_UTMMEDIUM] =
                affiliateData?.utmMedium ?: ""
            request[ConstantUtils.AFFILIATEDATA_CLICK_ID] =
                affiliateData?.clickId ?: ""
            request[ConstantUtils.AFFILIATEDATA_OFFER_ID] =
                affiliateData?.offerId ?: ""
            request[ConstantUtils.AFFILIATEDATA_RETURN_CANCELLATION_WINDOW] =
                affiliateData?.returnCancellationWindow ?: ""
            request[ConstantUtils.AFFILIATEDATA_UTMCAMPAIGN] =
                affiliateData?.utmCampaign ?: ""
            request[ConstantUtils.AFFILIATEDATA_ATTRIBUTION_WINDOW] =
                affiliateData?.attributionWindow ?: ""
            request[ConstantUtils.AFFILIATEDATA_AFFILIATE_ID] =
                affiliateData?.affiliateId ?: ""
            request[ConstantUtils.AFFILIATEDATA_CONVERSION_ID] = buildConversionId(query)
        }
        LoggingUtils.d("PaymentSDK params", request.toString())
        PaymentInstanceData.payNowClicked = true

        //if new selected, list will always > 0
        if ((internalWalletSelectedViews?.size
                ?: 0) > 0 && tenantResponse != null
        ) {
            request.putAll(
                PaymentUtil.getWalletParams(
                    paymentInstruments,
                    tenantResponse,
                    internalWalletSelectedViews
                )
            )
        }
        request[ConstantUtils.eligibleToEarnLoyalty] =
            if (InternalWalletUtil.enabledInternalWalletList.isEmpty()) "false" else "true"
        PaymentInstanceData.lastRequest = request
        return paymentApi.payNow(apiUrl, "PAYMENT_PayNowByEMI", request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { apiResponse ->
                if (apiResponse.errors == null) {
                    DataMapper.getData(apiResponse, false)
                } else {
                    DataCallback.error(apiResponse, "PAYMENT_PayNowByEMI").also { callback ->
                        sendServiceErrorEvent("PAYMENT_PayNowByEMI", callback.statusCode,
                            callback.message.orEmpty(), true, "PAYMENT_PayNowByEMI")
                    }
                }
            }
            .onErrorReturn { throwable -> ApiErrorMapper.getErrorData("PAYMENT_PayNowByEMI", throwable) }
    }

    /**
     * Card payment. Card details go either as one encrypted block or as separate plain fields,
     * chosen by the query; the full map is sent, while the copy stored as lastRequest drops the
     * plain card fields. It takes no netPayable argument and sends the query's own
     * netPayableAmount, and loyalty keys are added when the query carries loyalty data.
     */
    fun payNowByCard(
        query: PayNowRequest,
        paymentInstruments: PaymentInstruments?,
        tenantResponse: TenantResponse?,
        internalWalletSelectedViews: HashSet<String>?
    ): Single<DataCallback<JsonObject>> {
        val apiUrl = UrlHelper.getInstance().getApiUrl("payment", "pay_now")
        val request = HashMap<String, String>()
        request[ConstantUtils.PaymentInstrument] = query.paymentInstrument ?: ""
        val id: String? = query.card?.paymentInstrumentId
        // The saved-instrument id is added only when it is not blank, so a card with no id sends
        // no such key.
        if (!id.isNullOrBlank()) {
            request[ConstantUtils.CARD_PAYMENTINSTRUMENT_ID] = query.card?.paymentInstrumentId ?: ""
        }
        query.card?.let {
            // The tokenization flag is sent as text whenever a card object exists.
            request[ConstantUtils.CARD_TOKENIZATION_REQUIRED] = it.tokenizationRequired.toString()
        }
        request[ConstantUtils.DEVICE_CHECKSUM] = tenantResponse?.deviceChecksum ?: ""
        request[ConstantUtils.DEVICE_ID] = tenantResponse?.deviceId ?: ""
        // The encrypted path needs both the flag and a non-empty encrypted block; otherwise the
        // plain fields are sent instead, each as "" when null. For example, the flag set with an
        // empty block still takes the plain path.
        if (query.encryptedPaymentInstrumentPresent &&
            !query.encryptedCardInfo.isNullOrEmpty()) {
            request[ConstantUtils.Card_EncryptedCardInfo] = query.encryptedCardInfo ?: ""
            request[ConstantUtils.EncryptedPaymentInstrumentPresent] =
                query.encryptedPaymentInstrumentPresent.toString()
        } else {
            request[ConstantUtils.Card_NameOnCard] = query.card?.nameOnCard ?: ""
            request[ConstantUtils.Card_CardNumber] = query.card?.cardNumber ?: ""
            request[ConstantUtils.Card_ExpiryYear] =
                query.card?.expiryYear ?: ""
            request[ConstantUtils.Card_ExpiryMonth] =
                query.card?.expiryMonth ?: ""
            request[ConstantUtils.Card_CVV] = query.card?.cvv ?: ""
        }
        // The save flag is "false" when there is no card or no value.
        request[ConstantUtils.CARD_SAVE] = (query.card?.saveCard ?: false).toString()
        request[ConstantUtils.AppType] = "ANDROID"
        request["accessToken"] = tenantResponse?.accessToken ?: ""
        if (query.customer != null) {
            request[ConstantUtils.Customer_Email] = query.customer?.email ?: ""
            request[ConstantUtils.Customer_Mobile] = query.customer?.mobile ?: ""
            request[ConstantUtils.Customer_Uuid] = query.customer?.uuid ?: ""
        }
        if (query.order != null) {
            request[ConstantUtils.Order_Amount] = (query.order?.amount ?: 0.toFloat()).toString()
            request[ConstantUtils.Order_OrderId] = query.order?.orderId ?: ""
        }
        request[ConstantUtils.Order_TotalPrice1P] = query.onepTotalPrice ?: "0"
        request[ConstantUtils.Order_TotalPrice3P] = query.threepTotalPrice ?: "0"
        request[ConstantUtils.PaymentChannel] = "APP"
        request[ConstantUtils.AppVersion] = "9.12.0"
        request[ConstantUtils.Tenant_Code] = query.tenant?.code ?: ""
        // The net payable amount comes from the query, not from an argument, and is sent as its
        // text form.
        request[ConstantUtils.Order_NetPayableAmount] =
            query.netPayableAmount.toString()
        // Loyalty keys are added only with a loyalty object; missing points default to 0 and are
        // written as Float text, "0.0". The registered mobile written here is what resendLpOtp
        // later reads from lastRequest.
        if (query.loyalty != null) {
            request[ConstantUtils.Loyalty_LoyaltyPoints] =
                (query.loyalty?.loyaltyPoints ?: 0.toFloat()).toString()
            request[ConstantUtils.Loyalty_EarnPoints] =
                (query.loyalty?.earnPoints ?: 0.toFloat()).toString()
            request[ConstantUtils.Loyalty_Status] = query.loyalty?.status ?: ""
            request[ConstantUtils.ISLRMANAGED] = query.isLRManaged ?: ""
            // Within the loyalty block this key is always "false".
            request["isPaymentInstrumentActive"] = "false"
            request[ConstantUtils.RegisteredMobile] = query.registeredMobile ?: ""
        }
        if (tenantResponse != null) {
            request[ConstantUtils.TenantTransactionId] = tenantResponse.tenantTransactionId ?: ""
            request[ConstantUtils.TenantRequestChecksum] =
                tenantResponse.requestChecksum ?: ""
            request[ConstantUtils.TenantTransactionToken] =
                tenantResponse.transactionToken ?: ""
            request[ConstantUtils.TenantCartCheckSum] =
                tenantResponse.cartCheckSum ?: ""
        } else {
            Utility.logFirebaseException("TenantResponse is null")
        }
        PaymentInstanceData.payNowClicked = true
        //if new selected, list will always > 0
        if ((internalWalletSelectedViews?.size
                ?: 0) > 0 && tenantResponse != null
        ) {
            request.putAll(
                PaymentUtil.getWalletParams(
                    paymentInstruments,
                    tenantResponse,
                    internalWalletSelectedViews
                )
            )
        }
        // Same rule as the other builders, written with isNotEmpty: "true" when the shared
        // enabled-wallet list has any entry.
        request[ConstantUtils.eligibleToEarnLoyalty] =
            if (InternalWalletUtil.enabledInternalWalletList.isNotEmpty()) "true" else "false"
        // Offer parameters are copied after the wallet parameters here, so on a shared key the
        // offer value wins, the reverse of payNowByNB.
        val offerDetails = query.offerDetails
        if (offerDetails != null) {
            for ((key, value1) in PaymentUtil.getOfferParams(offerDetails)) {
                if (!value1.isNullOrEmpty()) {
                    request[key] = value1
                }
            }
        }
        val affiliateData = preferences.affiliateData
        if (affiliateData?.utmMedium == ConstantUtils.AFFILIATE_MEDIUM) {
            request[ConstantUtils.AFFILIATEDATA_UTMSOURCE] =
                affiliateData?.utmSource ?: ""
            request[ConstantUtils.AFFILIATEDATA_UTMMEDIUM] =
                affiliateData?.utmMedium ?: ""
            request[ConstantUtils.AFFILIATEDATA_CLICK_ID] =
                affiliateData?.clickId ?: ""
            request[ConstantUtils.AFFILIATEDATA_OFFER_ID] =
                affiliateData?.offerId ?: ""
            request[ConstantUtils.AFFILIATEDATA_RETURN_CANCELLATION_WINDOW] =
                affiliateData?.returnCancellationWindow ?: ""
            request[ConstantUtils.AFFILIATEDATA_UTMCAMPAIGN] =
                affiliateData?.utmCampaign ?: ""
            request[ConstantUtils.AFFILIATEDATA_ATTRIBUTION_WINDOW] =
                affiliateData?.attributionWindow ?: ""
            request[ConstantUtils.AFFILIATEDATA_AFFILIATE_ID] =
                affiliateData?.affiliateId ?: ""
            request[ConstantUtils.AFFILIATEDATA_CONVERSION_ID] = buildConversionId(query)
        }
        PaymentInstanceData.payNowClicked = true
        // The request holds card data, so only its keys are logged
        LoggingUtils.d("PaymentSDK params", request.keys.toString())
        // Stored without the plain card fields, so the later abort and redirect calls do not send
        // them again.
        PaymentInstanceData.lastRequest = HashMap(request).apply {
            // Removing through keys drops those entries from the copy only; the map passed to
            // payNow still holds them.
            keys.removeAll(listOf(ConstantUtils.Card_NameOnCard, ConstantUtils.Card_CardNumber,
                ConstantUtils.Card_ExpiryYear, ConstantUtils.Card_ExpiryMonth, ConstantUtils.Card_CVV))
        }
        return paymentApi.payNow(apiUrl, "PAYMENT_PayNowByCard", request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { apiResponse ->
                if (apiResponse.errors == null) {
                    DataMapper.getData(apiResponse, false)
                } else {
                    DataCallback.error(apiResponse, "PAYMENT_PayNowByCard").also { callback ->
                        sendServiceErrorEvent("PAYMENT_PayNowByCard", callback.statusCode,
                            callback.message.orEmpty(), true, "PAYMENT_PayNowByCard")
                    }
                }
            }
            .onErrorReturn { throwable -> ApiErrorMapper.getErrorData("PAYMENT_PayNowByCard", throwable) }
    }

    /**
     * Cash-on-delivery payment, built like the other pay-now maps; codApplication picks which cart
     * checksum from tenantResponse is sent.
     */
    fun payNowByCOD(
        query: PayNowRequest,
        paymentInstruments: PaymentInstruments?,
        tenantResponse: TenantResponse?,
        netPayable: Float,
        internalWalletSelectedViews: HashSet<String>?,
        codApplication: Boolean
    ): Single<DataCallback<JsonObject>> {
        val apiUrl = UrlHelper.getInstance().getApiUrl("payment", "pay_now")
        val params = HashMap<String, String>()
        params[ConstantUtils.DEVICE_CHECKSUM] = tenantResponse?.deviceChecksum ?: ""
        params[ConstantUtils.DEVICE_ID] = tenantResponse?.deviceId ?: ""
        params[ConstantUtils.AppType] = "ANDROID"
        params[ConstantUtils.PaymentChannel] = "APP"
        params[ConstantUtils.AppVersion] = "9.12.0"
        params["accessToken"] = tenantResponse?.accessToken ?: ""
        if (query.customer != null) {
            params[ConstantUtils.Customer_Email] = query.customer?.email ?: ""
            params[ConstantUtils.Customer_Mobile] = query.customer?.mobile ?: ""
            params[ConstantUtils.Customer_Uuid] = query.customer?.uuid ?: ""
        }
        if (query.order != null) {
            params[ConstantUtils.Order_Amount] = (query.order?.amount ?: 0.toFloat()).toString()
            params[ConstantUtils.Order_OrderId] = query.order?.orderId ?: ""
        }
        params[ConstantUtils.Order_TotalPrice1P] = query.onepTotalPrice ?: "0"
        params[ConstantUtils.Order_TotalPrice3P] = query.threepTotalPrice ?: "0"
        params[ConstantUtils.PaymentInstrument] = query.paymentInstrument ?: ""
        params[ConstantUtils.Tenant_Code] = query.tenant?.code ?: ""
        params[ConstantUtils.Order_NetPayableAmount] =
            netPayable.toString()
        // With codApplication true the COD cart checksum is sent and with false the regular one,
        // each as "" when missing; the transaction id, request checksum and token are the same in
        // both cases.
        if (tenantResponse != null) {
            params[ConstantUtils.TenantTransactionId] = tenantResponse.tenantTransactionId ?: ""
            params[ConstantUtils.TenantRequestChecksum] =
                tenantResponse.requestChecksum ?: ""
            params[ConstantUtils.TenantTransactionToken] =
                tenantResponse.transactionToken ?: ""
            //check codApplication for real COD case
            params[ConstantUtils.TenantCartCheckSum] =
                if (codApplication) tenantResponse.cartCheckSumCOD
                    ?: "" else tenantResponse.cartCheckSum
                    ?: ""
        } else {
            Utility.logFirebaseException("TenantResponse is null")
        }
        // Set before the wallet keys are added and before the call, so it stays true even if the
        // call fails.
        PaymentInstanceData.payNowClicked = true

        //if new selected, list will always > 0
        if ((internalWalletSelectedViews?.size
                ?: 0) > 0 && tenantResponse != null
        ) {
            params.putAll(
                PaymentUtil.getWalletParams(
                    paymentInstruments,
                    tenantResponse,
                    internalWalletSelectedViews
                )
            )
        }
        params[ConstantUtils.eligibleToEarnLoyalty] =
            if (InternalWalletUtil.enabledInternalWalletList.isEmpty()) "false" else "true"
        val affiliateData = preferences.affiliateData
        if (affiliateData?.utmMedium == ConstantUtils.AFFILIATE_MEDIUM) {
            params[ConstantUtils.AFFILIATEDATA_UTMSOURCE] =
                affiliateData?.utmSource ?: ""
            params[ConstantUtils.AFFILIATEDATA_UTMMEDIUM] =
                affiliateData?.utmMedium ?: ""
            params[ConstantUtils.AFFILIATEDATA_CLICK_ID] =
                affiliateData?.clickId ?: ""
            params[ConstantUtils.AFFILIATEDATA_OFFER_ID] =
                affiliateData?.offerId ?: ""
            params[ConstantUtils.AFFILIATEDATA_RETURN_CANCELLATION_WINDOW] =
                affiliateData?.returnCancellationWindow ?: ""
            params[ConstantUtils.AFFILIATEDATA_UTMCAMPAIGN] =
                affiliateData?.utmCampaign ?: ""
            params[ConstantUtils.AFFILIATEDATA_ATTRIBUTION_WINDOW] =
                affiliateData?.attributionWindow ?: ""
            params[ConstantUtils.AFFILIATEDATA_AFFILIATE_ID] =
                affiliateData?.affiliateId ?: ""
            params[ConstantUtils.AFFILIATEDATA_CONVERSION_ID] = buildConversionId(query)
        }
        // Logged after every key is in place, so unlike the net-banking, wallet and EMI builders
        // the log shows the wallet and affiliate keys too.
        LoggingUtils.d("PaymentSDK params", params.toString())
        PaymentInstanceData.lastRequest = params
        return paymentApi.payNow(apiUrl, "PAYMENT_PayNowByCOD", params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { apiResponse ->
                if (apiResponse.errors == null) {
                    DataMapper.getData(apiResponse, false)
                } else {
                    DataCallback.error(apiResponse, "PAYMENT_PayNowByCOD").also { callback ->
                        sendServiceErrorEvent("PAYMENT_PayNowByCOD", callback.statusCode,
                            callback.message.orEmpty(), true, "PAYMENT_PayNowByCOD")
                    }
                }
            }
            .onErrorReturn { throwable -> ApiErrorMapper.getErrorData("PAYMENT_PayNowByCOD", throwable) }
    }

    /**
     * Internal-wallet payment. Wallet parameters are added whenever tenantResponse is present,
     * even with an empty or null selection; with no tenantResponse no wallet keys are sent.
     */
    fun payNowByIW(
        query: PayNowRequest,
        paymentInstruments: PaymentInstruments?,
        tenantResponse: TenantResponse?,
        netPayable: Float,
        internalWalletSelectedViews: HashSet<String>?
    ): Single<DataCallback<JsonObject>> {
        val apiUrl = UrlHelper.getInstance().getApiUrl("payment", "pay_now")
        val params = HashMap<String, String>()
        params[ConstantUtils.DEVICE_CHECKSUM] = tenantResponse?.deviceChecksum ?: ""
        params[ConstantUtils.DEVICE_ID] = tenantResponse?.deviceId ?: ""
        params[ConstantUtils.AppType] = "ANDROID"
        params["accessToken"] = tenantResponse?.accessToken ?: ""
        if (query.customer != null) {
            params[ConstantUtils.Customer_Email] = query.customer?.email ?: ""
            params[ConstantUtils.Customer_Mobile] = query.customer?.mobile ?: ""
            params[ConstantUtils.Customer_Uuid] = query.customer?.uuid ?: ""
        }
        if (query.order != null) {
            params[ConstantUtils.Order_Amount] = (query.order?.amount ?: 0.toFloat()).toString()
            params[ConstantUtils.Order_OrderId] = query.order?.orderId ?: ""
        }
        params[ConstantUtils.Order_TotalPrice1P] = query.onepTotalPrice ?: "0"
        params[ConstantUtils.Order_TotalPrice3P] = query.threepTotalPrice ?: "0"
        params[ConstantUtils.PaymentChannel] = "APP"
        params[ConstantUtils.AppVersion] = "9.12.0"
        params[ConstantUtils.PaymentInstrument] = query.paymentInstrument ?: ""
        params[ConstantUtils.Tenant_Code] = query.tenant?.code ?: ""
        params[ConstantUtils.Order_NetPayableAmount] = "0"
        params[ConstantUtils.eligibleToEarnLoyalty] =
            if (InternalWalletUtil.enabledInternalWalletList.isEmpty()) "false" else "true"
        params[ConstantUtils.Order_NetPayableAmount] =
            netPayable.toString()
        if (tenantResponse != null) {
            // putAll comes before the tenant keys here, so the transaction id and checksums from
            // tenantResponse replace any same-named keys from getWalletParams.
            params.putAll(
                PaymentUtil.getWalletParams(
                    paymentInstruments,
                    tenantResponse,
                    internalWalletSelectedViews
                )
            )
            params[ConstantUtils.TenantTransactionId] = tenantResponse.tenantTransactionId ?: ""
            params[ConstantUtils.TenantRequestChecksum] =
                tenantResponse.requestChecksum ?: ""
            params[ConstantUtils.TenantTransactionToken] =
                tenantResponse.transactionToken ?: ""
            params[ConstantUtils.TenantCartCheckSum] =
                tenantResponse.cartCheckSum ?: ""
        } else {
            Utility.logFirebaseException("TenantResponse is null")
        }
        val affiliateData = preferences.affiliateData
        if (affiliateData?.utmMedium == ConstantUtils.AFFILIATE_MEDIUM) {
            params[ConstantUtils.AFFILIATEDATA_UTMSOURCE] =
                affiliateData?.utmSource ?: ""
            params[ConstantUtils.AFFILIATEDATA_UTMMEDIUM] =
                affiliateData?.utmMedium ?: ""
            params[ConstantUtils.AFFILIATEDATA_CLICK_ID] =
                affiliateData?.clickId ?: ""
            params[ConstantUtils.AFFILIATEDATA_OFFER_ID] =
                affiliateData?.offerId ?: ""
            params[ConstantUtils.AFFILIATEDATA_RETURN_CANCELLATION_WINDOW] =
                affiliateData?.returnCancellationWindow ?: ""
            params[ConstantUtils.AFFILIATEDATA_UTMCAMPAIGN] =
                affiliateData?.utmCampaign ?: ""
            params[ConstantUtils.AFFILIATEDATA_ATTRIBUTION_WINDOW] =
                affiliateData?.attributionWindow ?: ""
            params[ConstantUtils.AFFILIATEDATA_AFFILIATE_ID] =
                affiliateData?.affiliateId ?: ""
            params[ConstantUtils.AFFILIATEDATA_CONVERSION_ID] = buildConversionId(query)
        }
        LoggingUtils.d("PaymentSDK params", params.toString())
        PaymentInstanceData.payNowClicked = true
        // The same map object is stored and sent.
        PaymentInstanceData.lastRequest = params
        return paymentApi.payNow(apiUrl, "PAYMENT_PayNowByIW", params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { apiResponse ->
                if (apiResponse.errors == null) {
                    DataMapper.getData(apiResponse, false)
                } else {
                    DataCallback.error(apiResponse, "PAYMENT_PayNowByIW").also { callback ->
                        sendServiceErrorEvent("PAYMENT_PayNowByIW", callback.statusCode,
                            callback.message.orEmpty(), true, "PAYMENT_PayNowByIW")
                    }
                }
            }
            .onErrorReturn { throwable -> ApiErrorMapper.getErrorData("PAYMENT_PayNowByIW", throwable) }
    }

    /**
     * Asks for a captcha. The body holds the access token, customer uuid and tenant code from
     * tenantResponse and a channel block with app type, channel and app version; with no
     * tenantResponse the three taken values are JSON nulls.
     */
    fun generateCaptcha(tenantResponse: TenantResponse?): Single<DataCallback<CaptchaResponse>> {
        val apiUrl = UrlHelper.getInstance().getApiUrl("payment", "generate_captcha")
        val tenantCode: String? = tenantResponse?.tenant?.code
        val customerUuid: String? = tenantResponse?.customer?.uuid
        val accessToken: String? = tenantResponse?.accessToken

        val tenant = JsonObject()
        tenant.addProperty("code", tenantCode)
        val paymentChannelInformation = JsonObject()
        paymentChannelInformation.addProperty("appType", "ANDROID")
        paymentChannelInformation.addProperty("paymentChannel", "APP")
        paymentChannelInformation.addProperty("appVersion", "9.12.0")
        val customer = JsonObject()
        customer.addProperty("uuid", customerUuid)
        val request = JsonObject()
        request.addProperty("accessToken", accessToken)
        request.add("customer", customer)
        request.add("paymentChannelInformation", paymentChannelInformation)
        request.add("tenant", tenant)
        LoggingUtils.d("PaymentSDK generateCaptcha", request.toString())
        return paymentApi.generateCaptcha(apiUrl, request, "PAYMENT_GenerateCaptcha")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { apiResponse ->
                if (apiResponse.errors == null) {
                    DataMapper.getData(apiResponse, false)
                } else {
                    DataCallback.error(apiResponse, "PAYMENT_GenerateCaptcha").also { callback ->
                        sendServiceErrorEvent("PAYMENT_GenerateCaptcha", callback.statusCode,
                            callback.message.orEmpty(), true, "PAYMENT_GenerateCaptcha")
                    }
                }
            }
            .onErrorReturn { throwable -> ApiErrorMapper.getErrorData("PAYMENT_GenerateCaptcha", throwable) }
    }

    /**
     * Same body as generateCaptcha plus a captcha object holding captchaId and captchaText; null
     * arguments are sent as JSON nulls.
     */
    fun validateCaptcha(
        captchaId: String?,
        captchaText: String?,
        tenantResponse: TenantResponse?
    ): Single<DataCallback<ValidateCaptchaResponse>> {
        val apiUrl = UrlHelper.getInstance().getApiUrl("payment", "validate_captcha")
        val tenantCode: String? = tenantResponse?.tenant?.code
        val customerUuid: String? = tenantResponse?.customer?.uuid
        val accessToken: String? = tenantResponse?.accessToken

        val tenant = JsonObject()
        tenant.addProperty("code", tenantCode)
        val paymentChannelInformation = JsonObject()
        paymentChannelInformation.addProperty("appType", "ANDROID")
        paymentChannelInformation.addProperty("paymentChannel", "APP")
        paymentChannelInformation.addProperty("appVersion", "9.12.0")
        val customer = JsonObject()
        customer.addProperty("uuid", customerUuid)
        val captcha = JsonObject()
        captcha.addProperty("captchaId", captchaId)
        captcha.addProperty("captchaText", captchaText)
        val request = JsonObject()
        request.addProperty("accessToken", accessToken)
        request.add("customer", customer)
        request.add("paymentChannelInformation", paymentChannelInformation)
        request.add("captcha", captcha)
        request.add("tenant", tenant)
        LoggingUtils.d("PaymentSDK validateCaptcha", request.toString())
        return paymentApi.validateCaptcha(apiUrl, request, "PAYMENT_ValidateCaptcha")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { apiResponse ->
                if (apiResponse.errors == null) {
                    DataMapper.getData(apiResponse, false)
                } else {
                    DataCallback.error(apiResponse, "PAYMENT_ValidateCaptcha").also { callback ->
                        sendServiceErrorEvent("PAYMENT_ValidateCaptcha", callback.statusCode,
                            callback.message.orEmpty(), true, "PAYMENT_ValidateCaptcha")
                    }
                }
            }
            .onErrorReturn { throwable -> ApiErrorMapper.getErrorData("PAYMENT_ValidateCaptcha", throwable) }
    }

    /**
     * Checks a VPA with the payment service. Tenant and access token from tenantResponse are
     * written into the caller's request object, which is then turned into a JsonObject body
     * through a JSON round trip; with no tenantResponse the tenant is cleared and the token kept
     * as it was.
     */
    fun verifyVpa(
        request: VerifyVpaRequest,
        tenantResponse: TenantResponse?
    ): Single<DataCallback<VerifyVpaResponse>> {
        val apiUrl = UrlHelper.getInstance().getApiUrl("payment", "verify_vpa")
        request.tenant = tenantResponse?.tenant
        if (tenantResponse != null) {
            request.accessToken = tenantResponse.accessToken
        } else {
            Utility.logFirebaseException("TenantResponse is null")
        }
        val json = JsonUtils.fromJson(JsonUtils.toJson(request), JsonObject::class.java) ?: JsonObject()
        return paymentApi.verifyVpa(apiUrl, json, "PAYMENT_Verify_vpa")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { apiResponse ->
                if (apiResponse.errors == null) {
                    DataMapper.getData(apiResponse, false)
                } else {
                    DataCallback.error(apiResponse, "PAYMENT_Verify_vpa").also { callback ->
                        sendServiceErrorEvent("PAYMENT_Verify_vpa", callback.statusCode,
                            callback.message.orEmpty(), true, "PAYMENT_Verify_vpa")
                    }
                }
            }
            .onErrorReturn { throwable -> ApiErrorMapper.getErrorData("PAYMENT_Verify_vpa", throwable) }
    }

    /**
     * Sends the paymentEngineTransactionId together with the map the last pay-now call stored, or
     * with only that id when none is stored.
     */
    @NonNull
    fun upiRedirect(@NonNull query: String): Single<DataCallback<JsonObject>> {
        val apiUrl = UrlHelper.getInstance().getApiUrl("payment", "upi_redirect")
        val params: MutableMap<String, String> =
            PaymentInstanceData.lastRequest ?: HashMap()
        // The id is written into the shared map itself, replacing any earlier one, so it stays in
        // lastRequest for later calls such as abortTransaction.
        params["paymentEngineTransactionId"] = query
        // The reused request may hold card data, so only its keys are logged
        LoggingUtils.d(
            "PaymentSDK params requestId:PAYMENT_UpiRedirect",
            params.keys.toString()
        )
        return paymentApi.urlRedirect(apiUrl, params, "PAYMENT_UpiRedirect")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { apiResponse ->
                if (apiResponse.errors == null) {
                    DataMapper.getData(apiResponse, false)
                } else {
                    DataCallback.error(apiResponse, "PAYMENT_UpiRedirect").also { callback ->
                        sendServiceErrorEvent("PAYMENT_UpiRedirect", callback.statusCode,
                            callback.message.orEmpty(), true, "PAYMENT_UpiRedirect")
                    }
                }
            }
            .onErrorReturn { throwable -> ApiErrorMapper.getErrorData("PAYMENT_UpiRedirect", throwable) }
    }

    /**
     * UPI payment. The UPI keys depend on the query: an intent payment sends only the intent flag,
     * a saved UPI instrument sends its id, and otherwise the VPA is sent, encrypted with the
     * instruments' public key when one is available, together with the save flag.
     */
    fun payNowByUPI(
        query: PayNowRequest,
        paymentInstruments: PaymentInstruments?,
        tenantResponse: TenantResponse?,
        netPayable: Float,
        internalWalletSelectedViews: HashSet<String>?
    ): Single<DataCallback<JsonObject>> {
        val apiUrl = UrlHelper.getInstance().getApiUrl("payment", "pay_now")
        val params = HashMap<String, String>()
        params[ConstantUtils.DEVICE_CHECKSUM] = tenantResponse?.deviceChecksum ?: ""
        params[ConstantUtils.DEVICE_ID] = tenantResponse?.deviceId ?: ""
        params[ConstantUtils.AppType] = "ANDROID"
        params["accessToken"] = tenantResponse?.accessToken ?: ""
        if (query.customer != null) {
            params[ConstantUtils.Customer_Email] = query.customer?.email ?: ""
            params[ConstantUtils.Customer_Mobile] = query.customer?.mobile ?: ""
            params[ConstantUtils.Customer_Uuid] = query.customer?.uuid ?: ""
        }
        if (query.order != null) {
            params[ConstantUtils.Order_Amount] = (query.order?.amount ?: 0.toFloat()).toString()
            params[ConstantUtils.Order_OrderId] = query.order?.orderId ?: ""
        }
        params[ConstantUtils.Order_TotalPrice1P] = query.onepTotalPrice ?: "0"
        params[ConstantUtils.Order_TotalPrice3P] = query.threepTotalPrice ?: "0"
        params[ConstantUtils.PaymentChannel] = "APP"
        params[ConstantUtils.AppVersion] = "9.12.0"
        params[ConstantUtils.PaymentInstrument] = query.paymentInstrument ?: ""
        val upi = query.upi
        // A null upi or a null intent counts as false.
        val intent = upi?.intent ?: false

        if (intent) {
            // intent is true on this path, so the value sent is "true".
            params[ConstantUtils.UPI_INTENT] = query.upi?.intent.toString()
        } else {
            // A saved instrument id takes priority over any VPA on the query, which is then not
            // sent.
            if (query.upi?.paymentInstrumentId != null) {
                params[ConstantUtils.UPI_PAYMENTINSTRUMENT_ID] = query.upi?.paymentInstrumentId ?: ""
            } else {
                val publicKey = paymentInstruments?.encryptionData?.publicKey ?: ""
                val version = paymentInstruments?.encryptionData?.version ?: ""
                // Encryption is used only when both the public key and the version are non-empty;
                // for example, a key with an empty version sends the plain VPA.
                val isUpiEncryptionRequired = publicKey.isNotEmpty() && version.isNotEmpty()
                if (isUpiEncryptionRequired) {
                    val peEncryptionUtil = PeEncryptionUtil(publicKey, version)
                    params[ConstantUtils.EncryptedPaymentInstrumentPresent] = "true"
                    // The encrypted VPA goes under UPI_ENCRYPTED with
                    // EncryptedPaymentInstrumentPresent set to "true"; a null result from
                    // encryptInfo is sent as "".
                    params[ConstantUtils.UPI_ENCRYPTED] = peEncryptionUtil.encryptInfo(query.upi?.vpa) ?: ""
                } else {
                    params[ConstantUtils.UPI_VPA] = query.upi?.vpa ?: ""
                }
                // The save flag is added on both the encrypted and the plain VPA paths, but not
                // for intent or saved-id payments.
                params[ConstantUtils.UPI_SAVEUPI] = query.upi?.saveUPI.toString()
            }
        }
        params[ConstantUtils.Tenant_Code] = query.tenant?.code ?: ""
        params[ConstantUtils.Order_NetPayableAmount] = netPayable.toString()

        if (tenantResponse != null) {
            params[ConstantUtils.TenantTransactionId] = tenantResponse.tenantTransactionId ?: ""
            params[ConstantUtils.TenantRequestChecksum] =
                tenantResponse.requestChecksum ?: ""
            params[ConstantUtils.TenantTransactionToken] =
                tenantResponse.transactionToken ?: ""
            params[ConstantUtils.TenantCartCheckSum] =
                tenantResponse.cartCheckSum ?: ""
        } else {
            Utility.logFirebaseException("TenantResponse is null")
        }
        //if new selected, list will always > 0
        if ((internalWalletSelectedViews?.size
                ?: 0) > 0 && tenantResponse != null
        ) {
            params.putAll(
                PaymentUtil.getWalletParams(
                    paymentInstruments,
                    tenantResponse,
                    internalWalletSelectedViews
                )
            )
        }
        // Offer parameters are copied after the wallet parameters, so on a shared key the offer
        // value wins.
        query.offerDetails?.let { offerDetails ->
            for ((key, value) in PaymentUtil.getOfferParams(offerDetails)) {
                if (!value.isNullOrEmpty()) {
                    params[key] = value
                }
            }
        }
        params[ConstantUtils.eligibleToEarnLoyalty] =
            if (InternalWalletUtil.enabledInternalWalletList.isEmpty()) "false" else "true"
        val affiliateData = preferences.affiliateData
        if (affiliateData?.utmMedium == ConstantUtils.AFFILIATE_MEDIUM) {
            params[ConstantUtils.AFFILIATEDATA_UTMSOURCE] =
                affiliateData?.utmSource ?: ""
            params[ConstantUtils.AFFILIATEDATA_UTMMEDIUM] =
                affiliateData?.utmMedium ?: ""
            params[ConstantUtils.AFFILIATEDATA_CLICK_ID] =
                affiliateData?.clickId ?: ""
            params[ConstantUtils.AFFILIATEDATA_OFFER_ID] =
                affiliateData?.offerId ?: ""
            params[ConstantUtils.AFFILIATEDATA_RETURN_CANCELLATION_WINDOW] =
                affiliateData?.returnCancellationWindow ?: ""
            params[ConstantUtils.AFFILIATEDATA_UTMCAMPAIGN] =
                affiliateData?.utmCampaign ?: ""
            params[ConstantUtils.AFFILIATEDATA_ATTRIBUTION_WINDOW] =
                affiliateData?.attributionWindow ?: ""
            params[ConstantUtils.AFFILIATEDATA_AFFILIATE_ID] =
                affiliateData?.affiliateId ?: ""
            params[ConstantUtils.AFFILIATEDATA_CONVERSION_ID] = buildConversionId(query)
        }
        PaymentInstanceData.payNowClicked = true
        // Logged after every key is in place, including wallet and affiliate keys.
        LoggingUtils.d("PaymentSDK params", params.toString())
        PaymentInstanceData.lastRequest = params
        return paymentApi.payNow(apiUrl, "PAYMENT_PayNowByUPI", params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { apiResponse ->
                if (apiResponse.errors == null) {
                    DataMapper.getData(apiResponse, false)
                } else {
                    DataCallback.error(apiResponse, "PAYMENT_PayNowByUPI").also { callback ->
                        sendServiceErrorEvent("PAYMENT_PayNowByUPI", callback.statusCode,
                            callback.message.orEmpty(), true, "PAYMENT_PayNowByUPI")
                    }
                }
            }
            .onErrorReturn { throwable -> ApiErrorMapper.getErrorData("PAYMENT_PayNowByUPI", throwable) }
    }

    /**
     * Sends a BinRequest with tenant and access token filled from tenantResponse; the caller's
     * request is changed in place, logged as JSON text and sent as a JsonObject.
     */
    fun getBinInfo(
        binRequest: BinRequest,
        tenantResponse: TenantResponse?
    ): Single<DataCallback<BinResponse>> {
        val apiUrl = UrlHelper.getInstance().getApiUrl("payment", "bin_info")
        binRequest.tenant = tenantResponse?.tenant
        if (tenantResponse != null) {
            binRequest.accessToken = tenantResponse.accessToken
        } else {
            Utility.logFirebaseException("TenantResponse is null")
        }
        val data: String = JsonUtils.toJson(binRequest)
        val requestData: JsonObject = JsonUtils.fromJson(data, JsonObject::class.java) ?: JsonObject()
        LoggingUtils.d("getBinInfo", data)
        return paymentApi.getBinInfo(apiUrl, requestData, "PAYMENT_BinInfo")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { apiResponse ->
                if (apiResponse.errors == null) {
                    DataMapper.getData(apiResponse, false)
                } else {
                    DataCallback.error(apiResponse, "PAYMENT_BinInfo").also { callback ->
                        sendServiceErrorEvent("PAYMENT_BinInfo", callback.statusCode,
                            callback.message.orEmpty(), true, "PAYMENT_BinInfo")
                    }
                }
            }
            .onErrorReturn { throwable -> ApiErrorMapper.getErrorData("PAYMENT_BinInfo", throwable) }
    }

    /**
     * The query is sent as its own JSON fields with nothing added, not even a tenant or token;
     * replies are not checked for errors and no service error event is sent.
     */
    @NonNull
    fun getLpOtp(@NonNull queryLpOtp: QueryLPOtp): Single<DataCallback<JsonObject>> {
        val apiUrl = UrlHelper.getInstance().getApiUrl("payment", "lp_otp")

        val otpRequest = JsonUtils.gson.toJsonTree(queryLpOtp).asJsonObject
        return paymentApi.getLPOtp(apiUrl, otpRequest, "LP_OTP")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { apiResponse -> DataMapper.getData(apiResponse, false) }
            .onErrorReturn { throwable -> ApiErrorMapper.getErrorData("LP_OTP", throwable) }
    }

    /**
     * Builds the resend request from tenantResponse and from the map the last pay-now call stored,
     * with queryResendOtp.transactionId sent as splitUpId.
     */
    fun resendLpOtp(queryResendOtp: QueryResendOtp, tenantResponse: TenantResponse?):
            Single<DataCallback<JsonObject>> {
        val apiUrl = UrlHelper.getInstance().getApiUrl("payment", "lp_resend_otp")
        val preRequestMap = PaymentInstanceData.lastRequest

        val tenantCode: String? = tenantResponse?.tenant?.code
        val customerUuid: String? = tenantResponse?.customer?.uuid
        val accessToken: String? = tenantResponse?.accessToken
        val tenant = JsonObject()
        tenant.addProperty("code", tenantCode)
        // tncUrl is always sent as "", while callbackUrl comes from the tenant.
        tenant.addProperty("tncUrl", "")
        tenant.addProperty("callbackUrl", tenantResponse?.tenant?.callbackUrl)
        // The registered mobile saved by payNowByCard's loyalty block is preferred; when it is
        // null or empty, the customer mobile from tenantResponse is sent instead.
        val registeredMobile = preRequestMap?.get(ConstantUtils.RegisteredMobile)
        val customer = JsonObject()
        customer.addProperty("uuid", customerUuid)
        customer.addProperty("email", tenantResponse?.customer?.email)
        customer.addProperty("firstName", tenantResponse?.customer?.firstName)
        customer.addProperty("lastName", tenantResponse?.customer?.lastName)
        if (!TextUtils.isEmpty(registeredMobile)) {
            customer.addProperty("mobile", registeredMobile)
        } else {
            customer.addProperty("mobile", tenantResponse?.customer?.mobile)
        }
        val paymentChannelInformation = JsonObject()
        paymentChannelInformation.addProperty("appType", "ANDROID")
        paymentChannelInformation.addProperty("paymentChannel", "APP")

        val additionalRequestData = JsonObject()
        // Checksum and token are added only with a tenantResponse; without one they are left out
        // of the body and the absence is logged.
        if (tenantResponse != null) {
            additionalRequestData.addProperty(
                ConstantUtils.TenantRequestChecksum,
                tenantResponse.requestChecksum
            )
            additionalRequestData.addProperty(
                "transactionToken",
                tenantResponse.transactionToken
            )
        } else {
            Utility.logFirebaseException("TenantResponse is null")
        }
        additionalRequestData.add("tenant", tenant)
        additionalRequestData.add("customer", customer)
        additionalRequestData.add("paymentChannelInformation", paymentChannelInformation)
        additionalRequestData.addProperty("accessToken", accessToken)
        additionalRequestData.addProperty("splitUpId", queryResendOtp.transactionId)

        // Like getLpOtp, no errors check and no service error event.
        return paymentApi.resendLpOtp(apiUrl, additionalRequestData, "LP_RESEND_OTP")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { apiResponse -> DataMapper.getData(apiResponse, false) }
            .onErrorReturn { throwable -> ApiErrorMapper.getErrorData("LP_RESEND_OTP", throwable) }
    }

    /**
     * Loads the payment instruments. The tenant response is passed on as the string the caller
     * holds, with no parsing here; failures are reported through sendServiceErrorEvent on
     * Dispatchers.Default and then passed on.
     */
    fun getPaymentInstruments(tenantRespString: String?): Flow<DataCallback<PaymentInstruments>> {
        val apiUrl = UrlHelper.getInstance().getApiUrl("payment", "instruments")
        return flow {
            emit(
                try {
                    DataMapper.getData(
                        paymentApi.getPaymentInstruments(apiUrl, "PAYMENT_GetPaymentInstruments", tenantRespString),
                        false
                    )
                } catch (e: Exception) {
                    ApiErrorMapper.getErrorData("PAYMENT_GetPaymentInstruments", e)
                }
            )
        }
            .flowOn(Dispatchers.IO)
            .map { t ->
                if (t.state == RequestState.Type.FAILED) {
                    sendServiceErrorEvent("PAYMENT_GetPaymentInstruments", t.statusCode, t.message.orEmpty(),
                        true, "PAYMENT_GetPaymentInstruments")
                }
                t
            }
            .flowOn(Dispatchers.Default)
    }


    /**
     * Reading this property is what triggers the lazy UserInformation lookup.
     */
    private val userInformation: UserInformation
        get() = userInformationLazy.value

    /**
     * Copies six tenant fields into a new JsonObject; null fields, or all of them when tenant is
     * null, become JSON nulls. Used by requestOTP, validateOTP and fetchEmiPlans.
     */
    private fun tenantToJson(tenant: Tenant?): JsonObject {
        val json = JsonObject()
        json.addProperty("callbackUrl", tenant?.callbackUrl)
        json.addProperty("code", tenant?.code)
        json.addProperty("description", tenant?.description)
        json.addProperty("imageURL", tenant?.imageURL)
        json.addProperty("name", tenant?.name)
        json.addProperty("s2sCallbackUrl", tenant?.s2sCallbackUrl)
        return json
    }


    companion object {
        const val IS_EMI_AVAILABLE = "isEmiAvailable"
        const val SHOW_EMI_INSTRUMENTS = "showEmiInstruments"

        /**
         * Joins one conversion id per cart product, using the order id from the request, or ""
         * when missing, and a single OrderEvent for all products. For example, products p1 and p2
         * give "c1, c2", where c1 and c2 are the ids returned for each. An empty product list
         * gives "". The result is also stored through AffiseUtil.setConversionId before it is
         * returned.
         */
        private fun buildConversionId(request: PayNowRequest): String {
            val products = AffiseUtil.cartProductIds
            var conversionIds = ""
            val orderId: String = request.order?.orderId ?: ""
            val orderEvent: Event =
                OrderEvent()
            for (id in products) {
                // The separator goes before every id except the first, so there is no trailing
                // comma.
                if (conversionIds.length > 0) {
                    conversionIds += ", "
                }
                conversionIds += orderEvent.customPredefined().conversionId(orderId, id)
            }
            AffiseUtil.setConversionId(conversionIds)
            return conversionIds
        }
    }
}
