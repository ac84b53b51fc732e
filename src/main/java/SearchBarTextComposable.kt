/*
 * Draws the all-brands search bar string resource as one white Text using sp12 size, weight 400
 * and muliFonts.
 */
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.vallelia.ajio.R
import com.vallelia.ajio.fleek.ui.theme.sp12
import com.vallelia.ajio.myaccount.order.compose.muliFonts

@Composable
fun SearchBarTextComposable(
) {
    // The string is looked up through the current resources, so it follows the device locale.
    val searchBarText = stringResource(id = R.string.all_brands_search_bar_text)
    Text(
        text = searchBarText,
        color = Color.White,
        fontSize = sp12,
        fontWeight = FontWeight(400),
        fontFamily = muliFonts
    )
}
