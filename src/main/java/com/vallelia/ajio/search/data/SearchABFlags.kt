/*
 * Exposes search feature switches from remote configuration. Each boolean getter queries the
 * config provider again on every access, so it reflects the config currently held. The
 * recent-search limit is read from a JSON object of search-improvement flags instead.
 */
package com.vallelia.ajio.search.data

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.utility.ConfigUtils

object SearchABFlags {

    val isRecentSearchNewUIEnabled: Boolean
        get() = ConfigManager.getInstance(AJIOApplication.getContext()).configProvider
            .getBoolean("recentSearchNewUIEnabled")

    val isautoSuggestionNewUIEnabled: Boolean
        get() = ConfigManager.getInstance(AJIOApplication.getContext()).configProvider
            .getBoolean("autoSuggestionNewUIEnabled")

    val isClearBtnEnabled: Boolean
        get() = ConfigManager.getInstance(AJIOApplication.getContext()).configProvider
            .getBoolean("clearBtnEnabled")

    val isSearchBtnEnabled: Boolean
        get() = ConfigManager.getInstance(AJIOApplication.getContext()).configProvider
            .getBoolean("searchBtnEnabled")

    val isAutoSuggetionAPIFlag: Boolean
        get() = ConfigManager.getInstance(AJIOApplication.getContext()).configProvider
            .getBoolean("autoSuggetionAPIFlag")

    val recentSearchMaxLimit: Int
        get() {
            // Uses the configured limit only if the key exists and is positive, so 25 gives 25
            // while a missing key, 0 or -3 falls back to 10.
            return if (ConfigUtils.searchImprovementFlags.has("recentSearchMaxLimit") && ConfigUtils.searchImprovementFlags.getInt("recentSearchMaxLimit") > 0) {
                ConfigUtils.searchImprovementFlags.getInt("recentSearchMaxLimit")
            } else {
                10
            }
        }
}
