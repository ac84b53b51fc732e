package com.vallelia.ajio.analytics.events

import android.os.Bundle
import android.text.TextUtils
import com.drarorel.ril.core.utils.NetworkUtil
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.utils.GAUtils
import com.vallelia.ajio.home.landingpage.GAHelper
import com.vallelia.ajio.services.data.returnexchange.ReturnEntries
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.TimeUtil
import com.vallelia.ajio.utility.preferences.AppPreferences
import timber.log.Timber
import unnamed.NetworkBundleHelper

/**
 * Builds the Firebase bundles for the refund and promotion-click ecommerce events. When the GA V4
 * config flag is on, each method hands off to its GAV4 variant, and the revamp-events flag is
 * never checked on that path.
 */
class NewEEcommerceEventsRevamp {
    private val appPreferences = AppPreferences(AJIOApplication.getContext())
    private val CLIENT_ID: String
    private val HYBRIS_ID: String
    private val NETWORK_TYPE: String
    private val Time_O_Day: String
    private val USER_STATUS: String
    private val LOGIN_STATUS: String
    private val CONTAINS_STORE: String
    private val PREVIOUS_SCREEN: String
    private val PREVIOUS_SCREEN_TYPE: String
    private val SCREEN_NAME: String
    private val SCREEN_TYPE: String
    private val IS_UA: String
    private val IS_ANALYTICS_REVAMP: String
    private val SCREENNAME: String
    private val gaUtils: GAUtils
    private val analytics: FirebaseAnalytics = Firebase.analytics
    fun pushEERefund(orderId: String?, returnEntries: ArrayList<ReturnEntries>, screenName: String, previousScreen: String, screenType: String, previousScreenType: String) {
        if (ConfigUtils.isGAV4AjioEnable()) {
            pushEERefundGAV4(orderId, returnEntries, screenName, previousScreen, screenType, previousScreenType)
        } else {
            if (!gaUtils.isGaRevampEcommerceEventsEnabled)
                return
            // An empty returnEntries list sends no event at all.
            if (returnEntries.size > 0) {
                var firebasePurchaseRefundAF = Bundle()
                var firebasePurchaseRefundUA = Bundle()
                firebasePurchaseRefundAF.putString("transaction_id", orderId)
                firebasePurchaseRefundUA.putString("transaction_id", orderId)
                // Both bundles share this one items list, so every item is in each of them.
                var items = ArrayList<Bundle>()
                // Each entry adds its basePrice once and is not multiplied by returnedQty. Entries
                // priced 499.0 and 299.0 give 798.0, whatever their quantities. Entries with a
                // null price add nothing.
                var price = 0.0
                for (entries in returnEntries) {
                    // A NumberFormatException is only logged, and the entry still gets an item
                    // bundle below.
                    try {
                        if (entries?.returnOrderEntry?.basePrice?.value != null) {
                            price += entries.returnOrderEntry.basePrice.value
                        }
                    } catch (e: NumberFormatException) {
                        Timber.e(e)
                    }
                    var bundle = Bundle()
                    // Only the first element of trimProductId's result is used as item_id. An
                    // empty first element is sent as "".
                    var productId = trimProductId( entries.productCode.toString())
                    if(TextUtils.isEmpty(productId[0])) bundle.putString("item_id", "") else bundle.putString("item_id", productId[0])
                    bundle.putLong("quantity", entries.returnedQty)
                    items.add(bundle)
                }
                firebasePurchaseRefundAF.putDouble("value", price)
                firebasePurchaseRefundAF.putString("currency", "INR")
                firebasePurchaseRefundAF.putParcelableArrayList("items", items)
                firebasePurchaseRefundAF.putString("store_type", storeType)
                firebasePurchaseRefundAF.putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
                firebasePurchaseRefundAF.putString(CLIENT_ID, clientId)
                firebasePurchaseRefundAF.putString(HYBRIS_ID, hybrisId)
                NetworkBundleHelper.putNetworkType(AJIOApplication.Companion, NetworkUtil, firebasePurchaseRefundAF, NETWORK_TYPE)
                firebasePurchaseRefundAF.putString(SCREEN_NAME, screenName)
                firebasePurchaseRefundAF.putString(SCREENNAME, screenName)
                firebasePurchaseRefundAF.putString(USER_STATUS, userStatus)
                firebasePurchaseRefundAF.putString(LOGIN_STATUS, loggedINStatus)
                firebasePurchaseRefundAF.putString(SCREEN_TYPE, screenType)
                firebasePurchaseRefundAF.putString(PREVIOUS_SCREEN, previousScreen)
                firebasePurchaseRefundAF.putString(PREVIOUS_SCREEN_TYPE, previousScreenType)
                firebasePurchaseRefundAF.putString(IS_ANALYTICS_REVAMP, "Yes")
                firebasePurchaseRefundAF.putString(IS_UA, "No")
                firebasePurchaseRefundUA.putDouble("value", price)
                firebasePurchaseRefundUA.putString("currency", "INR")
                firebasePurchaseRefundUA.putParcelableArrayList("items", items)
                firebasePurchaseRefundUA.putString("store_type", storeType)
                firebasePurchaseRefundUA.putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
                firebasePurchaseRefundUA.putString(CLIENT_ID, clientId)
                firebasePurchaseRefundUA.putString(HYBRIS_ID, hybrisId)
                NetworkBundleHelper.putNetworkType(AJIOApplication.Companion, NetworkUtil, firebasePurchaseRefundUA, NETWORK_TYPE)
                firebasePurchaseRefundUA.putString(SCREEN_NAME, screenName)
                firebasePurchaseRefundUA.putString(SCREENNAME, screenName)
                firebasePurchaseRefundUA.putString(USER_STATUS, userStatus)
                firebasePurchaseRefundUA.putString(LOGIN_STATUS, loggedINStatus)
                firebasePurchaseRefundUA.putString(SCREEN_TYPE, screenType)
                firebasePurchaseRefundUA.putString(PREVIOUS_SCREEN, previousScreen)
                firebasePurchaseRefundUA.putString(PREVIOUS_SCREEN_TYPE, previousScreenType)
                firebasePurchaseRefundUA.putString(IS_ANALYTICS_REVAMP, "Yes")
                firebasePurchaseRefundUA.putString(IS_UA, "Yes")
                // user_type is set only when the stored customer type is non-blank, so the key is
                // absent otherwise.
                val customerType = appPreferences.customerType
                if (customerType != null && customerType.trim().isNotEmpty()) {
                    firebasePurchaseRefundUA.putString("user_type", customerType)
                }
                firebasePurchaseRefundUA.putString("af_id", AppsFlyerLib.getInstance().getAppsFlyerUID(AJIOApplication.getContext()))
                // Only the bundle that carries IS_UA "Yes", user_type and af_id is passed to
                // logEvent.
                analytics.logEvent("purchase_refund", firebasePurchaseRefundUA)
            }
        }
    }

    fun pushEESelectPromotion(eventName: String, url: String, screenName: String, previousScreen: String, screenType: String, previousScreenType: String, servedFromCms: Boolean, fromBannerAds: Boolean, bannerGaData: String?, plpPageTitle: String?, creativeSlot: String) {
        if (ConfigUtils.isGAV4AjioEnable()) {
            // This goes through the AnalyticsManager singleton's instance rather than this object.
            AnalyticsManager.getInstance().newEEcommerceEventsRevamp.pushEESelectPromotionGAV4(url, screenName, previousScreen, screenType, previousScreenType, servedFromCms, fromBannerAds, bannerGaData, plpPageTitle, creativeSlot)
        } else {
            if (!gaUtils.isGaRevampEcommerceEventsEnabled)
                return
            var name: String?
            var creative: String?
            var idUrl: String?
            var position = creativeSlot
            // An empty url ends the call before anything is logged, even for banner ads whose id
            // and name come from bannerGaData.
            if (TextUtils.isEmpty(url)) return
            // The last path segment becomes the name, so "a/b/sale" gives "sale". A url with no
            // "/" is used whole, because lastIndexOf returns -1.
            name = url.substring(url.lastIndexOf("/") + 1)

            if (fromBannerAds) {
                // banner GA data is a "|"-separated list of values
                var data = bannerGaData?.split("|")

                var id: String?

                if (data != null && data.size == 4) {
                    id = data[0]
                    creative = data[1]
                    position = data[2]
                    name = data[3]
                } else {
                    id = data?.get(0)
                    creative = data?.get(1)
                    name = data?.get(2)
                }
                idUrl = id
                name = "JioAds - " + name
                // The cap of 100 characters includes the "JioAds - " prefix.
                name = name.substring(0, Math.min(name.length, 100))
            } else {
                idUrl = getPromotionId(url, true)
                creative = getCreativeName(url, true)

            }
            val bundlePromotionItem = Bundle()
            // toString() turns a null id into the text "null" rather than leaving the value out.
            bundlePromotionItem.putString("item_id", idUrl.toString())
            bundlePromotionItem.putString("item_name", name)
            bundlePromotionItem.putString("creative_name", creative)
            bundlePromotionItem.putString("creative_slot", position)

            val promotions = java.util.ArrayList<Bundle>()
            promotions.add(bundlePromotionItem)

            val firebaseViewPromotion = Bundle()
            firebaseViewPromotion.putParcelableArrayList("promotions", promotions)
            firebaseViewPromotion.putString("store_type", storeType)
            firebaseViewPromotion.putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
            firebaseViewPromotion.putString(CLIENT_ID, clientId)
            firebaseViewPromotion.putString(HYBRIS_ID, hybrisId)
            NetworkBundleHelper.putNetworkType(AJIOApplication.Companion, NetworkUtil, firebaseViewPromotion, NETWORK_TYPE)
            // These two keys take the screen name tracked by gtmEvents. The screenName argument is
            // stored only under "screenname" further down.
            firebaseViewPromotion.putString(SCREEN_NAME, AnalyticsManager.getInstance().gtmEvents.screenName)
            firebaseViewPromotion.putString(SCREENNAME, AnalyticsManager.getInstance().gtmEvents.screenName)
            firebaseViewPromotion.putString(USER_STATUS, userStatus)
            firebaseViewPromotion.putString(LOGIN_STATUS, loggedINStatus)
            firebaseViewPromotion.putString(SCREEN_TYPE, screenType)
            firebaseViewPromotion.putString(PREVIOUS_SCREEN, previousScreen)
            firebaseViewPromotion.putString(PREVIOUS_SCREEN_TYPE, previousScreenType)
            firebaseViewPromotion.putString(IS_ANALYTICS_REVAMP, "Yes")
            firebaseViewPromotion.putString(IS_UA, "Yes")

            // Literal keys are written next to the constant-keyed ones. If a constant holds the
            // same text, the later putString replaces the earlier value.
            firebaseViewPromotion.putString("LoggedInStatus", loggedINStatus)

            // "N/A" is sent when there is no encrypted UUID, so userId is always present.
            val encryptedUuid = userInformation.encryptedUuid
            //Analytics ID:putting user id in MD5 form
            firebaseViewPromotion.putString("userId", if (TextUtils.isEmpty(encryptedUuid)) "N/A" else AppUtils.getInstance().md5(encryptedUuid))

            firebaseViewPromotion.putString("screenname", screenName)
            firebaseViewPromotion.putString("Client_ID", clientId)
            firebaseViewPromotion.putString("hybris_id", hybrisId)
            val customerType = appPreferences.customerType
            if (customerType != null && customerType.trim().isNotEmpty()) {
                firebaseViewPromotion.putString("user_type", customerType)
            }
            firebaseViewPromotion.putString("user_status", userStatus)
            firebaseViewPromotion.putString("Time_of_the_day", TimeUtil.getTimeOfTheDay())
            firebaseViewPromotion.putString("store_type", storeType)
            firebaseViewPromotion.putString("contains_store", storeType)
            firebaseViewPromotion.putString("page_type", GAHelper.pageType)
            firebaseViewPromotion.putString("served_from_cms", servedFromCms.toString())
            // plp_page_title is set only for banner-ad clicks.
            if (fromBannerAds) firebaseViewPromotion.putString("plp_page_title", plpPageTitle)

            firebaseViewPromotion.putString(CONTAINS_STORE, storeType)
            // The event is logged under "select_content" even though it describes a promotion
            // click.
            analytics.logEvent("select_content", firebaseViewPromotion)
        }
    }

}
