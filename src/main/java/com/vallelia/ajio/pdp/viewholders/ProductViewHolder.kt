/*
 * Binds a Product into a RecyclerView row and passes taps on the row to an OnProductClickListener.
 * The row shows brand, name, price, a struck old price, exclusivity and promo badges, and a
 * listing image. setProductData must run before any tap, because onClick reads the lateinit
 * product and the itemCode that it stores. The size it stores limits save taps by adapterPosition.
 * A save-button tap calls addToCloset; an image tap reports an item click and sends a widget
 * analytics event. recycle clears the Glide request on the image view.
 */
package com.vallelia.ajio.pdp.viewholders

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.customviews.widgets.AjioAspectRatioImageView
import com.vallelia.ajio.customviews.widgets.AjioCircularImageView
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.pdp.callbacks.OnProductClickListener
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.glide.AjioImageLoader

import java.util.Date
import java.util.HashMap

import unnamed.AppLogger
import unnamed.AnalyticsHelper
import unnamed.StringHelper
import unnamed.DateUtils

class ProductViewHolder(view: View, private val onProductClickListener: OnProductClickListener, private val listType: String) :
    RecyclerView.ViewHolder(view), View.OnClickListener {

    private val closetBtn: AjioCircularImageView = itemView.findViewById<View>(R.id.save_to_list_circle) as AjioCircularImageView
    private val priceTv: TextView = itemView.findViewById<View>(R.id.item_price) as TextView
    private val brandNameTv: AjioTextView = itemView.findViewById<View>(R.id.item_brand) as AjioTextView
    private val productImv: AjioAspectRatioImageView = itemView.findViewById<View>(R.id.img_product) as AjioAspectRatioImageView
    private val mainLayout: RelativeLayout = itemView.findViewById<View>(R.id.row_similar_product) as RelativeLayout
    private val itemName: AjioTextView = itemView.findViewById<View>(R.id.item_name) as AjioTextView
    private val oldPriceTv: TextView = itemView.findViewById<View>(R.id.item_old_price) as TextView
    private val exclusiveTv: AjioTextView = itemView.findViewById<View>(R.id.item_exclusive) as AjioTextView
    private val promoImage: ImageView = itemView.findViewById<View>(R.id.img_promo) as ImageView
    /**
     * Item count passed to setProductData; a save tap does nothing unless adapterPosition is below
     * it.
     */
    var size: Int = 0
    lateinit var product: Product
    /**
     * Colour group of the bound product's variant, or null when it has no variant data; sent to
     * addToCloset and copied into product.code on an image tap.
     */
    var itemCode: String? = null

    init {
        closetBtn.visibility = View.VISIBLE
        // Only these two views get this listener, so the else branch in onClick handles image
        // taps.
        closetBtn.setOnClickListener(this)
        productImv.setOnClickListener(this)
    }

    /**
     * Picks the first image whose format matches the listing format, ignoring case, and otherwise
     * the first image. When no URL is found, nothing is loaded, so the view keeps its previous
     * drawable.
     */
    private fun setProductImage(imageView: ImageView, product: Product) {
        var productImageFormatUrl: String? = null
        product.images?.let { productImages ->
            for (picture in productImages) {
                if ("mobileProductListingImage".equals(picture.format, ignoreCase = true)) {
                    productImageFormatUrl = picture.url
                    break
                }
            }

            // No listing-format image found: fall back to the first image, if any
            if (productImageFormatUrl == null) {
                productImageFormatUrl = product.images?.getOrNull(0)?.url
            }
        }

        // isEmpty is true for both null and "", so either case skips the load.
        if (!TextUtils.isEmpty(productImageFormatUrl)) {
            AjioImageLoader.getInstance().loadSrcImageWithRecyleDrawable(UrlHelper.getInstance().getImageUrl(productImageFormatUrl), imageView)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Taps at a position at or beyond size are ignored.
            R.id.save_to_list_circle -> if (adapterPosition < size) {
                onProductClickListener.addToCloset(product, itemCode, 1)
            }
            else -> {
                // The listener and the PageId below both see itemCode as product.code, not the
                // code the product arrived with.
                product.code = itemCode
                onProductClickListener.onItemClicked(product, adapterPosition, listType)

                val map: MutableMap<String, String?> = HashMap()
                map["Event"] = "WidgetClick"
                map["PageType"] = "Product"
                // The elvis applies only to the else branch. A code "A_1" gives PageId "A_1",
                // while a code "A1" or null gives baseProduct, or "" when that is null.
                map["PageId"] = if (product.code?.contains("_") == true) product.code else product.baseProduct ?: ""
                map["WidgetId"] = "similar items"
                map["WidgetName"] = product.name
                map["ProductId"] = itemCode ?: ""
                map["ProductPosition"] = adapterPosition.toString()
                // Price is added only when its value is non-empty; otherwise the key is absent
                // from the event.
                product.price?.run {
                    if (!TextUtils.isEmpty(value)) {
                        map["Price"] = product.price?.value
                    }
                }
                // Discount is added only when non-empty, reduced by getOnlyPercentageValue before
                // sending.
                product.discountPercent?.run {
                    if (!TextUtils.isEmpty(this)) {
                        map["Discount"] =
                            AnalyticsManager.getInstance().dg.getOnlyPercentageValue(this)
                    }
                }
                AnalyticsHelper.sendWidgetEvent(AnalyticsManager.Companion, map)
            }
        }
    }

    fun recycle() {
        // A failed clear is only logged, so recycling never throws to the caller.
        try {
            Glide.with(productImv).clear(productImv)
        } catch (e: Exception) {
            AppLogger.instance.e("recycle failed")
        }

    }

    fun setProductData(product: Product, size: Int) {
        this.product = product
        this.size = size
        // Cleared so a bind without variant data cannot carry over the previous row's code.
        itemCode = null
        // product and size are stored before this return, so clicks use the new product while the
        // views keep their previous values and itemCode stays null.
        if (product.fnlColorVariantData == null) {
            return
        }
        // Padding is only set when the config value is 0. The first row gets 16dp start padding
        // and every other row 6dp, judged by adapterPosition at bind time.
        if (StringHelper.getConfigInt(AJIOApplication.Companion, ConfigManager.Companion, "pdpSimilarProductListType") == 0) {
            when (adapterPosition) {
                0 -> mainLayout.setPadding(Utility.dpToPx(16), 0, 0, 0)
                else -> mainLayout.setPadding(Utility.dpToPx(6), 0, 0, 0)
            }
        }
        itemCode = product.fnlColorVariantData?.colorGroup
        val exclusiveTillDate = DateUtils.parseDate(product.fnlColorVariantData?.exclusiveTill)
        // The badge shows only while the current time is before exclusiveTill; a null or unparsed
        // date hides it.
        if (exclusiveTillDate != null && Date().compareTo(exclusiveTillDate) < 0) {
            exclusiveTv.visibility = View.VISIBLE
        } else {
            exclusiveTv.visibility = View.GONE
        }
        brandNameTv.text = product.fnlColorVariantData?.brandName
        itemName.text = product.name

        if (product.price != null) {
            priceTv.visibility = View.VISIBLE
            // A missing formatted value falls back to "0".
            val priceValue = Utility.getCorrectedNumber((product.price)?.formattedValue ?: "0")
            priceTv.text = PriceFormattingUtils.getRsFormattedString(priceValue)

            if (product.wasPriceData != null) {
                val wasPriceFloat = product.wasPriceData?.value?.toFloat() ?: 0F
                val priceFloat = product.price?.value?.toFloat() ?: 0F
                // The old price shows only when it is strictly higher. For example, was 1999 and
                // now 1499 shows it, while equal values hide it.
                if (wasPriceFloat > priceFloat) {
                    PriceFormattingUtils.displaySpannablePrice(product, oldPriceTv)
                } else {
                    oldPriceTv.visibility = View.GONE
                }
            } else {
                oldPriceTv.visibility = View.GONE
            }
        } else {
            priceTv.visibility = View.GONE
        }

        setProductImage(productImv, product)
        // The promo badge is loaded from a fixed API path only when the variant marks all
        // promotions.
        if (product.fnlColorVariantData != null && product.fnlColorVariantData!!.isAllPromotions) {
            promoImage.visibility = View.VISIBLE
            AjioImageLoader.getInstance().loadSrcImage(UrlHelper.getInstance().getApiUrl("misc", "plp_offer_imv"), promoImage)
        }else{
            promoImage.visibility = View.GONE
        }
    }

}
