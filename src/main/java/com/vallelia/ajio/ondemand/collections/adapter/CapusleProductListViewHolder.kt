/*
 * Fills one product card with the name, brand, offer tag, current price, struck-out old price and
 * image. It also shows an exclusive badge while the product's exclusiveTill date is still in the
 * future. The image source depends on the product's toggle state. The first bind of a given
 * Product also sends a product impression to the e-commerce analytics, and the product's
 * isPushedToDataLayer flag stops it being sent again. A click on the card passes the bound product
 * to the listener, after its code has been replaced with the colour group captured during binding.
 * bindData must run before any click, since product is lateinit.
 */
package com.vallelia.ajio.ondemand.collections.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.GAEcommerceEvents
import com.vallelia.ajio.customviews.widgets.AjioCircularImageView
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.ondemand.collections.OnProductClickListener
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.glide.AjioImageLoader
import java.util.Date
import unnamed.DateUtils

class CapusleProductListViewHolder (itemView: View, val onProductClickListener: OnProductClickListener?) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    private lateinit var product: Product

    /**
     * Colour group captured in bindData; onClick copies it into the product's code when it is not
     * empty.
     */
    private var itemCode: String? = null

    private val productImage: ImageView = itemView.findViewById(R.id.img_product)
    private val brandName: AjioTextView = itemView.findViewById(R.id.item_brand)
    private val exclusive: AjioTextView = itemView.findViewById(R.id.item_exclusive)
    private val name: AjioTextView = itemView.findViewById(R.id.item_name)
    private val price: TextView = itemView.findViewById(R.id.item_price)
    private val oldPrice: TextView = itemView.findViewById(R.id.item_old_price)
    private val offerTv: TextView = itemView.findViewById(R.id.offer_tv)

    private var productPosition:Int = 0

    init {
        itemView.setOnClickListener(this)
        // The save-to-list circle is hidden on every card this holder creates.
        val saveToListCircle: ImageView = itemView.findViewById<AjioCircularImageView>(R.id.save_to_list_circle)
        saveToListCircle.visibility = View.GONE
    }

    @SuppressLint("SetTextI18n")
    fun bindData(product: Product) {
        this.product = product
        // Writes the current adapter position into the Product model itself, so the model keeps
        // the position where it was last bound.
        this.product.position = adapterPosition

        itemCode = product.fnlColorVariantData?.colorGroup
        name.text = product.name
        productPosition = adapterPosition
        brandName.text = product.fnlColorVariantData?.brandName

        val exclusiveTillDate = product.fnlColorVariantData?.exclusiveTill
        // The badge needs a date that parses and a current time earlier than it; a missing or
        // unparsable date hides the badge.
        val tillDate: Date? = if (exclusiveTillDate != null) DateUtils.parseDate(exclusiveTillDate) else null
        val currentDate: Date? = if (exclusiveTillDate != null) Date() else null
        exclusive.visibility = if (tillDate != null && currentDate != null && currentDate < tillDate) View.VISIBLE else View.GONE

        offerTv.visibility = if (product.fnlColorVariantData?.isAllPromotions == true)
            View.VISIBLE
        else
            View.GONE

        if (product.price != null) {
                price.visibility = View.VISIBLE
                price.text = PriceFormattingUtils.getFormattedCorrectedNumber(product.price?.formattedValue)
                // The old price is shown only when the was-price is strictly greater than the
                // current price, with missing values counted as 0. For example, 1999 against 999
                // shows it, and equal prices hide it.
                if (product.wasPriceData != null && (product.wasPriceData!!.value?.toFloat() ?: 0f) > (product.price?.value?.toFloat() ?: 0f)) {
                    PriceFormattingUtils.displaySpannablePrice(product, oldPrice)
                }
                else
                    oldPrice.visibility = View.GONE
        } else {
            price.visibility = View.GONE
        }


            productImage.visibility = View.VISIBLE

            // Toggle products show their outfit picture instead of the listing image
            if(product.fnlProductData?.toggleOn.equals("TOGGLE_OFF_PRODUCT", true)  ||  product.fnlProductData?.toggleOn.equals("TOGGLE_ON_PRODUCT", true)) {
                AjioImageLoader.getInstance().loadCapsuleDrawable(UrlHelper.getInstance().getImageUrl(product.fnlColorVariantData?.outfitPictureURL), productImage)
                // FIT_XY stretches the picture to the view's bounds, without keeping its aspect
                // ratio.
                productImage.scaleType = ImageView.ScaleType.FIT_XY
            } else {
                // With a null image list, no image is loaded in this branch.
                product.images?.let {
                    // Picks the first image whose format matches the listing format, ignoring
                    // case.
                    var imgPath = it.firstOrNull { image -> "mobileProductListingImage".equals(image.format, ignoreCase = true) }?.url
                    // With no listing-format image the first one is used, if there is any.
                    if (imgPath == null) imgPath = it.firstOrNull()?.url

                    // The cast depends on the parent layout; any parent that is not a
                    // RelativeLayout is treated as a ConstraintLayout. Both param types are
                    // MarginLayoutParams, so setMargins works on either.
                    val layoutParams = if (productImage.layoutParams is RelativeLayout.LayoutParams)
                        productImage.layoutParams as RelativeLayout.LayoutParams
                    else
                        productImage.layoutParams as ConstraintLayout.LayoutParams

                    // Adds a 10dp bottom margin below the listing image.
                    layoutParams.setMargins(0, 0, 0, Utility.dpToPx(10))
                    layoutParams.let { params ->
                        productImage.layoutParams = params
                    }
                    AjioImageLoader.getInstance().loadCapsuleDrawable(UrlHelper.getInstance().getImageUrl(imgPath), productImage)
                    productImage.scaleType = ImageView.ScaleType.FIT_XY
                }
            }


        // The flag is set before the push, so each Product instance is reported at most once,
        // however often it is rebound.
        if (!product.isPushedToDataLayer) {
            product.isPushedToDataLayer = true
            // An empty string is sent when the product has no price or no price value.
            var price = ""
            product.price?.let {
                price = it.value ?: ""
            }

            // The reported id is the product code unless a non-empty colour group exists, in which
            // case the colour group is used.
            var id = product.code
            if (product.fnlColorVariantData != null) {
                if (!TextUtils.isEmpty(product.fnlColorVariantData?.colorGroup)) {
                    id = product.fnlColorVariantData?.colorGroup
                }
            }
            GAEcommerceEvents.pushProductImpressionData(
                    product.name, id, price,
                    product.fnlColorVariantData?.brandName,
                    product.variantType,
                    AnalyticsManager.getInstance().gtmEvents.screenName, adapterPosition)
        }
    }

    override fun onClick(v: View?) {
        onProductClickListener?.let {
            // Only clicks on the whole card are handled, which is the only view this holder
            // registers itself on.
            if (v == itemView) {
                // Overwrites the product's code with the colour group from bind time, when there
                // is one.
                if (!TextUtils.isEmpty(itemCode)) product.code = itemCode
                it.onItemClicked(product)
            }
        }
    }
}
