/*
 * Switches the app to the Street store and opens its home landing page for a deep link, but only
 * inside AjioHomeActivity. It sets the store to Street, turns luxe off and switches the activity
 * before adding the fragment.
 */
package com.vallelia.ajio.launch.deeplink.handlers

import android.app.Activity
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.vallelia.ajio.home.AjioHomeActivity
import com.vallelia.ajio.home.landingpage.fragment.AjioHomeFragment
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.StoreUtils

@StabilityInferred(parameters = 0)
class StreetHandler(activity: Activity?) : DeeplinkHandler(activity) {
    fun handleLink(urlLink: String?, searchRedirectGA: String? = null) {
        if (activity is AjioHomeActivity) {
            StoreUtils.setStoreAsStreet()
            LuxeUtil.setLuxe(false, true)
            (activity as AjioHomeActivity).switchToStreet(true)
            val storeBundle = Bundle()
            // The experiment value goes into the bundle only when it is non-null and non-empty;
            // otherwise the fragment gets an empty bundle.
            if (searchRedirectGA != null && !searchRedirectGA.isEmpty()) storeBundle.putString("search_landing_experiment", searchRedirectGA)
            val frag = AjioHomeFragment.newInstance(urlLink, storeBundle)
            (activity as AjioHomeActivity).addChildFragment((activity as AjioHomeActivity).parentFragment, frag, true, urlLink)
        }
    }
}
