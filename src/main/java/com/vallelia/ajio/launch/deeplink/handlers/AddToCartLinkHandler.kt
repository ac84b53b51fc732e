/*
 * Builds a fresh cart fragment that carries a tab-selection flag and the incoming link, then asks
 * the hosting home activity to add it. Nothing happens when the handler's activity is not that
 * home activity.
 */
package com.vallelia.ajio.launch.deeplink.handlers

import android.app.Activity
import android.os.Bundle
import com.vallelia.ajio.cart.CartFragment
import com.vallelia.ajio.home.AjioHomeActivity

/**
 * Navigates to cart page
 * @property activity The activity passed to the constructor
 */
class AddToCartLinkHandler(activity: Activity) : DeeplinkHandler(activity) {

    fun handleLink(deepLinkUrl: String) {
        activity.let {
            (it as? AjioHomeActivity)?.run {
                val fragment = CartFragment.newInstance()
                val args = Bundle()
                args.putBoolean("cart_tab_selection", true)
                args.putString(CART_DEEPLINK_URL, deepLinkUrl)
                // Either branch leaves the fragment with exactly the two entries built above: any
                // arguments already set by newInstance are cleared rather than merged.
                if (fragment.arguments == null) {
                    fragment.arguments = args
                } else {
                    fragment.requireArguments().clear()
                    fragment.requireArguments().putAll(args)
                }
                addChildFragment(parentFragment, fragment, true, "CartFragment")
            }
        }
    }

    companion object {
        const val CART_DEEPLINK_URL = "cart_deeplink_url"
    }
}
