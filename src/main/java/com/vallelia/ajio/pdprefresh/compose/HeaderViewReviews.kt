/*
 * Draws the reviews section header: a title on the left and, only when showAllReviews is set, a
 * right-aligned "view all" link that calls onAllReviewsClicked. With the flag off, the callback
 * can never fire.
 */
package com.vallelia.ajio.pdprefresh.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.vallelia.ajio.R
import com.vallelia.ajio.bonanza.ui.theme.color_nero
import com.vallelia.ajio.bonanza.ui.theme.color_perilous

@Composable
fun HeaderViewReviews(
    onAllReviewsClicked: () -> Unit,
    showAllReviews: Boolean = false
) {
    val content = LocalContext.current

    Box(
        Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp)
    ) {
        // The same flag picks the title string: top_reviews when set, reviews otherwise.
        TextView(
            modifier = Modifier.padding(start = 7.dp, top = 8.dp),
            value = if (showAllReviews) content.resources.getString(R.string.top_reviews) else content.resources.getString(
                R.string.reviews
            ),
            color = color_nero,
            size = 14.sp,
        )

        if (showAllReviews) {
            // TopEnd puts the link in the Box's top-right corner, on the title's line, because a
            // Box stacks its children rather than laying them out in a row.
            TextView(
                value = LocalContext.current.resources.getString(R.string.view_all_reviews),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 8.dp)
                    .clickable { onAllReviewsClicked() }, size = 12.sp,
                color = color_perilous
            )
        }
    }
}
