/*
 * Shows a full-width header in a lazy list item stating how many quantities have updates, followed
 * by a spacer.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vallelia.ajio.bonanza.ui.theme.color_yellowish
import com.vallelia.ajio.myaccount.order.compose.composable.utils.SpacerView
import com.vallelia.ajio.myaccount.order.compose.muliFonts

@Composable
fun LazyItemScope.UpdatesQuantityHeader(quantity: Int) {
    // background comes before padding, so the colour also fills the padded area and the text sits
    // 12 dp from the top and bottom and 16 dp from the sides. For a quantity of 3 the text reads
    // "Updates for 3 quantities", and the same plural wording is used for 1.
    Text(
        text = "Updates for $quantity quantities",

        modifier = Modifier
            .fillMaxWidth()
            .background(color = color_yellowish)
            .padding(vertical = 12.dp, horizontal = 16.dp),
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = muliFonts
    )
    // Adds the spacer after the text in the same lazy item, so the gap belongs to this header's
    // item.
    SpacerView(4.dp)
}
