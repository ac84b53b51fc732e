package com.vallelia.ajio.launch.deeplink.handlers

import android.app.Activity
import android.os.Bundle
import com.vallelia.ajio.home.AjioHomeActivity
import com.vallelia.ajio.launch.ScreenOpener
import com.vallelia.ajio.plp.PLPExtras
import com.vallelia.ajio.services.data.Home.LinkDetail
import timber.log.Timber

/**
 * Opens a product listing for a deep link: a category ("c"), brand ("b"), search ("s") or widget
 * ("w") link, an SEO query link, or a CMS "productListPage" link.
 */
class PLPLinkHandler(activity: Activity?) : DeeplinkHandler(activity) {

    fun processPLPLink(
        intentExtras: Bundle?,
        url: String?,
        store: String?,
        parentType: Int,
        linkType: String,
        code: String?,
        extras: Bundle?
    ) {
        // the resolver's code is where the link came from (its callers pass "bottom_nav", a menu's event name), not a query
        val linkDetail = LinkDetail().apply {
            this.url = url
            this.page = linkType
        }
        val plpExtras = PLPExtras.Builder().storeId(store).build()
        plpExtras.source = code
        plpExtras.linkDetail = linkDetail
        plpExtras.notificationBundle = intentExtras
        plpExtras.tabType = parentType
        openProductList(plpExtras, extras, url)
    }

    fun handleSeoLink(query: String?) {
        openProductList(PLPExtras.Builder().query(query).build(), null, query)
    }

    fun handleLink(
        intentExtras: Bundle?,
        url: String?,
        name: String?,
        storeId: String?,
        parentType: Int,
        code: String?,
        fromSearchTerm: Boolean,
        extras: Bundle?
    ) {
        val linkDetail = LinkDetail().apply {
            this.url = url
            this.name = name
            this.query = code
        }
        val plpExtras = PLPExtras.Builder().storeId(storeId).query(code).build()
        plpExtras.linkDetail = linkDetail
        plpExtras.notificationBundle = intentExtras
        plpExtras.tabType = parentType
        plpExtras.fromSearchTerm = fromSearchTerm
        openProductList(plpExtras, extras, url)
    }

    fun handleLink(url: String?, name: String?, storeId: String?, code: String?) {
        handleLink(null, url, name, storeId, 0, code, false, null)
    }

    private fun openProductList(plpExtras: PLPExtras, extras: Bundle?, tag: String?) {
        val fragment = ScreenOpener.getProductListFragment(plpExtras)
        // Link-specific values (brand name/id, widget params) travel with the listing's own arguments.
        if (extras != null) {
            fragment.arguments = (fragment.arguments ?: Bundle()).apply { putAll(extras) }
        }
        val homeActivity = activity as? AjioHomeActivity
        if (homeActivity == null) {
            Timber.w("PLP Link Failed")
            return
        }
        homeActivity.addChildFragment(homeActivity.parentFragment, fragment, true, tag.orEmpty())
    }
}
