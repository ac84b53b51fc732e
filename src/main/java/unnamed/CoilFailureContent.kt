/*
 * Draws the placeholder for a failed Coil image load: a full-width box whose height is heightPx
 * converted to dp plus dp4, clipped to CustomImageShape(80.0f), with NoOpAction3.NO_OP as its
 * ripple-free click handler. The failure state itself is not read.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.vallelia.ajio.fleek.extension.noRippleClickable
import com.vallelia.ajio.fleek.extension.pxToDp
import com.vallelia.ajio.fleek.ui.common.CustomImageShape
import com.vallelia.ajio.fleek.ui.theme.dp4
import com.skydoves.landscapist.coil.CoilImageState

@Composable
fun BoxScope.CoilFailureContent(failure: CoilImageState.Failure, heightPx: Int): Unit {
    val modifier = Modifier.fillMaxWidth()
        .height(dp4.plus(pxToDp(heightPx)))
        .clip(CustomImageShape(80.0f))
        .noRippleClickable(
            NoOpAction3.NO_OP
        )
    Box(modifier)
}
