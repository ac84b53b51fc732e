package unnamed

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.vallelia.ajio.bonanza.ui.theme.color_dark_grey
import com.vallelia.ajio.bonanza.ui.theme.color_nero
import com.vallelia.ajio.myaccount.order.compose.muliFonts

/**
 * Content of the review card's helpful button (ReviewsItemCard's ButtonOutlined), written from that
 * one caller: the label, darker and bold once the review is marked helpful. R.java names no string
 * for the label, so it is a literal here. context is kept for the caller's signature.
 */
@Composable
fun RowScope.OutlinedButtonContent(context: Context, selected: Boolean?) {
    Text(
        text = "Helpful",
        fontSize = 10.sp,
        fontWeight = if (selected == true) FontWeight.Bold else FontWeight.Normal,
        fontFamily = muliFonts,
        color = if (selected == true) color_nero else color_dark_grey,
    )
}
