/*
 * Detects the soft keyboard on layout passes for two screens: mode 1 is the login card and other
 * values are the rating sheet. The casts are unchecked, so owner must match mode. Each pass
 * removes the owner's stored listener while the observer is alive, then compares the visible
 * window frame with the root height. A large gap means the keyboard is up, and the screen scrolls
 * its content into view. A small gap resets the login scroll or clears the rating sheet's focus.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

import com.vallelia.ajio.login.fragment.LoginFullCard
import com.vallelia.ajio.ratings.fragment.RatingBottomSheetFragment
import com.vallelia.ajio.utility.scrollToBottom

import timber.log.Timber

class LayoutChangeListener(
    private val observer: Any?,
    private val owner: Any?,
    private val mode: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        when (mode) {
            // kind 0: Firebase Performance internals; the library runs its own copy

            1 -> {
                var vto: ViewTreeObserver? = observer as ViewTreeObserver?
                val loginFullCard = owner as LoginFullCard
                // A ViewTreeObserver that is no longer alive throws on removal, which is why the
                // check comes first.
                if (vto != null && vto.isAlive) {
                    vto.removeOnGlobalLayoutListener(loginFullCard.globalLayoutListener)
                }
                val r = Rect()
                val parentView: View? = loginFullCard.view
                parentView?.getWindowVisibleDisplayFrame(r)
                // With no view the height is 0, so the gap is 0 and the keyboard-closed branch
                // runs.
                val screenHeight: Int = parentView?.rootView?.height ?: 0
                // Example: a root of 2000 and a frame bottom of 1400 give 600, which is over the
                // threshold of 300, so the keyboard counts as shown.
                val keypadHeight = screenHeight - r.bottom
                // More than 15% of the screen hidden means the keyboard is shown.
                if (keypadHeight > screenHeight * 0.15) {
                    val loginCard1Fragment = loginFullCard.binding
                    val rootViewLogin = loginCard1Fragment?.rootView
                    val scrollView = loginCard1Fragment?.scrollRootView
                    val emptyViewLogin = loginCard1Fragment?.emptyViewLogin
                    if (rootViewLogin != null && scrollView != null && emptyViewLogin != null) {
                        // The scroll is posted 100 ms later, and it is skipped if any of the three
                        // views is missing.
                        scrollView.postDelayed(TaskRunnable(emptyViewLogin, scrollView, 9, rootViewLogin), 100)
                    }
                } else {
                    try {
                        loginFullCard.binding?.scrollRootView?.scrollTo(0, 0)
                    } catch (e: IllegalStateException) {
                        Timber.d("exception $e at scrollview")
                    }
                }
            }
            else -> {
                var vto: ViewTreeObserver? = observer as ViewTreeObserver?
                val ratingBottomSheetFragment = owner as RatingBottomSheetFragment
                if (vto != null && vto.isAlive) {
                    Timber.d("remove observer called")
                    vto.removeOnGlobalLayoutListener(ratingBottomSheetFragment.globalLayoutListener)
                }

                val r = Rect()
                val parentView: View? = ratingBottomSheetFragment.view
                parentView?.getWindowVisibleDisplayFrame(r)
                val screenHeight: Int = parentView?.rootView?.height ?: 0
                val keypadHeight = screenHeight - r.bottom
                if (keypadHeight > screenHeight * 0.15) {
                    Timber.d("Keyboard open")
                    ratingBottomSheetFragment.scrollView.scrollToBottom()
                } else {
                    ratingBottomSheetFragment.focusedView?.clearFocus()
                    Timber.d("Keyboard closed")
                }
            }
        }
    }

}
