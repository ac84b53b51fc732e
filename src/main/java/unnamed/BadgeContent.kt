/*
 * Draws either the cart icon or the wishlist icon, wiring both to the same click handler.
 */
package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.vallelia.ajio.fleek.ui.composable.home.base.home.FleekCartIcon
import com.vallelia.ajio.fleek.ui.composable.home.base.home.FleekWishlistIcon

class BadgeContent(
    private val onClick: () -> Unit,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        when (kind) {
            // Only kind 0 gives the cart; every other value, negative included, gives the
            // wishlist.
            0 -> FleekCartIcon(onClick)
            else -> FleekWishlistIcon(onClick)
        }
    }
}
