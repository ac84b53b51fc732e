package com.vallelia.ajio.analytics.events

import android.os.Bundle
import android.text.TextUtils
import com.drarorel.ril.core.utils.NetworkUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.utils.SharedUtils
import com.vallelia.ajio.home.landingpage.GAHelper
import com.vallelia.ajio.ratings.utils.RatingGAutils
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.options.CuratedWidgetItem
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.TimeUtil
import com.vallelia.ajio.utility.preferences.AppPreferences
import timber.log.Timber

// Builds and logs GA4 Enhanced E-commerce events to Firebase Analytics.
class NewEEcommerceEventsRevamp {
    private val appPreferences = AppPreferences(AJIOApplication.getContext())

    private val analytics: FirebaseAnalytics = Firebase.analytics

    private val EE_ADD_TO_CART: String
    private val EE_BEGIN_CHECKOUT: String
    private val EE_ADD_PAYMENT_INFO: String
    private val EE_VIEW_PROMOTION: String
    private val EE_SELECT_PROMOTION: String
    val CLIENT_ID: String
    val HYBRIS_ID: String
    val Time_O_Day: String
    val NETWORK_TYPE: String
    val USER_STATUS: String
    val LOGIN_STATUS: String
    val SCREEN_TYPE: String
    val PREVIOUS_SCREEN: String
    val PREVIOUS_SCREEN_TYPE: String
    val SCREEN_NAME: String
    private val CONTAINS_LUXE: String
    private val CONTAINS_STORE: String
    val IS_GA4: String
    private val PAGE_TYPE: String
    val SCREENNAME: String
    private val SERVED_FROM_CMS: String
    private val ITEMS: String

    /**
     * Logs one view_promotion event for every call, with one item per map entry whose creative url
     * is non-empty. An empty map still logs the event, with an empty items list.
     */
    private fun pushEEBannerImpressionGAV4(urlList: HashMap<String, String?>, screenName: String?, previousScreen: String?, screenType: String?, previousScreenType: String?, pageType: String? = "", servedFromCms: Boolean = false, fromBannerAds: Boolean = false, plpPageTitle: String? = null, isJioAdsBanner: Boolean? = false) {
        val impressionsArray = ArrayList<Bundle>()
        urlList.keys.forEach { position ->
            val itemImpression = Bundle()
            // Entries with a null or empty url add no item.
            if (!urlList[position].isNullOrEmpty()) {
                val creativeUrl = urlList[position]
                if (TextUtils.isEmpty(creativeUrl)) return
                // File name after the last "/" of the banner url
                val imageName = if (creativeUrl != null) creativeUrl.substring(creativeUrl.lastIndexOf("/") + 1) else creativeUrl
                var promotionID: String? = null
                var promotionName: String? = null
                var creativeName: String? = null
                if (creativeUrl != null) {
                    if (fromBannerAds) {
                        val data = position.split("|")
                        // Banner-ad keys must split into exactly four "|" parts (id, creative,
                        // slot, name). Any other key leaves id, creative and name null.
                        if (data.size == 4) {
                            promotionID = data[0]
                            creativeName = data[1]
                            val slotName = data[2]
                            if (slotName.contains("-")) slotName.replace("-", "|")
                            promotionName = data[3]
                        }

                        if (isJioAdsBanner == true) {
                            promotionName = "JioAds - $promotionName"
                        }
                    } else {
                        promotionID = getPromotionId(creativeUrl, true)
                        creativeName = getCreativeName(creativeUrl, true)
                        promotionName = imageName
                    }
                    val slotParts = position.split("|")
                    // Both a null id and the literal string "null" become "mobile".
                    itemImpression.putString("promotion_id", if (promotionID != null && promotionID != "null") promotionID else "mobile")
                    itemImpression.putString("promotion_name", promotionName)
                    itemImpression.putString("creative_name", creativeName)
                    // Only the first two "|" parts of the key form the slot. For example, key
                    // "2|5|x" gives "2|5" and key "3" gives "3|".
                    itemImpression.putString("creative_slot", "${slotParts.getOrNull(0) ?: ""}|${slotParts.getOrNull(1) ?: ""}")
                    impressionsArray.add(itemImpression)
                }
            }
        }

        val params = Bundle()
        params.putParcelableArrayList(ITEMS, impressionsArray)
        // Bundle keys overwrite, so the later "store_type" put at the bottom keeps the same value.
        params.putString("store_type", storeType)
        params.putString("contains_store", storeType)
        params.putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
        params.putString(CLIENT_ID, clientId)
        params.putString(HYBRIS_ID, hybrisId)
        params.putString(NETWORK_TYPE, NetworkUtil.getNetworkType(AJIOApplication.getContext()))

        // The same screen name goes under two keys, and the GA4 context is repeated below under
        // its older key names.
        params.putString(SCREENNAME, screenName)
        params.putString(SCREEN_NAME, screenName)
        params.putString(USER_STATUS, userStatus)
        params.putString(LOGIN_STATUS, loggedINStatus)
        params.putString(SCREEN_TYPE, screenType)
        params.putString(PREVIOUS_SCREEN, previousScreen)
        params.putString(PREVIOUS_SCREEN_TYPE, previousScreenType)

        params.putString("LoggedInStatus", loggedINStatus)
        val encryptedUuid = userInformation.encryptedUuid
        // Only an md5 of the encrypted uuid is sent, or "N/A" when it is empty.
        params.putString("userId", if (TextUtils.isEmpty(encryptedUuid)) "N/A" else AppUtils.getInstance().md5(encryptedUuid))
        params.putString("screenname", AnalyticsManager.getInstance().gtmEvents.getScreenName())
        params.putString("Client_ID", clientId)
        params.putString("hybris_id", hybrisId)
        val customerType = appPreferences.customerType
        val userType = customerType?.trim()
        // The blank check uses the trimmed value, but the untrimmed customer type is what gets
        // sent.
        if (!userType.isNullOrEmpty()) {
            params.putString("user_type", customerType)
        }
        params.putString("user_status", userStatus)
        params.putString("Time_of_the_day", TimeUtil.getTimeOfTheDay())
        params.putString("store_type", storeType)
        params.putString(PAGE_TYPE, pageType)
        params.putString(SERVED_FROM_CMS, servedFromCms.toString())
        params.putString(IS_GA4, "true")

        if (fromBannerAds) {
            params.putString("plp_page_title", plpPageTitle)
        }

        params.putString("event_category", "Enhance E-commerce")
        params.putString("event_action", EE_VIEW_PROMOTION)

        analytics.logEvent(EE_VIEW_PROMOTION, params)
    }

    /**
     * eventName picks the GA4 event. Only EE_ADD_TO_CART is also sent to AppsFlyer.
     */
    private fun pushEEClosetAddToCartGAV4(product: Product?, eventName: String, qtyDiff: Long? = 1L, sizeText: String? = "", screenName: String = "", isPLP: Boolean = false, previousScreen: String, screenType: String, previousScreenType: String, storeId: String = "") {
        val storeTypeProduct = GAEcommerceEvents.getStoreTypeFromCatalog(product?.catalogName ?: product?.catalog)
        // The item bundle is copied, so quantity is added to the copy only.
        val params = Bundle(makeItemBundle(product, sizeText, isPLP, true))

        // A null qtyDiff gives quantity 0, price 0 and value 0.
        if (qtyDiff != null) params.putLong("quantity", qtyDiff)
        else params.putLong("quantity", 0)

        // A price that fails to parse is logged and counted as 0.0.
        val amountOfPrice = try {
            val price = product?.price?.value
            if (price != null) product?.price?.value?.toDouble() ?: 0.0 else 0.0
        } catch (ex: NumberFormatException) {
            Timber.e(ex)
            0.0
        }

        analytics.logEvent(eventName) {
            param(FirebaseAnalytics.Param.CURRENCY, "INR")
            val totalValue: Double
            if (qtyDiff != null) {
                // PRICE and VALUE both carry the line total. For example, qty 2 at "499.0" gives
                // 998.0.
                totalValue = qtyDiff * amountOfPrice
                param(FirebaseAnalytics.Param.PRICE, qtyDiff * amountOfPrice)
            } else {
                param(FirebaseAnalytics.Param.PRICE, 0L)
                totalValue = 0.0
            }
            param(Ga4Events.gav4DimensionMap["dimension148"] ?: "", storeType)
            param(Time_O_Day, TimeUtil.getTimeOfTheDay())
            param(CLIENT_ID, clientId)
            param(HYBRIS_ID, hybrisId)
            param(NETWORK_TYPE, NetworkUtil.getNetworkType(AJIOApplication.getContext()))
            param(SCREEN_NAME, screenName)
            param(SCREENNAME, screenName)
            param(USER_STATUS, userStatus)
            param(LOGIN_STATUS, loggedINStatus)
            param(SCREEN_TYPE, screenType)
            param(PREVIOUS_SCREEN, previousScreen)
            param(PREVIOUS_SCREEN_TYPE, previousScreenType)
            param(IS_GA4, "true")
            param(FirebaseAnalytics.Param.VALUE, totalValue)
            param("event_category", "Enhance E-commerce")
            param("event_action", eventName)

            val catalog = Ga4Events.gav4DimensionMap[DIMENSION148] ?: ""
            param(catalog, GAEcommerceEvents.getStoreTypeFromCatalog(product?.catalogName ?: product?.catalog))
            if (product != null) {
                val aggregateRating = product.aggregateRating
                // The rating dimension is only sent when the rating string is non-empty.
                if (aggregateRating != null && aggregateRating.length > 0) {
                    param(Ga4Events.gav4DimensionMap[RatingGAutils.DIMENSION_11] ?: "", aggregateRating)
                }
            }

            param(CONTAINS_LUXE, GAEcommerceEvents.containsLuxe(product).toString())
            param(CONTAINS_STORE, storeTypeProduct)
            param(FirebaseAnalytics.Param.ITEMS, params)
            param(Ga4Events.gav4DimensionMap["dimension16"] ?: "", AppUtils.getInstance().getProductMRP(product))

            // The pricing segment and the product discount are only sent for a customer with
            // segment ids.
            if (!segmentIds.isNullOrEmpty()) {
                param("pricing_cust_seg", segmentIds)
                param(Ga4Events.gav4DimensionMap["dimension192"] ?: "", AppUtils.getInstance().getProductDiscount(product))
            }

            // Size is skipped only when null, so an empty string is still sent.
            sizeText?.let { param(Ga4Events.gav4DimensionMap["dimension23"] ?: "", it) }
        }

        // AppsFlyer logging runs inside AppsFlyerEvents.wrapper, after the Firebase event is
        // logged.
        if (eventName == EE_ADD_TO_CART) AppsFlyerEvents.wrapper {
            pushAddToCartEventAppsFlyer(product, qtyDiff, storeId)
        }
    }

    /**
     * A null option still logs select_promotion, with a single empty item bundle.
     */
    private fun pushEECuratedWidgetOptionSelectPromotionGAV4(option: CuratedWidgetItem?, rowPosition: Int, screenName: String?, previousScreen: String?, screenType: String?, previousScreenType: String?) {
        val params = Bundle()
        if (option != null) {
            params.putString("promotion_id", "MOBILE")
            // For example, header "Top" and subheader "Picks" give "curated_Top Picks". Null parts
            // are concatenated as "null".
            params.putString("promotion_name", "curated_" + option.header + " " + option.subheader)
            params.putString("creative_name", "curated_" + option.widgetName)
            // Slot is "row|position". For example, row 2 and position 5 give "2|5".
            params.putString("creative_slot", rowPosition.toString() + "|" + option.position)
        }
        val promotionsArray = ArrayList<Bundle>()
        promotionsArray.add(params)
        val bundle = Bundle()
        bundle.putParcelableArrayList(ITEMS, promotionsArray)
        bundle.putString("store_type", storeType)
        bundle.putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
        bundle.putString(CLIENT_ID, clientId)
        bundle.putString(HYBRIS_ID, hybrisId)
        bundle.putString(NETWORK_TYPE, NetworkUtil.getNetworkType(AJIOApplication.getContext()))
        bundle.putString(SCREEN_NAME, screenName)
        bundle.putString(SCREENNAME, screenName)
        bundle.putString(USER_STATUS, userStatus)
        bundle.putString(LOGIN_STATUS, loggedINStatus)
        // login_type depends on SharedUtils' status being non-empty, but its value comes from
        // loggedINStatus.
        if (SharedUtils.getLoggedINStatus().isNotEmpty()) {
            bundle.putString("login_type", loggedINStatus)
        }
        val encryptedUuid = userInformation.encryptedUuid
        bundle.putString("userId", if (TextUtils.isEmpty(encryptedUuid)) "N/A" else AppUtils.getInstance().md5(encryptedUuid))
        bundle.putString(SCREEN_TYPE, screenType)
        bundle.putString(PREVIOUS_SCREEN, previousScreen)
        bundle.putString(PREVIOUS_SCREEN_TYPE, previousScreenType)
        // A null page type is sent as an empty string.
        bundle.putString(PAGE_TYPE, GAHelper.getPageType() ?: "")
        bundle.putString(SERVED_FROM_CMS, "true")
        bundle.putString(CONTAINS_STORE, storeType)
        bundle.putString(IS_GA4, "true")
        bundle.putString("event_category", "Enhance E-commerce")
        bundle.putString("event_action", EE_SELECT_PROMOTION)
        analytics.logEvent(EE_SELECT_PROMOTION, bundle)
    }
}
