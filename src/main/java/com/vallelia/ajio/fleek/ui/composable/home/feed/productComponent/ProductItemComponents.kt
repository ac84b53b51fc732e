/*
 * Provides the building blocks of a horizontal product strip in the feed: a small circular icon
 * badge, a pager of product cards, a translucent outlined button, and a converter from a feed
 * Resource to a Product list. ProductItemList reads the screen width to size each page and derive
 * its height. It then hands per-page rendering, together with the click, wishlist and impression
 * callbacks and the view model, to ProductListPageContent. The page count depends on hideViewAll,
 * so the page content must treat the page beyond the resources differently.
 */
package com.vallelia.ajio.fleek.ui.composable.home.feed.productComponent

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.vallelia.ajio.fleek.ui.common.getDefaultAspectRatio
import com.vallelia.ajio.fleek.ui.theme.InterSemiBold
import com.vallelia.ajio.fleek.ui.theme.dp12
import com.vallelia.ajio.fleek.ui.theme.dp16
import com.vallelia.ajio.fleek.ui.theme.dp2
import com.vallelia.ajio.fleek.ui.theme.dp24
import com.vallelia.ajio.fleek.ui.theme.dp4
import com.vallelia.ajio.fleek.ui.theme.dp8
import com.vallelia.ajio.fleek.ui.theme.fleekSemiBlackColor
import com.vallelia.ajio.fleek.ui.theme.fleekWhiteColor
import com.vallelia.ajio.fleek.ui.theme.getSubtitleTextStyle
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.services.data.Price
import com.vallelia.ajio.services.data.Product.OfferPrice
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductFnlColorVariantData
import com.vallelia.ajio.services.data.fleek.feedModel.Resource
import unnamed.ProductListPageContent

/**
 * Draws a 24dp white circle with the drawable centred inside it at 16dp, leaving a 4dp ring of
 * white on each side; the caller's modifier is applied before the size and background.
 */
@Composable
fun LikeProductRoundedShape(modifier: Modifier,@DrawableRes res:Int){
    Box(
        modifier = modifier
            .width(dp24)
            .height(dp24)
            .background(Color.White, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = res),
            contentDescription = "",
            modifier = Modifier
                .width(dp16)
                .height(dp16),
            )
    }
}
/**
 * Horizontal pager of product cards built from the given resources.
 * Unless [hideViewAll] is set, one extra page is added beyond the resources.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ProductItemList(
    title: String?,
    resources: List<Resource>?,
    hideViewAll:Boolean=false,
    onItemClick: (Resource) -> Unit,
    onViewAllClick: (String, String) -> Unit,
    onItemWishlist: (Resource, Boolean) -> Unit,
    sendProductImpressionDataMiniPLP: (List<Product>) -> Unit,
    fleekViewModel: FleekViewModel,
) {
    // Copies the incoming list, so later changes to this MutableList do not touch the caller's
    // list; it stays null when resources is null.
    var resourceList: MutableList<Resource>? = null

        resourceList = resources?.toMutableList()
    // With 3 resources this gives 3 pages when hideViewAll is true and 4 otherwise; a null list
    // gives 0 pages or 1.
    val pageCount = if (hideViewAll)  resourceList?.size?:0  else (resourceList?.size ?: 0) + 1
    // Page position is remembered across recompositions, and the same state drives the fling
    // behaviour below.
    val pagerState = rememberPagerState()
    // Holds the current Configuration, not a Context, and is passed into the page content as such.
    val context = LocalConfiguration.current
    // Each page is 65% of the screen width, so a 400dp-wide screen gives 260dp pages that leave
    // part of the next card visible.
    val pageSize = context.screenWidthDp * .65
    // Height follows from width divided by the carousel aspect ratio; for example, a 260dp page
    // with a ratio of 0.8 would be 325dp tall.
    val itemHeight =
        pageSize / getDefaultAspectRatio("POST_RESOURCE-CAROUSEL")
    val height = Dp(itemHeight.toFloat())
    // Pages have a fixed width with 12dp gaps between them, are aligned to the top, and one fling
    // moves at most 5 pages before snapping.
    HorizontalPager(
        pageCount = pageCount,
        modifier = Modifier.padding(top = dp16),
        state = pagerState,
        pageSize = PageSize.Fixed(
            Dp(pageSize.toFloat())
        ),
        pageSpacing = dp12,
        verticalAlignment = Alignment.Top,
        flingBehavior = PagerDefaults.flingBehavior(
            state = pagerState,
            pagerSnapDistance = PagerSnapDistance.atMost(5)
        ), content = ProductListPageContent(
            resourceList,
            hideViewAll,
            height,
            onViewAllClick,
            title,
            context,
            fleekViewModel,
            sendProductImpressionDataMiniPLP,
            onItemClick,
            onItemWishlist
        )
    )
}

@Composable
fun ViewMoreProducts(modifier: Modifier,onClick:() -> Unit,@StringRes text:Int){
    // Clicks are forwarded through a wrapping lambda; the button has 8dp rounded corners, a 2dp
    // white border at 20% alpha and a semi-black fill at 60% alpha.
    OutlinedButton(onClick = { onClick.invoke() }, modifier = modifier,
        shape = RoundedCornerShape(dp8),
        border= BorderStroke(dp2, fleekWhiteColor.copy(.20f)),
        colors = ButtonDefaults.buttonColors(backgroundColor = fleekSemiBlackColor.copy(.60f)),
        contentPadding = PaddingValues(start = dp4, top = dp2, end = dp4, bottom = dp2)
    ) {
        // The label comes from a string resource id and is drawn in white semibold subtitle style.
        Text(text = stringResource(id =text), style = getSubtitleTextStyle(font = InterSemiBold), color = fleekWhiteColor)
    }
}

/**
 * Wraps a feed [Resource] into a one-element list of [Product].
 */
private fun getProductListFromResource(resource: Resource): List<Product> {
    val list = ArrayList<Product>()
    // A new Product is filled field by field; the safe calls on resource have no effect because
    // the parameter is non-null.
    val product = Product()
    product.id = resource?.id
    product.code = resource?.code
    product.name = resource?.name
    product.images = resource.images
    product.discountPercent = resource.discountPercent
    // A Price object is always created, so product.price is never null even when resource.price is
    // null; its fields are then null.
    val price = Price()
    price.displayformattedValue = resource.price?.displayformattedValue
    price.formattedValue = resource.price?.formattedValue
    price.value = resource.price?.value
    product.price = price
    // The former price is rebuilt the same way, with a new Price whose fields may all be null.
    val wasPrice = Price()
    wasPrice.displayformattedValue = resource.wasPriceData?.displayformattedValue
    wasPrice.formattedValue = resource.wasPriceData?.formattedValue
    wasPrice.value = resource.wasPriceData?.value
    product.wasPriceData = wasPrice
    // The offer price follows the same pattern, using the OfferPrice type.
    val offerPrice = OfferPrice()
    offerPrice.displayformattedValue = resource.offerPrice?.displayformattedValue
    offerPrice.formattedValue = resource.offerPrice?.formattedValue
    offerPrice.value = resource.offerPrice?.value
    product.offerPrice = offerPrice
    // Only the brand name, colour group and outfit picture URL are carried over from the
    // colour-variant data.
    val colorVariantData = ProductFnlColorVariantData()
    colorVariantData.brandName = resource.fnlColorVariantData?.brandName
    colorVariantData.colorGroup = resource.fnlColorVariantData?.colorGroup
    colorVariantData.outfitPictureURL = resource.fnlColorVariantData?.outfitPictureURL
    product.fnlColorVariantData = colorVariantData
    // The result always holds exactly one product.
    list.add(product)
    return list
}
