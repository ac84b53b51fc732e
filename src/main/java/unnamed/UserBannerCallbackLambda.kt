/*
 * Pushes API outcomes into a UserDelegate's LiveData, with kind choosing the target. Kind 0 posts
 * a DataCallback to userTypeLiveData and kind 1 posts one to newUserBannerLiveData. Any other kind
 * treats the argument as a Throwable and posts the error that ApiErrorRepo builds for
 * "PlpNewUserBanner".
 */
package unnamed

import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.plp.delegates.UserDelegate
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class UserBannerCallbackLambda(private val delegate: UserDelegate, private val kind: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {

    fun invoke(callback: DataCallback) {
        when (kind) {
            // LiveData.setValue must run on the main thread.
            0 -> delegate.userTypeLiveData.setValue(callback)
            else -> delegate.newUserBannerLiveData.setValue(callback)
        }
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            // The cast throws ClassCastException if the argument is not a DataCallback.
            0 -> invoke(p1 as DataCallback)
            1 -> invoke(p1 as DataCallback)
            else -> {
                (p1 as Throwable).let {
                    // Errors always go to the banner LiveData, never to userTypeLiveData.
                    delegate.newUserBannerLiveData
                        .setValue(ApiErrorRepo.handleApiException(it, "PlpNewUserBanner", false))
                }
            }
        }
    }
}
