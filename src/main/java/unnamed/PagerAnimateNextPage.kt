/*
 * Suspend block that animates the pager to its next page; the coroutine scope it receives is not
 * used.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.animateToNextPage
import kotlinx.coroutines.CoroutineScope

class PagerAnimateNextPage(
    val pagerState: PagerState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateToNextPage()
    }
}
