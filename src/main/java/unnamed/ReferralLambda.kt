/*
 * One function object that serves as several Rx callbacks for referral requests, picked by mode.
 * Modes 6 to 8 take a Boolean and chain the next repo request, while every other mode takes a
 * Throwable, posts the repo's handled error to the LiveData under a tag, and re-emits the same
 * error so the chain still fails.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.vallelia.ajio.referral.repo.ReferralRepo
import io.reactivex.Single
import io.reactivex.SingleSource
import kotlin.jvm.functions.Function1

internal class ReferralLambda(
  val liveData: MutableLiveData<Any>,
  val repo: ReferralRepo,
  val mode: Int
) : Function1<Any?, Any> {

  /**
   * Takes the repo first and reorders the arguments; both constructors build the same object.
   */
  constructor(
    repo: ReferralRepo,
    liveData: MutableLiveData<Any>,
    mode: Int
  ) : this(liveData, repo, mode)

  fun onReferralCodeResult(success: Boolean): SingleSource<*> {
    // Mode 8, and any mode reaching else, fetches the referral FAQ whatever success is.
    return when (mode) {
      6 -> {
        // Example: mode 6 with true requests image data; with false it emits false without calling
        // the repo.
        if (success) repo.getImageData(liveData) else Single.just(false)
      }

      7 -> {
        if (success) repo.getCashInfo(liveData) else Single.just(false)
      }

      else -> repo.getFAQ(liveData, "referral")
    }
  }

  fun onReferralError(error: Throwable): SingleSource<*> {
    // Modes pair up by tag (0/1 referral_cash, 2/3 faq, 4/5 banner, 9/else configs); the first of
    // each pair passes true to handleApiException, the second false. postValue can run on any
    // thread.
    when (mode) {
      0 -> {
        liveData.postValue(repo.handleApiException<Any>(error, "referral_cash", true))
        return Single.error<Any>(error)
      }

      1 -> {
        liveData.postValue(repo.handleApiException<Any>(error, "referral_cash", false))
        return Single.error<Any>(error)
      }

      2 -> {
        liveData.postValue(repo.handleApiException<Any>(error, "BackGround_referral_faq", true))
        return Single.error<Any>(error)
      }

      3 -> {
        liveData.postValue(repo.handleApiException<Any>(error, "BackGround_referral_faq", false))
        return Single.error<Any>(error)
      }

      4 -> {
        liveData.postValue(repo.handleApiException<Any>(error, "referral_banner", true))
        return Single.error<Any>(error)
      }

      5 -> {
        liveData.postValue(repo.handleApiException<Any>(error, "referral_banner", false))
        return Single.error<Any>(error)
      }

      9 -> {
        liveData.postValue(repo.handleApiException<Any>(error, "referral_configs", true))
        return Single.error<Any>(error)
      }

      else -> {
        liveData.postValue(repo.handleApiException<Any>(error, "referral_configs", false))
        return Single.error<Any>(error)
      }
    }
  }

  override fun invoke(value: Any?): Any {
    return when (mode) {
      // A value of the wrong type for the mode fails this cast with ClassCastException.
      6, 7, 8 -> onReferralCodeResult(value as Boolean)
      else -> onReferralError(value as Throwable)
    }
  }
}
