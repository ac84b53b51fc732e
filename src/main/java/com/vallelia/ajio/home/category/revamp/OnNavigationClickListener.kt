/*
 * Declares the callbacks a navigation screen sends to its host: close, search, home, switching
 * among three stores with an optional animation flag, and category clicks.
 */
package com.vallelia.ajio.home.category.revamp

import com.vallelia.ajio.services.data.Home.CMSNavigation
import com.vallelia.ajio.services.data.Home.LinkDetail

interface OnNavigationClickListener {
    fun onCategoryCloseClick()
    fun onCategorySearchClick(storeId: String?)
    fun onHomeClick()
    fun switchToAjio(isAnimRequired: Boolean)
    fun switchToLuxe(isAnimRequired: Boolean)
    fun switchToStreet(isAnimRequired: Boolean)
    /**
     * Every argument is nullable, so implementers must handle a missing page type, link or store
     * id.
     */
    fun onCategoryClick(
        pageType: String?,
        linkDetail: LinkDetail?,
        storeId: String?
    )

    /**
     * Same as onCategoryClick, but the target comes as a CMSNavigation rather than a LinkDetail.
     */
    fun onCMSCategoryClick(
        pageType: String?,
        cmsNavigation: CMSNavigation?,
        storeId: String?
    )
}
