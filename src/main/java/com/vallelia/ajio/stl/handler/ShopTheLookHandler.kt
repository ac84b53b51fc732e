/*
 * Opens the shop-the-look screen from a banner click, but only when the host activity is
 * AjioHomeActivity; otherwise it does nothing. The clicked banner and the full banner list are
 * serialized to JSON with Gson into fragment arguments under "clickedBannerData" and
 * "bannersList", and the fragment is added as a child with the tag "ShopTheLook".
 */
package com.vallelia.ajio.stl.handler

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.vallelia.ajio.home.AjioHomeActivity
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.launch.deeplink.handlers.DeeplinkHandler
import com.vallelia.ajio.stl.fragment.ShopTheLookFragment

class ShopTheLookHandler(activity: Activity?) :
    DeeplinkHandler(activity) {

    fun handleLink(clickedBanner: BannerData,bannersList:List<BannerData>) {
        // Copying the inherited property into a local lets the is-check smart-cast it for the call
        // below.
        val activity = activity
        if (activity is AjioHomeActivity) {
            val fragment: Fragment = ShopTheLookFragment.newInstance()
            val bannerDataJson  = Gson().toJson(clickedBanner)
            val bannersListJson = Gson().toJson(bannersList)
            val args = Bundle()
            args.putString("clickedBannerData", bannerDataJson)
            args.putString("bannersList", bannersListJson)
            fragment.arguments = args
            activity.addChildFragment(
                activity.parentFragment,
                fragment,
                true,
                "ShopTheLook"
            )
        }
    }
}
