/*
 * Draws a shimmer placeholder for an explore-brands tile: a rounded rectangle sized from the
 * constructor value, followed by a 48 dp bordered circle. Both boxes are emitted with no wrapping
 * layout, so the caller's container decides where they sit relative to each other.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.vallelia.ajio.fleek.extension.shimmerEffect
import com.vallelia.ajio.fleek.ui.theme.fleekLightBlackColor
import com.vallelia.ajio.fleek.ui.theme.fleekThemeBaseColor
import com.vallelia.ajio.fleek.ui.theme.dp2
import com.vallelia.ajio.fleek.ui.theme.dp4
import com.vallelia.ajio.fleek.ui.theme.dp48

class ExploreBrandsShimmerItem(
    private val size: Double
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The height is the width divided by 0.8, which gives a 4:5 portrait shape. For example,
        // size 80 gives 80 dp by 100 dp. clip comes before shimmerEffect, so the shimmer keeps the
        // rounded corners.
        Box(
            modifier = Modifier
                .width(size.dp)
                .height((size / 0.8).dp)
                .clip(RoundedCornerShape(dp4))
                .shimmerEffect()
        )

        // Modifiers apply in order: clip to a circle, fill, draw the 2 dp border, then shimmer
        // over the top.
        Box(
            modifier = Modifier
                .size(dp48)
                .clip(CircleShape)
                .background(fleekLightBlackColor)
                .border(
                    width = dp2,
                    shape = CircleShape,
                    color = fleekThemeBaseColor
                )
                .shimmerEffect()
        )
    }
}
