/*
 * Caches search-screen settings from remote configuration in process-wide fields. initFromConfig
 * parses the search UI JSON and stores per-store page versions and trending switches. The query
 * methods use these to choose old or new screens, return page URLs and combine trending switches
 * with the current store mode. Until initFromConfig runs, every screen and trending check returns
 * false and every URL getter returns an empty string.
 */
package com.vallelia.ajio.search.data

import android.app.Application
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.utils.JsonUtils
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.StoreUtils

object SearchConfigInitializer {
    var searchUiConfigJson: String? = null
    /**
     * Stays null when the JSON string is null or empty. A repeated init with an empty string keeps
     * the earlier parsed value.
     */
    var cmsSearchConfig: CMSSearchConfig? = null
    /**
     * Nullable, so an unset version matches neither 1 nor 2.
     */
    private var luxeSearchPageVersion: Int? = null
    private var ajioSearchPageVersion: Int? = null
    private var ajioTrendingCategoryEnabled: Boolean = false
    private var luxeTrendingCategoryEnabled: Boolean = false


    fun initFromConfig(application: Application) {
        searchUiConfigJson =
            ConfigManager.getInstance(application).configProvider.getString(
                "SearchUIConfig"
            )

        if (!searchUiConfigJson.isNullOrEmpty()) {
            cmsSearchConfig = JsonUtils.fromJson(
                searchUiConfigJson,
                CMSSearchConfig::class.java
            )
        }

        val recentSearchNewUIEnabled = ConfigManager.getInstance(application).configProvider.getBoolean(
            "recentSearchNewUIEnabled")
        val autoSuggestionNewUIEnabled = ConfigManager.getInstance(application).configProvider.getBoolean(
            "autoSuggestionNewUIEnabled")
        val clearBtnEnabled = ConfigManager.getInstance(application).configProvider.getBoolean(
            "clearBtnEnabled")
        val searchBtnEnabled = ConfigManager.getInstance(application).configProvider.getBoolean(
            "searchBtnEnabled")
        val autoSuggetionAPICall = ConfigManager.getInstance(application).configProvider.getBoolean(
            "autoSuggetionAPIFlag")
        luxeSearchPageVersion = ConfigManager.getInstance(application).configProvider.getInt(
            "searchPageVersionForLuxe"
        )
        ajioSearchPageVersion = ConfigManager.getInstance(application).configProvider.getInt(
            "searchPageVersionForAjio"
        )

        ajioTrendingCategoryEnabled = ConfigManager.getInstance(application).configProvider.getBoolean(
            "trendingCategoryEnabledForAjio")
        luxeTrendingCategoryEnabled = ConfigManager.getInstance(application).configProvider.getBoolean(
            "trendingCategoryEnabledForLuxe")

        val canSearchByImage = ConfigManager.getInstance(application).configProvider.getBoolean(
            "image_search")
        val showWishlist = ConfigManager.getInstance(application).configProvider.getBoolean(
            "ajio_search_wishlist_enabled")
    }

    /**
     * Only 2 counts as new and only 1 as old, so a value such as 0 or 3 enables neither screen.
     */
    fun isAjioNewSearchEnabled(): Boolean {
        return ajioSearchPageVersion == 2
    }

    fun isAjioOldSearchEnabled(): Boolean {
        return ajioSearchPageVersion == 1
    }



    /**
     * True only outside Luxe, on version 1, with no brand. Any non-empty brandId gives false,
     * while null or the default empty string passes.
     */
    fun isAjioOldSearchScreen(isLuxe: Boolean, brandId: String? = ""): Boolean {
        return  !isLuxe && SearchConfigInitializer.isAjioOldSearchEnabled() && brandId.isNullOrEmpty()

    }

    fun isLuxeNewSearchEnabled(): Boolean {
        return luxeSearchPageVersion == 2
    }

    fun isLuxeOldSearchScreen(isLuxe: Boolean): Boolean {
        return isLuxe && SearchConfigInitializer.luxeSearchPageVersion == 1
    }

    /**
     * Returns the Ajio URL only when version 2 is active and config was parsed. Otherwise, or if
     * the field is null, it returns an empty string.
     */
    fun getAjioSearchPageUrl(): String {
        if (SearchConfigInitializer.isAjioNewSearchEnabled()) {
            cmsSearchConfig?.let {
                return it.pageUrlAjio ?: ""
            } ?: run {
                return ""
            }
        }
        return ""
    }

    fun getLuxeSearchPageUrl(): String {
        if (SearchConfigInitializer.isLuxeNewSearchEnabled()) {
            cmsSearchConfig?.let {
                return it.pageUrlLuxe ?: ""
            } ?: run {
                return ""
            }
        }
        return ""
    }

    /**
     * Unlike the Ajio getter, it skips the version check and returns the Ajio URL field whenever
     * config was parsed.
     */
    fun getFleekSearchPageUrl(): String {
        cmsSearchConfig?.let {
            return it.pageUrlAjio ?: ""
        } ?: run {
            return ""
        }
    }

    /**
     * Combines the cached switch with Luxe and Fleek modes, which are checked at call time.
     */
    fun isAjioTrendingCategoriesEnabled(): Boolean {
        return !LuxeUtil.isLuxeEnabled() && ajioTrendingCategoryEnabled && !StoreUtils.isFleekEnabled()
    }

    fun isLuxeTrendingCategoriesEnabled(): Boolean {
        return LuxeUtil.isLuxeEnabled() && luxeTrendingCategoryEnabled
    }
}
