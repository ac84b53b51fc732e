/*
 * Composable failure slot for a Coil image. It draws an empty box that fills the enclosing box,
 * clipped to corners of dp4 and filled with fleekBlackColor. One shared instance is exposed as
 * INSTANCE.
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

class FailureBackgroundLambda : @Composable (BoxScope, CoilImageState.Failure) -> Unit {

    @Composable
    override fun invoke(boxScope: BoxScope, failure: CoilImageState.Failure) {
        // matchParentSize exists only inside BoxScope, so the modifier is built within the
        // supplied scope.
        val modifier = with(boxScope) { Modifier.matchParentSize() }
            .clip(RoundedCornerShape(dp4))
            .background(fleekBlackColor)
        Box(modifier = modifier)
    }

    companion object {
        @JvmField
        val INSTANCE = FailureBackgroundLambda()
    }
}
