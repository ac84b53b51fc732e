/*
 * Declares the calls a login fragment makes on its host: adding fragments, going back, tracking
 * back-press and edit flags, reporting login success, switching the loader, toolbar and skip
 * button, and starting Google or Facebook sign-in.
 */
package com.vallelia.ajio.login.activity

import androidx.fragment.app.Fragment
import com.vallelia.ajio.login.utils.ContinueBtnClickType
import com.vallelia.ajio.services.data.user.User

interface LoginActivityFragmentListener {

    fun addFragment(fragment: Fragment?, tag: String, isAddToBackStack: Boolean, animate: Boolean)

    /**
     * Only isActivityResult is required; the other three default to false or null, so a bare call
     * requests no half card and passes no contact values.
     */
    fun back(
            isActivityResult: Boolean,
            openHalfCard: Boolean = false,
            mobileNumber: String? = null,
            email: String? = null
    )

    fun isBackPressed(): Boolean

    fun setBackPressed(isBackPressed: Boolean)

    fun setEditClicked(isEditClicked: Boolean)

    fun isEditClicked(): Boolean

    /**
     * Returns a Boolean; since isInputMobileNumber defaults to false and mobileEmailInputValue to
     * an empty string, callers may pass only user, password flag and OTP.
     */
    fun setLoginSuccess(
            user: User,
            isSetPassword: Boolean,
            otpValue: String,
            isInputMobileNumber: Boolean = false,
            mobileEmailInputValue: String? = ""
    ): Boolean

    fun openHalfCardBottomsheet(
            manual: ContinueBtnClickType,
            mobileNumber: String?,
            email: String?
    )

    fun handleBackButtonDisplay(isShow: Boolean)

    fun handleBackButtonPress(
            openHalfCard: Boolean = false,
            mobileNumber: String? = null,
            email: String? = null
    )

    fun stopLoader()

    fun startLoader()

    fun setHideSkipButton(hide: Boolean)

    fun setToolbarBackground(color: Int)

    fun setLoginType(isExistingUser: Boolean, isFromSocialLogin: Boolean, signinsource: String?)

    fun sendUserRegisteredEvent(eventLabel: String, isExistingUser: Boolean)

    fun googleSignIn(sourceScreen: String)

    fun signInFacebook(sourceScreen: String)
}
