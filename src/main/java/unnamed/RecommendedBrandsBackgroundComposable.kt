/*
 * Composable placeholder for a recommended-brands image while it is loading. It fills its parent
 * box with the theme grey background. The box takes its size from the parent through
 * matchParentSize.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.vallelia.ajio.fleek.ui.theme.fleekGreyBackgroundColor
import com.skydoves.landscapist.coil.CoilImageState

object RecommendedBrandsBackgroundComposable {

    @Composable
    operator fun BoxScope.invoke(loading: CoilImageState.Loading) {
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(
                    color = fleekGreyBackgroundColor,
                )
        )
    }
}
