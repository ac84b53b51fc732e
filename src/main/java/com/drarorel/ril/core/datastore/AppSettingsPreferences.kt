/*
 * Exposes the app's settings as typed properties over a named SharedPreferences file, using the
 * BasePreferences helpers. The String properties read back their defaults when a key is unset, and
 * the two Boolean flags read false until they are set.
 */
package com.drarorel.ril.core.datastore

import android.content.Context

/**
 * The preference file name is fixed, so every instance reads and writes the same stored settings.
 */
class AppSettingsPreferences (context: Context) : BasePreferences("com.vallelia.ajio_preferences", context) {

    companion object

    object Key {
        const val UPDATE_TIME = "update_time"
        const val WELRARO_ENV = "welraro_env"
        const val BASE_URL = "base_url"
        const val CART_URL = "carturl"
        const val SSL_PINNING = "ssl_pinning"
        const val FLEEK_ON_BOARDING = "fleek_onboarding"
        const val AD_ID = "ad_id"
    }

    var updateTime: String?
        get() = getPreference(Key.UPDATE_TIME, "")
        set(updateTime) {
            // Assigning null is ignored, so the stored value stays unchanged; to remove the key,
            // call removePreference instead.
            if (null != updateTime) putPreference(Key.UPDATE_TIME, updateTime)
        }

    var welraroEnv: String?
        get() = getPreference(Key.WELRARO_ENV, "")
        set(value) {
            if (null != value) putPreference(Key.WELRARO_ENV, value)
        }

    var baseUrl: String?
        get() = getPreference(Key.BASE_URL, "")
        set(value) {
            if (null != value) putPreference(Key.BASE_URL, value)
        }

    var cartUrl: String?
        get() = getPreference(Key.CART_URL, "")
        set(value) {
            if (null != value) putPreference(Key.CART_URL, value)
        }

    fun disableSSLPinning(disable: Boolean){
        // Passing true marks pinning as disabled, and isSSLPinningDisabled reads this same key
        // back.
        putPreference(Key.SSL_PINNING, disable)
    }
    val isSSLPinningDisabled : Boolean
    get() = getPreference(Key.SSL_PINNING, false)

    /**
     * The value reads back as the empty-string default until setAdID has stored one.
     */
    fun getAdID(): String? = getPreference(Key.AD_ID, "")

    fun setAdID(ad_id: String) {
        putPreference(Key.AD_ID, ad_id)
    }


    fun setFleekOnBoarding(isOnBoardingDone: Boolean){
       // Like the other setters, the value is written with apply, so it is saved asynchronously.
       putPreference(Key.FLEEK_ON_BOARDING, isOnBoardingDone)
    }

    val isFleekOnBoardingCompleted: Boolean
    get() = getPreference(Key.FLEEK_ON_BOARDING, false)
}
