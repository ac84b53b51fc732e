/*
 * Draws the row content of a star-rating filter chip: the rating value as 12sp text, followed by a
 * small gold star image. The text is white when the item is selected and color_nero otherwise. The
 * body follows Compose's restartable pattern, with trace events around the drawing and a skip to
 * the group end when nothing changed.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.vallelia.ajio.R
import com.vallelia.ajio.bonanza.ui.theme.color_nero
import com.vallelia.ajio.pdprefresh.compose.TextView_9s9i4RA
import com.vallelia.ajio.pdprefresh.data.ReviewSortFilterModel

class FilterStarRatingLambda(val item: ReviewSortFilterModel) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowscope: RowScope, composer: Composer, changed: Int) {
        // This reads as `((changed and 0x51) xor 0x10) != 0`, so the body is forced only when the
        // masked bits differ from exactly 0x10. For example, changed = 0x10 gives 0 and lets a
        // skipping composer skip, while 0x11 gives 1 and runs the body.
        if ((changed and 0x51 xor 0x10) != 0 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(347367025, changed, -1, "com.vallelia.ajio.pdprefresh.compose.sortfilter.FilterReviewRowItemStarRating.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FilterReviewBottomSheet.kt:173)")
            }
            // `isSelected == true` treats a null selection as unselected, which gives color_nero
            // text.
            TextView_9s9i4RA(null, item.ratingValue, if (item.isSelected == true) Color.White else color_nero, FontWeight.Normal, 12.sp, null, 0L, composer, 27648, 97)

            // The empty content description gives the star no spoken label, and the 4dp start
            // padding separates it from the rating text.
            Image(painterResource(R.drawable.gold_star_small, composer, 0), "", Modifier.padding(start = 4.dp), null, null, 0.0f, null, composer, 440, 120)

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
