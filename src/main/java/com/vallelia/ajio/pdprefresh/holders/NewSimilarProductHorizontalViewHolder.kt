/*
 * Binds one product into a horizontal similar-products row and passes taps to an optional
 * OnProductClickListener. setProductData must run before any click, because onClick reads the
 * lateinit product and the size and itemCode that it stores. A bind sets the row padding by
 * position, the brand, current and old prices, the product image and a promo badge. recycle
 * cancels the Glide load on the product image when the row is reused.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioRoundedCornerImageView
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.pdp.callbacks.OnProductClickListener
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.glide.AjioImageLoader
import timber.log.Timber

class NewSimilarProductHorizontalViewHolder(
    view: View,
    private val listener: OnProductClickListener?,
    private val listType: String
) : RecyclerView.ViewHolder(view), View.OnClickListener {
    private val rowLayout: RelativeLayout = itemView.findViewById(R.id.row_similar_product)
    private val brandView: AjioTextView = itemView.findViewById(R.id.item_brand)
    private val priceView: TextView = itemView.findViewById(R.id.item_price)
    private val productImageView: AjioRoundedCornerImageView = itemView.findViewById(R.id.img_product)
    private val oldPriceView: TextView = itemView.findViewById(R.id.item_old_price)
    private val promoImageView: ImageView = itemView.findViewById(R.id.img_promo)
    /**
     * Color group taken from the last bound product; null when that product had no color-variant
     * data.
     */
    var itemCode: String? = null
    /**
     * Item count passed in at bind time; onClick compares the adapter position against it.
     */
    var size = 0
    lateinit var product: Product

    init {
        // Only the product image gets this holder as its click listener.
        productImageView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.save_to_list_circle) {
            // The closet callback fires only when the position is below the stored count, so a
            // position at or past the end does nothing.
            if (adapterPosition < size) {
                listener?.addToCloset(product, itemCode, "similar products widget", false)
            }
            return
        }
        // The listener receives the product with its code replaced by the color group from the
        // last bind, when that bind supplied one.
        itemCode?.let { product.code = it }
        listener?.onItemClicked(product, adapterPosition, listType)
    }

    fun recycle() {
        // Any exception from clearing the Glide request is logged and swallowed, so recycling
        // never throws.
        try {
            Glide.with(productImageView).clear(productImageView)
        } catch (e: Exception) {
            Timber.e("recycle failed")
        }
    }

    fun setProductData(product: Product, size: Int) {
        this.product = product
        this.size = size
        itemCode = product.fnlColorVariantData?.colorGroup
        // Product, size and color group are stored first so clicks still work, but rows without
        // color-variant data are not rendered.
        product.fnlColorVariantData ?: return
        // The first row gets 16dp of left padding and every other row gets 6dp. A position of -1,
        // which RecyclerView reports when the holder is not attached to a position, also gets 6dp.
        if (adapterPosition != 0) rowLayout.setPadding(Utility.dpToPx(6), 0, 0, 0)
        else rowLayout.setPadding(Utility.dpToPx(16), 0, 0, 0)

        itemCode = product.fnlColorVariantData?.colorGroup
        brandView.text = product.fnlColorVariantData?.brandName
        product.price?.let {
            priceView.visibility = View.VISIBLE
            priceView.text = PriceFormattingUtils.getFormattedCorrectedNumber(product.price?.formattedValue)
            product.wasPriceData?.let { priceData ->
                val wasPriceValue = priceData.value?.toFloat() ?: 0f
                val priceValue = product.price?.value?.toFloat() ?: 0f
                if (wasPriceValue > priceValue)
                    PriceFormattingUtils.displayRevampSpannablePrice(product, oldPriceView)
                else
                    oldPriceView.visibility = View.GONE
            } ?: run {
                oldPriceView.visibility = View.GONE
            }
        } ?: run {
            priceView.visibility = View.GONE
        }
        // Prefer the listing image format, otherwise fall back to the first image
        var url: String? = product.images?.firstOrNull {
            "mobileProductListingImage".equals(it.format, true)
        }?.url

        // If no image has the listing format, the first image of any format is used.
        if (url == null) url = product.images?.firstOrNull()?.url
        // TextUtils.isEmpty is true for null as well as "", so a product with no images skips
        // loading.
        if (!TextUtils.isEmpty(url)) {
            AjioImageLoader.getInstance().loadSrcImageWithRecyleDrawable(
                UrlHelper.getInstance().getImageUrl(url),
                productImageView
            )
        }
        // A null flag counts as false and hides the badge.
        if (product.fnlColorVariantData?.isAllPromotions == true) {
            promoImageView.visibility = View.VISIBLE
            AjioImageLoader.getInstance().loadSrcImage(
                UrlHelper.getInstance().getApiUrl(
                    "misc",
                    "plp_offer_imv"
                ), promoImageView
            )
        } else {
            promoImageView.visibility = View.GONE
        }
    }
}
