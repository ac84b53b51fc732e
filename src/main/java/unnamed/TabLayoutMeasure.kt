/*
 * Places a scrollable tab row during layout. Tabs are laid left to right from startX, then the
 * divider and indicator are subcomposed and placed, and finally the row scrolls to centre the tab
 * at position if the selection has changed. The recorded tab positions feed both the indicator
 * content and the scroll calculation. maxWidth and maxHeight are read from the refs, so they must
 * already hold the row's measured size when placement runs. tabState keeps the last selected index
 * across passes, which limits scrolling to real selection changes.
 */
package unnamed

import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class TabLayoutMeasure(
    private val startX: Int,
    private val placeables: ArrayList<Placeable>,
    private val scope: SubcomposeMeasureScope,
    private val dividerContent: @Composable () -> Unit,
    private val tabState: ScrollableTabState,
    private val position: Int,
    private val constraints: Constraints,
    private val maxWidth: Ref.IntRef,
    private val maxHeight: Ref.IntRef,
    private val indicatorContent: @Composable (List<TabPosition>) -> Unit,
    private val changed: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placeScope: Placeable.PlacementScope) {
        val tabPositions = mutableListOf<TabPosition>()

        // Tabs sit at y 0 and each one starts where the previous ended. For example, widths 100
        // and 80 from startX 16 give lefts of 16 and 116.
        var left = startX
        for (tabPlaceable in placeables) {
            with(placeScope) { tabPlaceable.placeRelative(left, 0) }
            tabPositions.add(
                TabPosition(
                    with(scope) { left.toDp() },
                    with(scope) { tabPlaceable.width.toDp() }
                )
            )
            left += tabPlaceable.width
        }

        val layoutWidth = constraints
        // The divider is forced to the full row width and aligned to the bottom by placing it at
        // maxHeight minus its own height.
        for (measurable in scope.subcompose(TabIds.Divider, dividerContent)) {
            val dividerPlaceable =
                measurable.measure(
                    layoutWidth.copy(
                        minWidth = maxWidth.element,
                        maxWidth = maxWidth.element,
                        minHeight = 0
                    )
                )
            with(placeScope) { dividerPlaceable.placeRelative(0, maxHeight.element - dividerPlaceable.height) }
        }

        // The indicator gets fixed constraints covering the whole row, is placed at the origin,
        // and positions itself from tabPositions.
        for (measurable in scope.subcompose(TabIds.Indicator) { indicatorContent(tabPositions) }) {
            with(placeScope) {
                measurable.measure(
                    Constraints.fixed(maxWidth.element, maxHeight.element)
                ).placeRelative(0, 0)
            }
        }

        val selectedTab = tabPositions.getOrNull(position)

        // Comparing with the stored index keeps later layout passes from restarting the scroll
        // animation.
        if (tabState.selectedTab != position) {

            tabState.selectedTab = position

            // An out-of-range position still updates selectedTab but causes no scroll.
            selectedTab?.let {

                val totalTabRowWidth =
                    with(scope) { tabPositions.last().right.roundToPx() } + startX
                // scrollState.maxValue is the overflow, so subtracting it from the full content
                // width gives the visible width.
                val visibleWidth = totalTabRowWidth - tabState.scrollState.maxValue
                val tabOffset = with(scope) { it.left.roundToPx() }
                // Centres the selected tab. With a total of 1000, a visible width of 400, and a
                // tab at left 500 with width 100, the offset is 500 - (200 - 50) = 350, which is
                // then clamped to the range 0..600.
                val scrollOffset =
                    (tabOffset - (visibleWidth / 2 - with(scope) { it.width.roundToPx() } / 2))
                        .coerceIn(0, (totalTabRowWidth - visibleWidth).coerceAtLeast(0))
                if (tabState.scrollState.value != scrollOffset) {
                    // The scroll is animated in tabState's coroutine scope because placement
                    // itself cannot suspend.
                    tabState.coroutineScope.launch {
                        tabState.scrollState.animateScrollTo(scrollOffset)
                    }
                }
            }
        }
    }
}
