/*
 * Binds one Product into a vertical similar-items card and reports taps on it. setProductData
 * stores the product and list size, then checkFnlColorVariantData sets itemCode, the exclusive
 * badge and the brand; when variant data is absent it returns early, so name, price, image and
 * promo views are left as they were. onClick sends the save circle to addToCloset, and any other
 * registered view to onItemClicked plus a widget analytics event. recycle clears the Glide request
 * on the product image.
 */
package com.vallelia.ajio.pdp.viewholders

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.customviews.widgets.AjioAspectRatioImageView
import com.vallelia.ajio.customviews.widgets.AjioCircularImageView
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.pdp.callbacks.OnProductClickListener
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.glide.AjioImageLoader
import unnamed.AppLogger
import unnamed.DateUtils
import java.util.Date

class SimilarProductVerticalViewHolder(
    view: View,
    private val onProductClickListener: OnProductClickListener,
    private val listType: String
) : RecyclerView.ViewHolder(view), View.OnClickListener {

    /**
     * onClick reads this lateinit field, so setProductData must run before any registered view can
     * be tapped.
     */
    lateinit var product: Product
    /**
     * Colour group taken from the variant data, or null when there is none; on an item click it
     * replaces product.code.
     */
    var itemCode: String? = null
    /**
     * Item count passed in with the data; the closet add runs only while adapterPosition is below
     * it.
     */
    var size: Int = 0
    private val brandNameTv: AjioTextView = itemView.findViewById(R.id.item_brand)
    private val itemName: AjioTextView = itemView.findViewById(R.id.item_name)
    private val priceTv: TextView = itemView.findViewById(R.id.item_price)
    private val oldPriceTv: TextView = itemView.findViewById(R.id.item_old_price)
    private val exclusiveTv: AjioTextView = itemView.findViewById(R.id.item_exclusive)
    private val closetBtn: AjioCircularImageView = itemView.findViewById(R.id.save_to_list_circle)
    private val promoImage: ImageView = itemView.findViewById(R.id.img_promo)
    private val productImv: AjioAspectRatioImageView = itemView.findViewById(R.id.img_product)

    init {
        closetBtn.visibility = View.VISIBLE
        closetBtn.setOnClickListener(this)
        productImv.setOnClickListener(this)
    }

    /**
     * Uses the URL of the first image whose format matches "mobileProductListingImage" ignoring
     * case, else the first image's URL; with null or empty images, or an empty URL, nothing is
     * loaded and the view keeps its previous drawable.
     */
    private fun setProductImage(imageView: ImageView, product: Product) {
        var productImgUrl: String? = null

        product.images?.let { images ->
            for (image in images) {
                if ("mobileProductListingImage".equals(image.format, ignoreCase = true)) {
                    productImgUrl = image.url
                    break
                }
            }
            // Fall back to the first image when no listing-format image exists
            if (productImgUrl == null) {
                productImgUrl = images.getOrNull(0)?.url
            }
        }

        if (!TextUtils.isEmpty(productImgUrl)) {
            AjioImageLoader.getInstance().loadSrcImageWithRecyleDrawable(UrlHelper.getInstance().getImageUrl(productImgUrl), imageView)
        }
    }

    override fun onClick(view: View?) {
        val id = if (view != null) view.id else null
        if (id != null && id == R.id.save_to_list_circle) {
            // For example, with size 5, position 4 adds to the closet and position 5 does nothing.
            if (adapterPosition < size) {
                onProductClickListener.addToCloset(product, itemCode, 1)
            }
        } else {
            // apply changes the bound product itself: code becomes itemCode when that is non-null,
            // so the PageId check below reads the replaced code.
            onProductClickListener.onItemClicked(product.apply { code = itemCode ?: code }, adapterPosition, listType)

            val event = hashMapOf(
                "Event" to "WidgetClick",
                "PageType" to "Product",
                "PageId" to if (product.code?.contains("_") == true) product.code!! else product.baseProduct ?: "",
                "WidgetId" to "similar items",
                "WidgetName" to product.name,
                "ProductId" to (if (itemCode != null) itemCode else ""),
                "ProductPosition" to adapterPosition.toString()
            )
            // Price and Discount are added only when their values are non-empty, so the event may
            // lack either key.
            if (product.price != null && !TextUtils.isEmpty(product.price?.value)) {
                event["Price"] = product.price?.value
            }
            if (product.discountPercent != null
                    && !TextUtils.isEmpty(product.discountPercent)) {
                event["Discount"] = AnalyticsManager.getInstance().dg.getOnlyPercentageValue(product.discountPercent)
            }

            AnalyticsManager.sendWidgetEvent(event)
        }
    }

    /**
     * Returns true only when variant data is missing, which tells setProductData to skip the rest
     * of the binding.
     */
    private fun checkFnlColorVariantData(productData: Product): Boolean {
        if (productData.fnlColorVariantData == null) {
            itemCode = null
            return true
        }
        itemCode = productData.fnlColorVariantData?.colorGroup

        val date = DateUtils.parseDate(productData.fnlColorVariantData?.exclusiveTill)
        // The badge shows only while now is before the parsed exclusiveTill date; a date that
        // parses to null hides it.
        if (date != null && Date().compareTo(date) < 0) {
            exclusiveTv.visibility = View.VISIBLE
        } else {
            exclusiveTv.visibility = View.GONE
        }

        brandNameTv.text = productData.fnlColorVariantData?.brandName

        return false;
    }

    fun setProductData(product: Product, size: Int) {
        this.product = product
        this.size = size
        if (checkFnlColorVariantData(product)) return

        itemName.text = product.name

        if (product.price != null) {
            priceTv.visibility = View.VISIBLE
            priceTv.text = PriceFormattingUtils.getRsFormattedString(
                Utility.getCorrectedNumber(product.price?.formattedValue ?: "")
            )

            // The old price shows only when the was-price is strictly greater, with missing values
            // read as 0: 999 against 799 shows it, while 799 against 799 hides it.
            if (product.wasPriceData != null && (product.wasPriceData?.value?.toFloat()
                ?: 0f) > (product.price?.value?.toFloat()
                    ?: 0f)) {
                PriceFormattingUtils.displaySpannablePrice(product, oldPriceTv)
            } else {
                oldPriceTv.visibility = View.GONE
            }
        } else {
            priceTv.visibility = View.GONE
        }

        setProductImage(productImv, product)

        // Only an explicit true shows the promo image; false or null hides it.
        if (product.fnlColorVariantData?.isAllPromotions == true) {
            promoImage.visibility = View.VISIBLE
            AjioImageLoader.getInstance().loadSrcImage(UrlHelper.getInstance().getApiUrl("misc", "plp_offer_imv", arrayOfNulls<Any>(1)), promoImage)
        } else {
            promoImage.visibility = View.GONE
        }
    }

    fun recycle() {
        // Exceptions from Glide are logged here and not rethrown, so recycling never fails the
        // caller.
        try {
            Glide.with(productImv).clear(productImv)
        } catch (e: Exception) {
            AppLogger.e("recycle failed")
        }
    }
}
