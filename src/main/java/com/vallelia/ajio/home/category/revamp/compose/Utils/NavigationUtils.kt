package com.vallelia.ajio.home.category.revamp.compose.Utils

import android.webkit.URLUtil
import com.vallelia.ajio.home.category.model.CategoryNavigation

/**
 * Helpers of the category menu's lists and banners.
 */
object NavigationUtils {

    /**
     * The index of the expanded entry, or null when none is expanded.
     */
    @JvmStatic
    fun getPreviousSelectedPosition(items: List<CategoryNavigation>): Int? {
        val index = items.indexOfFirst { it.isExpanded }
        return if (index >= 0) index else null
    }

    /**
     * The switch-store banner shows only with a valid icon URL.
     */
    @JvmStatic
    fun isSwitchStoreBannerEnable(switchStoreIcon: String?): Boolean =
        !switchStoreIcon.isNullOrEmpty() && URLUtil.isValidUrl(switchStoreIcon)
}
