/*
 * Four enum constants that name kinds of CMS navigation.
 */
package com.vallelia.ajio.home.category.revamp

enum class CMSNavigationType {
    CMS_SIDE_NAV, CMS_BOTTOM_NAV, CMS_LUXE_TOP_BAR, CMS_LUXE_BRAND
}
