/*
 * Renders one product tile for a listing grid in Jetpack Compose, with the image and its overlays,
 * the brand, name and price row, and a hand-off of offer prices to SaleUtil. ProductInfo gets its
 * image URL from getProductImageUrl and sends taps on the tile to onProductClick, passing an empty
 * final price string. onProductClick works out the prices and sale data for analytics and then
 * calls the listener's onItemClicked. The wishlist icon is a separate click target that calls the
 * listener's onClosetWishListClick. Its filled or outline state comes from WishlistSyncUtil each
 * time the tile composes.
 */
package com.vallelia.ajio.pdprefresh.compose

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StrikethroughSpan

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.rememberAsyncImagePainter

import com.vallelia.ajio.R
import com.vallelia.ajio.closet.WishlistSyncUtil
import com.vallelia.ajio.plp.callbacks.OnPLPProductClickListener
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.SaleGAData
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.SaleUtil
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility

/**
 * dodActive and isSaleVisible are not used for layout. They go to onProductClick as isDodEnabled
 * and isSalePLPWithoutDOD, and position goes unchanged to the listener.
 */
@Composable
fun ProductInfo(
    product: Product,
    onPLPProductClickListener: OnPLPProductClickListener,
    dodActive: Boolean,
    isSaleVisible: Boolean,
    position: Int
) {
    // This runs on every recomposition and is not wrapped in remember, so the image list is
    // scanned again each time.
    val imageUrl = getProductImageUrl(product)
    // The whole 171dp column is one click target, and it always passes "" as finalPriceValue to
    // onProductClick.
    Column(
        modifier = Modifier
            .padding(bottom = 35.dp)
            .width(171.dp)
            .clickable(
                onClick = {
                    onProductClick(product, onPLPProductClickListener, dodActive, isSaleVisible, position, "")
                }
            ),
        horizontalAlignment = Alignment.Start
    ) {
        // The Box stacks its children in order, so the tag and the wishlist icon are drawn over
        // the image.
        Box {
            val painter = rememberAsyncImagePainter(model = imageUrl)
            // aspectRatio(0.8f) sets height to width / 0.8, so 171dp becomes 213.75dp. FillBounds
            // stretches the loaded bitmap to that box and ignores its own ratio.
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(0.8f)
                    .clip(shape = RoundedCornerShape(10.dp)),
                contentScale = ContentScale.FillBounds,
            )

            // If getProductTag returns null, no badge is drawn. Otherwise the badge sits at the
            // Box's default top-start.
            val tag = UiUtils.getProductTag(product.fnlColorVariantData)
            tag?.let {
                // The padding before background acts as an outer margin from the image edge. The
                // padding after it is inner space around the text inside the rounded fill.
                Text(
                    text = it,
                    modifier = Modifier
                        .padding(start = 4.dp, top = 10.dp)
                        .background(
                            color = colorResource(id = R.color.accent_color_10),
                            shape = RoundedCornerShape((5.dp))
                        )
                        .wrapContentHeight()
                        .padding(horizontal = 4.dp, vertical = 2.dp),
                    fontSize = 8.sp,
                    color = colorResource(id = R.color.accent_color_11),
                    fontWeight = FontWeight.Bold
                )
            }

            // Wishlist membership is checked by the colour group of the variant data, not by a
            // product code.
            val drawable = if (
                WishlistSyncUtil.getClosetProducts().contains(product.fnlColorVariantData?.colorGroup)
            )
                painterResource(id = R.drawable.ic_wishlist_added)
            else
                painterResource(id = R.drawable.ic_wishlist_16)

            // Tint Unspecified keeps the drawable's own colours. Modifier order gives a 30dp white
            // circle with 5dp inner padding. The clickable comes after that padding, so it covers
            // the 20dp area around the glyph.
            Icon(
                painter = drawable,
                contentDescription = null,
                tint = Color.Unspecified,
                modifier = Modifier
                    .padding(bottom = 7.dp, end = 7.dp)
                    .width(30.dp)
                    .height(30.dp)
                    .align(alignment = Alignment.BottomEnd)
                    .background(
                        color = Color.White,
                        shape = CircleShape
                    )
                    .padding(5.dp)
                    .clickable(
                        onClick = {
                            onPLPProductClickListener.onClosetWishListClick(product)
                        }
                    )
            )
        }
        // The brand line is left out when there is no variant data or no brand name.
        product.fnlColorVariantData?.brandName?.let { brandName ->
            Text(
                text = brandName,
                modifier = Modifier
                    .padding(start = 8.dp, end = 8.dp, top = 8.dp)
                    .wrapContentHeight(),
                fontSize = 12.sp,
                color = colorResource(id = R.color.accent_color_18),
                fontWeight = FontWeight.Bold
            )
        }

        // The name is capped at 165dp wide and two lines. With 8dp padding on each side, its text
        // gets a narrower area inside that width.
        product.name?.let { productName ->
            Text(
                text = productName,
                modifier = Modifier
                    .padding(start = 8.dp, top = 4.dp, end = 8.dp)
                    .width(165.dp),
                fontSize = 12.sp,
                color = colorResource(id = R.color.accent_color_18),
                fontWeight = FontWeight.Normal,
                maxLines = 2
            )
        }

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start
        ) {
            // The current price is shown only when product.price is present. The old price and
            // discount below still check it in their comparison.
            product.price?.let { price ->
                Text(
                    text = PriceFormattingUtils.getPriceWithCurrency(price),
                    modifier = Modifier
                        .padding(start = 8.dp, top = 8.dp)
                        .wrapContentHeight(),
                    fontSize = 12.sp,
                    color = colorResource(id = R.color.new_accent_color_21),
                    fontWeight = FontWeight.Bold
                )
            }

            // Struck-through old price and discount are shown only when the old price exceeds the current one
            product.wasPriceData?.let { wasPriceData ->
                if ((wasPriceData.value?.toFloat() ?: 0f) > (product.price?.value?.toFloat() ?: 0f)) {
                    // This is reached only when the old price is strictly greater than the current
                    // price, with a missing value counted as 0. For example, 1999 against 999
                    // shows the old price, and 999 against 999 hides it. Here the raw value is
                    // cleaned by getCorrectedNumber before the rupee formatting.
                    val wasPrice = PriceFormattingUtils.getRsFormattedString(
                        Utility.getCorrectedNumber(wasPriceData.value)
                    )
                    val wasPriceSpannable: Spannable = SpannableString(wasPrice)
                    wasPriceSpannable.setSpan(
                        StrikethroughSpan(),
                        0,
                        wasPrice.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // The computed percentage is used only as a fallback, when the product has no
                    // discountPercent text of its own.
                    val discountValue = PriceFormattingUtils.getDiscountPercentage(product.price, wasPriceData)

                    // The visible strike-through comes from TextDecoration.LineThrough in the
                    // TextStyle.
                    Text(
                        text = wasPriceSpannable.toString(),
                        modifier = Modifier
                            .padding(start = 8.dp, top = 8.dp)
                            .wrapContentHeight(),
                        style = TextStyle(
                            textDecoration = TextDecoration.LineThrough
                        ),
                        fontSize = 12.sp,
                        color = colorResource(id = R.color.accent_color_18),
                        fontWeight = FontWeight.Normal,
                        maxLines = 2
                    )

                    // TextUtils.isEmpty treats both null and "" as empty. Server text in
                    // discountPercent is shown as it is. If that is empty, a computed value such
                    // as "50" becomes "50% OFF". If both are empty, no discount text appears.
                    val discountText = if (!TextUtils.isEmpty(product.discountPercent)) {
                        product.discountPercent
                    } else if (!TextUtils.isEmpty(discountValue)) {
                        "$discountValue% OFF"
                    } else {
                        null
                    }

                    // The discount text sits in the same Row as the prices, so it appears to their
                    // right.
                    discountText?.let {
                        Text(
                            text = it,
                            modifier = Modifier
                                .padding(start = 8.dp, top = 8.dp)
                                .wrapContentHeight(),
                            fontSize = 12.sp,
                            color = colorResource(id = R.color.accent_color_2),
                            fontWeight = FontWeight.Bold,
                            maxLines = 2
                        )
                    }
                }
            }
        }

        // Any of these four values may be null when price or offerPrice or priceReveal is missing.
        // They are passed on unchanged.
        val priceInfo = product.price?.value
        val bestPrice = product.offerPrice?.priceReveal?.bestPrice
        val discountPercent = product.offerPrice?.priceReveal?.discountPercent
        val offerFinalPriceValue = product.offerPrice?.value

        // This call runs during composition, so it is repeated on every recomposition of the tile.
        SaleUtil.setListingSaleUI(
            priceInfo,
            bestPrice,
            discountPercent,
            offerFinalPriceValue
        )
    }
}

/**
 * The first image whose format equals "mobileProductListingImage", ignoring case, wins. If none
 * matches, the first image's URL is used. With no images at all, null is passed to UrlHelper.
 */
fun getProductImageUrl(
    product: Product
): String {
    var productImageUrl: String? = null

    // A null image list counts as size 0, so the loop and the fallback are skipped.
    if ((product.images?.size ?: 0) > 0) {
        for (productImage in product.images.orEmpty()) {
            if ("mobileProductListingImage".equals(productImage.format, ignoreCase = true)) {
                productImageUrl = productImage.url
                break
            }
        }

        if (productImageUrl == null) {
            // This fallback can still give null if the first image has no URL.
            productImageUrl = product.images?.get(0)?.url
        }

    }

    // The chosen path, which may be null, is turned into the final URL by UrlHelper's shared
    // instance.
    var productImageUrlList = UrlHelper.getInstance().getImageUrl(productImageUrl)

    return productImageUrlList
}

/**
 * Nothing happens when the listener is null. Prices default to 0 when they are missing or empty,
 * so the value reported as the difference is wasPrice minus finalPrice.
 */
fun onProductClick(
    product: Product,
    onPLPProductClickListener: OnPLPProductClickListener?,
    isDodEnabled: Boolean,
    isSalePLPWithoutDOD: Boolean,
    position: Int,
    finalPriceValue: String
) {
    onPLPProductClickListener?.let { listener ->
        var wasPriceForGA = 0f
        var finalPriceForGA = 0f
        // Only a non-empty old price is parsed. A missing one leaves wasPriceForGA at 0.
        product.wasPriceData?.let {
            if (!TextUtils.isEmpty(product.wasPriceData?.value)) {
                wasPriceForGA = product.wasPriceData?.value?.toFloat()!!
            }
        }

        product.price?.let {
            if (!TextUtils.isEmpty(product.price?.value)) {
                finalPriceForGA = product.price?.value?.toFloat()!!
            }
        }

        // Sale analytics data is built only when deal-of-the-day is off and the listing is a sale
        // listing. Otherwise null is sent.
        var saleGAData: SaleGAData? = null
        if (!isDodEnabled && isSalePLPWithoutDOD) {
            // In the pre-sale phase the data comes from priceReveal: the best price as a string
            // and its discount percent.
            if (SaleUtil.isPreSalePLP()) {
                val isOfferPresent = (product.offerPrice?.priceReveal?.bestPrice) ?: 0f > 0
                saleGAData = SaleGAData(
                    isOfferPresent,
                    product.offerPrice?.priceReveal?.bestPrice?.toString(),
                    product.offerPrice?.priceReveal?.discountPercent
                )
            } else {
                // Outside pre-sale, an offer counts as present only when offerPrice.value is
                // non-null and non-empty. That value is sent with no discount.
                val isOfferPresent =
                    product.offerPrice?.value != null && product.offerPrice?.value?.isNotEmpty() == true
                saleGAData = SaleGAData(isOfferPresent, product.offerPrice?.value, null)
            }
        }

        // The fourth argument is the difference between the old and final price. For example, 1999
        // and 999 send 1000. With no old price and a price of 999, it sends -999.
        listener.onItemClicked(
            product.fnlColorVariantData?.colorGroup,
            position,
            product,
            finalPriceValue,
            wasPriceForGA - finalPriceForGA,
            saleGAData
        )
    }
}
