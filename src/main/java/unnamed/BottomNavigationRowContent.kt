/*
 * Lays out bottom navigation items in a full-width row of fixed height, spacing them evenly apart
 * and aligning them to the top.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
internal fun BottomNavigationRowContent(content: @Composable RowScope.() -> Unit) {
    // selectableGroup marks the row as a group of selectable items for accessibility, so the items
    // placed in content are read as one set.
    Row(
        Modifier
            .fillMaxWidth()
            .height(androidx.compose.material.b)
            .selectableGroup(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
        content = content,
    )
}
