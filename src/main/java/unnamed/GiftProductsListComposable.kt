/*
 * Renders a block of free gift products: a pale header bar with an info icon and the title, an 8
 * dp gap, and then one gift item view for each product. The class holds the title and the list,
 * and invoke draws them when called from a composable context.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.vallelia.ajio.R
import com.vallelia.ajio.bonanza.ui.theme.Color_494991
import com.vallelia.ajio.myaccount.order.compose.muliFonts
import com.vallelia.ajio.myaccount.order.giftWIthPurchase.composables.GiftItemColumnView
import com.vallelia.ajio.services.data.Product.Product

/**
 * Composable to display a list of free gift products with a header.
 */
class GiftProductsListComposable(
    private val title: String,
    private val products: List<Product?>?
) {

    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // The header and the list are stacked vertically, with 8 dp of padding around the whole
        // block.
        Column(modifier = Modifier.padding(8.dp)) {

            // Header Section
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(24.dp)
                    .background(Color(0xFFECE8FF), RoundedCornerShape(2.dp))
                    .padding(start = 8.dp, top = 4.dp, end = 10.dp, bottom = 4.dp)
            ) {
                // The header is 24 dp tall with 4 dp of top and bottom padding, which leaves 16 dp
                // for this row, so the 12 dp icon and the 12 sp title are centred vertically in
                // it.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The icon's content description comes from the freebies count string
                    // resource, not from the title, so screen readers announce that text for the
                    // icon.
                    Image(
                        painter = painterResource(id = R.drawable.ic_email_info),
                        contentDescription = stringResource(id = R.string.freebies_count),
                        modifier = Modifier
                            .padding(0.dp)
                            .width(12.dp)
                            .height(12.dp),
                        colorFilter = ColorFilter.tint(Color_494991)
                    )

                    // The title is drawn at weight 700 in the muli font family and sits 8 dp to
                    // the right of the icon.
                    Text(
                        text = title,
                        modifier = Modifier.padding(start = 8.dp),
                        style = TextStyle(
                            color = Color(0xFF494991),
                            fontSize = 12.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = muliFonts
                        )
                    )
                }
            }

            Spacer(modifier = Modifier.height(8.dp))

            // Products List Section
            products?.forEachIndexed { index, product ->
                if (product != null) {
                    // Null entries are skipped but still use up an index, so the key is the
                    // product's position in the original list. For [a, null, b] the views get "0"
                    // and "2". A null list shows only the header and the gap.
                    GiftItemColumnView(product, index.toString())
                }
            }
        }
    }
}
