/*
 * Shows a swipeable, full-width banner carousel with a row of dots beneath it. FleekBannerWidget
 * hands each BannerData page to FleekHomeBannerItemContainer and forwards that container's click
 * callback, with its page number, to onBannerClick. One remembered pager state drives both the
 * impression reports and the highlighted dot in DotsIndicator. The dots appear only when there are
 * at least two banners. Top and bottom padding are added only when their flags are true.
 */
package com.vallelia.ajio.fleek.ui.composable.home.feed.banners

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import com.vallelia.ajio.fleek.extension.conditional
import com.vallelia.ajio.fleek.ui.theme.dp0
import com.vallelia.ajio.fleek.ui.theme.dp1
import com.vallelia.ajio.fleek.ui.theme.dp12
import com.vallelia.ajio.fleek.ui.theme.dp4
import com.vallelia.ajio.fleek.ui.theme.dp6
import com.vallelia.ajio.fleek.ui.theme.dp8
import com.vallelia.ajio.home.landingpage.listener.cms.HomeComponentClickListener
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FleekBannerWidget(
    bannerDataList: ArrayList<BannerData>,
    onBannerClick: (Int) -> Unit,
    listener: HomeComponentClickListener?,
    sendImpression: (Int) -> Unit,
    addTopPadding: Boolean = false,
    topPadding: Dp = dp0,
    addBottomPadding: Boolean = false,
    bottomPadding: Dp = dp0
) {
    // The pager and the indicator share this state, so the highlighted dot always follows the page
    // currently shown.
    val pageState = rememberPagerState()

    // Reports an impression for each page that becomes current
    LaunchedEffect(pageState) {
        // snapshotFlow emits the starting page when the effect first runs, so the first banner is
        // reported too. After that it emits only when currentPage changes to a different value.
        // The effect is keyed on pageState, so it restarts only if a new state object is supplied.
        snapshotFlow { pageState.currentPage }.collect { page -> sendImpression(page) }
    }

    Column(
        modifier = Modifier
            .wrapContentHeight()
            .conditional(
                addTopPadding,
                { padding(top = topPadding) })
            .conditional(addBottomPadding, { padding(bottom = bottomPadding) })
    ) {
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            // PageSize.Fill makes each page as wide as the pager, with a dp4 gap between pages.
            // pageCount comes straight from the list size, so an empty list shows no pages.
            HorizontalPager(
                pageCount = bannerDataList.size,
                state = pageState,
                pageSize = PageSize.Fill,
                pageSpacing = dp4
            ) { pageNumber ->
                FleekHomeBannerItemContainer(
                    data = bannerDataList,
                    pageNo = pageNumber,
                    listener = listener
                ) { pageNumber -> onBannerClick(pageNumber) }
            }
        }

        // With zero or one banner there is nothing to switch between, so the spacer and dots are
        // skipped.
        if (bannerDataList.size > 1) {
            Spacer(modifier = Modifier.padding(dp4))
            DotsIndicator(
                dotCount = bannerDataList.size,
                selectedIndex = pageState.currentPage
            )
        }
    }
}

@Composable
fun DotsIndicator(dotCount: Int, selectedIndex: Int) {
    LazyRow(modifier = Modifier
        .fillMaxWidth()
        .height(dp12), horizontalArrangement = Arrangement.Center) {
        // The dot at the selected index is larger and black, and the others are smaller and gray.
        // For example, with dotCount 3 and selectedIndex 1 the dots are 6, 8 and 6 dp, colored
        // gray, black, gray.
        items(count = dotCount) { index ->
            val size = if (index == selectedIndex) dp8 else dp6
            val color = if (index == selectedIndex) Color.Black else Color.Gray
            Box(
                modifier = Modifier
                    .size(size = size)
                    .clip(shape = CircleShape)
                    .background(color = color)
            )
            // A dp4 gap follows each dot except the one whose index equals dotCount minus the
            // integer value of dp1.
            if (index != dotCount - dp1.value.toInt()) {
                Spacer(modifier = Modifier.width(dp4))
            }
        }
    }
}
