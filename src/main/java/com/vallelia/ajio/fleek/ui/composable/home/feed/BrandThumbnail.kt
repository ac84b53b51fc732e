/*
 * Renders a feed section of brand stories: a heading over a horizontally scrolling row whose items
 * come from brandStoriesContent. Each card is 40% of the screen width, and its height follows from
 * a fixed aspect ratio. Pinned entries are filtered out into storyList, while the full
 * subcomponent list also goes to brandStoriesContent and DataUpdateCollectorJob. On every
 * recomposition the scroll position is checked, and the next page of stories is requested when the
 * row nears its end.
 */
package com.vallelia.ajio.fleek.ui.composable.home.feed

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import com.vallelia.ajio.fleek.paging.state.ListState
import com.vallelia.ajio.fleek.ui.common.getDefaultAspectRatio
import com.vallelia.ajio.fleek.ui.theme.dp12
import com.vallelia.ajio.fleek.ui.theme.dp16
import com.vallelia.ajio.fleek.ui.theme.fleekLightGreyColor
import com.vallelia.ajio.fleek.ui.theme.fleekThemeBaseColor
import com.vallelia.ajio.fleek.ui.theme.sp24
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.fleek.viewmodel.SharedFleekViewModel
import com.vallelia.ajio.myaccount.order.compose.inriaSerifFonts
import com.vallelia.ajio.services.data.fleek.feedModel.Component
import com.vallelia.ajio.services.data.fleek.feedModel.Subcomponent
import dagger.hilt.android.internal.managers.FragmentComponentManager

@Composable
fun BrandThumbnailStories(
    modifier: Modifier = Modifier,
    component: Component?,
    index: Int,
    onItemClick: (index: Int) -> Unit,
    key: String,
    sendImpression: (index: Int, item: Subcomponent?) -> Unit,
    fleekViewModel: FleekViewModel,
    sharedFleekViewModel: SharedFleekViewModel,
) {
    val subComponent = component?.subcomponent
    // Keeps only items whose isPinned is exactly false, so pinned items, null items and items with
    // a null flag are all dropped. The list is null when component or its subcomponent is null.
    val storyList = subComponent?.filter { it?.isPinned == false }
    // The cast throws if the unwrapped context is not an Activity.
    val activity = FragmentComponentManager.findActivity(LocalContext.current) as Activity

    val listState = rememberLazyListState()
    // For example, a 360dp-wide screen gives 144dp per card.
    val desiredWidthDp = LocalConfiguration.current.screenWidthDp * 0.4
    val desiredWidth = Dp(desiredWidthDp.toFloat())

    val aspectRatio = getDefaultAspectRatio("INTERNAL_SCROLL-STORIES")
    // Height is width divided by the ratio: if the ratio were 0.75, a 144dp card would be 192dp
    // tall.
    val height = Dp((desiredWidthDp / aspectRatio).toFloat())

    // The collector is cancelled and relaunched whenever the keyed storyProgressState value
    // changes.
    LaunchedEffect(sharedFleekViewModel.storyProgressState) {
        DataUpdateCollectorJob(sharedFleekViewModel, subComponent)
    }

    // The -9 fallback keeps an empty row from paging: with 0 items the threshold is -4, and -9 is
    // below it.
    val lastVisibleItemIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -9

    // Load the next page of stories once the last visible item is near the end of the list
    if (lastVisibleItemIndex >= (listState.layoutInfo.totalItemsCount) - 4 && fleekViewModel.canStoriesPaginate) {
        // Requests only while IDLE, so repeated recompositions near the end don't start
        // overlapping loads. For example, with 20 items loaded, this fires once item 16 is the
        // last one visible.
        if (fleekViewModel.storyListState == ListState.IDLE) fleekViewModel.getStoriesData()
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(fleekThemeBaseColor),
        verticalArrangement = Arrangement.Top
    ) {

        // Reuses the caller's modifier, so it applies here as well as to the Column. The heading
        // text falls back to "Brand Stories" when it is null.
        Text(
            modifier = modifier
                .fillMaxWidth()
                .padding(start = dp16, top = dp16, end = dp16),
            text = component?.heading ?: "Brand Stories",
            color = fleekLightGreyColor,
            fontSize = sp24,
            fontStyle = FontStyle.Italic,
            fontWeight = FontWeight.W400,
            fontFamily = inriaSerifFonts
        )
        // Shares listState with the paging check above and with brandStoriesContent.
        LazyRow(
            modifier = Modifier
                .padding(horizontal = dp16, vertical = dp16),
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(dp12),
            content = {
                brandStoriesContent(
                    desiredWidth = desiredWidth,
                    height = height,
                    index = index,
                    activity = activity,
                    listState = listState,
                    subComponent = subComponent,
                    fleekViewModel = fleekViewModel,
                    key = key,
                    storyList = storyList,
                    onItemClick = onItemClick,
                    sendImpression = sendImpression
                )
            })
    }
}
