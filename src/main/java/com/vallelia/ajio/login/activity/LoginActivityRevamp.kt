/*
 * Runs the step-by-step login screen on top of LoginBaseActivity. onCreate ties each view-model
 * answer (login, account check, OTP sent, profile, user type) to its handler. The social sign-in
 * overrides record which provider was used, so that the OTP step opened by
 * onSendOTPObservableCallback knows whether the login came from a social account.
 */
package com.vallelia.ajio.login.activity

import android.os.Bundle
import com.vallelia.ajio.login.fragment.LoginFragmentRevamp
import com.vallelia.ajio.login.fragment.LoginOtpFragmentRevamp
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AccountCheckCallbackLambda
import unnamed.CallbackDispatcher
import unnamed.LoginOtpCallbackLambda
import unnamed.LoginResultHandler

/**
 * The login screen: LoginFragmentRevamp first (mobile number or e-mail), then password, OTP or
 * sign-up steps; the signed-in user goes back to the caller (ScreenOpener.launchLoginActivity).
 */
@AndroidEntryPoint
class LoginActivityRevamp : Hilt_LoginActivityRevamp() {

    /** "SIGIN_SOURCE_GOOGLE" or "SIGIN_SOURCE_FACEBOOK" after a social sign-in, else null. */
    var socialLoginSource: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginViewModel.getLoginUserObservable().observe(this) { LoginRevampResultHandler(this).invoke(it) }
        val accountCheckHandler = AccountCheckCallbackLambda(this)
        loginViewModel.getAccountCheckObservable().observe(this) { accountCheckHandler.invoke(it) }
        val otpCallback = LoginOtpCallbackLambda(this)
        // A null OTP answer reaches no handler.
        loginViewModel.getLoginSendOTPObservable().observe(this) { if (it != null) otpCallback.invoke(it) }
        val profileHandler = LoginResultHandler(this)
        userViewModel.getUserProfileObservable().observe(this) { profileHandler.invoke(it) }
        val userTypeHandler = CallbackDispatcher(this, 13)
        userViewModel.getUserTypeObservable().observe(this) { userTypeHandler.invoke(it) }
        // This runs only on first creation; after recreation the fragment manager restores the
        // fragments itself, and adding again would stack a second login fragment.
        if (savedInstanceState == null) {
            addFragment(LoginFragmentRevamp(), "NewLoginFragment", false, false)
        }
    }

    override fun googleSignIn(sourceScreen: String) {
        super.googleSignIn(sourceScreen)
        // This is set after super has started the sign-in, and it is read when the OTP step's
        // arguments are built.
        socialLoginSource = "SIGIN_SOURCE_GOOGLE"
    }

    override fun signInFacebook(sourceScreen: String) {
        super.signInFacebook(sourceScreen)
        socialLoginSource = "SIGIN_SOURCE_FACEBOOK"
    }

    /** The login OTP went out: the OTP step opens for the number it went to. */
    fun onSendOTPObservableCallback() {
        val query = loginViewModel.queryCustomer
        val bundle = Bundle()
        bundle.putBoolean("ISFROMSOCIALLOGIN", socialLoginSource != null)
        bundle.putBoolean("ISEXISTINGUSER", true)
        bundle.putSerializable("ACCOUNTCHECK_RESPONSE", accountCheckResponse)
        bundle.putParcelable("QUERYCUSTOMER_DATA", query)
        bundle.putBoolean("ISINPUTMOBILENUMBER", !query.mobileNumber.isNullOrEmpty())
        bundle.putString("INPUT_MOBILE_EMAILID", query.mobileNumber ?: query.email)
        // The step is kept on the back stack so that back returns from the OTP step to the
        // previous one.
        addFragment(LoginOtpFragmentRevamp.newInstance(bundle), "SignInOTPFragment", true, true)
    }
}
