/*
 * Lets callers query a visual filter type and a sale-page flag.
 */
package com.vallelia.ajio.plp.callbacks

import com.vallelia.ajio.plp.filters.VisualFilterType

interface PLPInfoProvider {
    fun getVisualFilterType(): VisualFilterType

    fun isSalePLPWithoutDOD(): Boolean
}
