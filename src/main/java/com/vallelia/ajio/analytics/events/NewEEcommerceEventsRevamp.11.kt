package com.vallelia.ajio.analytics.events

import android.os.Bundle
import android.text.TextUtils
import com.drarorel.ril.core.utils.NetworkUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.home.landingpage.GAHelper
import com.vallelia.ajio.ratings.utils.RatingGAutils
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.options.CuratedWidgetItem
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.TimeUtil
import timber.log.Timber

// Enhanced e-commerce events for closet add-to-cart and curated widget option selections and impressions.
@Suppress("SENSELESS_COMPARISON")
class NewEEcommerceEventsRevamp {

    /**
     * Logs a closet cart event under eventName, with the product as a single item, its quantity,
     * and the total price in INR. Routes to the GA4 variant when that is enabled.
     */
    fun pushEEClosetAddToCart(
        product: Product?,
        eventName: String,
        qtyDiff: Long?,
        sizeText: String?,
        screenName: String,
        isPLP: Boolean,
        previousScreen: String,
        screenType: String,
        previousScreenType: String,
        storeId: String?
    ) {
        // When GA4 is enabled, only the GA4 variant runs. The early return keeps the legacy event
        // from also being logged.
        if (ConfigUtils.isGAV4AjioEnable()) {
            pushEEClosetAddToCartGAV4(
                product,
                eventName,
                qtyDiff,
                sizeText,
                screenName,
                isPLP,
                previousScreen,
                screenType,
                previousScreenType,
                storeId
            )
            return
        }

        // Only an explicit false stops the event. A null gaUtils lets it through.
        if (gaUtils?.isGaRevampEcommerceEventsEnabled == false) {
            return
        }
        val catalogName = product?.catalogName ?: product?.catalog
        val containsStore = GAEcommerceEvents.getStoreTypeFromCatalog(catalogName)
        // Bundle(Bundle) copies the item bundle, so putting "quantity" below does not change the
        // bundle makeItemBundle returned.
        val bundle = Bundle(makeItemBundle(product, sizeText, isPLP, true))
        // A null qtyDiff is recorded as quantity 0 so the item always carries a quantity.
        if (qtyDiff != null) {
            bundle.putLong("quantity", qtyDiff)
        } else {
            bundle.putLong("quantity", 0)
        }

        // A missing or unparsable price leaves the cost at 0.0. The event is still logged with a
        // zero price.
        var cost = 0.0
        try {
            if (product?.price?.value != null) {
                cost = product.price?.value?.toDouble() ?: 0.0
            }
        } catch (e: NumberFormatException) {
            Timber.e(e)
        }
        analytics.logEvent(eventName) {
            param(FirebaseAnalytics.Param.CURRENCY, "INR")
            if (qtyDiff != null) {
                // Price is the quantity times the unit price. For example, a qtyDiff of 2 and a
                // price of 499.0 sends 998.0.
                param(FirebaseAnalytics.Param.PRICE, qtyDiff * cost)
            } else {
                // With no quantity, the price is sent as a Long 0 rather than a Double.
                param(FirebaseAnalytics.Param.PRICE, java.lang.Long.valueOf(0))
            }

            param("store_type", storeType)
            param(Time_O_Day, TimeUtil.getTimeOfTheDay())
            param(CLIENT_ID, clientId)
            param(HYBRIS_ID, hybrisId)
            param(NETWORK_TYPE, NetworkUtil.getNetworkType(AJIOApplication.context))
            param(SCREEN_NAME, screenName)
            param(SCREENNAME, screenName)
            param(USER_STATUS, userStatus)
            param(LOGIN_STATUS, loggedINStatus)
            param(SCREEN_TYPE, screenType)
            param(PREVIOUS_SCREEN, previousScreen)
            param(PREVIOUS_SCREEN_TYPE, previousScreenType)
            param(IS_ANALYTICS_REVAMP, "Yes")
            param(IS_UA, "Yes")
            param(DIMENSION148, GAEcommerceEvents.getStoreTypeFromCatalog(product?.catalogName ?: product?.catalog))
            product?.let {
                val aggregateRating = it.aggregateRating
                // The rating dimension is sent only for a non-null, non-empty aggregateRating.
                if (aggregateRating != null && aggregateRating.length > 0) {
                    param(RatingGAutils.DIMENSION_11, aggregateRating)
                }
            }
            param(CONTAINS_LUXE, GAEcommerceEvents.containsLuxe(product).toString())
            param(CONTAINS_STORE, containsStore)
            param(FirebaseAnalytics.Param.ITEMS, bundle)
            param("dimension16", AppUtils.getInstance().getProductMRP(product))
            // The pricing segment and discount are sent only when segmentIds is non-null and
            // non-empty.
            if (segmentIds?.isNotEmpty() == true) {
                param("pricing_cust_seg", segmentIds)
                param("dimension192", AppUtils.getInstance().getProductDiscount(product))
            }
            if (sizeText != null) {
                param("dimension23", sizeText)
            }

        }
        // AppsFlyer gets add-to-cart only, after the Firebase event has been logged. Other event
        // names go to Firebase alone.
        if (eventName == EE_ADD_TO_CART) {
            AppsFlyerEvents.wrapper {
                pushAddToCartEventAppsFlyer(
                    product,
                    qtyDiff,
                    storeId
                )
            }
        }
    }


    /**
     * Logs "select_content" for one tapped curated widget option as a single-entry promotion list.
     * Routes to the GA4 variant when that is enabled.
     */
    fun pushEECuratedWidgetOptionSelectPromotion(
        option: CuratedWidgetItem?,
        rowPosition: Int,
        screenName: String,
        previousScreen: String,
        screenType: String,
        previousScreenType: String
    ) {
        if (ConfigUtils.isGAV4AjioEnable()) {
            pushEECuratedWidgetOptionSelectPromotionGAV4(
                option,
                rowPosition,
                screenName,
                previousScreen,
                screenType,
                previousScreenType
            )
            return
        }

        val promoBundle = Bundle()
        // A null option still adds one empty bundle to the promotion list, and the event is still
        // logged.
        option?.let {
            promoBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "MOBILE")
            promoBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "curated_" + it.header + " " + it.subheader)
            promoBundle.putString(FirebaseAnalytics.Param.CREATIVE_NAME, "curated_" + it.widgetName)
            // The slot joins row and item position. For example, row 2 and item position 5 give
            // "2|5".
            promoBundle.putString(FirebaseAnalytics.Param.CREATIVE_SLOT, "" + rowPosition + "|" + it.position)
        }
        val promotionList = ArrayList<Bundle>()
        promotionList.add(promoBundle)

        val bundle = Bundle()
        bundle.apply {
            putParcelableArrayList("promotions", promotionList)
            putString("store_type", storeType)
            putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
            putString(CLIENT_ID, clientId)
            putString(HYBRIS_ID, hybrisId)
            putString(NETWORK_TYPE, NetworkUtil.getNetworkType(AJIOApplication.context))
            // These two keys take the screen name from gtmEvents. The screenName argument is sent
            // only under "screenname".
            putString(SCREEN_NAME, AnalyticsManager.instance.gtmEvents.getScreenName())
            putString(SCREENNAME, AnalyticsManager.instance.gtmEvents.getScreenName())
            putString(USER_STATUS, userStatus)
            putString(LOGIN_STATUS, loggedINStatus)
            putString(SCREEN_TYPE, screenType)
            putString(PREVIOUS_SCREEN, previousScreen)
            putString(PREVIOUS_SCREEN_TYPE, previousScreenType)
            putString(IS_ANALYTICS_REVAMP, "Yes")
            putString(IS_UA, "Yes")
            putString("LoggedInStatus", loggedINStatus)
            val md5enc = userInformation.encryptedUuid
            // TextUtils.isEmpty is true for both null and "", so either case sends "N/A" instead
            // of a hash.
            putString("userId", if (TextUtils.isEmpty(md5enc)) "N/A" else AppUtils.getInstance().md5(md5enc))
            putString("screenname", screenName)
            putString("Client_ID", clientId)
            putString("hybris_id", hybrisId)
            val user_type = appPreferences.customerType
            // The value is checked after trimming, so a blank type is skipped. A non-blank one is
            // sent untrimmed.
            if (!TextUtils.isEmpty(user_type?.trim())) {
                putString("user_type", user_type)
            }
            putString("user_status", userStatus)
            putString("Time_of_the_day", TimeUtil.getTimeOfTheDay())
            putString("store_type", storeType)
            putString("contains_store", storeType)
            putString("page_type", GAHelper.getPageType())
            putString("served_from_cms", "true")
            putString(CONTAINS_STORE, storeType)

        }
        analytics.logEvent("select_content", bundle)
    }

    /**
     * Logs a legacy VIEW_ITEM impression with one promotion entry per curated option, all in row
     * rowPosition.
     */
    fun pushEECuratedWidgetOptionsImpression(
        options: List<CuratedWidgetItem>,
        rowPosition: Int,
        screenName: String,
        previousScreen: String,
        screenType: String,
        previousScreenType: String,
        listName: String?
    ) {
        if (ConfigUtils.isGAV4AjioEnable()) {
            pushEECuratedWidgetOptionsImpressionGAV4(
                options,
                rowPosition,
                screenName,
                previousScreen,
                screenType,
                previousScreenType,
                listName
            )
            return
        }

        val promotionList = ArrayList<Bundle>()
        // An empty options list still logs the event, with an empty "promotions" list.
        for (option in options) {
            val promoBundle = Bundle()
            promoBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "MOBILE")
            promoBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "curated_" + option.header + " " + option.subheader)
            promoBundle.putString(FirebaseAnalytics.Param.CREATIVE_NAME, "curated_" + option.widgetName)
            promoBundle.putString(FirebaseAnalytics.Param.CREATIVE_SLOT, "" + rowPosition + "|" + option.position)
            promotionList.add(promoBundle)
        }
        val bundle = Bundle()
        bundle.apply {
            putString("store_type", storeType)
            putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
            putString(CLIENT_ID, clientId)
            putString(HYBRIS_ID, hybrisId)
            putString(NETWORK_TYPE, NetworkUtil.getNetworkType(AJIOApplication.context))
            putString(SCREEN_NAME, screenName)
            if (segmentIds?.isNotEmpty() == true) {
                putString("pricing_cust_seg", segmentIds)
            }
            putString(SCREENNAME, screenName)
            putString(USER_STATUS, userStatus)
            putString(LOGIN_STATUS, loggedINStatus)
            putString(SCREEN_TYPE, screenType)
            putString(PREVIOUS_SCREEN, previousScreen)
            putString(PREVIOUS_SCREEN_TYPE, previousScreenType)
            putString(IS_ANALYTICS_REVAMP, "Yes")
            putParcelableArrayList("promotions", promotionList)
            putString(IS_UA, "Yes")
            val user_type = appPreferences.customerType
            if (!TextUtils.isEmpty(user_type?.trim())) {
                putString("user_type", user_type)
            }

        }
        analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle)
    }


    /**
     * The GA4 impression uses promotion_id and promotion_name keys, and places the list under
     * ITEMS instead of "promotions". It is logged as EE_VIEW_PROMOTION with IS_GA4 set to "true".
     */
    fun pushEECuratedWidgetOptionsImpressionGAV4(
        options: List<CuratedWidgetItem>,
        rowPosition: Int,
        screenName: String,
        previousScreen: String,
        screenType: String,
        previousScreenType: String,
        listName: String?
    ) {
        val promotionList = ArrayList<Bundle>()
        for (option in options) {
            val promoBundle = Bundle()
            promoBundle.putString("promotion_id", "MOBILE")
            promoBundle.putString("promotion_name", "curated_" + option.header + " " + option.subheader)
            promoBundle.putString("creative_name", "curated_" + option.widgetName)
            promoBundle.putString("creative_slot", "" + rowPosition + "|" + option.position)
            promotionList.add(promoBundle)
        }
        val bundle = Bundle()
        bundle.apply {
            putString("store_type", storeType)
            putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
            putString(CLIENT_ID, clientId)
            putString(HYBRIS_ID, hybrisId)
            putString(NETWORK_TYPE, NetworkUtil.getNetworkType(AJIOApplication.context))
            putString(SCREEN_NAME, screenName)
            if (segmentIds?.isNotEmpty() == true) {
                putString("pricing_cust_seg", segmentIds)
            }
            putString(SCREENNAME, screenName)
            putString(USER_STATUS, userStatus)
            putString(LOGIN_STATUS, loggedINStatus)
            putString(SCREEN_TYPE, screenType)
            putString(PREVIOUS_SCREEN, previousScreen)
            putString(PREVIOUS_SCREEN_TYPE, previousScreenType)
            putParcelableArrayList(ITEMS, promotionList)
            val user_type = appPreferences.customerType
            if (!TextUtils.isEmpty(user_type?.trim())) {
                putString("user_type", user_type)
            }
            val md5enc = userInformation.encryptedUuid
            putString(IS_GA4, "true")
            putString("userId", if (TextUtils.isEmpty(md5enc)) "N/A" else AppUtils.getInstance().md5(md5enc))
            putString("event_category", "Enhance E-commerce")
            putString("event_action", EE_VIEW_PROMOTION)

        }
        analytics.logEvent(EE_VIEW_PROMOTION, bundle)
    }

}
