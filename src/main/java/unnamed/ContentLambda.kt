package unnamed

import androidx.compose.material.LocalContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import com.vallelia.ajio.bonanza.composable.benefits.BenefitsSaleText

/**
 * Composable lambda with two modes.
 *
 * Mode 0 provides the alpha of [color] as [LocalContentAlpha] around the composable `content`.
 * Any other mode shows `content` as text through [BenefitsSaleText] in [color].
 */
class ContentLambda(
    val mode: Int,           // 0 = LocalContentAlpha provider wrap, otherwise BenefitsSaleText
    private val color: Color,
    val flags: Int,
    val content: Any,
) {
    @Composable
    operator fun invoke() {
        // Mode 0 needs content to be a composable lambda and any other mode needs a String; a
        // wrong type throws ClassCastException.
        if (mode == 0) {
            // Only the color's alpha is used here.
            CompositionLocalProvider(
                LocalContentAlpha provides color.alpha,
                content = content as @Composable () -> Unit,
            )
        } else {
            BenefitsSaleText(content as String, color)
        }
    }
}
