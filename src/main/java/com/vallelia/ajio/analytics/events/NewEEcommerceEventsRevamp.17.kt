package com.vallelia.ajio.analytics.events

import android.os.Bundle
import android.text.TextUtils

import com.drarorel.ril.core.utils.NetworkUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.home.landingpage.GAHelper
import com.vallelia.ajio.launch.utils.JioAdsUtil
import com.vallelia.ajio.ratings.utils.RatingGAutils
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.TimeUtil
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.preferences.AppPreferences

import unnamed.NetworkBundleHelper

/**
 * Builds Firebase Analytics bundles for Fleek promotion and product events, and tracks the current
 * and previous screen for those bundles.
 */
class NewEEcommerceEventsRevamp {
    private val appPreferences = AppPreferences(AJIOApplication.getContext())
    private val analytics: FirebaseAnalytics = Firebase.analytics
    /**
     * Starts at the splash screen, so the first screen set through setPreviosScreen gets the
     * splash screen as its previous screen.
     */
    var currentScreen = "splash screen"
    var currentScreenType = "splash screen"
    var prevScreen = ""
    var prevScreenType = ""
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
    private val DIMENSION148: String
    private val IS_GA4: String
    private val SCREENNAME: String


    /**
     * When GA4 is enabled, all work goes to the GA4 variant. Otherwise a SELECT_CONTENT event is
     * logged with a single promotion plus user and session context.
     */
    fun pushSelectContentEventForFleek(screenName: String, prevScreenName: String, itemId: String, itemName: String, creativeName: String, creativeSlot: String) {
        if (ConfigUtils.isGAV4AjioEnable()) {
            pushSelectContentEventForFleekGAV4(screenName, prevScreenName, itemId, itemName, creativeName, creativeSlot)
        } else {
            // This list always holds exactly one promotion, built from the arguments.
            val promotions = ArrayList<Bundle>()
            val innerBundle = Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
                putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
                putString(FirebaseAnalytics.Param.CREATIVE_NAME, creativeName)
                putString(FirebaseAnalytics.Param.CREATIVE_SLOT, creativeSlot)
            }
            promotions.add(innerBundle)

            val bundle = Bundle().apply {
                putParcelableArrayList(FirebaseAnalytics.Param.PROMOTIONS, promotions)
                putString("store_type", getStoreType())
                putString("contains_store", getStoreType())
                putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
                putString(CLIENT_ID, getClientId())
                putString(HYBRIS_ID, getHybrisId())
                NetworkBundleHelper.putNetworkType(AJIOApplication.Companion, NetworkUtil, this, NETWORK_TYPE)
                putString(SCREEN_NAME, screenName)
                putString(SCREENNAME, screenName)
                putString(USER_STATUS, getUserStatus())
                putString(LOGIN_STATUS, getLoggedINStatus())
                putString(SCREEN_TYPE, screenName)
                putString(PREVIOUS_SCREEN, prevScreenName)
                putString(PREVIOUS_SCREEN_TYPE, prevScreenName)
                if (ConfigUtils.isGAV4AjioEnable()) {
                    putString(IS_GA4, "true")
                    innerBundle.putString("event_category", "Enhance E-commerce")
                    putString("event_action", "select_content")
                } else {
                    putString(IS_ANALYTICS_REVAMP, "Yes")
                    putString(IS_UA, "Yes")
                }
                putString("LoggedInStatus", getLoggedINStatus())
                // A null or empty UUID is sent as "N/A". Any other value is sent only as its md5,
                // never as the raw value.
                val encryptedUuid = getUserInformation().encryptedUuid
                putString("userId", if (TextUtils.isEmpty(encryptedUuid)) "N/A" else AppUtils.getInstance().md5(encryptedUuid))
                putString("screenname", screenName)
                putString("Client_ID", getClientId())
                putString("hybris_id", getHybrisId())
                // user_type is added only when the trimmed value is non-empty, but the untrimmed
                // value is what gets stored. For example, "  " is left out, while " new " is
                // stored as " new ".
                val customerType = appPreferences.customerType
                val userType = customerType?.trim()
                if (!userType.isNullOrEmpty()) putString("user_type", customerType)
                putString("user_status", getUserStatus())
                putString("Time_of_the_day", TimeUtil.getTimeOfTheDay())
                putString("store_type", getStoreType())
                putString("page_type",  GAHelper.getPageType())

            }

            analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
        }
    }

    /**
     * Builds the same bundle as pushSelectContentEventForFleek. isClickEvent only picks the event
     * name: SELECT_CONTENT for a click, VIEW_ITEM otherwise.
     */
    fun pushSelectContentEventForFleekIngress(screenName: String, prevScreenName: String, bannerId: String, bannerName: String, creativeName: String, creativeSlot: String, isClickEvent: Boolean) {
        if (ConfigUtils.isGAV4AjioEnable()) {
            pushSelectContentEventForFleekIngressGAV4(screenName, prevScreenName, bannerId, bannerName, creativeName, creativeSlot, isClickEvent)
        } else {
            val promotions = ArrayList<Bundle>()
            val innerBundle = Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_ID, bannerId)
                putString(FirebaseAnalytics.Param.ITEM_NAME, bannerName)
                putString(FirebaseAnalytics.Param.CREATIVE_NAME, creativeName)
                putString(FirebaseAnalytics.Param.CREATIVE_SLOT, creativeSlot)
            }
            promotions.add(innerBundle)

            val bundle = Bundle().apply {
                putParcelableArrayList(FirebaseAnalytics.Param.PROMOTIONS, promotions)
                putString("store_type", getStoreType())
                putString("contains_store", getStoreType())
                putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
                putString(CLIENT_ID, getClientId())
                putString(HYBRIS_ID, getHybrisId())
                NetworkBundleHelper.putNetworkType(AJIOApplication.Companion, NetworkUtil, this, NETWORK_TYPE)
                putString(SCREEN_NAME, screenName)
                putString(SCREENNAME, screenName)
                putString(USER_STATUS, getUserStatus())
                putString(LOGIN_STATUS, getLoggedINStatus())
                putString(SCREEN_TYPE, screenName)
                putString(PREVIOUS_SCREEN, prevScreenName)
                putString(PREVIOUS_SCREEN_TYPE, prevScreenName)
                putString(IS_ANALYTICS_REVAMP, "Yes")
                putString(IS_UA, "Yes")
                putString("LoggedInStatus", getLoggedINStatus())
                val encryptedUuid = getUserInformation().encryptedUuid
                putString("userId", if (TextUtils.isEmpty(encryptedUuid)) "N/A" else AppUtils.getInstance().md5(encryptedUuid))
                putString("screenname", screenName)
                putString("Client_ID", getClientId())
                putString("hybris_id", getHybrisId())
                val customerType = appPreferences.customerType
                val userType = customerType?.trim()
                if (!userType.isNullOrEmpty()) putString("user_type", customerType)
                putString("user_status", getUserStatus())
                putString("Time_of_the_day", TimeUtil.getTimeOfTheDay())
                putString("store_type", getStoreType())
                putString("page_type",  GAHelper.getPageType())

            }
            if (isClickEvent){
                analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
            }else {
                analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle)
            }

        }
    }

    /**
     * product may be null. The safe calls below fall back to "" for colour group and ad type
     * instead of throwing.
     */
    fun pushSelectContentProductImpressionForFleek(
        screenName: String,
        prevScreenName: String,
        customDimensionKey: String,
        customDimensionValue: String?,
        itemList: String?,
        product: Product?
    ) {
        if (ConfigUtils.isGAV4AjioEnable()) {
            pushSelectContentProductImpressionForFleekGAV4(screenName, prevScreenName, customDimensionKey, customDimensionValue, itemList, product)
        } else {
            val products = ArrayList<Bundle>()
            // Copy so the shared item bundle is not modified
            val productBundle = Bundle(makeItemBundle(product, "", false, true, false, itemList))
            productBundle.putString("dimension16", PriceFormattingUtils.getRsFormattedString(Utility.getCorrectedNumber(product?.wasPriceData?.value)))
            val colorVariant = product?.fnlColorVariantData?.colorGroup ?: ""
            val adType =  product?.adsData?.config?.c ?: ""
            productBundle.putString("dimension166", adType)
            productBundle.putString("dimension167", if (JioAdsUtil.isAdsFlowingInProduct(product)) "yes" else "no")
            productBundle.putString("dimension168", colorVariant)
            var nonSaleableReason = ""
            val isOOS = AppUtils.getInstance().isProductOutOfStock(product)
            val totalQty = AppUtils.getInstance().getProductTotalQuantity(product)
            // dimension19 takes the form "0 | non-deliverable | <reason>" when the product is out
            // of stock. Otherwise it is "<qty> | deliverable", e.g. "5 | deliverable"; totalQty is
            // used only in this second case.
            if (isOOS) {
                nonSaleableReason = AppUtils.getInstance().getOutOfStockReason(product)
                productBundle.putString("dimension19", "0 | non-deliverable | $nonSaleableReason")
            } else {
                productBundle.putString("dimension19", "$totalQty | deliverable")
            }
            // The rating dimension is left out entirely when the rating is null or empty.
            if (!product?.aggregateRating.isNullOrEmpty()) {
                productBundle.putString(RatingGAutils.DIMENSION_11, product?.aggregateRating)
            }
            val segmentIdAndExperimentId: String? = AppUtils.getInstance().getSegmentIdAndExperimentId(product?.segmentId, product?.experimentId)
            if (segmentIdAndExperimentId != null) {
                productBundle.putString("dimension20", segmentIdAndExperimentId)
            }
            productBundle.putString("dimension24", "Grid")
            // A Bundle keeps one value per key, so this double replaces the formatted string
            // stored under dimension16 above.
            productBundle.putDouble("dimension16", AppUtils.getInstance().getProductMRP(product))
            val segmentId = getSegmentIds()
            // The discount is sent only when segment ids are present.
            if (!segmentId.isNullOrEmpty()) productBundle.putDouble("dimension192", AppUtils.getInstance().getProductDiscount(product))
            // catalogName takes priority, and catalog is used only when catalogName is null.
            productBundle.putString(DIMENSION148, GAEcommerceEvents.getStoreTypeFromCatalog(product?.catalogName ?: product?.catalog))
            val segmentIdAndExperimentId1: String? = AppUtils.getInstance().getSegmentIdAndExperimentId(product?.segmentId, product?.experimentId)
            if (segmentIdAndExperimentId1 != null) {
                productBundle.putString("dimension20", segmentIdAndExperimentId1)
            }
            productBundle.putString("item_list", itemList)
            // This is put last, so a customDimensionKey equal to any key above (e.g.
            // "dimension24") replaces that value with customDimensionValue.
            productBundle.putString(customDimensionKey, customDimensionValue)

            products.add(productBundle)

            val bundle = Bundle().apply {
                // Products go under the literal "items" key, and the list always holds one
                // product.
                putParcelableArrayList("items", products)
                putString("store_type", getStoreType())
                putString("contains_store", getStoreType())
                putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
                putString(CLIENT_ID, getClientId())
                putString(HYBRIS_ID, getHybrisId())
                NetworkBundleHelper.putNetworkType(AJIOApplication.Companion, NetworkUtil, this, NETWORK_TYPE)
                putString(USER_STATUS, getUserStatus())
                putString(LOGIN_STATUS, getLoggedINStatus())
                putString(SCREEN_TYPE, screenName)
                putString(SCREEN_NAME, screenName)
                putString(SCREENNAME, screenName)
                putString(PREVIOUS_SCREEN, prevScreenName)
                putString(PREVIOUS_SCREEN_TYPE, prevScreenName)
                putString(IS_ANALYTICS_REVAMP, "Yes")
                putString(IS_UA, "Yes")
                putString("LoggedInStatus", getLoggedINStatus())
                val encryptedUuid = getUserInformation().encryptedUuid
                putString("userId", if (TextUtils.isEmpty(encryptedUuid)) "N/A" else AppUtils.getInstance().md5(encryptedUuid))

                putString("screenname", screenName)
                putString("Client_ID", getClientId())
                putString("hybris_id", getHybrisId())
                val customerType = appPreferences.customerType
                val userType = customerType?.trim()
                if (!userType.isNullOrEmpty()) putString("user_type", customerType)
                putString("user_status", getUserStatus())
                putString("Time_of_the_day", TimeUtil.getTimeOfTheDay())
                putString("store_type", getStoreType())
                putString("page_type",  GAHelper.getPageType())

            }
            analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
        }
    }
    
    /**
     * The current screen is shifted into previous only when the name changes. A repeat call for
     * the same screen leaves both unchanged, so a screen never becomes its own previous. Only the
     * name is compared, so the same name with a new type is ignored.
     */
    fun setPreviosScreen(screenName: String , screenType: String) {
        if(screenName != currentScreen) {
            prevScreen = currentScreen
            prevScreenType = currentScreenType
            currentScreen = screenName
            currentScreenType = screenType
        }
    }


}
