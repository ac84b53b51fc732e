package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.vallelia.ajio.pdprefresh.reviews.shimmerEffect

/**
 * Shimmering placeholder card shown as a list item while reviews load.
 */
val ShimmerCardItem: @Composable LazyItemScope.(Int) -> Unit = {
    Box(
        Modifier
            .width(54.dp)
            .aspectRatio(0.8f)
            .background(Color.White, RoundedCornerShape(4.dp))
            .clickable { }
            .clip(RoundedCornerShape(8.dp))
            .shimmerEffect()
    )
}
