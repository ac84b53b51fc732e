/*
 * Maps a referral cash HTTP response to a Boolean Single, posting either the transformed wallet or
 * a parsed API error to the LiveData.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.referral.repo.ReferralRepo
import com.vallelia.ajio.services.data.referral.ReferralAjioWallet
import com.vallelia.ajio.services.data.referral.transform.ReferralAjioWalletTransform
import io.reactivex.Single
import retrofit2.Response

class ReferralCashResponseHandler(
    private val liveData: MutableLiveData<DataCallback<ReferralAjioWalletTransform>>,
    private val repo: ReferralRepo,
) : Function1<Response<*>, Single<Boolean>> {

    override fun invoke(cashResp: Response<*>): Single<Boolean> {

        // A null body counts as failure even when the HTTP status is successful.
        var walletModel = cashResp.body() as ReferralAjioWallet?
        if (cashResp.isSuccessful && walletModel != null) {
            var walletTransform = ReferralAjioWalletTransform.Builder().build(walletModel)
            liveData.postValue(DataCallback.onSuccess(walletTransform))

            return Single.just(true)
        } else {
            // The repo parses the error under the referral_cash key, and the Single still
            // succeeds, carrying false.
            liveData.postValue(
                DataCallback.onFailed(
                    repo.parseApiError(
                        cashResp,
                        "referral_cash"
                    )
                )
            )
            return Single.just(false)
        }
    }
}
