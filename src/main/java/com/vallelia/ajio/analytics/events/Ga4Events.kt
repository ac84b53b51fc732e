package com.vallelia.ajio.analytics.events

/**
 * GA4 names for the custom dimensions of the Universal Analytics events: the e-commerce events
 * look a "dimensionN" key up here and, with GA4 on, send the value under the parameter name it
 * maps to (a key with no mapping sends nothing).
 */
object Ga4Events {

    @JvmStatic
    val gav4DimensionMap: HashMap<String, String> = hashMapOf(
        "dimension11" to "aggregate_rating",
        "dimension16" to "product_mrp",
        "dimension17" to "product_type",
        "dimension19" to "inventory_status",
        "dimension20" to "segment_experiment_id",
        "dimension23" to "size",
        "dimension24" to "plp_view_type",
        "dimension43" to "segment",
        "dimension45" to "vertical",
        "dimension46" to "brick",
        "dimension139" to "sale_price_available",
        "dimension148" to "store_type",
        "dimension161" to "selling_point_urgency",
        "dimension162" to "offer_name",
        "dimension166" to "ad_request_id",
        "dimension167" to "is_ad",
        "dimension168" to "color_group",
        "dimension169" to "urgency_driver",
        "dimension192" to "product_discount"
    )
}
