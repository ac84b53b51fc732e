/*
 * Renders a bottom-sheet body as a column: a centered close icon, a white focusable panel with
 * rounded top corners that holds the caller's content, and an optional full-width dark button.
 * Both the icon and the button call onCloseClick, so either one dismisses the sheet the same way.
 * The panel's FocusRequester is remembered across recompositions and asked for focus once, when
 * the composable first enters composition. buttonText labels the button and also serves as the
 * close icon's accessibility label. The BoxWithConstraintsScope parameter is not read.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.vallelia.ajio.R
import com.vallelia.ajio.bonanza.ui.theme.Color_nero
import com.vallelia.ajio.myaccount.order.compose.composable.utils.ButtonView

internal class CustomBottomSheetContent2(private val showButton: Boolean, private val buttonText: String, private val onCloseClick: () -> Unit,private val content: @Composable () -> Unit) {

    @Composable
    internal operator fun invoke(it: BoxWithConstraintsScope) {
        Column(verticalArrangement = Arrangement.Top) {
            Box(
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(8.dp)
                        .semantics {
                            // Gives screen readers buttonText as the close icon's label.
                            this.contentDescription = buttonText
                        }
                        .clickable {
                            onCloseClick()
                        }
                )
            }

            // remember keeps one FocusRequester across recompositions, so the LaunchedEffect below
            // targets the same instance that is attached to the panel.
            val focusRequester = remember { FocusRequester() }

            // focusRequester must come before focusable in the modifier chain so the focus request
            // reaches this panel.
            Box(
                Modifier
                    .focusRequester(focusRequester)
                    .focusable()
                    .background(
                        color = Color.White,
                        shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                    )
                    .clickable(enabled = false){}
                    .semantics { contentDescription = "" }
            ) {
                content()
            }

            // Keyed on Unit, so focus is requested only on first composition and not on later
            // recompositions; it runs after composition, once the modifier is attached.
            LaunchedEffect(key1 = Unit) {
                focusRequester.requestFocus()
            }
            // When showButton is false, only the close icon calls onCloseClick here.
            if (showButton == true) {
                // Bottom button
                Box(
                    modifier = Modifier.background(Color.White)
                        .padding(horizontal = 16.dp)
                ){
                    // Full width with a thin black outline and 8 dp rounded corners.
                    val bostomButtonModifier = Modifier
                        .fillMaxWidth()
                        .border(
                            width = 0.2.dp,
                            color = Color.Black,
                            shape = RoundedCornerShape(8.dp)
                        )
                    val buttonColors = ButtonDefaults.buttonColors(
                        backgroundColor = Color_nero,
                    )
                    // Same callback as the close icon, so both controls behave the same.
                    val buttonClick : () -> Unit = {
                        onCloseClick()
                    }

                    ButtonView(
                        buttonText = buttonText,
                        buttonModifier = bostomButtonModifier,
                        buttonColors = buttonColors,
                        onButtonClick = buttonClick,
                        textColour = Color.White,
                        textModifier = Modifier
                            .padding(6.dp),
                    )
                }
            }
        }

    }

}
