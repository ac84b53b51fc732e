/*
 * Adapts Firebase Remote Config to the app's Config contract. Construction obtains the shared,
 * preconfigured instance. initialize() then registers the ConfigValues defaults and marks the
 * wrapper initialized. fetchConfig() starts a fetch whose completion goes to MultiActionCallback
 * together with this wrapper and the caller's listener. The typed getters read the currently
 * active values straight from Firebase, and the JSON getters turn a missing or malformed value
 * into an empty object or array instead of throwing.
 */
package com.vallelia.ajio.remoteconfig

import android.content.Context
import android.preference.PreferenceManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.vallelia.ajio.remoteconfig.base.Config
import com.vallelia.ajio.remoteconfig.base.ConfigResultListener
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import unnamed.MultiActionCallback

open class BaseFirebaseRemoteConfigWrapper(val context: Context) : Config() {

    companion object {
        const val KEY_CONFIG_STALE = "CONFIG_STALE"
        const val FETCH_TIMEOUT_S = 30

        private fun setRemoteConfigDefaults(remoteConfig: FirebaseRemoteConfig) {
            remoteConfig.setDefaultsAsync(ConfigValues.defaultConfig)
        }
    }

    override fun isInitialized(): Boolean {
        return initialized
    }

    override fun setInitialized(initialized: Boolean) {
        this.initialized = initialized
    }

    /**
     * Changed only through setInitialized, which initialize() calls right after registering
     * defaults.
     */
    private var initialized = false

    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

    init {
        if (!this::firebaseRemoteConfig.isInitialized) {
            // Shares the single Firebase instance and its fetch settings with
            // FirebaseRemoteConfigManager.
            firebaseRemoteConfig = FirebaseRemoteConfigManager.getFirebaseRemoteConfig(context)
        }
    }

    override fun fetchConfig(configResultListener: ConfigResultListener, isAppUpdateCase: Boolean) {
        // 30 minutes converted to seconds, which fetch() reads its argument as, so
        // cached values count as fresh for 30 minutes.
        var cacheExpiration = TimeUnit.MINUTES.toSeconds(30)

        val settings = PreferenceManager.getDefaultSharedPreferences(context)
        // A stale flag or an app-update fetch sets expiration to 0, so Firebase fetches from the
        // network however recent the cache is, instead of reusing values younger than 1800
        // seconds.
        if (settings.getBoolean(KEY_CONFIG_STALE, false) || isAppUpdateCase) {
            cacheExpiration = 0
        }
        Timber.tag("FirebaseRemoteConfig").d("Cache expiration time in seconds: %s", cacheExpiration)
        // Completion is routed through MultiActionCallback, which receives this wrapper and the
        // listener; the cast lets it be registered as the task's completion listener.
        firebaseRemoteConfig.fetch(cacheExpiration).addOnCompleteListener(MultiActionCallback(this@BaseFirebaseRemoteConfigWrapper, configResultListener, 0) as OnCompleteListener<Void>)
    }

    override fun getBoolean(key: String): Boolean {
        return firebaseRemoteConfig.getBoolean(key)
    }

    override fun getDouble(key: String): Double {
        return firebaseRemoteConfig.getDouble(key)
    }

    override fun getInt(key: String): Int {
        // Narrowing drops high bits, so a stored 4294967297 (2^32 + 1) comes back as 1.
        return firebaseRemoteConfig.getLong(key).toInt()
    }

    override fun getJSON(key: String): JSONObject {
        // If parsing fails, the empty object is returned, so callers never get a JSONException.
        var object1 = JSONObject()
        try {
            object1 = JSONObject(firebaseRemoteConfig.getString(key))
        } catch (e: JSONException) {
        }
        return object1
    }

    override fun getJSONArray(key: String): JSONArray {
        // As in getJSON, parse failure yields an empty array rather than an exception.
        var array = JSONArray()
        try {
            array = JSONArray(firebaseRemoteConfig.getString(key))
        } catch (e: JSONException) {
        }
        return array
    }

    override fun getLong(key: String): Long {
        return firebaseRemoteConfig.getLong(key)
    }

    override fun getString(key: String): String {
        return firebaseRemoteConfig.getString(key)
    }

    override fun getUrlDecodedString(key: String): String {
        var value = firebaseRemoteConfig.getString(key)
        try {
            // Turns %XX escapes and '+' into characters, e.g. "a%20b+c" becomes "a b c".
            value = URLDecoder.decode(value, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            Timber.e(e)
        }
        return value
    }

    //Remote Config Service Specific Methods

    override fun initialize() {
        Timber.d("Remote Config Initialised")
        setRemoteConfigDefaults(firebaseRemoteConfig)
        setInitialized(true)
    }
}
