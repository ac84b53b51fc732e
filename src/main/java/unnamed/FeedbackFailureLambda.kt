/*
 * Reports a failed feedback submission and does nothing on success. On failure it shows a rating
 * snackbar over the fragment's view, schedules an accessibility message for it on the main thread,
 * and lets its close icon dismiss it.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.material.snackbar.Snackbar
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.FeedbackRatingSnackbar
import com.vallelia.ajio.myaccount.order.fragment.ReturnOrderDetailsFragment
import com.vallelia.ajio.utility.UiUtils

class FeedbackFailureLambda(
    val fragment: ReturnOrderDetailsFragment,
) : (Boolean) -> Unit {
    override operator fun invoke(successful: Boolean) {
        if (!successful) {
            // The cast fails if the fragment has no view, so this must run only while the
            // fragment's view exists.
            val feedbackSnackbar = FeedbackRatingSnackbar.make(fragment.view as ViewGroup)
            // An indefinite snackbar stays on screen until something dismisses it, which here is
            // the close icon's listener.
            feedbackSnackbar.setDuration(Snackbar.LENGTH_INDEFINITE)
            feedbackSnackbar.show()
            // The message is posted 100 ms after show(). Its text is the accessibility error
            // template with the submission-failed string inserted.
            Handler(Looper.getMainLooper()).postDelayed(
                SnackbarAccessibilityRunnable(
                    feedbackSnackbar,
                    String.format(
                        UiUtils.getString(R.string.acc_error_message),
                        UiUtils.getString(R.string.feedback_submission_failed),
                    ),
                    2,
                ),
                100,
            )
            feedbackSnackbar.view.findViewById<ImageView>(R.id.img_close)
                .setOnClickListener(SnackbarDismissListener(feedbackSnackbar, 3))
        }
    }
}
