package com.vallelia.ajio.fleek.utils

import android.os.Bundle
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.services.data.fleek.feedModel.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The Fleek analytics events sent from outside one screen's own util: the ingress banner on the
 * home screen, brand and banner clicks in the feed and explore pages, the brand directory, the
 * styling ideas of a product page. Events go out off the main thread.
 */
object FleekGAUtils {

    val newCustomEventsRevamp: NewCustomEventsRevamp
        get() = AnalyticsManager.getInstance().newCustomEventsRevamp

    val customEventsRevamp: NewCustomEventsRevamp
        get() = AnalyticsManager.getInstance().newCustomEventsRevamp

    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    private const val BRAND_DIRECTORY_CATEGORY = "fleek brand directory interaction"
    private const val BRAND_DIRECTORY_EVENT = "fleek_brand_directory_interaction"
    private const val FEED_INTERACTIONS_CATEGORY = "fleek feed interactions"

    @JvmStatic
    fun getScreenName(): String = AnalyticsManager.getScreenName()

    @JvmStatic
    fun getScreenType(): String = AnalyticsManager.getScreenType()

    private fun previousScreen(): String = AnalyticsManager.getInstance().newEEcommerceEventsRevamp.prevScreen

    /** A select_content promotion click in the feed or explore pages; the slot is "row|column". */
    @JvmStatic
    fun pushSelectContentEventForFleek(itemId: String, itemName: String, creativeName: String, creativeSlot: String) {
        val screenName = getScreenName()
        val prevScreen = previousScreen()
        coroutineScope.launch {
            AnalyticsManager.getInstance().newEEcommerceEventsRevamp.pushSelectContentEventForFleek(
                screenName, prevScreen, itemId, itemName, creativeName, creativeSlot
            )
        }
    }

    /** The Fleek ingress banner: a click (select_content) or a view (view_item). */
    @JvmStatic
    fun pushSelectContentEventForFleekIngress(
        screenName: String,
        bannerId: String,
        bannerName: String,
        creativeName: String,
        creativeSlot: String,
        isClickEvent: Boolean
    ) {
        val prevScreen = previousScreen()
        coroutineScope.launch {
            AnalyticsManager.getInstance().newEEcommerceEventsRevamp.pushSelectContentEventForFleekIngress(
                screenName, prevScreen, bannerId, bannerName, creativeName, creativeSlot, isClickEvent
            )
        }
    }

    /** Opening a brand page from [source] (its logo, a banner...): a screen view of the brand screen. */
    @JvmStatic
    fun pushOpenScreenEventBundle(brandName: String?, source: String) {
        val bundle = Bundle().apply {
            putString("brand_name", brandName ?: "")
            putString("plp_source", source)
        }
        val prevScreen = previousScreen()
        val prevScreenType = AnalyticsManager.getInstance().newEEcommerceEventsRevamp.prevScreenType
        coroutineScope.launch {
            newCustomEventsRevamp.newPushCustomScreenView("brand screen", "brand screen", prevScreen, bundle, prevScreenType)
        }
    }

    /** A brand picked on a theme of the explore page. */
    @JvmStatic
    fun pushClickEventOnBrandClickedOnTheme(url: String, brandName: String, label: String?) {
        val bundle = Bundle().apply {
            putString("brand_name", brandName)
            putString("banner_url", url)
        }
        pushCustomEvent("fleek explore brands interactions", "brand click", label ?: "", "fleek_explore_brands_interactions", bundle)
    }

    @JvmStatic
    fun clickOnViewAllThemes(label: String) {
        pushCustomEvent("fleek explore brands interactions", "view all themes", label, "fleek_explore_brands_interactions", null)
    }

    @JvmStatic
    fun pushFeedInsertCategoryEvent(eventName: String, action: String, label: String) {
        pushCustomEvent(FEED_INTERACTIONS_CATEGORY, action, label, eventName, null)
    }

    /** A search in the brand directory finished with [count] brands found. */
    @JvmStatic
    fun pushUserCompletedSearchEvent(query: String?, count: String) {
        pushCustomEvent(BRAND_DIRECTORY_CATEGORY, "user completed search", count, BRAND_DIRECTORY_EVENT,
            buildEventParams(query, null))
    }

    /** A brand opened from the brand directory, after a search for [query] that found [count]. */
    @JvmStatic
    fun pushOnBrandClickEventOnBrandDirectory(brandName: String, action: String, query: String?, count: String) {
        pushCustomEvent(BRAND_DIRECTORY_CATEGORY, action, brandName, BRAND_DIRECTORY_EVENT, directoryBundle(query, count))
    }

    /** A brand followed or unfollowed ([action]) from the brand directory. */
    @JvmStatic
    fun pushFollowEventOnBrandDirectory(brandName: String, action: String, query: String?, count: String) {
        pushCustomEvent(BRAND_DIRECTORY_CATEGORY, action, brandName, BRAND_DIRECTORY_EVENT, directoryBundle(query, count))
    }

    private fun directoryBundle(query: String?, count: String): Bundle = buildEventParams(query, null).apply {
        putString("search_results_count", count)
    }

    /** A product of a Fleek insert clicked: a select_item of the product at [position] in [itemList]. */
    @JvmStatic
    fun productClickEvent(position: Int, itemList: String, resource: Resource?) {
        val bundle = Bundle().apply {
            putString("item_id", resource?.code ?: resource?.id)
            putString("item_name", resource?.name)
            putString("item_list", itemList)
            putInt("index", position)
        }
        pushCustomEvent(FEED_INTERACTIONS_CATEGORY, "product click", itemList, "select_item", bundle)
    }

    /** The styling ideas widget of a product page: [eventName] on the item at [itemPosition]. */
    @JvmStatic
    fun sendStylishGAEvents(eventName: String, itemPosition: Int, widgetPosition: Int?, pdpInfoProvider: PDPInfoProvider?) {
        val bundle = Bundle().apply {
            putString("creative_slot", "${widgetPosition ?: ""}|$itemPosition")
            putString("item_name", "styling ideas")
        }
        pushCustomEvent("product details interactions", eventName, "styling ideas", eventName, bundle)
    }

    /** The brand's id and name, as the brand directory events carry them. */
    @JvmStatic
    fun getGaBrandBundle(brandId: String?, brandName: String?): Bundle = Bundle().apply {
        putString("brand_id", brandId)
        putString("brand_name", brandName)
    }

    @JvmStatic
    fun buildEventDetails(brandName: String?, brandUrl: String?): Bundle = Bundle().apply {
        putString("brand_name", brandName)
        putString("brand_url", brandUrl)
    }

    /** The search of the brand directory: what was typed and the brand it led to. */
    @JvmStatic
    fun buildEventParams(query: String?, brandSlug: String?): Bundle = Bundle().apply {
        putString("search_term", query)
        putString("brand_slug", brandSlug)
    }

    private fun pushCustomEvent(category: String, action: String, label: String, eventName: String, bundle: Bundle?) {
        val screenName = getScreenName()
        val screenType = getScreenType()
        val prevScreen = previousScreen()
        coroutineScope.launch {
            newCustomEventsRevamp.newPushCustomEvent(category, action, label, eventName, screenName, screenType, prevScreen, bundle)
        }
    }
}
