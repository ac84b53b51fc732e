/*
 * Lays out a button's content as a row centred on both axes. The row is at least the material
 * button minimum size, with the content padding inside that minimum.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
public fun ButtonContentLambda(contentPadding: PaddingValues, content: @Composable RowScope.() -> Unit) {
    // defaultMinSize comes before padding, so the minimum covers the padded box and the content
    // gets the minimum less the padding. Reversing the two would add the padding on top of the
    // minimum.
    Row(Modifier
        .defaultMinSize(minWidth = ButtonDefaults.MinWidth, minHeight = ButtonDefaults.MinHeight)
        .then(Modifier.padding(contentPadding)), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically, content = content)
}
