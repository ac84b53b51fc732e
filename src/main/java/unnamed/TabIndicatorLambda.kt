/*
 * Draws the yellow indicator under the pager's current tab. The indicator is placed using that
 * page's TabPosition and is sized from the matching entry in tabWidths. Because tabWidths is a
 * snapshot list, width changes read here trigger recomposition.
 */
package unnamed

import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.vallelia.ajio.fleek.extension.customTabIndicatorOffset
import com.vallelia.ajio.fleek.ui.common.TabPosition
import com.vallelia.ajio.fleek.ui.common.TabRowDefaults
import com.vallelia.ajio.fleek.ui.theme.dp2

class TabIndicatorLambda(
    val pagerState: PagerState,
    val tabWidths: SnapshotStateList<Dp>
) {
    @Composable
    operator fun invoke(
        tabPositions: List<TabPosition>
    ) {
        // Both lists are indexed by currentPage, so each must hold at least currentPage + 1
        // entries or an IndexOutOfBoundsException is thrown. The indicator is shifted left by dp2
        // and drawn at 1.5 times the default indicator height.
        TabRowDefaults.Indicator(
            Modifier
                .customTabIndicatorOffset(tabPositions[pagerState.currentPage], tabWidths[pagerState.currentPage])
                .absoluteOffset(-dp2, 0.dp),
            TabRowDefaults.indicatorHeight * 1.5f, color = Color.Yellow
        )
    }
}
