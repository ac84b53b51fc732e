/*
 * Draws a cart-count badge inside a box, offset 16dp left and 4dp down from its anchor.
 */
package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.material.Badge
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.vallelia.ajio.fleek.ui.theme.fleekRedishColor

@Composable
fun BoxScope.CartBadgeContent(
    hasCartItems: Boolean,
    cartCount: Int
) {
    // When hasCartItems is false, both background and text are transparent, so the badge keeps its
    // space but shows nothing, whatever cartCount holds.
    Badge(modifier = Modifier
        .offset(x = (-16).dp, y = 4.dp), backgroundColor =
    if (hasCartItems) fleekRedishColor else Color.Transparent, contentColor =
    if (hasCartItems) Color.White else Color.Transparent
    ) {
        Text(text = cartCount.toString())
    }

}
