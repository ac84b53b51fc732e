package unnamed

import android.view.View
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.compositionContext
import kotlinx.coroutines.CoroutineScope

class RecomposerJoinCoroutine(private val recomposer: Recomposer, private val view: View) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // This suspends until the recomposer shuts down. The finally block also runs on
            // cancellation, so the context is still cleared.
            recomposer.join()
        } finally {
            // Clear the view's composition context if it still refers to this recomposer
            if (view.compositionContext == recomposer) {
                view.compositionContext = null
            }
        }
    }
}
