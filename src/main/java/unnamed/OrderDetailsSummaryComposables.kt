/*
 * Draws a full-width row with 16dp padding holding a bold 16sp delivery-address title and a
 * down-arrow icon, both centred vertically; the constructor is private and one shared instance is
 * used.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vallelia.ajio.R
import com.vallelia.ajio.bonanza.ui.theme.Color_nero

class OrderDetailsSummaryComposables private constructor() {

    @Composable
    fun invoke() {
        // SpaceBetween pushes the title to the start edge and the arrow to the end edge whatever
        // the screen width.
        Row(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text(text = stringResource(R.string.delivery_address_new), color = Color_nero, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            // The icon has its own content description so screen readers announce it.
            Image(painter = painterResource(R.drawable.down_arrow), contentDescription = stringResource(R.string.acc_icon_down_arrow_icon))
        }
    }

    companion object {
        val instance = OrderDetailsSummaryComposables()
    }
}
