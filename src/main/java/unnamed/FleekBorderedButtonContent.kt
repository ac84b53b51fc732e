/*
 * Renders a button label as bold text (weight 700) at 14sp in the muli font family and fleek
 * yellow color. It has zero letter spacing and is padded by dp1 on each side.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.vallelia.ajio.fleek.ui.theme.dp1
import com.vallelia.ajio.fleek.ui.theme.fleekYellowColor
import com.vallelia.ajio.myaccount.order.compose.muliFonts

@Composable
fun FleekBorderedButtonContent(text:String){
    Text(modifier = Modifier.padding(horizontal = dp1, vertical = dp1), text = text,
        color = fleekYellowColor,
        fontSize = 14.sp,
        fontWeight = FontWeight(700),
        fontFamily = muliFonts,
        letterSpacing = 0.sp)
}
