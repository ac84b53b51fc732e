/*
 * Renders one home feed card for a product carousel: a brand header, a product list and a
 * like/share row, stacked in a padded, theme-colored column. Nothing inside the column is drawn
 * unless the subcomponent is non-null. Beyond that, the header also needs a non-null owner and the
 * list needs non-empty resources. Follow, brand, share, like, wishlist, view-all and impression
 * events go to the caller's callbacks. Product taps go to a click router built from the host
 * activity and the view model.
 */
package com.vallelia.ajio.fleek.ui.composable.home.feed.productComponent

import android.app.Activity
import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import com.vallelia.ajio.fleek.ui.common.HeaderFollowWidget
import com.vallelia.ajio.fleek.ui.common.LikeShareWidget
import com.vallelia.ajio.fleek.ui.theme.dp12
import com.vallelia.ajio.fleek.ui.theme.dp16
import com.vallelia.ajio.fleek.ui.theme.fleekThemeBaseColor
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.fleek.feedModel.Resource
import com.vallelia.ajio.services.data.fleek.feedModel.Subcomponent
import com.vallelia.ajio.services.data.fleek.feedModel.SubcomponentsOwner

import dagger.hilt.android.internal.managers.FragmentComponentManager

import unnamed.SubcomponentClickRouter

/**
 * Home screen Feed Widget showing a product carousel
 *
 * @param isFollowing                   Tells whether we are currently following a brand or not
 * @param subcomponent                  Card Model which holds product information
 * @param onFollowButtonClicked         Callback which on triggered by Follow/Unfollow the brand
 * @param onShareClicked                Callback which on triggered when share the feed
 * @param onItemWishlist                Callback which on triggered by wishlist item action
 * @param fleekViewModel                ViewModel instance
 */
@Composable
fun ProductWidget(
    isFollowing: Boolean,
    modifier: Modifier = Modifier,
    subcomponent: Subcomponent?,
    owner: SubcomponentsOwner?,
    showFollow: Boolean = true,
    isCompact: Boolean = false,
    onFollowButtonClicked: () -> Unit,
    onShareClicked: () -> Unit,
    onLikeClicked: () -> Unit,
    onBrandClicked: (String, String) -> Unit,
    onItemWishlist: (Resource, Boolean) -> Unit,
    fleekViewModel: FleekViewModel,
    onViewAllClicked: () -> Unit,
    sendProductImpressionDataMiniPLP: (List<Product>) -> Unit
) {
    // Walks from the composition's local context, which may be a wrapper, to the hosting activity.
    val context: Context = FragmentComponentManager.findActivity(LocalContext.current)
    // Safe cast, so if the found context is not an Activity the click router below receives null.
    val activity = context as? Activity

    // The top padding sits outside the column's background, so the 12dp gap above the card is not
    // painted with the theme color.
    Box(
        modifier = modifier
            .padding(top = dp12)
    ) {
        // Background comes before padding, so the theme color also fills the 16dp inner margin.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(fleekThemeBaseColor)
                .padding(horizontal = dp16, vertical = dp16),
            verticalArrangement = Arrangement.Top
        ) {
            subcomponent?.run {
                // Inside this block name and logo belong to the owner, while the description is
                // read explicitly from the subcomponent.
                owner?.run {
                    HeaderFollowWidget(
                        isFollowing = isFollowing,
                        name = this.name,
                        logoUrl = this.logo,
                        description = subcomponent.description,
                        showFollow = showFollow,
                        onFollowButtonClicked = onFollowButtonClicked,
                        onBrandClicked = { onBrandClicked(this.name ?: "", this.logo ?: "") }
                    )
                }

                // Here cta, resources, isLiked and likesCount resolve against the subcomponent. A
                // null or empty resource list skips only the carousel and not the like/share row.
                if (!resources.isNullOrEmpty()) {
                    // The last four arguments are positional and must keep ProductItemList's
                    // parameter order. The view-more lambda ignores both of its arguments and only
                    // fires onViewAllClicked.
                    ProductItemList(
                        cta = cta?.text,
                        resources = resources,
                        isCompact = isCompact,
                        clickHandler = SubcomponentClickRouter(activity = activity, fleekViewModel = fleekViewModel),
                        onViewMoreBarcode = { _, _ -> onViewAllClicked() },
                        onItemWishlist,
                        sendProductImpressionDataMiniPLP,
                        fleekViewModel
                    )
                }

                // A missing like count is shown as zero, so null becomes "0" while 12 becomes
                // "12".
                LikeShareWidget(
                    isLike = isLiked,
                    likeCount = (likesCount ?: 0).toString(),
                    onShareClicked = onShareClicked,
                    onLikeClicked = onLikeClicked
                )
            }
        }
    }
}
