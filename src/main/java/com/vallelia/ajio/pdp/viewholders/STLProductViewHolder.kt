/*
 * Binds one product of a shop-the-look capsule into a recycler row and turns taps into listener
 * callbacks. setShopTheLookData must run first, because it sets product and productColorGroup. An
 * image tap goes ahead only while productColorGroup is set. It passes the colour group, product
 * and row position to the listener and then sends a widget-click analytics map. A tap on the
 * bundle button hands over the capsule. The views are looked up once, at construction, and reused
 * on every bind.
 */
package com.vallelia.ajio.pdp.viewholders

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.DataGrinchEvents
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.pdp.callbacks.OnShopTheLookClickListener
import com.vallelia.ajio.services.data.Capsule.Encapsule
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.glide.AjioImageLoader
import unnamed.AnalyticsHelper

class STLProductViewHolder(
    view: View,
    private var onShopTheLookClickListener: OnShopTheLookClickListener,
    var capsule: Encapsule,
    private var isBundleOfferEnabled: Boolean
) : RecyclerView.ViewHolder(view), View.OnClickListener {
    /**
     * Assigned at the start of every bind, and onClick reads it only once productColorGroup is
     * non-empty, which a bind sets after this assignment.
     */
    lateinit var product: Product
    /**
     * Holds a value only while the bound product has a non-empty colour group; while null, image
     * taps do nothing.
     */
    private var productColorGroup: String? = null
    private val promoImage: ImageView = itemView.findViewById<ImageView>(R.id.row_stl_imv_promo)
    private val itemImage: ImageView = itemView.findViewById<ImageView>(R.id.capsule_image)
    private val mainLayout: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.row_shop_the_look)
    private val itemBrand: TextView = itemView.findViewById<TextView>(R.id.capsule_item_brand_name)
    private val priceTv: TextView = itemView.findViewById<TextView>(R.id.capsule_item_price)
    private val oldPriceTv: TextView = itemView.findViewById<TextView>(R.id.capsule_item_old_price)
    private val tvAddbundle: AjioTextView = itemView.findViewById<AjioTextView>(R.id.tv_addbundle)

    init {
        itemImage.setOnClickListener(this)
        tvAddbundle.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // isEmpty treats null and an empty string alike, so the non-null assertion below
            // always holds.
            R.id.capsule_image -> if (TextUtils.isEmpty(productColorGroup)) {
                return
            } else {
                onShopTheLookClickListener.onShopTheLookItemClick(productColorGroup!!, product, adapterPosition)

                val map = HashMap<String, String?>()
                map["Event"] = "WidgetClick"
                map["WidgetId"] = "ShopTheLook"
                map["WidgetName"] = product.name
                map["PageType"] = "Product"
                // Codes containing "_" are used directly, otherwise the base product identifies the page
                val pageId: String? = if (product.code?.contains("_")!!) {
                    product.code
                } else {
                    product.baseProduct ?: ""
                }
                map["PageId"] = pageId
                map["ProductId"] = product.code
                // The position is zero-based and read at tap time, so a tap on the third row sends
                // "2".
                map["ProductPosition"] = adapterPosition.toString()
                map["Price"] = product.price?.value
                val eventData: DataGrinchEvents = AnalyticsManager.getInstance().dg
                map["Discount"] = eventData.getOnlyPercentageValue(product.discountPercent)
                AnalyticsHelper.sendDataGrinchEvent(AnalyticsManager, map)
            }
            // Passes the whole capsule rather than the tapped product, and sends no analytics
            // event.
            R.id.tv_addbundle -> onShopTheLookClickListener.onAddToBundleClick(capsule)
        }
    }

    fun setShopTheLookData(product: Product) {

        this.product = product
        // Rows after the first get a 6dp left gap and the first sits flush; padding is set both
        // ways because recycled rows keep their old padding.
        if (adapterPosition != 0) mainLayout.setPadding(Utility.dpToPx(6), 0, 0, 0)
        else mainLayout.setPadding(0, 0, 0, 0)
        val productColorData = product.fnlColorVariantData
        // The badge shows only when variant data exists and flags all promotions; otherwise it is
        // hidden, so a recycled row does not keep an old badge.
        if (null != productColorData && productColorData.isAllPromotions) {
            promoImage.visibility = View.VISIBLE
            AjioImageLoader.getInstance().loadSrcImage(UrlHelper.getInstance().getApiUrl("misc", "plp_offer_imv"), promoImage)
        } else {
            promoImage.visibility = View.GONE
        }
        // With no colour group, the method returns before the image, brand, price and bundle views
        // are updated, and productColorGroup is cleared so image clicks are ignored.
        if (TextUtils.isEmpty(productColorData?.colorGroup)) {
            productColorGroup = null
            return
        }
        productColorGroup = productColorData?.colorGroup
        val image = productColorData?.outfitPictureURL
        // With no outfit picture, none of the image, brand, price or bundle views are changed on
        // this bind.
        if (image != null) {
            AjioImageLoader.getInstance().loadSrcImage(UrlHelper.getInstance().getImageUrl(image), this.itemImage)
            itemBrand.text = productColorData?.brandName

            if (product.price != null) {
                priceTv.visibility = View.VISIBLE
                val productName = product.price?.formattedValue
                // A missing formatted value falls back to "0" before correction and rupee
                // formatting.
                priceTv.text = PriceFormattingUtils.getRsFormattedString(Utility.getCorrectedNumber(productName
                        ?: "0"))
                // The old price shows only when the was-price is strictly above the current price,
                // and missing values count as 0. A was-price of 1999 against 999 shows it, and 999
                // against 999 hides it.
                if (product.wasPriceData != null && (product.wasPriceData?.value?.toFloat() ?: 0f) > (product.price?.value?.toFloat()
                                ?: 0f)) {
                    PriceFormattingUtils.displaySpannablePrice(product, oldPriceTv)
                } else {
                    oldPriceTv.visibility = View.GONE
                }
            } else {
                priceTv.visibility = View.GONE
            }
            // The button needs both the adapter-wide flag and the product's own bundle flag.
            if (isBundleOfferEnabled && product.isBundleOfferApplicable) {
                tvAddbundle.visibility = View.VISIBLE
            } else {
                tvAddbundle.visibility = View.GONE
            }
        }
    }
}
