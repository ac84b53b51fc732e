/*
 * Suspends while the pager animates to the page after its current one.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState

class PagerNextPageLambda
    (private val pagerState: PagerState) {
    suspend fun invoke() {
        pagerState.animateScrollToPage(pagerState.currentPage + 1)
    }
}
