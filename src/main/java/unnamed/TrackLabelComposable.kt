/*
 * Renders a bold "Track" label in accent color 10 with the Muli font family, for use as a Row's
 * content.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.order.compose.muliFonts

val TrackLabelComposable: @Composable RowScope.() -> Unit = {
    Text(
        text = "Track",
        color = colorResource(id = R.color.accent_color_10),
        fontWeight = FontWeight.Bold,
        fontFamily = muliFonts,
    )
}
