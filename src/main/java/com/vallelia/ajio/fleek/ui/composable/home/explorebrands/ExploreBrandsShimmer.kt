/*
 * Builds a loading placeholder for the explore-brands section. A dark column stacks a title bar, a
 * row of two wide item placeholders and a card that fills the rest of the height. Every block
 * shows the shimmerEffect animation where the real content will later appear.
 */
package com.vallelia.ajio.fleek.ui.composable.home.explorebrands

import unnamed.ExploreBrandsShimmerItem
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

import com.vallelia.ajio.fleek.extension.shimmerEffect
import com.vallelia.ajio.fleek.ui.common.OverlappingContent
import com.vallelia.ajio.fleek.ui.theme.fleekBlackColor
import com.vallelia.ajio.fleek.ui.theme.dp12
import com.vallelia.ajio.fleek.ui.theme.dp16
import com.vallelia.ajio.fleek.ui.theme.dp20
import com.vallelia.ajio.fleek.ui.theme.dp4

@Composable
fun ExploreBrandsShimmer() {
    Column(
        modifier = Modifier.background(fleekBlackColor),
        verticalArrangement = Arrangement.Top
    ) {
        TitleShimmer()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dp16),
            horizontalArrangement = Arrangement.Start
        ) {
            // Each item needs 73% of the screen width plus 16dp of padding, which together is more
            // than one screen (2 × 0.73 = 1.46). The Row does not scroll, so the second item
            // cannot get its full width.
            RowItemShimmer()
            RowItemShimmer()
        }
        CardShimmer()
    }
}

@Composable
fun TitleShimmer() {
    // Padding comes before the width fraction, so the bar is 60% of the width left after the 16dp
    // side insets. The shimmer is chained last, so it covers only the bar.
    val titleModifier = Modifier
        .padding(start = dp16, top = dp16, end = dp16)
        .fillMaxWidth(0.6f)
        .height(dp20)
    Box(
        modifier = titleModifier.shimmerEffect()
    )
}

@Composable
fun RowItemShimmer() {
    // Each item takes 73% of the screen width
    val itemWidth = LocalConfiguration.current.screenWidthDp * 0.73
    // itemWidth is a Double, so a 360dp screen gives 262.8dp.
    val itemModifier = Modifier
        .padding(start = dp16)
        .width(itemWidth.dp)

    // ExploreBrandsShimmerItem gets the same itemWidth as the outer modifier.
    OverlappingContent(
        itemModifier,
        ExploreBrandsShimmerItem(itemWidth),
        dp12
    )
}

@Composable
fun CardShimmer() {
    // Padding comes before the clip, so the rounded corners fall on the inset area. shimmerEffect
    // is chained after this, so the shimmer is drawn inside that rounded shape.
    val cardModifier = Modifier
        .padding(horizontal = dp16, vertical = dp4)
        .fillMaxHeight()
        .fillMaxWidth()
        .clip(RoundedCornerShape(dp4))

    Column(
        modifier = Modifier
            .padding(top = dp16)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
        ) {
            Box(
                modifier = cardModifier.shimmerEffect()
            ) {
            }
        }
    }
}
