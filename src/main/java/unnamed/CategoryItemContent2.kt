/*
 * Renders one tappable category row from a CMSNavigation. The upper-cased name sits on the left,
 * and a black-tinted arrow appears on the right only when the navigation has at least one child. A
 * tap anywhere on the row hands the same navigation object back through onClick. The outer
 * semantics merge descendants, so accessibility services treat the row as a single node. Call
 * invoke() from a composable context.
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
import java.util.Locale

class CategoryItemContent2(
    val onClick: (CMSNavigation) -> Unit,
    val navigation: CMSNavigation
) {
    @Composable
    operator fun invoke() {
        // The click handler sits on the padded column, so the 30dp bands above and below the text
        // are also tappable.
        Column(
            modifier = Modifier
                .semantics(mergeDescendants = true, properties = {})
                .clickable(onClick = { onClick(navigation) })
                .fillMaxWidth()
                .padding(top = 30.dp, bottom = 30.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // SpaceBetween pushes the text to the start and the arrow to the end. When there is no
            // arrow, the text alone sits at the start.
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null name shows as an empty label. Locale.ROOT keeps the upper-casing
                // independent of the device language.
                val stringResource = navigation.name?.uppercase(Locale.ROOT) ?: ""
                // This inner semantics block is not merged on its own. Its properties come from
                // CMSNavigationSemanticsLambda, built with this navigation and 3.
                Text(
                    text = stringResource,
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(start = 15.dp)
                        .semantics(
                            mergeDescendants = false,
                            properties = { CMSNavigationSemanticsLambda(navigation, 3).invoke(this) }
                        ),
                    style = TextStyle(
                        color = Color(0xFF202020),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = FontFamily(Font(R.font.muli_regular))
                    ),
                    textAlign = TextAlign.Center
                )
                // A null childDetails counts as zero. For example, 0 children show no arrow, while
                // 2 children show it.
                if ((navigation.childDetails?.size ?: 0) > 0) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_category_next),
                        contentDescription = "",
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(end = 16.dp),
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(Color.Black)
                    )
                }
            }
        }
    }
}
