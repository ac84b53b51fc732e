package com.vallelia.ajio.services.helper

import android.content.Context
import android.net.Uri
import org.json.JSONObject

/**
 * Builds the app's server URLs. [currentServer] is the one base URL everything is built on (set
 * at start-up from the stored app setting); the API paths come from the server config handed to
 * [initApiHashMap], a JSON object of sections, each mapping a key to a path. A path may hold
 * {0}, {1}... for the arguments of [getApiUrl]; arguments without a placeholder are appended as
 * path segments. A key the config does not name is served at /section/key.
 */
class UrlHelper private constructor() {

    var currentServer: String = DEFAULT_BASE_URL

    private val apiMap = HashMap<String, HashMap<String, String>>()

    @get:JvmName("baseUrlValue")
    val baseUrl: String
        get() = (server.ShopServer.address() ?: currentServer).trimEnd('/')

    @JvmName("baseUrlOf")
    fun getBaseUrl(): String = baseUrl

    @JvmOverloads
    fun initApiHashMap(context: Context?, serverConfig: String? = null) {
        apiMap.clear()
        if (serverConfig.isNullOrEmpty()) return
        val json = try {
            JSONObject(serverConfig)
        } catch (e: Exception) {
            return
        }
        json.optString("base_url").takeIf { it.isNotEmpty() }?.let { currentServer = it }
        for (section in json.keys()) {
            val paths = json.optJSONObject(section) ?: continue
            val map = HashMap<String, String>()
            for (key in paths.keys()) map[key] = paths.optString(key)
            apiMap[section] = map
        }
    }

    fun getApiUrl(section: String?, key: String?, vararg args: Any?): String {
        var path = apiMap[section]?.get(key) ?: "/$section/$key"
        val rest = ArrayList<String>()
        args.forEachIndexed { index, arg ->
            val value = Uri.encode(arg?.toString() ?: "")
            val placeholder = "{$index}"
            if (path.contains(placeholder)) path = path.replace(placeholder, value) else rest.add(value)
        }
        if (rest.isNotEmpty()) path = path.trimEnd('/') + "/" + rest.joinToString("/")
        return if (path.startsWith("http://") || path.startsWith("https://")) path
        else baseUrl + (if (path.startsWith("/")) path else "/$path")
    }

    @JvmName("imageUrl")
    fun getImageUrl(url: String?): String = absoluteUrl(url)

    @JvmName("completeUrl")
    fun getCompleteUrl(url: String?): String = absoluteUrl(url)

    @JvmName("uatDomain")
    fun isUATDomain(): Boolean = currentServer.contains("uat", ignoreCase = true)

    /** Whether the current server is the first or the second UAT server ("uat1" / "uat2" in its address). */
    val isUAT1Domain: Boolean get() = currentServer.contains("uat1", ignoreCase = true)
    val isUAT2Domain: Boolean get() = currentServer.contains("uat2", ignoreCase = true)

    fun addParams(url: String, params: Map<String, String?>): String {
        val builder = Uri.parse(url).buildUpon()
        for ((name, value) in params) builder.appendQueryParameter(name, value ?: "")
        return builder.build().toString()
    }

    private fun absoluteUrl(url: String?): String {
        if (url.isNullOrEmpty()) return ""
        return when {
            url.startsWith("http://") || url.startsWith("https://") -> url
            url.startsWith("//") -> "https:$url"
            url.startsWith("/") -> baseUrl + url
            else -> "$baseUrl/$url"
        }
    }

    companion object {
        /** The base URL used until the stored setting is read. */
        const val DEFAULT_BASE_URL = "https://www.store.example"

        /** Set when the base URL setting asks for the CMS preview server. */
        @JvmField
        var ISPREVIEW = false

        @get:JvmName("instanceValue")
        val instance: UrlHelper by lazy { UrlHelper() }

        @JvmStatic
        fun getInstance(): UrlHelper = instance

        @JvmStatic
        fun getImageUrl(url: String?): String = instance.absoluteUrl(url)

        @JvmStatic
        fun getCompleteUrl(url: String?): String = instance.absoluteUrl(url)

        @JvmStatic
        fun getBaseUrl(): String = instance.baseUrl

        @JvmStatic
        fun isUATDomain(): Boolean = instance.isUATDomain()
    }
}
