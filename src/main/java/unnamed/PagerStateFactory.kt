/*
 * Builds a new PagerState at the given page and page offset on each call.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState

class PagerStateFactory(val page: Int, val pageOffset: Float) : () -> PagerState {

    override fun invoke(): PagerState {
        return PagerState(page, pageOffset)
    }
}
