package com.vallelia.ajio.login.activity

import android.os.Bundle
import com.vallelia.ajio.login.fragment.LoginFullCard
import com.vallelia.ajio.login.fragment.LoginHalfCard
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AccountCheckCallbackHandler
import unnamed.LoginDataCallbackHandler

/**
 * The newer login screen: the full login card, or the half card as a bottom sheet over it
 * (extra "OPEN_HALF_CARD"); social sign-ins check the account first (AccountCheckCallbackHandler).
 */
@AndroidEntryPoint
class LoginActivityRevampNew : Hilt_LoginActivityRevampNew() {

    /** The half card while it is shown. */
    var bottomSheetFragment: LoginHalfCard? = null

    /** "SIGIN_SOURCE_GOOGLE" or "SIGIN_SOURCE_FACEBOOK" after a social sign-in, else null. */
    var socialLoginType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginViewModel.getLoginUserObservable().observe(this) { LoginRevampNewResultHandler(this).invoke(it) }
        val accountCheckHandler = AccountCheckCallbackHandler(this)
        loginViewModel.getAccountCheckObservable().observe(this) { accountCheckHandler.invoke(it) }
        val profileHandler = LoginDataCallbackHandler(this)
        userViewModel.getUserProfileObservable().observe(this) { if (it != null) profileHandler.invoke(it) }
        if (savedInstanceState == null) {
            addFragment(LoginFullCard(), "LoginFullCard", false, false)
            if (intent?.getBooleanExtra("OPEN_HALF_CARD", false) == true) {
                showHalfCard()
            }
        }
    }

    fun showHalfCard() {
        val sheet = LoginHalfCard()
        bottomSheetFragment = sheet
        sheet.show(supportFragmentManager, "LoginHalfCard")
    }

    override fun openHalfCardBottomsheet(manual: com.vallelia.ajio.login.utils.ContinueBtnClickType, mobileNumber: String?, email: String?) {
        showHalfCard()
    }

    override fun googleSignIn(sourceScreen: String) {
        super.googleSignIn(sourceScreen)
        socialLoginType = "SIGIN_SOURCE_GOOGLE"
    }

    override fun signInFacebook(sourceScreen: String) {
        super.signInFacebook(sourceScreen)
        socialLoginType = "SIGIN_SOURCE_FACEBOOK"
    }
}
