/*
 * Page-level text, a search flag and an observable component list for a brand page.
 */
package com.vallelia.ajio.services.data.fleek.brand_page

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.vallelia.ajio.services.data.fleek.feedModel.Component

data class Layout(
	var pageName: String? = null,
	var platform: String? = null,
	var store: String? = null,
	var topDescription: String? = null,
	var pageTitle: String? = null,
	var components: SnapshotStateList<Component>? = null,
	var searchEnabled: Boolean? = null
)
