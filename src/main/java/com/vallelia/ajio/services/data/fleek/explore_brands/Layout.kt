/*
 * Describes a page as a list of components plus its name, title, platform, store and top
 * description, all nullable.
 */
package com.vallelia.ajio.services.data.fleek.explore_brands

import androidx.compose.runtime.snapshots.SnapshotStateList

data class Layout(
	var components: SnapshotStateList<Component>? = null,
	var pageName: String? = null,
	var pageTitle: String? = null,
	var platform: String? = null,
	var store: String? = null,
	var topDescription: String? = null
)
