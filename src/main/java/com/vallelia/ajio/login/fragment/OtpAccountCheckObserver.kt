/*
 * Handles the account-check result on the OTP screen. A successful check marks the referral
 * session as an existing user. It then either requests a social-login OTP or opens the password
 * screen with the user's input.
 */
package com.vallelia.ajio.login.fragment

import androidx.lifecycle.Observer

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.referral.data.ReferralSessionData
import com.vallelia.ajio.services.data.user.AccountCheckResponse
import com.vallelia.ajio.utility.AppUtils

class OtpAccountCheckObserver(private val fragment: LoginOtpFragmentRevamp) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        val loginAccountCheckRespCallback = data as DataCallback<*>?
        if (AppUtils.getInstance().isValidDataCallback(loginAccountCheckRespCallback)) {
            fragment.getFragmentListener()?.stopLoader()
            if (loginAccountCheckRespCallback?.status == DataCallback.SUCCESS) {
                fragment.accountCheckResponse = loginAccountCheckRespCallback.data as AccountCheckResponse?
                if (fragment.accountCheckResponse?.isSuccess == true) {
                    ReferralSessionData.setExistingUser(true)
                    if (fragment.accountCheckResponse?.isSocialLogin == true) {
                        fragment.requestOTPForSocialLogin()
                    } else if (fragment.mUserInput != null) {
                        val accountCheckResponse = fragment.accountCheckResponse
                        if (accountCheckResponse != null) {
                            // The input is trimmed before it is passed, so surrounding spaces
                            // never reach the password screen.
                            fragment.getFragmentListener()?.addFragment(LoginPasswordFragmentRevamp.newInstance(accountCheckResponse, true, fragment.isEmailLogin, fragment.mUserInput?.trim()), "LoginPasswordFragment", true, true)
                        }
                    }
                }
            }
        }
    }

}
