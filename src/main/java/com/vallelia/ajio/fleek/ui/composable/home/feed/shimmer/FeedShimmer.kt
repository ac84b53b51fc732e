/*
 * Draws a loading placeholder for the home feed: a stories row over a patterned background,
 * followed by two identical post skeletons stacked in a top-aligned column. Each skeleton is made
 * of plain boxes that get their look from shimmerEffect, applied last in every modifier chain so
 * the clipping and sizing before it shape the shimmer. No state is kept; the whole layout depends
 * only on the screen width.
 */
package com.vallelia.ajio.fleek.ui.composable.home.feed.shimmer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.vallelia.ajio.R
import com.vallelia.ajio.fleek.extension.shimmerEffect
import com.vallelia.ajio.fleek.ui.theme.dp14
import com.vallelia.ajio.fleek.ui.theme.dp16
import com.vallelia.ajio.fleek.ui.theme.dp4
import com.vallelia.ajio.fleek.ui.theme.dp48
import com.vallelia.ajio.fleek.ui.theme.dp6
import com.vallelia.ajio.fleek.ui.theme.dp8
import com.vallelia.ajio.fleek.ui.theme.dp90

import unnamed.ShimmerRowContent

@Composable
fun FeedShimmer() {
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        // Stories come first, then two post skeletons, so the placeholder fills the top of the
        // screen.
        ShimmerStories()
        ShimmerFeedComponent()
        ShimmerFeedComponent()
    }
}

@Composable
fun ShimmerFeedComponent() {
    Column(
        modifier = Modifier.padding(horizontal = dp16),
        verticalArrangement = Arrangement.Top
    ) {

        // Top Profile Info
        Row(
            modifier = Modifier.padding(vertical = dp16),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Clipping before shimmerEffect keeps the shimmer inside the circular avatar.
            Box(modifier = Modifier
                .size(dp48)
                .clip(CircleShape)
                .shimmerEffect())

            // Start padding comes before width, so the 6dp gap sits outside the 90dp name bar.
            Box(modifier = Modifier
                .padding(start = dp6)
                .width(dp90)
                .height(dp16)
                .shimmerEffect())
        }

        Box(modifier = Modifier
            .fillMaxWidth()
            .height(dp14)
            .shimmerEffect())

        // A half-width second line; top padding precedes height, so the bar itself stays 14dp
        // tall.
        Box(modifier = Modifier
            .fillMaxWidth(0.5f)
            .padding(top = dp8)
            .height(dp14)
            .shimmerEffect())

        // Uses the full screen width, not the padded column width; for example, 360 / 1.77 gives
        // about 203.4dp.
        val imageHeight = (LocalConfiguration.current.screenWidthDp) / (1.77)
        // Padding after height takes the 8dp gap out of that height, and the clip then rounds only
        // the inset area.
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(imageHeight.dp)
            .padding(top = dp8)
            .clip(RoundedCornerShape(dp4))
            .shimmerEffect())
    }
}

@Preview
@Composable
fun ShimmerStories() {
    // The drawable is painted behind the row and scaled to fill its width; the row items come from
    // ShimmerRowContent.instance.
    LazyRow(
        modifier = Modifier.paint(
            painterResource(id = R.drawable.bg_box_pattern),
            contentScale = ContentScale.FillWidth
        ),
        verticalAlignment = Alignment.CenterVertically,
        content = ShimmerRowContent.instance
    )
}
