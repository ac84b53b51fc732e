/*
 * Composable heading for one category navigation entry. It shows the entry's name in upper case on
 * the left and, only when the entry has children, an up or down arrow on the right. The whole
 * block is one clickable node that passes the entry to onItemClick. expanded is only read here, so
 * the arrow changes only when the caller passes a new value.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Home.CMSNavigation
import com.vallelia.ajio.utility.UiUtils

import java.util.Locale

@Composable
fun CategoryL3Content(
    onItemClick: (CMSNavigation) -> Unit,
    navigation: CMSNavigation,
    expanded: Boolean
) {
    // mergeDescendants joins the text and arrow semantics into one node, so accessibility services
    // treat the row as a single item. The 30dp vertical padding comes after clickable, so it sits
    // inside the touch area.
    Column(
        modifier = Modifier
            .semantics(mergeDescendants = true) {}
            .clickable { onItemClick(navigation) }
            .fillMaxWidth()
            .padding(top = 30.dp, bottom = 30.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // SpaceBetween pushes the name to the start and the arrow to the end; with no arrow, the
        // text alone stays at the start.
        Row(modifier = Modifier.fillMaxSize(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            // A null name shows as empty text, and Locale.ROOT keeps the upper-casing the same
            // whatever the device language.
            Text(
                text = navigation.name?.uppercase(Locale.ROOT) ?: "",
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = 15.dp)
                    .semantics {
                        // The accessibility description uses the name as given, not upper-cased,
                        // and a null name becomes empty.
                        contentDescription = navigation.name.orEmpty()
                    },
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = Color(0xFF202020),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = FontFamily(Font(R.font.muli_regular)),
                )
            )

            // A null childDetails counts as zero, so the arrow appears only for entries with at
            // least one child.
            if ((navigation.childDetails?.size ?: 0) > 0) {
                // The drawable and its description both follow expanded: an up arrow when
                // expanded, a down arrow otherwise. The tint draws either one in black.
                Image(
                    painter = painterResource(id = if (expanded) R.drawable.arrow_up else R.drawable.arrow_down),
                    contentDescription = if (expanded) UiUtils.getString(R.string.acc_up_arrow_icon) else UiUtils.getString(R.string.acc_down_arrow_icon),
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(end = 23.dp),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(
                        Color.Black
                    )
                )
            }
        }
    }
}
