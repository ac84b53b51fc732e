/*
 * Sets the snackbar view's content description and moves accessibility focus to the view, so that
 * it is announced. Every value of type (0, 1 or any other) takes the same two steps, with the
 * description set first.
 */
package unnamed

import com.vallelia.ajio.customviews.FeedbackRatingSnackbar
import com.vallelia.ajio.utility.accessibilityFocus

/**
 * Runnable that sets snackbar view contentDescription and requests accessibility focus.
 */
class SnackbarAccessibilityRunnable(
    val snackbar: FeedbackRatingSnackbar,
    val contentDescription: String,
    val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                // The description is set before focus moves, so it is what gets read out.
                snackbar.view.contentDescription = contentDescription
                snackbar.view.accessibilityFocus()
            }
            1 -> {
                snackbar.view.contentDescription = contentDescription
                snackbar.view.accessibilityFocus()
            }
            else -> {
                snackbar.view.contentDescription = contentDescription
                snackbar.view.accessibilityFocus()
            }
        }
    }
}
