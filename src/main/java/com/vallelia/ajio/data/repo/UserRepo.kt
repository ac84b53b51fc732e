package com.vallelia.ajio.data.repo

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.vallelia.ajio.services.data.AccessProfileOtpResponse
import com.vallelia.ajio.services.data.JioEngage.JioEngageRequest
import com.vallelia.ajio.services.data.JioEngage.JioEngageResponse
import com.vallelia.ajio.services.data.Login.CustomerType
import com.vallelia.ajio.services.data.Login.OTPData
import com.vallelia.ajio.services.data.SimpleStringData
import com.vallelia.ajio.services.data.Status
import com.vallelia.ajio.services.data.Home.NavigationParent
import com.vallelia.ajio.services.data.user.GPSResponse
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.services.data.user.UserProfileData
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.services.network.api.UserApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * The signed-in user: the stored user information (online state, tokens), the profile and the
 * customer type fetched from the account service. The view-model factories hold it as a BaseRepo.
 */
class UserRepo @JvmOverloads constructor(appContext: Context? = null) : BaseRepo {

    /** The application's context; without one (the no-argument form), the running Application. */
    private val context: Context by lazy {
        appContext ?: Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication").invoke(null) as Context
    }

    private val userApi: UserApi by lazy { ApiServices.create(UserApi::class.java) }

    /** The stored user; callers read it as a property and as getUserInformation(). */
    @get:JvmName("userInformation")
    val userInformation: UserInformation
        get() = UserInformation.getInstance(context)

    fun getUserInformation(): UserInformation = userInformation

    fun isUserOnline(): Boolean = userInformation.isUserOnline

    /** Signs the user out on this device: the stored tokens and details are cleared. */
    fun deleteUserInformation() {
        userInformation.reset()
    }

    /**
     * The signed-in user's profile (the user's own token: guests have no profile). A background fetch logs its errors as blocking-free calls;
     * a failed response comes back as a DataCallback error, a thrown one goes to onError.
     */
    fun getUserProfile(isBackground: Boolean): Single<DataCallback<UserProfileData?>> {
        val url = UrlHelper.getInstance().getApiUrl("my_account", "get_profile")
        return userApi.getUserProfile(url, bearerToken(), REQUEST_PROFILE)
            .map<DataCallback<UserProfileData?>> { response ->
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    // kept for the screens and services that read the signed-in user's details (SecuredPreferences)
                    userInformation.setCustomerUuid(body.customerUuid)
                    userInformation.setUserName(body.firstName)
                    userInformation.setUserEmailId(body.emailAddress)
                    userInformation.setUserPhoneNumber(body.mobileNumber)
                    DataCallback.onSuccess(body)
                }
                else ApiErrorRepo.handleApiError(response, REQUEST_PROFILE, !isBackground)
            }
            .onMainThread()
    }

    /** As above, posting the result (or the error) to the given live data. */
    fun getUserProfile(observable: MutableLiveData<DataCallback<UserProfileData>>) {
        getUserProfile(false).subscribe({ result ->
            @Suppress("UNCHECKED_CAST")
            observable.value = result as DataCallback<UserProfileData>
        }, { throwable ->
            observable.value = ApiErrorRepo.handleApiException(throwable, REQUEST_PROFILE, true)
        })
    }

    /** The customer type (and cohorts) of the signed-in user with this email. */
    fun getUserType(emailId: String): Single<DataCallback<CustomerType>> {
        val url = UrlHelper.getInstance().getApiUrl("my_account", "customer_type")
        return userApi.getUserType(url, bearerToken(), emailId, REQUEST_USER_TYPE)
            .map<DataCallback<CustomerType>> { response ->
                val body = response.body()
                if (response.isSuccessful && body != null) DataCallback.onSuccess(body)
                else ApiErrorRepo.handleApiError(response, REQUEST_USER_TYPE)
            }
            .onErrorReturn { ApiErrorRepo.handleApiException(it, REQUEST_USER_TYPE) }
            .onMainThread()
    }

    /**
     * The Jio Engage game's token; [isFromTokenExpires] marks the refetch after the game page said
     * its token expired, whose failure is not logged as blocking (the game page is still shown).
     */
    suspend fun getJioEngageToken(
        url: String,
        authorization: String,
        jwtAuthorization: String,
        request: JioEngageRequest,
        isFromTokenExpires: Boolean
    ): DataCallback<JioEngageResponse> = try {
        val response = userApi.getJioEngageToken(url, authorization, jwtAuthorization, request)
        val body = response.body()
        if (response.isSuccessful && body != null) DataCallback.onSuccess(body)
        else ApiErrorRepo.handleApiError(response, REQUEST_JIO_ENGAGE, !isFromTokenExpires)
    } catch (e: Exception) {
        ApiErrorRepo.handleApiException(e, REQUEST_JIO_ENGAGE, !isFromTokenExpires)
    }

    /** Sends the OTP that opens the profile for editing, to the user's mobile number and email. */
    fun accessProfileSendOtp(mobileNumber: String?, email: String?): Single<DataCallback<Status>> {
        val url = UrlHelper.getInstance().getApiUrl("my_account", "access_profile_otp_request_uaas")
        val mapper = OtpAccessProfileStatusMapper(REQUEST_OTP_ACCESS_PROFILE)
        return userApi.requestProfileOtp(url, bearerToken(), REQUEST_OTP_ACCESS_PROFILE, otpBody(mobileNumber, email, null))
            .map { mapper(it) }
            .onMainThread()
    }

    /** Sends the OTP that verifies a RIL employee's email. */
    fun verifyRILEmplEmailSendOtp(mobileNumber: String?, email: String?): Single<DataCallback<Status>> {
        val url = UrlHelper.getInstance().getApiUrl("my_account", "verify_ril_email_otp_request_uaas")
        val mapper = OtpVerifyRilEmplProfileMapper(REQUEST_OTP_RIL_EMAIL)
        return userApi.requestProfileOtp(url, bearerToken(), REQUEST_OTP_RIL_EMAIL, otpBody(mobileNumber, email, null))
            .map { mapper(it) }
            .onMainThread()
    }

    /** Checks the OTP that opens the profile for editing. */
    fun accessProfileVerifyOtp(otp: String, mobileNumber: String?, email: String?): Single<DataCallback<AccessProfileOtpResponse>> {
        val url = UrlHelper.getInstance().getApiUrl("my_account", "access_profile_otp_verify_uaas")
        val mapper = VerifyOtpAccessProfileMapper(REQUEST_VERIFY_OTP_ACCESS_PROFILE)
        return userApi.verifyProfileOtp(url, bearerToken(), REQUEST_VERIFY_OTP_ACCESS_PROFILE, otpBody(mobileNumber, email, otp))
            .map { mapper(it) }
            .onMainThread()
    }

    /** Checks the OTP sent to a RIL employee's email. */
    fun verifyRILEmployeeProfileOtp(otp: String, mobileNumber: String?, email: String?): Single<DataCallback<AccessProfileOtpResponse>> {
        val url = UrlHelper.getInstance().getApiUrl("my_account", "verify_ril_profile_otp_uaas")
        val mapper = VerifyRilEmployeeProfileMapper(REQUEST_VERIFY_OTP_RIL_EMAIL)
        return userApi.verifyProfileOtp(url, bearerToken(), REQUEST_VERIFY_OTP_RIL_EMAIL, otpBody(mobileNumber, email, otp))
            .map { mapper(it) }
            .onMainThread()
    }

    /** Sends an OTP to the new mobile number [phone] of the user named [name]. */
    fun requestOTPToken(name: String?, phone: String?): Single<DataCallback<OTPData>> =
        requestOTPToken(name, null, phone, false)

    /**
     * As above, with the user's last name (sent when given). [isEmailChange] marks the OTP asked
     * for an email change; the service sends it the same way, to the mobile number.
     */
    fun requestOTPToken(firstName: String?, lastName: String?, phone: String?, isEmailChange: Boolean): Single<DataCallback<OTPData>> {
        val url = UrlHelper.getInstance().getApiUrl("my_account", "mobile_update")
        val query = HashMap<String, String>()
        query["firstName"] = firstName ?: ""
        if (!lastName.isNullOrEmpty()) query["lastName"] = lastName
        query["mobileNumber"] = phone ?: ""
        return userApi.requestMobileUpdateOtp(url, bearerToken(), REQUEST_MOBILE_UPDATE_OTP, query)
            .map<DataCallback<OTPData>> { response ->
                val body = response.body()
                if (response.isSuccessful && body != null) DataCallback.onSuccess(body)
                else ApiErrorRepo.handleApiError(response, REQUEST_MOBILE_UPDATE_OTP)
            }
            .onMainThread()
    }

    /** Checks the OTP sent to [mobileNumber], with the profile's fields, as the profile update does. */
    fun verifyOTP(userProfileData: UserProfileData?, mobileNumber: String?, otp: String?): Single<DataCallback<OTPData>> {
        val url = UrlHelper.getInstance().getApiUrl("my_account", "profile_update", userInformation.userId)
        val body = HashMap<String, String?>()
        body["firstName"] = userProfileData?.firstName
        body["lastName"] = userProfileData?.lastName
        body["screenName"] = userProfileData?.screenName
        body["gender"] = userProfileData?.genderType
        body["dateOfBirth"] = userProfileData?.dateOfBirth
        body["mobileNumber"] = mobileNumber
        body["otp"] = otp
        return userApi.verifyProfileUpdateOtp(url, bearerToken(), REQUEST_VERIFY_PROFILE_OTP, body)
            .map<DataCallback<OTPData>> { response ->
                val data = response.body()
                if (response.isSuccessful && data != null) DataCallback.onSuccess(data)
                else ApiErrorRepo.handleApiError(response, REQUEST_VERIFY_PROFILE_OTP)
            }
            .onMainThread()
    }

    /** Saves the edited profile fields given as a JSON object. */
    fun updateUserProfile(profile: JSONObject): Single<DataCallback<SimpleStringData>> {
        val url = UrlHelper.getInstance().getApiUrl("my_account", "profile_update", userInformation.userId)
        val body = profile.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return userApi.updateUserProfile(url, bearerToken(), REQUEST_UPDATE_PROFILE, body)
            .map<DataCallback<SimpleStringData>> { response ->
                val data = response.body()
                if (response.isSuccessful && data != null) DataCallback.onSuccess(data)
                else ApiErrorRepo.handleApiError(response, REQUEST_UPDATE_PROFILE)
            }
            .onMainThread()
    }

    /** The place at the device's position (used when no pincode is known). */
    fun getGPSData(latitude: Double, longitude: Double): Single<DataCallback<GPSResponse>> {
        val url = UrlHelper.getInstance().getApiUrl("homepage", "geo_loc", latitude.toString(), longitude.toString())
        return userApi.getGPSData(url, REQUEST_GPS_DATA)
            .map<DataCallback<GPSResponse>> { response ->
                val data = response.body()
                if (response.isSuccessful && data != null) DataCallback.onSuccess(data)
                else ApiErrorRepo.handleApiError(response, REQUEST_GPS_DATA, false)
            }
            .onMainThread()
    }

    /** The account screen's links; a signed-in user's token brings the links for signed-in users too. */
    fun getStaticLinks(): Single<DataCallback<NavigationParent>> {
        val url = UrlHelper.getInstance().getApiUrl("my_account", "account_nav_bar")
        return userApi.getStaticLinks(url, bearerToken(), REQUEST_STATIC_LINKS)
            .map<DataCallback<NavigationParent>> { response ->
                val data = response.body()
                if (response.isSuccessful && data != null) DataCallback.onSuccess(data)
                else ApiErrorRepo.handleApiError(response, REQUEST_STATIC_LINKS, false)
            }
            .onMainThread()
    }

    /** The OTP calls' body: the fields that are set, by the names the account service reads. */
    private fun otpBody(mobileNumber: String?, email: String?, otp: String?): HashMap<String, String> {
        val body = HashMap<String, String>()
        if (!mobileNumber.isNullOrEmpty()) body["mobileNumber"] = mobileNumber
        if (!email.isNullOrEmpty()) body["emailId"] = email
        if (!otp.isNullOrEmpty()) body["otp"] = otp
        return body
    }

    private companion object {
        const val REQUEST_PROFILE = "UserProfile"
        const val REQUEST_USER_TYPE = "UserType"
        const val REQUEST_JIO_ENGAGE = "JioEngageToken"
        const val REQUEST_OTP_ACCESS_PROFILE = "request_otp_access_profile"
        const val REQUEST_VERIFY_OTP_ACCESS_PROFILE = "verify_otp_access_profile"
        const val REQUEST_OTP_RIL_EMAIL = "request_otp_ril_email"
        const val REQUEST_VERIFY_OTP_RIL_EMAIL = "verify_otp_ril_email"
        const val REQUEST_MOBILE_UPDATE_OTP = "UPDATE_PROFILE_MOBILE_OTP"
        const val REQUEST_VERIFY_PROFILE_OTP = "verify_profile_otp"
        const val REQUEST_UPDATE_PROFILE = "update_profile"
        const val REQUEST_GPS_DATA = "gps_data"
        const val REQUEST_STATIC_LINKS = "MyAccountsStaticLink"
    }

    private fun bearerToken(): String = "Bearer " + userInformation.secureAccessToken

    /** Runs the call on the io scheduler and hands its result to the main thread. */
    private fun <T : Any> Single<T>.onMainThread(): Single<T> =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
