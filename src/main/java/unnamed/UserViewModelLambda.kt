/*
 * Callback that posts a repository result into verifyOtpAccessProfileLiveData. Kind 0 treats the
 * value as a Throwable and posts ApiErrorRepo's handled result tagged verify_otp_access_profile.
 * Any other kind posts the value as a DataCallback. A value of the wrong type fails its cast.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.viewmodel.UserViewModel

class UserViewModelLambda(
    val viewModel: UserViewModel,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val data = viewModel.verifyOtpAccessProfileLiveData as MutableLiveData<Any?>
        when (kind) {
            // setValue is LiveData's main-thread setter, so this must be invoked on the main
            // thread.
            0 -> data.setValue(ApiErrorRepo.handleApiException<Any>(value as Throwable, "verify_otp_access_profile"))
            else -> data.setValue(value as DataCallback<*>)
        }
    }
}
