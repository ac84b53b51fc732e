package com.vallelia.ajio.bonanza.model

import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Data class representing the available coupons
 */

data class ICouponsAvailable(
    var filters: SnapshotStateList<IFilter>? = null,
    var pageNumber: Int? = null,
    var pageSize: Int? = null,
    var responseBody: SnapshotStateList<ICoupon>? = null,
    var totalPages: Int? = null,
    var totalSize: Int? = null,
)
