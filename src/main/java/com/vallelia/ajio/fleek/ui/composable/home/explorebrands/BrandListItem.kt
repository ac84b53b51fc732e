package com.vallelia.ajio.fleek.ui.composable.home.explorebrands

import androidx.compose.runtime.Composable
import com.vallelia.ajio.fleek.ui.common.HeaderFollowWidget
import com.vallelia.ajio.services.data.fleek.explore_brands.BrandItemData

/**
 * A row of the brand directory: the brand's logo, name and tags with its follow button. A tap on
 * the row goes to [onBrandClick] with the brand, a tap on the button to [onFollowClick].
 */
@Composable
fun BrandListItem(
    brand: BrandItemData,
    onBrandClick: (BrandItemData) -> Any?,
    onFollowClick: () -> Unit
) {
    HeaderFollowWidget(
        following = brand.isFollowed,
        title = brand.name,
        brandImage = brand.logo,
        subtitle = brand.getTagsFromList(),
        onFollowButtonClicked = onFollowClick,
        onBrandClicked = { onBrandClick(brand) }
    )
}
