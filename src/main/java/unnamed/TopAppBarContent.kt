/*
 * Lays out app bar content as a full-height row, with items pushed to the end and centred
 * vertically.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun TopAppBarContent(content: @Composable RowScope.() -> Unit) {
    // fillMaxHeight takes the parent's height, so items are centred against the whole bar, and
    // Arrangement.End leaves the spare width on the start side.
    Row(
        modifier = Modifier.fillMaxHeight(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}
