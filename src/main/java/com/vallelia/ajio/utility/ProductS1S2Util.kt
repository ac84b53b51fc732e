/*
 * Builds the size and colour display data for a cart entry from the product's selected variant
 * qualifiers. The colour option's qualifiers name the two selections (selection1, selection2) and
 * hold the colour-side value. The size option's qualifiers hold the matching size-side values and
 * units. All of these are combined into s2TitleText, extraTitleInfo and hideSizeUI on a new
 * ProductS1S2Data.
 */
package com.vallelia.ajio.utility

import android.annotation.SuppressLint
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Product.ProductOptionVariant

object ProductS1S2Util {

    @SuppressLint("SetTextI18n")
    @JvmStatic
    fun getProductS1S1Data(cartEntry: CartEntry?): ProductS1S2Data {
        val productS1S2Data = ProductS1S2Data()
        var baseOptions: List<ProductOptionVariant>? = null
        var variantOptionQualifiers: List<ProductOptionVariant>? = null
        // Throws NullPointerException when cartEntry, its product or baseOptions is null; if
        // several options share a variant type, the last one scanned wins.
        for (i in cartEntry?.product?.baseOptions!!) {
            // for size
            if (UiUtils.getString(R.string.size_variant_option) == i.variantType) {
                variantOptionQualifiers = i.selected?.variantOptionQualifiers
            }
            //For Color
            if (UiUtils.getString(R.string.color_variant_option) == i.variantType) {
                baseOptions = i.selected?.variantOptionQualifiers
            }
        }

        var selection2Value = ""
        var selection1Value = ""
        if (baseOptions != null) {
            for (i in baseOptions) {
                if (i.qualifier.equals(
                        "selection2", true
                    ) && !i.value.isNullOrEmpty() && !i.value.equals("null", true)
                ) {
                    selection2Value = i.value!!
                }
                if (i.qualifier.equals(
                        "selection1", true
                    ) && !i.value.isNullOrEmpty() && !i.value.equals("null", true)
                ) {
                    selection1Value = i.value!!
                }
            }
        }
        // A selection1 of "color" (any case) is not used as a title, so no variationValue is
        // looked up for it.
        val s1TitleTxt =
            if (selection1Value.isNotEmpty() && !selection1Value.equals("color", true)) selection1Value else null
        var variationValue: String? = null
        if (!s1TitleTxt.isNullOrEmpty() && baseOptions != null) {
            for (i in baseOptions) {
                if (i.qualifier.equals(s1TitleTxt, true)) {
                    variationValue = i.value
                }
            }
        }
        // True only when neither selection was found; hideColourUi is fixed from this value before
        // the size check below can change it.
        var hideSizeUi = (selection1Value.isEmpty() && selection2Value.isEmpty())
        val hideColourUi = !hideSizeUi
        val qualifierForSizeUi = "size"
        // An empty selection2 becomes "size", which later skips both the selection2 lookup and the
        // uom suffix.
        if (selection2Value.isEmpty()) {
            selection2Value = qualifierForSizeUi
        } else if (selection2Value.equals(qualifierForSizeUi, true)) {
            hideSizeUi = true
        }
        var s2Text: String? = null
        // The field takes the negation, so it is true when at least one selection was found and
        // selection2 was not originally "size".
        productS1S2Data.hideSizeUI = !hideSizeUi
        if (variantOptionQualifiers != null) {
            for (variant in variantOptionQualifiers) {
                if (variant.qualifier.equals("size", true)) {
                    productS1S2Data.s2TitleText = variant.value
                }
                if (!selection2Value.equals("size", true) &&
                    variant.qualifier.equals(selection2Value, true)
                ) {
                    s2Text = variant.value ?: ""
                }

            }
            if (!selection2Value.equals("size", true)) {
                for (variant in variantOptionQualifiers) {
                    if (variant.qualifier.equals("uom", true)) {
                        // Each uom entry is appended. "500" with uom "ml" gives "500 ml"; a null
                        // s2Text stays null, so no bare unit replaces the size title.
                        s2Text = s2Text?.let { "$it ${variant.value}" }
                    }
                }
            }
        }
        // Example: selection1 "shade", selection2 "volume", colour qualifier shade "Red", size
        // qualifiers volume "500" and uom "ml" give extraTitleInfo "Red | 500 ml".
        if (hideColourUi) {
            if (!variationValue.isNullOrEmpty() || !s2Text.isNullOrEmpty()) {
                productS1S2Data.extraTitleInfo =
                    if (!variationValue.isNullOrEmpty() && !s2Text.isNullOrEmpty()) {
                        "$variationValue | $s2Text"
                    } else if (!variationValue.isNullOrEmpty()) {
                        variationValue
                    } else {
                        s2Text
                    }
            }
        }
        // A non-empty s2Text overrides the plain size value set in the loop above, so the same
        // example ends with s2TitleText "500 ml".
        if (!s2Text.isNullOrEmpty()) {
            productS1S2Data.s2TitleText = s2Text
        }
        return productS1S2Data
    }
}
