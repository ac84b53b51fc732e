/*
 * Stores the spacing on the pager in whole pixels. For example, 10dp at density 2.625 is 26.25px,
 * which rounds to 26.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

fun PagerPageSpacingUpdater(density: Density, pagerState: PagerState, pageSpacing: Dp) {
    pagerState.pageSpacing = with(density) { pageSpacing.roundToPx() }
}
