package com.vallelia.ajio.utility

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.vallelia.ajio.services.data.sis.StoreInfo

const val IS_INTERSTITIAL = "is_interstitial"

const val AJIO_DOMAIN = "www.shop.example"
const val LUXE_DOMAIN = "luxe.shop.example"
const val STREET_DOMAIN = "street.shop.example"

/**
 * Built from the bare domains above, so changing a domain updates its http and https forms
 * together.
 */
const val AJIO_HTTP_DOMAIN = "http://$AJIO_DOMAIN"
const val AJIO_HTTPS_DOMAIN = "https://$AJIO_DOMAIN"

const val LUXE_HTTP_DOMAIN = "http://$LUXE_DOMAIN"
const val LUXE_HTTPS_DOMAIN = "https://$LUXE_DOMAIN"

const val STREET_HTTP_DOMAIN = "http://$STREET_DOMAIN"
const val STREET_HTTPS_DOMAIN = "https://$STREET_DOMAIN"

/**
 * The new navigation's session state: whether this is the first home of the app session, whether the
 * switch-store interstitial has been shown, and the store list (with its header) the switch-store
 * sheet shows; and the tests for links to a store's home page.
 */
object NavigationRevampUtils {

    private var sessionFlag = true
    private var interstitialShown = false

    var storeList: ArrayList<StoreInfo>? = null
    var storeTitle: String? = null
    var storeSubTitle: String? = null

    /** True until the first home of this app session has done its start-up work. */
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

    /** Whether the remote config asks for the switch-store interstitial. */
    @JvmStatic
    fun isShowInterstitial(): Boolean = FirebaseRemoteConfig.getInstance().getBoolean(IS_INTERSTITIAL)

    @JvmStatic
    fun isAjioStoreHomeDeeplink(link: String?, allowHttp: Boolean): Boolean =
        isHomeLink(link, AJIO_HTTPS_DOMAIN, AJIO_HTTP_DOMAIN, allowHttp)

    @JvmStatic
    fun isAjioStreetHomeDeeplink(link: String?, allowHttp: Boolean): Boolean =
        isHomeLink(link, STREET_HTTPS_DOMAIN, STREET_HTTP_DOMAIN, allowHttp)

    @JvmStatic
    fun isAjioLuxeHomeDeeplink(link: String?, allowHttp: Boolean): Boolean =
        isHomeLink(link, LUXE_HTTPS_DOMAIN, LUXE_HTTP_DOMAIN, allowHttp)

    /** The link is the domain's root (with or without a closing slash, query or fragment). */
    private fun isHomeLink(link: String?, https: String, http: String, allowHttp: Boolean): Boolean {
        if (link.isNullOrEmpty()) return false
        val rest = when {
            link.startsWith(https, true) -> link.substring(https.length)
            allowHttp && link.startsWith(http, true) -> link.substring(http.length)
            else -> return false
        }
        val path = rest.substringBefore('?').substringBefore('#')
        return path.isEmpty() || path == "/"
    }
}
