/*
 * Returns a Runnable that, when invoke is 0, labels the fragment's rate-now layout for
 * accessibility and focuses it, and for any other value scrolls its scroll view to the bottom.
 */
package unnamed

import com.vallelia.ajio.R
import com.vallelia.ajio.ratings.fragment.RatingBottomSheetFragment
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.accessibilityFocus
import com.vallelia.ajio.utility.scrollToBottom

fun RatingAccessibilityRunnable(
    runnable: RatingBottomSheetFragment,
    invoke: Int
) = object : Runnable {
    override fun run() {
        when (invoke) {
            0 -> {
                // The label is the popup action string formatted with the rate-now string as its
                // argument; if rateNowLayout is null, both the labeling and the focus are skipped
                // without error.
                runnable.rateNowLayout?.contentDescription = (String.format(
                    UiUtils.getString(R.string.acc_action_popup),
                    UiUtils.getString(R.string.acc_rate_now)
                ))
                runnable.rateNowLayout?.let { it.accessibilityFocus() }
            }
            else -> runnable.scrollView.scrollToBottom()
        }
    }
}
