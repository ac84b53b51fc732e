/*
 * Shows the view model's chat-disabled message, run through parseBold, over a background drawable.
 * The text is 12sp muliFonts text, centred both as a block and line by line.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.vallelia.ajio.R
import com.vallelia.ajio.bonanza.ui.theme.color_202020
import com.vallelia.ajio.myaccount.order.compose.muliFonts
import com.vallelia.ajio.myaccount.order.compose.composable.main.parseBold
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel

@Composable
fun ToolbarChatDisabledText(viewModel: NewOrderDetailsViewModel) {
    // The top padding comes before paint, so the background is drawn inside the padded area and
    // the 12dp gap above it stays clear. The wrap modifiers let the box size itself to the text.
    Box(contentAlignment = Alignment.Center,
            modifier = Modifier
                    .padding(0.dp, 12.dp, 0.dp, 0.dp)
                    .paint(painterResource(id = R.drawable.chat_disabled_bg))
                    .wrapContentHeight()
                    .wrapContentWidth()) {
        // The column wraps its content, so centring it in the Box places the text over the middle
        // of the background.
        Column(verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.wrapContentSize()){

            // align places the Text in the middle of the column, while textAlign centres each of
            // its lines when the message wraps.
            Text(
                    text = viewModel.chatDisabledMessage.parseBold(),
                    color = color_202020,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = muliFonts,
                    textAlign = TextAlign.Center
            )


        }
    }
}
