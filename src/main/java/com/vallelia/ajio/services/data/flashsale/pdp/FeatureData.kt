/*
 * Mutable nullable feature record with code, name, value, two flags and a FeatureValue list.
 */
package com.vallelia.ajio.services.data.flashsale.pdp

data class FeatureData (
    var code: String? = null,
    var comparable: Boolean? = null,
    var featureValues: List<FeatureValue>? = null,
    var name: String? = null,
    var value: String? = null,
    var range: Boolean? = null
)
