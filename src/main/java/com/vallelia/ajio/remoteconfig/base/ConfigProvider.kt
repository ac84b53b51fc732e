/*
 * Declares typed reads of remote config values by string key, one method per value type, plus an
 * initialized flag that implementations store and report.
 */
package com.vallelia.ajio.remoteconfig.base

import org.json.JSONArray
import org.json.JSONObject

/**
 * Reads the values of remote config, by key.
 */
interface ConfigProvider {

    fun isInitialized(): Boolean

    fun setInitialized(initialized: Boolean)

    fun getBoolean(key: String): Boolean

    fun getDouble(key: String): Double

    fun getInt(key: String): Int

    fun getJSON(key: String): JSONObject

    fun getJSONArray(key: String): JSONArray

    fun getLong(key: String): Long

    fun getString(key: String): String

    fun getUrlDecodedString(key: String): String
}
