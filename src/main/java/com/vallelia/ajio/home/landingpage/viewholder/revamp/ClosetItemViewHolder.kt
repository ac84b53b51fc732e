/*
 * Binds one product into a wishlist card. It picks an image, fills in the brand and name, and
 * shows the current price. A was-price from the first variant appears only when it is higher than
 * the current price. Then it chooses between an out-of-stock overlay and a price-drop badge. The
 * badge compares the current price with a stored earlier price from closetItemsPrice, looked up by
 * color group or product code, and shows only when the drop reaches priceDropMinValue. A sale
 * container is filled only when SaleUtil reports a sale for the product's store.
 */
package com.vallelia.ajio.home.landingpage.viewholder.revamp

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.home.landingpage.listener.cms.HomeComponentClickListener
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener
import com.vallelia.ajio.services.data.Price
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.SaleUtil
import com.vallelia.ajio.utility.glide.AjioImageLoader
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.invisible
import com.vallelia.ajio.utility.visible

class ClosetItemViewHolder(
    view: View,
    val clickListener: OnComponentClickListener? = null,
    val homeClickListener: HomeComponentClickListener? = null
) : RecyclerView.ViewHolder(view) {

    val mainLayout: View = view.findViewById(R.id.lhcciMainLayout)
    private val priceLayout: View = view.findViewById(R.id.lhcciPriceLayout)
    private val image: ImageView = view.findViewById(R.id.lhcciIvImage)
    private val priceDropValue: AjioTextView = view.findViewById(R.id.lhcciTvPriceDropValue)
    private val brandText: AjioTextView = view.findViewById(R.id.lhcciTvBrand)
    /**
     * Nullable, and setData writes it with a safe call, so a layout without this id binds without
     * this text.
     */
    private val nameText: AjioTextView? = view.findViewById(R.id.lhcciTvName)
    private val newPriceText: AjioTextView = view.findViewById(R.id.lhcciTvNewPrice)
    private val wasPriceText: AjioTextView = view.findViewById(R.id.lhcciTvWasPrice)
    private val oosText: TextView = itemView.findViewById(R.id.oosTv)
    private val oosBackground: View = itemView.findViewById(R.id.oosBg)
    /**
     * Nullable like nameText; both sale branches in setData reach it through a null-safe path.
     */
    private val saleContainer: View? = itemView.findViewById(R.id.sale_container)

    init {
        mainLayout.setOnClickListener {
        }
    }

    fun setData(product: Product, isPriceDropReqd: Boolean, position: Int, closetItemsPrice: HashMap<String, String>?, priceDropMinValue: Long) {
        val fnlColorVariantData = product.fnlColorVariantData
        val len = product.images
        var imageUrl: String? = null
        if (null != len) {
            // Takes the first image whose format equals mobileProductListingImage, ignoring case,
            // and stops there; later matches are ignored.
            for (MODeImage in len) {
                if (MODeImage.format != null && MODeImage.format.equals("mobileProductListingImage", ignoreCase = true)) {
                    imageUrl = MODeImage.url
                    break
                }
            }
        }
        // With no images, or none in that format, the color variant's outfit picture URL is used,
        // and that can be null as well.
        if (imageUrl == null) imageUrl = fnlColorVariantData?.outfitPictureURL
        AjioImageLoader.getInstance().loadSrcImageRecentlyViewed(UrlHelper.getInstance().getImageUrl(imageUrl), image)
        val brandNameStr = fnlColorVariantData?.brandName
        brandText.text = brandNameStr
        nameText?.text = product.name
        val priceData = product.price
        if (priceData != null) {
            val curPriceStr: Price? = product.price
            newPriceText.visible()
            newPriceText.text = PriceFormattingUtils.getFormattedCorrectedNumber(
                curPriceStr?.formattedValue
            )
            var wasPriceDataObj: Price? = null
            // Only the first variant option supplies the was-price; other variants are never
            // consulted.
            if (product.variantOptions != null && product.variantOptions.size > 0) {
                wasPriceDataObj = product.variantOptions[0]?.wasPriceData
            }
            // Missing values count as 0. For example, with a current price of 799 and no
            // was-price, 0 > 799 is false and the was-price is hidden. With no current value and a
            // was-price of 1299, it is shown.
            var curPriceValue = 0f
            if (curPriceStr?.getValue() != null) {
                curPriceValue = curPriceStr.getValue()!!.toFloat()
            }
            var wasPriceValue = 0f
            if (wasPriceDataObj != null && wasPriceDataObj.value != null) {
                wasPriceValue = wasPriceDataObj.value!!.toFloat()
            }
            if (wasPriceValue > curPriceValue) {
                wasPriceText.visible()
                PriceFormattingUtils.displayRevampSpannablePrice(product, wasPriceText)
            } else {
                wasPriceText.invisible()
            }

            // Out of stock only when there are variants and none of them has stock
            var allOSSCheck = true
            // A null or empty variant list counts as in stock. A variant with a null stock or
            // stockLevel counts as level 0, so one variant with a positive level is enough to
            // clear the out-of-stock state.
            if (product.variantOptions != null && product.variantOptions.isNotEmpty()) {
                for (option in product.variantOptions) {

                    if ((option.stock?.stockLevel ?: 0) > 0) {
                        allOSSCheck = false
                        break
                    }
                }
            } else {
                allOSSCheck = false
            }

            // An out-of-stock item always hides the price-drop layout; the drop is only evaluated
            // for items in stock.
            if (allOSSCheck) {
                oosText.visibility = View.VISIBLE
                oosBackground.visibility = View.VISIBLE
                priceLayout.gone()
            } else {
                oosText.visibility = View.GONE
                oosBackground.visibility = View.GONE

                if (isPriceDropReqd) {
                    // The key is the color group if present, otherwise the product code, otherwise
                    // an empty string. The empty string fails the check below, so no badge
                    // appears.
                    val key: String? = if (!TextUtils.isEmpty(fnlColorVariantData?.getColorGroup())) {
                        fnlColorVariantData?.getColorGroup()
                    } else if (!TextUtils.isEmpty(product.code)) {
                        product.code
                    } else {
                        ""
                    }
                    if (closetItemsPrice != null && !TextUtils.isEmpty(key) && closetItemsPrice.containsKey(key)) {
                        val previousOutfitPriceStr: String = closetItemsPrice[key]!!
                        // The stored price is parsed with toFloat, so a non-numeric stored string
                        // throws NumberFormatException here.
                        val previousOutfitPrice = previousOutfitPriceStr.toFloat()
                        // Example: a previous price of 1499 and a current price of 1299 give a
                        // change of 200. With a minimum of 100 the badge shows 200; with 250 it is
                        // hidden. A change exactly equal to the minimum still shows, and a rise or
                        // an unchanged price hides the badge.
                        if (previousOutfitPrice > curPriceValue) {
                            val priceChange = previousOutfitPrice - curPriceValue
                            if (priceChange >= priceDropMinValue) {
                                priceLayout.visible()
                                val correctedPriceChange = PriceFormattingUtils.getFormattedCorrectedNumber(priceChange)
                                priceDropValue.text = correctedPriceChange
                            } else {
                                priceLayout.gone()
                            }
                        } else {
                            priceLayout.gone()
                        }
                    } else {
                        priceLayout.gone()

                    }
                } else {
                    priceLayout.gone()
                }
            }
        } else {
            // Only the two price texts change on this path; the stock overlay and price-drop
            // layout keep whatever state they already had from an earlier bind.
            newPriceText.invisible()
            wasPriceText.invisible()
        }

        // Any of the price values passed on can be null, since each is read through a safe call.
        if (SaleUtil.isDuringSaleWishlistProduct(product.sourceStoreId)) {
            SaleUtil.setProductPriceUIPLPWishlist(
                saleContainer,
                product.price?.value,
                product.price?.futureBestPrice,
                product.price?.futureDiscountPercent,
                product.offerPrice?.value
            )
        } else {
            saleContainer?.visibility = View.GONE
        }

    }

}
