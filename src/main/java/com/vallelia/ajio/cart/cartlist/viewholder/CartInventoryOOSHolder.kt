/*
 * Renders one out-of-stock cart entry: the product image, brand and name, size, quantity and the
 * price after promotions, plus a remove button. setData looks up each view on every bind and hands
 * each field to a private helper. It then wires the button to pass the entry to
 * OnCartClickListener.toClosetAndDeleteCartEntry and to log a tap event when the product has a
 * code.
 */
package com.vallelia.ajio.cart.cartlist.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.cart.cartlist.OnCartClickListener
import com.vallelia.ajio.customviews.widgets.AjioButton
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductOptionItem
import com.vallelia.ajio.services.data.Product.ProductOptionVariant
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.glide.AjioImageLoader

class CartInventoryOOSHolder(val view: View, val onCartClickListener: OnCartClickListener) : RecyclerView.ViewHolder(view) {

    fun setData(rowData: Any?) {
        // The cast is unchecked, so rowData must be a non-null CartEntry or binding throws.
        val cartEntry = rowData as CartEntry
        setProdImage(cartEntry, view.findViewById<View>(R.id.row_cart_product_imv_product) as ImageView)
        setProdName(cartEntry.product, view.findViewById(R.id.row_cart_product_tv_name))
        setProdSize(cartEntry, view.findViewById(R.id.row_cart_product_tv_size), view.findViewById(R.id.row_cart_product_uni_size))
        view.findViewById<AjioTextView>(R.id.row_cart_product_tv_quantity).text = cartEntry.quantity.toString()
        setPriceValue(cartEntry, view.findViewById(R.id.row_cart_product_tv_actual_price))

        view.findViewById<AjioButton>(R.id.remove_oos_item).setOnClickListener {
            onCartClickListener.toClosetAndDeleteCartEntry(cartEntry)
            val product = cartEntry.product
            if (product != null && product.code != null) {
                // The analytics event is sent only after the listener call, and only when the
                // product and its code are non-null.
                AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("Remove from bag", cartEntry.product.code, "bag screen")
            }
        }

    }

    /**
     * Takes basePrice times quantity, then subtracts the voucher and multi-item promo amounts,
     * with an empty promo string counting as zero. For base "500", quantity 2, voucher "100" and
     * no multi-item amount, the row shows 900 formatted. Base "200", quantity 1 and voucher "200"
     * give 0, which shows the free string.
     */
    private fun setPriceValue(cartEntry: CartEntry, actualPriceTv: AjioTextView) {
        val promoAmt = Utility.parseFloatValue(cartEntry.basePrice.value) * cartEntry.quantity -
        (if (!TextUtils.isEmpty(cartEntry.voucherPromoAmt)) Utility.parseFloatValue(cartEntry.voucherPromoAmt) else 0f) -
        (if (!TextUtils.isEmpty(cartEntry.multiItemPromoAmt)) Utility.parseFloatValue(cartEntry.multiItemPromoAmt) else 0f)

        if (promoAmt <= 0) actualPriceTv.text = UiUtils.getString(R.string.free)
        else actualPriceTv.text = PriceFormattingUtils.getRsSymbolFormattedString(promoAmt)
    }

    private fun setProdImage(cartEntry: CartEntry, prodImage: ImageView) {
        val product: Product = cartEntry.product
        var imageUrl: String? = ""
        // The first image whose format matches the listing format, ignoring case, wins; with no
        // images at all, the empty string goes to UrlHelper.
        if ((product.images?.size ?: 0) > 0) {
            for (productImage in product.images!!) {
                if ("mobileProductListingImage".equals(productImage.format, ignoreCase = true)) {
                    imageUrl = productImage.url
                    break
                }
            }
            // fall back to the first image when no listing image was found
            if (TextUtils.isEmpty(imageUrl)) imageUrl = product.images?.get(0)?.url
        }

        AjioImageLoader.getInstance().loadOrderImage(UrlHelper.getInstance().getImageUrl(imageUrl), prodImage)
    }

    /**
     * Joins brand and name with a hyphen: brand "B" and name "Tee" give "B-Tee", a missing name
     * gives "B-", and a missing brand gives "Tee". A null product leaves the text view unchanged.
     */
    private fun setProdName(product: Product?, productNameTv: AjioTextView) {
        var fullName: String
        if (product != null) {
            val brandName: String
            if (!TextUtils.isEmpty(product.brandName)) {
                brandName = product.brandName + "-"
            } else {
                brandName = ""
            }
            fullName = brandName
            if (!TextUtils.isEmpty(product.name)) {
                fullName = brandName + product.name
            }

            productNameTv.text = fullName
        }
    }

    /**
     * baseOptions must be non-null because of the !! below. Only options whose variantType equals
     * the size option string are read. Within each selected item, every matching qualifier
     * overwrites the earlier one, so the last size and brand size found win.
     */
    private fun setProdSize(cartEntry: CartEntry, sizeValue: AjioTextView, brandSizeValue: AjioTextView) {
        var sizeText: CharSequence = ""
        var brandSizeText: CharSequence = ""
        val prodOptionList = cartEntry.product?.baseOptions
        for (i in 0 until prodOptionList!!.size) {
            val productOption = prodOptionList[i]
            val productOptionVariant: List<ProductOptionVariant>?
            val productOptionItem: ProductOptionItem?
            if (UiUtils.getString(R.string.size_variant_option) == productOption.variantType) {
                productOptionItem = productOption.selected
                productOptionVariant = productOptionItem?.variantOptionQualifiers
                productOptionVariant?.let {
                    for (prodVariant in it) {
                        if (UiUtils.getString(R.string.size_variant_name) == prodVariant.name) {
                            sizeText = prodVariant.value ?: ""
                        }
                        if (UiUtils.getString(R.string.brand_size_variant_qualifier) == prodVariant.name) {
                            brandSizeText = prodVariant.value ?: ""
                        }
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(sizeText)) {
            // The trim drops leading and trailing characters at or below a space, so " M " shows
            // as "M".
            sizeValue.text = sizeText.trim { it <= ' ' }.toString()
        } else {
            sizeValue.text = ""
        }

        if (!TextUtils.isEmpty(brandSizeText)) {
            // A brand size of "32 " becomes "(32)"; with none, the label is hidden rather than
            // left blank.
            brandSizeValue.text = "(${brandSizeText.trim { it <= ' ' }})"
            brandSizeValue.visibility = View.VISIBLE
        } else {
            brandSizeValue.text = ""
            brandSizeValue.visibility = View.GONE
        }
    }

}
