package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

class ConditionalBorderLambda(val modifier: Modifier, val borderWidth: Dp,
		val borderColor: Color) : (Modifier) -> Modifier {

// The border is applied to the captured modifier, not to the receiver
override fun invoke(receiver: Modifier) : Modifier {
// CircleShape has 50 percent corners, so the border draws as a circle, or as a pill on non-square
// bounds.
val circleShape: RoundedCornerShape = CircleShape
		return modifier.border(borderWidth, borderColor, circleShape)
}

}
