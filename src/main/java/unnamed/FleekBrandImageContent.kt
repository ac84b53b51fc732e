/*
 * Renders the placeholder shown when a Coil image load fails: a circular box of the given size and
 * background color, with an optional circular border and optional extra padding.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.vallelia.ajio.fleek.extension.conditional
import com.vallelia.ajio.fleek.ui.theme.dp2
import com.skydoves.landscapist.coil.CoilImageState

class FleekBrandImageContent(
    private val modifier: Modifier,
    private val size: Float,
    private val showBorder: Boolean,
    private val borderWidth: Float,
    private val borderColor: Long,
    changedFlags: Int,
    private val hasPadding: Boolean,
    private val backgroundColor: Long
) {
  @Composable
  operator fun BoxScope.invoke(it: CoilImageState.Failure) {
    // The border lambda is remembered, keyed on the modifier, width and color, so a new lambda is
    // built only when one of those keys changes.
    val borderModifier =
        remember<Modifier.() -> Modifier>(modifier, Dp(borderWidth), Color(borderColor)) {
          { border(Dp(borderWidth), Color(borderColor), CircleShape) }
        }
    // Order matters: size comes first, then the border gated by showBorder, a fixed dp2 padding, a
    // second dp2 padding gated by hasPadding, and the background last, so the circle is filled
    // only inside the border and paddings.
    Box(
        modifier =
            modifier
                .size(Dp(size))
                .conditional(showBorder, borderModifier)
                .padding(dp2)
                .conditional(hasPadding, { padding(dp2) })
                .background(Color(backgroundColor), shape = CircleShape))
  }
}
