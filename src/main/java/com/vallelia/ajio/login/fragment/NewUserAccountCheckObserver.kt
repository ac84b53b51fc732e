/*
 * Handles the account-check result for the new-user login screen. It stops the host loader, stores
 * the response on the fragment, and branches on whether the check succeeded. A failed check is
 * treated as a manual signup and moves to the OTP screen with a bundle describing that signup. A
 * successful check either requests a social-login OTP or reports a signup error to analytics.
 */
package com.vallelia.ajio.login.fragment

import android.os.Bundle

import androidx.lifecycle.Observer

import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.login.LoginGAUtils
import com.vallelia.ajio.referral.data.ReferralSessionData
import com.vallelia.ajio.services.data.user.AccountCheckResponse
import com.vallelia.ajio.services.query.QueryCustomer
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.UiUtils

import unnamed.AnalyticsHelper

class NewUserAccountCheckObserver(private val fragment: LoginNewUserFragmentRevamp) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        // The cast accepts null, but a payload of any other type would throw ClassCastException
        // here.
        val loginAccountCheckRespCallback = data as DataCallback<*>?
        fragment.getActivityListener()?.stopLoader()
        // The loader is stopped above, before this check, so it also stops when the callback is
        // invalid or not successful; in those cases nothing else happens.
        if (AppUtils.getInstance().isValidDataCallback(loginAccountCheckRespCallback) && loginAccountCheckRespCallback?.status == DataCallback.SUCCESS) {
            // The response is stored on the fragment so the bundle below reads the same object;
            // when the data is null the let block is skipped.
            fragment.accountCheckResponse = loginAccountCheckRespCallback.data as AccountCheckResponse?
            fragment.accountCheckResponse?.let { accountCheckResponse ->
                if (!accountCheckResponse.isSuccess) {
                    // The entered referral code is saved for the session, or null when the field
                    // has no text, before leaving this screen.
                    ReferralSessionData.setReferralCode(if (fragment.referralCodeETV.text != null) fragment.referralCodeETV.text.toString() else null)
                    val queryCustomer: QueryCustomer = fragment.buildQueryCustomer()
                    val fragmentBundle = Bundle()
                    fragmentBundle.putBoolean("ISFROMSOCIALLOGIN", false)
                    fragmentBundle.putBoolean("ISMANUALSIGNUP", true)
                    fragmentBundle.putBoolean("ISEXISTINGUSER", false)
                    fragmentBundle.putSerializable("ACCOUNTCHECK_RESPONSE", fragment.accountCheckResponse)
                    fragmentBundle.putParcelable("QUERYCUSTOMER_DATA", queryCustomer)
                    fragmentBundle.putBoolean("ISINPUTMOBILENUMBER", fragment.isInputMobileNumber)
                    // The !! throws if the fragment has no activity listener at this point, unlike
                    // the safe call used for stopLoader.
                    fragment.getActivityListener()!!.addFragment(LoginOtpFragmentRevamp.newInstance(fragmentBundle), "SignInOTPFragment", true, true)
                } else if (accountCheckResponse.isSocialLogin) {
                    fragment.requestOTPForSocialLogin()
                } else {
                    // This branch covers an existing account without social login, and the
                    // configured error message is sent to signup error tracking.
                    val accountCheckApiErrorMsg = ConfigUtils.getLoginRemovalPasswordURL().account_check_api_error_msg
                    LoginGAUtils.signupErrorRestore(accountCheckApiErrorMsg)
                    val errorMessageFormat = UiUtils.getString(R.string.acc_error_message)
                    // Formats the account check error message into the localized template
                    AnalyticsHelper.formatMessage(arrayOf<Any?>(accountCheckApiErrorMsg), 1, errorMessageFormat, "format(...)", accountCheckApiErrorMsg, 0)
                }
            }
        }
    }
}
