/*
 * Binds one product into a listing cell: name, brand, an exclusivity badge, regular or deal-of-day
 * pricing, an offer price, the image, a promotions badge and up to four size chips with an
 * overflow count. setProductData is the entry point. It stores the product and itemCode that
 * onClick and the long-click listener read later, so clicks always report the last bound product.
 * Images load through AjioImageLoader, and recycle clears the Glide request for the image view.
 * Remote config flags decide whether offer prices, size chips and a medium image quality parameter
 * are used.
 */
package com.vallelia.ajio.plp.adapter

import unnamed.ConfigHelper
import android.graphics.Color
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.customviews.widgets.AjioCircularImageView
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.plp.PLPConstants
import com.vallelia.ajio.plp.PlpPeek
import com.vallelia.ajio.plp.callbacks.OnPLPProductClickListener
import com.vallelia.ajio.plp.popandpeek.PopAndPeekListener
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductImage
import com.vallelia.ajio.services.data.Product.ProductSizeData
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.glide.AjioImageLoader

import java.util.Date

import unnamed.DateUtils
import unnamed.AppLogger
import unnamed.StringHelper

/**
 * The holder is the click listener for the root view, the closet button and the product image;
 * with a null onPLPProductClickListener, clicks do nothing.
 */
class ProductViewHolder(
        itemView: View,
        private val onPLPProductClickListener: OnPLPProductClickListener?,
        private val popAndPeekListener: PopAndPeekListener
) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    companion object {
        /**
         * Compared case-insensitively against each ProductImage.format in setProductImage to
         * choose the listing image.
         */
        const val PLP_IMAGE_FORMAT = "mobileProductListingImage"
    }

    private val nameTv: AjioTextView = itemView.findViewById(R.id.item_name)
    private val exclusiveTv: AjioTextView = itemView.findViewById(R.id.item_exclusive)
    private val brandNameTv: AjioTextView = itemView.findViewById(R.id.item_brand)
    private val priceTv: AjioTextView = itemView.findViewById(R.id.item_price)
    private val oldPriceTv: AjioTextView = itemView.findViewById(R.id.item_old_price)
    private val offerPriceTV: AjioTextView = itemView.findViewById(R.id.row_tv_offer_price)
    private val offerTv: TextView = itemView.findViewById(R.id.offer_tv)
    private val layoutOffer: View = itemView.findViewById(R.id.layout_offer_price)

    private val productImv: ImageView = itemView.findViewById(R.id.img_product)
    private val sizeListContainer: View = itemView.findViewById(R.id.size_list)
    private val sizeOverflowCount: TextView = itemView.findViewById(R.id.size_overflow_count)
    private val itemPlpSize1: TextView = itemView.findViewById(R.id.item_plp_size_1)
    private val itemPlpSize2: TextView = itemView.findViewById(R.id.item_plp_size_2)
    private val itemPlpSize3: TextView = itemView.findViewById(R.id.item_plp_size_3)
    private val itemPlpSize4: TextView = itemView.findViewById(R.id.item_plp_size_4)

    /**
     * Colour group of the bound variant; null when the product or its variant data is missing, and
     * passed as is to addToCloset and onItemClicked.
     */
    private var itemCode: String? = null
    private var product: Product? = null
    /**
     * Copied from the product in setProductData, and only when its deal-of-day flag is on.
     */
    var isDodEnabled = false
    var dodEndTime = 0L
    var countDownTimer: CountDownTimer? = null

    private val dodLayout: LinearLayout = itemView.findViewById(R.id.dod_layout)
    val dodTimerTv: AjioTextView = itemView.findViewById(R.id.dod_timer_tv)

    /**
     * Image URL computed by the latest setProductImage call; the long-click peek reuses it so the
     * preview gets the same URL.
     */
    private var actualUrl = ""

    /**
     * Read once when the holder is constructed, so a flag change only affects holders created
     * afterwards.
     */
    private val isOfferPriceEnabled = ConfigHelper.isConfigEnabled(AJIOApplication.Companion, ConfigManager.Companion, "android_plp_offer")

    /**
     * Both the closet button and the whole item route to onClick, which tells them apart by view
     * id.
     */
    init {
        val closetButton: AjioCircularImageView = itemView.findViewById(R.id.save_to_list_circle)
        closetButton.visibility = View.VISIBLE
        closetButton.setOnClickListener(this)
        itemView.setOnClickListener(this)
    }

    /**
     * Cancels any pending Glide load into the product image; failures are logged and not rethrown.
     */
    fun recycle() {
        try {
            Glide.with(productImv).clear(productImv)
        } catch (e: Exception) {
            AppLogger.logger.e("recycle failed")
        }

    }

    /**
     * Shows the deal layout, an old price with the deal discount percent appended, and the deal
     * price in green. The old price is the was price only when it parses larger than the current
     * price; missing values compare as 0. Example: was 1999 and price 1499 shows 1999 as old; was
     * 999 and price 1499 falls through below.
     */
    private fun setDodPriceAndTimerData() {
        dodLayout.visibility = View.VISIBLE
        var isOldPriceSet = false
        if (product?.wasPriceData != null && (product?.wasPriceData?.value?.toFloat()
                        ?: 0f) > (product?.price?.value?.toFloat() ?: 0f)) {
            val oldPrice = PriceFormattingUtils.getFormattedCorrectedNumber(product?.wasPriceData?.value)
                    ?: PriceFormattingUtils.getZeroRsSymbolFormattedString()
            PriceFormattingUtils.addSpannableToPrice(oldPriceTv, oldPrice, "$oldPrice (${product?.dodDiscountPercent})")
            isOldPriceSet = true
        }
        // Fallback when there is no larger was price: the current price is shown in the old-price
        // slot instead.
        if (!isOldPriceSet) {
            val oldPrice = PriceFormattingUtils.getFormattedCorrectedNumber(product?.price?.value)
                    ?: PriceFormattingUtils.getZeroRsSymbolFormattedString()
            PriceFormattingUtils.addSpannableToPrice(oldPriceTv, oldPrice, "$oldPrice (${product?.dodDiscountPercent})")
        }

        priceTv.visibility = View.VISIBLE
        priceTv.text = PriceFormattingUtils.getPriceWithCurrency(product?.dodPriceData)
        priceTv.setTextColor(Color.parseColor("#39b54a"))
    }

    /**
     * Regular pricing hides the deal layout. The old price is shown only when the was price
     * exceeds the price; when price is null only priceTv is hidden and oldPriceTv is left as it
     * was.
     */
    private fun setPriceData() {
        dodLayout.visibility = View.GONE
        if (product?.price != null) {
            priceTv.visibility = View.VISIBLE
            priceTv.text = PriceFormattingUtils.getPriceWithCurrency(product?.price)
            priceTv.setTextColor(Color.parseColor("#333333"))

            if (product?.wasPriceData != null && (product?.wasPriceData?.value?.toFloat()
                            ?: 0f) > (product?.price?.value?.toFloat() ?: 0f)) {
                PriceFormattingUtils.displaySpannablePrice(product, oldPriceTv)

            } else {
                oldPriceTv.visibility = View.GONE
            }
        } else {
            priceTv.visibility = View.GONE
        }
    }

    /**
     * With no product or no variant data, only the name and price are set and the image is
     * cleared; the other views keep whatever a previous bind left in them.
     */
    fun setProductData(position: Int, product: Product?, outfitType: Boolean, isGridLayout: Boolean, currentDate: Date) {
        this.product = product
        if (null == product || null == product.fnlColorVariantData) {
            itemCode = null
            nameTv.text = product?.name
            setPriceData()
            recycle()
            return
        }
        itemCode = product.fnlColorVariantData?.colorGroup
        nameTv.text = product.name
        brandNameTv.text = product.fnlColorVariantData?.brandName

        // The badge shows only while currentDate is before exclusiveTill; a null parse result
        // hides it.
        val exclusiveDate = DateUtils.parseDate(product.fnlColorVariantData?.exclusiveTill)
        if (exclusiveDate != null && currentDate < exclusiveDate) {
            exclusiveTv.visibility = View.VISIBLE
        } else {
            exclusiveTv.visibility = View.GONE
        }

        // Deal pricing applies only before dodEndTime; an expired deal falls back to regular
        // pricing.
        if (product.isDODEnabled) {
            dodEndTime = product.dodEndTime
            isDodEnabled = true
            if (DateUtils.getCurrentTimeMillis() < dodEndTime)
                setDodPriceAndTimerData()
            else
                setPriceData()
        } else {
            setPriceData()
        }

        // Needs both an offer price on the product and the flag read at construction.
        if ((product.offerPrice != null) && isOfferPriceEnabled) {
            offerPriceTV.text = PriceFormattingUtils.getFormattedCorrectedNumber(product.offerPrice?.formattedValue)
            layoutOffer.visibility = View.VISIBLE
        } else {
            layoutOffer.visibility = View.GONE
        }
        setProductImage(productImv, product, outfitType, isGridLayout, position)

        if (product.fnlColorVariantData != null && product.fnlColorVariantData?.isAllPromotions == true) {
            offerTv.visibility = View.VISIBLE
        } else {
            offerTv.visibility = View.GONE
        }

        // With sizes shown the bottom padding shrinks to dimen_6, leaving room for the chip row;
        // otherwise dimen_15 is used and the chips and overflow count are hidden.
        if (ConfigHelper.isConfigEnabled(AJIOApplication.Companion, ConfigManager.Companion, "plp_sizes_enable") &&
                product.productSizeData != null && product.productSizeData?.sizeVariants != null &&
                product.productSizeData?.sizeVariants!!.isNotEmpty()
        ) {
            (itemView.findViewById<View>(R.id.parent_layout)).setPadding(0, 0, 0, UiUtils.getDimensionPixelSize(R.dimen.dimen_6))
            sizeListContainer.visibility = View.VISIBLE
            setSizeList(product.productSizeData!!)
        } else {
            (itemView.findViewById<View>(R.id.parent_layout)).setPadding(0, 0, 0, UiUtils.getDimensionPixelSize(R.dimen.dimen_15))
            sizeListContainer.visibility = View.GONE
            sizeOverflowCount.visibility = View.GONE
        }
    }

    private fun setProductImage(imageView: ImageView, product: Product, outfitType: Boolean, isGridLayout: Boolean, position: Int) {
        var imageUrl: String? = null
        // Outfit mode uses the variant's outfit picture and leaves the image margins untouched.
        if (outfitType) {
            if (product.fnlColorVariantData != null) {
                imageUrl = product.fnlColorVariantData?.outfitPictureURL
            }
        } else {
            var plpProductImage: String? = null
            // Uses the first image whose format matches PLP_IMAGE_FORMAT, else the first image in
            // the list.
            if (product.images != null && product.images?.isNotEmpty() == true) {
                for (image: ProductImage in product.images!!) {
                    if (PLP_IMAGE_FORMAT.equals(image.format, true)) {
                        plpProductImage = image.url
                        break
                    }
                }
                if (plpProductImage == null) {
                    imageUrl = product.images?.get(0)?.url
                } else {
                    imageUrl = plpProductImage
                }

                // Only RelativeLayout or ConstraintLayout params are expected; any other params
                // type throws ClassCastException on the cast.
                val layoutParams: ViewGroup.MarginLayoutParams =
                        if (imageView.layoutParams is RelativeLayout.LayoutParams) imageView.layoutParams as RelativeLayout.LayoutParams
                        else imageView.layoutParams as ConstraintLayout.LayoutParams

                // List layout adds 20dp side margins, grid layout none; both get a 10dp bottom
                // margin.
                if (!isGridLayout) {
                    layoutParams.setMargins(Utility.dpToPx(20), 0, Utility.dpToPx(20), Utility.dpToPx(10))
                } else {
                    layoutParams.setMargins(0, 0, 0, Utility.dpToPx(10))
                }
                imageView.layoutParams = layoutParams
            }
        }

        // imageUrl can still be null here, for example in outfit mode without variant data or with
        // no images.
        actualUrl = UrlHelper.getInstance().getImageUrl(imageUrl)
        // While the flag is on, every bind appends the quality parameter and pushes the experiment
        // event again.
        if (ConfigHelper.isConfigEnabled(AJIOApplication.Companion, ConfigManager.Companion, "ENABLE_IMAGE_QUALITY")) {
            actualUrl = StringHelper.appendParam(actualUrl, "?quality=medium")
            AnalyticsManager.getInstance().gtmEvents.pushExperimentEvent("image_quality_type_medium_pdp",
                    "image_quality_type_medium_pdp", PLPConstants.screenName)
        }
        // Only the item at position 0 loads with popAndPeekListener attached.
        if (position == 0) {
            AjioImageLoader.getInstance().loadPlpDrawableWithListener(actualUrl, imageView, popAndPeekListener)
        } else {
            AjioImageLoader.getInstance().loadPlpDrawable(actualUrl, imageView)
        }
        // Rebound on every bind so clicks and the long-click peek use the current product.
        imageView.isClickable = true
        imageView.setOnClickListener(this)
        imageView.isLongClickable = true
        imageView.setOnLongClickListener(onLongClickListener)
    }

    /**
     * All four chips are hidden first so a reused holder never shows sizes from an earlier
     * product; they are then filled in order.
     */
    private fun setSizeList(productSizeData: ProductSizeData) {
        itemPlpSize1.visibility = View.GONE
        itemPlpSize2.visibility = View.GONE
        itemPlpSize3.visibility = View.GONE
        itemPlpSize4.visibility = View.GONE
        val sizeList = productSizeData.sizeVariants
        if (sizeList != null && sizeList.size > 0) {
            itemPlpSize1.text = sizeList[0]
            itemPlpSize1.visibility = View.VISIBLE
            if (sizeList.size > 1) {
                itemPlpSize2.text = sizeList[1]
                itemPlpSize2.visibility = View.VISIBLE
                if (sizeList.size > 2) {
                    itemPlpSize3.text = sizeList[2]
                    itemPlpSize3.visibility = View.VISIBLE
                    if (sizeList.size > 3) {
                        itemPlpSize4.text = sizeList[3]
                        itemPlpSize4.visibility = View.VISIBLE
                    }
                }
            }
        }
        // Sizes beyond the four chips become a count, e.g. 6 sizes gives "+2"; 4 or fewer hides
        // it. The !! throws if sizeVariants is null, which the caller's check rules out.
        val countRemaining = productSizeData.sizeVariants!!.size - 4
        if (countRemaining > 0) {
            sizeOverflowCount.text = "+$countRemaining"
            sizeOverflowCount.visibility = View.VISIBLE
        } else {
            sizeOverflowCount.visibility = View.GONE
        }
    }

    /**
     * The closet button calls addToCloset with the bound product and itemCode. Any other view
     * reports the item with the displayed price text and was price minus price, e.g. was 1999 and
     * price 1499 gives 500; empty values count as 0.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.save_to_list_circle -> onPLPProductClickListener?.addToCloset(product, itemCode, 1)
            else -> if (onPLPProductClickListener != null) {
                var discount = 0.0f
                var original = 0.0f
                if (product?.wasPriceData != null) {
                    if (!TextUtils.isEmpty(product?.wasPriceData?.value)) {
                        discount = product?.wasPriceData?.value?.toFloat()!!
                    }
                }
                if (product?.price != null) {
                    if (!TextUtils.isEmpty(product?.price?.value)) {
                        original = product?.price?.value?.toFloat()!!
                    }
                }
                // adapterPosition is RecyclerView.NO_POSITION (-1) if the holder is no longer
                // bound to an adapter item.
                onPLPProductClickListener.onItemClicked(itemCode, adapterPosition, product, priceTv.text.toString(), discount - original)
            }
        }
    }

    /**
     * Builds a PlpPeek from the bound product, the last image URL and the adapter position. It
     * returns true to consume the long press so no click follows, even when no product is bound.
     */
    private val onLongClickListener: View.OnLongClickListener =
            View.OnLongClickListener {
                product?.let { product ->
                    PlpPeek(product, actualUrl, adapterPosition).also {
                        popAndPeekListener.onPeek(it)
                    }
                }
                true
            }
}
