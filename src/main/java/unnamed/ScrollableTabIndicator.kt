/*
 * Draws a tab-row indicator under the tab at a fixed index, callable with the tab positions, the
 * Composer and the changed flags.
 */
package unnamed

import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import kotlin.jvm.internal.Lambda

class ScrollableTabIndicator(private val tabIndex: Int) : Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {

    // Composable lambdas compile to functions that also take the Composer and the changed flags.
    private val indicator: @Composable (List<TabPosition>) -> Unit = { this@ScrollableTabIndicator.invoke(it) }

    @Composable
    operator fun invoke(tabPositions: List<TabPosition>) {
        // tabIndex must lie within tabPositions; with three tabs, index 2 picks the last and index
        // 3 throws.
        val currentTabPosition = tabPositions[tabIndex]
        with(TabRowDefaults) {
            // tabIndicatorOffset moves and sizes the indicator to the chosen tab's position and
            // width.
            Indicator(Modifier.tabIndicatorOffset(currentTabPosition))
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        (indicator as (List<TabPosition>, Composer, Int) -> Unit)(
            p1 as List<TabPosition>,
            p2 as Composer,
            (p3 as Number).toInt()
        )
        return Unit
    }
}
