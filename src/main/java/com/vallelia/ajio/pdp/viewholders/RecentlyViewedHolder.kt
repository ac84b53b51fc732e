/*
 * setRecentlyViewed sets the row's inset by position, then fills the image, brand, price, MRP and
 * price-drop badge from the product's color variant. It stops early when there is no color variant
 * or color group, and those views keep what the recycled holder showed before. A null price hides
 * the price views. The product and its color group are kept for onClick, which picks the listener.
 * prodPriceMap is keyed by color group and holds prices as strings. cardUiStatus makes a missing
 * MRP INVISIBLE rather than GONE, so card layouts keep its space.
 */
package com.vallelia.ajio.pdp.viewholders

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.glide.GlideAssist
import com.vallelia.ajio.home.landingpage.model.LandingItemInfo
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener
import com.vallelia.ajio.pdp.callbacks.OnRecentlyViewedClickListener
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.GTMUtil
import com.vallelia.ajio.utility.Utility

/**
 * One recently viewed product (card, revamp card or list row): image, brand, price with the MRP
 * struck through, and a price-drop badge against the price stored when it was viewed. A tap on the
 * image goes to the page listener, else to the component listener.
 */
class RecentlyViewedHolder(
    view: View,
    private val recentlyViewedClickListener: OnRecentlyViewedClickListener?,
    private val componentClickListener: OnComponentClickListener?,
    private val title: String,
    private val prodPriceMap: HashMap<String, String>?,
    private val priceDropMinValue: Long,
    private val cardUiStatus: Boolean,
    private val priceDropRequired: Boolean
) : RecyclerView.ViewHolder(view), View.OnClickListener {

    /**
     * Every view is nullable and used through ?., because a layout without one of these ids leaves
     * it null.
     */
    private val mainLayout: View? = view.findViewById(R.id.row_shop_the_look)
    private val itemImage: ImageView? = view.findViewById(R.id.capsule_image)
    private val itemBrand: TextView? = view.findViewById(R.id.capsule_item_brand_name)
    private val priceTv: TextView? = view.findViewById(R.id.capsule_item_price)
    private val oldPriceTv: TextView? = view.findViewById(R.id.capsule_item_old_price)
    private val layoutPriceDrop: View? = view.findViewById(R.id.lrv_layout_price_drop)
    private val tvPriceDrop: TextView? = view.findViewById(R.id.lrv_tv_price_drop_value)
    private var product: Product? = null
    /**
     * Set only once a nonempty color group is found; otherwise onClick passes an empty string.
     */
    private var productColorGroup: String? = null
    /**
     * The URL last loaded into the image; it may be null when the product has neither image
     * source.
     */
    var previousImageURL: String? = null

    init {
        itemImage?.setOnClickListener(this)
    }

    fun setRecentlyViewed(recentlyViewedProduct: Product) {
        product = recentlyViewedProduct
        // Reset first, so a product that stops early does not inherit the previous product's
        // group.
        productColorGroup = null
        // Outside a binding this can be NO_POSITION (-1), which counts as not first.
        val position = bindingAdapterPosition
        // The first item gets a different left inset: 8dp then 2dp for cards, 0 then 6dp for rows.
        val left = if (cardUiStatus) {
            if (position == 0) Utility.dpToPx(8) else Utility.dpToPx(2)
        } else {
            if (position == 0) 0 else Utility.dpToPx(6)
        }
        mainLayout?.setPadding(left, 0, 0, 0)

        val colorVariant = recentlyViewedProduct.fnlColorVariantData ?: return
        val colorGroup = colorVariant.colorGroup
        if (colorGroup.isNullOrEmpty()) return
        productColorGroup = colorGroup

        // Prefers the first image whose format is "mobileProductListingImage" in any case, else
        // the variant's outfit picture.
        previousImageURL = recentlyViewedProduct.images
            ?.firstOrNull { "mobileProductListingImage".equals(it.format, true) }?.url
            ?: colorVariant.outfitPictureURL
        itemImage?.let {
            GlideAssist.getInstance().loadSrcImage(it.context, UrlHelper.getImageUrl(previousImageURL), it)
        }
        itemBrand?.text = colorVariant.brandName

        val price = recentlyViewedProduct.price
        if (price == null) {
            priceTv?.visibility = View.GONE
            oldPriceTv?.visibility = if (cardUiStatus) View.INVISIBLE else View.GONE
            // When the badge is not required, its visibility is never touched.
            if (priceDropRequired) layoutPriceDrop?.visibility = View.GONE
            return
        }
        priceTv?.visibility = View.VISIBLE
        priceTv?.text = "\u20B9" + Utility.getCorrectedNumber(price.formattedValue)
        // A price value that does not parse counts as 0.
        val intPrice = price.value?.toFloatOrNull() ?: 0f
        val priceMRP = recentlyViewedProduct.wasPriceData
        val mrp = priceMRP?.value?.toFloatOrNull()
        // The MRP shows only when it is strictly above the price.
        if (mrp != null && mrp > intPrice) {
            val sprice = "\u20B9" + Utility.getCorrectedNumber(priceMRP.value)
            val spantext = SpannableString(sprice + " (" + recentlyViewedProduct.discountPercent + ")")
            spantext.setSpan(StrikethroughSpan(), 0, sprice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spantext.setSpan(ForegroundColorSpan(Color.parseColor("#B09975")), sprice.length, spantext.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            oldPriceTv?.text = spantext
            oldPriceTv?.visibility = View.VISIBLE
        } else {
            oldPriceTv?.visibility = if (cardUiStatus) View.INVISIBLE else View.GONE
        }
        // The badge shows when the price stored at viewing minus today's is at least the minimum drop.
        if (priceDropRequired) {
            // Looked up by the color group checked above, so the stored price belongs to this
            // color variant.
            val storedPrice = prodPriceMap?.get(colorGroup)?.toFloatOrNull()
            // Example: stored 1499, now 1299, minimum drop 100: 200 is at least 100, so the badge
            // shows the corrected form of "200.0".
            if (storedPrice != null && storedPrice > intPrice && storedPrice - intPrice >= priceDropMinValue) {
                layoutPriceDrop?.visibility = View.VISIBLE
                tvPriceDrop?.text = "\u20B9" + Utility.getCorrectedNumber((storedPrice - intPrice).toString())
            } else {
                layoutPriceDrop?.visibility = View.GONE
            }
        }
    }

    override fun onClick(view: View?) {
        val rvProduct = product ?: return
        val position = bindingAdapterPosition
        val listener = recentlyViewedClickListener
        // The page listener takes precedence; the component listener and its analytics event are
        // used only when there is no page listener.
        if (listener != null) {
            listener.onRecentlyViewedItemClick(productColorGroup ?: "", rvProduct, position)
        } else if (componentClickListener != null) {
            GTMUtil.pushButtonTapEvent("Recently Viewed/Product_click/$position", rvProduct.name, GTMUtil.getScreenName())
            // The target is "productdetailspage" for the product's color group, tagged with the
            // row title and "recently_viewed".
            val itemInfo = LandingItemInfo("productdetailspage", rvProduct.fnlColorVariantData?.colorGroup,
                position, null, title, false, -1, null, "recently_viewed")
            componentClickListener.onComponentClick(itemInfo)
        }
    }
}
