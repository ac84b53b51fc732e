/*
 * Sends one Segment list-impression event for a list of products. Each product becomes a copied
 * item bundle, given its position, colour group id and ad fields, plus a wishlist count taken from
 * social-proofing tags when a flag allows it. The item bundles go under "products" in an event
 * bundle that also holds a hit number, screen and store fields, optional search-redirect fields
 * and any parent product fields. That bundle is filtered for the productViewed name, then tracked
 * as EE_VIEW_ITEM_LIST, and an empty product list sends nothing.
 */
package com.vallelia.ajio.analytics.events

import android.os.Bundle
import com.google.gson.JsonParser
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.utils.SharedUtils
import com.vallelia.ajio.services.data.Product.Product
import com.segment.analytics.kotlin.core.Analytics
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.AdProductChecker
import unnamed.FeatureFlags
import com.vallelia.ajio.utility.UiUtils

fun AjEcommerceCommonEvents.pushEEProductImpressionSegment(
    isAjiogramTagEnabled: Boolean,
    productList: List<Product>,
    sizeText: String?,
    isPLP: Boolean,
    listName: String?,
    screenName: String?,
    previousScreen: String?,
    plpSource: String?,
    plpPageTitle: String?,
    exitIntentProductBundle: Bundle?,
    parentProduct: Product?
){
    val localItems = ArrayList<Bundle>()
    if(isAjiogramTagEnabled){
        FeatureFlags.getAjiogramInterventions()?.tag_text
    }
    // The loop walks a CopyOnWriteArrayList built from productList, so it iterates over that
    // list's own array rather than productList itself.
    val copy: MutableList<Product> = CopyOnWriteArrayList(productList)
    var itemBundle : Bundle
    for(product in copy) {
        // Each product gets a copy, so the keys put below stay off the bundle that makeItemBundle
        // returned.
        itemBundle = Bundle(makeItemBundle(product, sizeText, isPLP, true,listName = listName))
        itemBundle.putLong("product_position", product.position.toLong())
        itemBundle.putString("product_id", product.fnlColorVariantData?.colorGroup)
        var adId = ""
        var adFlag = "no"
        // ad_flag is "yes" only for products AdProductChecker accepts; ad_id is the config value c
        // as a string, or empty when c is null or empty.
        if(AdProductChecker.isAdProduct(product)) adFlag = "yes"

        adId = if(product.adsData?.config?.c.isNullOrEmpty()) "" else product.adsData?.config?.c.toString()
        itemBundle.putString("ad_id", adId)
        itemBundle.putString("ad_flag",adFlag)

        // Only tags whose category matches SOCIAL_PROOFING, ignoring case, are read: their primary
        // value is parsed as a JSON object and its shortText copied. If several tags match, the
        // last one wins. Parse failures are swallowed so the product is still added.
        if(UiUtils.getPlpOrPdpWishlistCountUrgencyDriverTagEnabled(isPLP)) {
            product.tags?.categoryTags?.forEach { tag ->
                if (tag != null && tag.category != null && tag.category.equals("SOCIAL_PROOFING",true)) {
                    try {
                        val jsonObject = JsonParser.parseString(tag.primary?.value.toString()).asJsonObject
                        if (jsonObject != null && jsonObject.has("shortText")) {
                            itemBundle.putString("product_wishlisted_count", jsonObject.get("shortText").asString)
                        }
                    } catch (e: Exception) {
                        // Suppressed
                    }
                }
            }
        }

        itemBundle.getDouble("product_cost")
        localItems.add(itemBundle)
    }
    var eventProperties = Bundle()
    // Post-increment: this event carries the current shared hitNumber and the counter moves up by
    // one.
    eventProperties.putLong("hit_number",  AJIOApplication.hitNumber++)
    eventProperties.putString("screen_name", screenName)
    eventProperties.putString("previous_screen_name", previousScreen)
    eventProperties.putString("store_source", plpSource)
    eventProperties.putString("store_title", plpPageTitle)
    eventProperties.putString("store_type", storeType)

    // Search-redirect fields are copied only when a bundle is given and the flag is on, each only
    // if non-empty; type_of_redirection is stored under redirection_type.
    if(exitIntentProductBundle != null && FeatureFlags.isSearchRedirectEnabled()) {
        val searchTerm = exitIntentProductBundle.getString("search_term","")
        val searchType = exitIntentProductBundle.getString("search_type" ,"")
        val typeOfRedirection = exitIntentProductBundle.getString("type_of_redirection" ,"")
        if(!searchTerm.isNullOrEmpty())
            eventProperties.putString("search_term", searchTerm)
        if(!searchType.isNullOrEmpty())
            eventProperties.putString("search_type", searchType)
        if(!typeOfRedirection.isNullOrEmpty())
            eventProperties.putString("redirection_type", typeOfRedirection)
    }

    // With no products, no event is sent at all.
    if(localItems.size >0){

        eventProperties.putParcelableArrayList("products", localItems)
        // Parent product fields are merged in and replace any keys of the same name.
        parentProduct?.let { product ->
            eventProperties.putAll(SharedUtils.getParentProductForSegment(product))
        }
        // The filtered bundle replaces eventProperties before the bundle is converted to JSON and
        // tracked.
        eventProperties = SharedUtils.removeUnwantedEventsInSegment(eventProperties,AjEventNameConstant.productViewed)
        analytics?.let { it.track(EE_VIEW_ITEM_LIST, SharedUtils.bundleToKotlinxJson(eventProperties)) }
    }
}
