/*
 * Draws a rounded box filled with fleekBlackColor over its parent Box while a Coil image loads.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.vallelia.ajio.fleek.ui.theme.dp4
import com.vallelia.ajio.fleek.ui.theme.fleekBlackColor
import com.skydoves.landscapist.coil.CoilImageState

/**
 * Placeholder box shown while a Coil image is loading.
 */
class CoilImageLoadingPlaceholder {
    companion object {
        /**
         * One shared instance, since the class holds no state.
         */
        val instance = CoilImageLoadingPlaceholder()
    }

    @Composable
    fun BoxScope.invoke(loading: CoilImageState.Loading) {
        // matchParentSize fits the enclosing Box without changing how that Box measures itself;
        // clip comes before background, so the fill gets dp4 rounded corners.
        Box(
            modifier = Modifier
                .matchParentSize()
                .clip(RoundedCornerShape(dp4))
                .background(fleekBlackColor)
        )
    }
}
