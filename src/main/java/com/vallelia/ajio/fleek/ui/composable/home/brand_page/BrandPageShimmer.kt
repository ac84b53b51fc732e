/*
 * Draws a loading placeholder for the brand page out of grey shapes that mimic its layout, each
 * painted with the shimmerEffect modifier. BrandPageShimmer stacks three sections top to bottom: a
 * header with banner, logo and text lines, a row of story circles, and a content block with a
 * title bar and cards. The sections share no state and take no data, so every size and count is
 * fixed. Because padding comes before height, clip and shimmerEffect in each chain, the padded gap
 * stays unpainted and only the inner block shimmers.
 */
package com.vallelia.ajio.fleek.ui.composable.home.brand_page

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.ui.tooling.preview.Preview

import com.vallelia.ajio.fleek.extension.shimmerEffect
import com.vallelia.ajio.fleek.ui.theme.dp12
import com.vallelia.ajio.fleek.ui.theme.dp16
import com.vallelia.ajio.fleek.ui.theme.dp163
import com.vallelia.ajio.fleek.ui.theme.dp2
import com.vallelia.ajio.fleek.ui.theme.dp20
import com.vallelia.ajio.fleek.ui.theme.dp213
import com.vallelia.ajio.fleek.ui.theme.dp24
import com.vallelia.ajio.fleek.ui.theme.dp28
import com.vallelia.ajio.fleek.ui.theme.dp360
import com.vallelia.ajio.fleek.ui.theme.dp4
import com.vallelia.ajio.fleek.ui.theme.dp40
import com.vallelia.ajio.fleek.ui.theme.dp44
import com.vallelia.ajio.fleek.ui.theme.dp54
import com.vallelia.ajio.fleek.ui.theme.dp64
import com.vallelia.ajio.fleek.ui.theme.dp8
import com.vallelia.ajio.fleek.ui.theme.dp90
import com.vallelia.ajio.fleek.ui.theme.dp104
import com.vallelia.ajio.fleek.ui.theme.fleekThemeBaseColor

@Composable
fun BrandPageShimmer() {
    // Sections appear in call order: header, then stories, then content. The base colour fills any
    // gap that padding leaves between placeholders.
    Column(
        modifier = Modifier.background(fleekThemeBaseColor), verticalArrangement = Arrangement.Top
    ) {
        ShimmerHeaderComponent()
        ShimmerStories()
        ShimmerContentComponent()
    }
}

@Composable
@Preview
fun ShimmerContentComponent() {
    Column(
        modifier = Modifier.padding(start = dp16, end = dp16),
        verticalArrangement = Arrangement.Top
    ) {
        // The top padding of 54 adds to the height of 40, so this slot takes 94 units of height
        // but only the lower 40 shimmer.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dp54)
                .height(dp40)
                .clip(RoundedCornerShape(dp2))
                .shimmerEffect()
        )
        Box(
            modifier = Modifier
                .fillMaxWidth(fraction = 0.4f)
                .padding(top = dp40)
                .height(dp20)
                .clip(RoundedCornerShape(dp2))
                .shimmerEffect()
        )
        // A Row hands its remaining width to each later child. With an inner width of W, the first
        // card gets 0.7W and the second gets the remaining 0.3W, of which 12 units are a blank
        // gap.
        Row(
            modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth(fraction = 0.7f)
                    .padding(top = dp16)
                    .height(dp360)
                    .clip(RoundedCornerShape(dp4))
                    .shimmerEffect()
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = dp12, top = dp16)
                    .height(dp360)
                    .clip(RoundedCornerShape(dp4))
                    .shimmerEffect()
            )
        }
    }
}

@Composable
@Preview
fun ShimmerHeaderComponent() {
    // The banner and the Column overlay each other from the same top-left corner, so the padding
    // inside the Column is measured from the top of the banner.
    Box(modifier = Modifier.fillMaxWidth()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(dp213)
                .clip(RoundedCornerShape(dp4))
                .shimmerEffect()
        )

        Column(
            modifier = Modifier.padding(start = dp16, end = dp16),
            verticalArrangement = Arrangement.Top
        ) {
            // The banner is 213 tall and this row starts at 163, so the 104-unit logo circle
            // overlaps the banner's lower edge by 50 units.
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = dp163),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {

                // The logo circle is outlined by a 2-unit ring in the page's base colour.
                Box(
                    modifier = Modifier
                        .size(dp104)
                        .clip(CircleShape)
                        .border(BorderStroke(dp2, fleekThemeBaseColor), CircleShape)
                        .shimmerEffect()
                )
                // With the row's top alignment, a top padding of 64 places this small bar at 163 +
                // 64 = 227 from the top of the header, just below the banner. SpaceBetween pushes
                // it to the right edge, opposite the logo.
                Box(
                    modifier = Modifier
                        .padding(top = dp64)
                        .width(dp90)
                        .height(dp28)
                        .clip(RoundedCornerShape(dp4))
                        .shimmerEffect()
                )
            }
            // These four bars stand in for lines of text. Their width fractions of 0.5, 0.4, 1.0
            // and 0.8 make them look like ragged lines, and the larger gap of 44 splits them into
            // two groups.
            Box(
                modifier = Modifier
                    .fillMaxWidth(fraction = 0.5f)
                    .padding(top = dp24)
                    .height(dp20)
                    .clip(RoundedCornerShape(dp2))
                    .shimmerEffect()
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth(fraction = 0.4f)
                    .padding(top = dp12)
                    .height(dp20)
                    .clip(RoundedCornerShape(dp2))
                    .shimmerEffect()
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dp44)
                    .height(dp20)
                    .clip(RoundedCornerShape(dp2))
                    .shimmerEffect()
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth(fraction = 0.8f)
                    .padding(top = dp8)
                    .height(dp20)
                    .clip(RoundedCornerShape(dp2))
                    .shimmerEffect()
            )
        }
    }
}

@Composable
@Preview
fun ShimmerStories() {
    // The top padding of 44 separates the story row from the last text bar in the header.
    LazyRow(
        modifier = Modifier.fillMaxWidth().padding(top = dp44),
        verticalAlignment = Alignment.CenterVertically,
        content = {
            items(5) {
                // items(5) always draws exactly five placeholders. The count does not depend on
                // any data.
                Box(
                    modifier = Modifier
                        .size(dp64)
                        .clip(CircleShape)
                        .padding(end = dp24)
                        .shimmerEffect()
                )
            }
        },
    )
}
