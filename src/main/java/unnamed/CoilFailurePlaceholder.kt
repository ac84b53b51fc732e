package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.vallelia.ajio.fleek.ui.theme.fleekSemiBlackColor
import com.skydoves.landscapist.coil.CoilImageState

object CoilFailurePlaceholder {
    /**
     * Fills the image area with a dark box when the image fails to load.
     */
    @Composable
    fun BoxScope.Placeholder(failure: CoilImageState.Failure) {
        // matchParentSize fills the image area without changing the parent's own size; the failure
        // state itself is not read.
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(fleekSemiBlackColor)
        )
    }
}
