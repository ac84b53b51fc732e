/*
 * Binds one shop-the-look product row in a RecyclerView, showing the outfit image, brand, current
 * price, a struck-out old price with discount, a promo badge and an add-to-bundle button. The
 * adapter builds the holder with a click listener, the capsule and a bundle flag, then calls
 * setShopTheLookData on each bind. That call stores the product and its color group, which onClick
 * reads later. Image taps pass the color group, product and position to the listener and send a
 * widget analytics event, while bundle taps pass the capsule. Until a bind sets a color group,
 * image taps return early.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.pdp.callbacks.OnShopTheLookClickListener
import com.vallelia.ajio.services.data.Capsule.Encapsule
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductFnlColorVariantData
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.DisplayPriceData
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.glide.AjioImageLoader

import java.util.HashMap

import unnamed.AnalyticsHelper
import unnamed.StringHelper

class NewSTLProductViewHolder : RecyclerView.ViewHolder, View.OnClickListener {
    /**
     * Set on every bind. onClick reads it only after the color group check passes, so an unbound
     * holder never touches it.
     */
    lateinit var product: Product
    private var onShopTheLookClickListener: OnShopTheLookClickListener
    /**
     * Holds the bound variant's color group. It stays null when the variant has none, and image
     * clicks are then ignored.
     */
    private var productColorGroup: String? = null
    var capsule: Encapsule
    private var isBundleOfferEnabled: Boolean = false

    private val promoImage: ImageView = itemView.findViewById(R.id.row_stl_imv_promo)

    private val itemImage: ImageView = itemView.findViewById(R.id.capsule_image)

    private val mainLayout: ConstraintLayout = itemView.findViewById(R.id.row_shop_the_look)

    private val itemBrand: TextView = itemView.findViewById(R.id.capsule_item_brand_name)

    private val priceTv: TextView = itemView.findViewById(R.id.capsule_item_price)

    private val oldPriceTv: TextView = itemView.findViewById(R.id.capsule_item_old_price)

    private val discountPer: TextView = itemView.findViewById(R.id.plp_row_discount_percent_tv)

    private val tvAddbundle: AjioTextView = itemView.findViewById(R.id.tv_addbundle)

    constructor(
        view: View,
        onShopTheLookClickListener: OnShopTheLookClickListener,
        capsule: Encapsule,
        isBundleOfferEnabled: Boolean
    ) : super(view) {
        this.onShopTheLookClickListener = onShopTheLookClickListener
        this.capsule = capsule
        this.isBundleOfferEnabled = isBundleOfferEnabled
        // Only the image and the bundle button get this holder as their listener, so onClick
        // handles just those two ids.
        itemImage.setOnClickListener(this)
        tvAddbundle.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.capsule_image -> {
                // Returns before the non-null assertion on the next line, and before product is
                // read, when the bind left no color group.
                if (TextUtils.isEmpty(productColorGroup)) return
                onShopTheLookClickListener.onShopTheLookItemClick(productColorGroup!!, product, adapterPosition)
                val eventMap: HashMap<String, String?> = HashMap()
                eventMap["Event"] = "WidgetClick"
                eventMap["WidgetId"] = "ShopTheLook"
                eventMap["WidgetName"] = product.name
                eventMap["PageType"] = "Product"
                // The PageId uses the product code when StringHelper.containsText accepts it with
                // the underscore. Otherwise it uses baseProduct, or an empty string when that is
                // null. The code must be non-null here or the assertion throws.
                val pageId: String? = if (StringHelper.containsText(product.code!!, "_", false, 2)) {
                    product.code
                } else {
                    product.baseProduct ?: ""
                }
                eventMap["PageId"] = pageId
                eventMap["ProductId"] = product.code
                eventMap["ProductPosition"] = adapterPosition.toString()
                eventMap["Price"] = product.price?.value
                // Reduces the product's discount to its bare percentage through the analytics
                // helper before sending.
                eventMap["Discount"] = AnalyticsManager.getInstance().dg.getOnlyPercentageValue(product.discountPercent)
                AnalyticsHelper.sendWidgetEvent(AnalyticsManager.Companion, eventMap)
            }

            R.id.tv_addbundle -> {
                onShopTheLookClickListener.onAddToBundleClick(capsule)
            }
        }
    }

    fun setShopTheLookData(product: Product) {
        this.product = product

        // Only the first position has no left padding, and every later item gets 6dp to space it
        // from its neighbour.
        if (adapterPosition != 0) {
            mainLayout.setPadding(Utility.dpToPx(6), 0, 0, 0)
        } else {
            mainLayout.setPadding(0, 0, 0, 0)
        }

        val variantData: ProductFnlColorVariantData? = product.getFnlColorVariantData()
        // The badge appears only when a variant exists and all its promotions flag is set, and it
        // is hidden otherwise.
        if (variantData != null && variantData.isAllPromotions) {
            promoImage.visibility = View.VISIBLE
            AjioImageLoader.getInstance().loadSrcImage(UrlHelper.getInstance().getApiUrl("misc", "plp_offer_imv"), promoImage)
        } else {
            promoImage.visibility = View.GONE
        }

        // Cleared before the early return so that a recycled holder cannot keep the previous
        // product's color group, which would make its image clickable.
        productColorGroup = null
        if (TextUtils.isEmpty(variantData?.colorGroup)) return
        productColorGroup = variantData?.colorGroup
        val outfitUrl: String? = variantData?.outfitPictureURL
        if (outfitUrl != null) {
            AjioImageLoader.getInstance().loadSrcImage(UrlHelper.getInstance().getImageUrl(outfitUrl), itemImage)

            itemBrand.text = variantData?.brandName

            if (product.price != null) {
                priceTv.visibility = View.VISIBLE
                val price =
                    Utility.getCorrectedNumber(if (product.price?.formattedValue == null) "0" else product.price?.formattedValue)
                priceTv.text = PriceFormattingUtils.getRsFormattedString(price)

                if (product.wasPriceData != null) {

                    // Null values count as 0 for the comparison below. For example, a was price of
                    // 1999 against a price of 999 shows the old price and discount, while equal
                    // values hide both views.
                    val wasPrice: Float = (
                        if (product.wasPriceData?.value == null)
                            0.0F
                        else
                            product.wasPriceData?.value!!.toFloat()
                        )
                    val price: Float = (
                        if (product.price?.value == null)
                            0.0F
                        else
                            product.price?.value!!.toFloat()
                        )

                    if (wasPrice.compareTo(price) > 0) {
                        val data: DisplayPriceData = PriceFormattingUtils.displaySpannablePrice(product, oldPriceTv)
                        oldPriceTv.text = data.originalCost
                        discountPer.text = data.discountPercentage
                        discountPer.visibility = View.VISIBLE
                    } else {
                        oldPriceTv.visibility = View.GONE
                        discountPer.visibility = View.GONE
                    }
                } else {
                    oldPriceTv.visibility = View.GONE
                    discountPer.visibility = View.GONE
                }
            } else {
                priceTv.visibility = View.GONE
            }

            // The bundle button needs both the holder-wide flag and the product's own
            // applicability, so either one being false hides it.
            if (isBundleOfferEnabled && product.isBundleOfferApplicable) {
                tvAddbundle.visibility = View.VISIBLE
            } else {
                tvAddbundle.visibility = View.GONE
            }
        }
    }
}
