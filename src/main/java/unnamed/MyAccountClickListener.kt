/*
 * Click listener for the account screen whose action is fixed by type at construction. A type of 0
 * records a cancel-request tap and opens the cancel-request sheet. Any other value records a
 * verify-email tap and opens a non-cancelable profile OTP sheet, filled from the fragment's phone,
 * email and profile data. Both sheets go on the activity's support fragment manager, so the
 * fragment must be attached when the click happens.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.login.LoginGAUtils
import com.vallelia.ajio.myaccount.myaccount.CancelRequestBottomSheetFragment
import com.vallelia.ajio.myaccount.myaccount.fragment.NewMyAccountFragment
import com.vallelia.ajio.myaccount.profile.UpdateProfileOtpBottomSheetFragment
import com.vallelia.ajio.utility.UiUtils
import android.os.Bundle

class MyAccountClickListener(val fragment: NewMyAccountFragment, val type: Int): View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                LoginGAUtils.myAccountUserClickCancelRequest()
                val cancelFragment = CancelRequestBottomSheetFragment()
                // The fragment is handed to the sheet before show, so the sheet already holds it
                // when it is displayed.
                cancelFragment.cancelRequestClickListener(fragment)
                cancelFragment.show(fragment.requireActivity().supportFragmentManager, UiUtils.getString((R.string.cancel_request_text)))
            }
            else -> {
                AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("verify email click", "my account screen", "my account screen")
                val otpFragment = UpdateProfileOtpBottomSheetFragment()
                // setCancelable(false) stops a back press or an outside tap from dismissing the
                // sheet.
                otpFragment.setCancelable(false)
                val bundle = Bundle()
                // phoneNumberTv must be non-null here, or the !! throws. If emailTv is null,
                // toString gives the text "null".
                bundle.putString("INTENT_USER_PHONE_NUMBER", fragment.phoneNumberTv!!.getText().toString())
                bundle.putString("INTENT_USER_EMAIL_ID", (fragment.emailTv?.getText()).toString())
                bundle.putBoolean("INTENT_FRAUD_REDUCTION_FLOW", true)
                // This string is put even when userProfileData is null, which stores a null value
                // under the key.
                bundle.putString("INTENT_UPDATE_MOBILE_NUMBER_WINDOW", fragment.userProfileData?.updateNumberRequestWindow)
                // The pending-request flag is put only when profile data exists; otherwise the key
                // is absent.
                if (fragment.userProfileData != null) {
                    bundle.putBoolean("INTENT_UPDATE_PENDING_REQUEST", fragment.userProfileData!!.updateRequestPending)
                }
                otpFragment.arguments = bundle
                otpFragment.show(fragment.requireActivity().supportFragmentManager, "UpdateProfileOtpBottomSheetFragment")
            }
        }
    }
}
