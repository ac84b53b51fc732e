package unnamed

import android.os.Handler
import android.os.Looper
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

/** Posts a [FocusRequesterRunnable] for [focusRequester] on the main thread after 1.5 seconds. */
fun FocusRequestEffect2(focusRequester: FocusRequester): suspend CoroutineScope.() -> Unit = {
    Handler(Looper.getMainLooper()).postDelayed(
        FocusRequesterRunnable(focusRequester, 0),
        1500L
    )
}
