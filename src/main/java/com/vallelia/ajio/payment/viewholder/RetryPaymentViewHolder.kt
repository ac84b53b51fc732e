/*
 * Binds one cart entry into a RecyclerView row as a size and quantity line, a product image, the
 * name, the brand and a net price. Views are looked up once at construction and reused on each
 * bind. setData reads the entry's product first and returns before touching any view when it is
 * null, so a recycled row then keeps the previous entry's content.
 */
package com.vallelia.ajio.payment.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.glide.AjioImageLoader

class RetryPaymentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * findViewById result goes into a non-null type, so a layout without img_product fails at
     * construction; the nullable brand and originalPrice fields tolerate absent views instead.
     */
    val productImage: ImageView = itemView.findViewById(R.id.img_product)

    init {
        val itemActualCost: AjioTextView? = itemView.findViewById(R.id.item_actual_cost)
    }

    val brand: AjioTextView? = itemView.findViewById(R.id.tv_brand)
    val name: AjioTextView = itemView.findViewById(R.id.item_name)
    val size: AjioTextView = itemView.findViewById(R.id.size)

    init {
        val color: AjioTextView? = itemView.findViewById(R.id.color)
    }

    val originalPrice: AjioTextView? = itemView.findViewById(R.id.item_original_price)

    fun setData(cartEntry: CartEntry) {
        // With no product, no view is updated at all, not even the price.
        val product = cartEntry.product ?: return

        // The last matching size qualifier wins
        var size = ""
        // Only options whose variantType matches the size option string are searched, and inside
        // them only qualifiers named as the size variant.
        if (!product.baseOptions.isNullOrEmpty()) {
            for (productOption in product.baseOptions!!) {
                if (productOption.variantType != null && productOption.variantType == UiUtils.getString(R.string.size_variant_option)) {
                    if (productOption.selected?.variantOptionQualifiers != null) {
                        for (variantOption in productOption.selected?.variantOptionQualifiers!!) {
                            if (variantOption.name != null && variantOption.name == UiUtils.getString(R.string.size_variant_name)) {
                                size = variantOption.value ?: ""
                            }
                        }
                    }
                }
            }
        }
        size = size.trim()
        // A blank size is left empty rather than formatted, so a row with no size and quantity 2
        // shows just two spaces and the quantity text.
        if (!size.isBlank()) {
            size = UiUtils.getString(R.string.od_size_format, size)
        }
        // Quantity is appended only above 1, after two spaces, for example a size of M with
        // quantity 3 becomes the formatted size, two spaces, then the formatted quantity.
        if (cartEntry.quantity > 1) {
            size += "  " + UiUtils.getString(R.string.od_quantity_format, cartEntry.quantity.toString())
        }
        this.size.text = size

        var urlPartToFetchImage: String? = ""
        if (product.images != null && product.images?.isNotEmpty() == true) {
            // An image whose format matches "mobileProductListingImage", ignoring case, is
            // preferred; otherwise the first image's URL is used.
            urlPartToFetchImage = product.images?.firstOrNull { "mobileProductListingImage".equals(it.format, true) }?.url
            if (urlPartToFetchImage == null) {
                urlPartToFetchImage = product.images!![0].url
            }
        }
        // The placeholder also covers the case where the chosen image URL itself is null or empty.
        if (!TextUtils.isEmpty(urlPartToFetchImage)) {
            AjioImageLoader.getInstance().loadOrderImage(UrlHelper.getInstance().getImageUrl(urlPartToFetchImage), productImage)
        } else {
            productImage.setImageResource(R.drawable.ic_placeholder_revamp)
        }

        name.text = product.name

        // The brand text is cleared, then set only for a non-blank brand name.
        brand?.text = ""
        if (!product.brandName.isNullOrBlank()) {
            brand?.text = product.brandName
        }

        // Total is base price × quantity minus both promos. For example, base 500, qty 2, voucher
        // 100 and multi-item 50 give 850. Without a base price, the total starts at 0.
        var totalCost = 0.0f
        if (cartEntry.quantity != null && cartEntry.product != null
                && !TextUtils.isEmpty(cartEntry.basePrice?.value)) {
            val basePrice: Float = Utility.parseFloatValue(cartEntry.basePrice?.value)
            totalCost = basePrice * cartEntry.quantity
        }
        var voucherPromoAmt = 0.0f
        if (!TextUtils.isEmpty(cartEntry.voucherPromoAmt)) {
            voucherPromoAmt = Utility.parseFloatValue(cartEntry.voucherPromoAmt)
        }
        var multiItemPromoAmt = 0.0f
        if (!TextUtils.isEmpty(cartEntry.multiItemPromoAmt)) {
            multiItemPromoAmt = Utility.parseFloatValue(cartEntry.multiItemPromoAmt)
        }
        // Nothing clamps the result, so promos larger than the base amount give a negative total,
        // for example base 100, quantity 1 and voucher 150 give -50.
        totalCost -= voucherPromoAmt
        totalCost -= multiItemPromoAmt

        // Skipped silently when the layout has no original price view.
        originalPrice?.text = PriceFormattingUtils.getRsSymbolFormattedString(totalCost)
    }
}
