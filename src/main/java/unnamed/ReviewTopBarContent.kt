/*
 * Draws a fixed 56dp white bar with a tappable back icon and the view-all-reviews title in one
 * row. Only the icon takes clicks, and it just forwards to onBackClick, so what "back" does is up
 * to the caller.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vallelia.ajio.R
import com.vallelia.ajio.bonanza.ui.theme.color_nero
import com.vallelia.ajio.pdprefresh.compose.TextView

/**
 * The all-reviews screen's top bar: a back arrow (which calls onBackClick) and the title.
 */
@Composable
fun ReviewTopBarContent(onBackClick: () -> Unit) {
    // The 16dp horizontal padding with vertical centring puts the icon 16dp from the left edge,
    // centred in the 56dp height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(Color.White)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // clickable comes after size in the chain, so the tap area is just the 24dp icon, not the
        // whole bar.
        Image(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = "back",
            modifier = Modifier
                .size(24.dp)
                .clickable { onBackClick() }
        )
        // The 16dp start padding keeps the title apart from the icon; the title is the
        // view-all-reviews string in color_nero at 16sp.
        TextView(
            Modifier.padding(start = 16.dp),
            stringResource(id = R.string.view_all_reviews),
            color_nero,
            size = 16.sp
        )
    }
}
