/*
 * Handles the same request result for LoginHalfCard, with the same flow as the full card handler.
 * It differs in four ways: it passes true as a third argument when building the OTP arguments, and
 * it dismisses the card after pushing LoginOtpFragment. It also reads the binding without null
 * checks, and it builds the failure toast text from a string resource.
 */
package com.vallelia.ajio.login.fragment

import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.login.LoginDelegate
import com.vallelia.ajio.services.data.Status
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.visible

class LoginHalfCardResultHandler(private val card: LoginHalfCard) : (DataCallback<Status>?) -> Unit {
    override fun invoke(it: DataCallback<Status>?) {
        card.fragmentListener?.stopLoader()
        if (AppUtils.getInstance().isValidDataCallback(it)) {
            // status 0 carries the response data, status 1 carries an error
            if (it?.status == DataCallback.SUCCESS) {
                if (it.data?.isSuccess == true) {
                    val bundle = LoginDelegate.getArgsForOTPFragment(card.accountCheckResponse, card.loginViewModel?.queryCustomer, true)
                    val loginOtpFragment = LoginOtpFragment.newInstance(bundle)
                    card.fragmentListener?.addFragment(loginOtpFragment, "LoginOtpFragment", true, true)
                    // The card closes once the OTP step opens; an inline error keeps it open.
                    card.dismiss()
                } else {
                    // Unlike the full card, binding is read without safe calls, so it must still
                    // exist when the callback arrives.
                    card.binding.mobileEtError.text = it.data?.message
                    card.binding.mobileEtError.visible()
                }
            } else if (it?.status == DataCallback.FAILURE) {
                val error = it.error
                // Inside this let, it is the errorMessage object, which shadows the callback
                // parameter.
                error?.errorMessage?.let {
                    // The acc_error_message template gets the error text substituted into it. The
                    // raw message and the formatted text are both handed to showToastMessage.
                    val errorMessage = UiUtils.getString(R.string.acc_error_message)
                    val toastError =
                        errorMessage.format(it.message)
                    UiUtils.showToastMessage(
                        it.message,
                        0,
                        toastError
                    )
                }
            }
        }
    }
}
