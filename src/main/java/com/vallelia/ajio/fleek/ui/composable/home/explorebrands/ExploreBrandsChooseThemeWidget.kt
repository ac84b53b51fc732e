/*
 * Renders a "choose a theme" section: a heading, a column of collapsible theme cards, and a toggle
 * button that shows more or fewer cards. ExploreBrandsChooseThemeWidget holds the state, which is
 * the single expanded index and the view-all flag. It passes the expanded flag and wrapped
 * callbacks to CollapsedContent, which styles a Card and delegates its body to
 * ExploreBrandsCollapsedContent. ExpandableContent animates the brand list in and out, and
 * BrandsItem draws one brand row. Because only one index is stored, opening a theme closes
 * whichever one was open before.
 */
package com.vallelia.ajio.fleek.ui.composable.home.explorebrands

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.vallelia.ajio.R
import com.vallelia.ajio.fleek.extension.noRippleClickable
import com.vallelia.ajio.fleek.ui.common.FleekBrandImage
import com.vallelia.ajio.fleek.ui.theme.dp1
import com.vallelia.ajio.fleek.ui.theme.dp12
import com.vallelia.ajio.fleek.ui.theme.dp14
import com.vallelia.ajio.fleek.ui.theme.dp16
import com.vallelia.ajio.fleek.ui.theme.dp2
import com.vallelia.ajio.fleek.ui.theme.dp24
import com.vallelia.ajio.fleek.ui.theme.dp32
import com.vallelia.ajio.fleek.ui.theme.dp4
import com.vallelia.ajio.fleek.ui.theme.dp40
import com.vallelia.ajio.fleek.ui.theme.dp48
import com.vallelia.ajio.fleek.ui.theme.dp8
import com.vallelia.ajio.fleek.ui.theme.fleekLightGreyColor
import com.vallelia.ajio.fleek.ui.theme.fleekThemeBaseColor
import com.vallelia.ajio.fleek.ui.theme.fleekYellowColor
import com.vallelia.ajio.fleek.ui.theme.sp11
import com.vallelia.ajio.fleek.ui.theme.sp14
import com.vallelia.ajio.fleek.ui.theme.sp24
import com.vallelia.ajio.kmm.shared.model.home.BaseValue
import com.vallelia.ajio.myaccount.order.compose.inriaSerifFonts
import com.vallelia.ajio.myaccount.order.compose.muliFonts
import com.vallelia.ajio.services.data.fleek.explore_brands.Component
import com.vallelia.ajio.services.data.fleek.explore_brands.ResourceOwner
import com.vallelia.ajio.services.data.fleek.explore_brands.Subcomponent
import com.vallelia.ajio.utility.UiUtils
import java.util.SortedMap

/**
 * Draws one brand as a logo followed by a name and motto column. A tap anywhere on the row passes
 * this brand to brandClick, with no ripple. A null logo, name or motto is drawn from an empty
 * string.
 */
@Composable
fun BrandsItem(brand: ResourceOwner, brandClick: (ResourceOwner) -> Unit) {
    Row(
        modifier = Modifier
            .padding(top = dp32)
            .noRippleClickable { brandClick(brand) },
        horizontalArrangement = Arrangement.Start
    ) {
        FleekBrandImage(url = brand.logo ?: "", width = dp48, contentDescription = "Brands Image")
        Column(
            modifier = Modifier.padding(start = dp8, top = dp4),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = brand.name ?: "",
                color = Color.White,
                fontSize = sp14,
                fontWeight = FontWeight(700),
                fontFamily = muliFonts
            )
            Text(
                text = brand.motto ?: "",
                modifier = Modifier.padding(top = dp4),
                color = Color(0xFFD1D2D3),
                fontSize = sp11,
                fontWeight = FontWeight.Normal,
                fontFamily = muliFonts,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * Turns isExpanded into two visual cues, a rotation angle and a card border. Everything else is
 * forwarded unchanged to ExploreBrandsCollapsedContent.
 */
@Composable
fun CollapsedContent(
    subcomponent: Subcomponent?,
    isExpanded: Boolean,
    index: Int,
    value: BaseValue?,
    onClickExpanded: (Int) -> Unit,
    brandClick: (ResourceOwner) -> Unit,
    sendImpression: (Int, Subcomponent) -> Unit
) {
    // Moves toward 180 when expanded and 0 when collapsed over 1000 ms. If isExpanded flips
    // mid-animation, it retargets from the current angle, so a quick double tap never jumps.
    val angle by animateFloatAsState(
        targetValue = if (isExpanded) 180f else 0f,
        animationSpec = tween(durationMillis = 1000),
        label = ""
    )
    val configuration = LocalConfiguration.current
    // The thin grey border appears only while expanded; with a null border the Card draws none.
    val stroke = if (isExpanded)
        BorderStroke(0.1.dp, fleekLightGreyColor)
    else null

    Card(
        modifier = Modifier.padding(start = dp16, end = dp16, top = dp12),
        shape = RoundedCornerShape(dp4),
        backgroundColor = Color.Transparent,
        border = stroke
    ) {
        // Most arguments here are positional, so their order must match the callee's parameter
        // list. Reordering them would pass values into the wrong parameters.
        ExploreBrandsCollapsedContent(
            subcomponent,
            isExpanded = isExpanded,
            brandClick,
            onClickExpanded,
            index,
            configuration,
            sendImpression,
            angle,
            value
        )
    }
}

/**
 * Shows ExploreBrandsExpandableContent for brandsMap only while isExpanded is true. It slides from
 * the top and fades, both over 300 ms.
 */
@Composable
fun ExpandableContent(
    brandsMap: SortedMap<Int, java.util.ArrayList<ResourceOwner>>,
    isExpanded: Boolean,
    brandClick: (ResourceOwner) -> Unit
) {
    // Remembered so the combined enter spec is built once per composition instead of on every
    // recomposition.
    val enter = remember {
        expandVertically(
            animationSpec = tween(300),
            expandFrom = Alignment.Top
        ) + fadeIn(
            // Fade in with the initial alpha of 0.3f.
            animationSpec = tween(300),
            initialAlpha = 0.3f
        )
    }
    // Mirrors the enter spec: it shrinks toward the top while fading fully out in 300 ms.
    val exit = remember {
        shrinkVertically(
            animationSpec = tween(300),
            shrinkTowards = Alignment.Top
        ) + fadeOut(
            animationSpec = tween(300)
        )
    }

    // During the exit animation the content stays composed and is removed once the animation ends.
    AnimatedVisibility(
        visible = isExpanded,
        enter = enter,
        exit = exit
    ) {
        ExploreBrandsExpandableContent(brandsMap, brandClick)
    }
}

/**
 * Main widget: lists the component's subcomponents as theme cards and reports expand, brand,
 * view-all and impression events to the caller's callbacks.
 */
@Composable
fun ExploreBrandsChooseThemeWidget(
    component: Component,
    value: BaseValue?,
    onThemeExpandClick: (String, Int) -> Unit,
    brandClick: (ResourceOwner, String) -> Unit,
    onViewAllClicked: (Boolean) -> Unit,
    sendImpression: (Int, Subcomponent) -> Unit
) {
    // -1 means no theme is expanded. Any other value is the index of the one open card.
    var expandedIndex by remember { mutableStateOf(-1) }
    var viewAll by remember { mutableStateOf(false) }
    // Set to true during composition once there are more than five subcomponents. Nothing here
    // sets it back to false.
    var displayViewAllButton by remember { mutableStateOf(false) }
    val transition = updateTransition(viewAll, label = "transition")
    val angle by transition.animateFloat(label = "icon_change_view_all") { viewAll ->
        if (viewAll) 180f else 0f
    }
    val subComponent = component.subcomponents
    // Example: with 8 subcomponents the button shows and count is 5, or 8 once viewAll is true.
    // With 3 there is no button and count stays 3. With null subcomponents, count is 0 and no
    // cards render.
    var count = subComponent?.size ?: 0
    if ((subComponent?.size ?: 0) > 5) {
        displayViewAllButton = true
    }
    if (viewAll) {
        count = subComponent?.size ?: 0
    } else if ((subComponent?.size ?: 0) > 5) {
        count = 5
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(fleekThemeBaseColor)
            .padding(bottom = dp40),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = component.heading ?: "",
            modifier = Modifier.padding(start = dp16, end = dp16),
            color = fleekLightGreyColor,
            fontSize = sp24,
            fontWeight = FontWeight.Normal,
            fontStyle = FontStyle.Italic,
            fontFamily = inriaSerifFonts
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(dp4),
            horizontalAlignment = Alignment.Start
        ) {
            for (i in 0 until count) {
                // Shadows the outer list with the item at i. getOrNull yields null instead of
                // throwing if the list is shorter than count.
                val subComponent = subComponent?.getOrNull(i)

                CollapsedContent(
                    subComponent,
                    expandedIndex == i,
                    i,
                    value,
                    onClickExpanded = {
                        if (expandedIndex == i) {
                            // Tapping the card that is already open collapses it. The collapse is
                            // reported with an empty id and the tapped index.
                            onThemeExpandClick("", i)
                            expandedIndex = -1
                        } else {
                            // Tapping any other card reports its id, or an empty string if the id
                            // is null, and makes it the only expanded card.
                            onThemeExpandClick(subComponent?.id ?: "", i)
                            expandedIndex = i
                        }
                    },
                    brandClick = { brand -> brandClick(brand, subComponent?.id ?: "") },
                    sendImpression = sendImpression
                )
            }
        }

        // Only the button is driven by displayViewAllButton. The cap of five cards was already
        // applied to count above.
        if (displayViewAllButton) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .noRippleClickable {
                        // Flips the list between five cards and all cards, then reports the new
                        // state. expandedIndex is left untouched, so a card past the fifth stays
                        // marked expanded while hidden.
                        viewAll = !viewAll
                        onViewAllClicked(viewAll)
                    }
                    .padding(start = dp16, top = dp14, end = dp16, bottom = dp8)
                    .background(fleekThemeBaseColor)
                    .border(dp1, fleekYellowColor, RoundedCornerShape(dp4)),
                contentAlignment = Alignment.Center
            ) {
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // In the collapsed state the label comes from the component's CTA text,
                    // falling back to the default view-all string.
                    val viewAllText = if (viewAll) {
                        stringResource(R.string.view_less)
                    } else {
                        // An empty or missing CTA text falls back to the default label.
                        component.cta?.text?.let { if (it.isNotEmpty()) it else stringResource(R.string.view_all_themes) }
                            ?: stringResource(R.string.view_all_themes)
                    }
                    Text(
                        text = viewAllText,
                        modifier = Modifier.padding(start = dp16, top = dp16, end = dp2, bottom = dp16),
                        color = fleekYellowColor,
                        fontSize = sp14,
                        fontWeight = FontWeight(700),
                        fontFamily = muliFonts
                    )
                    // The chevron's angle comes from the view-all transition above, so it turns
                    // 180 degrees while all themes are shown.
                    Image(
                        painter = painterResource(id = R.drawable.fleek_chevron_down),
                        contentDescription = UiUtils.getString(R.string.acc_down_arrow_icon),
                        modifier = Modifier
                            .padding(start = dp2, top = dp14, end = dp16)
                            .rotate(angle)
                            .size(dp24)
                    )
                }
            }
        }
    }
}
