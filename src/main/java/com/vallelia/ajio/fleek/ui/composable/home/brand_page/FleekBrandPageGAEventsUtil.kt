package com.vallelia.ajio.fleek.ui.composable.home.brand_page

import android.os.Bundle
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.fleek.feedModel.Component
import com.vallelia.ajio.services.data.fleek.feedModel.Resource
import com.vallelia.ajio.services.data.fleek.feedModel.Subcomponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The analytics events of a Fleek brand page: opening it, following the brand, sharing the page
 * or a post, wishlisting its products and viewing a product. Events go out off the main thread.
 */
class FleekBrandPageGAEventsUtil {

    val customEvents: NewCustomEventsRevamp = AnalyticsManager.getInstance().newCustomEventsRevamp
    val newCustomEventsRevamp: NewCustomEventsRevamp = customEvents

    /** The screen the brand page was opened from, read when the page is made. */
    val previousScreen: String = AnalyticsManager.getInstance().newEEcommerceEventsRevamp.prevScreen
    val previousScreenType: String = AnalyticsManager.getInstance().newEEcommerceEventsRevamp.prevScreenType

    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    /** A screen view of the brand page, opened from [source] (its logo, a banner...). */
    fun pushOpenScreenEvent(brandName: String?, source: String) {
        val bundle = Bundle().apply {
            putString("brand_name", brandName ?: "")
            putString("plp_source", source)
        }
        coroutineScope.launch {
            customEvents.newPushCustomScreenView(SCREEN, SCREEN, previousScreen, bundle, previousScreenType)
        }
    }

    fun pushFollowUnfollowEvent(action: String, brandName: String) {
        pushInteraction(action, brandName, null)
    }

    /** The page or a post shared: [action] with the page's title and its link or the post's id. */
    fun pushShareBrandPageEvent(action: String, pageTitle: String, pageUrl: String) {
        val bundle = Bundle().apply { putString("page_url", pageUrl) }
        pushInteraction(action, pageTitle, bundle)
    }

    /** [eventName] is add_to_wishlist or remove_from_wishlist, for a product of a post. */
    fun pushWishlistAddAndRemoveEvent(eventName: String, resource: Resource?) {
        val bundle = Bundle().apply {
            putString("item_id", resource?.code ?: resource?.id)
            putString("item_name", resource?.name)
        }
        pushEvent(eventName, resource?.name ?: "", bundle)
    }

    /** The same wishlist event for a product of the brand page's product list. */
    fun pushWishlistAddAndRemoveEventMiniPLP(eventName: String, product: Product?) {
        val bundle = Bundle().apply {
            putString("item_id", product?.code)
            putString("item_name", product?.name)
            putString("item_brand", product?.brandName)
            putString("item_list", "brand page product list")
        }
        pushEvent(eventName, product?.name ?: "", bundle)
    }

    /** A product of [component] opened from its post [subcomponent], with the promo codes it carries. */
    fun sendFleekProductViewEvent(subcomponent: Subcomponent, component: Component, itemList: String?, promoCodes: List<String>) {
        val bundle = Bundle().apply {
            putString("item_id", subcomponent.id)
            putString("item_name", subcomponent.heading)
            putString("item_list", itemList ?: component.heading)
            putString("post_id", component.postId)
            putString("promo_codes", promoCodes.joinToString(","))
        }
        pushEvent("view_item", subcomponent.heading ?: "", bundle)
    }

    private fun pushInteraction(action: String, label: String, bundle: Bundle?) {
        coroutineScope.launch {
            customEvents.newPushCustomEvent(CATEGORY, action, label, EVENT, SCREEN, SCREEN, previousScreen, bundle, previousScreenType)
        }
    }

    private fun pushEvent(eventName: String, label: String, bundle: Bundle) {
        coroutineScope.launch {
            customEvents.newPushCustomEvent(CATEGORY, eventName, label, eventName, SCREEN, SCREEN, previousScreen, bundle, previousScreenType)
        }
    }

    companion object {
        private const val SCREEN = "brand screen"
        private const val CATEGORY = "fleek brand page interactions"
        private const val EVENT = "fleek_brand_page_interactions"

        /** Sends the share event of the brand page [pageName], whose header post is [subcomponent]. */
        fun BrandPageShareEvent(brandPageAnalyticsUtil: FleekBrandPageGAEventsUtil, pageName: String, subcomponent: Subcomponent?) {
            brandPageAnalyticsUtil.pushShareBrandPageEvent("share brand page", pageName, subcomponent?.id ?: "")
        }
    }
}
