/*
 * Pairs a brand list, kept as a Compose snapshot list for observable changes, with pagination
 * details.
 */
package com.vallelia.ajio.services.data.fleek.explore_brands

import androidx.compose.runtime.snapshots.SnapshotStateList

data class AllBrandsPageModel(
    var brands: SnapshotStateList<BrandItemData>? = null,
    var pagination: Pagination? = null

)
