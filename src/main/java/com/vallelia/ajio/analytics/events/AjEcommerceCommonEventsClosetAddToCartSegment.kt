/*
 * Sends one analytics track event, named by the caller, for a product quantity change. It copies
 * the item bundle from makeItemBundle and sets its quantity, works out price times quantity, and
 * fills a flat map with price, screen, user, store and dimension fields. The map's other values
 * come from receiver properties such as storeType, clientId, hybrisId, segmentIds and analytics,
 * and from helper objects. The map is converted to JSON and passed to the Segment client, and
 * nothing is sent when analytics is null.
 */
package com.vallelia.ajio.analytics.events

import android.os.Bundle
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.utils.SharedUtils
import com.vallelia.ajio.services.data.Product.Product
import com.segment.analytics.kotlin.core.Analytics
import com.vallelia.ajio.utility.AppUtils
import timber.log.Timber
import unnamed.NetworkUtils
import com.vallelia.ajio.utility.TimeUtil

fun AjEcommerceCommonEvents.pushEEClosetAddToCartSegment(product: Product?, sizeText: String?, isPLP: Boolean, qtyDiff: Long?, screenName: String?, screenType: String?, previousScreen: String?, previousScreenType: String?, eventName: String){
    var price = 0.0
    var value = 0.0

    GAEcommerceEvents.getStoreTypeFromCatalog(product?.catalogName ?: product?.catalog)
    var productItemBundle =
        makeItemBundle(product, sizeText, isPLP, true)

    // The copy lets the quantity put below stay off the bundle that makeItemBundle returned.
    var itemBundle = Bundle(productItemBundle)

    // A null qtyDiff is reported as quantity 0.
    if(qtyDiff != null) {
        itemBundle.putLong("quantity", qtyDiff)
    } else {
        itemBundle.putLong("quantity", 0)
    }

    try {
        // productItem yields 0.0 when product, price or its value is null; if converting the value
        // throws NumberFormatException, it is caught here so the event still goes out with price
        // 0.0.
        price = productItem(product)
    } catch (nfe: NumberFormatException) {
        Timber.e(nfe)
        price = 0.0
    }

    var resultHashMap : HashMap<String, Any?> = hashMapOf("currency" to "INR")

    // Example: price 499.0 and qtyDiff 2 put 998.0 under both price and value; a null qtyDiff puts
    // integer 0 under price and leaves value at 0.0.
    if(qtyDiff != null) {
        value = price * qtyDiff
        resultHashMap["price"] = price * qtyDiff
    } else {
        resultHashMap["price"]= 0
    }

    // Dimension keys are looked up in gav4DimensionMap; an unmapped dimension falls back to an
    // empty-string key.
    resultHashMap[Ga4Events.gav4DimensionMap["dimension148"]?:""] = storeType
    resultHashMap[Time_O_Day] = TimeUtil.getTimeOfTheDay()
    resultHashMap[CLIENT_ID] = clientId
    resultHashMap[HYBRIS_ID] = hybrisId
    resultHashMap[NETWORK_TYPE] = NetworkUtils.getNetworkType(AJIOApplication.getContext())
    resultHashMap[SCREEN_NAME] = screenName
    resultHashMap[SCREENNAME] = screenName
    resultHashMap[USER_STATUS] = userStatus
    resultHashMap[LOGIN_STATUS] = loggedINStatus
    resultHashMap[SCREEN_TYPE] = screenType
    resultHashMap[PREVIOUS_SCREEN] = previousScreen
    resultHashMap[PREVIOUS_SCREEN_TYPE] = previousScreenType
    resultHashMap[IS_GA4] ="true"
    resultHashMap["value"] = value
    resultHashMap["event_category"] = "Enhance E-commerce"
    resultHashMap["event_action"] = eventName


    resultHashMap[Ga4Events.gav4DimensionMap[DIMENSION148]?:""] = GAEcommerceEvents.getStoreTypeFromCatalog(product?.catalogName ?: product?.catalog)
    // The rating dimension is added only when aggregateRating is non-null and non-empty.
    product?.aggregateRating?.takeIf { aggregateRating ->  aggregateRating.isNotEmpty() }?.let {aggregateRating->
        resultHashMap[Ga4Events.gav4DimensionMap[DIMENSION11] ?:""] = aggregateRating
    }

    resultHashMap[CONTAINS_LUXE] = (GAEcommerceEvents.containsLuxe(product)).toString()
    resultHashMap[CONTAINS_STORE] = storeType
    resultHashMap["items"] = itemBundle

    resultHashMap[Ga4Events.gav4DimensionMap["dimension16"]?:""] = AppUtils.getInstance().getProductMRP(product)
    // Customer segment ids and the product discount are sent only when segmentIds has content.
    if(!segmentIds.isNullOrEmpty()){
        resultHashMap["pricing_cust_seg"] = segmentIds
        resultHashMap[Ga4Events.gav4DimensionMap["dimension192"]?:""] = AppUtils.getInstance().getProductDiscount(product)
    }

    if (sizeText != null) {
        resultHashMap[Ga4Events.gav4DimensionMap["dimension23"]?:""] = sizeText
    }

    // The call runs only when analytics is non-null; the whole map, including the items bundle,
    // goes through hashmapToKotlinxJson.
    analytics?.let { it.track(eventName, SharedUtils.hashmapToKotlinxJson(resultHashMap)) }
}

private fun productItem(product: Product?): Double = product?.price?.value?.toDouble() ?: 0.0
