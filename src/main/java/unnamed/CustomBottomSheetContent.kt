/*
 * Lays out a bottom-sheet body as a column: a centered close icon at the top, then the caller's
 * content on a white panel with rounded top corners, then an optional full-width dark button. A
 * tap on the close icon calls onCloseClick, and a tap on the button calls onButtonClick. Apart
 * from one remembered semantics block, the composable holds no state of its own; showButton
 * decides whether the button row is composed at all. The button text is used both as the button's
 * label and as the input to the close icon's semantics.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.vallelia.ajio.R
import com.vallelia.ajio.bonanza.ui.theme.color_nero
import com.vallelia.ajio.myaccount.order.compose.composable.utils.ButtonView

@Composable
fun CustomBottomSheetContent(
    showButton: Boolean,
    buttonText: String,
    onCloseClick: () -> Unit,
    content: @Composable () -> Unit,
    onButtonClick: () -> Unit
) {
    Column(verticalArrangement = Arrangement.Top) {
        Box(
            modifier = Modifier
                .padding(8.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            Image(painter = painterResource(id = R.drawable.ic_close), contentDescription = "",
                modifier = Modifier
                    .semantics(properties = remember(buttonText) { ContentLabelLambda(buttonText, 12) })
                    .padding(8.dp)
                    .clickable {
                        onCloseClick()
                    }
            )
        }
        Box(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(12.dp, 12.dp, 0.dp, 0.dp))
                .clickable(enabled = false) { }
        ) {
            content()
        }
        // When showButton is false, the button row is left out entirely rather than hidden, so it
        // takes no space.
        if (showButton) {
            Box(
                modifier = Modifier
                    .background(Color.White)
                    .padding(horizontal = 16.dp)
            ) {
                ButtonView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(0.2f.dp, Color.Black, RoundedCornerShape(8.dp)),
                    colorButton = ButtonDefaults.buttonColors(
                        backgroundColor = color_nero
                    ),
                    textI = buttonText,
                    textColor = Color.White,
                    padding = Modifier.padding(6.dp),
                    onClick = {
                        onButtonClick()
                    }
                )
            }
        }
    }
}
