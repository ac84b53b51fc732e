package com.vallelia.ajio.analytics.events

import android.os.Bundle
import android.text.TextUtils
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.utils.GAUtils
import com.vallelia.ajio.analytics.utils.SharedUtils
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.utility.preferences.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AdProductChecker
import unnamed.BundleEnricher
import unnamed.BundleFactory
import unnamed.ErrorLogger
import unnamed.FeatureFlags
import unnamed.PageTypeConstants
import unnamed.TimeOfDayUtils
import unnamed.UserInformationProvider
import unnamed.UuidEncryptor
import unnamed.AppsFlyerItemFactory

/**
 * Each instance keeps its own screen history and lazily loaded user data. Construct it only after
 * the application instance exists.
 */
class AjEcommerceCommonEvents constructor(
    appPreferences: AppPreferences,
) {
    /**
     * The !! makes construction throw if AJIOApplication.INSTANCE is still null.
     */
    internal val analytics =
        (AJIOApplication.INSTANCE)!!.mSegmentAnalytics

    var prevScreen: String = ""
        private set

    var currentScreen: String = ""
        private set

    var prevScreenType: String = ""
        private set

    var currentScreenType: String = ""
        private set

    /**
     * Resolved on first access, not at construction, and cached for the life of this object.
     */
    val userInformation: UserInformation by lazy {
        UserInformationProvider.getUserInformation(AJIOApplication.Companion)
    }

    private val segmentIds by lazy {
        UserInformation.getInstance(AJIOApplication.getContext()).userSegementIds
    }
    val EE_SELECT_ITEM = "ee_select_item"
    val EE_VIEW_ITEM = "ee_view_item"
    val EE_VIEW_ITEM_LIST = "ee_view_item_list"
    val EE_ADD_TO_WISHLIST = "ee_add_to_wishlist"
    val EE_ADD_TO_CART = "ee_add_to_cart"
    val EE_VIEW_CART = "ee_view_cart"
    val EE_REMOVE_FROM_CART = "ee_remove_from_cart"
    val EE_BEGIN_CHECKOUT = "ee_begin_checkout"
    val EE_ADD_SHIPPING_INFO = "ee_add_shipping_info"
    val EE_ADD_PAYMENT_INFO = "ee_add_payment_info"
    val EE_PURCHASE = "ee_purchase"
    val EE_REFUND = "ee_refund"
    val EE_VIEW_PROMOTION = "ee_view_promotion"
    val EE_SELECT_PROMOTION = "ee_select_promotion"

    val PRODUCT_BRAND = "brand"
    val PRODUCT_NAME = "name"
    val PRODUCT_ID = "id"
    val PRODUCT_PRICE = "price"
    val PRODUCT_COLOR = "ajio_color"
    val PRODUCT_FASHION_TYPE = "fashion_type"
    val PRODUCT_STYLE_TYPE = "style_type"
    val PRODUCT_BRICK_SUB_CATEGORY = "brick_sub_category"
    val PRODUCT_BRICK = "brick"
    val PRODUCT_CATEGORY = "category"
    val PRODUCT_TRADE_DISCOUNT = "promo_id"

    val CLIENT_ID = "Client_ID"
    val HYBRIS_ID = "hybris_id"
    val AF_ID = "af_id"

    private val Time_O_Day = "Time_of_the_day"

     val NETWORK_TYPE = "network_type"

    private val USER_STATUS = "loggedin_status"
    val LOGIN_STATUS = "LoggedInStatus"

    val COUPON_DISCOUNT = "coupon_discount"
    val BAG_DISCOUNT = "bag_discount"

    /**
     * This holds the same key as SCREEN_NAME, so writing both to one Bundle leaves a single entry.
     */
    private val SCREEN_TYPE = "screen_name"
    val PREVIOUS_SCREEN = "previous_screen_name"
    val PREVIOUS_SCREEN_TYPE = "previous_screen_type"
    val IS_UA = "is_ua"
    val IS_ANALYTICS_REVAMP = "is_analytics_revamp"
    val SCREEN_NAME = "screen_name"
    val DIMENSION11 = "Dimension11"
    val gaUtils: GAUtils = GAUtils()
    val DIMENSION148 = "Dimension148"
    val PRODUCT_GENDER = "gender"
    val PRODUCT_VERTICAL = "vertical"
    val IS_GA4 = "isGA4"
    val PAGE_TYPE = "pagetype"
    val SCREENNAME = "screenName"
    val ITEMS = "items"
    val PDP_RECENTLY_VIEWED = "PDP_RecentlyViewed"
    val PDP_SCREEN_SIMILAR_PRODUCT_WIDGET = "PDP_SimilarProductsWidget_"

    private val appPreferences: AppPreferences = appPreferences

    private fun pushSelectContentEventForThirdPartyBannerSegment(
        screenName: String,
        prevScreenName: String,
        itemId: String?,
        itemName: String?,
        creativeName: String?,
        creativeSlot: String?
    ) {
        val products = ArrayList<Bundle>()
        // There is one promotion entry per call, wrapped in a list under "products".
        val productsInfo = BundleFactory.create("promotion_id",
            itemId, "promotion_name",
            itemName).apply {
            putString("creative_name", creativeName)
            putString("creative_slot", creativeSlot)
        }
        products.add(productsInfo)

        val jsonObject = Bundle()
        jsonObject.putParcelableArrayList("products", products)
        jsonObject.putString("store_type", this.storeType)
        jsonObject.putString("contains_store", this.storeType)
        jsonObject.putString(this.Time_O_Day,
            TimeOfDayUtils.getTimeOfDay())
        jsonObject.putString(CLIENT_ID,
            this.clientId)
        jsonObject.putString(HYBRIS_ID,
            this.hybrisId)

        jsonObject.also { BundleEnricher.putNetworkType(AJIOApplication.Companion, it, NETWORK_TYPE) }
        jsonObject.putString(SCREEN_NAME, screenName)
        jsonObject.putString(SCREENNAME, screenName)
        jsonObject.putString(USER_STATUS, this.userStatus)
        jsonObject.putString(LOGIN_STATUS, this.loggedINStatus)
        // SCREEN_TYPE and SCREEN_NAME share the key "screen_name", so each put replaces the last.
        // All of them carry screenName.
        jsonObject.putString(SCREEN_TYPE, screenName)
        jsonObject.putString(PREVIOUS_SCREEN, prevScreenName)
        jsonObject.putString(PREVIOUS_SCREEN_TYPE, prevScreenName)
        jsonObject.putString(IS_GA4, "true")
        jsonObject.putString("LoggedInStatus", this.loggedINStatus)
        val uuid: String? = userInformation.encryptedUuid
        // A null or empty uuid is reported as "N/A" instead of being encoded.
        jsonObject.putString(
            "user_id",
            if (TextUtils.isEmpty(uuid)) "N/A" else UuidEncryptor.encode(AppsFlyerItemFactory, uuid))

        jsonObject.putString("screen_name", screenName)
        jsonObject.putString("Client_ID", this.clientId)
        jsonObject.putString("hybris_id",
            this.hybrisId)
        val currUserType: String? = appPreferences.getUserType()
        // user_type is left out entirely when the stored type is null or blank.
        if (currUserType?.trim()?.isNotEmpty() == true) jsonObject.putString(
            "user_type",
            currUserType
        )
        jsonObject.putString("loggedin_status", this.userStatus)
        jsonObject.putString("Time_of_the_day",
            TimeOfDayUtils.getTimeOfDay())
        jsonObject.putString("store_type", this.storeType)
        jsonObject.putString(PAGE_TYPE, PageTypeConstants.pageType)

        jsonObject.putString("event_category", "Enhance E-commerce")
        jsonObject.putString("event_action", this.EE_SELECT_PROMOTION)
    }

    private fun pushSelectContentProductImpressionForFleekSegment(
        screenName: String, prevScreenName: String,
        customDimensionKey: String, customDimensionValue: String?,
        itemList: String?, product: Product?,
        isSelectItem: Boolean = false
    ) {

        if (FeatureFlags.isSegmentEnabled()) {
            CoroutineScope(Dispatchers.Main).launch {
                // This copies the item bundle, so the ad and catalog keys below do not change the
                // Bundle returned by makeItemBundle.
                val productInfo = Bundle(
                    makeItemBundle(
                        product,
                        "", false, true, false, itemList
                    )
                )

                var adId = ""
                // adId stays "" unless both adsData and its config are present. A null config.c
                // also gives "".
                if (product?.adsData != null && product.adsData?.config != null) adId =
                    product.adsData?.config?.c ?: ""
                val adFlag: String = if (AdProductChecker.isAdProduct(product)) "yes" else "no"
                productInfo.putString("ad_id", adId)
                productInfo.putString("ad_flag", adFlag)
                productInfo.getDouble("product_cost")
                productInfo.putString("bu_id", product?.burnRuleId)
                productInfo.putString("catalog_id", product?.brickCategory)
                val cartProducts: ArrayList<Bundle> = ArrayList<Bundle>()
                cartProducts.add(
                    SharedUtils.removeUnwantedEventsInSegment(
                        productInfo,
                        AjEventNameConstant.productClickedProduct
                    )
                )
                val jsonObject = Bundle()
                jsonObject.putParcelableArrayList("products", cartProducts)


                jsonObject.putString("previous_screen_name", prevScreenName)
                jsonObject.putString("screen_name", screenName)
                jsonObject.putString("store_type", storeType)
                if (isSelectItem) {
                    // Post-increment, so this event carries the current counter and the next event
                    // gets one more.
                    jsonObject.putLong("hit_number", AJIOApplication.hitNumber++)

                    // Keys are filtered per event name before tracking, both here and for the
                    // product bundle above.
                    val props = SharedUtils.removeUnwantedEventsInSegment(
                        jsonObject, AjEventNameConstant.productClicked
                    )
                    analytics?.track(EE_SELECT_ITEM, SharedUtils.bundleToKotlinxJson(props))
                } else {
                    jsonObject.putString("event_action", EE_SELECT_PROMOTION)
                    analytics?.track(EE_SELECT_PROMOTION, SharedUtils.bundleToKotlinxJson(jsonObject))
                }
            }

        }

    }

    fun addCohortLInkData(bundle: Bundle, current_exp: String) {
        val cohortLink = userInformation.cohortLinkData
        if (FeatureFlags.isCohortLinkEnabled()) {
            // With the flag on, a null cohortLinkData throws here. An empty one is sent as "no
            // parameter".
            if (cohortLink!!.length > 0) {
                bundle.putString("link_param", cohortLink)
            } else {
                bundle.putString("link_param", "no parameter")
            }
            // An empty current_exp leaves "current_experience" out of the bundle.
            if (current_exp.length > 0) bundle.putString("current_experience", current_exp)
        }
    }
    //seperating creative name from position name
    fun getCreativeName(name: String, isImpression: Boolean): String {
        var creative_name = ""
        try {
            if (isImpression) {
                getPromotionName(name)
            }
            // With no "-" in name, the default pair stays in use and the result is "".
            var creativeInfo = arrayOf("", "")
            if (TextUtils.isEmpty(name)) {
                return creativeInfo[0]
            }
            if (name.contains("-")) {
                creativeInfo = name.split("-").toTypedArray()
            }
            // The last "-" segment is the creative name, e.g. "home-banner-3" gives "3".
            creative_name = creativeInfo[creativeInfo.size - 1]
        } catch (e: Exception) {
            ErrorLogger.logger.e(e)
        }
        return creative_name
    }

    //seperating creative slot from position name
    fun getCreativeSlot(name: String, isImpression: Boolean): String {
        var creative_slot = ""
        try {
            if (isImpression) {
                getPromotionName(name)
            }
            var creativeInfo = arrayOf("", "")
            if (TextUtils.isEmpty(name)) {
                return creativeInfo[0]
            }
            if (name.contains("-")) {
                creativeInfo = name.split("-").toTypedArray()
            }


            // The second-to-last segment becomes the slot if it mentions category or banner,
            // ignoring case. "home-banner-3" gives "banner". Otherwise, with more than three
            // parts, the third-from-last is used: "a-b-c-d" gives "b".
            if (creativeInfo[creativeInfo.size-2].contains("category", true) || creativeInfo[creativeInfo.size-2].contains("banner", true)) {
                creative_slot = creativeInfo[creativeInfo.size-2]
            } else {
                if (creativeInfo.size > 3)  creative_slot = creativeInfo[creativeInfo.size - 3]

            }

        } catch (e: Exception) {
            ErrorLogger.logger.e(e)
        }
        return creative_slot
    }

    //separating promotion id from the url
    fun getPromotionId(url: String, isImpression: Boolean): String {
        var promotion_id = ""
        try {
            if (TextUtils.isEmpty(url)) {
                return ""
            }

            // The search starts at length-2 so a trailing "/" is skipped. "a/b/c/" becomes "a/b".
            // A url with no "/" there makes substring throw, and the catch returns "".
            val splitValue = url.substring(0, url.lastIndexOf("/", url.length-2))

            var promotionInfo = arrayOf("", "")
            if (TextUtils.isEmpty(splitValue)) {
                return promotionInfo[0]
            }

            // With no "/" left, the default pair applies and the id is "". For "a/b/c/" the id is
            // "b".
            if (splitValue.contains("/")) {
                promotionInfo = splitValue.split("/").toTypedArray()
            }

            promotion_id = promotionInfo[promotionInfo.size-1]
        } catch (e: Exception) {
            ErrorLogger.logger.e(e)
        }
        return promotion_id
    }


    /**
     * Returns the text before the first "/", e.g. "top/banner-1" gives "top". It returns "" when
     * positionInfo is empty or has no "/".
     */
    fun getPromotionName(positionInfo: String): String {
        val creative_name_array = arrayOf("", "")
        val creative_name = ""
        if (TextUtils.isEmpty(positionInfo)) {
            return creative_name_array[0]
        }
        if (positionInfo.contains("/")) {
            return positionInfo.split("/").toTypedArray()[0]
        }
        return creative_name
    }
}
