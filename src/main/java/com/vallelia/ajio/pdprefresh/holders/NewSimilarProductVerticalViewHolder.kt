/*
 * Binds one product into a grid cell of a similar-items list and handles taps on it.
 * setProductData sets margins by column, stores the product, size and colour-group code, then
 * fills brand, name, price, struck-through old price, exclusive badge, thumbnail and promo badge.
 * The init block shows the closet button and sends taps on it and on the product image to onClick.
 * onClick either adds the product to the closet or forwards the click with listType and sends a
 * widget analytics event; it reads product and itemCode, so setProductData must run first. recycle
 * clears the Glide load on the product image.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.customviews.widgets.AjioCircularImageView
import com.vallelia.ajio.customviews.widgets.AjioRoundedCornerImageView
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.pdp.callbacks.OnProductClickListener
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.glide.AjioImageLoader

import java.util.Date

import unnamed.AnalyticsHelper
import unnamed.AppLogger
import unnamed.DateUtils

/**
 * Similar vertical product item view holder for new vertical pdp
 */
class NewSimilarProductVerticalViewHolder(view: View, private val onProductClickListener: OnProductClickListener,
                                          private val listType: String) : RecyclerView.ViewHolder(view), View.OnClickListener {
    private val brandNameTv: AjioTextView = (itemView.findViewById(R.id.item_brand) as AjioTextView)
    private val itemName: AjioTextView = ( itemView.findViewById(R.id.item_name) as AjioTextView)
    private val priceTv: TextView = ( itemView.findViewById(R.id.item_price) as TextView)
    /**
     * Set only by setProductData; reading it before the first bind throws because it is lateinit.
     */
    lateinit var product: Product
    private val productImv: AjioRoundedCornerImageView = (itemView.findViewById(R.id.img_product) as AjioRoundedCornerImageView)
    private val oldPriceTv: TextView = (itemView.findViewById(R.id.item_old_price) as TextView)
    /**
     * Colour-group code from fnlColorVariantData, or null when that data is absent; onClick copies
     * it into product.code and the event map.
     */
    var itemCode: String? = null
    /**
     * List length given at bind time; a closet tap only takes effect while adapterPosition is
     * below it.
     */
    var size: Int = 0
    private val exclusiveTv : AjioTextView = (itemView.findViewById(R.id.item_exclusive) as AjioTextView)
    private val closetBtn: AjioCircularImageView = (itemView.findViewById(R.id.save_to_list_circle) as AjioCircularImageView)
    private val promoImage: ImageView = (itemView.findViewById(R.id.img_promo) as ImageView)

    /**
     * Picks the first image whose format equals mobileProductListingImage, ignoring case, else the
     * first image; e.g. images [A(other), B(mobileProductListingImage)] yields B's url. Nothing is
     * loaded when the list is null or empty or the chosen url is empty.
     */
    private fun setProductImage(imv: ImageView?, product: Product) {
        var thumbImage: String? = null
        val productImageMap = product.images
        if (productImageMap != null) {
            for (image in productImageMap) {
                if ("mobileProductListingImage".equals(image.format, true)) {
                    thumbImage = image.url
                    break
                }
            }
            if (null == thumbImage && productImageMap.isNotEmpty()) {
                thumbImage = productImageMap[0].url
            }
        }
        if (!TextUtils.isEmpty(thumbImage)) {
            AjioImageLoader.getInstance().loadSrcImageWithRecyleDrawable(UrlHelper.getInstance().getImageUrl(thumbImage), imv!!)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.save_to_list_circle -> {
                // Taps at positions at or past the recorded size are ignored.
                if (adapterPosition < size) {
                    onProductClickListener.addToCloset(product, itemCode, 1)
                }
            }
            else -> {

                // Overwrites the product's own code with the colour-group code, so the listener
                // and PageId below both see itemCode.
                product.code = itemCode
                onProductClickListener.onItemClicked(product, adapterPosition, listType)

                val eventMap: HashMap<String, String?> = hashMapOf(
                        Pair("Event", "WidgetClick"),
                        Pair("PageType", "Product"),
                        Pair("PageId", if (product.code?.contains("_") == true) product.code else product.baseProduct
                                ?: ""),
                        Pair("WidgetId", "similar items"),
                        Pair("WidgetName", product.name),
                        Pair("ProductId", itemCode ?: ""),
                        Pair("ProductPosition", adapterPosition.toString()))
                // Price and Discount are added only when non-empty; otherwise those keys are
                // absent from the event.
                if (null != product.price && !TextUtils.isEmpty(product.price?.value)) {
                    eventMap["Price"] = product.price?.value
                }
                if (null != product.discountPercent) {
                    if (!TextUtils.isEmpty(product.discountPercent)) {
                        // The raw discount text is passed through getOnlyPercentageValue before
                        // being sent.
                        eventMap["Discount"] = AnalyticsManager.getInstance().dg.getOnlyPercentageValue(product.discountPercent)
                    }
                }
                AnalyticsHelper.sendWidgetEvent(AnalyticsManager.Companion, eventMap)
            }
        }
    }

    fun recycle() {
        try {
            // Clears the Glide request on the image so a recycled cell does not keep a stale
            // image; any exception is only logged.
            Glide.with(productImv).clear(productImv)
        } catch (e: Exception) {
            AppLogger.e("recycle failed")
        }

    }


    fun setProductData(product: Product, size: Int) {
        // Even positions take the left column margins 100/50/25/50 (left, top, right, bottom) and
        // odd positions 25/50/50/50, each converted by UiUtils.getDpValueFromPixel and rounded.
        // The cast throws if the item is not laid out by a GridLayoutManager.
        if (adapterPosition % 2 == 0) {
            val layoutParams = this.itemView.layoutParams as GridLayoutManager.LayoutParams
            layoutParams.setMargins(Math.round(UiUtils.getDpValueFromPixel(100f)), Math.round(UiUtils.getDpValueFromPixel(50f)),
                    Math.round(UiUtils.getDpValueFromPixel(25f)), Math.round(UiUtils.getDpValueFromPixel(50f)))
            this.itemView.layoutParams = layoutParams
        } else {
            val layoutParams = this.itemView.layoutParams as GridLayoutManager.LayoutParams
            layoutParams.setMargins(Math.round(UiUtils.getDpValueFromPixel(25f)), Math.round(UiUtils.getDpValueFromPixel(50f)),
                    Math.round(UiUtils.getDpValueFromPixel(50f)), Math.round(UiUtils.getDpValueFromPixel(50f)))
            this.itemView.layoutParams = layoutParams
        }
        this.product = product
        this.size = size
        // Without colour variant data the holder keeps product and size, clears itemCode and binds
        // no views.
        if (product.fnlColorVariantData == null) {
            itemCode = null
            return
        }
        itemCode = product.fnlColorVariantData?.colorGroup
        val expireDate = DateUtils.parseDate(product.fnlColorVariantData?.exclusiveTill)
        val currentDate = Date()
        if (expireDate != null) {
            // The exclusive badge shows only while now is strictly before the parsed exclusiveTill
            // date; a missing or unparseable date hides it.
            if (currentDate.compareTo(expireDate) < 0) {
                exclusiveTv.visibility = View.VISIBLE
            } else {
                exclusiveTv.visibility = View.GONE
            }
        } else {
            exclusiveTv.visibility = View.GONE
        }
        brandNameTv.text = product.fnlColorVariantData?.brandName
        itemName.text = product.name

        if (product.price != null) {
            priceTv.visibility = View.VISIBLE
            var price = ""
            // A non-numeric price leaves the text empty but the view stays visible.
            if(Utility.isNumber(product.price?.value)){
                price = PriceFormattingUtils.getRsSymbolFormattedString2(product.price?.value?.toFloat()!!)
            }
            priceTv.text = price
            if (product.wasPriceData != null) {
                // Missing or non-numeric values count as 0; e.g. was 1999 against price 999 shows
                // the old price, while an equal or lower was-price hides it.
                val wasP = product.wasPriceData?.value?.toFloatOrNull() ?: 0F
                val fPrice = product.price?.value?.toFloatOrNull() ?: 0F
                if (wasP.compareTo(fPrice) > 0) {
                    PriceFormattingUtils.displayRevampSpannablePrice(product, oldPriceTv)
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
        // A null isAllPromotions counts as false.
        if (product.fnlColorVariantData?.isAllPromotions ?: false) {
            promoImage.visibility = View.VISIBLE
            AjioImageLoader.getInstance().loadSrcImage(UrlHelper.getInstance().getApiUrl("misc", "plp_offer_imv", null), promoImage)
        } else {
            promoImage.visibility = View.GONE
        }
    }

    /**
     * Sits after the view properties, so closetBtn and productImv are already looked up when
     * listeners are attached.
     */
    init {
        closetBtn.visibility = View.VISIBLE
        closetBtn.setOnClickListener(this)
        productImv.setOnClickListener(this)
    }

}
