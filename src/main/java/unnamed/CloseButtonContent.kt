/*
 * Renders a full-width close button with a thin black rounded outline, a dark fill and white text.
 * The drawing and click handling are left to ButtonView. It is an extension on
 * BoxWithConstraintsScope, so it can only be called inside a BoxWithConstraints.
 */
package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.vallelia.ajio.R
import com.vallelia.ajio.bonanza.ui.theme.color_nero
import com.vallelia.ajio.myaccount.order.compose.composable.utils.ButtonView

@Composable
fun BoxWithConstraintsScope.CloseButtonContent(
    onCloseClicked: () -> Unit,
) {
    // The label comes from string resources, so it follows the device locale.
    val buttonText = stringResource(R.string.close)
    // End padding is applied before fillMaxWidth, so the button fills the width left after the 4dp
    // inset, and the border sits inside that inset.
    val modifier = Modifier
        .padding(end = 4.dp)
        .fillMaxWidth()
        .border(0.2.dp, Color.Black, RoundedCornerShape(8.dp))
    val buttonContent = modifier
    val colors = ButtonDefaults.buttonColors(backgroundColor = color_nero)
    // The click lambda only forwards to onCloseClicked; ButtonView takes the inner padding as a
    // Modifier.
    ButtonView(
        buttonText = buttonText,
        modifier = buttonContent,
        colors = colors,
        onButtonClick = { onCloseClicked() },
        textColor = Color.White,
        contentPadding = Modifier.padding(6.dp)
    )
}
