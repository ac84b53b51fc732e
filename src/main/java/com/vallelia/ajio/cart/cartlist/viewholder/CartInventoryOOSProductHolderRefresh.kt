/*
 * Fills one cart row from a cart entry and sends taps on its wishlist button to the cart click
 * listener. The constructor finds the button and the size label once. It also records the title's
 * layout line limit, so each later bind can restore it. setData casts its argument to CartEntry
 * and does nothing for null. It sets the image, title, size, extra detail line, quantity and a
 * total price after promotions. getProductCode is a separate helper that picks which product code
 * to report for an entry.
 */
package com.vallelia.ajio.cart.cartlist.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.OnCartClickListener
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.ProductS1S2Util
import com.vallelia.ajio.utility.SizeUtil
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.glide.AjioImageLoader

open class CartInventoryOOSProductHolderRefresh (val view: View, val onCartClickListener: OnCartClickListener?) : RecyclerView.ViewHolder(view) {

    val prodRemoveBtn: TextView?
    val prodSize: TextView
    var prodPrice: TextView?=null
    var sizeText: String?=null
    /**
     * Read once from the inflated layout so a bind without extra detail text can undo the one-line
     * limit set by an earlier bind.
     */
    private val defaultTitleMaxLines: Int = view.findViewById<TextView>(R.id.productTitle).maxLines


    /**
     * Uses the product code when it is non-empty and contains an underscore, otherwise
     * baseProduct; for example "AB_12" gives "AB_12" and "AB12" gives baseProduct. A null result
     * becomes the text "null" through toString.
     */
    fun getProductCode(entry: CartEntry): String {
        val code: String? = if (!entry.product.code.isNullOrEmpty()) {
            if (entry.product?.code?.contains("_") == true) entry.product.code else entry.product.baseProduct } else
            entry.product.baseProduct
        return code.toString()
    }


        init {
            // findViewById returns null when the layout has no such view, so the button is
            // nullable and clicks are wired with a safe call.
            prodRemoveBtn = itemView.findViewById(R.id.moveToWishlistBtn)
            prodSize = itemView.findViewById(R.id.sizeInfo)
        }

         open fun setData(rowData: Any?) {
            if (rowData != null) {
                // An unchecked cast, so any non-null value that is not a CartEntry throws
                // ClassCastException.
                val entry = rowData as CartEntry
                val productImg = itemView.findViewById<ImageView>(R.id.productImg)
                val product: Product = entry.product
                // Use the listing image; if its URL is missing, fall back to the first image
                var imageUrl: String? = ""
                // Only the first image whose format is the listing format is used. If none
                // matches, the first image is used.
                if ((product.images?.size ?: 0) > 0) {
                    for (image in product.images) {
                        if ("mobileProductListingImage".equals(image.format, ignoreCase = true)) {
                            imageUrl = image.url ?: product.images?.get(0)?.url
                            break
                        }
                    }
                    if (imageUrl.isNullOrEmpty()) {
                        imageUrl = product.images?.get(0)?.url
                    }
                }
                    // With no images, imageUrl is still the empty string here and is passed on
                    // unchanged.
                    AjioImageLoader.getInstance().loadOrderImage(UrlHelper.getInstance().getImageUrl(imageUrl), productImg)

                val prodSizeContainer = itemView.findViewById<View>(R.id.sizeContainer)
                val prodTitle = itemView.findViewById<TextView>(R.id.productTitle)
                val product1 = entry.product
                product1?.let {
                    prodTitle.text = if (!TextUtils.isEmpty(product1.name)) "${product1.name}" else ""
                }

                val tvEachItemDetails = itemView.findViewById<TextView>(R.id.cartS1S2Info)
                val productS1S2Data = ProductS1S2Util.getProductS1S1Data(entry)
                if (productS1S2Data.hideSizeUI) {
                    prodSizeContainer.visibility = View.GONE
                } else {
                    prodSizeContainer.visibility = View.VISIBLE
                    // With the standard size guide on, the label shows the selected variant's
                    // universal value, or nothing if no variant is selected; otherwise it shows
                    // the S2 title text.
                    if (UiUtils.isStandardSizeGuideEnabled()) {
                        val option = entry.product.selectedSizeVariant
                        sizeText = if (option != null) SizeUtil.getFullUniversalDisplayValue(option) else null
                    } else {
                        sizeText = productS1S2Data.s2TitleText
                    }
                    if (TextUtils.isEmpty(sizeText)) {
                        prodSize.text = ""
                    } else {
                        // Trims spaces and control characters from both ends.
                        prodSize.text = if (sizeText != null) sizeText!!.trim { it <= ' ' } else sizeText
                    }
                }

                // Both branches set visibility, text and line limit, so a recycled row never keeps
                // the previous entry's detail line.
                if (!productS1S2Data.extraTitleInfo.isNullOrEmpty()) {
                    tvEachItemDetails.visibility = View.VISIBLE
                    prodTitle.maxLines = 1
                    tvEachItemDetails.text = productS1S2Data.extraTitleInfo
                } else {
                    tvEachItemDetails.visibility = View.GONE
                    tvEachItemDetails.text = ""
                    prodTitle.maxLines = defaultTitleMaxLines
                }

                val qtyInfo = itemView.findViewById<TextView>(R.id.qtyInfo)

                qtyInfo.text = "${entry.quantity}"

                prodPrice = itemView.findViewById(R.id.price)

                val unitPrice = Utility.parseFloatValue(entry.basePrice.value)
                val voucherDiscount = if (TextUtils.isEmpty(entry.voucherPromoAmt)) 0f else Utility.parseFloatValue(entry.voucherPromoAmt)
                val multipleProductPromoAmt = if (TextUtils.isEmpty(entry.multiItemPromoAmt)) 0f else Utility.parseFloatValue(entry.multiItemPromoAmt)
                // Example: base price 500, quantity 2, voucher 100 and multi-item promo 50 give
                // 1000 - 100 - 50 = 850. Any total of zero or below shows the free label.
                val totalPrice = unitPrice * entry.quantity - voucherDiscount - multipleProductPromoAmt
                if (totalPrice <= 0f) {
                    if (prodPrice != null) {
                        prodPrice?.text = UiUtils.getString(R.string.free)
                    }
                } else {
                    if (prodPrice != null) {
                        prodPrice?.text = PriceFormattingUtils.getRsSymbolFormattedString(totalPrice)
                    }
                }

                // The listener is replaced on each bind so it captures this entry; adapterPosition
                // is read when the tap happens, not when the row is bound.
                prodRemoveBtn?.setOnClickListener {
                    onCartClickListener?.onCartClicked("Move To Wishlist", entry, adapterPosition)
                }
            }
        }

}
