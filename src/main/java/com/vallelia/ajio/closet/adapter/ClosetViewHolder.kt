/*
 * Binds one saved product to a closet list row and passes the row's taps to an optional
 * OnClosetListProductClickListener. setProductData fills the brand, name, price, image, offer,
 * exclusive, out-of-stock and price-drop views, and stores the product and its position for later
 * clicks. It also sets how the tick, the grey background and the unselected overlay look in
 * selection mode. onClick and the add-to-bag listener read those same three views to decide
 * whether the row is in selection mode, so the visibilities set at bind time control where each
 * tap goes.
 */
package com.vallelia.ajio.closet.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.utility.ClosetUtils
import com.vallelia.ajio.closet.callbacks.OnClosetListProductClickListener
import com.vallelia.ajio.customviews.widgets.AjioCircularImageView
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.glide.AjioImageLoader
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible

import java.util.Date
import java.util.HashMap

import kotlin.math.roundToInt

import unnamed.DateUtils
import unnamed.NetworkBundleHelper

class ClosetViewHolder(itemView: View, val onClosetListProductClickListener: OnClosetListProductClickListener?) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    val addToBag: ImageView = itemView.findViewById(R.id.add_to_bag)
    val deleteWishlist: ImageView = itemView.findViewById(R.id.delete_closet_item)
    val productImage: ImageView = itemView.findViewById(R.id.img_product)

    val brandName: TextView = itemView.findViewById<View>(R.id.item_brand) as AjioTextView
    val name: TextView = itemView.findViewById(R.id.item_name)
    val price: TextView = itemView.findViewById(R.id.item_price)
    val outOfStockLayout: AjioTextView = itemView.findViewById(R.id.out_of_stock)
    val oldPrice: TextView = itemView.findViewById(R.id.item_old_price)
    val offerTv: TextView = itemView.findViewById(R.id.offer_tv)
    val saveToCloset: AjioCircularImageView = itemView.findViewById(R.id.save_to_list_circle)
    val exclusive: AjioTextView = itemView.findViewById(R.id.item_exclusive)
    val llPricedrop: LinearLayout = itemView.findViewById(R.id.row_closet_product_layout_pricedrop)
    val llPricedropText: AjioTextView = itemView.findViewById(R.id.row_closet_product_tv_price_drop)

    /**
     * Minimum drop read from remote config once, when the holder is created. A price fall must be
     * larger than this before the price-drop strip appears.
     */
    val mPriceDropValue = NetworkBundleHelper.getConfigLong(AJIOApplication.Companion, ConfigManager.Companion, "price_drop_min_value")
    var product: Product? = null
    var productPosition: Int = 0
    val selectionTick: ImageView
    val selectionBg: ImageView
    val unselectedView: View

    init {
        addToBag.visibility = View.VISIBLE
        deleteWishlist.visibility = View.VISIBLE
        // Stays -1 until setProductData supplies the real position.
        productPosition = -1
        unselectedView = itemView.findViewById(R.id.pllVUnselected)
        selectionBg = itemView.findViewById(R.id.pllBgGrey)
        selectionTick = itemView.findViewById(R.id.pllIvSelected)
        itemView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // This exact combination (background INVISIBLE, overlay and tick GONE) is what
        // setProductData sets outside selection mode, so the tap opens the product. Any other
        // combination is treated as selection mode and toggles sharing for the stored position.
        if (selectionBg.visibility == View.INVISIBLE && unselectedView.visibility == View.GONE && selectionTick.visibility == View.GONE) {
            onClosetListProductClickListener?.onItemClicked(product!!)
        } else {
            onClosetListProductClickListener?.selectedToShare(productPosition)
        }
    }

    fun setProductData(product: Product, savedData: HashMap<String, String>, isSelectionMode: Boolean, isPositionSelected: Boolean, productPosition: Int) {
        this.product = product
        this.productPosition = productPosition
        name.text = product.name
        // Brand comes first from the colour-variant data, then from the product, and is blanked
        // otherwise so a recycled row never shows an older brand.
        if (product.fnlColorVariantData?.brandName != null) {
            brandName.text = product.fnlColorVariantData?.brandName
        } else if (product.brandName != null) {
            brandName.text = product.brandName
        } else {
            brandName.text = ""
        }
        val priceDropEnable = ClosetUtils.isClosetPriceDropEnable()
        // savedData maps a product code to its earlier price as a string. The strip can show only
        // when the feature is on and this code has a saved price.
        if (priceDropEnable && savedData.containsKey(product.code)) {
            val currentPriceValue = product.price?.value?.toFloat() ?: 0f
            val previousPriceValue = savedData[product.code]!!.toFloat()
            // For example, a saved 1999 and a current 1499 give a drop of 500. With a threshold of
            // 300 the strip shows 500, and with a threshold of 600 it is hidden.
            if ((previousPriceValue - currentPriceValue) > 0
                    && (previousPriceValue - currentPriceValue) > mPriceDropValue) {
                llPricedropText.text = UiUtils.getString(R.string.price_drop_formatted, (previousPriceValue - currentPriceValue).roundToInt())
                llPricedrop.visibility = View.VISIBLE
            } else {
                llPricedrop.visibility = View.GONE
            }
        } else {
            llPricedrop.visibility = View.GONE
        }

        // The exclusive tag shows only while the current time is before the parsed exclusiveTill
        // date. A missing date hides it.
        val exclusiveTill = product.fnlColorVariantData?.exclusiveTill
        val currentDate = Date()
        val exclusiveDate = exclusiveTill?.let { DateUtils.parseDate(it) }
        if (exclusiveDate != null && currentDate < exclusiveDate) {
            exclusive.visibility = View.VISIBLE
        } else {
            exclusive.visibility = View.GONE
        }

        if (product.price != null) {
            price.text = PriceFormattingUtils.getPriceWithCurrency(product.price)
            price.visibility = View.VISIBLE
            // With a was price of 2000 and a current price of 1500, the old price is handed to
            // PriceFormattingUtils.displaySpannablePrice. An equal or lower was price hides the
            // old-price view.
            if (product.wasPriceData != null) {
                val oldPriceValue = product.wasPriceData?.value?.toFloat() ?: 0f
                val priceValue = product.price?.value?.toFloat() ?: 0f
                if (oldPriceValue > priceValue) {
                    PriceFormattingUtils.displaySpannablePrice(product, oldPrice)
                } else {
                    oldPrice.visibility = View.GONE
                }
            } else {
                oldPrice.visibility = View.GONE
            }
        } else {
            price.visibility = View.GONE
        }

        // The listener is set again on every bind so it captures this product. It reports
        // adapterPosition as read at click time, not the bound productPosition.
        deleteWishlist.setOnClickListener {
            onClosetListProductClickListener?.removedItemPosition(product, adapterPosition)
        }

        if (null != product.images) {
            var isPresent = false
            // Only the first image whose format is "product" is loaded. The loop stops at it, and
            // later matches are ignored.
            for (image in product.images!!) {
                if (!TextUtils.isEmpty(image.format)) {
                    if (image.format == "product") {
                        isPresent = true

                        // The row may sit in either a RelativeLayout or a ConstraintLayout parent,
                        // so the params are taken as whichever type they are before the 10dp
                        // bottom margin is applied.
                        val params: ViewGroup.MarginLayoutParams = if (productImage.layoutParams is RelativeLayout.LayoutParams) {
                            productImage.layoutParams as RelativeLayout.LayoutParams
                        } else {
                            productImage.layoutParams as ConstraintLayout.LayoutParams
                        }
                        params.setMargins(0, 0, 0, Utility.dpToPx(10))
                        productImage.layoutParams = params

                        AjioImageLoader.getInstance().loadClosetImage(UrlHelper.getInstance().getImageUrl(image.url), this.productImage)
                        break
                    }
                }
            }
            // This placeholder covers an image list that is empty or has no "product" image.
            if (!isPresent) {
                this.productImage.setImageResource(R.drawable.product_cell_placeholder)
            }
            // The offer label needs at least one potential promotion. A null or empty list hides
            // it.
            if (null != product.potentialPromotions) {
                if (product.potentialPromotions!!.size > 0) {
                    offerTv.visibility = View.VISIBLE
                } else {
                    offerTv.visibility = View.GONE
                }
            } else {
                offerTv.visibility = View.GONE
            }
        } else {
            this.productImage.setImageResource(R.drawable.product_cell_placeholder)
            offerTv.visibility = if ((product.potentialPromotions?.size ?: 0) > 0) View.VISIBLE else View.GONE
        }

        // Out of stock only when there are variants and none of them has stock left
        val variantOptions = product.variantOptions
        // A missing stock entry counts as level 0. So variants with levels 0 and null mean out of
        // stock, while one variant at level 1 keeps the row in stock.
        val isOutOfStock = if (variantOptions.isNullOrEmpty()) false else variantOptions.none { productOptionItem -> (productOptionItem.stock?.stockLevel ?: 0) > 0 }

        if (isOutOfStock) {
            outOfStockLayout.visibility = View.VISIBLE
        } else {
            outOfStockLayout.visibility = View.GONE
        }
        // Add to bag forwards only when both the grey background and the overlay are hidden, which
        // is the case outside selection mode. Out-of-stock rows get an empty listener so one left
        // from an earlier bind does nothing.
        if(!isOutOfStock) {
            addToBag.setOnClickListener { if((selectionBg.visibility == View.GONE || selectionBg.visibility == View.INVISIBLE) && (unselectedView.visibility == View.GONE || unselectedView.visibility == View.INVISIBLE)) onClosetListProductClickListener?.addToBag(product) }
        }else{
            addToBag.setOnClickListener { }
        }
        saveToCloset.visibility = View.GONE
        // Selection mode hides the add-to-bag and delete buttons. A selected row shows the tick
        // and grey background, and an unselected row shows the overlay with the background
        // INVISIBLE.
        if (isSelectionMode) {
            addToBag.gone()
            deleteWishlist.gone()
            if (isPositionSelected) {
                unselectedView.visibility = View.GONE
                selectionBg.visibility = View.VISIBLE
                selectionTick.visibility = View.VISIBLE
            } else {
                unselectedView.visibility = View.VISIBLE
                selectionBg.visibility = View.INVISIBLE
                selectionTick.visibility = View.GONE
            }
        } else {
            // These three values must match the check in onClick for a tap to open the product
            // instead of toggling selection.
            unselectedView.visibility = View.GONE
            selectionBg.visibility = View.INVISIBLE
            selectionTick.visibility = View.GONE
            addToBag.visible()
            deleteWishlist.visible()
        }
    }
}
