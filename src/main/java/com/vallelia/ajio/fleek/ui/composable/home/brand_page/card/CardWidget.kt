/*
 * Renders one card subcomponent in a BoxWithConstraints; a tap anywhere on it, shown without a
 * ripple, calls back with that same subcomponent.
 */
package com.vallelia.ajio.fleek.ui.composable.home.brand_page.card

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.vallelia.ajio.fleek.extension.noRippleClickable
import com.vallelia.ajio.services.data.fleek.feedModel.Subcomponent
import com.vallelia.ajio.utility.ConfigUtils
import unnamed.CardWidgetContent

/**
 * Composes Card widget
 */
@Composable
fun CardWidget(
    modifier: Modifier,
    cardDataList: Subcomponent,
    onBannerClick: (subcomponent: Subcomponent) -> Unit,
) {
    // Read on each recomposition and passed, with the subcomponent, to the card content.
    val fleekBaseValue = ConfigUtils.getFleekBaseValue()
    BoxWithConstraints(
        modifier = modifier.noRippleClickable { onBannerClick(cardDataList) },
        content = { CardWidgetContent(cardDataList, fleekBaseValue) }
    )
}
