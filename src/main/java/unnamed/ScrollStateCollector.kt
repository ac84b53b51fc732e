/*
 * Samples whether the lazy list is scrolling and hands that flag, with the isScrolling state, to a
 * lambda of the autoplay video composable; each invocation reads the flag once.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import com.vallelia.ajio.fleek.ui.composable.video_component.AutoPlayVideoExploreBrandsKt

import kotlinx.coroutines.CoroutineScope

class ScrollStateCollector(private val listState: LazyListState, private val isScrolling: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val scrollInProgress = listState.isScrollInProgress
        AutoPlayVideoExploreBrandsKt.`_access$AutoPlayVideoExploreBrands$lambda$9`(isScrolling, scrollInProgress)
    }
}
