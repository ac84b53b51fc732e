package com.vallelia.ajio.home.category.model

import com.vallelia.ajio.services.data.Home.CMSNavigation

/**
 * Pairs a CMS navigation node with its expanded flag; a new instance starts collapsed.
 */
data class CategoryNavigation(var categoryNav: CMSNavigation,
                              var isExpanded: Boolean = false) {
    /** The node's name and action url, read by the rows that list these items. */
    val name: String?
        get() = categoryNav.name
    val actionUrl: String?
        get() = categoryNav.actionUrl

    fun expandCategory() {
        isExpanded = true
    }

    fun collapseChildDetails() {
        isExpanded = false
    }
}
