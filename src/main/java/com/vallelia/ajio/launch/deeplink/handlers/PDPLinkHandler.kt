/*
 * Wraps the link as a product code in PDP extras, with a fixed list name and forced delivery
 * lookup, and hands them to the home activity. The extras are built even when there is no home
 * activity to receive them.
 */
package com.vallelia.ajio.launch.deeplink.handlers

import android.app.Activity
import com.vallelia.ajio.home.AjioHomeActivity
import com.vallelia.ajio.pdp.PDPExtras

/**
 * Navigates to Pdp page
 * @property activity The activity passed to the constructor
 */
class PDPLinkHandler(activity: Activity?) : DeeplinkHandler(activity) {

    fun handleLink(pageUrlLink: String?, storeId: String?, searchRedirected: String?, utmSource: String? = null) {
        val pdpExtras = PDPExtras(productCode = pageUrlLink, storeID = storeId, listName = "SHOW_PLP_PAGE",
                categoryName = searchRedirected, forceGetDelivery = true, utmSource = utmSource)
        (activity as? AjioHomeActivity)?.openProductPage(pdpExtras)
    }

}
