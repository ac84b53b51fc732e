/*
 * Draws a static placeholder for a luxe category row while data loads. The row is split by weight
 * into 55 and 45 percent of its width. The left part is a shimmering area with two small bars
 * centred in it. The right part is a flat block in the same light colour as the bars.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.vallelia.ajio.bonanza.ui.theme.color_0xFFF2F4F6
import com.vallelia.ajio.pdprefresh.reviews.shimmerEffect

object LuxeCategoryShimmerContent {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start
        ) {
            // All children here are weighted, so a 400 dp row gives 220 dp on the left and 180 dp
            // on the right.
            Box(modifier = Modifier
                .fillMaxHeight()
                .weight(0.55f)) {
                Row(
                    Modifier.fillMaxSize().shimmerEffect(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    Spacer(
                        modifier = Modifier
                            .width(58.dp)
                            .height(11.dp)
                            .background(color = color_0xFFF2F4F6)
                    )
                    // Padding comes before width in the chain, so this element takes 20 dp: an 8
                    // dp gap, then a 12 dp coloured bar.
                    Spacer(
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .width(12.dp)
                            .height(11.dp)
                            .background(color = color_0xFFF2F4F6)
                    )
                }
            }
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(0.45f)
                    .background(color = color_0xFFF2F4F6)
            )
        }
    }
}
