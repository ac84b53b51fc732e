package com.vallelia.ajio.pdprefresh.fragments

import android.content.Context
import android.content.Intent
import com.vallelia.ajio.home.AjioHomeActivity
import com.vallelia.ajio.home.HomeConstants

/** Builds the intents that bring the shopper to the app's own screens from a product page. */
class AppIntroHelper private constructor() {

    /** Home, brought to the front with the "go to closet" flag, which opens the wishlist tab. */
    fun getWishListIntent(context: Context?): Intent {
        val intent = Intent(context, AjioHomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra(HomeConstants.BUNDLE_GOTO_CLOSET, true)
        return intent
    }

    companion object {
        private val lazyInstance: AppIntroHelper by lazy { AppIntroHelper() }

        @JvmStatic
        fun getInstance(): AppIntroHelper = lazyInstance
    }
}
