package unnamed

import android.os.Handler
import android.os.Looper
import androidx.compose.ui.focus.FocusRequester

/**
 * Requests focus on the main thread after a delay of 1.5 seconds.
 */
suspend fun FocusRequester.requestFocusDelayed() {
  // This returns at once without suspending. Focus is requested later on the main looper.
  Handler(Looper.getMainLooper()).postDelayed({ requestFocus() }, 1500L)
}
