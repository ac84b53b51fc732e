/*
 * Draws a stories row for the feed and pages it. Each recomposition reads the list's scroll
 * layout, and when the last visible item is within four of the end, it asks the view model for
 * more stories. A separate retry control is offered for failed page loads.
 */
package com.vallelia.ajio.fleek.ui.composable.home.feed.stories

import android.app.Activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.vallelia.ajio.R
import com.vallelia.ajio.fleek.extension.noRippleClickable
import com.vallelia.ajio.fleek.paging.state.ListState
import com.vallelia.ajio.fleek.ui.theme.dp12
import com.vallelia.ajio.fleek.ui.theme.dp30
import com.vallelia.ajio.fleek.ui.theme.dp4
import com.vallelia.ajio.fleek.ui.theme.fleekYellowColor
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.fleek.viewmodel.SharedFleekViewModel
import com.vallelia.ajio.myaccount.order.compose.muliFonts
import com.vallelia.ajio.services.data.fleek.feedModel.Subcomponent

import dagger.hilt.android.internal.managers.FragmentComponentManager

import unnamed.StoriesRowContent

/**
 * Passing a null or empty feedModels draws nothing. Setting showPinnedItem turns paging off. The
 * key and itemSize values are passed straight to StoriesRowContent.
 */
@Composable
fun StoriesWithPinned(
    sharedFleekViewModel: SharedFleekViewModel,
    key: String,
    feedModels: SnapshotStateList<Subcomponent>?,
    showPinnedItem: Boolean = false,
    itemSize: Int,
    sendImpression: (position: Int, subcomponent: Subcomponent) -> Unit,
    modifier: Modifier = Modifier,
    mainModifier: Modifier = Modifier,
    fleekViewModel: FleekViewModel,
) {
    // The scroll state is owned here so the paging check below can read it, and the row content
    // gets the same state.
    val state = rememberLazyListState()
    val activity = FragmentComponentManager.findActivity(LocalContext.current) as Activity
    // This reruns the seen-status update over feedModels each time storyProgressState changes.
    LaunchedEffect(key1 = sharedFleekViewModel.storyProgressState) {
        sharedFleekViewModel.storySeenCheckDataUpdate(feedModels)
    }
    // This is null when nothing is visible. The -9 fallback can never reach totalItemsCount - 4,
    // which is at least -4, so no page is requested.
    val lastVisibleElement = state.layoutInfo.visibleItemsInfo.lastOrNull()

    // Load the next page when the last visible item is near the end of the list
    if ((lastVisibleElement?.index ?: -9) >= state.layoutInfo.totalItemsCount - 4) {
        // A new page starts only while more pages are reported and the list state is IDLE. For
        // example, with 20 items, a last visible index of 16 passes 16 >= 16.
        if (fleekViewModel.canStoriesPaginate && fleekViewModel.storyListState == ListState.IDLE && !showPinnedItem) {
            fleekViewModel.getStoriesData()
        }
    }

    // The paging check above still ran, but it cannot fire for an empty list because no items are
    // visible.
    if (!feedModels.isNullOrEmpty()) {
        BoxWithConstraints(modifier = mainModifier) {
            StoriesRowContent(modifier, state, feedModels, fleekViewModel, showPinnedItem, sendImpression, activity, itemSize, key)
        }
    }
}

@Composable
fun RetryPaginationErrorScreen(onRetryClicked: () -> Unit) {
    // The whole column is the tap target, with no ripple.
    Column(
        modifier = Modifier
            .padding(start = dp12, end = dp12)
            .noRippleClickable { onRetryClicked() },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The empty contentDescription leaves only the Retry label for accessibility services.
        Image(
            painter = painterResource(id = R.drawable.ic_fleek_retry),
            contentDescription = "",
            modifier = Modifier
                .padding(top = 16.dp)
                .size(dp30)
        )
        Text(
            text = "Retry",
            modifier = Modifier.padding(top = dp4),
            color = fleekYellowColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.W700,
            fontFamily = muliFonts,
            textAlign = TextAlign.Center
        )
    }
}
