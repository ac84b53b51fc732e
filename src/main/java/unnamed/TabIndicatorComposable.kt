/*
 * Builds a tab row's indicator slot that draws the default indicator, offset to the position at
 * tabIndex, which must be a valid index.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.vallelia.ajio.fleek.ui.common.TabPosition
import com.vallelia.ajio.fleek.ui.common.TabRowDefaults

fun tabIndicatorComposable(tabIndex: Int): @Composable (List<TabPosition>) -> Unit = { tabPositions ->
    with(TabRowDefaults) {
        Indicator(
            modifier = Modifier.tabIndicatorOffset(tabPositions[tabIndex])
        )
    }
}
