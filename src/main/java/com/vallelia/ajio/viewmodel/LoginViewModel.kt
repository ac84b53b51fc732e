package com.vallelia.ajio.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.data.repo.LoginRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.vallelia.ajio.login.fragment.LoginSignupBenefitsBannerSessionData
import com.vallelia.ajio.services.utils.JsonUtils
import com.vallelia.ajio.services.data.Login.LoginSignupBenefitsBannerData
import com.vallelia.ajio.referral.repo.ReferralRepo
import com.vallelia.ajio.services.data.Login.OTPData
import com.vallelia.ajio.services.data.Login.QueryValidateOTP
import com.vallelia.ajio.services.data.Login.ValidateOTPData
import com.vallelia.ajio.services.data.SimpleStringData
import com.vallelia.ajio.services.data.Status
import com.vallelia.ajio.services.data.user.AccountCheckResponse
import com.vallelia.ajio.services.data.user.User
import com.vallelia.ajio.services.data.user.UserProfileData
import com.vallelia.ajio.services.query.QueryCustomer
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * The sign-in and sign-up screens' state: the request being made ([queryCustomer]), how the user
 * signs in, and the result of each call (account check, OTP, login, anonymous session, password
 * reset) as LiveData the screens observe.
 */
class LoginViewModel @Inject constructor(
    val loginRepository: LoginRepository,
    val referralRepo: ReferralRepo,
    val compositeDisposable: CompositeDisposable
) : ViewModel() {

    /** As the screens' own factories make it (ViewModelFactory, an activity's default factory), outside Hilt. */
    constructor() : this(LoginRepository(AJIOApplication.getContext()), ReferralRepo(AJIOApplication.getContext()), CompositeDisposable()) {
        queryCustomer = QueryCustomer()
    }

    /** The request the screens fill in and pass along (to the OTP screen, for instance). */
    @Inject
    lateinit var queryCustomer: QueryCustomer

    /** How the user signs in: "manual", "facebook", "google", "smartlock", or "" when not yet known. */
    var loginvia: String = ""
    var email: String? = null
    var userName: String? = null
    var password: String? = null
    lateinit var user: User
    var isSetPassword: Boolean = false
    var otpValue: String? = null
    var isFromGoogle: Boolean = false
    var isFromFacebook: Boolean = false

    /** The screen the login started from, for analytics. */
    var loginSource: String? = null

    /** The signed-in user's profile, once fetched after the login. */
    var userProfile: UserProfileData? = null

    @get:JvmName("accountCheckObservableLiveData")
    val accountCheckObservable = MutableLiveData<DataCallback<AccountCheckResponse>>()
    @get:JvmName("loginSendOTPObservableLiveData")
    val loginSendOTPObservable = MutableLiveData<DataCallback<Status>>()
    private val loginUserObservable = MutableLiveData<DataCallback<User>>()
    @get:JvmName("requestOtpCustomerTokenObservableLiveData")
    val requestOtpCustomerTokenObservable = MutableLiveData<DataCallback<OTPData>>()
    @get:JvmName("loginAnonymousUserObservableLiveData")
    val loginAnonymousUserObservable = MutableLiveData<DataCallback<User>>()
    private val resetPasswordObservable = MutableLiveData<DataCallback<ValidateOTPData>>()
    private val resetPasswordWithTokenObservable = MutableLiveData<DataCallback<SimpleStringData>>()

    fun getAccountCheckObservable(): LiveData<DataCallback<AccountCheckResponse>> = accountCheckObservable
    fun getLoginSendOTPObservable(): LiveData<DataCallback<Status>> = loginSendOTPObservable
    fun getLoginUserObservable(): LiveData<DataCallback<User>> = loginUserObservable
    fun getRequestOtpCustomerTokenObservable(): LiveData<DataCallback<OTPData>> = requestOtpCustomerTokenObservable
    fun getLoginAnonymousUserObservable(): LiveData<DataCallback<User>> = loginAnonymousUserObservable
    fun getResetPasswordObservable(): LiveData<DataCallback<ValidateOTPData>> = resetPasswordObservable
    fun getResetPasswordWithTokenObservable(): LiveData<DataCallback<SimpleStringData>> = resetPasswordWithTokenObservable

    /** Whether an account exists for the email or mobile number entered, and how it signs in. */
    fun accountCheck(queryCustomer: QueryCustomer) {
        loginRepository.accountCheck(queryCustomer, accountCheckObservable)
    }

    fun loginSendOTP(queryCustomer: QueryCustomer) {
        loginRepository.loginSendOtp(queryCustomer, loginSendOTPObservable)
    }

    fun loginUser(queryCustomer: QueryCustomer) {
        loginRepository.loginUser(queryCustomer, loginUserObservable)
    }

    fun loginUser(queryCustomer: QueryCustomer, source: String?) {
        loginSource = source
        loginUser(queryCustomer)
    }

    fun requestOtpCustomerToken(queryCustomer: QueryCustomer) {
        loginRepository.requestOtpCustomerToken(queryCustomer, requestOtpCustomerTokenObservable)
    }

    /** Opens a guest session, for a cart or wishlist before sign-in. */
    fun loginAnonymousUser() {
        loginRepository.loginAnonymousUser(loginAnonymousUserObservable)
    }

    fun resetPassword(queryValidateOTP: QueryValidateOTP) {
        loginRepository.resetPassword(queryValidateOTP, resetPasswordObservable)
    }

    fun resetPasswordWithToken(token: String, newPassword: String) {
        loginRepository.resetPasswordWithToken(token, newPassword, resetPasswordWithTokenObservable)
    }

    /** Letters, digits and the characters of an email address: what the login field accepts. */
    /**
     * The login of an existing social account: the account's user name, its access token and how
     * it signs in. The Facebook token is used when it is there, else Google's; with neither, a
     * manual login with the user name alone.
     */
    fun getCredentialsOnAccountCheckSuccess(
        accountCheckResponse: AccountCheckResponse?,
        fbAccessToken: String?,
        fbEmail: String?,
        googleAccessToken: String?
    ): Triple<String?, String?, String?> {
        val userName = accountCheckResponse?.userName ?: fbEmail
        return when {
            !fbAccessToken.isNullOrEmpty() -> Triple(userName, "facebook", fbAccessToken)
            !googleAccessToken.isNullOrEmpty() -> Triple(userName, "google", googleAccessToken)
            else -> Triple(userName, "manual", null)
        }
    }

    /**
     * Arguments of LoginSocialMobileNumberFragmentRevamp: the sign-in source and the e-mail the
     * social account gave (only Facebook's is passed on; Google's comes with the sign-in).
     */
    fun getArgsForSocialLoginMobileNumFragment(signInSource: String?, fbEmail: String?): Pair<String?, String?> {
        val email = if (signInSource.equals("SIGIN_SOURCE_FACEBOOK", ignoreCase = true)) fbEmail else email
        return Pair(signInSource, email)
    }

    /** The sign-up benefits banner, for the category screens of a signed-out user. */
    val newBenefitsBannerObservable = MutableLiveData<LoginSignupBenefitsBannerData?>()

    fun getNewBenefitsBannerObservable(): LiveData<LoginSignupBenefitsBannerData?> = newBenefitsBannerObservable

    fun setNewBenefitsBannerObservable(data: LoginSignupBenefitsBannerData) {
        newBenefitsBannerObservable.value = data
    }

    /** Keeps the banner for the session, so later screens show it without asking again. */
    fun setLoginSessionData(data: LoginSignupBenefitsBannerData) {
        LoginSignupBenefitsBannerSessionData.loginSignupBenefitsBannerData = data
    }

    /**
     * The banner is set in the app's remote config ("login_signup_benefits_banner", a JSON
     * LoginSignupBenefitsBannerData); it is read once a session, and nothing is published when
     * none is set. screenName names the screen that asked.
     */
    fun getLoginSignupBenefitsBannerData(screenName: String) {
        LoginSignupBenefitsBannerSessionData.isLoginSignupBenefitsBannerApiCalled = true
        val json = FirebaseRemoteConfig.getInstance().getString("login_signup_benefits_banner")
        val data = if (json.isNullOrEmpty()) null else JsonUtils.fromJson(json, LoginSignupBenefitsBannerData::class.java)
        if (data != null) {
            LoginSignupBenefitsBannerSessionData.loginSignupBenefitsBannerData = data
            newBenefitsBannerObservable.value = data
        }
    }

    fun isCharAllowed(c: Char): Boolean = Character.isLetterOrDigit(c) || c in "@._-+"

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }
}
