/*
 * Binds one cart entry row. setData casts the row data to an entry and then runs one helper each
 * for the image, the brand-and-name title, the size, the quantity and the discounted line price.
 * Each helper writes to a view that is looked up again from the row on every bind. It then wires
 * the move-to-wishlist button. A tap on that button hands the entry to the cart listener and
 * records a remove-from-bag analytics event when the product code is known.
 */
package com.vallelia.ajio.cart.cartlist.viewholder.refresh

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.cart.cartlist.OnCartClickListener
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.glide.AjioImageLoader

class CartInventoryOOSProductHolderRefresh(
    val view: View,
    val onCartClickListener: OnCartClickListener
) : RecyclerView.ViewHolder(view) {

    /**
     * The line price is the base price times the whole quantity, less the voucher and multi-item
     * promo amounts when each string is non-empty. For example, base 500, quantity 2, voucher 150
     * and no multi-item promo give 850. A result of zero or below shows the free label.
     */
    private fun setPriceValue(entry: CartEntry, actualPriceTv: TextView) {
        val productPrice = Utility.parseFloatValue(entry.basePrice.value) * entry.quantity.toInt()
        var totalProductPrice = productPrice - (if (!TextUtils.isEmpty(entry.voucherPromoAmt)) Utility.parseFloatValue(entry.voucherPromoAmt) else 0f)
        totalProductPrice -= if (!TextUtils.isEmpty(entry.multiItemPromoAmt)) Utility.parseFloatValue(entry.multiItemPromoAmt) else 0f
        if (totalProductPrice <= 0) {
            actualPriceTv.text = UiUtils.getString(R.string.free)
        } else {
            actualPriceTv.text = PriceFormattingUtils.getRsSymbolFormattedString(totalProductPrice)
        }
    }

    /**
     * Takes the URL of the first image whose format matches mobileProductListingImage, ignoring
     * case. It falls back to the first image's URL when nothing matches or the match has an empty
     * URL, then passes the URL through UrlHelper before loading.
     */
    private fun setProdImage(entry: CartEntry, prodImage: ImageView) {
        val product = entry.product
        val images = product.images?.size ?: 0
        var url: String? = null
        // With no images, url stays null and that null value still goes to getImageUrl.
        if (images > 0) {
            for (image in product.images!!) {
                if ("mobileProductListingImage".equals(image.format, true)) {
                    url = image.url
                    break
                }
            }
            if (url.isNullOrEmpty()) {
                url = product.images?.get(0)?.url
            }
        }
        val imageUrl = UrlHelper.getInstance().getImageUrl(url)
        AjioImageLoader.getInstance().loadOrderImage(imageUrl, prodImage)
    }

    private fun setProdName(product: Product?, productNameTv: TextView) {
        // A null product leaves the title view untouched, so it keeps its earlier text.
        product?.let {
            var productName = ""
            if (!TextUtils.isEmpty(it.brandName)) {
                // Brand and name are joined with a hyphen: brandName Brand with name Tee gives
                // Brand-Tee. With no brand, only the name shows.
                productName = "${it.brandName}-"
            }
            if (!TextUtils.isEmpty(it.name)) {
                productName += it.name
            }
            productNameTv.text = productName
        }
    }

    /**
     * Checks every base option whose variantType is the size variant string, and every qualifier
     * in its selected item named by the size name string. No loop breaks, so the last match wins,
     * and a null value counts as empty.
     */
    private fun setProdSize(entry: CartEntry, sizeValue: TextView) {
        val product = entry.product
        val baseOptions = product?.baseOptions
        var sizeText: String? = ""
        if (baseOptions != null) {
            val size = baseOptions.size
            for (i in 0 until size) {
                val productOption = baseOptions[i]
                if (UiUtils.getString(R.string.size_variant_option) == productOption.variantType) {
                    val productOptionItem = productOption.selected
                    productOptionItem?.variantOptionQualifiers?.let {
                        for (productOptionVariant in it) {
                            if (UiUtils.getString(R.string.size_variant_name) == productOptionVariant.name) {
                                sizeText = productOptionVariant.value ?: ""
                            }
                        }
                    }
                }
            }
        }


        if(!TextUtils.isEmpty(sizeText)){
            val text: String? = sizeText
            var text2: CharSequence = sizeText.toString()
            if (text != null) {
                // trim leading and trailing whitespace / control characters
                var start = 0
                var end = text.length - 1
                var startDone = false
                // Any character at or below a space counts. For example, "  M\n" keeps "M", and an
                // all-blank string moves start past end and yields an empty result.
                while (start <= end) {
                    val isSpace =
                        text[if (startDone) end else start] <= ' '
                    if (!startDone) {
                        if (!isSpace) {
                            startDone = true
                        } else {
                            start++
                        }
                    } else {
                        if (!isSpace) {
                            break
                        }
                        end--
                    }
                }
                text2 = text.subSequence(start, end + 1).toString()
            }
            sizeValue.text = text2
        }else{
            // Clearing the view keeps a recycled row from showing an earlier entry's size.
            sizeValue.text = ""
        }

    }

    fun setData(rowData: Any?) {
        // rowData must be a CartEntry, because this cast throws for null or for any other type.
        val entry = rowData as CartEntry
        setProdImage(entry, view.findViewById(R.id.productImg))
        setProdName(entry.product, view.findViewById(R.id.productTitle))
        setProdSize(entry, view.findViewById(R.id.sizeInfo))
        val qtyTextView = view.findViewById<TextView>(R.id.qtyInfo)
        val qty = entry.quantity.toInt().toString()
        qtyTextView.text = qty
        setPriceValue(entry, view.findViewById(R.id.price))
        val moveToClosetBtn: TextView = view.findViewById(R.id.moveToWishlistBtn)
        // The listener is set on every bind, replacing the previous one, so a tap always acts on
        // the entry bound last.
        moveToClosetBtn.setOnClickListener {
            onCartClickListener.toClosetAndDeleteCartEntry(entry)
            // The cart listener runs first; the analytics event is skipped when the product or its
            // code is null.
            if (entry.product != null && entry.product.code != null) {
                AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent(
                    "Remove from bag",
                    entry.product.code,
                    "bag screen"
                )
            }
        }
    }
}
