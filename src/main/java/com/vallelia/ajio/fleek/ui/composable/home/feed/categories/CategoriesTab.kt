/*
 * Renders a feed widget with a heading, a scrollable tab row and a horizontal pager that shows one
 * page of brands per subcomponent. BrandCategoriesWidget hands off to BrandCategoriesParentWidget,
 * which draws the heading and tabs only when the component has a non-empty subcomponent list, and
 * reports an impression from the heading's on-screen position. LitCategoryTabs creates a single
 * PagerState and passes it to both ScrollableTabs and CategoriesBrandPage. The tab row takes its
 * selected index from that state, and the pager shows the matching page. ScrollableTabs also keeps
 * a list of tab widths, shared between the indicator and the tab content. BrandsItem draws one
 * brand row and reports taps through brandClick.
 */
package com.vallelia.ajio.fleek.ui.composable.home.feed.categories

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.vallelia.ajio.fleek.ui.common.CustomScrollableTabRow
import com.vallelia.ajio.fleek.ui.common.FleekBrandImage
import com.vallelia.ajio.fleek.ui.common.TabRowDefaults
import com.vallelia.ajio.fleek.ui.theme.dp16
import com.vallelia.ajio.fleek.ui.theme.dp2
import com.vallelia.ajio.fleek.ui.theme.dp24
import com.vallelia.ajio.fleek.ui.theme.dp32
import com.vallelia.ajio.fleek.ui.theme.dp4
import com.vallelia.ajio.fleek.ui.theme.dp48
import com.vallelia.ajio.fleek.ui.theme.dp8
import com.vallelia.ajio.fleek.ui.theme.fleekGreyBackgroundColor
import com.vallelia.ajio.fleek.ui.theme.fleekLightGreyColor
import com.vallelia.ajio.fleek.ui.theme.fleekThemeBaseColor
import com.vallelia.ajio.fleek.ui.theme.sp11
import com.vallelia.ajio.fleek.ui.theme.sp14
import com.vallelia.ajio.fleek.ui.theme.sp24
import com.vallelia.ajio.myaccount.order.compose.inriaSerifFonts
import com.vallelia.ajio.myaccount.order.compose.muliFonts
import com.vallelia.ajio.services.data.fleek.feedModel.Component
import com.vallelia.ajio.services.data.fleek.feedModel.ResourceOwner
import com.vallelia.ajio.services.data.fleek.feedModel.Subcomponent
import kotlin.math.roundToInt
import unnamed.CategoriesBrandPageContent
import unnamed.ScrollableTabsContent
import unnamed.TabIndicatorLambda

@Composable
fun BrandCategoriesWidget(
    component: Component,
    listStateColumn: LazyListState,
    sendImpression: () -> Unit,
    brandClick: (ResourceOwner?) -> Unit,
) {
    // The parent takes brandClick before sendImpression, so the two lambdas swap places here. A
    // bare Modifier means the heading gets only its own padding plus the impression hook.
    BrandCategoriesParentWidget(Modifier, component, listStateColumn, brandClick, sendImpression)
}

@Composable
fun BrandCategoriesParentWidget(
    modifier: Modifier,
    component: Component,
    listStateColumn: LazyListState,
    brandClick: (ResourceOwner?) -> Unit,
    sendImpression: () -> Unit
) {
    // Both values are read during composition and captured by the positioning lambda below.
    // Density converts the window bounds from pixels to dp so they can be compared with the screen
    // height.
    val localConfiguration = LocalConfiguration.current
    val density = LocalDensity.current
    // When subcomponent is null or empty, this column gets no children and no heading or tabs
    // appear.
    Column(modifier = Modifier.fillMaxWidth().background(fleekThemeBaseColor), verticalArrangement = Arrangement.Top) {
        component.subcomponent?.let { subComponentList ->
            if (subComponentList.isNotEmpty()) {
                // A null heading becomes an empty string. The title is still laid out, with its
                // top padding and the impression hook.
                LitCategoryWidgetTitle(
                    modifier.onGloballyPositioned { coordinates ->
                        val bottomOffset = coordinates.boundsInWindow().bottom
                        // Fires only on a frame where the title's bottom edge, in dp and rounded,
                        // equals screenHeightDp / 2 exactly (integer division, so 781 gives 390). A
                        // scroll frame that skips past that value sends no impression.
                        if (localConfiguration.screenHeightDp / 2 == (bottomOffset / density.density).roundToInt()) {
                            sendImpression()
                        }
                    },
                    component.heading ?: ""
                )
                LitCategoryTabs(component, component.subcomponent, listStateColumn, brandClick)
            }
        }
    }
}

@Composable
fun LitCategoryTabs(
    component: Component,
    list: SnapshotStateList<Subcomponent>?,
    listStateColumn: LazyListState,
    brandClick: (ResourceOwner?) -> Unit
) {
    // Created without a page count; the count comes from HorizontalPager. Because the same state
    // feeds the tabs and the pager, the selected tab and the visible page stay in step, starting
    // at page 0.
    val pagerState = rememberPagerState()
    // Padding comes before clip, so the 16dp inset lies outside the rounded 4dp corners and the
    // background fills only the inner area.
    Column(modifier = Modifier.fillMaxWidth().padding(dp16)
        .clip(RoundedCornerShape(dp4)).background(fleekThemeBaseColor), verticalArrangement = Arrangement.Top) {
        ScrollableTabs(component, pagerState, listStateColumn, list)
        CategoriesBrandPage(component, list, pagerState, brandClick)
    }
}

@Composable
fun LitCategoryWidgetTitle(
    modifier: Modifier,
    title: String,
    fontSize: TextUnit = sp24,
    color: Color = fleekLightGreyColor,
    fontStyle: FontStyle = FontStyle.Italic,
) {
    // The caller's modifier comes first, so the bounds seen by the impression hook include the
    // start, end and 24dp top padding added after it.
    Text(
        text = title,
        modifier = modifier
            .fillMaxWidth()
            .padding(start = dp16, end = dp16, top = dp24),
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontWeight = FontWeight.W400,
        fontFamily = inriaSerifFonts
    )
}

@Composable
private fun CategoriesBrandPage(
    component: Component,
    list: SnapshotStateList<Subcomponent>?,
    pagerState: PagerState,
    brandClick: (ResourceOwner?) -> Unit
) {
    val localConfiguration = LocalConfiguration.current
    // Each brand page gets a height of 70% of the screen width; for example, a 360dp-wide screen
    // gives 252dp.
    val contentHeight = (localConfiguration.screenWidthDp * 0.70).dp
    // There is one page per subcomponent, or none when the list is null. With user scrolling off,
    // swipes never change the page; it moves only through calls on pagerState.
    // beyondBoundsPageCount of 3 keeps up to three pages on each side composed.
    HorizontalPager(
        list?.size ?: 0,
        modifier = Modifier.wrapContentHeight().background(fleekGreyBackgroundColor),
        state = pagerState,
        pageSize = PageSize.Fill,
        beyondBoundsPageCount = 3,
        verticalAlignment = Alignment.Top,
        userScrollEnabled = false
    ) { idx ->
        CategoriesBrandPageContent(list, contentHeight, component, brandClick, idx)
    }
}

@Composable
private fun ScrollableTabs(
    component: Component,
    pagerState: PagerState,
    listStateColumn: LazyListState,
    list: SnapshotStateList<Subcomponent>?
) {
    // One width entry per tab, starting at zero
    val list1 = remember {
        // The remember has no key, so this list is sized once, from the list size at first
        // composition. Later changes to the list's size do not add or drop entries.
        mutableStateListOf<Dp>().apply {
            repeat(list?.size ?: 0) {
                add(Dp(0f))
            }
        }
    }
    // This scope is passed to the tab content together with pagerState, so tab code can run
    // suspending pager calls.
    val coroutineScope = rememberCoroutineScope()
    val density = LocalDensity.current
    Column(verticalArrangement = Arrangement.Top) {
        val modifier = Modifier
            .padding(top = dp2)
            .clip(RoundedCornerShape(dp4, dp4))
            .fillMaxWidth()
        // The pager's current page marks the selected tab. Zero edge padding puts the first tab
        // flush with the start edge. The divider slot is empty because a divider is drawn below
        // the row instead.
        CustomScrollableTabRow(
            pagerState.currentPage,
            modifier,
            fleekGreyBackgroundColor,
            edgePadding = Dp(0f),
            indicator = { TabIndicatorLambda(pagerState, list1) },
            divider = {},
            tabs = { ScrollableTabsContent(list, pagerState, coroutineScope, component, list1, density) }
        )
        // Shifting the 0.5dp line up by half its thickness makes it overlap the bottom edge of the
        // tab row.
        TabRowDefaults.Divider(Modifier.fillMaxWidth().offset(y = (-0.5).dp), Dp(0.5f), fleekLightGreyColor)
    }
}

@Composable
fun BrandsItem(
    component: Component,
    brand: ResourceOwner,
    image: String?,
    brandClick: (ResourceOwner) -> Unit
) {
    // Padding is applied before clickable, so the 32dp gap above the row is not part of the tap
    // area. Each tap passes this row's brand to brandClick.
    Row(modifier = Modifier.padding(top = dp32).clickable(
        onClick = { brandClick(brand) }),
        horizontalArrangement = Arrangement.Start
    ) {
        // A null logo is passed as an empty URL.
        FleekBrandImage(url = brand.logo.orEmpty(),
            modifier = Modifier,
            dimension = dp48,
            description = "Brands Image")
        Column(modifier = Modifier.padding(start = dp8, top = dp4), verticalArrangement = Arrangement.Top) {
            // A null name shows as empty text.
            Text(
                text = brand.name.orEmpty(),
                color = Color.White,
                fontSize = sp14,
                fontWeight = FontWeight.W700,
                fontFamily = muliFonts
            )
            // A null motto shows as empty text. It is drawn in a dimmer colour and lighter weight
            // than the name above it.
            Text(
                text = brand.motto.orEmpty(),
                modifier = Modifier.padding(top = dp2),
                color = Color(0xFFD1D2D3),
                fontSize = sp11,
                fontWeight = FontWeight.W400,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
