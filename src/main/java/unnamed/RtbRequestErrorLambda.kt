/*
 * Handles a failed background RTB request: passes the error to the shared API handler with fixed
 * labels, then logs.
 */
package unnamed

import com.vallelia.ajio.data.repo.ApiErrorRepo
import timber.log.Timber

class RtbRequestErrorLambda : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        ApiErrorRepo.handleApiException<Any>(throwable, "BackGround_RTB_Request", false, "pdp screen")
        Timber.e("api rtb event failure")
    }

    companion object {
        /**
         * One shared instance, exposed as a plain Java field.
         */
        @JvmField
        val INSTANCE = RtbRequestErrorLambda()
    }
}
