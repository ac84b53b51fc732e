/*
 * Handles the result of a request made from LoginFullCard. It first stops the card's loader, then
 * drops any callback AppUtils rejects. A SUCCESS whose Status reports isSuccess opens
 * LoginOtpFragment with arguments built from the card's account-check response and queryCustomer.
 * Any other SUCCESS shows its message under the mobile field, and a FAILURE shows a toast.
 */
package com.vallelia.ajio.login.fragment

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.login.LoginDelegate
import com.vallelia.ajio.services.data.Status
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.visible

class LoginFullCardResultHandler(private val card: LoginFullCard) : (DataCallback<Status>?) -> Unit {
    override fun invoke(it: DataCallback<Status>?) {
        // The loader stops before validation, so even a callback rejected below still clears it.
        card.fragmentListener?.stopLoader()
        if (AppUtils.getInstance().isValidDataCallback(it)) {
            // status 0 carries the response data, status 1 carries an error
            if (it?.status == DataCallback.SUCCESS) {
                // An isSuccess of false or null both fall to the inline error branch.
                if (it.data?.isSuccess == true) {
                    val bundle = LoginDelegate.getArgsForOTPFragment(card.accountCheckResponse, card.loginViewModel?.queryCustomer)
                    val loginOtpFragment = LoginOtpFragment.newInstance(bundle)
                    card.fragmentListener?.addFragment(loginOtpFragment, "LoginOtpFragment", true, true)
                } else {
                    // Safe calls on binding mean nothing is shown if the card's binding is already
                    // null.
                    card.binding?.mobileEtError?.text = it.data?.message
                    card.binding?.mobileEtError?.visible()
                }
            } else if (it?.status == DataCallback.FAILURE) {
                val error = it.error
                // A failure without an errorMessage only stops the loader.
                error?.errorMessage?.let { errorMsg ->
                    UiUtils.showToastMessage(errorMsg.message, 0)
                }
            }
        }
    }
}
