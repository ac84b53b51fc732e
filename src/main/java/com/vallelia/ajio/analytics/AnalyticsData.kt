/*
 * Holds one analytics event's payload as an immutable data class whose fields all default to null,
 * so each caller fills only what its tracker reads. The nested Builder collects most of the same
 * values one call at a time, and build() passes them into a new instance.
 */
package com.vallelia.ajio.analytics

import android.os.Bundle
import org.json.JSONObject

/**
 * What one analytics event carries to the trackers: a GA bundle and its extras, a CleverTap event
 * map, the facet choices of a filter event, or the few plain fields of a search or product view.
 */
data class AnalyticsData(
    val bundle: Bundle? = null,
    val extras: Bundle? = null,
    val eventMap: Map<String, Any?>? = null,
    val filterApplied: Map<String, Any?>? = null,
    val notificationPermissionData: JSONObject? = null,
    val label: String? = null,
    val searchString: String? = null,
    val productCode: String? = null,
    val price: String? = null,
    val brand: String? = null,
    val catalogId: String? = null,
    val fbContentData: List<FbEventContentData>? = null
) {

    /**
     * Each setter stores its value and returns this same Builder through apply, so calls chain.
     * Calling a setter twice keeps the last value, and a field never set stays null.
     */
    class Builder {
        private var bundle: Bundle? = null
        private var extras: Bundle? = null
        private var eventMap: Map<String, Any?>? = null
        private var label: String? = null
        private var searchString: String? = null
        private var productCode: String? = null
        private var price: String? = null
        private var brand: String? = null
        private var catalogId: String? = null
        private var fbContentData: List<FbEventContentData>? = null

        fun bundle(bundle: Bundle?) = apply { this.bundle = bundle }
        fun extras(extras: Bundle?) = apply { this.extras = extras }
        fun eventMap(eventMap: Map<String, Any?>?) = apply { this.eventMap = eventMap }
        fun label(label: String?) = apply { this.label = label }
        fun searchString(searchString: String?) = apply { this.searchString = searchString }
        fun productCode(productCode: String?) = apply { this.productCode = productCode }
        fun price(price: String?) = apply { this.price = price }
        fun setBrand(brand: String?) = apply { this.brand = brand }
        fun setCatalogId(catalogId: String?) = apply { this.catalogId = catalogId }
        fun fbContentData(fbContentData: List<FbEventContentData>?) = apply { this.fbContentData = fbContentData }

        /**
         * Instances made here always have null filterApplied and notificationPermissionData,
         * because the builder holds neither. Pass those two through the constructor instead.
         */
        fun build() = AnalyticsData(
            bundle = bundle, extras = extras, eventMap = eventMap, label = label,
            searchString = searchString, productCode = productCode, price = price, brand = brand,
            catalogId = catalogId, fbContentData = fbContentData
        )
    }
}
