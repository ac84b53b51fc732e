/*
 * Lays out a horizontally scrollable tab row through SubcomposeLayout and leaves the measuring and
 * placing to TabRowLayoutContent. A scroll state and a coroutine scope are remembered across
 * recompositions and wrapped together in one ScrollableTabState, which is handed to that layout
 * code. The modifier chain fills the width, aligns the content to the start, makes it scroll
 * horizontally, groups the tabs for selection semantics and clips whatever falls outside the
 * bounds.
 */
package unnamed

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.SubcomposeLayout

@Composable
internal fun ScrollableTabRowContent2(
    edgePadding: Float,
    tabs: @Composable () -> Unit,
    divider: @Composable () -> Unit,
    selectedTabIndex: Int,
    indicator: @Composable (tabPositions: List<TabPosition>) -> Unit,
    tabCount: Int,
) {

    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    // The state is keyed on both inputs, so a new ScrollableTabState is built only when the scroll
    // state or the scope instance changes.
    val scrollableTabState = remember(scrollState, coroutineScope) {
        ScrollableTabState(scrollState, coroutineScope)
    }
    SubcomposeLayout(
        Modifier
            .fillMaxWidth()
            .wrapContentSize(Alignment.CenterStart)
            .horizontalScroll(scrollState)
            .selectableGroup()
            .clipToBounds()
    ) { constraints ->
        TabRowLayoutContent(
            edgePadding = edgePadding,
            tabs = tabs,
            divider = divider,
            scrollableTabState = scrollableTabState,
            selectedTabIndex = selectedTabIndex,
            indicator = indicator,
            tabCount,
        )
    }
}
