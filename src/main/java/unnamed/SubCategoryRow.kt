/*
 * Draws one 48dp-high sub-category row with the category name at the start. When the category has
 * children, an up or down arrow that reflects expanded sits at the end. The arrow's content
 * description changes with the same flag, so accessibility services report the current state. Both
 * the name and the child count are read from getCategoryNav on each composition.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vallelia.ajio.R
import com.vallelia.ajio.home.category.model.CategoryNavigation
import com.vallelia.ajio.home.category.revamp.compose.composable.FontUtils
import com.vallelia.ajio.utility.UiUtils

class SubCategoryRow(
    private val navigation: CategoryNavigation,
    private val expanded: Boolean,
) {

    @Composable
    fun invoke() {
        // SpaceBetween pushes the text to the start and the arrow, when there is one, to the end.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .height(48.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null name shows as an empty label and also gives an empty content description.
            val navName = navigation.getCategoryNav().name ?: ""

            // The semantics block sets the label as the content description. Because
            // mergeDescendants is false, this node does not merge its children's semantics into
            // itself.
            Text(
                text = navName,
                modifier = Modifier
                    .wrapContentSize()
                    .padding(
                        start = 8.dp,
                        top = 16.dp,
                        end = 16.dp,
                        bottom = 16.dp,
                    )
                    .semantics(
                        mergeDescendants = false,
                        properties = {
                            contentDescription = navName
                        },
                    ),
                fontSize = 12.sp,
                fontFamily = FontUtils.muliNormal,
                textAlign = TextAlign.Start,
            )

            // A null childDetails counts as zero children, so categories with no child list show
            // no arrow.
            val childCount = navigation.getCategoryNav().childDetails?.size ?: 0
            if (childCount > 0) {
                val isExpanded = expanded
                // When expanded is true the row shows arrow_up with the up-arrow label. When it is
                // false it shows arrow_down with the down-arrow label.
                val arrowRes = if (isExpanded) R.drawable.arrow_up else R.drawable.arrow_down
                val accId = UiUtils.getString(
                    if (isExpanded) R.string.acc_up_arrow_icon else R.string.acc_down_arrow_icon
                )

                Image(
                    painter = painterResource(id = arrowRes),
                    contentDescription = accId,
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(end = 8.dp),
                    contentScale = ContentScale.Fit,
                )
            }
        }
    }
}
