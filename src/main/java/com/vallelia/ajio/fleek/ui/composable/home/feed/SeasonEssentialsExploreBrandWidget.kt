/*
 * Draws a full-width section with an italic serif heading above a horizontal row of brand items.
 * ExploreBrandsRowBuilder produces the row content. It receives the whole component, an item width
 * derived from the screen width, the list state that the LazyRow also uses, and both callbacks.
 * Clicks and impressions are only passed through here, so their handling lives with the caller.
 */
package com.vallelia.ajio.fleek.ui.composable.home.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.vallelia.ajio.fleek.ui.theme.dp16
import com.vallelia.ajio.fleek.ui.theme.dp20
import com.vallelia.ajio.fleek.ui.theme.dp40
import com.vallelia.ajio.fleek.ui.theme.fleekLightGreyColor
import com.vallelia.ajio.fleek.ui.theme.sp24
import com.vallelia.ajio.fleek.ui.theme.fleekThemeBaseColor
import com.vallelia.ajio.kmm.shared.model.home.BaseValue
import com.vallelia.ajio.myaccount.order.compose.inriaSerifFonts
import com.vallelia.ajio.services.data.fleek.explore_brands.Component
import com.vallelia.ajio.services.data.fleek.explore_brands.Subcomponent
import unnamed.ExploreBrandsRowBuilder

/**
 * onExploreClick takes the subcomponent first, while sendImpression takes the position first.
 * Callers must match these orders.
 */
@Composable
fun SeasonEssentialsExploreBrandWidget(component: Component, value: BaseValue?, onExploreClick: (subComponent: Subcomponent, position: Int) -> Unit, sendImpression: (position: Int, impressionSubComponent: Subcomponent) -> Unit){
    Column(modifier = Modifier
        .fillMaxWidth()
        .background(fleekThemeBaseColor)
        .padding(bottom = dp40), verticalArrangement = Arrangement.Top)
    {
        // A null heading becomes empty text, so the row below still shows.
        Text(text = component.heading.orEmpty(), modifier = Modifier.padding(horizontal = dp16, vertical = 0.dp), color = fleekLightGreyColor,
            fontSize = sp24, fontStyle = FontStyle.Italic, fontWeight = FontWeight(400), fontFamily = inriaSerifFonts)

        // This width is 35% of the screen width in dp, kept as a Double. For example, a 360dp
        // screen gives 126.0. It is not converted to Dp here.
        val currentWidth = (LocalConfiguration.current.screenWidthDp*0.35)
        // The state is remembered across recompositions and shared by the row and the builder, so
        // both see the same scroll position.
        val state = rememberLazyListState()

        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dp20),
            state = state,
            content = ExploreBrandsRowBuilder(
                brands = component,
                width = currentWidth,
                state = state,
                onExploreClick = onExploreClick,
                sendImpression = sendImpression
            )
        )
    }
}
