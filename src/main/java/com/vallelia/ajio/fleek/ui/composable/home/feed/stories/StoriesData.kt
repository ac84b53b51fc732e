/*
 * Renders one story avatar from the entry at index in subComponent. Entries flagged as pinned are
 * handed to ShowPinnedStory. Every other entry gets a 64 dp circular logo inside a ring, followed
 * by a single-line name. The isMock flag chooses which owner field supplies both the name and the
 * logo. A null list or an out-of-range index yields null lookups throughout, so the story shows an
 * empty name and the unseen gradient ring.
 */
package com.vallelia.ajio.fleek.ui.composable.home.feed.stories

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import coil.compose.AsyncImage
import com.vallelia.ajio.bonanza.ui.theme.color_gray_dark
import com.vallelia.ajio.bonanza.ui.theme.color_smoke_white
import com.vallelia.ajio.fleek.ui.theme.dp2
import com.vallelia.ajio.fleek.ui.theme.dp6
import com.vallelia.ajio.fleek.ui.theme.dp64
import com.vallelia.ajio.fleek.ui.theme.dp8
import com.vallelia.ajio.fleek.ui.theme.fleekBlackColor
import com.vallelia.ajio.fleek.ui.theme.fleekGreyBackgroundColor
import com.vallelia.ajio.fleek.ui.theme.sp12
import com.vallelia.ajio.myaccount.order.compose.muliFonts
import com.vallelia.ajio.services.data.fleek.feedModel.ResourceOwner
import com.vallelia.ajio.services.data.fleek.feedModel.Subcomponent

@Composable
fun StoriesData(
    modifier: Modifier,
    subComponent: List<Subcomponent>?,
    index: Int,
    isPaddingSmall: Boolean = true,
    isMock: Boolean = true,
    onClick: () -> Unit
){

    // remember keeps a single two-colour sweep brush across recompositions rather than rebuilding
    // it on every pass; the sweep runs around the circle's centre.
    val brush = remember {
        Brush.sweepGradient(
            listOf(
                Color(0xFFF6EA50),
                Color(0xFF80FF9D)
            )
        )
    }
    // getOrNull returns null for an out-of-range index instead of throwing; for example, index 5
    // on a 3-item list gives a null owner.
    val resourceOwner: ResourceOwner? =
        if (isMock) {
            subComponent?.getOrNull(index)?.resourceOwnerMock
        } else {
            subComponent?.getOrNull(index)?.resourceOwner
        }
    // Comparing with == true means a null list, a missing entry or a null isPinned are all treated
    // as not pinned.
    val isPinnedStory: Boolean = subComponent?.getOrNull(index)?.isPinned == true

    // The empty-string fallback guarantees that both ShowPinnedStory and Text receive a non-null
    // name.
    val username = resourceOwner?.name ?: ""

    // The pinned branch ignores both modifier and isPaddingSmall, because ShowPinnedStory applies
    // its own fixed width.
    if (isPinnedStory) {
        ShowPinnedStory(username) {
            onClick()
        }
    } else {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only an explicit isSeen == true gets the solid grey ring; a false or null value gets
            // the gradient ring.
            val circularBorder: BorderStroke =
                if (subComponent?.getOrNull(index)?.isSeen == true) {
                    BorderStroke(dp2, color_gray_dark)
                } else {
                    BorderStroke(dp2, brush)
                }

            // The border is drawn first, then the box is sized and clipped to a circle, so the
            // click ripple stays inside the round shape.
            Box(
                modifier = Modifier
                    .border(circularBorder, CircleShape)
                    .size(dp64)
                    .clip(CircleShape)
                    .clickable {
                        onClick()
                    },
                contentAlignment = Alignment.TopStart

            ) {
                // Because the background comes after padding(dp6), the backing circle is 52 dp (64
                // − 2×6) and shows while the logo is null or still loading. This image's own
                // clickable covers only that inner circle, so taps in the 6 dp band reach the
                // Box's clickable instead.
                AsyncImage(
                    model = resourceOwner?.logo,
                    contentDescription = null,
                    modifier = Modifier
                        .size(dp64)
                        .padding(dp6)
                        .background(
                            color = if (isPaddingSmall) fleekGreyBackgroundColor else fleekBlackColor,
                            shape = CircleShape
                        )
                        .clickable {
                            onClick()
                        }
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop
                )
            }

            // A single line with an ellipsis cuts long names to the width that the caller's
            // modifier gives the column.
            Text(
                text = username,
                modifier = Modifier.padding(top = dp8),
                color = color_smoke_white,
                fontSize = sp12,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Normal,
                fontFamily = muliFonts,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
