/*
 * Callback that feeds results of user-account API calls into the matching LiveData of a
 * UserViewModel, with variant choosing both the expected input kind and the target. The Any? entry
 * point casts the input and forwards it to one of two overloads. The DataCallback overload stores
 * the response as it is. The Throwable overload first converts the error through
 * ApiErrorRepo.handleApiException with a tag naming the request. Success and error variants come
 * in pairs that write the same LiveData, for example 0 and 1 for requestOtpLiveData. After the
 * unpaired 14, the pairs shift to odd/even, so 15 and 16 both write emailChangeLiveData.
 */
package unnamed

import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Login.OTPData
import com.vallelia.ajio.services.data.SimpleStringData
import com.vallelia.ajio.services.data.user.GPSResponse
import com.vallelia.ajio.services.data.user.UserProfileData
import com.vallelia.ajio.viewmodel.UserViewModel

class UserViewModelObserver(val viewModel: UserViewModel, val variant: Int) :
    Function1<Any?, Unit> {
    /**
     * Variants 0 to 12 split by parity, with even taking DataCallback and odd taking Throwable. 14
     * and 15 both take DataCallback. From 16 on, even takes Throwable and odd takes DataCallback.
     * If the input does not match the cast for its variant, the cast throws. A null input to a
     * Throwable variant also throws, because that cast is to a non-null type.
     */
    override fun invoke(input: Any?) {
        when (variant) {
            0 -> {
                invoke(input as DataCallback<*>?)
            }
            1 -> {
                invoke(input as Throwable)
            }
            2 -> {
                invoke(input as DataCallback<*>?)
            }
            3 -> {
                invoke(input as Throwable)
            }
            4 -> {
                invoke(input as DataCallback<*>?)
            }
            5 -> {
                invoke(input as Throwable)
            }
            6 -> {
                invoke(input as DataCallback<*>?)
            }
            7 -> {
                invoke(input as Throwable)
            }
            8 -> {
                invoke(input as DataCallback<*>?)
            }
            9 -> {
                invoke(input as Throwable)
            }
            10 -> {
                invoke(input as DataCallback<*>?)
            }
            11 -> {
                invoke(input as Throwable)
            }
            12 -> {
                invoke(input as DataCallback<*>?)
            }
            13 -> {
                invoke(input as Throwable)
            }
            14 -> {
                invoke(input as DataCallback<*>?)
            }
            15 -> {
                invoke(input as DataCallback<*>?)
            }
            16 -> {
                invoke(input as Throwable)
            }
            17 -> {
                invoke(input as DataCallback<*>?)
            }
            18 -> {
                invoke(input as Throwable)
            }
            19 -> {
                invoke(input as DataCallback<*>?)
            }
            20 -> {
                invoke(input as Throwable)
            }
            21 -> {
                invoke(input as DataCallback<*>?)
            }
            22 -> {
                invoke(input as Throwable)
            }
            23 -> {
                invoke(input as DataCallback<*>?)
            }
            24 -> {
                invoke(input as Throwable)
            }
            25 -> {
                invoke(input as DataCallback<*>?)
            }
            26 -> {
                invoke(input as Throwable)
            }
            27 -> {
                invoke(input as DataCallback<*>?)
            }
            else -> {
                // Negative variants and any value above 27 land here and are treated as errors.
                invoke(input as Throwable)
            }
        }
    }

    /**
     * The casts to typed DataCallback only change the static type. Generic arguments are erased,
     * so the payload type is not checked here.
     */
    fun invoke(response: DataCallback<*>?) {
        when (variant) {
            0 -> { viewModel.requestOtpLiveData.value = response as DataCallback<OTPData>? }
            2 -> { viewModel.verifyOtpLiveData.value = response as DataCallback<OTPData>? }
            4 -> { viewModel.cancelRequestLiveData.value = response }
            6 -> { viewModel.gpsDataLiveData.value = response as DataCallback<GPSResponse>? }
            8 -> { viewModel.staticLinkLiveData.value = response }
            10 -> { viewModel.userProfileLiveData.value = response as DataCallback<UserProfileData>? }
            // Variants 10 and 12 write the same LiveData. Their error partners, 11 and 13, differ
            // only in the tag passed to handleApiException.
            12 -> { viewModel.userProfileLiveData.value = response as DataCallback<UserProfileData>? }
            // Variant 14 has no matching error variant in the Throwable overload.
            14 -> { viewModel.callbackLiveData.value = response }
            15 -> { viewModel.emailChangeLiveData.value = response }
            17 -> { viewModel.mobileUpdateOtpLiveData.value = response }
            19 -> { viewModel.updateProfileLiveData.value = response }
            21 -> { viewModel.updateUserProfileLiveData.value = response as DataCallback<SimpleStringData>? }
            23 -> { viewModel.editProfileLiveData.value = response }
            25 -> { viewModel.editProfileLiveData.value = response }
            else -> { viewModel.accessProfileOtpLiveData.value = response }
        }
    }

    /**
     * Besides the listed error variants, every other value writes accessProfileOtpLiveData. This
     * includes the DataCallback variant numbers, although the dispatcher never routes those here.
     */
    fun invoke(error: Throwable) {
        when (variant) {
            // Variant 1 and the fallback branch use the same request_otp_access_profile tag but
            // write different LiveData.
            1 -> { viewModel.requestOtpLiveData.value = ApiErrorRepo.handleApiException(error, "request_otp_access_profile") }
            3 -> { viewModel.verifyOtpLiveData.value = ApiErrorRepo.handleApiException(error, "verify_otp_access_profile") }
            5 -> { viewModel.cancelRequestLiveData.value = ApiErrorRepo.handleApiException<Any>(error, "MyAccountsCancelRequest") }
            7 -> { viewModel.gpsDataLiveData.value = ApiErrorRepo.handleApiException(error, "BackGround_GET_GPS_DATA") }
            9 -> { viewModel.staticLinkLiveData.value = ApiErrorRepo.handleApiException<Any>(error, "MyAccountsStaticLink") }
            11 -> { viewModel.userProfileLiveData.value = ApiErrorRepo.handleApiException(error, "UserProfile") }
            13 -> { viewModel.userProfileLiveData.value = ApiErrorRepo.handleApiException(error, "BackGround_UserProfile") }
            16 -> { viewModel.emailChangeLiveData.value = ApiErrorRepo.handleApiException<Any>(error, "REQUEST_EMAIL_CHANGE") }
            18 -> { viewModel.mobileUpdateOtpLiveData.value = ApiErrorRepo.handleApiException<Any>(error, "request_otp_mobile_update") }
            // Variants 20, 22, 24 and 26 all pass the UpdateUserProfile tag. The tag alone
            // therefore does not tell which LiveData received the error.
            20 -> { viewModel.updateProfileLiveData.value = ApiErrorRepo.handleApiException<Any>(error, "UpdateUserProfile") }
            22 -> { viewModel.updateUserProfileLiveData.value = ApiErrorRepo.handleApiException(error, "UpdateUserProfile") }
            24 -> { viewModel.editProfileLiveData.value = ApiErrorRepo.handleApiException<Any>(error, "UpdateUserProfile") }
            26 -> { viewModel.editProfileLiveData.value = ApiErrorRepo.handleApiException<Any>(error, "UpdateUserProfile") }
            else -> { viewModel.accessProfileOtpLiveData.value = ApiErrorRepo.handleApiException<Any>(error, "request_otp_access_profile") }
        }
    }
}
