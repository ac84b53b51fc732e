/*
 * Dismisses the snackbar on click; both kind branches do the same, so kind never changes the
 * outcome.
 */
package unnamed

import android.view.View

import com.vallelia.ajio.customviews.FeedbackRatingSnackbar

class SnackbarDismissListener(private val snackbar: FeedbackRatingSnackbar, private val kind: Int) : View.OnClickListener {
  override fun onClick(view: View?) {
    when (this.kind) {
      0 -> {
        this.snackbar.dismiss()
      }
      else -> {
        this.snackbar.dismiss()
      }
    }
  }
}
