/*
 * Lays out app-bar content in a full-width row that applies the caller's padding and a set height,
 * starts children at the leading edge and centers them vertically, then runs the caller's content
 * in that row's scope.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.a
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun AppBarRowContent(
    contentPadding: PaddingValues,
    content: @Composable RowScope.() -> Unit
) {
    // Because padding comes before height, the set height applies inside the padding, so the row's
    // total height also includes the vertical padding.
    Row (
        modifier = Modifier
            .fillMaxWidth()
            .padding(contentPadding)
            .height(a),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        content()
    }
}
