/*
 * Shows a small badge: white text at 10 sp in medium weight, on a colored background with 2 dp
 * rounded corners.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.vallelia.ajio.bonanza.ui.theme.color_ffffff

@Composable
fun ReviewCountBadge(backgroundColor: Color, textColor: String) {

    // The textColor parameter is the text shown; the text color is always the white theme color.
    Text(
        text = textColor,
        modifier = Modifier.clip(
            RoundedCornerShape(2.dp)
        ).background(backgroundColor).padding(start = 4.dp, top = 2.dp, end = 4.dp, bottom = 2.dp),
        color = color_ffffff,
        fontSize = 10.sp,
        fontWeight = FontWeight.Medium
    )
}
