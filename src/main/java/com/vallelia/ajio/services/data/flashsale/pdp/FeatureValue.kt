/*
 * Mutable wrapper around one nullable value string, defaulting to null.
 */
package com.vallelia.ajio.services.data.flashsale.pdp

data class FeatureValue (
    var value: String? = null
)
