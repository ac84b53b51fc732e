package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.vallelia.ajio.fleek.ui.theme.fleekSemiBlackColor
import com.skydoves.landscapist.coil.CoilImageState

object CoilOverlayComposable {
    /**
     * While Coil is loading, a fleekSemiBlackColor box fills the whole image area as a
     * placeholder.
     */
    val loadingOverlay: @Composable BoxScope.(CoilImageState.Loading) -> Unit = {
        Box(
            Modifier
                .matchParentSize()
                .background(fleekSemiBlackColor)
        )
    }

}
