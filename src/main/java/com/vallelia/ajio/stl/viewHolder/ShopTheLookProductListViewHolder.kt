/*
 * Binds one product card in a shop-the-look list: the image, brand and name, and the selling price
 * with an optional struck-out earlier price and discount. It also covers the deal or offer price
 * line, sale pricing, the wishlist toggle and the out-of-stock state. setData fills every view on
 * each call and wires the row tap and the two wishlist icons to the given ProductClickListener,
 * passing along the banner and the colour group. Because holders are recycled, each branch sets
 * both the visible and the hidden state of its views. The out-of-stock block runs last so it can
 * override visibility chosen earlier.
 */
package com.vallelia.ajio.stl.viewHolder

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.closet.WishlistSyncUtil
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.services.data.Price
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.stl.listeners.ProductClickListener
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.SaleUtil
import com.vallelia.ajio.utility.StoreUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.glide.AjioImageLoader
import java.util.Calendar
import java.util.TimeZone
import unnamed.PlpOfferFlagProvider

class ShopTheLookProductListViewHolder(parentView: View) : RecyclerView.ViewHolder(parentView) {

    val productRl: RelativeLayout = parentView.findViewById(R.id.productRl)

    val productCard: CardView = parentView.findViewById(R.id.stlProductCv)
    val productImage: ImageView = parentView.findViewById(R.id.stlProductIv)
    val productTitle: TextView = parentView.findViewById(R.id.stlProductTitleTv)
    val productSubTitle: TextView = parentView.findViewById(R.id.stlProductSubTitleTv)
    val productPriceRl: RelativeLayout = parentView.findViewById(R.id.stlProductPriceRl)
    val sellingPriceTv: TextView = parentView.findViewById(R.id.stlProductSellingPriceTv)
    val actualPriceTv: TextView = parentView.findViewById(R.id.stlProductActualPriceTv)
    val discountPercentageTv: TextView = parentView.findViewById(R.id.stlProductDiscountPercentageTv)
    val oosTv: TextView = parentView.findViewById(R.id.stlProductOosTv)
    val offerPriceRl: RelativeLayout = parentView.findViewById(R.id.stlProductOfferPriceRl)
    val offerIv: ImageView = parentView.findViewById(R.id.offerIv)
    val offerPriceTv: TextView = parentView.findViewById(R.id.stlProductOfferPriceTv)

    private val saleContainer: RelativeLayout = parentView.findViewById(R.id.sale_container)


    val addToWishlistIv: ImageView = parentView.findViewById(R.id.stlAddToWishlistIv)
    val removeFromWishlistIv: ImageView = parentView.findViewById(R.id.stlRemoveFromWishlistIv)

    /**
     * Evaluated once, on this holder's first bind, and reused for all later binds.
     */
    private val couponRedesignEnabled by lazy { PlpOfferFlagProvider.invoke() }

    /**
     * Shows the offer price line only when the product has an offer price and the flag is on;
     * otherwise it hides the line. The discount text colour is set in both branches, so a recycled
     * holder never keeps the colour from the other state.
     */
    private fun bindOfferPrice(product: Product) {

        if (product.offerPrice != null && couponRedesignEnabled) {

            offerPriceTv.text =
                String.format(
                    AJIOApplication.context.getString(R.string.plp_offer_price),
                    PriceFormattingUtils.getFormattedCorrectedNumber(product.offerPrice?.formattedValue)
                )

            // When this check also passes, the text built just above is replaced by the offer
            // message string followed by the formatted value. The template text only survives when
            // this check fails.
            if (AppUtils.isCouponRedesign()){
                offerPriceTv.text =
                    UiUtils.getString(R.string.offer_price_message) + " " +
                            PriceFormattingUtils.getRsSymbolFormattedString2(
                                Utility.getCorrectedNumber(
                                    product.offerPrice?.formattedValue
                                ).toFloat()
                            )
            }

            offerPriceTv.visibility = View.VISIBLE
            offerIv.visibility = View.VISIBLE
            offerPriceRl.visibility = View.VISIBLE
            discountPercentageTv.setTextColor(UiUtils.getColor(R.color.accent_color_10))
        } else {
            offerPriceTv.visibility = View.GONE
            offerIv.visibility = View.GONE
            offerPriceRl.visibility = View.GONE
            discountPercentageTv.setTextColor(UiUtils.getColor(R.color.accent_color_2))

        }
    }

    /**
     * The row tap reports only the position and the product, so productCode is null and the
     * remaining parameters take their defaults.
     */
    fun setData(position: Int, banner: BannerData, product: Product, productClickListener: ProductClickListener) {
        productRl.setOnClickListener { productClickListener.onProductClick(position, product, null) }
        productCard.visibility = View.VISIBLE
        var imageUrl: String? = null
        productTitle.text = product.fnlColorVariantData?.brandName
        productTitle.visibility = View.VISIBLE

        // Prefers the first image whose format matches mobileProductListingImage, ignoring case,
        // and falls back to the first image. With no images the URL stays null and is still passed
        // to UrlHelper.
        if ((product.images?.size ?: 0) > 0) {
            for (productImage in product.images!!) {
                if ("mobileProductListingImage".equals(productImage.format, ignoreCase = true)) {
                    imageUrl = productImage.url
                    break
                }
            }
            if (imageUrl == null) {
                imageUrl = product.images?.get(0)?.url
            }

        }
        val finalImageUrl: String? = UrlHelper.getInstance().getImageUrl(imageUrl)
        // With the flag on, the card gets the color_white_80 background, and the image loader is
        // passed the same flag.
        if (StoreUtils.isFleekEnabled()) {
            productCard.setCardBackgroundColor(UiUtils.getColor(R.color.color_white_80))
        }
        AjioImageLoader.getInstance().loadPlpOnlyDrawable(finalImageUrl, productImage, StoreUtils.isFleekEnabled())

        productImage.visibility = View.VISIBLE

        productSubTitle.text = product.name

        val mrpPrice: String = PriceFormattingUtils.getPriceWithCurrency(product.price)
        sellingPriceTv.text = mrpPrice

        val wasPrice: Price? = product.wasPriceData
        // A null price value counts as 0, so the struck-out price shows only when the earlier
        // price is strictly higher. For example, a was-price of 2000 against a price of 1500 shows
        // both, while equal values hide them.
        if (wasPrice != null && (wasPrice.value?.toFloat() ?: 0f) > (product.price?.value?.toFloat() ?: 0f)) {
            val actualPrice = PriceFormattingUtils.getRsFormattedString(Utility.getCorrectedNumber(wasPrice.value))
            val actualPriceSst = SpannableString(actualPrice)
            actualPriceSst.setSpan(StrikethroughSpan(), 0, actualPrice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val discountPercentage: String = PriceFormattingUtils.getDiscountPercentage(product.price, wasPrice)
            actualPriceTv.visibility = View.VISIBLE
            discountPercentageTv.visibility = View.VISIBLE
            actualPriceTv.text = actualPriceSst
            // The product's own discount text wins. The computed percentage with a suffix is used
            // next, and if both are empty the label is hidden while the struck-out price stays.
            if (!TextUtils.isEmpty(product.getDiscountPercent())) {
                discountPercentageTv.text = product.getDiscountPercent()
            } else if (!TextUtils.isEmpty(discountPercentage)) {
                discountPercentageTv.text = "$discountPercentage% OFF"
            } else {
                discountPercentageTv.visibility = View.GONE
            }
        } else {
            actualPriceTv.visibility = View.GONE
            discountPercentageTv.visibility = View.GONE
        }

        // A deal price replaces the offer line while the current time in millis is still before
        // dodEndTime. Once the deal has ended, or when there is no deal, the regular offer price
        // logic decides.
        if (product.isDODEnabled) {
            val dodEndTime = product.dodEndTime
            val calendarIST: Calendar = Calendar.getInstance(TimeZone.getTimeZone("IST"))
            if (calendarIST.timeInMillis < dodEndTime) {
                val dodPrice: String? = PriceFormattingUtils.getPriceWithCurrency(product.dodPriceData)
                offerPriceTv.text = String.format(AJIOApplication.context.getString(R.string.deal_price_plp), dodPrice)

                offerPriceTv.visibility = View.VISIBLE
                offerIv.visibility = View.VISIBLE
                offerPriceRl.visibility = View.VISIBLE
                discountPercentageTv.setTextColor(UiUtils.getColor(R.color.accent_color_10))
            } else {
                bindOfferPrice(product)
            }
        } else {
            bindOfferPrice(product)
        }


        // Sale pricing is drawn into its own container from the price, best price, discount and
        // offer values. When sale mode is off, the container is hidden.
        var sale = SaleUtil.isSalePLP(LuxeUtil.isLuxeEnabled())
        if (sale) {
            SaleUtil.setProductPriceUIPLPWishlist(
                saleContainer,
                product.price?.value,
                product.offerPrice?.priceReveal?.bestPrice,
                product.offerPrice?.priceReveal?.discountPercent,
                product.offerPrice?.value,
                LuxeUtil.isLuxeEnabled()
            )
        } else {
            saleContainer.visibility = View.GONE
        }

        // Null when the closet list is unavailable, which is treated the same as not being in the
        // closet, so the add icon shows.
        val alreadyClosetProduct = WishlistSyncUtil.getClosetProducts()?.contains(product.fnlColorVariantData?.colorGroup)

        if (alreadyClosetProduct == true) {
            removeFromWishlistIv.visibility = View.VISIBLE
            addToWishlistIv.visibility = View.GONE
        } else {
            addToWishlistIv.visibility = View.VISIBLE
            removeFromWishlistIv.visibility = View.GONE
        }
        // The listeners are set again on each bind so that they capture this product and banner
        // rather than those from an earlier bind of a recycled holder.
        addToWishlistIv.setOnClickListener {
            productClickListener.addToCloset(banner, product, product.fnlColorVariantData?.colorGroup)
        }
        removeFromWishlistIv.setOnClickListener {
            productClickListener.removeFromCloset(product, product.fnlColorVariantData?.colorGroup)
        }

        // Only an explicit false marks the product out of stock; null counts as in stock. The
        // in-stock branch does not restore the sale or offer containers, because their state was
        // already set earlier in this call.
        if (product.inStockFlag != null && product.inStockFlag == false) {
            oosTv.visibility = View.VISIBLE
            productPriceRl.visibility = View.GONE
            saleContainer.visibility = View.GONE
            offerPriceRl.visibility = View.GONE
        } else {
            oosTv.visibility = View.GONE
            productPriceRl.visibility = View.VISIBLE
        }

    }
}
