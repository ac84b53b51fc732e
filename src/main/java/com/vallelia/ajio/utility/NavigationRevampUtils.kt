package com.vallelia.ajio.utility

import android.net.Uri
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.remoteconfig.ConfigConstants
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.sis.StoreInfo

/**
 * State of the revamped (multi-store) navigation for the running process: whether this session
 * has just started (the session flag, cleared once the start-of-session work is done), whether
 * the switch-store interstitial was already shown, and the stores that sheet lists with its
 * title and subtitle. Also tells which links open a store's home page.
 */
object NavigationRevampUtils {

    private const val AJIO_HOME_PATH = "/shop/ajio"
    private const val LUXE_HOME_PATH = "/shop/luxe"
    private const val STREET_HOME_PATH = "/shop/street"

    private var sessionFlag = true
    private var interstitialShown = false

    @JvmStatic
    var storeList: ArrayList<StoreInfo>? = null

    @JvmStatic
    var storeTitle: String? = null

    @JvmStatic
    var storeSubTitle: String? = null

    @JvmStatic
    fun getSessionFlag(): Boolean = sessionFlag

    @JvmStatic
    fun setSessionFlag(flag: Boolean) {
        sessionFlag = flag
    }

    @JvmStatic
    fun isInterstitialShown(): Boolean = interstitialShown

    @JvmStatic
    fun setInterstitialShown(shown: Boolean) {
        interstitialShown = shown
    }

    /** Whether remote config asks for the switch-store interstitial at start. */
    @JvmStatic
    fun isShowInterstitial(): Boolean =
        ConfigManager.getInstance(AJIOApplication.getContext()).configProvider.getBoolean(ConfigConstants.IS_INTERSTITIAL)

    @JvmStatic
    fun isAjioStoreHomeDeeplink(link: String?, ignoreQuery: Boolean): Boolean = isHomeLink(link, AJIO_HOME_PATH, ignoreQuery)

    @JvmStatic
    fun isAjioStreetHomeDeeplink(link: String?, ignoreQuery: Boolean): Boolean = isHomeLink(link, STREET_HOME_PATH, ignoreQuery)

    @JvmStatic
    fun isAjioLuxeHomeDeeplink(link: String?, ignoreQuery: Boolean): Boolean = isHomeLink(link, LUXE_HOME_PATH, ignoreQuery)

    /**
     * True when the link's path is the home path, with or without a trailing slash. With
     * ignoreQuery false, a link that carries a query is not a plain home link.
     */
    private fun isHomeLink(link: String?, homePath: String, ignoreQuery: Boolean): Boolean {
        if (link.isNullOrEmpty()) return false
        val uri = Uri.parse(link)
        if (!ignoreQuery && !uri.query.isNullOrEmpty()) return false
        val path = uri.path?.trimEnd('/') ?: return false
        return path.equals(homePath, ignoreCase = true)
    }
}
