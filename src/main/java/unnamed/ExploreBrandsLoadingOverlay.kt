/*
 * Draws the placeholder shown while a Coil image is loading: a box clipped to dp4 rounded corners
 * and filled with fleekBlackColor.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.vallelia.ajio.fleek.ui.theme.fleekBlackColor
import com.vallelia.ajio.fleek.ui.theme.dp4
import com.skydoves.landscapist.coil.CoilImageState

object ExploreBrandsLoadingOverlay {

    @Composable
    fun BoxScope.invoke(loading: CoilImageState.Loading) {
        Box(
            modifier = Modifier
                .matchParentSize()
                .clip(RoundedCornerShape(dp4))
                .background(fleekBlackColor)
        )
    }
}
