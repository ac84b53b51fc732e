package com.vallelia.ajio.analytics.events

import android.os.Bundle
import android.text.TextUtils
import com.drarorel.ril.core.utils.NetworkUtil
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.utils.GAUtils
import com.vallelia.ajio.home.landingpage.GAHelper
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.TimeUtil
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.preferences.AppPreferences
import timber.log.Timber

class NewEEcommerceEventsRevamp {

    private val appPreferences = AppPreferences(AJIOApplication.context)
    private val analytics: FirebaseAnalytics = Firebase.analytics
    val EE_ADD_TO_CART: String
    val CLIENT_ID: String
    val HYBRIS_ID: String
    val Time_O_Day: String
    val NETWORK_TYPE: String
    val USER_STATUS: String
    val LOGIN_STATUS: String
    val SCREEN_TYPE: String
    val PREVIOUS_SCREEN: String
    val PREVIOUS_SCREEN_TYPE: String
    private val IS_UA: String
    private val IS_ANALYTICS_REVAMP: String
    val SCREEN_NAME: String
    private val CONTAINS_LUXE: String
    private val gaUtils: GAUtils
    val SCREENNAME: String

    fun pushEEAddRemoveCartGAV4(
        product: CartEntry?,
        eventName: String,
        qtyDiff: Long?,
        screenName: String,
        previousScreen: String,
        screenType: String,
        previousScreenType: String
    ) {
        // Copies the item bundle so the quantity and dimension19 written below land on this copy
        // only.
        val dataBundle = Bundle(makeItemBundle(product, false, false))
        // A null qtyDiff is recorded as quantity 0.
        qtyDiff?.let {
            dataBundle.putLong(FirebaseAnalytics.Param.QUANTITY, it)
        } ?: run {
            dataBundle.putLong(FirebaseAnalytics.Param.QUANTITY, 0L)
        }
        // A missing or unparseable base price counts as 0.0 and is logged rather than thrown.
        val price: Double = try {
            product?.basePrice?.value?.toDouble() ?: 0.0
        } catch (e: NumberFormatException) {
            Timber.e(e)
            0.0
        }

        analytics.logEvent(eventName) {
            param(FirebaseAnalytics.Param.CURRENCY, "INR")
            // Line value is qtyDiff times unit price, for example 2 × 499.0 = 998.0, and is sent
            // as both PRICE and VALUE. With no qtyDiff, PRICE is the integer 0 and VALUE stays
            // 0.0.
            var value = 0.0
            qtyDiff?.let {
                value = (it * price)
                param(FirebaseAnalytics.Param.PRICE, value)
            } ?: run {
                param(FirebaseAnalytics.Param.PRICE, 0)
            }
            param("store_type", storeType)
            param(Time_O_Day, TimeUtil.getTimeOfTheDay())
            param(CLIENT_ID, clientId)
            param(HYBRIS_ID, hybrisId)
            param(NETWORK_TYPE, NetworkUtil.getNetworkType(AJIOApplication.context))
            param(SCREEN_NAME, screenName)
            param(
                SCREENNAME,
                screenName
            )
            param(
                Ga4Events.gav4DimensionMap["dimension16"] ?: "",
                AppUtils.getInstance().getProductMRP(product?.product)
            )
            // The pricing segment and the discount dimension are sent only when segment ids exist.
            if (segmentIds.isNullOrEmpty().not()) {
                param("pricing_cust_seg", segmentIds)
                param(
                    Ga4Events.gav4DimensionMap["dimension192"] ?: "",
                    AppUtils.getInstance()
                        .getProductDiscount(product?.product)
                )
            }
            param(USER_STATUS, userStatus)
            param(LOGIN_STATUS, loggedINStatus)
            param(SCREEN_TYPE, screenType)
            param(PREVIOUS_SCREEN, previousScreen)
            param(PREVIOUS_SCREEN_TYPE, previousScreenType)
            param(IS_GA4, "true")
            param(FirebaseAnalytics.Param.VALUE, value)
            param(CONTAINS_LUXE, GAEcommerceEvents.containsLuxe(product?.product).toString())
            param("event_category", "Enhance E-commerce")
            param("event_action", eventName)
            // On add to cart, dimension16 is written again with the formatted was-price, replacing
            // the MRP value set above under the same key.
            if (eventName == EE_ADD_TO_CART) {
                param(AF_ID, AppsFlyerLib.getInstance().getAppsFlyerUID(AJIOApplication.context) ?: "")
                param(Ga4Events.gav4DimensionMap["dimension16"] ?: "",
                    PriceFormattingUtils.getRsFormattedString(
                        Utility.getCorrectedNumber(product?.product?.wasPriceData?.value)
                    ))
            }
            // Remove from cart also replaces dimension16 with the was-price and records
            // deliverability on the item bundle.
            if (eventName == EE_REMOVE_FROM_CART) {
                param(Ga4Events.gav4DimensionMap["dimension16"] ?: "",
                    PriceFormattingUtils.getRsFormattedString(
                        Utility.getCorrectedNumber(product?.product?.wasPriceData?.value)
                    ))
                // Out-of-stock or quantity-update entries are recorded as "0 | non-deliverable |
                // reason". Other entries are recorded as "qty | deliverable", with -1 when the
                // available quantity is unknown.
                if (product?.isProductNS() == true || product?.inventoryQtyUpdateNeeded() == true) {
                    dataBundle.putString(
                        Ga4Events.gav4DimensionMap["dimension19"],
                        "0 | non-deliverable | ${AppUtils.getInstance().getOutOfStockReasonInCart(product?.product)}"
                    )
                } else {
                    dataBundle.putString(
                        Ga4Events.gav4DimensionMap["dimension19"],
                        "${product?.product?.availableQuantity ?: -1} | deliverable"
                    )
                }
            }
            // This comes after the dimension19 writes so the items bundle carries them.
            param(FirebaseAnalytics.Param.ITEMS, dataBundle)
        }
        // The AppsFlyer add-to-cart event is sent only for add to cart, after the Firebase event.
        if (eventName == EE_ADD_TO_CART) {
            AppsFlyerEvents.wrapper {
                pushAddToCartEventAppsFlyer(product, qtyDiff, product?.sourceStoreId)
            }
        }
    }

    fun pushEEBannerImpression(
        eventName: String,
        urlList: HashMap<String, String>,
        screenName: String,
        previousScreen: String,
        screenType: String,
        previousScreenType: String,
        pageType: String,
        servedFromCms: Boolean,
        fromBannerAds: Boolean,
        plpPageTitle: String?,
        isJioAdsBanner: Boolean?
    ) {
        // When GA4 is enabled it handles the impression completely. The path below runs only when
        // GA4 is off and the revamp flag is on.
        if (ConfigUtils.isGAV4AjioEnable()) {
            pushEEBannerImpressionGAV4(
                urlList,
                screenName,
                previousScreen,
                screenType,
                previousScreenType,
                pageType,
                servedFromCms,
                fromBannerAds,
                plpPageTitle,
                isJioAdsBanner
            )
            return
        }
        if (!gaUtils.isGaRevampEcommerceEventsEnabled()) {
            return
        }
        val bannerForImpression = ArrayList<Bundle>()
        urlList.forEach { (name, urlOfBanner) ->
            if (urlOfBanner.isNullOrEmpty()) return@forEach
            if (TextUtils.isEmpty(urlOfBanner)){
                return
            }
            var itemId: String?
            // item name defaults to the last path segment of the banner url
            var itemName: String? = urlOfBanner.substring(urlOfBanner.lastIndexOf("/") + 1)
            val creativeName: String?
            if (fromBannerAds) {
                val tempItemIds = name.split("|")
                //analytics data is set inside the key
                //0th index is item id, 1st is creative name, 2nd holds "-" in place of a | separator and 3rd is item name
                if (tempItemIds.size == 4) {
                    itemId = tempItemIds[0]
                    val refreshedAnalyticsInfo = tempItemIds[2]
                    creativeName = tempItemIds[1]
                    if (refreshedAnalyticsInfo.contains("-")) {
                        refreshedAnalyticsInfo.replace("-", "|")
                    }
                    itemName = tempItemIds[3]
                } else {
                    itemId = null
                    creativeName = null
                    itemName = null
                }
                if (isJioAdsBanner == true) {
                    itemName = "JioAds - $itemName"
                }
            } else {
                // For CMS banners, the promotion id and creative name are derived from the banner
                // url.
                itemId = getPromotionId(urlOfBanner, true)
                creativeName = getCreativeName(urlOfBanner, true)
            }
            val bannerInfo = name.split("|")
            // The slot is the first two pipe fields of the key, for example "home|2|x|y" gives
            // "home|2". Missing fields become empty, so "home" gives "home|".
            val creativeSlot = "${bannerInfo.getOrNull(0).orEmpty()}|${bannerInfo.getOrNull(1).orEmpty()}"
            val bannerBundle = Bundle()
            // A null id or the literal "null" falls back to "mobile".
            if (itemId == null || itemId == "null") itemId = "mobile"

            bannerBundle.apply {
                putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
                putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
                putString(FirebaseAnalytics.Param.CREATIVE_NAME, creativeName)
                putString(FirebaseAnalytics.Param.CREATIVE_SLOT, creativeSlot)
            }
            bannerForImpression.add(bannerBundle)
        }

        val eventBundle = Bundle()
        eventBundle.apply {
            putParcelableArrayList(FirebaseAnalytics.Param.PROMOTIONS, bannerForImpression)
            // The event-level item id is sent empty; the promotions list carries the per-banner
            // ids.
            putString(FirebaseAnalytics.Param.ITEM_ID, "")
            putString("store_type", storeType)
            putString("contains_store", storeType)
            putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
            putString(CLIENT_ID, clientId)
            putString(HYBRIS_ID, hybrisId)
            putString(NETWORK_TYPE, NetworkUtil.getNetworkType(AJIOApplication.context))
            putString(SCREEN_NAME, screenName)
            putString(
                SCREENNAME,
                screenName
            )
            putString(USER_STATUS, userStatus)
            putString(LOGIN_STATUS, loggedINStatus)
            putString(SCREEN_TYPE, screenType)
            putString(PREVIOUS_SCREEN, previousScreen)
            putString(PREVIOUS_SCREEN_TYPE, previousScreenType)
            putString(IS_ANALYTICS_REVAMP, "Yes")
            putString(IS_UA, "Yes")
            putString(
                "LoggedInStatus",
                loggedINStatus
            )
            val encryptedUuid = userInformation.encryptedUuid
            // The user id is the md5 of the encrypted uuid, or "N/A" when that is empty.
            putString(
                "userId",
                if (TextUtils.isEmpty(encryptedUuid)) "N/A" else AppUtils.getInstance()
                    .md5(encryptedUuid)
            )
            putString(
                "screenname",
                AnalyticsManager.getInstance().gtmEvents.screenName
            )
            putString("Client_ID", clientId)
            putString("hybris_id", hybrisId)
            val userType = appPreferences.customerType
            // user_type is sent only when it is not blank.
            if (userType?.trim()?.isNotEmpty() == true) {
                putString(
                    "user_type",
                    userType
                )
            }
            putString(
                "user_status",
                userStatus
            )
            putString(
                "Time_of_the_day",
                TimeUtil.getTimeOfTheDay()
            )
            putString(
                "store_type",
                storeType
            )
            putString(
                "page_type",
                GAHelper.getPageType()
            )
            putString(
                "served_from_cms",
                "$servedFromCms"
            )
            // The PLP page title is attached only for banner-ads impressions.
            if (fromBannerAds) {
                putString(
                    "plp_page_title",
                    plpPageTitle
                )
            }
        }
        // All promotions are sent as one standard view_item event.
        analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, eventBundle)
    }
}
