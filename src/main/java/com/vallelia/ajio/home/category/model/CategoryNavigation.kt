package com.vallelia.ajio.home.category.model

import com.vallelia.ajio.services.data.Home.CMSNavigation

/**
 * Pairs a CMS navigation node with its expanded flag; a new instance starts collapsed.
 */
data class CategoryNavigation(var categoryNav: CMSNavigation,
                              var isExpanded: Boolean = false) {
}
