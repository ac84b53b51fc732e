/*
 * Turns a flash-sale variant option into a parcelable size record with a display state, and fills
 * tooltip text on size records already collected in a map. build derives the inventory and picks
 * one of the out-of-stock or default states, using a large variant for long size labels.
 * buildSizeToolTip parses a JSON array string and writes text into the matching map entries in
 * place, so it must run after the map holds the built sizes. build never assigns the selected
 * states.
 */
package com.vallelia.ajio.flashsale.model.transform

import android.os.Parcelable
import android.text.TextUtils

import com.vallelia.ajio.services.data.flashsale.plp.FSPLPFnlColorVariantData
import com.vallelia.ajio.services.data.flashsale.plp.FlashPLPVariantOption

import kotlinx.android.parcel.Parcelize

import org.json.JSONArray
import org.json.JSONObject

import timber.log.Timber

/**
 * Contains data for size.
 */
@Parcelize
data class FlashPLPTransformSizeData(
    var size: String?,
    var inventoryCount: Int,
    var state: Int,
    var skuCode: String?,
    var sizeToolTipText: String?
) : Parcelable {
    class Builder {

        /**
         * Builder fields are overwritten on each build call, so they only reflect the last option
         * processed.
         */
        var inventoryCount: Int = 0
        var state = STATE_DEFAULT

        fun build(variantOption: FlashPLPVariantOption): FlashPLPTransformSizeData {
            // A missing stock response counts as 0, which makes the size out of stock.
            inventoryCount = variantOption.stockResponse?.inventoryCount ?: 0

            // Sizes longer than three characters use the large states
            if (inventoryCount > 0) {
                // The elvis binds before the comparison. For example, "XXXL" has length 4 and
                // takes the large state, "XL" has length 2 and takes the regular state, and a null
                // size counts as length 0.
                state =
                    if (variantOption.size?.length ?: 0 > 3) STATE_DEFAULT_LARGE else STATE_DEFAULT
            } else {
                state =
                    if (variantOption.size?.length ?: 0 > 3) STATE_OUT_OF_STOCK_LARGE else STATE_OUT_OF_STOCK
            }
            // Tooltip text starts as null and is filled only by buildSizeToolTip.
            return FlashPLPTransformSizeData(
                variantOption.size,
                inventoryCount,
                state,
                variantOption.skuId,
                null
            )
        }

        fun buildSizeToolTip(
            fsPLPFnlColorVariantData: FSPLPFnlColorVariantData?,
            fsSizeMap: MutableMap<String, FlashPLPTransformSizeData>?
        ) {
            if (fsPLPFnlColorVariantData != null) {
                val stringBuilder = StringBuilder()
                if (!fsPLPFnlColorVariantData.sizeToolTip.isNullOrEmpty()) {
                    try {
                        // Malformed JSON, or an element that is not an object, throws here or on
                        // the cast. The exception is caught below, so later entries are skipped
                        // while earlier map updates stay in place.
                        val jsonArray = JSONArray(fsPLPFnlColorVariantData.sizeToolTip)
                        for (i in 0 until jsonArray.length()) {
                            val jsonObject = jsonArray.get(i) as JSONObject
                            val keys = jsonObject.keys()
                            // A missing SIZE_NAME yields an empty string, which matches only if
                            // the map has an empty key.
                            var trimeSize = jsonObject.optString("SIZE_NAME")
                            if (fsSizeMap != null && fsSizeMap.containsKey(trimeSize)) {
                                // Caps how many "_attribute" keys are used. A value of 0 or a
                                // missing value leaves the tooltip untouched, and a negative value
                                // never equals the count, so every attribute is used.
                                val showTooltip = jsonObject.optInt("Show_Tool_Tip")
                                if (showTooltip != 0) {
                                    var count = 0
                                    while (keys.hasNext() && count != showTooltip) {
                                        val key = keys.next()
                                        if (key.contains("_attribute")) {
                                            val value = jsonObject.get(key)
                                            if (!TextUtils.isEmpty(stringBuilder)) {
                                                stringBuilder.append(" | ")
                                            }
                                            // For example,
                                            // {"SIZE_NAME":"M","Show_Tool_Tip":1,"Chest_attribute":"38"}
                                            // produces Chest-38 followed by a double quote.
                                            count++
                                            stringBuilder.append(key.replace("_attribute", ""))
                                                .append("-").append(value).append("\"")

                                        }
                                    }
                                    fsSizeMap[trimeSize]?.apply {
                                        this.sizeToolTipText = stringBuilder.toString()
                                    }

                                    // Clearing the builder keeps one size's text out of the next.
                                    // If no attribute key is found, the entry is set to an empty
                                    // string.
                                    stringBuilder.clear()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            }
        }

        fun copyValues(fsPLPSizeData: FlashPLPTransformSizeData): FlashPLPTransformSizeData {
            return FlashPLPTransformSizeData(
                fsPLPSizeData.size,
                fsPLPSizeData.inventoryCount,
                fsPLPSizeData.state,
                fsPLPSizeData.skuCode,
                fsPLPSizeData.sizeToolTipText
            )
        }
    }

    /**
     * Six distinct integer codes identify the size states; each base state has a large counterpart
     * for long labels.
     */
    companion object {
        const val STATE_DEFAULT = 1001
        const val STATE_SELECTED = 1002
        const val STATE_OUT_OF_STOCK = 1003
        const val STATE_DEFAULT_LARGE = 1004
        const val STATE_SELECTED_LARGE = 1005
        const val STATE_OUT_OF_STOCK_LARGE = 1006
    }
}
