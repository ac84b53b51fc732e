/*
 * Draws a horizontally scrollable tab row and is called like a composable function. invoke
 * remembers a scroll state and a coroutine scope and wraps them in ScrollSyncCallback. It then
 * hands that callback, with the tab content, divider, indicator and both indices, to
 * TabRowContent, which SubcomposeLayout uses as its measure policy.
 */
package unnamed

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.SubcomposeLayout

import com.vallelia.ajio.fleek.ui.common.TabPosition

class CustomScrollableTabRow (
    private val edgePadding: Float,
    private val content: @Composable () -> Unit,
    private val divider: @Composable () -> Unit,
    private val selectedTab: Int,
    private val indicator: @Composable (tabPositions: List<TabPosition>) -> Unit,
    private val indicatorIndex: Int
    ) {
    @Composable
    operator fun invoke() {

        val scrollState = rememberScrollState()
        val coroutineScope = rememberCoroutineScope()
        // Keyed on both values, so the same callback survives recomposition and is rebuilt only
        // when the scroll state or scope changes.
        val scrollOffsetCallback = remember (scrollState, coroutineScope) { ScrollSyncCallback(scrollState, coroutineScope) }


        // fillMaxWidth then wrapContentSize(CenterStart) keeps a narrow row at the start of the
        // full width. horizontalScroll lets a wide row scroll. clipToBounds stops tabs drawing
        // outside the row.
        SubcomposeLayout(
            Modifier
                .fillMaxWidth()
                .wrapContentSize(Alignment.CenterStart)
                .horizontalScroll(scrollState)
                .selectableGroup()
                .clipToBounds(),
            TabRowContent(
                edgePadding,
                content,
                divider,
                scrollOffsetCallback,
                selectedTab,
                indicator,
                indicatorIndex
            )
        )

    }
}
