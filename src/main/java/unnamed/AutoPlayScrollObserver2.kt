/*
 * Copies the lazy list's current scroll-in-progress flag into the shared isScrolling state through
 * a feed helper, once for each call to observe.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.vallelia.ajio.fleek.ui.composable.video_component.AutoPlayVideoUpdatedKt

internal class AutoPlayScrollObserver2(
    private val listState: LazyListState,
    private val isScrolling: MutableState<Boolean>
) {
    fun observe() {
        AutoPlayVideoUpdatedKt.`_access$AutoPlayVideoCardFeed$lambda$7`(
            isScrolling,
            listState.isScrollInProgress
        )
    }
}
