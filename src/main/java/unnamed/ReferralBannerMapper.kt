/*
 * Maps a home-content response for the referral banner to a Single<Boolean>. A usable body is
 * transformed and posted as success with true; anything else posts a parsed API error with false.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.referral.repo.ReferralRepo
import com.vallelia.ajio.services.data.Home.HomeContentData
import com.vallelia.ajio.services.data.referral.transform.ReferralImageDataTransform
import io.reactivex.Single
import retrofit2.Response

class ReferralBannerMapper(
    private val referralRepo: ReferralRepo,
    private val resultLiveData: MutableLiveData<DataCallback<Any>>
) : Function1<Response<HomeContentData>, Single<Boolean>> {
    override fun invoke(imageResp: Response<HomeContentData>): Single<Boolean> {
        val model = imageResp.body()
        // A successful status with a null body also counts as a failure, so the transform never
        // receives null.
        if (!imageResp.isSuccessful() || model == null) {
            val error = referralRepo
                .parseApiError(imageResp, "referral_banner")
            resultLiveData.postValue(DataCallback.onFailed<Any>(error))
            return Single.just(false)
        }

        val transform = ReferralImageDataTransform.Builder().build(model)
        resultLiveData.postValue(DataCallback.onSuccess<Any>(transform))
        return Single.just(true)
    }
}
