package com.vallelia.ajio.search

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.utility.ConfigUtils
import org.json.JSONArray
import unnamed.NetworkBundleHelper

object SearchExperimentUtil {

    /**
     * Adds every search experiment flag listed in remote config that has a non-empty value to [map].
     *
     * @return the same [map]
     */
    fun getSearchABMap(map: MutableMap<String, String>): Map<String, String> {
        // Any failure while reading or parsing the config falls back to an empty list.
        val abFlagList = try {
            val cartFlags = ConfigUtils.getSearchExperimentFlags()
            val strSearchList = JSONArray(cartFlags)
            // JSONArray.join keeps the quotes on string entries, e.g. ["a","b"] becomes "a","b"
            // with each name still quoted.
            if (strSearchList.length() > 0) strSearchList.join(",") else ""
        } catch (jsonEx: Exception) {
            ""
        }
        // An empty list still yields one empty name after splitting.
        val flagArray = abFlagList.split(",")

        flagArray.forEach { flagName ->
            var tempTitle = flagName
            // JSON string entries keep their surrounding quotes after join
            if (tempTitle.length >= 2 && tempTitle[0].toString() == "\"" && tempTitle[tempTitle.length - 1].toString() == "\"") {
                tempTitle = tempTitle.substring(1, tempTitle.length - 1)
            }

            val flagValue = NetworkBundleHelper.getConfigString(AJIOApplication.Companion, ConfigManager.Companion, tempTitle)

            // Null or empty values are skipped, so existing entries in map stay as they were.
            if (!flagValue.isNullOrEmpty()) {
                map[tempTitle] = flagValue
            }
        }
        return map
    }
}
