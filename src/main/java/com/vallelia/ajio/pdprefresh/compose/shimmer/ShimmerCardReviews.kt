/*
 * Draws a loading placeholder for a customer review card out of fixed-size boxes, each carrying
 * the shimmerEffect modifier from the reviews package. ShimmerView puts a rating badge beside a
 * column that holds two text bars, a photo strip, a metadata row, one more bar and a footer row.
 * CustomerPhotosShimmer supplies the photo strip. Neither function takes data or state, so sizes
 * and counts are fixed and only the width fractions follow the available width.
 */
package com.vallelia.ajio.pdprefresh.compose.shimmer

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.vallelia.ajio.R
import com.vallelia.ajio.pdprefresh.reviews.shimmerEffect

@Composable
fun CustomerPhotosShimmer(modifier: Modifier) {
    // Five 60dp tiles plus four 8dp gaps need 332dp. When less width is given, LazyRow lays out
    // only the tiles that fit, and the rest can be scrolled into view.
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The count is fixed at 5 and the item index is unused, so every tile is identical.
        items(5) {
            // clip comes before shimmerEffect, so the effect is drawn inside the 4dp rounded
            // corners rather than as a plain rectangle.
            Box(
                modifier =
                    Modifier
                        .size(width = 60.dp, height = 80.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .shimmerEffect(),
            )
        }
    }
}

@Composable
fun ShimmerView() {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
    ) {
        // The star Image is a child of the 26 by 17dp badge box, so it is drawn over the shimmer
        // and sits 3dp in from the bottom-right corner.
        Box(modifier = Modifier
            .clip(RoundedCornerShape(2.dp))
            .width(26.dp)
            .height(17.dp)
            .shimmerEffect()
        ) {
            // Bottom end aligned overlay image
            Image(
                painter = painterResource(id = R.drawable.ic_star_white_8),
                contentDescription = "Reviews Star",
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 3.dp, bottom = 3.dp)
            )
        }
        // In a Row, padding on every side of an empty Spacer gives it 24dp of width, 12dp on each
        // side.
        Spacer(modifier = Modifier.padding(12.dp))
        Column(
            verticalArrangement = Arrangement.Top
        ) {
            // The 70% and 50% fractions are taken of the width left to the column after the badge
            // and spacer.
            Box(modifier = Modifier
                .fillMaxWidth(0.7f)
                .height(15.dp)
                .shimmerEffect()
            )
            // Inside the Column this Spacer adds 8dp of height. The padding(8.dp) spacers below
            // add 16dp each.
            Spacer(modifier = Modifier.padding(4.dp))
            Box(modifier = Modifier
                .fillMaxWidth(0.5f)
                .height(15.dp)
                .shimmerEffect()
            )
            Spacer(Modifier.padding(8.dp))
            CustomerPhotosShimmer(Modifier.fillMaxWidth())
            Spacer(Modifier.padding(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(modifier = Modifier
                    .width(56.dp)
                    .height(11.dp)
                    .shimmerEffect()
                )
                // Sized to 1 by 10dp, the Divider stands as a short vertical separator between the
                // first two metadata placeholders.
                Divider(
                    modifier = Modifier
                        .width(1.dp)
                        .height(10.dp)
                        .shimmerEffect()
                )
                // Clipping to CircleShape turns the 12dp square into a round dot.
                Box(modifier = Modifier
                    .width(12.dp)
                    .height(12.dp)
                    .clip(CircleShape)
                    .shimmerEffect()
                )
                Box(modifier = Modifier
                    .width(82.dp)
                    .height(11.dp)
                    .shimmerEffect()
                )
            }
            // Padding comes before shimmerEffect, so the top 4dp of the 16dp height stays empty
            // and the effect covers the lower 12dp.
            Box(modifier = Modifier
                .width(92.dp)
                .height(16.dp)
                .padding(top = 4.dp)
                .shimmerEffect()
            )
            Spacer(modifier = Modifier.padding(8.dp))
            // SpaceBetween pushes the inner pair of bars to the start and the 127 by 32dp rounded
            // box to the end.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 0.dp, end = 4.dp, bottom = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row (
                    horizontalArrangement = Arrangement.Start
                ) {
                    Box(modifier = Modifier
                        .width(15.dp)
                        .height(14.dp)
                        .shimmerEffect()
                    )
                    Spacer(modifier = Modifier.padding(4.dp))
                    Box(modifier = Modifier
                        .width(111.dp)
                        .height(14.dp)
                        .shimmerEffect()
                    )
                }
                Box(modifier = Modifier
                    .width(127.dp)
                    .height(32.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .shimmerEffect()
                )
            }
        }
    }
}
