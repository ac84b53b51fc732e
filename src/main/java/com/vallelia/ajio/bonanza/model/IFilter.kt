package com.vallelia.ajio.bonanza.model

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.vallelia.ajio.kmm.shared.bonanza.model.CouponAttributeValues

/**
 * Internal data class
 */
data class IFilter(
    var couponAttributeValues: SnapshotStateList<CouponAttributeValues>? = null,
    var key: String? = null,
    var isSelected: Boolean = false
) {
    /** The filter's values in alphabetical order, for the values column of the filter screen. */
    fun getSortedValues(): List<CouponAttributeValues> =
        couponAttributeValues.orEmpty().sortedBy { it.value.orEmpty().lowercase() }
}
