/*
 * Draws a loading placeholder for one lazy-list item: a shimmering circle with a shimmering bar
 * beneath it, both sized from theme dimensions.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.vallelia.ajio.fleek.extension.shimmerEffect
import com.vallelia.ajio.fleek.ui.theme.dp14
import com.vallelia.ajio.fleek.ui.theme.dp16
import com.vallelia.ajio.fleek.ui.theme.dp6
import com.vallelia.ajio.fleek.ui.theme.dp64

@Composable
internal fun LazyItemScope.FeedShimmerItem() {
    // The three positional values set start, top and end padding, so the column is inset by dp16
    // on both sides, with zero top padding and the default zero bottom.
    Column(
        Modifier.padding(dp16, 0.dp, dp16),
        Arrangement.Top
    ) {
        // Clip comes before shimmerEffect so the shimmer is drawn only inside the circle, not
        // across the full square.
        Box(Modifier
            .size(dp64)
            .clip(CircleShape)
            .shimmerEffect())
        // The bar matches the circle's dp64 width and sits dp6 below it.
        Box(Modifier
            .padding(top = dp6)
            .width(dp64)
            .height(dp14)
            .shimmerEffect())
    }
}
