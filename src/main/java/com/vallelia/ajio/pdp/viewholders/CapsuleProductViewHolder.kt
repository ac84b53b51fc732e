/*
 * Binds one product row in a capsule list on a product page and reports taps on it. The adapter
 * calls setProductData for each position: it stores the product, resets itemCode and fills the
 * brand, price, struck-out old price, image and promo badge. onClick later reads that stored
 * product and itemCode, hands the product to the click listener and sends an analytics event.
 * recycle clears the pending Glide load on the product image.
 */
package com.vallelia.ajio.pdp.viewholders

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.customviews.widgets.AjioRoundedCornerImageView
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.pdp.callbacks.OnProductClickListenerCapsulePDP
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.glide.AjioImageLoader
import unnamed.AppLogger
import unnamed.StringHelper
import java.util.HashMap

/**
 * capsuleTitle, capsuleId and listType are fixed per holder and used only on click: the first two
 * go into analytics and listType goes to the listener.
 */
class CapsuleProductViewHolder(
    view: View,
    var onProductClickListenerCapsulePDP: OnProductClickListenerCapsulePDP,
    var capsuleTitle: String,
    var capsuleId: String,
    var listType: String
) : RecyclerView.ViewHolder(view), View.OnClickListener {

    /**
     * Set only by setProductData, so a click before any bind throws on this lateinit property.
     */
    lateinit var product: Product
    val mainLayout: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.row_shop_the_look)
    val brandNameTv: AjioTextView = itemView.findViewById<AjioTextView>(R.id.capsule_item_brand_name)
    val priceTv: TextView = itemView.findViewById<TextView>(R.id.capsule_item_price)
    val productImv: AjioRoundedCornerImageView = itemView.findViewById<AjioRoundedCornerImageView>(R.id.capsule_image)
    val oldPriceTv: TextView = itemView.findViewById<TextView>(R.id.capsule_item_old_price)
    var promoImage: AjioRoundedCornerImageView = itemView.findViewById<AjioRoundedCornerImageView>(R.id.row_stl_imv_promo)
    /**
     * Holds the colour group of the bound product and stays null when there is no colour-variant
     * data.
     */
    var itemCode: String? = null

    init {
        itemView.setOnClickListener(this)
    }

    private fun setProductImage(imageView: ImageView, product: Product) {
        // Either toggle value, compared ignoring case, selects the outfit picture; a null
        // fnlProductData gives false for both checks and so the listing-image path.
        val inOutfitMode: Boolean = product.fnlProductData?.toggleOn.equals("TOGGLE_OFF_PRODUCT", true) || product.fnlProductData?.toggleOn.equals("TOGGLE_ON_PRODUCT", true)
        if (!inOutfitMode) {
            var productImageUrl: String? = null
            if (product.images != null) {
                // Prefer the listing-format image, fall back to the first image
                productImageUrl = product.images?.firstOrNull { "mobileProductListingImage".equals(it.format, true) }?.url ?: product.images?.firstOrNull()?.url
            }
            if (!TextUtils.isEmpty(productImageUrl)) {
                AjioImageLoader.getInstance().loadSrcImageWithRecyleDrawable(UrlHelper.getInstance().getImageUrl(productImageUrl), imageView)
            }
        } else {
            // Unlike the listing branch, this one loads even when outfitPictureURL is null or
            // empty.
            val imageUrl = UrlHelper.getInstance().getImageUrl(product.fnlColorVariantData?.outfitPictureURL)
            AjioImageLoader.getInstance().loadSrcImageWithRecyleDrawable(imageUrl, imageView)
        }
    }

    override fun onClick(v: View) {
        // Overwrites the product's code with the colour group before the callback, so the listener
        // and the PageId field both get the colour group (or null).
        product.code = itemCode
        onProductClickListenerCapsulePDP.onItemClicked(product, adapterPosition, listType)

        //Ga code
        val map = HashMap<String, String?>()
        map.put("Event", "WidgetClick")
        map.put("PageType", "Product")
        map.put("PageId", product.code)
        map.put("WidgetId", "ShopTheCapsule")
        map.put("WidgetName", capsuleTitle)
        map.put("ProductId", capsuleId)
        // adapterPosition is read at click time, so it reflects moves since binding and can be -1
        // if the item is gone.
        map.put("ProductPosition", adapterPosition.toString())
        map.put("Price", product.price?.value)
        // With no discount the event still carries a Discount entry, fixed to "0%".
        if (product.discountPercent != null) {
            map.put("Discount", AnalyticsManager.getInstance().dg.getOnlyPercentageValue(product.discountPercent!!))
        } else
            map.put("Discount", "0%")
        StringHelper.trackEvent(AnalyticsManager, map)
    }

    fun recycle() {
        try {
            // Cancels any load in flight so a recycled row does not show a stale image; any
            // exception is only logged.
            Glide.with(productImv).clear(productImv)
        } catch (e: Exception) {
            AppLogger.d.e("recycle failed")
        }
    }

    fun setProductData(product: Product) {
        this.product = product
        itemCode = null
        // Without color-variant data, nothing below runs: the row is cleared of the brand, price,
        // image and promo badge a recycled holder showed, padding stays, and itemCode stays null.
        if (product.fnlColorVariantData == null) {
            brandNameTv.text = null
            priceTv.visibility = View.GONE
            oldPriceTv.visibility = View.GONE
            productImv.setImageDrawable(null)
            promoImage.visibility = View.GONE
            return
        }
        // Every item but the first gets a 6dp left gap, so the list starts flush; because this
        // runs at bind time, a holder moved to position 0 keeps the old padding until it is
        // rebound.
        if (adapterPosition != 0) {
            mainLayout.setPadding(Utility.dpToPx(6), 0, 0, 0)
        } else
            mainLayout.setPadding(0, 0, 0, 0)
        itemCode = product.fnlColorVariantData?.colorGroup
        brandNameTv.text = product.fnlColorVariantData?.brandName
        if (product.price != null) {
            priceTv.visibility = View.VISIBLE
            priceTv.text = PriceFormattingUtils.getFormattedCorrectedNumber(product.price?.formattedValue)
            // A missing old or current value counts as 0: for example, old 1999 and current 999
            // shows the struck-out price, while a missing old value hides it.
            if (product.wasPriceData != null && (product.wasPriceData?.value?.toFloat() ?: 0f) > (product.price?.value?.toFloat()
                            ?: 0f)) {
                PriceFormattingUtils.displaySpannablePrice(product, oldPriceTv)
            } else
                oldPriceTv.visibility = View.GONE
        } else
            priceTv.visibility = View.GONE

        setProductImage(productImv, product)

        // Only an explicit true shows the badge; false or null hides it, so a recycled row does
        // not keep a badge from an earlier item.
        if (product.fnlColorVariantData?.isAllPromotions == true) {
            promoImage.visibility = View.VISIBLE
            AjioImageLoader.getInstance().loadSrcImage(UrlHelper.getInstance().getApiUrl("misc", "plp_offer_imv"), promoImage)
        } else
            promoImage.visibility = View.GONE

    }
}
