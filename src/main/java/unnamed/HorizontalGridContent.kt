/*
 * Forwards every argument unchanged and in the same order to LazyHorizontalGrid, giving a
 * horizontally scrolling grid whose rows come from cells and whose items come from content.
 * Nothing has a default here, so every parameter must be supplied by the caller.
 */
package unnamed

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun HorizontalGridContent(cells: GridCells, modifier: Modifier, state: LazyGridState, contentPadding: PaddingValues, reverseLayout: Boolean, horizontalArrangement: Arrangement.Horizontal, verticalArrangement: Arrangement.Vertical, flingBehavior: FlingBehavior, userScrollEnabled: Boolean, content: LazyGridScope.() -> Unit) {
    LazyHorizontalGrid(cells, modifier, state, contentPadding, reverseLayout, horizontalArrangement, verticalArrangement, flingBehavior, userScrollEnabled, content)
}
