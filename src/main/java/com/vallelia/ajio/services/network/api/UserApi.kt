package com.vallelia.ajio.services.network.api

import com.vallelia.ajio.services.data.AccessProfileOtpResponse
import com.vallelia.ajio.services.data.JioEngage.JioEngageRequest
import com.vallelia.ajio.services.data.JioEngage.JioEngageResponse
import com.vallelia.ajio.services.data.Login.CustomerType
import com.vallelia.ajio.services.data.Login.OTPData
import com.vallelia.ajio.services.data.SimpleStringData
import com.vallelia.ajio.services.data.Status
import com.vallelia.ajio.services.data.Home.NavigationParent
import com.vallelia.ajio.services.data.user.GPSResponse
import com.vallelia.ajio.services.data.user.UserProfileData
import okhttp3.RequestBody
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/** The user's account calls: the profile of the signed-in user and the customer type of an email. */
interface UserApi {

    @GET
    fun getUserProfile(
        @Url url: String,
        @Header("Authorization") authorization: String?,
        @Header("RequestId") requestId: String
    ): Single<Response<UserProfileData>>

    @GET
    fun getUserType(
        @Url url: String,
        @Header("Authorization") authorization: String?,
        @Query("emailId") emailId: String,
        @Header("RequestId") requestId: String
    ): Single<Response<CustomerType>>

    /** The Jio Engage game's token for this user (basic auth of the configured JWT user, and its bearer form). */
    @POST
    suspend fun getJioEngageToken(
        @Url url: String,
        @Header("Authorization") authorization: String,
        @Header("JWTAuthorization") jwtAuthorization: String,
        @Body request: JioEngageRequest
    ): Response<JioEngageResponse>

    /** Sends an OTP (to open the profile for editing, or to verify a RIL employee's email); the body names the mobile number and email. */
    @POST
    fun requestProfileOtp(
        @Url url: String,
        @Header("Authorization") authorization: String?,
        @Header("RequestId") requestId: String,
        @Body body: HashMap<String, String>
    ): Single<Response<Status>>

    /** Checks an OTP sent by requestProfileOtp; the body names the mobile number, email and OTP. */
    @POST
    fun verifyProfileOtp(
        @Url url: String,
        @Header("Authorization") authorization: String?,
        @Header("RequestId") requestId: String,
        @Body body: HashMap<String, String>
    ): Single<Response<AccessProfileOtpResponse>>

    /** Sends an OTP to a new mobile number of the signed-in user; the query names the first name and the number. */
    @GET
    fun requestMobileUpdateOtp(
        @Url url: String,
        @Header("Authorization") authorization: String?,
        @Header("RequestId") requestId: String,
        @QueryMap query: HashMap<String, String>
    ): Single<Response<OTPData>>

    /** Checks the OTP of a profile update: the body holds the profile fields, the mobile number and the OTP. */
    @POST
    fun verifyProfileUpdateOtp(
        @Url url: String,
        @Header("Authorization") authorization: String?,
        @Header("RequestId") requestId: String,
        @Body body: HashMap<String, String?>
    ): Single<Response<OTPData>>

    /** Saves the edited profile (the JSON object of the changed fields). */
    @POST
    fun updateUserProfile(
        @Url url: String,
        @Header("Authorization") authorization: String?,
        @Header("RequestId") requestId: String,
        @Body body: RequestBody
    ): Single<Response<SimpleStringData>>

    /** The place (pincode, city, state) at a latitude and longitude. */
    @GET
    fun getGPSData(
        @Url url: String,
        @Header("RequestId") requestId: String
    ): Single<Response<GPSResponse>>

    /** The account screen's links. */
    @GET
    fun getStaticLinks(
        @Url url: String,
        @Header("Authorization") authorization: String?,
        @Header("RequestId") requestId: String
    ): Single<Response<NavigationParent>>
}
