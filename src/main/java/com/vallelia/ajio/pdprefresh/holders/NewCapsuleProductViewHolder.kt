/*
 * Binds one product cell of the horizontal capsule list. setProductData fills in the brand,
 * current price, struck-out price with discount, image and promo badge, and records the colour
 * group as the code to report. A tap writes that code into the bound product, passes it to the
 * click listener with the cell's adapter position, and then sends a widget-click map. recycle
 * cancels the Glide request on the image. onClick reads the lateinit product, so setProductData
 * must run before any tap.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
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

import unnamed.AnalyticsHelper
import unnamed.AppLogger

/**
 * capsuleTitle, capsuleId and listType are fixed for each holder and are read only when a click is
 * reported.
 */
class NewCapsuleProductViewHolder(
    view: View,
    private var onProductClickListenerCapsulePDP: OnProductClickListenerCapsulePDP,
    private var capsuleTitle: String,
    private var capsuleId: String,
    private var listType: String
) : RecyclerView.ViewHolder(view), View.OnClickListener {
    private val brandNameTv: AjioTextView = itemView.findViewById(R.id.capsule_item_brand_name)
    private val priceTv: TextView = itemView.findViewById(R.id.capsule_item_price)
    private val productImv: AppCompatImageView = itemView.findViewById(R.id.capsule_image)
    private val mainLayout: ConstraintLayout = itemView.findViewById(R.id.row_shop_the_look)
    private val oldPriceTv: TextView = itemView.findViewById(R.id.capsule_item_old_price)
    private val discountPer: TextView = itemView.findViewById(R.id.plp_row_discount_percent_tv)
    private var promoImage: AjioRoundedCornerImageView = itemView.findViewById(R.id.row_stl_imv_promo)

    lateinit var product: Product
    /**
     * Holds the bound product's colour group, or null when the product has no colour-variant data.
     */
    private var itemCode: String? = null

    /**
     * For a non-toggle product, the image is the first one whose format is
     * mobileProductListingImage, and otherwise the first image. For example, images [a, b] with no
     * listing format give a's URL. A product with no images leaves the view untouched.
     */
    private fun setProductImage(imageView: ImageView, product: Product) {
        var imgUrl: String? = null
        val urlHelper = UrlHelper.getInstance()
        // Toggle products show the colour variant's outfit picture
        if ("TOGGLE_OFF_PRODUCT".equals(product.fnlProductData?.getToggleOn(), ignoreCase = true) || "TOGGLE_ON_PRODUCT".equals(product.fnlProductData?.getToggleOn(), ignoreCase = true)) {
            imgUrl = product.fnlColorVariantData?.outfitPictureURL
            imgUrl = urlHelper.getImageUrl(imgUrl)
            AjioImageLoader.getInstance().loadSrcImageWithRecyleDrawable(imgUrl, imageView)
        } else if (product.images != null) {
            for (productImage in product.images!!) {
                if ("mobileProductListingImage".equals(productImage.format, ignoreCase = true)) {
                    imgUrl = productImage.url
                    break
                }
            }
            if (imgUrl == null) {
                if (product.images != null && product.images!!.isNotEmpty() && product.images!![0] != null) {
                    imgUrl = product.images!![0].url
                }
            }
            // Only a non-empty URL is resolved through UrlHelper and loaded.
            if (!TextUtils.isEmpty(imgUrl)) {
                imgUrl = urlHelper.getImageUrl(imgUrl)
                AjioImageLoader.getInstance().loadSrcImageWithRecyleDrawable(imgUrl, imageView)
            }
        }
    }

    fun recycle() {
        try {
            // Any Exception thrown while clearing is logged and not passed on to the caller.
            Glide.with(productImv).clear(productImv)
        } catch (e: Exception) {
            AppLogger.e("recycle failed")
        }

    }

    init {
        itemView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Changes the bound Product itself, so it now carries the colour group, or null when there
        // was no variant data.
        product.code = itemCode
        onProductClickListenerCapsulePDP.onItemClicked(product, adapterPosition, listType)

        val widgetEvent = HashMap<String, String?>()
        widgetEvent["Event"] = "WidgetClick"
        widgetEvent["PageType"] = "Product"
        // PageId holds the clicked colour group, and ProductId holds the capsule id.
        widgetEvent["PageId"] = product.code
        widgetEvent["WidgetId"] = "ShopTheCapsule"
        widgetEvent["WidgetName"] = capsuleTitle
        widgetEvent["ProductId"] = capsuleId
        // adapterPosition is RecyclerView's NO_POSITION, -1, if the holder is no longer bound to
        // an item.
        widgetEvent["ProductPosition"] = adapterPosition.toString()
        widgetEvent["Price"] = product.price?.value
        // The discount is reduced to its percentage text by the dg helper. A missing discount is
        // reported as "0%".
        product.discountPercent?.let {
            widgetEvent["Discount"] = AnalyticsManager.instance.dg.getOnlyPercentageValue(it)
        } ?: let {
            widgetEvent["Discount"] = "0%"
        }
        AnalyticsHelper.sendWidgetEvent(AnalyticsManager.Companion, widgetEvent)
    }


    fun setProductData(product: Product) {
        this.product = product
        itemCode = null
        // Without colour-variant data the cell is cleared of the brand, prices, image and promo
        // badge a recycled holder showed. itemCode stays null and no image loads.
        if (product.fnlColorVariantData == null) {
            brandNameTv.text = null
            priceTv.visibility = View.GONE
            oldPriceTv.visibility = View.GONE
            discountPer.visibility = View.GONE
            productImv.setImageDrawable(null)
            promoImage.visibility = View.GONE
            return
        }
        // The first cell gets no left padding, and every later cell gets 6dp of left padding.
        if (adapterPosition != 0) {
            mainLayout.setPadding(Utility.dpToPx(6), 0, 0, 0)
        } else {
            mainLayout.setPadding(0, 0, 0, 0)
        }
        itemCode = product.fnlColorVariantData?.colorGroup
        brandNameTv.text = product.fnlColorVariantData?.brandName
        if (product.price != null) {
            priceTv.visibility = View.VISIBLE
            priceTv.text = PriceFormattingUtils.getFormattedCorrectedNumber(product.price?.formattedValue)
            if (product.getWasPriceData() != null) {
                // A missing value counts as 0f. For example, a was price of 1999 with no current
                // value gives 1999 > 0, so the discount is shown.
                val wasPrice = if (product.getWasPriceData().getValue() != null) product.getWasPriceData().getValue()!!.toFloat() else 0f
                val currPrice = if (product.getPrice() != null) if (product.getPrice().getValue() != null) product.getPrice().getValue()!!.toFloat() else 0f else 0f

                // Equal prices, such as 999 and 999, hide the old price and the discount. A was
                // price of 1999 against 999 shows both.
                if (wasPrice > currPrice) {
                    // The helper is also given oldPriceTv. The original cost and percentage it
                    // returns fill the two text views.
                    val revampedPriceData = PriceFormattingUtils.displayRevampSpannablePrice(product, oldPriceTv)
                    oldPriceTv.text = revampedPriceData.originalCost
                    discountPer.text = revampedPriceData.discountPercentage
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
        setProductImage(productImv, product)
        // The badge is shown only when the variant flags all promotions. Its image URL comes from
        // UrlHelper's API URL for the misc and plp_offer_imv keys.
        if (product.fnlColorVariantData != null && product.fnlColorVariantData?.isAllPromotions!!) {
            promoImage.visibility = View.VISIBLE
            AjioImageLoader.getInstance().loadSrcImage(UrlHelper.getInstance().getApiUrl("misc", "plp_offer_imv"), promoImage)
        } else {
            promoImage.visibility = View.GONE
        }
    }

}
