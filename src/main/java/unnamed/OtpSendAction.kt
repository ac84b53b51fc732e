/*
 * Callback that requests an OTP through the fragment's user view model, returning null when that
 * view model is null and Unit otherwise.
 */
package unnamed

import com.vallelia.ajio.myaccount.profile.UpdateProfileOtpBottomSheetFragment

class OtpSendAction(
    private val fragment: UpdateProfileOtpBottomSheetFragment,
    private val dummy: Int
) : Function2<String, String, Unit?> {
    override operator fun invoke(email: String, phoneNo: String): Unit? {
        return fragment.userViewModel?.let {
            // 0 and 2 call verifyRILEmplEmailSendOtp, 1 and any other value call
            // accessProfileSendOtp; both get phoneNo first, then email.
            when (dummy) {
                0x0 -> it.verifyRILEmplEmailSendOtp(phoneNo, email)
                0x1 -> it.accessProfileSendOtp(phoneNo, email)
                0x2 -> it.verifyRILEmplEmailSendOtp(phoneNo, email)
                else -> it.accessProfileSendOtp(phoneNo, email)
            }
            Unit
        }
    }
}
