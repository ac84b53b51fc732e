/*
 * Maps a referral FAQ HTTP response to a Single of Boolean and publishes the outcome to LiveData.
 * A successful response with a body is transformed and posted as success. Any other response is
 * parsed into an error by the repo and posted as failure.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.referral.repo.ReferralRepo
import com.vallelia.ajio.services.data.referral.ReferralFAQ
import com.vallelia.ajio.services.data.referral.transform.ReferralFAQTransform
import io.reactivex.Single
import retrofit2.Response

class ReferralFaqResponseMapper(
    private val referralRepo: ReferralRepo,
    private val faqLiveData: MutableLiveData<Any?>
) : (Response<ReferralFAQ>) -> Single<Boolean> {

    override fun invoke(faqResp: Response<ReferralFAQ>): Single<Boolean> {
        val faq = faqResp.body()
        // A successful status with a null body also takes the failure branch.
        return if (faqResp.isSuccessful && faq != null) {
            val faqDataModel = ReferralFAQTransform.Builder().build(faq)
            // postValue may be called from a background thread; observers receive the value later
            // on the main thread.
            faqLiveData.postValue(DataCallback.onSuccess(faqDataModel))
            Single.just(true)
        } else {
            val error = referralRepo.parseApiError(faqResp, "BackGround_referral_faq")
            faqLiveData.postValue(DataCallback.onFailed<Any>(error))
            // Failure is reported as the value false rather than as an error signal on the Single.
            Single.just(false)
        }
    }

}
