package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

class CircleBorderModifierLambda(
    private val modifier: Modifier,
    private val borderWidth: Float,
    private val borderColor: Long,
) : (Modifier) -> Modifier {
    // The receiver modifier is ignored; the border is applied to the captured modifier.
    override fun invoke(conditional: Modifier): Modifier {
        // borderWidth is in dp. borderColor holds packed Color bits, reinterpreted unsigned, not
        // an ARGB int.
        return modifier.border(Dp(borderWidth), Color(borderColor.toULong()), CircleShape)
    }
}
