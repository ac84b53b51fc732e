package com.vallelia.ajio.utility

import android.view.View
import android.widget.TextView
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductOption
import com.vallelia.ajio.services.data.Product.ProductOptionItem
import com.vallelia.ajio.services.data.Product.ProductOptionVariant

/**
 * Sizes of a product as the screens show them. A product's base options hold a colour option and
 * a size option; the selected colour's qualifiers may name a second selection ("selection2", e.g.
 * "volume" for beauty products) whose value, with its unit ("uom"), the selected size carries.
 * With the standard size guide, a size variant carries a brand format and a universal format
 * ("UK", "EU" ...) shown before its value.
 */
object SizeUtil {

    private const val SIZE_QUALIFIER = "size"

    private fun option(product: Product?, variantType: Int): ProductOption? =
        product?.baseOptions?.lastOrNull { UiUtils.getString(variantType) == it.variantType }

    private fun qualifier(qualifiers: List<ProductOptionVariant>?, name: String?): String? =
        qualifiers?.lastOrNull { it.qualifier.equals(name, true) }?.value

    private fun isSet(value: String?) = !value.isNullOrBlank() && !value.equals("null", true)

    /**
     * The second selection the entry's colour names, as text: "null" when it names none, so
     * callers compare with the literal "null".
     */
    @JvmStatic
    fun getSelection2Value(cartEntry: CartEntry?): String {
        val colour = option(cartEntry?.product, R.string.color_variant_option)
        return qualifier(colour?.selected?.variantOptionQualifiers, "selection2").toString()
    }

    /**
     * The selected size by its second selection with its unit, e.g. "500 ml"; null when the
     * product has no second selection (or it is the plain size) or the size does not carry it.
     */
    @JvmStatic
    fun getBeautySizeInfo(cartEntry: CartEntry?): String? {
        val selection2 = getSelection2Value(cartEntry)
        if (!isSet(selection2) || selection2.equals(SIZE_QUALIFIER, true)) return null
        val qualifiers = option(cartEntry?.product, R.string.size_variant_option)?.selected?.variantOptionQualifiers
        val value = qualifier(qualifiers, selection2)
        if (!isSet(value)) return null
        val uom = qualifier(qualifiers, "uom")
        return if (isSet(uom)) "$value $uom" else value
    }

    /** A size format read from the product's attributes; "" for none. */
    @JvmStatic
    fun getSizeFormat(format: String?): String = if (isSet(format)) format!!.trim() else ""

    /** The text of a size box: the variant's value. */
    @JvmStatic
    fun getSizeValueForBox(variant: ProductOptionVariant): String =
        variant.value ?: variant.name ?: ""

    /** The size in the universal format, e.g. "UK 8"; just the value when it has no format. */
    @JvmStatic
    fun getFullUniversalDisplayValue(variant: ProductOptionVariant): String {
        val value = getSizeValueForBox(variant)
        val format = getSizeFormat(variant.universalSizeFormat)
        return if (format.isEmpty()) value else "$format $value"
    }

    /** The size in the brand's own format, e.g. "EU 42"; just the value when it has no format. */
    @JvmStatic
    fun getFullBrandDisplayValue(variant: ProductOptionVariant): String {
        val value = getSizeValueForBox(variant)
        val format = getSizeFormat(variant.brandSizeFormat)
        return if (format.isEmpty()) value else "$format $value"
    }

    /** Whether the brand size is worth a line of its own: it has a format other than the universal one. */
    @JvmStatic
    fun shouldBrandSizeSubTextDisplay(variant: ProductOptionVariant?): Boolean? {
        if (variant == null) return null
        val brand = getSizeFormat(variant.brandSizeFormat)
        return brand.isNotEmpty() && !brand.equals(getSizeFormat(variant.universalSizeFormat), true)
    }

    /** Shows the variant's universal format beside the "select size" label, or hides the label. */
    @JvmStatic
    fun populateSizeUnitBesideSelectSizeLabel(variant: ProductOptionVariant?, sizeUnitView: TextView?) {
        if (sizeUnitView == null) return
        val format = getSizeFormat(variant?.universalSizeFormat)
        if (format.isEmpty()) {
            sizeUnitView.visibility = View.GONE
        } else {
            sizeUnitView.text = "($format)"
            sizeUnitView.visibility = View.VISIBLE
        }
    }

    private fun toVariant(item: ProductOptionItem): ProductOptionVariant {
        val variant = ProductOptionVariant()
        variant.code = item.code
        variant.name = item.name
        val size = qualifier(item.variantOptionQualifiers, SIZE_QUALIFIER)
        variant.value = if (isSet(size)) size else if (!item.scDisplaySize.isNullOrEmpty()) item.scDisplaySize else item.value
        variant.priceData = item.priceData
        variant.wasPriceData = item.wasPriceData
        val stockLevel = item.stock?.stockLevel ?: 0
        variant.stockLevel = stockLevel
        variant.isStockAvailable = stockLevel > 0
        variant.isSelected = item.selected == true
        return variant
    }

    /** Fills the product's size variants (one per option of its size option) for the size picker. */
    @JvmStatic
    fun populateSizeVariants(product: Product?) {
        val sizes = option(product, R.string.size_variant_option)?.options ?: return
        product!!.productOptionVariants = ArrayList(sizes.map { toVariant(it) })
    }

    /** Sets an ordered product's selected size (and its text) from its size option's selected item. */
    @JvmStatic
    fun populateSelectedVariantOptionForOrder(product: Product?) {
        val selected = option(product, R.string.size_variant_option)?.selected ?: return
        val variant = toVariant(selected)
        variant.isSelected = true
        product!!.selectedSizeVariant = variant
        product.selectedSize = variant.value
    }
}
