package com.vallelia.ajio.stl.events

import android.os.Bundle
import com.vallelia.ajio.analytics.AnalyticsManager

/**
 * The shop-the-look screen's own events (the video banners log theirs through
 * VideoComponentEvents): the banner closed, how long a banner was looked at, and a product of the
 * look opened. Each is a custom event of the "shop the look" category with the banner's URL.
 */
class ShopTheLookEvents {

    fun pushBannerCloseEvent(bannerUrl: String) {
        push("close", Bundle().apply { putString("banner_url", bannerUrl) })
    }

    fun pushBannerViewTimeEvent(bannerUrl: String?, seconds: Long, position: Int) {
        push("banner viewed", Bundle().apply {
            putString("banner_url", bannerUrl.orEmpty())
            putString("view_time", seconds.toString())
            putString("banner_position", position.toString())
        })
    }

    fun pushProductClickEvent(bannerUrl: String?, productCode: String?, position: Int) {
        push("product click", Bundle().apply {
            putString("banner_url", bannerUrl.orEmpty())
            putString("product_id", productCode.orEmpty())
            putString("product_position", position.toString())
        })
    }

    private fun push(label: String, bundle: Bundle) {
        AnalyticsManager.getInstance().newCustomEventsRevamp.newPushCustomEvent(
            EVENT_CATEGORY, EVENT_ACTION, label, EVENT_NAME, SCREEN_NAME, SCREEN_NAME, null, bundle
        )
    }

    companion object {
        const val SCREEN_NAME = "shop the look screen"
        private const val EVENT_CATEGORY = "shop the look interactions"
        private const val EVENT_ACTION = "shop_the_look_interaction"
        private const val EVENT_NAME = "shop_the_look_interactions"
    }
}
