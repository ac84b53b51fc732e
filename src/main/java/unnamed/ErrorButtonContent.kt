/*
 * Draws a button label inside a Compose Row, showing the text given at construction in bold,
 * centred 14 sp type with color_060C10.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vallelia.ajio.bonanza.ui.theme.color_060C10

/**
 * The label text is stored once, and each invoke with a RowScope receiver emits one Text for it.
 */
class ErrorButtonContent(private val text: String) {
    @Composable
    operator fun RowScope.invoke() {
        androidx.compose.material.Text(
            text = text,
            modifier = Modifier
                .padding(start = 32.dp, top = 8.dp, end = 32.dp, bottom = 8.dp)
                .background(Color.White),
            color = color_060C10,
            fontSize = 14.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}
