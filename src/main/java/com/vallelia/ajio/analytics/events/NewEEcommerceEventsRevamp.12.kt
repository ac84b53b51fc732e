package com.vallelia.ajio.analytics.events

import android.os.Bundle
import android.text.TextUtils
import com.drarorel.ril.core.utils.NetworkUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.fleek.utils.FleekImpressionData
import com.vallelia.ajio.home.landingpage.GAHelper
import com.vallelia.ajio.services.data.Home.NativeCategoryNavigationListDetail
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.TimeUtil
import com.vallelia.ajio.utility.preferences.AppPreferences
import unnamed.NetworkBundleHelper

/**
 * Builds Firebase promotion events for display-size banners, tabs and Fleek impressions. When
 * ConfigUtils.isGAV4AjioEnable() is true, each public method hands off entirely to its GAV4
 * counterpart, and the bundle below is not built.
 */
class NewEEcommerceEventsRevamp {
    private val appPreferences = AppPreferences(AJIOApplication.getContext())
    private val analytics: FirebaseAnalytics = Firebase.analytics

    private val CLIENT_ID: String
    private val HYBRIS_ID: String
    private val Time_O_Day: String
    private val NETWORK_TYPE: String
    private val USER_STATUS: String
    private val LOGIN_STATUS: String
    private val SCREEN_TYPE: String
    private val PREVIOUS_SCREEN: String
    private val PREVIOUS_SCREEN_TYPE: String
    private val IS_UA: String
    private val IS_ANALYTICS_REVAMP: String
    private val SCREEN_NAME: String
    private val SCREENNAME: String

    fun pushEECustomForDisplaySize(
        screenName: String,
        prevScreenName: String,
        creativeName: String,
        imageUrl: String,
        creativeSlot: String,
        isClickEvent: Boolean,
        itemId: String,
        product: Product?
    ) {
        if (ConfigUtils.isGAV4AjioEnable()) {
            pushEECustomForDisplaySizeGAV4(
                screenName,
                prevScreenName,
                creativeName,
                imageUrl,
                creativeSlot,
                isClickEvent,
                itemId,
                product
            )
        } else {
            val bundle = Bundle()
            // creativeSlot is a non-null String, so this block always runs and it refers to
            // creativeSlot.
            creativeSlot.let {
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, getCreativeName(imageUrl))
                bundle.putString(FirebaseAnalytics.Param.CREATIVE_NAME, creativeName)
                bundle.putString(FirebaseAnalytics.Param.CREATIVE_SLOT, it)
            }

            val eventParameterBundle = Bundle()
            val promotionList = ArrayList<Bundle>()
            promotionList.add(bundle)
            eventParameterBundle.putParcelableArrayList("promotions", promotionList)
            // Each product field falls back to "" when product or the field is null.
            eventParameterBundle.putString(
                "product_name",
                product?.let { product.name } ?: ""
            )
            eventParameterBundle.putString(
                "product_category",
                product?.let { product.brickCategory } ?: ""
            )
            eventParameterBundle.putString(
                "product_gender",
                product?.let { product.brickCategory } ?: ""
            )
            eventParameterBundle.putString(
                "product_id",
                product?.let { product.code } ?: ""
            )
            eventParameterBundle.putString(
                "product_brand",
                product?.let { product.brandName } ?: ""
            )
            // Unlike the fields above, this has no "" fallback, so it is null when product or its
            // brickSubCategory is null.
            eventParameterBundle.putString(
                "product_vertical",
                product?.brickSubCategory
            )
            eventParameterBundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
            // store_type and contains_store both carry getStoreType().
            eventParameterBundle.putString("store_type", getStoreType())
            eventParameterBundle.putString("contains_store", getStoreType())
            eventParameterBundle.putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
            eventParameterBundle.putString(CLIENT_ID, getClientId())
            eventParameterBundle.putString(HYBRIS_ID, getHybrisId())
            NetworkBundleHelper.putNetworkType(
                AJIOApplication,
                NetworkUtil, eventParameterBundle, NETWORK_TYPE
            )

            eventParameterBundle.putString(USER_STATUS, getUserStatus())
            eventParameterBundle.putString(LOGIN_STATUS, getLoggedINStatus())
            // Callers pass no separate type, so the same screen name is written under three keys
            // and the previous screen name under two.
            eventParameterBundle.putString(SCREEN_TYPE, screenName)
            eventParameterBundle.putString(SCREEN_NAME, screenName)
            eventParameterBundle.putString(SCREENNAME, screenName)
            eventParameterBundle.putString(PREVIOUS_SCREEN, prevScreenName)
            eventParameterBundle.putString(PREVIOUS_SCREEN_TYPE, prevScreenName)
            eventParameterBundle.putString(IS_ANALYTICS_REVAMP, "Yes")
            eventParameterBundle.putString(IS_UA, "Yes")
            // Called after the shared keys are set, so where it writes the same key (store_type
            // here) its value is the one kept, since a Bundle holds only the last value put per
            // key. Display-size promotions pass "false" for served_from_cms, tab promotions pass
            // "true".
            handleUserInformation(eventParameterBundle, "false")

            // Clicks are logged as select_content, and impressions as view_item, with the same
            // parameters.
            if (isClickEvent) {
                analytics.logEvent("select_content", eventParameterBundle)
            } else {
                analytics.logEvent("view_item", eventParameterBundle)
            }
        }
    }

    // Adds the user, session and page parameters shared by the promotion events
    private fun handleUserInformation(eventParameterBundle: Bundle, servedFromCms: String) {
        // Sent as userId when there is no encrypted uuid.
        val required = "N/A"

        eventParameterBundle.putString(
            "LoggedInStatus",
            getLoggedINStatus()
        )
        val encryptedUuid = getUserInformation().encryptedUuid
        // Only an md5 of encryptedUuid is sent, never the raw value. TextUtils.isEmpty also covers
        // null, so a missing uuid becomes "N/A".
        eventParameterBundle.putString(
            "userId",
            if (TextUtils.isEmpty(encryptedUuid)) required else AppUtils.getInstance()
                .md5(encryptedUuid)
        )

        eventParameterBundle.putString(
            "screenname",
            AnalyticsManager.instance.gtmEvents.screenName
        )
        eventParameterBundle.putString("Client_ID", getClientId())
        eventParameterBundle.putString("hybris_id", getHybrisId())
        val userType = appPreferences.customerType
        // Blank values such as "  " fail the trimmed check and leave user_type unset. When it
        // passes, the untrimmed value is stored.
        if (userType?.trim()?.isNotEmpty() == true) {
            eventParameterBundle.putString("user_type", userType)
        }

        eventParameterBundle.putString("user_status", getUserStatus())
        eventParameterBundle.putString(
            "Time_of_the_day",
            TimeUtil.getTimeOfTheDay()
        )
        eventParameterBundle.putString("store_type", getStoreType())
        eventParameterBundle.putString("page_type", GAHelper.pageType)
        eventParameterBundle.putString("served_from_cms", servedFromCms)
    }

    fun pushEECustomForTab(
        screenName: String,
        prevScreenName: String,
        tabName: String,
        tabImageUrl: String,
        creativeSlot: String,
        isClickEvent: Boolean,
        promotionId: String,
        isFromBanners: Boolean
    ) {
        if (ConfigUtils.isGAV4AjioEnable()) {
            pushEECustomForTabGAV4(
                screenName,
                prevScreenName,
                tabName,
                tabImageUrl,
                creativeSlot,
                isClickEvent,
                promotionId,
                isFromBanners
            )
        } else {
            val bundle = Bundle()
            // Exactly one promotion is sent, so its index is always 0.
            bundle.putInt(FirebaseAnalytics.Param.INDEX, 0)
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, promotionId)
            // For banners, tabName is passed to extractFileNameFromUrl and the result gets a
            // "paid-" prefix. Other tabs use tabName unchanged.
            bundle.putString(
                FirebaseAnalytics.Param.ITEM_NAME,
                if (isFromBanners) "paid-" + extractFileNameFromUrl(tabName) else tabName
            )
            // This is the reverse of the item name: banners keep the raw image URL, and other tabs
            // go through getCreativeName.
            bundle.putString(
                FirebaseAnalytics.Param.CREATIVE_NAME,
                if (isFromBanners) tabImageUrl else getCreativeName(tabImageUrl)
            )
            bundle.putString(FirebaseAnalytics.Param.CREATIVE_SLOT, creativeSlot)
            val eventParameterBundle = Bundle()
            val promotionList = ArrayList<Bundle>()
            promotionList.add(bundle)
            eventParameterBundle.putParcelableArrayList("promotions", promotionList)


            // The event-level item id is left blank. The promotion id only travels inside the
            // promotion bundle.
            eventParameterBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "")
            eventParameterBundle.putString("store_type", getStoreType())
            eventParameterBundle.putString("contains_store", getStoreType())
            eventParameterBundle.putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
            eventParameterBundle.putString(CLIENT_ID, getClientId())
            eventParameterBundle.putString(HYBRIS_ID, getHybrisId())
            NetworkBundleHelper.putNetworkType(
                AJIOApplication,
                NetworkUtil, eventParameterBundle, NETWORK_TYPE
            )

            eventParameterBundle.putString(USER_STATUS, getUserStatus())
            eventParameterBundle.putString(LOGIN_STATUS, getLoggedINStatus())
            eventParameterBundle.putString(SCREEN_TYPE, screenName)
            eventParameterBundle.putString(SCREEN_NAME, screenName)
            eventParameterBundle.putString(SCREENNAME, screenName)
            eventParameterBundle.putString(PREVIOUS_SCREEN, prevScreenName)
            eventParameterBundle.putString(PREVIOUS_SCREEN_TYPE, prevScreenName)
            eventParameterBundle.putString(IS_ANALYTICS_REVAMP, "Yes")
            eventParameterBundle.putString(IS_UA, "Yes")
            handleUserInformation(eventParameterBundle, "true")

            if (isClickEvent) {
                analytics.logEvent("select_content", eventParameterBundle)
            } else {
                analytics.logEvent("view_item", eventParameterBundle)
            }
        }
    }

    fun pushEECustomForTabs(
        screenName: String,
        prevScreenName: String,
        tabs: ArrayList<NativeCategoryNavigationListDetail>,
        promotionId: String
    ) {
        if (ConfigUtils.isGAV4AjioEnable()) {
            pushEECustomForTabsGAV4(
                screenName,
                prevScreenName,
                tabs,
                promotionId
            )
        } else {
            // An empty tabs list still logs one view_item, with an empty promotions list.
            val promotionList = ArrayList<Bundle>()
            //creating bundle for each tab
            tabs.forEachIndexed { index, tab ->
                val tabName = tab.nativeCategoryName ?: ""
                val tabImageUrl = tab.imgUrlForTab ?: ""
                // The default tab is always reported as "Home" / "Home.png", whatever its own name
                // and image URL. INDEX and CREATIVE_SLOT still use its position, so the third tab
                // gets INDEX 2 and slot "2".
                if (tab.defaultNode) {
                    val bundle = Bundle()
                    bundle.putInt(FirebaseAnalytics.Param.INDEX, index)
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, promotionId)
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Home")
                    bundle.putString(FirebaseAnalytics.Param.CREATIVE_NAME, "Home.png")
                    bundle.putString(
                        FirebaseAnalytics.Param.CREATIVE_SLOT,
                        index.toString()
                    )
                    promotionList.add(bundle)
                } else {
                    val bundle = Bundle()
                    bundle.putInt(FirebaseAnalytics.Param.INDEX, index)
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, promotionId)
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, tabName)
                    bundle.putString(FirebaseAnalytics.Param.CREATIVE_NAME, tabImageUrl)
                    bundle.putString(
                        FirebaseAnalytics.Param.CREATIVE_SLOT,
                        index.toString()
                    )
                    promotionList.add(bundle)
                }
            }
            val bundle = Bundle()
            bundle.putParcelableArrayList("promotions", promotionList)
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "")
            bundle.putString("store_type", getStoreType())
            bundle.putString("contains_store", getStoreType())
            bundle.putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
            bundle.putString(CLIENT_ID, getClientId())
            bundle.putString(HYBRIS_ID, getHybrisId())
            NetworkBundleHelper.putNetworkType(
                AJIOApplication,
                NetworkUtil, bundle, NETWORK_TYPE
            )

            bundle.putString(USER_STATUS, getUserStatus())
            bundle.putString(LOGIN_STATUS, getLoggedINStatus())
            bundle.putString(SCREEN_TYPE, screenName)
            bundle.putString(SCREEN_NAME, screenName)
            bundle.putString(SCREENNAME, screenName)
            bundle.putString(PREVIOUS_SCREEN, prevScreenName)
            bundle.putString(PREVIOUS_SCREEN_TYPE, prevScreenName)
            bundle.putString(IS_ANALYTICS_REVAMP, "Yes")
            bundle.putString(IS_UA, "Yes")
            handleUserInformation(bundle, "true")


            // All tabs go out in a single view_item. This method has no click variant.
            analytics.logEvent("view_item", bundle)
        }
    }


    fun pushEEFleekImpression(
        impressionList: List<FleekImpressionData>,
        screenName: String,
        previousScreen: String,
        screenType: String,
        previousScreenType: String
    ) {
        if (ConfigUtils.isGAV4AjioEnable()) {
            pushEEFleekImpressionGAV4(
                impressionList,
                screenName,
                previousScreen,
                screenType,
                previousScreenType
            )
        } else {
            val eventParameterBundle = Bundle()
            val promotionList = ArrayList<Bundle>()
            // One promotion bundle is made per impression, in list order. An empty list still logs
            // view_item, with no promotions.
            impressionList.forEach { data ->
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, data.itemId)
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, data.itemName)
                bundle.putString(FirebaseAnalytics.Param.CREATIVE_NAME, data.creativeName)
                bundle.putString(
                    FirebaseAnalytics.Param.CREATIVE_SLOT,
                    data.creativeSlot
                )
                promotionList.add(bundle)
            }
            // Unlike the other events, this one sets no contains_store and does not call
            // handleUserInformation. It adds user_type directly, under the same non-blank rule.
            eventParameterBundle.putString("store_type", getStoreType())
            eventParameterBundle.putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
            eventParameterBundle.putString(CLIENT_ID, getClientId())
            eventParameterBundle.putString(HYBRIS_ID, getHybrisId())
            NetworkBundleHelper.putNetworkType(
                AJIOApplication,
                NetworkUtil, eventParameterBundle, NETWORK_TYPE
            )

            eventParameterBundle.putString(SCREEN_NAME, screenName)
            // pricing_cust_seg is written only when getSegmentIds() returns a non-empty value.
            // getSegmentIds() is called a second time to fetch the value put.
            if (!getSegmentIds().isNullOrEmpty()) {
                eventParameterBundle.putString(
                    "pricing_cust_seg",
                    getSegmentIds()
                )
            }
            eventParameterBundle.putString(SCREENNAME, screenName)
            eventParameterBundle.putString(USER_STATUS, getUserStatus())
            eventParameterBundle.putString(LOGIN_STATUS, getLoggedINStatus())
            // Screen type and previous screen type come from their own arguments here. The other
            // methods reuse the screen names for these keys.
            eventParameterBundle.putString(SCREEN_TYPE, screenType)
            eventParameterBundle.putString(PREVIOUS_SCREEN, previousScreen)
            eventParameterBundle.putString(PREVIOUS_SCREEN_TYPE, previousScreenType)
            eventParameterBundle.putString(IS_ANALYTICS_REVAMP, "Yes")
            eventParameterBundle.putParcelableArrayList("promotions", promotionList)
            eventParameterBundle.putString(IS_UA, "Yes")
            val userType = appPreferences.customerType
            if (userType?.trim()?.isNotEmpty() == true) {
                eventParameterBundle.putString("user_type", userType)
            }

            analytics.logEvent("view_item", eventParameterBundle)
        }
    }
}
