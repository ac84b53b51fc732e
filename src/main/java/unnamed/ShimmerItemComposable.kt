/*
 * Draws one loading placeholder in a lazy list. It is a column padded 16 on each side, holding a
 * 64×64 circle and a 64-wide, 14-high bar placed 6 below it. Both shapes carry the shimmer effect,
 * so they suggest an image and a caption label while the real content loads.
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

import com.vallelia.ajio.fleek.extension.shimmerEffect
import com.vallelia.ajio.fleek.ui.theme.dp14
import com.vallelia.ajio.fleek.ui.theme.dp16
import com.vallelia.ajio.fleek.ui.theme.dp6
import com.vallelia.ajio.fleek.ui.theme.dp64

object ShimmerItemComposable {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        Column(
            modifier = Modifier
                .padding(start = dp16, end = dp16),
            verticalArrangement = Arrangement.Top
        ) {
            // The clip comes before the shimmer, so the effect stays inside the circle.
            Box(
                modifier = Modifier
                    .size(dp64)
                    .clip(shape = CircleShape)
                    .shimmerEffect()
            )
            Box(
                modifier = Modifier
                    .padding(top = dp6)
                    .width(dp64)
                    .height(dp14)
                    .shimmerEffect()
            )
        }
    }
}
