/*
 * Turns a Retrofit response for the referral config into a Single<Boolean> and publishes the
 * outcome to liveData. A successful response with a body posts onSuccess and emits true. Any other
 * response posts onFailed, with an error the repo parses under the referral_banner tag, and emits
 * false.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.referral.repo.ReferralRepo
import com.vallelia.ajio.services.data.referral.ReferralConfigCash
import io.reactivex.Single
import kotlin.jvm.internal.Lambda
import retrofit2.Response

class ReferralConfigResponseHandler(
    @JvmField val repo: ReferralRepo,
    @JvmField val liveData: MutableLiveData<DataCallback<ReferralConfigCash>>
) : Lambda<Single<Boolean>>(1), Function1<Response<ReferralConfigCash>, Single<Boolean>> {

    override fun invoke(configsResp: Response<ReferralConfigCash>): Single<Boolean> {
        val body = configsResp.body()
        val just: Single<Boolean>
        // isSuccessful covers only 2xx codes. A 2xx response with a null body is still treated as
        // a failure.
        if (configsResp.isSuccessful && body != null) {
            // postValue lets this mapping run on a background thread; observers get the value
            // later, on the main thread.
            liveData.postValue(DataCallback.Companion.onSuccess(body))
            just = Single.just(true)
        } else {
            liveData.postValue(
                DataCallback.Companion.onFailed(
                    ReferralRepo.`_access$parseApiError`(repo, configsResp, "referral_banner")
                )
            )
            just = Single.just(false)
        }
        return just
    }
}
