/*
 * Holds nullable product-variant details and turns the sizeToolTip string into a JSONArray on
 * first read, caching the result.
 */
package com.vallelia.ajio.services.data.flashsale.pdp

import org.json.JSONArray
import org.json.JSONException

import timber.log.Timber

class FnlColorVariantData {

    val aboutBrandImgUrl: String? = null
    val allPromotions: Boolean? = null
    val brandName: String? = null
    val catDescription: String? = null
    val categoryUrl: String? = null
    val color: String? = null
    val colordescription: String? = null
    val exclusiveTill: String? = null
    val maxQuantity: Int? = null
    val sizeFlag: Boolean? = null
    val sizeGuideDesktop: String? = null
    val sizeGuideServiceUrl: String? = null
    val sizeGuideUrl: String? = null
    val sizeToolTip: String? = null


    /**
     * The backing field is transient, so serializers that skip transient fields leave this derived
     * cache out.
     */
    @Transient
    var sizeJSONArray: JSONArray? = null
        get() {
            // returned sizeToolTip is string, convert it to JSONArray
            if (field == null && !sizeToolTip.isNullOrEmpty()) {
                // Parsing happens only while the cache is null, so text that failed to parse is
                // retried on every read.
                try {
                    field = JSONArray(sizeToolTip)
                } catch (e: JSONException) {
                    // Bad JSON is only logged, and the getter then returns null.
                    Timber.e(e)
                }

            }
            return field
        }
        private set

}
