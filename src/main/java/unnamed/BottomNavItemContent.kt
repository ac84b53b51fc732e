/*
 * Draws one bottom navigation entry as a column: the item's name on one line, and under it a
 * yellow bar shown only when the selected URL equals the item's URL. Selection is passed in rather
 * than held here, so the caller decides which entry is active, and a new selectedUrl moves the bar
 * on recomposition.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.vallelia.ajio.fleek.ui.composable.home.base.home.data.BottomNavItem
import com.vallelia.ajio.fleek.ui.theme.fleekYellowColor
import com.vallelia.ajio.myaccount.order.compose.muliFonts

@Composable
fun BottomNavItemContent(item: BottomNavItem, selectedUrl: String) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // One line with an ellipsis keeps a long name from wrapping, so the label stays a single
        // row tall.
        Text(
            text = item.name,
            modifier = Modifier.padding(vertical = 4.dp),
            fontSize = 10.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = muliFonts,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // Underline marks the currently selected item.
        if (selectedUrl == item.url) {
            // The column has no width of its own, so the bar fills the width set by the label; it
            // is 3 dp tall with only the top corners rounded.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(3.dp)
                    .background(
                        fleekYellowColor,
                        RoundedCornerShape(
                            topStart = 4.dp,
                            topEnd = 4.dp,
                        ),
                    ),
            )
        }
    }
}
