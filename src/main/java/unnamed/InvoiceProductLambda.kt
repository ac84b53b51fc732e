/*
 * Renders a cart entry's image as a fixed-size product thumbnail, dimmed when the entry is not
 * enabled.
 */
package unnamed

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp

import com.vallelia.ajio.services.data.Cart.CartEntry

class InvoiceProductLambda(
    val entry: CartEntry,
    val enabled: Boolean
) {
    @Composable
    operator fun invoke() {
        // The height is 75 dp and the aspect ratio is width over height, so the width is 0.8 × 75
        // = 60 dp, inside 4 dp start and 8 dp end padding.
        var finalModifier: Modifier = Modifier.padding(start = 4.dp, end = 8.dp).height(75.dp).aspectRatio(0.8f)
        if (!enabled) {
            finalModifier = finalModifier.alpha(0.5f)
        }
        BoxWithConstraints(content = CartEntryImageLambda(entry, finalModifier))
    }
}
