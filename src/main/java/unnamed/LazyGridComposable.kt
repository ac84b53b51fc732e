/*
 * Stores every argument of a lazy grid and replays them into LazyGrid when invoked from
 * composition. The file-level suppressions let the code call that library function and use its
 * slot types, which are not normally visible. The arguments are passed by position, so their order
 * here must keep matching LazyGrid's parameter order. The content function gets the density and
 * constraints and returns the slots that size each grid cell.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.LazyGrid
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridSlots
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density

class LazyGridComposable(
    private val modifier: Modifier,
    private val state: LazyGridState,
    private val content: Density.(Constraints) -> LazyGridSlots,
    private val contentPadding: PaddingValues,
    private val reverseLayout: Boolean,
    private val userScrollEnabled: Boolean,
    private val flingBehavior: FlingBehavior,
    private val enabled: Boolean,
    private val verticalArrangement: Arrangement.Vertical,
    private val horizontalArrangement: Arrangement.Horizontal,
    private val itemContent: LazyGridScope.() -> Unit

) {
    @Composable
    operator fun invoke() {
        LazyGrid(
            modifier,
            state,
            content,
            contentPadding,
            reverseLayout,
            userScrollEnabled,
            flingBehavior,
            enabled,
            verticalArrangement,
            horizontalArrangement,
            itemContent
        )
    }
}
