/*
 * Maps a Retrofit profile response (kind 0), or a failure (any other kind), to an RxJava Single.
 */
package unnamed

import com.vallelia.ajio.referral.repo.ReferralRepo
import com.vallelia.ajio.services.data.user.UserProfileData
import io.reactivex.Single
import retrofit2.Response

/**
 * Maps the referral-code response (kind 0) or its error (other kinds); a placeholder
 * user id is cleared whenever no referral code is stored.
 */
class ReferralResponseMapper(val repo: ReferralRepo, val kind: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val response = p1 as Response<UserProfileData>
            val profile = response.body()
            // A failed response, a null body or an empty referral code all give false; the code is
            // stored only on success.
            if (!response.isSuccessful || profile?.userReferralCode.isNullOrEmpty()) {
                // The comparison ignores case, so any casing of this literal userId is reset to an
                // empty string.
                if ("optionalemailiduser".equals(repo.userInformation.userId, ignoreCase = true)) repo.userInformation.userId = ""
                Single.just(false)
            } else {
                repo.userInformation.userReferralCode = profile?.userReferralCode
                Single.just(true)
            }
        }
        else -> {
            val t = p1 as Throwable
            if ("optionalemailiduser".equals(repo.userInformation.userId, ignoreCase = true)) repo.userInformation.userId = ""
            // The error is passed on through the Single after the same userId reset.
            Single.error<Any>(t)
        }
    }
}
