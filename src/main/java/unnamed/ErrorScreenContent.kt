/*
 * Draws a centred error panel made of a bold white title, a smaller grey message and, when
 * requested, a button that runs the supplied click handler. All values come from the constructor,
 * so changing what is shown means building a new instance. Content is an extension on
 * BoxWithConstraintsScope, so it can only be called inside a BoxWithConstraints block, whose scope
 * provides the align modifier used on the column.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.vallelia.ajio.fleek.ui.common.FleekButton
import com.vallelia.ajio.fleek.ui.theme.fleekLightGreyColor

class ErrorScreenContent(private val title: String, private val titleFlags: Int, private val message: String, private val showButton: Boolean, private val buttonText: String, private val onButtonClick: () -> Unit) {

    @Composable
    fun BoxWithConstraintsScope.Content() {
        // The column fills the box and centres its children vertically. Its children start-align,
        // but both texts fill the width and centre their own text, so they still look centred.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Bottom padding of 4dp here plus top padding of 0dp on the message keeps the title
            // and message close together.
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 4.dp),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                color = Color.White,
                textAlign = TextAlign.Center
            )

            Text(
                text = message,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 8.dp),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                color = fleekLightGreyColor,
                textAlign = TextAlign.Center
            )

            // When showButton is false, buttonText and onButtonClick are never read.
            if (showButton) {
                // CenterHorizontally is needed because the column aligns children to the start,
                // and wrapContentWidth keeps the button only as wide as its label.
                FleekButton(
                    boxModifier = Modifier
                        .wrapContentWidth()
                        .align(Alignment.CenterHorizontally),
                    buttonText = buttonText,
                    weight = FontWeight.Bold,
                    onButtonClicked = {
                        onButtonClick()
                    }
                )
            }
        }
    }
}
