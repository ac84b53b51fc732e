/*
 * Lays out dropdown menu items in a vertically padded, scrollable column as wide as its widest
 * item. The suppression is needed to reach the library-internal padding value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DropdownMenuVerticalPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class DropdownMenuContentLambda(val modifier: Modifier,
		val content: @Composable ColumnScope.()->Unit)  {

@Composable
fun Content() {
// Padding comes before verticalScroll, so it stays outside the scrolled area; rememberScrollState
// keeps the scroll position across recompositions.
Column(modifier = modifier
        .padding(vertical = DropdownMenuVerticalPadding)
        .width(IntrinsicSize.Max)
        .verticalScroll(rememberScrollState()), content = this.content)
}

}
