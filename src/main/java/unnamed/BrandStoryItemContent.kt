/*
 * Draws one placeholder slot in the brand story row, picked by the ordinal of the view model's
 * story list state. Ordinal 2 shows a shimmering rounded box, and ordinal 5 shows the retry
 * content in a box of the item's size. Ordinals 1, 3, 4 and any other value draw nothing.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import com.vallelia.ajio.fleek.extension.shimmerEffect
import com.vallelia.ajio.fleek.ui.theme.dp4
import com.vallelia.ajio.fleek.ui.theme.dp6
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel

class BrandStoryItemContent(private val viewModel: FleekViewModel, private val itemWidth: Dp, private val itemHeight: Dp) {

    // Branches follow the position of the story list state in ListState
    @Composable
    operator fun invoke(): Unit = when (viewModel.storyListState.ordinal) {
        1 -> Unit
        2 -> {
            // Padding comes before width, so the slot takes itemWidth plus dp6. Clipping comes
            // before the shimmer, so the effect keeps the dp4 rounded corners.
            Box(
                modifier = Modifier
                    .padding(start = dp6)
                    .width(itemWidth)
                    .height(itemHeight)
                    .clip(RoundedCornerShape(dp4))
                    .shimmerEffect()
            )
        }
        4 -> Unit
        5 -> {
            // Gives the retry content the same itemWidth by itemHeight bounds as the shimmer box,
            // but without its start padding.
            BoxWithConstraints(
                modifier = Modifier
                    .width(itemWidth)
                    .height(itemHeight)
            ) {
                StoriesRetryContent(viewModel)
            }
        }
        3 -> Unit
        else -> Unit
    }
}
