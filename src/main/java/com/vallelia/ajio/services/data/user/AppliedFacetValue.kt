package com.vallelia.ajio.services.data.user

import com.vallelia.ajio.services.data.FacetValue
import java.io.Serializable

/**
 * A chip above the product list: a filter value the user applied (type "facet"), or the chip that
 * removes them all (type "clear").
 */
data class AppliedFacetValue(
    var type: String? = null,
    var facetValue: FacetValue? = null
) : Serializable {
    /** For the chip that stands for the values not shown: how many they are. */
    var size: Int = 0
}
