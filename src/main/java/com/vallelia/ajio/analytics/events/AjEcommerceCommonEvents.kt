package com.vallelia.ajio.analytics.events

import android.os.Bundle
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.utils.SharedUtils
import com.vallelia.ajio.services.data.Product.Product
import unnamed.AdProductChecker
import unnamed.AppsFlyerItemFactory
import unnamed.FeatureFlags
import unnamed.PlpViewType

internal suspend fun AjEcommerceCommonEvents.pushEEProductSelectSegment(
    plpPageTitle: String?,
    product: Product?,
    sizeText: String?,
    isPLP: Boolean,
    isSalePriceAvailable: Boolean?,
    listName: String?,
    plpSource: String?,
    exitIntentProductBundle: Bundle?,
    screenName: String?,
    previousScreen: String?,
    position: Int,
    plpViewType: PlpViewType?,
    isImageSearch: Boolean,
    selectedProductType: String?,
) {
    val properties = HashMap<String, Any?>().apply {
        plpPageTitle?.let { put("screen_title", it) }
        val itemBundle = Bundle(
            makeItemBundle(
                product,
                sizeText,
                isPLP,
                true,
                isSalePriceAvailable,
                listName
            )
        ).apply {
            putLong("product_position", position.toLong())
            // Empty string rather than absent when the product has no ad config.
            putString("ad_id", product?.adsData?.config?.c ?: "")
            putString("ad_flag", if (AdProductChecker.isAdProduct(product)) "yes" else "no")
            // Any other view type, including null, is reported as Grid.
            if (plpViewType == PlpViewType.LIST) {
                putString(Ga4Events.gav4DimensionMap["dimension24"], "List")
            } else {
                putString(Ga4Events.gav4DimensionMap["dimension24"], "Grid")
            }
            if (isImageSearch) {
                putString(Ga4Events.gav4DimensionMap["dimension17"], selectedProductType)
            }
            AppsFlyerItemFactory.getInstance().combineSegmentAndExperiment(
                product?.segmentId,
                product?.experimentId
            )?.let {
                putString(
                    Ga4Events.gav4DimensionMap["dimension20"],
                    it
                )
            }
        }.also { selectedBundle ->
            selectedBundle.getDouble(PRODUCT_PRICE)
        }
        put("impression_source", plpSource ?: "")
        // The item bundle is filtered against the product-level event name, and the whole map
        // later against the event name.
        val updatedItemBundle = SharedUtils.removeUnwantedEventsInSegment(
            itemBundle,
            AjEventNameConstant.productClickedProduct
        )
        put("products", arrayListOf(updatedItemBundle))
        // Search context carried over from the exit-intent bundle, only when the feature is on
        exitIntentProductBundle?.let {
            // Leaves only the search block; the remaining properties are still added and the event
            // still tracked.
            if (!FeatureFlags.isSearchTrackingEnabled()) {
                return@let
            }
            val userSearchTerm = it.getString("user_search_term", "")
            val searchTerm = it.getString("search_term", "")
            val searchType = it.getString("search_type", "")
            val typeOfRedirection = it.getString("type_of_redirection", "")
            val redirection = it.getString("redirection", "")
            if (!userSearchTerm.isNullOrEmpty()) {
                put("user_search_term", userSearchTerm)
            }
            if (!searchTerm.isNullOrEmpty()) {
                put("search_term", searchTerm)
            }
            if (!searchType.isNullOrEmpty()) {
                put("search_type", searchType)
            }
            // Redirection is paired with its type and sent only when a type exists, even if the
            // redirection value itself is empty.
            if (!typeOfRedirection.isNullOrEmpty()) {
                put("redirection_type", typeOfRedirection)
                put("redirection", redirection)
            }
        }
        // Post-increment, so this event carries the current count and the shared counter moves on
        // by one per call, e.g. 7 is sent and 8 is left for the next hit.
        put("hit_number", AJIOApplication.hitCount++)
        put("store_type", storeType)
        // Unlike screen_title, these two keys are present even when null.
        put("screen_name", screenName)
        put("previous_screen_name", previousScreen)
    }
    val finalProperties =
        SharedUtils.removeUnwantedEventsInSegment(properties, AjEventNameConstant.productClicked)
    analytics?.track(
        EE_SELECT_ITEM,
        SharedUtils.hashmapToKotlinxJson(finalProperties)
    )
}
