/*
 * Draws the search cancel drawable as a fixed 24dp icon.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.vallelia.ajio.R
import com.vallelia.ajio.fleek.ui.theme.dp24
import com.vallelia.ajio.fleek.ui.theme.dp8

object SearchCancelIcon {
    @Composable
    fun Content() {
        // Padding is applied before size, so the 24dp is the icon's own box and the whole element
        // takes 8 + 24 + 8 = 40dp of width.
        Icon(
            painter = painterResource(R.drawable.ic_fleek_search_cancel),
            contentDescription = "",
            modifier = Modifier
                .padding(start = dp8, end = dp8)
                .size(dp24)
        )
    }
}
