/*
 * Models the Explore Brands page as one of four states: not started, loading, loaded, or failed
 * with a message.
 */
package com.vallelia.ajio.fleek.ui.composable.home.explorebrands

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.vallelia.ajio.services.data.fleek.explore_brands.BrandItemData

/**
 * combines all data for Explore Brands page
 */
sealed class BrandsDirectoryViewState {
    object START : BrandsDirectoryViewState()
    object LOADING : BrandsDirectoryViewState()
    /**
     * Brands may be null; the list is Compose snapshot state, so readers recompose when it
     * changes.
     */
    data class SUCCESS(val brands: SnapshotStateList<BrandItemData>?) : BrandsDirectoryViewState()
    data class FAILURE(val message: String) : BrandsDirectoryViewState()
}
