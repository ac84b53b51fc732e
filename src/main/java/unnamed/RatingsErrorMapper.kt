/*
 * Maps an error from an Rx stream to a fallback value chosen by the type code passed at
 * construction. The two worker codes log the error and yield a failed WorkManager result. The
 * other codes hand the throwable to ApiErrorRepo together with an operation name. Any unknown code
 * returns false, so the result type varies by code and callers must cast it.
 */
package unnamed

import androidx.work.ListenableWorker
import com.vallelia.ajio.data.repo.ApiErrorRepo
import io.reactivex.functions.Function
import timber.log.Timber

class RatingsErrorMapper(val type: Int): Function<Throwable, Any> {
    override fun apply(t: Throwable): Any {
        return when (type) {
            // Codes 0 and 1 share the same handling: Timber.e logs the throwable before failure is
            // returned.
            ADID_SERVICE ->{
                Timber.e(t)
                ListenableWorker.Result.failure()
            }
            CONFIG_WORKER -> {
                Timber.e(t)
                ListenableWorker.Result.failure()
            }

            // Unlike the cases below, this one logs nothing first and passes no extra arguments.
            RETURN_UPLOAD_IMAGE -> {
                ApiErrorRepo.handleApiException<Any>(t, "RETURN_UPLOAD_IMAGE", true)
            }
            DELETE_REVIEW_IMAGE ->{
                // localizedMessage can be null, and the elvis operator puts an empty string in the
                // log line in that case.
                Timber.i("error is :" + (t.localizedMessage ?: ""))
                ApiErrorRepo.handleApiException<Any>(t, "deleteReviewImage", true, "", "Forward");
            }
            DELETE_REVIEW_VIDEO ->{
                Timber.i("error is :" + (t.localizedMessage ?: ""))
                ApiErrorRepo.handleApiException<Any>(t, "deleteReviewImage", true, "", "Forward");
            }
            SUBMIT_PRODUCT_RATING ->{
                Timber.i("error is :" + (t.localizedMessage ?: ""))
                ApiErrorRepo.handleApiException<Any>(t, "submitUserRatingsReviews", true, "", "Forward");
            }
            SUBMIT_NEW_RATING_REVIEW ->{
                Timber.i("error is :" + (t.localizedMessage ?: ""))
                ApiErrorRepo.handleApiException<Any>(t, "submitProductReview", true, "", "Forward");
            }
            EDIT_REVIEW ->{
                Timber.i("error is :" + (t.localizedMessage ?: ""))
                ApiErrorRepo.handleApiException<Any>(t, "setEditProductRating", true, "", "Forward");
            }
            UNRATED_ITEM_RATING ->{
                Timber.i("error is :" + (t.localizedMessage ?: ""))
                ApiErrorRepo.handleApiException<Any>(t, "unratedItemRatingsReviews", true, "", "Forward");
            }
            FETCH_SUBRATING_DATA ->{
                Timber.i("error is :" + (t.localizedMessage ?: ""))
                ApiErrorRepo.handleApiException<Any>(t, "fetchSubratingQuestions", true, "", "Forward");
            }

            else -> false
        }
    }

    /**
     * Codes 0 through 9 are the only values matched above; any other int reaches the else branch.
     */
    companion object {
        const val ADID_SERVICE = 0
        const val CONFIG_WORKER = 1
        const val RETURN_UPLOAD_IMAGE = 2
        const val DELETE_REVIEW_IMAGE =3
        const val DELETE_REVIEW_VIDEO =4
        const val SUBMIT_PRODUCT_RATING=5
        const val SUBMIT_NEW_RATING_REVIEW=6
        const val EDIT_REVIEW=7
        const val UNRATED_ITEM_RATING=8
        const val FETCH_SUBRATING_DATA=9
    }
}
