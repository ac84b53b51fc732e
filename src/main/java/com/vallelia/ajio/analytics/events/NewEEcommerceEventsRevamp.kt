/*
 * Turns cart entries, products, banners, tabs, curated widget options, Fleek items, orders and
 * returns into Firebase Analytics e-commerce events, and sends AppsFlyer add-to-cart, purchase,
 * cancel and return events. Each public push method first checks ConfigUtils.isGAV4AjioEnable().
 * When it is on, the method hands off to a private GA4 twin that sends promotion_* or item_*
 * bundles tagged isGA4 with event_category and event_action. When it is off, a legacy branch sends
 * item_id, item_name or promotions bundles tagged isUA and isAnalyticsRevamp, and several of these
 * branches also require the revamp flag in GAUtils. Item bundles come from the makeItemBundle
 * overloads, which split product codes with trimProductId. The user and session fields are read on
 * each call through the lazily created UserInformation, the store-type getters and AppPreferences.
 * The instance also keeps current and previous screen names, which setPreviosScreen shifts forward
 * only when the screen changes.
 */
package com.vallelia.ajio.analytics.events

import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.text.TextUtils.isEmpty
import androidx.compose.runtime.internal.StabilityInferred
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.drarorel.ril.core.utils.NetworkUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.Param
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.google.gson.JsonParser
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.enum_.AppsFlyerEventsItem
import com.vallelia.ajio.analytics.utils.GAUtils
import com.vallelia.ajio.analytics.utils.SharedUtils
import com.vallelia.ajio.cart.cartlist.util.CartUtils
import com.vallelia.ajio.fleek.utils.FleekImpressionData
import com.vallelia.ajio.home.landingpage.GAHelper
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.launch.utils.JioAdsUtil
import com.vallelia.ajio.plp.PLPViewType
import com.vallelia.ajio.ratings.utils.RatingGAutils
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Home.NativeCategoryNavigationListDetail
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Order.OrderCancellation
import com.vallelia.ajio.services.data.Order.OrderDetailLineItem
import com.vallelia.ajio.services.data.Payment.LuxeDetails
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.options.CuratedWidgetItem
import com.vallelia.ajio.services.data.returnexchange.ReturnEntries
import com.vallelia.ajio.services.data.returnexchange.ReturnExchange
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.ProductS1S2Util
import com.vallelia.ajio.utility.SizeUtil
import com.vallelia.ajio.utility.StoreType
import com.vallelia.ajio.utility.StoreUtils
import com.vallelia.ajio.utility.TimeUtil
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.getVideoName
import com.vallelia.ajio.utility.preferences.AppPreferences
import com.vallelia.ajio.videoPlayer.util.AjioVideoUtil
import java.util.ArrayList
import timber.log.Timber
import unnamed.AnalyticsHelper
import unnamed.BundleHelper
import unnamed.BundleHelpers
import unnamed.MiscUtils
import unnamed.NetworkBundleHelper
import unnamed.UiHelpers

// Builds and logs GA4 Enhanced E-commerce events to Firebase Analytics.


// This file shows part of the NewEEcommerceEventsRevamp class. This part holds the private
// helpers that push enhanced e-commerce promotion and item events, and the parsing of
// creative names, slots and promotion ids.

/**
 * E-commerce analytics events.
 */

@Suppress("NAME_SHADOWING", "SENSELESS_COMPARISON")

// Enhanced e-commerce events for closet add-to-cart and curated widget option selections and impressions.






// This file shows part of the class NewEEcommerceEventsRevamp. This part builds the item bundles
// sent with e-commerce events, reads the user's details and exposes the class's fields.

@StabilityInferred(parameters = 0)
class NewEEcommerceEventsRevamp {

    /**
     * Read for customerType each time an event is built. The raw value is sent as user_type, but
     * only when something is left after trimming, so a value of only spaces is not sent.
     */
    private val appPreferences = AppPreferences(AJIOApplication.context)
    /**
     * Assigned once in the init block from Firebase.analytics and used by every logEvent call in
     * this class. It is a val with no initializer, so the init block must set it before any push
     * method can run. Kotlin enforces this at construction.
     */
    val analytics: FirebaseAnalytics
    /**
     * Starts as "splash screen". setPreviosScreen moves it into prevScreen when a different screen
     * name arrives. The push methods take their screen names as arguments and do not read this
     * field.
     */
    var currentScreen: String = "splash screen"
    /**
     * Type paired with currentScreen. It is copied into prevScreenType together with the name, and
     * is only replaced when the screen name itself changes.
     */
    var currentScreenType: String = "splash screen"
    /**
     * Fetched from UserInformation.getInstance on first read and reused for the life of this
     * object. Client id, hybris id, login status, user status and the md5 userId are all read
     * through this one object.
     */
    val userInformation by lazy { createUserInformation() }
    /**
     * Empty until the first screen change. setPreviosScreen shifts the current name into it, and
     * setPreviousScreenData overwrites it directly.
     */
    var prevScreen = ""
    /**
     * Moves together with prevScreen. A repeated screen name leaves both unchanged, even when a
     * new type is passed.
     */
    var prevScreenType = ""

    /**
     * Firebase event names. The GA4 builders log these names directly. Legacy branches mostly log
     * select_content, view_item or a GAUtils name, and compare eventName against these constants
     * only to pick extra fields, as with EE_ADD_TO_CART for the AppsFlyer call. The public
     * constants let callers pass the same strings in as eventName.
     */
    val EE_SELECT_ITEM = "select_item"
    private val EE_VIEW_ITEM = "view_item"
    /**
     * Taken from GAUtils rather than written as a literal. The GA4 impression builder logs the
     * literal "view_item_list" itself and does not read this constant.
     */
    val EE_VIEW_ITEM_LIST = GAUtils.GAViewItemList
    private val EE_ADD_TO_WISHLIST = "add_to_wishlist"
    val EE_ADD_TO_CART = "add_to_cart"
    private val EE_VIEW_CART = "view_cart"
    private val EE_REMOVE_FROM_CART = "remove_from_cart"
    val EE_BEGIN_CHECKOUT = "begin_checkout"
    private val EE_ADD_SHIPPING_INFO = "add_shipping_info"
    private val EE_ADD_PAYMENT_INFO = "add_payment_info"
    private val EE_PURCHASE = "purchase"
    private val EE_REFUND = "refund"
    private val EE_VIEW_PROMOTION = "view_promotion"
    val EE_SELECT_PROMOTION = "select_promotion"

    /**
     * GA4 item keys. The category levels are not in natural order: the brick sub category goes to
     * item_category2, the brick to item_category3, the style type to item_category4 and the
     * variant (fashion) type to item_category5. item_category itself holds the brick category.
     */
    private val PRODUCT_BRAND = "item_brand"
    private val PRODUCT_NAME = "item_name"
    private val PRODUCT_ID = "item_id"
    private val PRODUCT_PRICE = "price"
    private val PRODUCT_COLOR = "item_variant"
    private val PRODUCT_FASHION_TYPE = "item_category5"
    private val PRODUCT_STYLE_TYPE = "item_category4"
    private val PRODUCT_BRICK_SUB_CATEGORY = "item_category2"
    private val PRODUCT_BRICK = "item_category3"
    private val PRODUCT_CATEGORY = "item_category"
    private val PRODUCT_TRADE_DISCOUNT = "discount"
    /**
     * Literal keys used instead of the item_category levels when a legacy item bundle is built
     * with isUA true. They are written as fixed strings, unlike the GA4 code, which looks its
     * dimension keys up in Ga4Events.gav4DimensionMap.
     */
    private val UA_PRODUCT_CATEGORY = "dimension65"
    private val UA_PRODUCT_FASHION_TYPE = "dimension69"
    private val UA_PRODUCT_STYLE_TYPE = "dimension68"
    private val UA_PRODUCT_BRICK_SUB_CATEGORY = "dimension66"
    private val UA_PRODUCT_BRICK = "dimension67"
    private val UA_PRODUCT_GROUP = "dimension70"
    private val UA_PRODUCT_PLANING_CATEGORY = "dimension71"

    /**
     * Event-level keys shared by the builders. Several of them equal literals used in the same
     * bundles: LOGIN_STATUS is "login_type", SCREENNAME is "screenname", HYBRIS_ID is "hybris_id"
     * and CONTAINS_STORE is "contains_store". A later put under the literal therefore overwrites
     * the value put under the constant, because a Bundle keeps one value per key.
     */
    private val CLIENT_ID = "client_id"
    private val HYBRIS_ID = "hybris_id"
    private val AF_ID = "af_id"
    private val Time_O_Day = "time_of_the_day"
    private val NETWORK_TYPE = "network_type"
    private val USER_STATUS = "user_status"
    private val LOGIN_STATUS = "login_type"
    private val COUPON_DISCOUNT = "coupon_discount"
    private val BAG_DISCOUNT = "bag_discount"
    private val SCREEN_TYPE = "screen_type"
    private val PREVIOUS_SCREEN = "previous_screen_name"
    private val PREVIOUS_SCREEN_TYPE = "previous_screen_type"
    /**
     * Legacy events carry "Yes" or "No" under these two keys so that UA and non-UA bundles can be
     * told apart. Most legacy bundles send both as "Yes", while the non-UA copies that are built
     * but not logged use "No".
     */
    private val IS_UA = "isUA"
    private val IS_ANALYTICS_REVAMP = "isAnalyticsRevamp"
    private val SCREEN_NAME = "screen_name"
    /**
     * Legacy item key for the store type derived from the product catalog. GA4 item bundles send
     * the same value under whatever key Ga4Events.gav4DimensionMap holds for DIMENSION148.
     */
    private val STORE_SOURCE_ID_NEW = "dimension80"
    private val CONTAINS_LUXE = "contains_luxe"
    private val DIMENSION11 = "dimension11"
    /**
     * Consulted by legacy branches for isGaRevampEcommerceEventsEnabled. When that returns false,
     * those branches return before building anything.
     */
    private val gaUtils = GAUtils()
    private val CONTAINS_STORE = "contains_store"
    private val DIMENSION148 = "dimension148"
    private val PRODUCT_GENDER = "product_gender"
    private val PRODUCT_VERTICAL = "product_vertical"
    /**
     * GA4 bundles send this as the string "true"; legacy bundles use IS_UA and IS_ANALYTICS_REVAMP
     * instead.
     */
    private val IS_GA4 = "isGA4"
    private val PAGE_TYPE = "page_type"
    private val SCREENNAME = "screenname"
    /**
     * Sent as the string "true" or "false" through putString, not as a boolean parameter.
     */
    private val SERVED_FROM_CMS = "served_from_cms"
    /**
     * GA4 events and some legacy ones put their item or promotion list under "items". Other legacy
     * branches use "promotions", which is a separate key.
     */
    private val ITEMS = "items"

    /**
     * Resolved once per instance through segmentIdsDelegate: the user's segment ids, or else the
     * ids stored in auth preferences. A null or empty result leaves out pricing_cust_seg and the
     * dimension192 discount wherever the code checks for it. The delegate is declared further down
     * and gets its value during construction. A read can only be expected to work after
     * construction ends, which is when push methods run.
     */
    private val segmentIds by lazy { createSegmentIds() }
    /**
     * Computed once from Utility.isCouponWhyDriverAppEnabled through its own delegate, on first
     * read.
     */
    private val isUrgencyDriverEnabled by lazy { createIsUrgencyDriverEnabled() }

    /**
     * Returns the text after the last "/". For example, "banners/tab/men.png" gives "men.png". A
     * name without any "/" gives "" rather than the name itself, and a trailing "/" also gives "".
     * It is used to build the paid- promotion name for banner tabs.
     */
    private fun extractFileNameFromUrl(url: String): String {
        if (url.isNotEmpty() && url.contains("/")) {
            return url.split("/").last()
        }
        return ""
    }

    /**
     * Returns newClientId from the user information, or "" when it is null or empty, so client_id
     * is always written as a string.
     */
    private fun getClientId(): String {
        var userClientId = ""
        if (!TextUtils.isEmpty(userInformation.newClientId)) {
            userClientId = userInformation.newClientId!!
        }
        return userClientId
    }

    /**
     * Returns encryptedId from the user information, or "" when it is null or empty.
     */
    private fun getHybrisId(): String {
        var userHybrisId = ""
        if (!TextUtils.isEmpty(userInformation.encryptedId)) {
            userHybrisId = userInformation.encryptedId!!
        }
        return userHybrisId
    }

    /**
     * The order of tests decides the result. A street or ajiogram store id from StoreUtils wins
     * even when luxe is enabled; after that, "luxe" is returned when LuxeUtil reports luxe on, and
     * "ajio" otherwise. The storeType property calls this on every read, so each event carries the
     * store active at the moment it is logged.
     */
    private fun getStoreType(): String {

        // StoreUtils.getStoreType is called once per comparison, up to twice per call.
        return if (StoreUtils.getStoreType() == (StoreType.STORE_STREET.storeId)) StoreType.STORE_STREET.storeId else {
            if (StoreUtils.getStoreType() == (StoreType.STORE_AJIOGRAM.storeId)) {
                StoreType.STORE_AJIOGRAM.storeId
            } else if (LuxeUtil.isLuxeEnabled()) {
                "luxe"
            } else "ajio"
        }
    }

    /**
     * GA4 item bundle for a cart entry, reached through makeItemBundle(CartEntry, ...) when the
     * GA4 flag is on. The id comes from the colour group on PLP, otherwise from baseProduct,
     * otherwise from code. Each is split by trimProductId into item_id and item_variant. The price
     * is the entry's base price, not the product's current price.
     */
    private fun makeItemBundleGAV4(cartEntry: CartEntry?, isPLP: Boolean): Bundle {
        val product: Product? = cartEntry?.product
        // UiHelpers.bundleWithInt is given index 0. This bundle always starts at index 0.
        val bundle = UiHelpers.bundleWithInt("index", 0)
        bundle.putString(
            PRODUCT_NAME,
            if (TextUtils.isEmpty(product?.name)) "" else product?.name
        )

        // On PLP the colour group code is split. For example, "460785612_blue" gives the id part
        // "460785612" and the variant "blue". A missing colour group becomes "" and yields no id
        // part.
        if (isPLP) {
            val colorGroup = product?.fnlColorVariantData?.colorGroup ?: ""
            val productId = trimProductId(colorGroup)
            // With no id part, item_id is written as the long 0.
            if (TextUtils.isEmpty(productId[0])) {
                bundle.putLong(PRODUCT_ID, 0L)
            }
            if (productId.size > 1 && !TextUtils.isEmpty(productId[1])) {
                bundle.putString(PRODUCT_COLOR, productId[1])
            }
        } else if (!TextUtils.isEmpty(product?.baseProduct)) {
            // Off PLP, baseProduct is preferred over code. A Bundle keeps only the last value per
            // key, so the string put in the try block below replaces the long 0 written just
            // above.
            val productId = trimProductId(product?.baseProduct)
            if (TextUtils.isEmpty(productId[0])) {
                bundle.putLong(PRODUCT_ID, 0L)
            }
            try {
                val itemId = productId[0]
                if (itemId != null) {
                    bundle.putString(PRODUCT_ID, itemId)
                }
            } catch (ignored: Exception) {
            }
            if (productId.size > 1 && !TextUtils.isEmpty(productId[1])) {
                bundle.putString(PRODUCT_COLOR, productId[1])
            }
        } else {
            // Used only when baseProduct is empty. Same rules as the baseProduct branch.
            val productId = trimProductId(product?.code)
            if (TextUtils.isEmpty(productId[0])) {
                bundle.putLong(PRODUCT_ID, 0L)
            }
            try {
                val itemId = productId[0]
                if (itemId != null) {
                    bundle.putString(PRODUCT_ID, itemId)
                }
            } catch (ignored: Exception) {
            }

            if (productId.size > 1 && !TextUtils.isEmpty(productId[1])) {
                bundle.putString(PRODUCT_COLOR, productId[1])
            }
        }
        // Lets CartUtils add its GWP parameters to this item bundle before brand and price are
        // written.
        CartUtils.addParamForGWPEvent(cartEntry, bundle)
        bundle.putString(
            PRODUCT_BRAND,
            if (TextUtils.isEmpty(product?.brandName)) "" else product?.brandName
        )

        // discount is the was price minus the base price. It stays 0 when the base price is 0 or
        // cannot be parsed. For example, base "1299" and was "1999" give 700.0.
        var discount = 0.0
        var price = 0.0

        try {
            // An unparsable base price is logged and left at 0.0. A zero price also stops the
            // discount from being computed below.
            price = cartEntry?.basePrice?.value?.toDouble() ?: 0.0
        } catch (e: NumberFormatException) {
            Timber.e(e)
        }

        // The discount is computed only for a non-zero base price. A missing was price also leaves
        // it at 0.
        if (price != 0.0) {
            try {
                if (product?.wasPriceData?.value != null) {
                    val wasPrice = product?.wasPriceData?.value?.toDouble()
                    discount = wasPrice!! - price
                }
            } catch (e: NumberFormatException) {
                Timber.e(e)
            }
        }
        // The size variant lookups run for their side effects only; their results are not sent.
        if (UiUtils.isStandardSizeGuideEnabled()) {
            // The !! means a null cartEntry throws here while the standard size guide is enabled,
            // so callers must pass an entry in that case.
            cartEntry!!
            cartEntry.product.selectedSizeVariant?.apply {
                SizeUtil.getFullUniversalDisplayValue(this)
            }
        } else {
            ProductS1S2Util.getProductS1S1Data(cartEntry).s2TitleText
        }
        // Price and discount are per-unit doubles. The event-level price is multiplied by quantity
        // in the cart builders.
        bundle.putDouble(PRODUCT_PRICE, price)
        bundle.putDouble(PRODUCT_TRADE_DISCOUNT, discount)
        // An empty or null brick category is sent as "".
        bundle.putString(
            PRODUCT_CATEGORY,
            if (!TextUtils.isEmpty(product?.brickCategory)) product?.brickCategory else ""
        )
        // The key is looked up in Ga4Events.gav4DimensionMap. The value is the store type
        // GAEcommerceEvents derives from the catalog name, or from catalog when the name is null.
        bundle.putString(
            Ga4Events.gav4DimensionMap[DIMENSION148],
            GAEcommerceEvents.getStoreTypeFromCatalog(product?.catalogName ?: product?.catalog)
        )
        return bundle
    }

    /**
     * AppsFlyer add-to-cart for a Product. The unit price comes from product.price and is 0.0 when
     * missing or unparsable. Brick category, colour group and name default to "". The store is
     * storeId when given, otherwise it is derived from the catalog. The store counts as luxe when
     * it equals "luxe" ignoring case; the price is then also passed as the luxe amount. For
     * example, price 2499.0 with store "LUXE" sends 2499.0 in both places.
     */
    private fun pushAddToCartEventAppsFlyer(product: Product?, qtyDiff: Long?,storeId:String? = "") {

        // Uses the product's current price. The CartEntry overload further down uses the entry's
        // base price.
        var price: Double
        try {
            price = product?.price?.value?.toDouble() ?: 0.0
        } catch (e: NumberFormatException) {
            Timber.e(e)
            price = 0.0
        }

        // Empty or null values become "", so AppsFlyer never receives null text fields from here.
        val brickCategory = if (TextUtils.isEmpty(product?.brickCategory)) "" else product?.brickCategory
        val colorCode = (product?.fnlColorVariantData?.colorGroup) ?: ""
        val productName = if (TextUtils.isEmpty(product?.name)) "" else product?.name
        // An empty or null storeId falls back to the catalog name, then to catalog.
        val storeTypeFromCatalog = if (storeId.isNullOrEmpty()) GAEcommerceEvents.getStoreTypeFromCatalog(product?.catalogName ?: product?.catalog) else storeId
        val contains_luxe =
            "luxe".equals(storeTypeFromCatalog, true)

        // AppUtils builds the extra item data from the same price, as a string, and the same
        // quantity. A null qtyDiff becomes 0 both here and in the call below.
        val appsflyerEventData =
            AppUtils.getInstance().getAppsflyerEventData(product, price.toString(), qtyDiff ?: 0L)

        // The luxe amount is the full unit price for a luxe store and 0.0 otherwise.
        AppsFlyerEvents.pushAddToCartEvent(
            price,
            brickCategory ?: "",
            colorCode,
            productName ?: "",
            qtyDiff ?: 0L,
            contains_luxe,
            if (contains_luxe) price else 0.0,
            appsflyerEventData
        )
    }

    /**
     * Reached from pushEEBannerImpression when the GA4 flag is on. It logs one view_promotion with
     * an items entry for each banner that has a url. Keys of urlList carry the banner position and
     * values the banner url. For ad banners the key instead carries "|"-separated ad data.
     */
    private fun pushEEBannerImpressionGAV4(urlList: Map<String, String?>, screenName: String?, previousScreen: String?, screenType: String?, previousScreenType: String?, pageType: String? = "", servedFromCms: Boolean = false, fromBannerAds: Boolean = false, plpPageTitle: String? = null, isJioAdsBanner: Boolean? = false) {
        // One bundle is collected per usable banner. The list is attached under items once all
        // banners are read.
        val impressionsArray = ArrayList<Bundle>()
        // Keys are iterated in the map's own order, so item order follows the map implementation
        // the caller passed.
        urlList.keys.forEach { position ->
            val itemImpression = Bundle()
            // Entries with a null or empty url add no item. The event is still logged afterwards,
            // possibly with an empty list.
            if (!urlList[position].isNullOrEmpty()) {
                val creativeUrl = urlList[position]
                if (TextUtils.isEmpty(creativeUrl)) return
                // File name after the last "/" of the banner url
                val imageName = if (creativeUrl != null) creativeUrl.substring(creativeUrl.lastIndexOf("/") + 1) else creativeUrl
                // These three values stay null unless one of the branches below sets them.
                var promotionID: String? = null
                var promotionName: String? = null
                var creativeName: String? = null
                if (creativeUrl != null) {
                    // Ad keys must split on "|" into exactly four parts: id, creative, slot and
                    // name. Any other count leaves the id, creative and name null, and the null id
                    // is later sent as "mobile".
                    if (fromBannerAds) {
                        val data = position.split("|")
                        if (data.size == 4) {
                            promotionID = data[0]
                            creativeName = data[1]
                            val slotName = data[2]
                            if (slotName.contains("-")) slotName.replace("-", "|")
                            promotionName = data[3]
                        }

                        // The JioAds prefix is added even when the key did not split into four
                        // parts; the name is then "JioAds - null" by string templating.
                        if (isJioAdsBanner == true) {
                            promotionName = "JioAds - $promotionName"
                        }
                    } else {
                        // Off the ad path the url supplies both ids. getPromotionId takes the
                        // second-to-last path segment and getCreativeName the last "-" part. For
                        // example, "cms/home/top/summer-sale.jpg" gives "top" and "sale.jpg".
                        promotionID = getPromotionId(creativeUrl, true)
                        creativeName = getCreativeName(creativeUrl, true)
                        // Off the ad path the promotion name is the whole file name,
                        // "summer-sale.jpg" in the example above.
                        promotionName = imageName
                    }
                    // creative_slot is made of the first two "|" parts of the key. For example,
                    // key "2|4" gives "2|4", and a key without "|" such as "7" gives "7|". For ad
                    // keys this takes the id and creative parts.
                    val slotParts = position.split("|")
                    // Both a null id and the text "null" are sent as "mobile".
                    itemImpression.putString("promotion_id", if (promotionID != null && promotionID != "null") promotionID else "mobile")
                    itemImpression.putString("promotion_name", promotionName)
                    itemImpression.putString("creative_name", creativeName)
                    itemImpression.putString("creative_slot", "${slotParts.getOrNull(0) ?: ""}|${slotParts.getOrNull(1) ?: ""}")
                    impressionsArray.add(itemImpression)
                }
            }
        }

        // Event-level parameters. Several user and session fields are written twice under
        // different spellings, for example client_id and Client_ID, time_of_the_day and
        // Time_of_the_day. Where two spellings are the same key, the later put wins.
        val params = Bundle()
        params.putParcelableArrayList(ITEMS, impressionsArray)
        // store_type and contains_store both carry the app store type here, not the catalog store
        // of any banner.
        params.putString("store_type", storeType)
        params.putString("contains_store", storeType)
        params.putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
        params.putString(CLIENT_ID, clientId)
        params.putString(HYBRIS_ID, hybrisId)
        // Network type is read when the event is built, so it reflects the connection at logging
        // time.
        params.putString(NETWORK_TYPE, NetworkUtil.getNetworkType(AJIOApplication.getContext()))

        // screen_name keeps the screenName argument. The screenname key set here is replaced
        // further down.
        params.putString(SCREENNAME, screenName)
        params.putString(SCREEN_NAME, screenName)
        params.putString(USER_STATUS, userStatus)
        params.putString(LOGIN_STATUS, loggedINStatus)
        params.putString(SCREEN_TYPE, screenType)
        params.putString(PREVIOUS_SCREEN, previousScreen)
        params.putString(PREVIOUS_SCREEN_TYPE, previousScreenType)

        // LoggedInStatus repeats the value put under login_type, with a different key spelling.
        params.putString("LoggedInStatus", loggedINStatus)
        val encryptedUuid = userInformation.encryptedUuid
        // userId is the md5 of the encrypted uuid, or "N/A" for a user without one.
        params.putString("userId", if (TextUtils.isEmpty(encryptedUuid)) "N/A" else AppUtils.getInstance().md5(encryptedUuid))
        // Replaces the screenname put above with the screen name the GTM events hold, so this key
        // may differ from screen_name.
        params.putString("screenname", AnalyticsManager.getInstance().gtmEvents.getScreenName())
        params.putString("Client_ID", clientId)
        params.putString("hybris_id", hybrisId)
        // customerType is trimmed only for the test. The untrimmed value is what is sent.
        val customerType = appPreferences.customerType
        val userType = customerType?.trim()
        if (!userType.isNullOrEmpty()) {
            params.putString("user_type", customerType)
        }
        params.putString("user_status", userStatus)
        params.putString("Time_of_the_day", TimeUtil.getTimeOfTheDay())
        params.putString("store_type", storeType)
        // page_type is the caller's value here. Other builders read GAHelper.getPageType()
        // instead.
        params.putString(PAGE_TYPE, pageType)
        // Sent as "true" or "false" text.
        params.putString(SERVED_FROM_CMS, servedFromCms.toString())
        params.putString(IS_GA4, "true")

        // plp_page_title is sent only for ad banners. A null title then puts a null value under
        // the key.
        if (fromBannerAds) {
            params.putString("plp_page_title", plpPageTitle)
        }

        // event_category and event_action label the event for reporting. event_action repeats the
        // logged event name.
        params.putString("event_category", "Enhance E-commerce")
        params.putString("event_action", EE_VIEW_PROMOTION)

        // Logged even when no banner produced an item.
        analytics.logEvent(EE_VIEW_PROMOTION, params)
    }

    /**
     * GA4 cart event for a Product rather than a cart entry. The item comes from
     * makeItemBundle(Product, ...) with quantity added. Price and value are quantity times the
     * product's current price; for example, qtyDiff 2 and price "999" give 1998.0. eventName is
     * logged as given, and only add_to_cart also reports to AppsFlyer.
     */
    private fun pushEEClosetAddToCartGAV4(product: Product?, eventName: String, qtyDiff: Long? = 1L, sizeText: String? = "", screenName: String = "", isPLP: Boolean = false, previousScreen: String, screenType: String, previousScreenType: String, storeId: String? = "") {
        // Catalog store type of this product, sent as contains_store. The app-level storeType is
        // sent separately.
        val storeTypeProduct = GAEcommerceEvents.getStoreTypeFromCatalog(product?.catalogName ?: product?.catalog)
        // Copied so that adding quantity does not change the bundle makeItemBundle returned.
        val params = Bundle(makeItemBundle(product, sizeText, isPLP, true))

        // A null qtyDiff is sent as quantity 0.
        if (qtyDiff != null) params.putLong("quantity", qtyDiff)
        else params.putLong("quantity", 0)

        // A missing or unparsable price gives 0.0, which also makes price and value 0.
        val amountOfPrice = try {
            val price = product?.price?.value
            if (price != null) product?.price?.value?.toDouble() ?: 0.0 else 0.0
        } catch (ex: NumberFormatException) {
            Timber.e(ex)
            0.0
        }

        // The ktx builder collects every param below into one bundle and logs it under eventName
        // when the block ends.
        analytics.logEvent(eventName) {
            param(FirebaseAnalytics.Param.CURRENCY, "INR")
            val totalValue: Double
            // A null qtyDiff sends PRICE as the long 0 and value 0.0. Otherwise both carry
            // quantity times unit price.
            if (qtyDiff != null) {
                totalValue = qtyDiff * amountOfPrice
                param(FirebaseAnalytics.Param.PRICE, qtyDiff * amountOfPrice)
            } else {
                param(FirebaseAnalytics.Param.PRICE, 0L)
                totalValue = 0.0
            }
            // This key is set again below to the catalog store type. The later param on the same
            // key replaces this app store type.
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
            // value equals the event price computed above, quantity times unit price.
            param(FirebaseAnalytics.Param.VALUE, totalValue)
            param("event_category", "Enhance E-commerce")
            param("event_action", eventName)

            // Sets the catalog store type under the same mapped key used a few lines up, so this
            // is the value that is sent.
            val catalog = Ga4Events.gav4DimensionMap[DIMENSION148] ?: ""
            param(catalog, GAEcommerceEvents.getStoreTypeFromCatalog(product?.catalogName ?: product?.catalog))
            // The mapped rating dimension is sent only for a non-empty rating string.
            if (product != null) {
                val aggregateRating = product.aggregateRating
                if (aggregateRating != null && aggregateRating.length > 0) {
                    param(Ga4Events.gav4DimensionMap[RatingGAutils.DIMENSION_11] ?: "", aggregateRating)
                }
            }

            // contains_luxe is GAEcommerceEvents' luxe check for this one product, sent as "true"
            // or "false".
            param(CONTAINS_LUXE, GAEcommerceEvents.containsLuxe(product).toString())
            // contains_store is the catalog store type computed at the top of the method.
            param(CONTAINS_STORE, storeTypeProduct)
            // The single item bundle goes under items, after quantity was set on it.
            param(FirebaseAnalytics.Param.ITEMS, params)
            // When the map has no entry for a dimension, ?: "" makes the key an empty string.
            param(Ga4Events.gav4DimensionMap["dimension16"] ?: "", AppUtils.getInstance().getProductMRP(product))

            // pricing_cust_seg and the mapped dimension192 discount go together, and only for a
            // user with segment ids.
            if (!segmentIds.isNullOrEmpty()) {
                param("pricing_cust_seg", segmentIds)
                param(Ga4Events.gav4DimensionMap["dimension192"] ?: "", AppUtils.getInstance().getProductDiscount(product))
            }

            // sizeText is sent as given, including "", and is skipped only when null.
            sizeText?.let { param(Ga4Events.gav4DimensionMap["dimension23"] ?: "", it) }
        }

        // The AppsFlyer call runs inside AppsFlyerEvents.wrapper and prefers storeId, when
        // non-empty, over the catalog store.
        if (eventName == EE_ADD_TO_CART) AppsFlyerEvents.wrapper {
            pushAddToCartEventAppsFlyer(product, qtyDiff, storeId)
        }
    }

    /**
     * GA4 select_promotion for a curated widget option. A null option still logs the event, with
     * one empty item bundle. Otherwise the item has promotion_id "MOBILE", names built with the
     * "curated_" prefix and slot "row|position"; for example, row 2 and position 5 give "2|5".
     * served_from_cms is always "true".
     */
    private fun pushEECuratedWidgetOptionSelectPromotionGAV4(option: CuratedWidgetItem?, rowPosition: Int, screenName: String?, previousScreen: String?, screenType: String?, previousScreenType: String?) {
        val params = Bundle()
        // Without an option the item bundle stays empty but is still added to the list below.
        if (option != null) {
            params.putString("promotion_id", "MOBILE")
            // A null header or subheader is written as the text "null" by string concatenation.
            params.putString("promotion_name", "curated_" + option.header + " " + option.subheader)
            params.putString("creative_name", "curated_" + option.widgetName)
            params.putString("creative_slot", rowPosition.toString() + "|" + option.position)
        }
        // A one-item list, so select_promotion carries exactly the tapped option.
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
        // login_type is the same key as LOGIN_STATUS, so this only writes the same value again
        // when SharedUtils reports a non-empty status.
        if (SharedUtils.getLoggedINStatus().isNotEmpty()) {
            bundle.putString("login_type", loggedINStatus)
        }
        // userId is the md5 of the encrypted uuid, or "N/A" when there is none.
        val encryptedUuid = userInformation.encryptedUuid
        bundle.putString("userId", if (TextUtils.isEmpty(encryptedUuid)) "N/A" else AppUtils.getInstance().md5(encryptedUuid))
        bundle.putString(SCREEN_TYPE, screenType)
        bundle.putString(PREVIOUS_SCREEN, previousScreen)
        bundle.putString(PREVIOUS_SCREEN_TYPE, previousScreenType)
        // A null page type from GAHelper is sent as "".
        bundle.putString(PAGE_TYPE, GAHelper.getPageType() ?: "")
        // Curated widgets are always reported as served from the CMS.
        bundle.putString(SERVED_FROM_CMS, "true")
        bundle.putString(CONTAINS_STORE, storeType)
        bundle.putString(IS_GA4, "true")
        bundle.putString("event_category", "Enhance E-commerce")
        bundle.putString("event_action", EE_SELECT_PROMOTION)
        // event_action matches the logged name, select_promotion.
        analytics.logEvent(EE_SELECT_PROMOTION, bundle)
    }
    /**
     * Property initializers and init blocks run in source order, so the fields above are set
     * before this runs and the ones declared later are set after. analytics has no initializer,
     * which makes this assignment required.
     */
    init {
        analytics = Firebase.analytics
    }

    /**
     * GA4 promotion event for a display-size tile tied to a product, from
     * pushEECustomForDisplaySize. The parameter named promotionName holds the image url, and its
     * last "-" part becomes promotion_name; for example, "tile-size-xl.png" gives "xl.png".
     * name_promotion becomes both promotion_id and the event-level item_id. isClickEvent picks
     * select_promotion, otherwise view_promotion.
     */
    private fun pushEECustomForDisplaySizeGAV4(
        screenName: String,
        prevScreenName: String,
        creativeName: String,
        promotionName: String,
        promotionposition: String,
        isClickEvent: Boolean,
        name_promotion: String,
        selectedProduct: Product?
    ) {
        // One bundle holds the event fields and a second, inside the items list, holds the
        // promotion.
        val eCommerce = Bundle()
        val itemsPromotion = ArrayList<Bundle?>()
        // MiscUtils.createStringBundle is given the promotion_id pair; the other promotion keys
        // are added to the same bundle.
        val promotionItems = MiscUtils.createStringBundle("promotion_id", name_promotion)
        // A url without "-" gives an empty promotion_name.
        promotionItems.putString("promotion_name", getCreativeName(promotionName))
        promotionItems.putString("creative_name", creativeName)
        promotionItems.putString("creative_slot", promotionposition)
        itemsPromotion.add(promotionItems)
        eCommerce.putParcelableArrayList(ITEMS, itemsPromotion)
        // Category levels prefer the display text fields (segmentNameText, verticalNameText,
        // brickNameText) and fall back to the raw brick fields. Each is written under a mapped
        // dimension key and under the matching item_category key.
        val itemCategory: String? = selectedProduct?.brickCategory
        eCommerce.putString("product_name", selectedProduct?.name ?: "")
        // A null product leaves every text field null, so the fallback branches run and write "".
        if (!selectedProduct?.segmentNameText.isNullOrEmpty()) {
            eCommerce.putString(
                Ga4Events.gav4DimensionMap["dimension43"],
                selectedProduct?.segmentNameText
            )
            eCommerce.putString("item_category", selectedProduct?.segmentNameText)

        } else {
            eCommerce.putString(
                Ga4Events.gav4DimensionMap["dimension43"],
                if (selectedProduct?.brickCategory.isNullOrEmpty()) "" else selectedProduct?.brickCategory
            )
            eCommerce.putString(
                "item_category",
                if (selectedProduct?.brickCategory.isNullOrEmpty()) "" else selectedProduct?.brickCategory
            )
        }

        // Second level: vertical text, otherwise brick sub category.
        if (!selectedProduct?.verticalNameText.isNullOrEmpty()) {
            eCommerce.putString(
                Ga4Events.gav4DimensionMap["dimension45"],
                selectedProduct?.verticalNameText
            )
            eCommerce.putString("item_category2", selectedProduct?.verticalNameText)

        } else {
            eCommerce.putString(
                Ga4Events.gav4DimensionMap["dimension45"],
                if (selectedProduct?.brickSubCategory.isNullOrEmpty()) "" else selectedProduct?.brickSubCategory
            )
            eCommerce.putString(
                "item_category2",
                if (selectedProduct?.brickSubCategory.isNullOrEmpty()) "" else selectedProduct?.brickSubCategory
            )
        }

        // Third level: brick text, otherwise brick name.
        if (!selectedProduct?.brickNameText.isNullOrEmpty()) {
            eCommerce.putString(
                Ga4Events.gav4DimensionMap["dimension46"],
                selectedProduct?.brickNameText
            )
            eCommerce.putString("item_category3", selectedProduct?.brickNameText)
        } else {
            eCommerce.putString(
                Ga4Events.gav4DimensionMap["dimension46"],
                if (selectedProduct?.brickName.isNullOrEmpty()) "" else selectedProduct?.brickName
            )
            eCommerce.putString(
                "item_category3",
                if (selectedProduct?.brickName.isNullOrEmpty()) "" else selectedProduct?.brickName
            )

        }
        // product_gender carries brickCategory, which was read before the text fallbacks, not the
        // segment text.
        eCommerce.putString("product_gender", itemCategory ?: "")
        // product_id is the raw product code, not split by trimProductId.
        eCommerce.putString("product_id", selectedProduct?.code ?: "")

        eCommerce.putString("product_brand", (selectedProduct?.brandName ?: ""))
        // product_vertical may be null, since it is put without a default.
        eCommerce.putString("product_vertical", selectedProduct?.brickSubCategory)
        // item_id repeats the promotion id passed in.
        eCommerce.putString(
            "item_id",
            name_promotion
        )
        eCommerce.putString(
            "store_type",
            storeType
        )
        eCommerce.putString("contains_store", storeType)
        eCommerce.putString(
            Time_O_Day,
            TimeUtil.getTimeOfTheDay()
        )
        eCommerce.putString(CLIENT_ID, clientId)
        eCommerce.putString(HYBRIS_ID, hybrisId)
        // NetworkBundleHelper is passed the application companion, NetworkUtil, this bundle and
        // the NETWORK_TYPE key.
        NetworkBundleHelper.putNetworkType(
            AJIOApplication.Companion,
            NetworkUtil,
            eCommerce,
            NETWORK_TYPE
        )
        eCommerce.putString(SCREEN_NAME, screenName)
        eCommerce.putString(SCREENNAME, screenName)
        eCommerce.putString(USER_STATUS, userStatus)
        eCommerce.putString(LOGIN_STATUS, loggedINStatus)
        // Both screen-type keys receive screen names here, because no screen types are passed in:
        // SCREEN_TYPE gets screenName and the previous type gets prevScreenName.
        eCommerce.putString(SCREEN_TYPE, screenName)
        eCommerce.putString(PREVIOUS_SCREEN, prevScreenName)
        eCommerce.putString(PREVIOUS_SCREEN_TYPE, prevScreenName)
        eCommerce.putString(IS_GA4, "true")

        // LoggedInStatus repeats the login status under a second spelling.
        eCommerce.putString("LoggedInStatus", loggedINStatus)
        val encryptedUuid = userInformation.encryptedUuid
        eCommerce.putString(
            "userId",
            if (TextUtils.isEmpty(encryptedUuid)) "N/A" else AppUtils.getInstance()
                .md5(encryptedUuid)
        )
        // screenname was already put under SCREENNAME with the same value; this repeats it.
        eCommerce.putString("screenname", screenName)
        eCommerce.putString("Client_ID", clientId)
        eCommerce.putString("hybris_id", hybrisId)

        // user_type is sent only when the trimmed customer type is non-empty.
        val customerType = appPreferences.customerType
        if (!customerType?.trim().isNullOrEmpty()) {
            eCommerce.putString("user_type", customerType)
        }
        eCommerce.putString("user_status", userStatus)
        eCommerce.putString("Time_of_the_day", TimeUtil.getTimeOfTheDay())
        eCommerce.putString("store_type", storeType)
        // page_type may be null here, as there is no default.
        eCommerce.putString(PAGE_TYPE, GAHelper.getPageType())

        // served_from_cms is "false" for display-size tiles, while the tab builders send "true".
        eCommerce.putString(SERVED_FROM_CMS, "false")
        eCommerce.putString("event_category", "Enhance E-commerce")

        // The same bundle is logged under one of two names, with event_action set to match.
        if (isClickEvent) {
            eCommerce.putString("event_action", EE_SELECT_PROMOTION)
            analytics.logEvent(EE_SELECT_PROMOTION, eCommerce)
        } else {
            eCommerce.putString("event_action", EE_VIEW_PROMOTION)
            analytics.logEvent(EE_VIEW_PROMOTION, eCommerce)
        }
    }

    /**
     * GA4 promotion for one tab. Despite their names, creativeName holds the tab name and
     * promotionName the tab image url. For banner tabs, promotion_name is the file name of the tab
     * name passed through AnalyticsHelper.withPrefix with "paid-", and creative_name is the raw
     * url. For other tabs, promotion_name is the tab name and creative_name is the last "-" part
     * of the url.
     */
    private fun pushEECustomForTabGAV4(
        screenName: String,
        prevScreenName: String,
        creativeName: String,
        promotionName: String,
        promotionposition: String,
        isClickEvent: Boolean,
        name_promotion: String? = "Mobile",
        isFromBanners: Boolean = false
    ) {
        // The event bundle; the single promotion bundle below goes into its items list.
        val eCommerce = Bundle()
        val itemsTabsPromotion = ArrayList<Bundle?>()
        val promotionItemsVal = Bundle()
        // A single tab is always at index 0.
        promotionItemsVal.putInt("index", 0)
        // promotion_id is the caller's id, "Mobile" when the default is used.
        promotionItemsVal.putString("promotion_id", name_promotion)
        // For banners the name is built from the file name of the tab name. For example,
        // "banners/men.png" gives "men.png" before the prefix.
        promotionItemsVal.putString(
            "promotion_name",
            if (isFromBanners) AnalyticsHelper.withPrefix(
                "paid-",
                extractFileNameFromUrl(creativeName)
            ) else creativeName
        )

        // Off banners, only the last "-" part of the image url is kept. For example,
        // "tab-women.png" gives "women.png".
        promotionItemsVal.putString(
            "creative_name",
            if (!isFromBanners) getCreativeName(promotionName) else promotionName
        )
        // The slot is passed through unchanged from the caller.
        promotionItemsVal.putString("creative_slot", promotionposition)
        itemsTabsPromotion.add(promotionItemsVal)
        eCommerce.putParcelableArrayList(ITEMS, itemsTabsPromotion)
        // item_id is sent empty at event level; the id travels in the item's promotion_id.
        eCommerce.putString("item_id", "")
        eCommerce.putString(
            "store_type",
            storeType
        )
        eCommerce.putString("contains_store", storeType)
        eCommerce.putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
        eCommerce.putString(CLIENT_ID, clientId)
        eCommerce.putString(HYBRIS_ID, hybrisId)
        NetworkBundleHelper.putNetworkType(
            AJIOApplication.Companion,
            NetworkUtil,
            eCommerce,
            NETWORK_TYPE
        )
        eCommerce.putString(USER_STATUS, userStatus)
        eCommerce.putString(LOGIN_STATUS, loggedINStatus)
        // Screen type and previous screen type carry the screen names, as no types are passed in.
        eCommerce.putString(SCREEN_TYPE, screenName)
        eCommerce.putString(SCREEN_NAME, screenName)
        eCommerce.putString(SCREENNAME, screenName)
        eCommerce.putString(PREVIOUS_SCREEN, prevScreenName)
        eCommerce.putString(PREVIOUS_SCREEN_TYPE, prevScreenName)
        eCommerce.putString(IS_GA4, "true")
        eCommerce.putString("LoggedInStatus", loggedINStatus)
        val encryptedUuid = userInformation.encryptedUuid
        eCommerce.putString(
            "userId",
            if (TextUtils.isEmpty(encryptedUuid)) "N/A" else AppUtils.getInstance()
                .md5(encryptedUuid)
        )
        // Overwrites the screenname put above with the screen name the GTM events hold.
        eCommerce.putString(
            "screenname",
            AnalyticsManager.getInstance().getGtmEvents().getScreenName()
        )
        eCommerce.putString("Client_ID", clientId)
        eCommerce.putString("hybris_id", hybrisId)

        val customerType = appPreferences.customerType
        if (!customerType?.trim().isNullOrEmpty()) {
            eCommerce.putString("user_type", customerType)
        }
        eCommerce.putString("user_status", userStatus)
        eCommerce.putString("Time_of_the_day", TimeUtil.getTimeOfTheDay())
        eCommerce.putString("store_type", storeType)
        eCommerce.putString(PAGE_TYPE, GAHelper.getPageType())
        // Tabs are reported as served from the CMS.
        eCommerce.putString(SERVED_FROM_CMS, "true")
        eCommerce.putString("event_category", "Enhance E-commerce")
        // Click logs select_promotion, otherwise view_promotion, from the same bundle.
        if (isClickEvent) {
            eCommerce.putString("event_action", EE_SELECT_PROMOTION)
            analytics.logEvent(EE_SELECT_PROMOTION, eCommerce)
        } else {
            eCommerce.putString("event_action", EE_VIEW_PROMOTION)
            analytics.logEvent(EE_VIEW_PROMOTION, eCommerce)
        }
    }

    /**
     * GA4 view_promotion listing all tabs at once, one item per tab in list order. index and
     * creative_slot are both set to the position; for example, [Men, default, Women] gives items 0
     * Men, 1 Home and 2 Women. An empty list still logs the event, with no items.
     */
    private fun pushEECustomForTabsGAV4(
        screenName: String,
        prevScreenName: String,
        tabList: ArrayList<NativeCategoryNavigationListDetail>,
        name_promotion: String = "Mobile"
    ) {
        val eCommerce = Bundle()
        val itemsTabsPromotion = ArrayList<Bundle?>()
        // Counts every tab, including default nodes, so slots match list positions.
        var index = 0
        for (tab in tabList) {
            // A null name or image url becomes "".
            var name = tab.nativeCategoryName ?: ""
            var value = tab.imgUrlForTab ?: ""
            // The default node is reported as the Home tab
            if (tab.defaultNode) {
                name = "Home"
                value = "Home.png"
            }

            // A fresh bundle per tab, so items do not share state.
            val promotionItemsVal = Bundle()
            promotionItemsVal.putInt("index", index)
            promotionItemsVal.putString("promotion_id", name_promotion)
            promotionItemsVal.putString("promotion_name", name)
            promotionItemsVal.putString("creative_name", value)
            // creative_slot is the index as text, for example "2".
            promotionItemsVal.putString("creative_slot", "" + index)
            itemsTabsPromotion.add(promotionItemsVal)
            index++
        }
        // The whole list goes in at once under items.
        eCommerce.putParcelableArrayList(ITEMS, itemsTabsPromotion)
        // Event-level item_id is empty; ids are in each item's promotion_id.
        eCommerce.putString("item_id", "")
        eCommerce.putString(
            "store_type",
            storeType
        )
        eCommerce.putString("contains_store", storeType)
        eCommerce.putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
        eCommerce.putString(CLIENT_ID, clientId)
        eCommerce.putString(HYBRIS_ID, hybrisId)
        NetworkBundleHelper.putNetworkType(
            AJIOApplication.Companion,
            NetworkUtil,
            eCommerce,
            NETWORK_TYPE
        )
        eCommerce.putString(USER_STATUS, userStatus)
        eCommerce.putString(LOGIN_STATUS, loggedINStatus)
        eCommerce.putString(SCREEN_TYPE, screenName)
        eCommerce.putString(SCREEN_NAME, screenName)
        eCommerce.putString(SCREENNAME, screenName)
        eCommerce.putString(PREVIOUS_SCREEN, prevScreenName)
        eCommerce.putString(PREVIOUS_SCREEN_TYPE, prevScreenName)
        eCommerce.putString(IS_GA4, "true")
        eCommerce.putString("LoggedInStatus", loggedINStatus)
        val encryptedUuid = userInformation.encryptedUuid
        eCommerce.putString(
            "userId",
            if (TextUtils.isEmpty(encryptedUuid)) "N/A" else AppUtils.getInstance()
                .md5(encryptedUuid)
        )
        // screenname is replaced with the GTM events' screen name.
        eCommerce.putString(
            "screenname",
            AnalyticsManager.getInstance().getGtmEvents().getScreenName()
        )
        eCommerce.putString("Client_ID", clientId)
        eCommerce.putString("hybris_id", hybrisId)
        val customerType = appPreferences.customerType
        if (!customerType?.trim().isNullOrEmpty()) {
            eCommerce.putString("user_type", customerType)
        }
        eCommerce.putString("user_status", userStatus)
        eCommerce.putString("Time_of_the_day", TimeUtil.getTimeOfTheDay())
        eCommerce.putString("store_type", storeType)
        eCommerce.putString(PAGE_TYPE, GAHelper.getPageType())
        // Tabs are reported as served from the CMS.
        eCommerce.putString(SERVED_FROM_CMS, "true")
        eCommerce.putString("event_category", "Enhance E-commerce")
        eCommerce.putString("event_action", EE_VIEW_PROMOTION)
        // There is only the view form; no click variant exists for the full tab list.
        analytics.logEvent(EE_VIEW_PROMOTION, eCommerce)
    }
    /**
     * GA4 view_promotion for Fleek items. Each FleekImpressionData supplies its own id, name,
     * creative and slot. Unlike the other promotion builders, it sends no page_type or
     * served_from_cms.
     */
    private fun pushEEFleekImpressionGAV4(
        fleekViewList: List<FleekImpressionData>,
        screenName: String,
        previousScreen: String?,
        screenType: String,
        previousScreenType: String?
    ) {
        // One bundle per Fleek item, in input order. An empty input logs an event with an empty
        // list.
        val itemBundleList = ArrayList<Bundle>()
        for (fleekViewItem in fleekViewList) {
            val item = Bundle()
            // Values are copied as they are, including nulls.
            item.putString("promotion_id", fleekViewItem.itemId)
            item.putString("promotion_name", fleekViewItem.itemName)
            item.putString("creative_name", fleekViewItem.creativeName)
            item.putString("creative_slot", fleekViewItem.creativeSlot)
            item.putString("creative_slot", fleekViewItem.creativeSlot)
            itemBundleList.add(item)
        }
        // The event bundle reads ids through the getter functions rather than the properties; both
        // resolve to the same calls.
        val eeAdd = Bundle()
        // App store type at logging time.
        eeAdd.putString("store_type", getStoreType())
        eeAdd.putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
        eeAdd.putString(CLIENT_ID, getClientId())
        eeAdd.putString(HYBRIS_ID, getHybrisId())
        NetworkBundleHelper.putNetworkType(
            AJIOApplication.Companion,
            NetworkUtil,
            eeAdd,
            NETWORK_TYPE
        )
        eeAdd.putString(SCREEN_NAME, screenName)
        // pricing_cust_seg goes only to a user with segment ids. The template keeps the value a
        // String.
        if(!segmentIds.isNullOrEmpty()){
            eeAdd.putString("pricing_cust_seg", "${segmentIds}")
        }
        eeAdd.putString(SCREENNAME, screenName)
        eeAdd.putString(USER_STATUS, userStatus)
        eeAdd.putString(LOGIN_STATUS, loggedINStatus)
        eeAdd.putString(SCREEN_TYPE, screenType)
        eeAdd.putString(PREVIOUS_SCREEN, previousScreen)
        eeAdd.putString(PREVIOUS_SCREEN_TYPE, previousScreenType)
        // Items are attached before user_type and userId are added; the order does not matter to
        // the bundle.
        eeAdd.putParcelableArrayList(ITEMS, itemBundleList)

        //Adding for user type
        var userType = appPreferences.customerType;
        if(!userType?.trim().isNullOrEmpty()){
            eeAdd.putString("user_type", userType)
        }

        // userId becomes the md5 of the encrypted uuid, or "N/A" when there is none.
        val userInfo = userInformation
        var encryptedEmail = userInfo.encryptedUuid
        if (TextUtils.isEmpty(encryptedEmail))
            encryptedEmail = "N/A"
        else
            encryptedEmail = AppUtils.getInstance().md5(encryptedEmail)
        // GA4 marker plus the category and action labels; the action matches the logged name.
        eeAdd.putString(IS_GA4, "true")
        eeAdd.putString("userId", encryptedEmail)
        eeAdd.putString("event_category", "Enhance E-commerce")
        eeAdd.putString("event_action", EE_VIEW_PROMOTION)
        // Logged as view_promotion even when the list is empty.
        analytics.logEvent(EE_VIEW_PROMOTION, eeAdd)
    }

    /**
     * GA4 view_item_list for a page of products. Each product becomes an item from makeItemBundle,
     * plus its list position and the ad, colour, inventory, rating, view type, segment, store and
     * urgency dimensions. value is the sum of item prices, and contains_store joins the distinct
     * catalog store types.
     */
    private fun pushEEProductImpressionGAV4(
        impressionArrayList: List<Product>,
        listName: String,
        size: String? = "",
        screenName: String,
        isPLP: Boolean = false,
        previousScreen: String?,
        screenType: String,
        previousScreenType: String?,
        plpSourceDetail: String? = "",
        plpSource: String? = "",
        isBannerThemeExtended: String? = "",
        isImageSearch: Boolean = false,
        selectedProductType: String? = "",
        bannerData: BannerData? = null,
        videoWatchedDuration: Long = 0,
        plpViewType: PLPViewType? = null,
        plpPageTitle: String? = null,
        storyId: String? = null,
        postId: String? = null
    ) {
        // Items in input order, one per product.
        val itemBundleList = ArrayList<Bundle>()
        // Running total of item prices for the event value.
        var totalPrice = 0.0
        // A set, so each store type is reported once however many products share it.
        val storeTypeSet = HashSet<String>()
        // An empty list logs an event with no items, value 0.0 and an empty contains_store.
        for (impression in impressionArrayList) {
            // Built from catalogName only. The item's own store dimension below falls back to
            // catalog, so the two can differ for a product without a catalog name.
            storeTypeSet.add(GAEcommerceEvents.getStoreTypeFromCatalog(impression.getCatalogName()))
            // Copied so that the per-product puts do not change the bundle makeItemBundle
            // returned.
            val item =
                Bundle(makeItemBundle(impression, size, isPLP, true, listName = listName))
            // index is the product's own list position and replaces the 0 from makeItemBundle.
            item.putLong("index", impression.getPosition().toLong())
            // Empty unless the product carries ads data with a config value.
            var juspayRequestId = ""
            val adsData = impression.getAdsData()
            if (adsData != null) {
                val config = adsData.config
                juspayRequestId = config?.c ?: ""
            }
            // "yes" or "no" as text, from JioAdsUtil.
            val isPLA = if (JioAdsUtil.isAdsFlowingInProduct(impression)) "yes" else "no"

            //isImageSearch set dimension17
            if (isImageSearch) {
                // Image search results also carry the selected product type.
                item.putString(
                    Ga4Events.gav4DimensionMap["dimension17"],
                    selectedProductType
                )
            }
            //Product Rating
            var rating = impression.getAggregateRating()
            // The rating dimension is written only for a non-empty rating.
            if(!rating.isNullOrEmpty())
                item.putString(
                    Ga4Events.gav4DimensionMap[RatingGAutils.DIMENSION_11],
                    impression.getAggregateRating()
                )
            //MRP of the product
            item.putDouble(
                Ga4Events.gav4DimensionMap["dimension16"],
                AppUtils.getInstance().getProductMRP(impression)
            )
            // The ads config value goes under one mapped key and the yes/no ad flag under the
            // next.
            item.putString(
                Ga4Events.gav4DimensionMap["dimension166"],
                juspayRequestId
            )
            item.putString(
                Ga4Events.gav4DimensionMap["dimension167"],
                isPLA
            )
            // Color of product
            item.putString(
                Ga4Events.gav4DimensionMap["dimension168"],
                impression.getFnlColorVariantData()?.colorGroup ?: ""
            )

            // Inventory text: "0 | non-deliverable | <reason>" when out of stock, otherwise
            // "<total quantity> | deliverable", for example "14 | deliverable". The !! below
            // requires the map to hold a dimension19 entry.
            val isOutOfStock = AppUtils.getInstance().isProductOutOfStock(impression)
            val inventory = AppUtils.getInstance().getProductTotalQuantity(impression)
            if (isOutOfStock) {
                // passing out of stock product as Inventory = 0 | non-deliverable | reason
                UiHelpers.putConcatenatedString(
                    "0 | non-deliverable | ",
                    AppUtils.getInstance().getOutOfStockReason(impression),
                    item,
                    Ga4Events.gav4DimensionMap["dimension19"]!!
                )
            } else
                item.putString(
                    Ga4Events.gav4DimensionMap["dimension19"],
                    "$inventory | deliverable"
                )

            // A null or non-LIST view type is reported as "Grid".
            item.putString(
                Ga4Events.gav4DimensionMap["dimension24"],
                plpViewType?.let {
                    when (plpViewType) {
                        PLPViewType.LIST -> "List"
                        else -> "Grid"
                    }
                } ?: "Grid"
            )

            // dimension20 is added only when AppUtils returns a combined segment and experiment
            // string.
            AppUtils.getInstance().getSegmentIdAndExperimentId(impression.segmentId, impression.experimentId)?.let {
                item.putString(
                    Ga4Events.gav4DimensionMap["dimension20"], it
                )
            }
            // Catalog store type, falling back to catalog when the name is null.
            item.putString(
                Ga4Events.gav4DimensionMap[DIMENSION148],
                GAEcommerceEvents.getStoreTypeFromCatalog(impression.catalogName ?: impression.catalog)
            )

            // Both calls use the second element of the returned pair. A non-blank selling-point
            // tag goes to dimension161. The bargain tag feeds Utility.getOfferValueGa, and only a
            // non-empty offer goes to dimension162.
            val sellingPointUrgencyTag =
                UiUtils.getSellingPointUrgencyTag(impression, true).second as String?
            val productBargainUrgencyTag =
                UiUtils.getBargainUrgencyTag(impression, true).second as String?
            if (sellingPointUrgencyTag != null && !TextUtils.isEmpty(sellingPointUrgencyTag)) {
                item.putString(Ga4Events.gav4DimensionMap["dimension161"], sellingPointUrgencyTag)
            }
            val offerNameGA = Utility.getOfferValueGa(impression, productBargainUrgencyTag)
            if (offerNameGA.isNotEmpty()) {
                item.putString(Ga4Events.gav4DimensionMap["dimension162"], offerNameGA)
            }
            // The discount dimension is sent only for a user with segment ids.
            if(!segmentIds.isNullOrEmpty()) {
                item.putDouble(
                    Ga4Events.gav4DimensionMap["dimension192"],
                    AppUtils.getInstance().getProductDiscount(impression)
                )
            }

            // Social proofing text is read only when the wishlist-count urgency tag is enabled for
            // this page kind. For each SOCIAL_PROOFING category tag, the primary value is parsed
            // as JSON and its shortText, if present, becomes dimension169. Parse failures are
            // ignored so that one bad tag does not stop the event. With several such tags, the
            // last one wins.
            if(UiUtils.getPlpOrPdpWishlistCountUrgencyDriverTagEnabled(isPLP)) {
                impression.tags?.categoryTags?.forEach { category ->
                    if (category?.category.equals(
                            "SOCIAL_PROOFING",
                            ignoreCase = true
                        )
                    ) {
                        // A value that is not a JSON object throws here and is skipped by the
                        // catch.
                        try {
                            val jsonObject = JsonParser.parseString(
                                category?.primary?.value.toString()
                            ).asJsonObject
                            if (jsonObject != null && jsonObject.has("shortText")) {
                                val urgencyDriverText =
                                    jsonObject.get("shortText").asString
                                item.putString(
                                    Ga4Events.gav4DimensionMap["dimension169"],
                                    urgencyDriverText
                                )
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }

            // Adds the price makeItemBundle wrote. For example, items priced 499.0 and 1299.0 give
            // value 1798.0. getDouble returns 0.0 when the key is absent.
            totalPrice += item.getDouble(PRODUCT_PRICE)
            // Set on every item here, even when listName is empty.
            item.putString("item_list_name", listName)
            itemBundleList.add(item)
        }
        // Event-level bundle, filled after all items are built.
        val eeViewItemList = Bundle()
        eeViewItemList.putString("store_type", getStoreType())
        eeViewItemList.putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
        eeViewItemList.putString(CLIENT_ID, getClientId())
        eeViewItemList.putString(HYBRIS_ID, getHybrisId())
        NetworkBundleHelper.putNetworkType(
            AJIOApplication.Companion,
            NetworkUtil,
            eeViewItemList,
            NETWORK_TYPE
        )
        eeViewItemList.putString(SCREEN_NAME, screenName)
        // pricing_cust_seg only for a user with segment ids.
        if(!segmentIds.isNullOrEmpty()){
            eeViewItemList.putString("pricing_cust_seg", "${segmentIds}")
        }
        eeViewItemList.putString(SCREENNAME, screenName)
        eeViewItemList.putString(USER_STATUS, userStatus)
        eeViewItemList.putString(LOGIN_STATUS, loggedINStatus)
        eeViewItemList.putString(SCREEN_TYPE, screenType)
        eeViewItemList.putString(PREVIOUS_SCREEN, previousScreen)
        eeViewItemList.putString(PREVIOUS_SCREEN_TYPE, previousScreenType)
        eeViewItemList.putParcelableArrayList(ITEMS, itemBundleList)

        // contains_luxe is GAEcommerceEvents' luxe check over the whole list, as "true" or
        // "false".
        eeViewItemList.putString(CONTAINS_LUXE, GAEcommerceEvents.containsLuxe(impressionArrayList).toString())
        eeViewItemList.putString(IS_GA4, "true")
        // Sum of unit prices, without quantities.
        eeViewItemList.putDouble("value", totalPrice)

        // plp_source and plp_source_details are put even when null.
        eeViewItemList.putString("plp_source", plpSource)
        eeViewItemList.putString("plp_source_details", plpSourceDetail)

        // video_name is added only when the banner duration marks it as a video.
        if(AjioVideoUtil.isBannerVideoType(bannerData?.dynamicPageMetadata?.duration)) {
            eeViewItemList.putString("video_name",
                bannerData?.dynamicPageMetadata?.extendedUrl?.getVideoName())
        }
        // plp_page_title only when one is given.
        if(plpPageTitle != null) eeViewItemList.putString("plp_page_title", plpPageTitle)

        //Adding for user type
        var userType = appPreferences.customerType;
        if(!userType?.trim().isNullOrEmpty()){
            eeViewItemList.putString("user_type", userType)
        }

        //Adding story parameters
        if(storyId != null) { eeViewItemList.putString("story_id", storyId) }
        // Story and post ids are added only when present.
        if(postId != null) { eeViewItemList.putString("post_id", postId) }

        // joinToString separates values with ", ", for example "ajio, luxe". Set order is not
        // fixed, so the order of names may vary.
        eeViewItemList.putString(CONTAINS_STORE, storeTypeSet.joinToString())

        eeViewItemList.putString("event_category", "Enhance E-commerce")
        eeViewItemList.putString("event_action", "view_item_list")
        // Logged under the literal name, with the same text as event_action.
        analytics.logEvent("view_item_list", eeViewItemList)
    }
    /**
     * GA4 select_promotion for a banner tap; an empty url logs nothing. promotion_name defaults to
     * the url's file name. For ad banners the id, creative and name come from bannerAdsData
     * instead, and the name is "JioAds - " plus the ad name, cut to 100 characters.
     */
    private fun pushEESelectPromotionGAV4(
        url: String = "",
        screenName: String?,
        previousScreen: String?,
        screenType: String?,
        previousScreenType: String?,
        servedFromCMS: Boolean = false,
        isBannerAds: Boolean = false,
        bannerAdsData: String? = null,
        plpPageTitle: String? = null,
        creativeSlot: String = "",
    ) {
        // Filled from the url below, or replaced by the ad name.
        var promoName = ""
        var creativeName: String? = ""

        // Everything is built inside this branch, so an empty url returns without logging.
        if (!TextUtils.isEmpty(url)) {
            // File name after the last "/", for example "cms/home/summer-sale.jpg" gives
            // "summer-sale.jpg". A url without "/" is kept whole.
            promoName = url.substring(
                url.lastIndexOf("/") + 1
            )

            val promotionBundle = Bundle()
            var promotionID: String? = ""
            // The caller's slot, replaced only by a four-part ad string.
            var slot: String? = creativeSlot

            if (isBannerAds) {
                // Ads data is "id|creative|slot|name" or "id|creative|name"
                val adsData = bannerAdsData?.split("|")
                var adsPromoName: String? = null
                // Four parts give id, creative, slot and name. Otherwise parts 0, 1 and 2 are read
                // as id, creative and name, so bannerAdsData needs at least three parts. A null
                // bannerAdsData leaves all three null.
                if(adsData?.size == 4) {
                    promotionID = adsData?.get(0)
                    creativeName = adsData?.get(1)
                    slot = adsData?.get(2)
                    adsPromoName = adsData?.get(3)
                } else {
                    promotionID = adsData?.get(0)
                    creativeName = adsData?.get(1)
                    adsPromoName = adsData?.get(2)
                }
                // take(100) caps the whole name, prefix included. For example, a 120-character ad
                // name keeps 91 of its characters after the 9-character prefix.
                promoName =  "JioAds - $adsPromoName".take(100)
            } else {
                // Off the ad path the id is the second-to-last path segment and the creative is
                // the last "-" part of the url. The slot stays the caller's.
                promotionID = getPromotionId(url, true)
                creativeName = getCreativeName(url, true)
            }

            // toString turns a null id into the text "null".
            promotionBundle.putString("promotion_id", promotionID.toString())
            promotionBundle.putString("promotion_name", promoName)
            promotionBundle.putString("creative_name", creativeName)
            promotionBundle.putString("creative_slot", slot)
            // A one-item list holding the tapped banner.
            val objItems: MutableList<Bundle?> = ArrayList()
            objItems.add(promotionBundle)

            val objEcommerce = Bundle()

            // The cast gives putParcelableArrayList the ArrayList type it requires.
            objEcommerce.putParcelableArrayList(ITEMS, objItems as ArrayList<out Parcelable?>)
            objEcommerce.putString("store_type", storeType)
            objEcommerce.putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
            objEcommerce.putString(CLIENT_ID, clientId)
            objEcommerce.putString(HYBRIS_ID, hybrisId)
            objEcommerce.putString(NETWORK_TYPE, NetworkUtil.getNetworkType(AJIOApplication.getContext()))
            objEcommerce.putString(SCREEN_NAME, screenName)
            objEcommerce.putString(SCREENNAME, screenName)
            objEcommerce.putString(USER_STATUS, userStatus)
            objEcommerce.putString(LOGIN_STATUS, loggedINStatus)
            // login_type equals LOGIN_STATUS, so this writes the same value again when a status
            // exists.
            if (SharedUtils.getLoggedINStatus().isNotEmpty()) {
                objEcommerce.putString("login_type", loggedINStatus)
            }
            val encryptedUuid = userInformation.encryptedUuid
            objEcommerce.putString(
                "userId",
                if (TextUtils.isEmpty(encryptedUuid)) "N/A" else AppUtils.getInstance().md5(encryptedUuid)
            )

            objEcommerce.putString(SCREEN_TYPE, screenType)
            objEcommerce.putString(PREVIOUS_SCREEN, previousScreen)
            objEcommerce.putString(PREVIOUS_SCREEN_TYPE, previousScreenType)
            // A null page type becomes "".
            objEcommerce.putString(PAGE_TYPE, GAHelper.getPageType() ?: "")
            // served_from_cms is "true" or "false" text from the caller's flag.
            objEcommerce.putString(SERVED_FROM_CMS, servedFromCMS.toString())
            // plp_page_title is sent only for ad banners, even when null.
            if(isBannerAds){
                objEcommerce.putString("plp_page_title", plpPageTitle)
            }
            objEcommerce.putString(CONTAINS_STORE, storeType)
            objEcommerce.putString(IS_GA4, "true")
            objEcommerce.putString("event_category", "Enhance E-commerce")
            objEcommerce.putString("event_action", EE_SELECT_PROMOTION)

            // Logged once per tap.
            analytics.logEvent(EE_SELECT_PROMOTION, objEcommerce)
        } else {
            return
        }
    }

    /**
     * GA4 refund for returned entries; an empty list logs nothing. value sums the base prices of
     * entries that have one; for example, 799 and 1299 give 2098.0. Each item carries only index,
     * the id part of its product code and the returned quantity.
     */
    private fun pushEERefundGAV4(
        orderId: String?,
        returnEntries: ArrayList<ReturnEntries>,
        screenName: String?,
        previousScreen: String?,
        screenType: String?,
        previousScreenType: String?
    ) {
        // No event at all for an empty return list.
        if (returnEntries.size > 0) {
            val gaData = Bundle()
            // transaction_id is the order id, which may be null.
            gaData.putString("transaction_id", orderId)
            var totalPrice = 0.0
            val product: MutableList<Bundle?> = ArrayList()
            var itemIndex = 0
            for (entry in returnEntries) {
                // An entry without a return order entry or base price adds nothing to the total.
                // Parse failures are logged and skipped.
                try {
                    val value =
                        if (entry.returnOrderEntry != null && entry.returnOrderEntry.basePrice != null) entry.returnOrderEntry.basePrice.value else null
                    if (value != null) totalPrice += entry.returnOrderEntry.basePrice.value.toDouble()
                } catch (e: NumberFormatException) {
                    Timber.e(e)
                }
                val itemBundle = Bundle()
                // toString makes a null code the text "null", which trimProductId keeps whole as
                // the id because it is shorter than ten characters.
                val ids = trimProductId(entry.productCode.toString())
                // Indices count every entry, starting at 0.
                itemBundle.putInt("index", itemIndex++)
                itemBundle.putString("item_id", if (TextUtils.isEmpty(ids[0])) "" else ids[0])
                // Quantity is the returned quantity, not the ordered one.
                itemBundle.putLong("quantity", entry.returnedQty.toLong())
                product.add(itemBundle)
            }
            // Sum of base prices, without quantities.
            gaData.putDouble("value", totalPrice)
            gaData.putString("currency", "INR")
            // The cast gives putParcelableArrayList the ArrayList type it requires.
            gaData.putParcelableArrayList("items", product as ArrayList<out Parcelable?>)

            gaData.putString("store_type", storeType)
            gaData.putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
            gaData.putString(CLIENT_ID, clientId)
            gaData.putString(HYBRIS_ID, hybrisId)
            gaData.putString(NETWORK_TYPE, NetworkUtil.getNetworkType(AJIOApplication.getContext()))
            gaData.putString(SCREEN_NAME, screenName)
            gaData.putString(SCREENNAME, screenName)
            gaData.putString(USER_STATUS, userStatus)
            gaData.putString(LOGIN_STATUS, loggedINStatus)
            gaData.putString(SCREEN_TYPE, screenType)
            gaData.putString(PREVIOUS_SCREEN, previousScreen)
            gaData.putString(PREVIOUS_SCREEN_TYPE, previousScreenType)
            gaData.putString(IS_GA4, "true")
            gaData.putString("event_category", "Enhance E-commerce")

            // user_type only when the trimmed customer type is non-empty.
            val customerType = appPreferences.getCustomerType()
            if(!customerType?.trim().isNullOrEmpty()){
                gaData.putString("user_type", customerType)
            }

            // af_id is the AppsFlyer uid for this install, so the refund can be joined with
            // AppsFlyer data.
            gaData.putString("af_id", AppsFlyerLib.getInstance().getAppsFlyerUID(AJIOApplication.getContext()))
            gaData.putString("event_action", "refund")
            // Logged as "refund", with the same text in event_action.
            analytics.logEvent("refund", gaData)
        }
    }

    /**
     * GA4 select_item for one tapped product. The item comes from makeItemBundle with position and
     * the ad, colour, inventory, rating, segment, view type, MRP, discount, image search and
     * urgency dimensions; value is that item's price. The urgency tags are read with isPLP, where
     * the impression builder always passes true.
     */
    private fun pushEEProductSelectGAV4(
        product: Product?, position: Int,
        listName: String?, size: String? = "",
        screenName: String, isPLP: Boolean = false, previousScreen: String,
        screenType: String, isSalePriceAvailable: Boolean? = null,
        previousScreenType: String, plpSourceDetails: String? = "", plpSource: String? = "",
        isImageSearchedProduct: Boolean = false, imageSearchPageProductType: String? = "",
        dynamicPageMetadata: BannerData? = null, adVideoPositionAtClick: Long = 0L,
        plpViewType: PLPViewType? = null, plpPageTitle: String? = null
    ) {
        // Every param in this block ends up in one bundle that is logged when the block ends.
        analytics.logEvent(EE_SELECT_ITEM) {
            param("store_type", storeType)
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
            // plp_page_title only when one is given.
            if(plpPageTitle != null) {
                param("plp_page_title", plpPageTitle)
            }

            // Copied from makeItemBundle so that the dimension puts below do not change the
            // returned bundle. It is attached under items once complete.
            val obj = Bundle(makeItemBundle(product, size, isPLP, true, isSalePriceAvailable, listName))

            // index is the tapped position, replacing the 0 from makeItemBundle.
            obj.putLong("index", position.toLong())

            // with() lets get() read keys from Ga4Events.gav4DimensionMap directly.
            with(Ga4Events.gav4DimensionMap) {
                obj.putString(get("dimension166"), product?.adsData?.config?.c ?: "")
                obj.putString(
                    get("dimension167"), if (JioAdsUtil.isAdsFlowingInProduct(product)) {
                        "yes"
                    } else {
                        "no"
                    }
                )
                obj.putString(get("dimension168"), product?.fnlColorVariantData?.colorGroup ?: "")
            }

            // Inventory text as in the impression builder: "0 | non-deliverable | <reason>" or
            // "<quantity> | deliverable".
            val isOutOfStockProduct =
                AppUtils.getInstance().isProductOutOfStock(product)
            val productQuantity =
                AppUtils.getInstance().getProductTotalQuantity(product)

            if (isOutOfStockProduct) {
                obj.putString(
                    Ga4Events.gav4DimensionMap["dimension19"],
                    "0 | non-deliverable | " + AppUtils.getInstance().getOutOfStockReason(product)
                )
            } else {
                obj.putString(
                    Ga4Events.gav4DimensionMap["dimension19"],
                    "$productQuantity | deliverable"
                )
            }

            // The rating dimension only for a non-empty rating.
            if (!product?.aggregateRating.isNullOrEmpty()) {
                obj.putString(
                    Ga4Events.gav4DimensionMap[RatingGAutils.DIMENSION_11],
                    product?.aggregateRating
                )
            }

            // Written only when AppUtils returns a combined segment and experiment string.
            AppUtils.getInstance()
                .getSegmentIdAndExperimentId(product?.segmentId, product?.experimentId)?.let {
                    if (it != null) {
                        obj.putString(Ga4Events.gav4DimensionMap["dimension20"], it)
                    }
                }

            // Anything but LIST, including null, is reported as "Grid".
            if (plpViewType == PLPViewType.LIST) obj.putString(
                Ga4Events.gav4DimensionMap["dimension24"],
                "List"
            ) else obj.putString(Ga4Events.gav4DimensionMap["dimension24"], "Grid")

            // MRP as a number under the mapped dimension16 key.
            obj.putDouble(
                Ga4Events.gav4DimensionMap["dimension16"],
                AppUtils.getInstance().getProductMRP(product)
            )

            // The discount dimension only for a user with segment ids.
            if (!segmentIds.isNullOrEmpty()) {
                obj.putDouble(
                    Ga4Events.gav4DimensionMap["dimension192"],
                    AppUtils.getInstance().getProductDiscount(product)
                )
            }

            // Image search taps also carry the selected product type.
            if (isImageSearchedProduct == true)
                obj.putString(
                    Ga4Events.gav4DimensionMap["dimension17"],
                    imageSearchPageProductType)

            // Urgency tags are read for the page kind in isPLP. Non-blank values go to
            // dimension161 and dimension162.
            val sellingTag = UiUtils.getSellingPointUrgencyTag(product, isPLP)
            val sellingPointUrgencyString = sellingTag.second
            val bargainUrgencyString = UiUtils.getBargainUrgencyTag(product, isPLP).second
            if (sellingPointUrgencyString != null && !TextUtils.isEmpty(sellingPointUrgencyString)) {
                obj.putString(
                    Ga4Events.gav4DimensionMap["dimension161"],
                    sellingPointUrgencyString
                )
            }
            if (bargainUrgencyString != null && !TextUtils.isEmpty(bargainUrgencyString)) {
                obj.putString(
                    Ga4Events.gav4DimensionMap["dimension162"],
                    bargainUrgencyString
                )
            }
            // Catalog store type, falling back to catalog.
            obj.putString(
                Ga4Events.gav4DimensionMap[DIMENSION148],
                GAEcommerceEvents.getStoreTypeFromCatalog(
                    product?.catalogName ?: product?.catalog
                )
            )

            AppUtils.getInstance()
                .getSegmentIdAndExperimentId(product?.segmentId, product?.experimentId)?.let {
                    if (it != null) {
                        obj.putString(Ga4Events.gav4DimensionMap["dimension20"], it)
                    }
                }

            // value is the single item's unit price; quantity is not applied.
            var price = 0.0
            price += obj.getDouble(
                PRODUCT_PRICE
            )
            // Null plp source values become "".
            param("plp_source", if (plpSource != null) plpSource else "")
            param("value", price)

            param("plp_source_details", if (plpSourceDetails != null) plpSourceDetails else "")

            // The finished item bundle goes under items as a single bundle.
            param(
                ITEMS,
                obj
            )
            param(
                "pricing_cust_seg",
                segmentIds
            )

            // For video banners, the video name and the playback position at the tap are added.
            if (AjioVideoUtil.isBannerVideoType(dynamicPageMetadata?.dynamicPageMetadata?.duration)) {
                param("video_name", dynamicPageMetadata?.dynamicPageMetadata?.extendedUrl?.getVideoName() ?: "")
                param("video_load_time", adVideoPositionAtClick)
            }
            // contains_store is this product's catalog store type.
            param(CONTAINS_STORE, GAEcommerceEvents.getStoreTypeFromCatalog(product?.catalogName ?: product?.catalog))
            param(
                CONTAINS_LUXE,
                GAEcommerceEvents.containsLuxe(product).toString()
            )
            // Category and action labels; the action matches the logged name.
            param("event_category", "Enhance E-commerce")
            param("event_action", EE_SELECT_ITEM)
        }
    }
    /**
     * GA4 select_promotion for a Fleek item, with one promotion item. The screen-type keys take
     * screen names, as no types are passed.
     */
    private fun pushSelectContentEventForFleekGAV4(
        screenName: String?,
        prevScreenName: String?,
        promotionId: String?,
        promotionName: String?,
        creativeName: String?,
        creativeSlot: String?
    ) {
        // A one-item list holding the tapped Fleek item.
        val itemList: MutableList<Bundle> = ArrayList()
        // BundleHelpers.createStringBundle is given the id and name pairs; creative and slot are
        // added after.
        val itemBundle = BundleHelpers.createStringBundle(
            "promotion_id", promotionId,
            "promotion_name", promotionName
        )
        itemBundle.putString("creative_name", creativeName)
        itemBundle.putString("creative_slot", creativeSlot)
        itemList.add(itemBundle)
        val bundle = Bundle()
        // Wrapped in a new ArrayList for putParcelableArrayList.
        bundle.putParcelableArrayList(ITEMS, ArrayList(itemList))
        // store_type and contains_store both carry the app store type.
        bundle.putString("store_type", getStoreType())
        bundle.putString("contains_store", getStoreType())
        bundle.putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
        bundle.putString(CLIENT_ID, getClientId())
        bundle.putString(HYBRIS_ID, getHybrisId())
        NetworkBundleHelper.putNetworkType(AJIOApplication.Companion, NetworkUtil, bundle, NETWORK_TYPE)
        bundle.putString(SCREEN_NAME, screenName)
        bundle.putString(SCREENNAME, screenName)
        bundle.putString(USER_STATUS, userStatus)
        bundle.putString(LOGIN_STATUS, loggedINStatus)
        // SCREEN_TYPE takes the screen name.
        bundle.putString(SCREEN_TYPE, screenName)
        bundle.putString(PREVIOUS_SCREEN, prevScreenName)
        bundle.putString(PREVIOUS_SCREEN_TYPE, prevScreenName)
        bundle.putString(IS_GA4, "true")
        // LoggedInStatus repeats the login status.
        bundle.putString("LoggedInStatus", loggedINStatus)
        // userId is the md5 of the encrypted uuid, or "N/A".
        val encryptedUuid = userInformation.getEncryptedUuid()
        bundle.putString(
            "userId",
            if (TextUtils.isEmpty(encryptedUuid)) "N/A"
            else AppUtils.getInstance().md5(encryptedUuid)
        )
        bundle.putString("screenname", screenName)
        bundle.putString(
            "Client_ID",
            getClientId()
        )
        bundle.putString("hybris_id", getHybrisId())
        // user_type only when the trimmed value is non-empty.
        val customerType = appPreferences.getCustomerType()
        if (!customerType?.trim().isNullOrEmpty()) bundle.putString(
            "user_type",
            customerType
        )
        bundle.putString("user_status", userStatus)
        bundle.putString("Time_of_the_day", TimeUtil.getTimeOfTheDay())
        bundle.putString("store_type", getStoreType())
        // page_type from GAHelper, possibly null.
        bundle.putString(PAGE_TYPE, GAHelper.getPageType())
        bundle.putString("event_category", "Enhance E-commerce")
        bundle.putString("event_action", EE_SELECT_PROMOTION)
        // Logged as select_promotion.
        analytics.logEvent(EE_SELECT_PROMOTION, bundle)
    }

    /**
     * Same parameters as the Fleek select builder. isClickEvent chooses select_promotion or
     * view_promotion, and event_action follows it.
     */
    private fun pushSelectContentEventForFleekIngressGAV4(
        screenName: String?,
        prevScreenName: String?,
        promotionId: String?,
        promotionName: String?,
        creativeName: String?,
        creativeSlot: String?,
        isClickEvent: Boolean
    ) {
        // A one-item list for the ingress banner.
        val itemList: MutableList<Bundle> = ArrayList()
        val itemBundle = BundleHelpers.createStringBundle(
            "promotion_id", promotionId,
            "promotion_name", promotionName
        )
        itemBundle.putString("creative_name", creativeName)
        itemBundle.putString("creative_slot", creativeSlot)
        itemList.add(itemBundle)
        val bundle = Bundle()
        bundle.putParcelableArrayList(ITEMS, ArrayList(itemList))
        bundle.putString("store_type", getStoreType())
        bundle.putString("contains_store", getStoreType())
        bundle.putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
        bundle.putString(CLIENT_ID, getClientId())
        bundle.putString(HYBRIS_ID, getHybrisId())
        NetworkBundleHelper.putNetworkType(AJIOApplication.Companion, NetworkUtil, bundle, NETWORK_TYPE)
        bundle.putString(SCREEN_NAME, screenName)
        bundle.putString(SCREENNAME, screenName)
        bundle.putString(USER_STATUS, userStatus)
        bundle.putString(LOGIN_STATUS, loggedINStatus)
        bundle.putString(SCREEN_TYPE, screenName)
        bundle.putString(PREVIOUS_SCREEN, prevScreenName)
        bundle.putString(PREVIOUS_SCREEN_TYPE, prevScreenName)
        bundle.putString(IS_GA4, "true")
        bundle.putString("LoggedInStatus", loggedINStatus)
        val encryptedUuid = userInformation.getEncryptedUuid()
        bundle.putString(
            "userId",
            if (TextUtils.isEmpty(encryptedUuid)) "N/A"
            else AppUtils.getInstance().md5(encryptedUuid)
        )
        bundle.putString("screenname", screenName)
        bundle.putString(
            "Client_ID",
            getClientId()
        )
        bundle.putString("hybris_id", getHybrisId())
        val customerType = appPreferences.getCustomerType()
        if (!customerType?.trim().isNullOrEmpty()) bundle.putString(
            "user_type",
            customerType
        )
        bundle.putString("user_status", userStatus)
        bundle.putString("Time_of_the_day", TimeUtil.getTimeOfTheDay())
        bundle.putString("store_type", getStoreType())
        // page_type is written with the literal key, which is the same as PAGE_TYPE.
        bundle.putString("page_type", GAHelper.getPageType())
        bundle.putString("event_category", "Enhance E-commerce")
        // The same bundle is logged under one of two names.
        if (isClickEvent) {
            bundle.putString("event_action", EE_SELECT_PROMOTION)
            analytics.logEvent(EE_SELECT_PROMOTION, bundle)
        } else {
            bundle.putString("event_action", EE_VIEW_PROMOTION)
            analytics.logEvent(EE_VIEW_PROMOTION, bundle)
        }
    }

    // Pushes a select_item event for a Fleek product with its ad, colour, stock, rating and store dimensions
    private fun pushSelectContentProductImpressionForFleekGAV4(
        screenName: String?,
        prevScreenName: String?,
        customDimensionKey: String?,
        customDimensionValue: String?,
        list: String?,
        _eventDatum: Product?
    ) {

        // Built off PLP and with the sale flag false, so the item's dimension139 is "false" when
        // the GA4 flag makes makeItemBundle use its GA4 form.
        val product = Bundle(makeItemBundle(_eventDatum, "", false, true, false, list))
        // The ads config value, or "" without ads data.
        product.putString(
            Ga4Events.gav4DimensionMap["dimension166"],
            _eventDatum?.adsData?.config?.c ?: ""
        )
        product.putString(
            Ga4Events.gav4DimensionMap["dimension167"],
            if (JioAdsUtil.isAdsFlowingInProduct(_eventDatum)) "yes" else "no"
        )
        product.putString(
            Ga4Events.gav4DimensionMap["dimension168"],
            _eventDatum?.getFnlColorVariantData()?.getColorGroup() ?: ""
        )

        // Inventory text: "0 | non-deliverable | <reason>" or "<quantity> | deliverable".
        val isOutOfStock = AppUtils.getInstance().isProductOutOfStock(_eventDatum)
        val skuDeliveryDetails = AppUtils.getInstance().getProductTotalQuantity(_eventDatum)
        if (isOutOfStock) {
            val dimen19 = AppUtils.getInstance().getOutOfStockReason(_eventDatum)
            product.putString(
                Ga4Events.gav4DimensionMap["dimension19"],
                "0 | non-deliverable | $dimen19"
            )
        } else {
            product.putString(
                Ga4Events.gav4DimensionMap["dimension19"],
                "$skuDeliveryDetails | deliverable"
            )
        }
        // The rating dimension only for a non-empty rating.
        if (!_eventDatum?.getAggregateRating().isNullOrEmpty()) product.putString(
            Ga4Events.gav4DimensionMap[RatingGAutils.DIMENSION_11],
            _eventDatum?.getAggregateRating()
        )

        // Written only when AppUtils returns a combined string.
        val segmentIdAndExperimentId = AppUtils.getInstance()
            .getSegmentIdAndExperimentId(
                _eventDatum?.getSegmentId(),
                _eventDatum?.getExperimentId()
            )
        if (segmentIdAndExperimentId != null) {
            product.putString(
                Ga4Events.gav4DimensionMap["dimension20"],
                segmentIdAndExperimentId
            )
        }
        // Fleek products are always reported in the grid view.
        product.putString(
            Ga4Events.gav4DimensionMap["dimension24"],
            "Grid"
        )
        // MRP as a number.
        product.putDouble(
            Ga4Events.gav4DimensionMap["dimension16"],
            AppUtils.getInstance().getProductMRP(_eventDatum)
        )
        // Local copy of the cached lazy value, so both reads see the same ids.
        val segmentIds = this.segmentIds
        if (!segmentIds.isNullOrEmpty()) {
            val discount = AppUtils.getInstance().getProductDiscount(_eventDatum)
            product.putDouble(
                Ga4Events.gav4DimensionMap["dimension192"],
                discount
            )
        }

        // Catalog name first, catalog when the name is null, as in the other store lookups.
        var catalog = _eventDatum?.getCatalogName()
        if (catalog == null) {
            catalog = _eventDatum?.getCatalog()
        }
        product.putString(
            Ga4Events.gav4DimensionMap[DIMENSION148],
            GAEcommerceEvents.getStoreTypeFromCatalog(catalog)
        )
        val segmentIdAndExpId = AppUtils.getInstance()
            .getSegmentIdAndExperimentId(
                _eventDatum?.getSegmentId(),
                _eventDatum?.getExperimentId()
            )
        if (segmentIdAndExpId != null) {
            product.putString(
                Ga4Events.gav4DimensionMap["dimension20"],
                segmentIdAndExpId
            )
        }
        // value is the item price, 0.0 if makeItemBundle set none.
        val productPrice = product.getDouble(PRODUCT_PRICE) + 0.0
        val addSingleProdList: MutableList<Bundle> = ArrayList()
        // The custom key is written last, so it replaces any item key of the same name set above.
        product.putString(customDimensionKey, customDimensionValue)
        addSingleProdList.add(product)

        // Event bundle holding the single item.
        val map = Bundle()
        map.putParcelableArrayList(ITEMS, ArrayList(addSingleProdList))
        map.putString("store_type", getStoreType())
        map.putString("contains_store", getStoreType())
        map.putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
        map.putString(CLIENT_ID, getClientId())
        map.putString(HYBRIS_ID, getHybrisId())
        NetworkBundleHelper.putNetworkType(AJIOApplication.Companion, NetworkUtil, map, NETWORK_TYPE)
        map.putString(SCREEN_NAME, screenName)
        map.putString(SCREENNAME, screenName)
        map.putString(USER_STATUS, userStatus)
        map.putString(LOGIN_STATUS, loggedINStatus)
        // SCREEN_TYPE takes the screen name, as no type is passed.
        map.putString(SCREEN_TYPE, screenName)
        map.putString(PREVIOUS_SCREEN, prevScreenName)
        map.putString(PREVIOUS_SCREEN_TYPE, prevScreenName)
        map.putString(IS_GA4, "true")
        // Unit price of the one product.
        map.putDouble("value", productPrice)
        map.putString("LoggedInStatus", loggedINStatus)
        val encryptedUuid = userInformation.getEncryptedUuid()
        map.putString(
            "userId",
            if (TextUtils.isEmpty(encryptedUuid)) "N/A"
            else AppUtils.getInstance().md5(encryptedUuid)
        )
        // screenname here is the GTM events' screen name and replaces the screenName put under
        // SCREENNAME above.
        map.putString(
            "screenname",
            AnalyticsManager.getInstance().gtmEvents.screenName
        )
        map.putString("Client_ID", getClientId())
        map.putString("hybris_id", getHybrisId())
        val customerType = appPreferences.getCustomerType()
        if (!customerType?.trim().isNullOrEmpty()) map.putString(
            "user_type",
            customerType
        )
        map.putString("user_status", userStatus)
        map.putString("Time_of_the_day", TimeUtil.getTimeOfTheDay())
        map.putString("store_type", getStoreType())
        map.putString(PAGE_TYPE, GAHelper.getPageType())
        map.putString("event_category", "Enhance E-commerce")
        map.putString("event_action", EE_SELECT_ITEM)
        // Logged as select_item.
        analytics.logEvent(EE_SELECT_ITEM, map)
    }

    // Splits a product id such as 9876540876_91 into {9876540876, 91}.
    // Ids of exactly 10 characters are kept whole; longer ids without "_" are split after the
    // 9th character. A leading "_" is removed from the code part.
    // Returns {"", ""} for an empty id.
    private fun trimProductId(productIdNCode: String?): Array<String?> {
        // Default result, returned as is for a null or empty id.
        var productIdAndCode: Array<String?> = arrayOf("", "")
        if (TextUtils.isEmpty(productIdNCode)) return productIdAndCode
        // A 10-character id is kept whole even if it contains "_". For example, "46078_blue" gives
        // {46078_blue, ""}.
        if (productIdNCode!!.length == 10) {
            productIdAndCode[0] = productIdNCode
            productIdAndCode[1] = ""
        } else if (productIdNCode.length > 9) {
            // More than one "_" gives more than two parts. For example, "460785612_blue_2" gives
            // {460785612, blue, 2}, and callers only read the first two.
            if (productIdNCode.contains("_")) productIdAndCode =
                productIdNCode.split("_").toTypedArray() else {
                // Without "_", a 12-character id such as "460785612001" gives {460785612, 001}.
                productIdAndCode[0] = productIdNCode.substring(0, 9)
                productIdAndCode[1] = productIdNCode.substring(9)
            }
            if (!TextUtils.isEmpty(productIdAndCode[1]) && productIdAndCode[1]!!.startsWith("_")) productIdAndCode[1] =
                productIdAndCode[1]!!.replaceFirst("_".toRegex(), "")
        } else productIdAndCode[0] = productIdNCode
        // Turns a null second part into "" and pads a one-part result, so callers can always read
        // index 1.
        if (productIdAndCode.size > 1 && TextUtils.isEmpty(productIdAndCode[1])) productIdAndCode[1] =
            "" else if (productIdAndCode.size < 2) productIdAndCode =
            arrayOf(productIdAndCode[0], "")
        return productIdAndCode
    }

    /**
     * Adds cohort link data to an existing bundle, only when ConfigUtils enables cohort links.
     * link_param gets the user's cohort link data, or "no parameter" when it is empty.
     * current_experience is added only for a non-empty current_exp. With the flag off the bundle
     * is left unchanged.
     */
    fun addCohortLInkData(bundle: Bundle, current_exp: String) {
        // Read before the flag check and used only inside it.
        val cohortLinkData = userInformation.getCohortLinkData()
        var link_param = ""
        if (ConfigUtils.isCohortLinkEnabled()) {
            // Any non-empty link data is sent as is.
            if (cohortLinkData.length > 0) {
                link_param = cohortLinkData
                bundle.putString("link_param", link_param)
            } else {
                link_param = "no parameter"
                bundle.putString("link_param", link_param)
            }
            // An empty experience string adds no key.
            if (current_exp.length > 0) {
                bundle.putString("current_experience", current_exp)
            }
        }
    }

    // Last "-" separated part of the name
    fun getCreativeName(name: String, isImpression: Boolean = false): String {
        // A name without "-" returns "", not the whole name. For example, "banner.png" gives "",
        // "women-cat1" gives "cat1", and "a-b-" gives "". With isImpression, the promotion name is
        // computed and its result not kept. Any exception gives "".
        return try {
            var data = arrayOf("", "")
            if (isImpression) getPromotionName(name)
            if (TextUtils.isEmpty(name)) return data[0]
            // Only a name containing "-" replaces the two-element default.
            if (name.contains("-")) data = name.split("-").toTypedArray()
            data[data.size - 1]
        } catch (e: Exception) {
            // Errors are logged and reported as an empty name.
            Timber.e(e)
            ""
        }
    }

    // Second-to-last "-" separated part if it names a category or banner, else the third-to-last part
    fun getCreativeSlot(name: String, isImpression: Boolean): String {
        // Works on the "-" parts. "a-b-banner1-c" gives "banner1", "a-b-c-d" gives "b", "x-y"
        // without a keyword gives "" because fewer than four parts exist, and a name without "-"
        // gives "". The keyword test ignores case. Any exception gives "".
        return try {
            var data = arrayOf("", "")
            if (isImpression) getPromotionName(name)
            if (TextUtils.isEmpty(name)) return data[0]
            if (name.contains("-")) data = name.split("-").toTypedArray()
            // The part before the last wins when it names a category or banner; otherwise the part
            // two before it is used, if there is one.
            if (data.get(data.size - 2).contains("category", true) || data.get(data.size - 2)
                    .contains("banner", true)
            ) data[data.size - 2] else if (data.size > 3) data[data.size - 3] else ""
        } catch (e: Exception) {
            Timber.e(e)
            ""
        }
    }

    // Second-to-last path segment of the url, ignoring a trailing "/"
    fun getPromotionId(url: String, isImpression: Boolean): String {
        // The search for "/" starts one character before the end, so a trailing "/" is skipped.
        // "cms/home/top/img.jpg" gives "top", and "cms/home/top/" gives "home". A url with no "/"
        // makes substring throw, which is caught and returned as "".
        try {
            if (TextUtils.isEmpty(url)) return ""
            // Everything up to, but not including, the last "/" before the final character.
            val path = url.substring(
                0,
                url.lastIndexOf(
                    "/",
                    url.length - 2
                ) + 0
            )
            var data = arrayOf("", "")
            // A path that is left without "/" returns "". For example, "home/img.jpg" leaves
            // "home" and gives "".
            if (TextUtils.isEmpty(path)) return data[0]
            if (path.contains("/")) data = path.split("/").toTypedArray()
            // The last segment of the trimmed path.
            return data[data.size - 1]
        } catch (e: Exception) {
            Timber.e(e)
        }
        return ""
    }
    /**
     * calculate the promotion name from position
     * position format is like Home/CollectionTypeFirst/Women-cat1
     * we use the first value as the promotion name, e.g. Home.
     */
    fun getPromotionName(positionInfo: String): String {
        // "Home/Top/x" gives "Home". Without "/" the result is "", for example "Home" gives "". A
        // leading "/" also gives "", because the first part is empty.
        val spilt = arrayOf("", "")
        if (TextUtils.isEmpty(positionInfo)) {
            return spilt[0]
        }
        if (positionInfo.contains("/")) {
            val split = positionInfo.split("/").toTypedArray()
            return split[0]
        }
        return spilt[0]
    }

    /**
     * Legacy item bundle for a cart entry. With the GA4 flag on it returns makeItemBundleGAV4, and
     * isUA plays no part. The id and price rules match that method. isUA chooses the UA_ keys,
     * which add planning category and product group, instead of item_category2 to item_category5.
     */
    fun makeItemBundle(cartEntry: CartEntry?, isPLP: Boolean, isUA: Boolean): Bundle {
        // The GA4 form is checked on each call, so the flag can change between events.
        if (ConfigUtils.isGAV4AjioEnable()) {
            return makeItemBundleGAV4(cartEntry, isPLP)
        }
        val product = cartEntry?.product
        // The legacy bundle starts at index 0 under Firebase's index key.
        val bundle = Bundle()
        bundle.putInt(Param.INDEX, 0)
        bundle.putString(PRODUCT_NAME, if (TextUtils.isEmpty(product?.name)) "" else product?.name)

        // On PLP the colour group is split; a missing group yields the long 0 id.
        if (isPLP) {
            val split =
                trimProductId(
                    product?.fnlColorVariantData?.colorGroup.orEmpty()
                )
            if (TextUtils.isEmpty(split[0])) {
                bundle.putLong(PRODUCT_ID, 0)
            }
            if (split.size > 1 && !TextUtils.isEmpty(split[1])) {
                bundle.putString(PRODUCT_COLOR, split[1])
            }
        } else {
            // Off PLP, baseProduct is preferred and code is the fallback. The string id put in the
            // try block replaces the long 0.
            if (!TextUtils.isEmpty(product?.baseProduct)) {
                val split = trimProductId(product?.baseProduct)
                if (TextUtils.isEmpty(split[0])) {
                    bundle.putLong(PRODUCT_ID, 0)
                }
                try {
                    split[0]?.let {
                        bundle.putString(
                            PRODUCT_ID,
                            it
                        )
                    }
                } catch (e: Exception) {
                }

                if (split.size > 1 && !TextUtils.isEmpty(split[1])) {
                    bundle.putString(PRODUCT_COLOR, split[1])
                }
            } else {
                // Used when baseProduct is empty.
                val split = trimProductId(product?.code)
                if (TextUtils.isEmpty(split[0])) {
                    bundle.putLong(PRODUCT_ID, 0)
                }
                try {
                    split[0]?.let {
                        bundle.putString(
                            PRODUCT_ID,
                            it
                        )
                    }
                } catch (e: Exception) {
                }

                if (split.size > 1 && !TextUtils.isEmpty(split[1])) {
                    bundle.putString(PRODUCT_COLOR, split[1])
                }
            }
        }
        // CartUtils adds its GWP parameters before brand and price.
        CartUtils.addParamForGWPEvent(cartEntry, bundle)
        // Brand comes from the product here. The Product overload reads it from the colour variant
        // data.
        bundle.putString(PRODUCT_BRAND, if (TextUtils.isEmpty(product?.getBrandName())) "" else product?.getBrandName())
        // Base price of the entry, 0.0 when missing or unparsable.
        var price = 0.0
        try {
            price = cartEntry?.getBasePrice()?.value?.toDouble() ?: 0.0
        } catch (e: NumberFormatException) {
            Timber.e(e)
        }
        // Discount is the was price minus the base price. It is 0.0 when the base price is 0 or a
        // value fails to parse. For example, base "1499" and was "2999" give 1500.0.
        val tradeDiscount: Double =
            if (price == 0.0) {
                0.0
            } else {
                try {
                    product?.wasPriceData?.value?.let { it.toDouble() - price } ?: 0.0
                } catch (e: NumberFormatException) {
                    Timber.e(e)
                    0.0
                }
            }

        // Requires a non-null cartEntry when the standard size guide is on, as the !! throws
        // otherwise.
        val styleType: String? = if(UiUtils.isStandardSizeGuideEnabled()) cartEntry!!.product.selectedSizeVariant?.let { SizeUtil.getFullUniversalDisplayValue(it) } else ProductS1S2Util.getProductS1S1Data(cartEntry).getS2TitleText()

        // Per-unit price and discount as doubles.
        bundle.putDouble(PRODUCT_PRICE, price)
        bundle.putDouble(PRODUCT_TRADE_DISCOUNT, tradeDiscount)
        bundle.putString(PRODUCT_CATEGORY, if (TextUtils.isEmpty(product?.getBrickCategory())) "" else product?.getBrickCategory())
        // UA bundles use the literal dimension keys; others use the GA4 item_category keys.
        if (isUA) {
            bundle.putString(UA_PRODUCT_CATEGORY, if (TextUtils.isEmpty(product?.getBrickCategory())) "" else product?.getBrickCategory())
            bundle.putString(UA_PRODUCT_PLANING_CATEGORY, if (TextUtils.isEmpty(product?.fnlProductData?.planningCategory)) "" else product?.fnlProductData?.planningCategory)
            bundle.putString(UA_PRODUCT_STYLE_TYPE, if (TextUtils.isEmpty(product?.styleType)) "" else product?.styleType)
            bundle.putString(UA_PRODUCT_BRICK, if (TextUtils.isEmpty(product?.getBrickName())) "" else product?.getBrickName())
            bundle.putString(UA_PRODUCT_BRICK_SUB_CATEGORY, if (TextUtils.isEmpty(product?.getBrickSubCategory())) "" else product?.getBrickSubCategory())
            bundle.putString(UA_PRODUCT_FASHION_TYPE, if (TextUtils.isEmpty(product?.variantType)) "" else product?.variantType)
            bundle.putString(UA_PRODUCT_GROUP, if (TextUtils.isEmpty(product?.fnlProductData?.productGroups)) "" else product?.fnlProductData?.productGroups)
        }else{
            // Non-UA keys: style type, brick, brick sub category and variant type map to
            // item_category4, 3, 2 and 5.
            bundle.putString(PRODUCT_STYLE_TYPE, if (TextUtils.isEmpty(product?.styleType)) "" else product?.styleType)
            bundle.putString(PRODUCT_BRICK, if (TextUtils.isEmpty(product?.getBrickName())) "" else product?.getBrickName())
            bundle.putString(PRODUCT_BRICK_SUB_CATEGORY, if (TextUtils.isEmpty(product?.getBrickSubCategory())) "" else product?.getBrickSubCategory())
            bundle.putString(PRODUCT_FASHION_TYPE, if (TextUtils.isEmpty(product?.variantType)) "" else product?.variantType)
        }
        // Catalog store type under the legacy key, on both UA and non-UA bundles.
        bundle.putString(STORE_SOURCE_ID_NEW, GAEcommerceEvents.getStoreTypeFromCatalog(product?.catalogName ?: product?.catalog))
        return bundle
    }

    /**
     * Logs an add or remove cart event for a cart entry. eventName is logged as given and compared
     * with EE_ADD_TO_CART and EE_REMOVE_FROM_CART to add branch-specific fields. The GA4 flag
     * sends the call to pushEEAddRemoveCartGAV4. Otherwise the revamp flag is required, and the UA
     * item bundle is the one sent.
     */
    fun pushEEAddRemoveCart(
        product: CartEntry?,
        eventName: String,
        qtyDiff: Long?,
        screenName: String,
        previousScreen: String,
        screenType: String,
        previousScreenType: String
    ) {
        // The GA4 variant replaces this method entirely.
        if (ConfigUtils.isGAV4AjioEnable()) {
            pushEEAddRemoveCartGAV4(product, eventName, qtyDiff, screenName, previousScreen, screenType, previousScreenType)
            return
        }
        // With the revamp flag off, the legacy event is not sent.
        if (!gaUtils.isGaRevampEcommerceEventsEnabled()) return
        // Copied so that setting quantity does not alter what makeItemBundle returned.
        val makeItemBundle = Bundle(makeItemBundle(product, isPLP = false, isUA = false))
        if (null != qtyDiff) {
            makeItemBundle.putLong(Param.QUANTITY, qtyDiff)
        } else {
            makeItemBundle.putLong(Param.QUANTITY, 0)
        }
        // The UA copy is the item attached to the event.
        val makeItemBundleUA = Bundle(makeItemBundle(product, isPLP = false, isUA = true))
        if (null != qtyDiff) {
            makeItemBundleUA.putLong(Param.QUANTITY, qtyDiff)
        } else {
            makeItemBundleUA.putLong(Param.QUANTITY, 0)
        }

        // Base price of the entry, 0.0 when missing or unparsable.
        var basePrice = 0.0
        try {
            basePrice = product?.basePrice?.value?.toDouble() ?: 0.0
        } catch (e: NumberFormatException) {
            Timber.e(e)
        }

        // price is the base price times qtyDiff, for example 3 × 499.0 = 1497.0. A null qtyDiff
        // sends the long 0.
        val builder = ParametersBuilder()
        builder.param(Param.CURRENCY, "INR")
        if (null != qtyDiff) {
            builder.param(Param.PRICE, qtyDiff * basePrice)
        } else {
            builder.param(Param.PRICE, 0L)
        }
        // App store type at logging time.
        builder.param("store_type", storeType)
        builder.param(Time_O_Day, TimeUtil.getTimeOfTheDay())
        builder.param(CLIENT_ID, getClientId())
        builder.param(HYBRIS_ID, getHybrisId())
        builder.param(NETWORK_TYPE, NetworkUtil.getNetworkType(AJIOApplication.context))
        builder.param(SCREEN_NAME, screenName)
        builder.param(SCREENNAME, screenName)
        // dimension16 first gets the MRP as a number. The add and remove branches below replace it
        // with the was price formatted as a rupee string, because the key keeps only its last
        // value.
        builder.param(
            "dimension16",
           AppUtils.getInstance().getProductMRP(product?.product)
        )
        // pricing_cust_seg and the dimension192 discount only for a user with segment ids.
        if (!segmentIds.isNullOrEmpty()) {
            builder.param("pricing_cust_seg", segmentIds)
            builder.param(
                "dimension192",
                AppUtils.getInstance().getProductDiscount(product?.product)
            )
        }
        builder.param(USER_STATUS, userStatus)
        builder.param(LOGIN_STATUS, loggedINStatus)

        builder.param(SCREEN_TYPE, screenType)
        builder.param(PREVIOUS_SCREEN, previousScreen)
        builder.param(PREVIOUS_SCREEN_TYPE, previousScreenType)
        // Marks this as a UA event from the revamped analytics.
        builder.param(IS_UA, "Yes")
        builder.param(IS_ANALYTICS_REVAMP, "Yes")
        // contains_luxe for the entry's product, as "true" or "false".
        builder.param(CONTAINS_LUXE, GAEcommerceEvents.containsLuxe(product?.getProduct()).toString())

        // af_id is sent only for additions.
        if (eventName == EE_ADD_TO_CART) {
            builder.param(AF_ID, AppsFlyerLib.getInstance().getAppsFlyerUID(AJIOApplication.context) ?: "")
            // Replaces the numeric MRP with the formatted was price.
            builder.param("dimension16", PriceFormattingUtils.getRsFormattedString(Utility.getCorrectedNumber(product?.product?.wasPriceData?.value)))
        }

        // Removal uses the same formatted was price and also records stock on the item.
        if (eventName == EE_REMOVE_FROM_CART) {
            builder.param(
                "dimension16",
                PriceFormattingUtils.getRsFormattedString(Utility.getCorrectedNumber(product?.product?.wasPriceData?.value))
            )
            // An entry for which isProductNS() or inventoryQtyUpdateNeeded() is true reports "0 |
            // non-deliverable | <reason>". Any other entry reports "<available quantity> |
            // deliverable", with -1 for a null quantity, for example "-1 | deliverable".
            if (product != null && (product.isProductNS() || product.inventoryQtyUpdateNeeded())) {
                makeItemBundleUA.putString(
                    "dimension19",
                    "0 | non-deliverable | " + AppUtils.getInstance()
                        .getOutOfStockReasonInCart(product.product)
                )
            } else {
                makeItemBundleUA.putString(
                    "dimension19",
                    "${product?.product?.availableQuantity ?: -1} | deliverable"
                )
            }
        }
        // The item must be complete before this line, since this is where it is attached.
        builder.param(Param.ITEMS, makeItemBundleUA)
        // Logged under the caller's event name.
        analytics.logEvent(eventName, builder.bundle)

        // AppsFlyer receives the entry's sourceStoreId. The CartEntry overload falls back to the
        // catalog store when it is empty.
        if (eventName == EE_ADD_TO_CART) {
            AppsFlyerEvents.wrapper {
                pushAddToCartEventAppsFlyer(
                    product,
                    qtyDiff,
                    product?.sourceStoreId
                )
            }
        }
    }
    /**
     * GA4 form of the cart add and remove event. It uses the same quantity, price and branch
     * rules, looks dimension keys up in Ga4Events.gav4DimensionMap, and sets value to quantity
     * times base price. It is public, so it can also be called directly without the flag check.
     */
    fun pushEEAddRemoveCartGAV4(
        product: CartEntry?,
        eventName: String,
        qtyDiff: Long?,
        screenName: String,
        previousScreen: String,
        screenType: String,
        previousScreenType: String
    ) {
        // Copied so the quantity and stock puts do not change the bundle makeItemBundle returned.
        val dataBundle = Bundle(makeItemBundle(product, false, false))
        // A null qtyDiff sends quantity 0.
        qtyDiff?.let {
            dataBundle.putLong(FirebaseAnalytics.Param.QUANTITY, it)
        } ?: run {
            dataBundle.putLong(FirebaseAnalytics.Param.QUANTITY, 0L)
        }
        // Base price of the entry, 0.0 when missing or unparsable.
        val price: Double = try {
            product?.basePrice?.value?.toDouble() ?: 0.0
        } catch (e: NumberFormatException) {
            Timber.e(e)
            0.0
        }

        // All params below go into one bundle, logged under eventName when the block ends.
        analytics.logEvent(eventName) {
            param(FirebaseAnalytics.Param.CURRENCY, "INR")
            // Stays 0.0 for a null qtyDiff, in which case price is sent as the int 0.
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
            // MRP as a number under the mapped dimension16 key. The add and remove branches
            // replace it with a formatted string.
            param(
                Ga4Events.gav4DimensionMap["dimension16"] ?: "",
                AppUtils.getInstance().getProductMRP(product?.product)
            )
            // pricing_cust_seg and the discount only for a user with segment ids.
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
            // GA4 marker; value repeats the event price.
            param(IS_GA4, "true")
            param(FirebaseAnalytics.Param.VALUE, value)
            param(CONTAINS_LUXE, GAEcommerceEvents.containsLuxe(product?.product).toString())
            param("event_category", "Enhance E-commerce")
            param("event_action", eventName)
            // Additions carry af_id and the formatted was price.
            if (eventName == EE_ADD_TO_CART) {
                param(AF_ID, AppsFlyerLib.getInstance().getAppsFlyerUID(AJIOApplication.context) ?: "")
                param(Ga4Events.gav4DimensionMap["dimension16"] ?: "",
                    PriceFormattingUtils.getRsFormattedString(
                        Utility.getCorrectedNumber(product?.product?.wasPriceData?.value)
                    ))
            }
            // Removals carry the formatted was price and add stock information to the item.
            if (eventName == EE_REMOVE_FROM_CART) {
                param(Ga4Events.gav4DimensionMap["dimension16"] ?: "",
                    PriceFormattingUtils.getRsFormattedString(
                        Utility.getCorrectedNumber(product?.product?.wasPriceData?.value)
                    ))
                // The stock dimension is added to dataBundle here, inside the builder and before
                // items is attached at the end, so the item carries it.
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
            // Attached last, once quantity and any stock text are set.
            param(FirebaseAnalytics.Param.ITEMS, dataBundle)
        }
        // AppsFlyer is told only about additions, with the entry's source store.
        if (eventName == EE_ADD_TO_CART) {
            AppsFlyerEvents.wrapper {
                pushAddToCartEventAppsFlyer(product, qtyDiff, product?.sourceStoreId)
            }
        }
    }

    /**
     * Banner impressions. The GA4 flag sends them to pushEEBannerImpressionGAV4. The legacy form
     * needs the revamp flag and sends view_item with a promotions list that uses item_id,
     * item_name and creative keys.
     */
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
        // With GA4 on, the GA4 builder runs and this method returns.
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
        // The legacy branch stops here when the revamp flag is off.
        if (!gaUtils.isGaRevampEcommerceEventsEnabled()) {
            return
        }
        // One bundle per usable banner.
        val bannerForImpression = ArrayList<Bundle>()
        // Banners without a url are skipped and the loop moves on to the next one.
        urlList.forEach { (name, urlOfBanner) ->
            if (urlOfBanner.isNullOrEmpty()) return@forEach
            if (TextUtils.isEmpty(urlOfBanner)){
                return
            }
            // Filled from the url or from the ad key below.
            var itemId: String?
            // item name defaults to the last path segment of the banner url
            var itemName: String? = urlOfBanner.substring(urlOfBanner.lastIndexOf("/") + 1)
            // Set in every branch before it is used.
            val creativeName: String?
            if (fromBannerAds) {
                // Ad keys are split on "|"; only the four-part form fills the fields.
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
                    // Ad keys that do not split into four parts send no name or creative, and the
                    // id later becomes "mobile".
                    itemId = null
                    creativeName = null
                    itemName = null
                }
                // JioAds banners get the prefix even when the name is null.
                if (isJioAdsBanner == true) {
                    itemName = "JioAds - $itemName"
                }
            } else {
                // Off the ad path: id from the second-to-last path segment, creative from the last
                // "-" part. item_name stays the file name.
                itemId = getPromotionId(urlOfBanner, true)
                creativeName = getCreativeName(urlOfBanner, true)
            }
            // creative_slot is made of the first two "|" parts of the key. For example, "3|1"
            // gives "3|1" and "3" gives "3|".
            val bannerInfo = name.split("|")
            val creativeSlot = "${bannerInfo.getOrNull(0).orEmpty()}|${bannerInfo.getOrNull(1).orEmpty()}"
            val bannerBundle = Bundle()
            // Both null and the text "null" become "mobile".
            if (itemId == null || itemId == "null") itemId = "mobile"

            bannerBundle.apply {
                putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
                putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
                putString(FirebaseAnalytics.Param.CREATIVE_NAME, creativeName)
                putString(FirebaseAnalytics.Param.CREATIVE_SLOT, creativeSlot)
            }
            bannerForImpression.add(bannerBundle)
        }

        // Event-level bundle with the collected promotions.
        val eventBundle = Bundle()
        eventBundle.apply {
            // The list goes under "promotions", not under items as in the GA4 form.
            putParcelableArrayList("promotions", bannerForImpression)
            // Event-level item_id is empty.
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
            // Legacy markers: revamp and UA both "Yes".
            putString(IS_ANALYTICS_REVAMP, "Yes")
            putString(IS_UA, "Yes")
            putString(
                "LoggedInStatus",
                loggedINStatus
            )
            val encryptedUuid = userInformation.encryptedUuid
            putString(
                "userId",
                if (TextUtils.isEmpty(encryptedUuid)) "N/A" else AppUtils.getInstance()
                    .md5(encryptedUuid)
            )
            // screenname here is the GTM events' screen name and replaces the SCREENNAME value put
            // above.
            putString(
                "screenname",
                AnalyticsManager.getInstance().gtmEvents.screenName
            )
            putString("Client_ID", clientId)
            putString("hybris_id", hybrisId)
            // user_type only when something remains after trimming.
            val userType = appPreferences.customerType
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
            // served_from_cms as "true" or "false" text.
            putString(
                "served_from_cms",
                "$servedFromCms"
            )
            // plp_page_title only for ad banners.
            if (fromBannerAds) {
                putString(
                    "plp_page_title",
                    plpPageTitle
                )
            }
        }
        // Logged as view_item rather than as a promotion event.
        analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, eventBundle)
    }
    // Builds item and event bundles for a checkout step and logs the UA event.
    fun pushEECheckoutStep1(
        cartItems: ArrayList<CartEntry>?,
        eventName: String,
        amount: Double,
        coupon: String,
        screenName: String,
        previousScreen: String,
        screenType: String,
        previousScreenType: String
    ) {
        // Legacy only: with the GA4 flag on nothing is logged here, and the revamp flag must also
        // be on.
        if (ConfigUtils.isGAV4AjioEnable()) return
        if (!gaUtils.isGaRevampEcommerceEventsEnabled()) return

        // Reassigned for each kept entry.
        var items: Bundle
        val productItems = ArrayList<Bundle>()
        val productItemsUA = ArrayList<Bundle>()
        // A null or empty cart still logs the event, with empty item lists.
        if (!cartItems.isNullOrEmpty() && cartItems.isNotEmpty()) {
            var index = 0
            for (cartEntry in cartItems) {
                // Gift entries and entries whose code yields no id part are left out of both
                // lists. index counts only the items that are kept.
                if (cartEntry.isGiftProduct) {
                    continue
                }
                val entry = cartEntry.product
                // The !! requires every non-gift entry to have a product.
                val productId = trimProductId(cartEntry.product!!.code)
                if (TextUtils.isEmpty(productId[0])) {
                    continue
                }
                // Base price, 0.0 when missing or unparsable.
                var price = 0.0
                try {
                    price = cartEntry.basePrice?.value?.toDouble() ?: 0.0
                } catch (e: java.lang.Exception) {
                    Timber.e(e)
                }

                // Discount is the was price minus the base price when both exist and the base
                // price is non-zero. For example, was 2999.0 and base 1999.0 give 1000.0.
                var discountPrice = 0.0
                try {
                    if (entry?.wasPriceData?.value != null && price != 0.0) {
                        val wasPrice: Double? = if (entry.wasPriceData != null && entry.wasPriceData.value != null) {
                            entry.wasPriceData.value?.toDouble()
                        } else null
                        discountPrice = wasPrice!! - price
                    }
                } catch (nfe: NumberFormatException) {
                    Timber.e(nfe)
                }

                // Colour comes from UiUtils here, not from the split code.
                val color = UiUtils.getColorValue(entry)
                // UiHelpers.bundleWithInt is given the running index, then incremented.
                items = UiHelpers.bundleWithInt("index", index++)
                items.putString(
                    PRODUCT_ID,
                    if (TextUtils.isEmpty(productId[0])) "" else productId[0]
                )
                items.putString(
                    PRODUCT_NAME,
                    if (TextUtils.isEmpty(entry!!.name)) "" else entry.name
                )
                items.putString(PRODUCT_COLOR, if (TextUtils.isEmpty(color)) "" else color)

                items.putString(
                    PRODUCT_BRAND,
                    if (TextUtils.isEmpty(entry.brandName)) "" else entry.brandName
                )
                items.putDouble("price", price)
                // quantity is put only when the entry has one.
                if (cartEntry.quantity != null) {
                    items.putLong("quantity", (if (cartEntry.quantity == null) 1 else cartEntry.quantity).toLong())
                }
                // Size text from AppUtils for the selected size variant.
                items.putString(
                    "dimension23",
                    AppUtils.getInstance().getSelectedSize(entry.selectedSizeVariant)
                )
                items.putString(PRODUCT_STYLE_TYPE, if (TextUtils.isEmpty(entry.styleType)) "" else entry.styleType)
                items.putDouble(PRODUCT_TRADE_DISCOUNT, discountPrice)
                items.putString(
                    PRODUCT_CATEGORY,
                    if (TextUtils.isEmpty(entry.brickCategory)) "" else entry.brickCategory
                )
                items.putString(
                    PRODUCT_BRICK,
                    if (TextUtils.isEmpty(entry.brickName)) "" else entry.brickName
                )
                items.putString(
                    PRODUCT_BRICK_SUB_CATEGORY,
                    if (TextUtils.isEmpty(entry.brickSubCategory)) "" else entry.brickSubCategory
                )
                items.putString(
                    PRODUCT_FASHION_TYPE,
                    if (TextUtils.isEmpty(entry.variantType)) "" else entry.variantType
                )
                // Catalog store type under the legacy key.
                items.putString(STORE_SOURCE_ID_NEW, GAEcommerceEvents.getStoreTypeFromCatalog((cartEntry.product?.catalogName
                    ?: cartEntry.product?.catalog)))
                // Discount dimension only for a user with segment ids.
                if (!segmentIds.isNullOrEmpty()) {
                    items.putDouble(
                            "dimension192",
                        AppUtils.getInstance().getProductDiscount(cartEntry.product))
                }
                // MRP as a number on the non-UA item.
                items.putDouble("dimension16", AppUtils.getInstance().getProductMRP(cartEntry.product))
                // CartUtils adds its GWP parameters to this item.
                CartUtils.addParamForGWPEvent(cartEntry, items)

                // UA copy: the same id, name, colour, brand, price and discount, plus planning
                // category, product group, the formatted was price as dimension16 and a stock
                // string as dimension19.
                val itemsUA = Bundle()
                itemsUA.putString(
                    PRODUCT_ID,
                    if (TextUtils.isEmpty(productId[0])) "" else productId[0]
                )
                itemsUA.putString(
                    PRODUCT_NAME,
                    if (TextUtils.isEmpty(entry.name)) "" else entry.name
                )
                itemsUA.putString(PRODUCT_COLOR, if (TextUtils.isEmpty(color)) "" else color)
                itemsUA.putString(
                    PRODUCT_BRAND,
                    if (TextUtils.isEmpty(entry.brandName)) "" else entry.brandName
                )
                itemsUA.putDouble("price", price)
                if (cartEntry.quantity != null) {
                    itemsUA.putLong("quantity", (if (cartEntry.quantity == null) 1 else cartEntry.quantity).toLong())
                }
                itemsUA.putString(UA_PRODUCT_STYLE_TYPE, if (TextUtils.isEmpty(entry.styleType)) "" else entry.styleType)
                itemsUA.putDouble(PRODUCT_TRADE_DISCOUNT, discountPrice)
                itemsUA.putString(
                    PRODUCT_CATEGORY,
                    if (TextUtils.isEmpty(entry.brickCategory)) "" else entry.brickCategory
                )
                // Planning category and product group only appear on the UA item.
                itemsUA.putString(
                    UA_PRODUCT_PLANING_CATEGORY,
                    if (TextUtils.isEmpty(entry.fnlProductData?.planningCategory)) "" else entry.fnlProductData?.planningCategory
                )
                itemsUA.putString(
                    UA_PRODUCT_BRICK,
                    if (TextUtils.isEmpty(entry.brickName)) "" else entry.brickName
                )
                itemsUA.putString(
                    UA_PRODUCT_BRICK_SUB_CATEGORY,
                    if (TextUtils.isEmpty(entry.brickSubCategory)) "" else entry.brickSubCategory
                )
                itemsUA.putString(
                    UA_PRODUCT_FASHION_TYPE,
                    if (TextUtils.isEmpty(entry.variantType)) "" else entry.variantType
                )
                itemsUA.putString(
                    UA_PRODUCT_GROUP,
                    if (TextUtils.isEmpty(entry.fnlProductData?.productGroups)) "" else entry.fnlProductData?.productGroups
                )
                itemsUA.putString(STORE_SOURCE_ID_NEW, GAEcommerceEvents.getStoreTypeFromCatalog((cartEntry.product?.catalogName
                    ?: cartEntry.product?.catalog)))
                // Formatted rupee string of the was price, not the numeric MRP used on the other
                // item.
                itemsUA.putString(
                    "dimension16",
                    PriceFormattingUtils.getRsFormattedString(
                        Utility.getCorrectedNumber(
                            cartEntry.product?.wasPriceData?.value
                        )
                    )
                )
                // The same GWP parameters on the UA copy.
                CartUtils.addParamForGWPEvent(cartEntry, itemsUA)
                // Stock text: "0 | non-deliverable | <reason>", or "<available> | deliverable"
                // with -1 for a null quantity.
                if (AppUtils.getInstance().isProductOutOfStock(entry)) {
                    itemsUA.putString(
                        "dimension19",
                        "0 | non-deliverable | ${AppUtils.getInstance().getOutOfStockReason(cartEntry.product)}"
                    )
                } else {
                    itemsUA.putString("dimension19", "${cartEntry.product?.availableQuantity ?: -1} | deliverable")
                }

                // Both lists grow together, so their indices match.
                productItems.add(items)
                productItemsUA.add(itemsUA)
            }
        }
        // params holds the non-UA items; paramsUA is the bundle logged below.
        val params = Bundle()
        if (!segmentIds.isNullOrEmpty()) {
            params.putString("pricing_cust_seg", segmentIds)
        }
        params.putString(FirebaseAnalytics.Param.CURRENCY, "INR")
        // value is the amount passed in, not a sum of the items.
        params.putDouble(FirebaseAnalytics.Param.VALUE, amount)

        // coupon is the caller's text, sent as given.
        params.putString(FirebaseAnalytics.Param.COUPON, coupon)
        params.putString("store_type", getStoreType())
        params.putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
        params.putString(CLIENT_ID, getClientId())
        params.putString(HYBRIS_ID, getHybrisId())
        NetworkBundleHelper.putNetworkType(AJIOApplication, NetworkUtil, params, NETWORK_TYPE)

        params.putString(SCREEN_NAME, screenName)
        params.putString(SCREENNAME, screenName)
        params.putString(USER_STATUS, userStatus)
        params.putString(LOGIN_STATUS, loggedINStatus)
        params.putString(SCREEN_TYPE, screenType)
        params.putString(PREVIOUS_SCREEN, previousScreen)
        params.putString(PREVIOUS_SCREEN_TYPE, previousScreenType)
        // Non-UA markers on params.
        params.putString(IS_ANALYTICS_REVAMP, "Yes")
        params.putString(IS_UA, "No")
        // containsLuxe1 checks the whole cart list.
        params.putString(CONTAINS_LUXE, GAEcommerceEvents.containsLuxe1(cartItems).toString())

        params.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, productItems)

        // The UA bundle carries the same currency, value and coupon.
        val paramsUA = Bundle()
        paramsUA.putString(FirebaseAnalytics.Param.CURRENCY, "INR")
        paramsUA.putDouble(FirebaseAnalytics.Param.VALUE, amount)
        paramsUA.putString(FirebaseAnalytics.Param.COUPON, coupon)
        paramsUA.putString("store_type", getStoreType())
        paramsUA.putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
        paramsUA.putString(CLIENT_ID, getClientId())
        paramsUA.putString(HYBRIS_ID, getHybrisId())
        NetworkBundleHelper.putNetworkType(AJIOApplication, NetworkUtil, paramsUA, NETWORK_TYPE)
        paramsUA.putString(SCREEN_NAME, screenName)
        paramsUA.putString(SCREENNAME, screenName)
        paramsUA.putString(USER_STATUS, userStatus)
        paramsUA.putString(LOGIN_STATUS, loggedINStatus)
        paramsUA.putString(SCREEN_TYPE, screenType)
        paramsUA.putString(PREVIOUS_SCREEN, previousScreen)
        paramsUA.putString(PREVIOUS_SCREEN_TYPE, previousScreenType)
        paramsUA.putString(IS_ANALYTICS_REVAMP, "Yes")
        paramsUA.putString(IS_UA, "Yes")
        // contains_store and the dimension148 key both carry the store types of the whole cart,
        // from GAEcommerceEvents.
        paramsUA.putString(CONTAINS_STORE, GAEcommerceEvents.getContainsStoreForCartEntry(cartItems))
        paramsUA.putString(DIMENSION148, GAEcommerceEvents.getContainsStoreForCartEntry(cartItems))
        paramsUA.putString(CONTAINS_LUXE, GAEcommerceEvents.containsLuxe1(cartItems).toString())

        paramsUA.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, productItemsUA)
        // user_type only when the trimmed value is non-empty.
        val customerType = appPreferences.getCustomerType()
        if (!customerType?.trim().isNullOrEmpty()){
            paramsUA.putString("user_type", customerType)
        }
        // The UA bundle is logged under the caller's event name.
        analytics.logEvent(eventName, paramsUA)

    }

    /**
     * Google Analytics event : checkout_progress for the non-gift entries of the cart order.
     * Only the UA bundle is logged.
     */
    fun pushEECheckoutStep2(
        cartOrder: CartOrder?,
        eventName: String,
        paymentMode: String?,
        screenName: String,
        previousScreen: String,
        screenType: String,
        previousScreenType: String
    ) {
        // Returns at once when the GA4 flag is on.
        if (ConfigUtils.isGAV4AjioEnable())
            return

        // The revamp flag must also be on.
        if (!gaUtils.isGaRevampEcommerceEventsEnabled)
            return

        // Two bundles are built in parallel; only bundleForUA is logged.
        val bundle = Bundle()
        val bundleForUA = Bundle()
        val products: MutableList<Bundle> = ArrayList()
        val productsForUA: MutableList<Bundle> = ArrayList()

        // A null order or order code logs nothing.
        if (cartOrder != null && cartOrder.code != null) {
            // Order total; 0.0 when missing or unparsable.
            var cartTotal = 0.0
            try {
                val totalValue = cartOrder.totalPrice.value
                cartTotal =
                    if (totalValue != null) totalValue.toDouble() else 0.0
            } catch (ex: NumberFormatException) {
                Timber.e(ex)
            }
            // Only the first applied voucher becomes the coupon; with no voucher the coupon is "".
            if (cartOrder.appliedVouchers != null && cartOrder.appliedVouchers.size > 0) {
                val voucher = cartOrder.appliedVouchers[0]
                bundle.putString("coupon", voucher.voucherCode)
                bundleForUA.putString("coupon", voucher.voucherCode)
            } else {
                bundle.putString("coupon", "")
                bundleForUA.putString("coupon", "")
            }
            // Without entries, nothing is logged.
            if (cartOrder.entries != null) {
                // Copied into a list that is also passed to the contains_store lookup below.
                val entries = ArrayList(cartOrder.entries)
                val cartProducts: MutableList<CartEntry> = ArrayList()
                val cartProductsForUA: MutableList<CartEntry> = ArrayList()
                var index = 0

                // Entries are read in order; the index grows only for entries that are kept.
                for (cartEntry in entries) {
                    // Null and gift entries are skipped.
                    if (cartEntry?.isGiftProduct == false) {
                        val productBundle = Bundle()
                        val productBundleForAppsFlyer = Bundle()
                        val product = cartEntry.product
                        productBundle.putInt("index", index)
                        productBundleForAppsFlyer.putInt("index", index)
                        index++
                        if (!isEmpty(product?.baseProduct)) {
                            // baseProduct is preferred; code is used only when it is empty.
                            val variantCode = trimProductId(product?.baseProduct)
                            // This return leaves the whole method, so one entry whose id part is
                            // empty stops the checkout event from being logged.
                            if (isEmpty(variantCode[0])) return
                            productBundle.putString(
                                PRODUCT_ID, if (isEmpty(
                                        variantCode[0]
                                    )
                                ) "" else variantCode[0]
                            )
                            productBundleForAppsFlyer.putString(
                                PRODUCT_ID, if (isEmpty(
                                        variantCode[0]
                                    )
                                ) "" else variantCode[0]
                            )
                            if (variantCode.size > 1 && !isEmpty(variantCode[1])) {
                                productBundle.putString(PRODUCT_COLOR, variantCode[1])
                                productBundleForAppsFlyer.putString(PRODUCT_COLOR, variantCode[1])
                            }
                        } else {
                            val productIds = trimProductId(product?.code)
                            // Same rule for the code branch: an empty id part ends the method
                            // without logging.
                            if (isEmpty(productIds[0])) return
                            productBundle.putString(
                                PRODUCT_ID, if (isEmpty(
                                        productIds[0]
                                    )
                                ) "" else productIds[0]
                            )
                            productBundleForAppsFlyer.putString(
                                PRODUCT_ID, if (isEmpty(
                                        productIds[0]
                                    )
                                ) "" else productIds[0]
                            )
                            if (productIds.size > 1 && !isEmpty(productIds[1])) {
                                productBundle.putString(PRODUCT_COLOR, productIds[1])
                                productBundleForAppsFlyer.putString(PRODUCT_COLOR, productIds[1])
                            }
                        }
                        // Base price, 0.0 when missing or unparsable. The discount is computed
                        // only for a non-zero price.
                        var price = 0.0
                        try {
                            price = if (cartEntry.basePrice != null) {
                                val baseValue = cartEntry.basePrice.value
                                if (baseValue != null) baseValue.toDouble() else 0.0
                            } else 0.0
                        } catch (ex: NumberFormatException) {
                            Timber.e(ex)
                        }

                        // Was price minus base price. For example, 1999 and 1299 give 700.0.
                        var tradeDiscount = 0.0
                        if (price != 0.0) {
                            try {
                                if (product?.wasPriceData?.value != null) tradeDiscount =
                                    product?.wasPriceData?.value?.toDouble()!! - price
                            } catch (ex: NumberFormatException) {
                                Timber.e(ex)
                            }
                        }
                        // Formatted rupee string of the was price on the non-UA item.
                        productBundle.putString(
                            "dimension16",
                            PriceFormattingUtils.getRsFormattedString(
                                Utility.getCorrectedNumber(
                                    product?.wasPriceData?.value
                                )
                            )
                        )
                        // Empty fields become "" on both items.
                        productBundle.putString(
                            PRODUCT_CATEGORY,
                            if (isEmpty(product?.brickCategory)) "" else product?.brickCategory
                        )
                        productBundle.putString(
                            PRODUCT_NAME,
                            if (isEmpty(product?.name)) "" else product?.name
                        )
                        productBundle.putString(
                            PRODUCT_BRAND,
                            if (isEmpty(product?.brandName)) "" else product?.brandName
                        )
                        productBundle.putString(
                            PRODUCT_STYLE_TYPE,
                            if (isEmpty(product?.styleType)) "" else product?.styleType
                        )
                        productBundle.putString(
                            PRODUCT_BRICK,
                            if (isEmpty(product?.brickName)) "" else product?.brickName
                        )
                        productBundle.putString(
                            PRODUCT_BRICK_SUB_CATEGORY,
                            if (isEmpty(product?.brickSubCategory)) "" else product?.brickSubCategory
                        )
                        productBundle.putString(
                            PRODUCT_FASHION_TYPE,
                            if (isEmpty(product?.variantType)) "" else product?.variantType
                        )
                        productBundle.putDouble(PRODUCT_TRADE_DISCOUNT, tradeDiscount)
                        productBundle.putDouble("price", price)
                        // A null quantity is sent as 0.
                        productBundle.putLong("quantity", cartEntry.quantity?.toLong() ?: 0L)
                        // The UA item uses the literal UA_ dimension keys for the category levels.
                        productBundleForAppsFlyer.putString(
                            PRODUCT_BRAND,
                            if (isEmpty(product?.brandName)) "" else product?.brandName
                        )
                        productBundleForAppsFlyer.putString(
                            PRODUCT_CATEGORY,
                            if (isEmpty(product?.brickCategory)) "" else product?.brickCategory
                        )
                        // Planning category and product group only on the UA item.
                        productBundleForAppsFlyer.putString(
                            UA_PRODUCT_PLANING_CATEGORY,
                            if (isEmpty(product?.fnlProductData?.planningCategory)) "" else product?.fnlProductData?.planningCategory
                        )
                        productBundleForAppsFlyer.putString(
                            PRODUCT_NAME,
                            if (isEmpty(product?.name)) "" else product?.name
                        )
                        productBundleForAppsFlyer.putString(
                            UA_PRODUCT_STYLE_TYPE,
                            if (isEmpty(product?.styleType)) "" else product?.styleType
                        )
                        productBundleForAppsFlyer.putString(
                            UA_PRODUCT_BRICK,
                            if (isEmpty(product?.brickName)) "" else product?.brickName
                        )
                        productBundleForAppsFlyer.putString(
                            UA_PRODUCT_BRICK_SUB_CATEGORY,
                            if (isEmpty(product?.brickSubCategory)) "" else product?.brickSubCategory
                        )
                        productBundleForAppsFlyer.putString(
                            UA_PRODUCT_FASHION_TYPE,
                            if (isEmpty(product?.variantType)) "" else product?.variantType
                        )
                        productBundleForAppsFlyer.putString(
                            UA_PRODUCT_GROUP,
                            if (isEmpty(product?.fnlProductData?.productGroups)) "" else product?.fnlProductData?.productGroups
                        )
                        productBundleForAppsFlyer.putDouble(PRODUCT_TRADE_DISCOUNT, tradeDiscount)
                        productBundleForAppsFlyer.putDouble("price", price)
                        productBundleForAppsFlyer.putLong(
                            "quantity",
                            cartEntry.quantity?.toLong() ?: 0L
                        )
                        // Discount dimension only for a user with segment ids.
                        if (!segmentIds.isNullOrEmpty()) {
                            productBundleForAppsFlyer.putDouble(
                                "dimension192",
                                AppUtils.getInstance().getProductDiscount(cartEntry.product)
                            )
                        }
                        // The UA item gets the MRP as a number under dimension16, unlike the
                        // formatted string on the other item.
                        productBundleForAppsFlyer.putDouble(
                            "dimension16",
                            AppUtils.getInstance().getProductMRP(cartEntry.product)
                        )
                        // The selected size text as stored on the product.
                        productBundleForAppsFlyer.putString(
                            "dimension23", cartEntry.product?.selectedSize
                        )
                        // Stock text: "0 | non-deliverable | <reason>", or "<available> |
                        // deliverable" with -1 for a null quantity.
                        if (AppUtils.getInstance().isProductOutOfStock(cartEntry.product)) {
                            productBundleForAppsFlyer.putString(
                                "dimension19",
                                "0 | non-deliverable | " + AppUtils.getInstance()
                                    .getOutOfStockReason(cartEntry.product)
                            )
                        } else {
                            val stockLevel = cartEntry.product?.availableQuantity ?: -1
                            productBundleForAppsFlyer.putString(
                                "dimension19",
                                "$stockLevel | deliverable"
                            )
                        }
                        // Both lists receive the entry together.
                        products.add(productBundle)
                        productsForUA.add(productBundleForAppsFlyer)
                    }
                }
                // The casts give putParcelableArrayList its ArrayList type.
                bundle.putParcelableArrayList("items", products as ArrayList<Bundle?>)
                bundleForUA.putParcelableArrayList(
                    "items",
                    productsForUA as ArrayList<Bundle?>
                )
                // pricing_cust_seg goes on the non-UA bundle only.
                if (!segmentIds.isNullOrEmpty()) bundle.putString(
                    "pricing_cust_seg",
                    segmentIds
                )
                // Both bundles get the order total parsed above as value. For example, "3598"
                // gives 3598.0.
                try {
                    bundle.putDouble("value", cartTotal)
                    bundleForUA.putDouble("value", cartTotal)
                } catch (ex: NumberFormatException) {
                    Timber.e(ex)
                }
                bundle.putString("currency", "INR")
                // payment_type is the caller's payment mode, possibly null.
                bundle.putString("payment_type", paymentMode)
                bundle.putString("store_type", storeType)
                bundle.putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
                bundle.putString(CLIENT_ID, clientId)
                bundle.putString(HYBRIS_ID, hybrisId)
                NetworkBundleHelper.putNetworkType(
                    AJIOApplication.Companion,
                    NetworkUtil,
                    bundle,
                    NETWORK_TYPE
                )
                bundle.putString(SCREEN_NAME, screenName)
                bundle.putString(SCREENNAME, screenName)
                bundle.putString(USER_STATUS, userStatus)
                bundle.putString(LOGIN_STATUS, loggedINStatus)
                bundle.putString(SCREEN_TYPE, screenType)
                bundle.putString(PREVIOUS_SCREEN, previousScreen)
                // Non-UA markers.
                bundle.putString(IS_ANALYTICS_REVAMP, "Yes")
                bundle.putString(IS_UA, "No")
                // The UA bundle repeats the currency, payment and session fields.
                bundleForUA.putString("currency", "INR")
                bundleForUA.putString("payment_type", paymentMode)
                bundleForUA.putString("store_type", storeType)
                bundleForUA.putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
                bundleForUA.putString(CLIENT_ID, clientId)
                bundleForUA.putString(HYBRIS_ID, hybrisId)
                NetworkBundleHelper.putNetworkType(
                    AJIOApplication.Companion,
                    NetworkUtil,
                    bundleForUA,
                    NETWORK_TYPE
                )
                bundleForUA.putString(SCREEN_NAME, screenName)
                bundleForUA.putString(SCREENNAME, screenName)
                bundleForUA.putString(USER_STATUS, userStatus)
                bundleForUA.putString(LOGIN_STATUS, loggedINStatus)
                bundleForUA.putString(SCREEN_TYPE, screenType)
                bundleForUA.putString(PREVIOUS_SCREEN, previousScreen)
                // contains_store and the dimension148 key take the store types of all entries,
                // from GAEcommerceEvents.
                bundleForUA.putString(
                    CONTAINS_STORE,
                    GAEcommerceEvents.getContainsStoreForCartEntries(entries)
                )
                bundleForUA.putString(
                    DIMENSION148,
                    GAEcommerceEvents.getContainsStoreForCartEntries(entries)
                )
                bundleForUA.putString(IS_ANALYTICS_REVAMP, "Yes")
                bundleForUA.putString(IS_UA, "Yes")
                // user_type only when the trimmed value is non-empty.
                val customerType = appPreferences.customerType
                if (!customerType?.trim()
                        .isNullOrEmpty())
                    bundleForUA.putString("user_type", customerType)
                // Logged as checkout_progress.
                analytics.logEvent("checkout_progress", bundleForUA)
            }
        }
    }

    /**
     * Product-based cart event. The GA4 flag hands it to pushEEClosetAddToCartGAV4; the legacy
     * path needs the revamp flag. price is quantity times the product price, for example 2 × 999.0
     * = 1998.0. AppsFlyer is told only about add_to_cart, with storeId preferred over the catalog
     * store.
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
        // The GA4 builder handles the whole event when the flag is on.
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

        // The legacy event requires the revamp flag.
        if (gaUtils?.isGaRevampEcommerceEventsEnabled == false) {
            return
        }
        // The catalog name, or catalog when the name is null, decides contains_store.
        val catalogName = product?.catalogName ?: product?.catalog
        val containsStore = GAEcommerceEvents.getStoreTypeFromCatalog(catalogName)
        // Copied so the quantity put does not change the returned bundle.
        val bundle = Bundle(makeItemBundle(product, sizeText, isPLP, true))
        if (qtyDiff != null) {
            bundle.putLong("quantity", qtyDiff)
        } else {
            bundle.putLong("quantity", 0)
        }

        // The product's current price; 0.0 when missing or unparsable.
        var cost = 0.0
        try {
            if (product?.price?.value != null) {
                cost = product.price?.value?.toDouble() ?: 0.0
            }
        } catch (e: NumberFormatException) {
            Timber.e(e)
        }
        // Params below are logged under eventName when the block ends.
        analytics.logEvent(eventName) {
            param(FirebaseAnalytics.Param.CURRENCY, "INR")
            if (qtyDiff != null) {
                param(FirebaseAnalytics.Param.PRICE, qtyDiff * cost)
            } else {
                // A null qtyDiff sends the price as a boxed long 0.
                param(FirebaseAnalytics.Param.PRICE, java.lang.Long.valueOf(0))
            }

            // App store type at logging time.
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
            // Legacy markers: revamp and UA both "Yes".
            param(IS_ANALYTICS_REVAMP, "Yes")
            param(IS_UA, "Yes")
            // Legacy keys are the literal dimension strings, not looked up in Ga4Events.
            param(DIMENSION148, GAEcommerceEvents.getStoreTypeFromCatalog(product?.catalogName ?: product?.catalog))
            // The rating dimension only for a non-empty rating.
            product?.let {
                val aggregateRating = it.aggregateRating
                if (aggregateRating != null && aggregateRating.length > 0) {
                    param(RatingGAutils.DIMENSION_11, aggregateRating)
                }
            }
            // contains_luxe for this product, as text.
            param(CONTAINS_LUXE, GAEcommerceEvents.containsLuxe(product).toString())
            param(CONTAINS_STORE, containsStore)
            // The single item bundle with quantity.
            param(FirebaseAnalytics.Param.ITEMS, bundle)
            // MRP as a number.
            param("dimension16", AppUtils.getInstance().getProductMRP(product))
            // pricing_cust_seg and the discount only for a user with segment ids.
            if (segmentIds?.isNotEmpty() == true) {
                param("pricing_cust_seg", segmentIds)
                param("dimension192", AppUtils.getInstance().getProductDiscount(product))
            }
            // sizeText is sent as given, including "", and skipped when null.
            if (sizeText != null) {
                param("dimension23", sizeText)
            }

        }
        // AppsFlyer only for add_to_cart, with the caller's store id.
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
     * Tap on a curated widget option. The GA4 flag sends it to the GA4 twin. The legacy form has
     * no revamp flag check and logs select_content with a promotions list. A null option leaves
     * the promotion bundle empty, but the event is still logged.
     */
    fun pushEECuratedWidgetOptionSelectPromotion(
        option: CuratedWidgetItem?,
        rowPosition: Int,
        screenName: String,
        previousScreen: String,
        screenType: String,
        previousScreenType: String
    ) {
        // The GA4 form replaces this branch when the flag is on.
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

        // Stays empty for a null option.
        val promoBundle = Bundle()
        // Id "MOBILE", names with the "curated_" prefix, and slot "row|position", for example
        // "2|5".
        option?.let {
            promoBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "MOBILE")
            promoBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "curated_" + it.header + " " + it.subheader)
            promoBundle.putString(FirebaseAnalytics.Param.CREATIVE_NAME, "curated_" + it.widgetName)
            promoBundle.putString(FirebaseAnalytics.Param.CREATIVE_SLOT, "" + rowPosition + "|" + it.position)
        }
        val promotionList = ArrayList<Bundle>()
        promotionList.add(promoBundle)

        // Event-level bundle, filled in one apply block.
        val bundle = Bundle()
        bundle.apply {
            // Legacy lists use the "promotions" key.
            putParcelableArrayList("promotions", promotionList)
            putString("store_type", storeType)
            putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
            putString(CLIENT_ID, clientId)
            putString(HYBRIS_ID, hybrisId)
            putString(NETWORK_TYPE, NetworkUtil.getNetworkType(AJIOApplication.context))
            // SCREEN_NAME here is the GTM events' screen name. The screenname key is set to the
            // screenName argument further down, replacing the SCREENNAME value put next.
            putString(SCREEN_NAME, AnalyticsManager.instance.gtmEvents.getScreenName())
            putString(SCREENNAME, AnalyticsManager.instance.gtmEvents.getScreenName())
            putString(USER_STATUS, userStatus)
            putString(LOGIN_STATUS, loggedINStatus)
            putString(SCREEN_TYPE, screenType)
            putString(PREVIOUS_SCREEN, previousScreen)
            putString(PREVIOUS_SCREEN_TYPE, previousScreenType)
            // Legacy markers.
            putString(IS_ANALYTICS_REVAMP, "Yes")
            putString(IS_UA, "Yes")
            putString("LoggedInStatus", loggedINStatus)
            // userId is the md5 of the encrypted uuid, or "N/A".
            val md5enc = userInformation.encryptedUuid
            putString("userId", if (TextUtils.isEmpty(md5enc)) "N/A" else AppUtils.getInstance().md5(md5enc))
            // screenname is set from the argument, replacing the GTM value put under SCREENNAME
            // above.
            putString("screenname", screenName)
            putString("Client_ID", clientId)
            putString("hybris_id", hybrisId)
            val user_type = appPreferences.customerType
            // user_type only when the trimmed value is non-empty.
            if (!TextUtils.isEmpty(user_type?.trim())) {
                putString("user_type", user_type)
            }
            putString("user_status", userStatus)
            putString("Time_of_the_day", TimeUtil.getTimeOfTheDay())
            putString("store_type", storeType)
            putString("contains_store", storeType)
            putString("page_type", GAHelper.getPageType())
            // Curated widgets are reported as served from the CMS.
            putString("served_from_cms", "true")
            putString(CONTAINS_STORE, storeType)

        }
        // Logged as select_content.
        analytics.logEvent("select_content", bundle)
    }

    /**
     * Impressions of a curated widget row: one promotion per option, with slot "row|position". The
     * GA4 flag sends them to pushEECuratedWidgetOptionsImpressionGAV4. The legacy form logs
     * view_item without a revamp flag check. An empty options list still logs the event.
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
        // The GA4 builder handles the event when the flag is on.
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

        // One bundle per option, in list order.
        val promotionList = ArrayList<Bundle>()
        // Each option gets id "MOBILE" and the curated_ names.
        for (option in options) {
            val promoBundle = Bundle()
            promoBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "MOBILE")
            promoBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "curated_" + option.header + " " + option.subheader)
            promoBundle.putString(FirebaseAnalytics.Param.CREATIVE_NAME, "curated_" + option.widgetName)
            promoBundle.putString(FirebaseAnalytics.Param.CREATIVE_SLOT, "" + rowPosition + "|" + option.position)
            promotionList.add(promoBundle)
        }
        // Event-level bundle.
        val bundle = Bundle()
        bundle.apply {
            putString("store_type", storeType)
            putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
            putString(CLIENT_ID, clientId)
            putString(HYBRIS_ID, hybrisId)
            putString(NETWORK_TYPE, NetworkUtil.getNetworkType(AJIOApplication.context))
            putString(SCREEN_NAME, screenName)
            // pricing_cust_seg only for a user with segment ids.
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
            // The list goes under "promotions".
            putParcelableArrayList("promotions", promotionList)
            putString(IS_UA, "Yes")
            val user_type = appPreferences.customerType
            if (!TextUtils.isEmpty(user_type?.trim())) {
                putString("user_type", user_type)
            }

        }
        // Logged as view_item.
        analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle)
    }

    /**
     * GA4 view_promotion for a curated widget row. Items are named as in the legacy form but use
     * promotion_* keys. Unlike the select builder, it sends no page_type or served_from_cms.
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
        // One promotion per option, in list order.
        val promotionList = ArrayList<Bundle>()
        for (option in options) {
            val promoBundle = Bundle()
            promoBundle.putString("promotion_id", "MOBILE")
            promoBundle.putString("promotion_name", "curated_" + option.header + " " + option.subheader)
            promoBundle.putString("creative_name", "curated_" + option.widgetName)
            promoBundle.putString("creative_slot", "" + rowPosition + "|" + option.position)
            promotionList.add(promoBundle)
        }
        // Event-level bundle.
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
            // The list goes under items.
            putParcelableArrayList(ITEMS, promotionList)
            val user_type = appPreferences.customerType
            if (!TextUtils.isEmpty(user_type?.trim())) {
                putString("user_type", user_type)
            }
            // userId is the md5 of the encrypted uuid, or "N/A".
            val md5enc = userInformation.encryptedUuid
            // GA4 marker with category and action labels.
            putString(IS_GA4, "true")
            putString("userId", if (TextUtils.isEmpty(md5enc)) "N/A" else AppUtils.getInstance().md5(md5enc))
            putString("event_category", "Enhance E-commerce")
            putString("event_action", EE_VIEW_PROMOTION)

        }
        // Logged as view_promotion.
        analytics.logEvent(EE_VIEW_PROMOTION, bundle)
    }

    /**
     * Display-size tile promotion tied to a product. The GA4 flag sends it to
     * pushEECustomForDisplaySizeGAV4. The legacy form has no revamp flag check; it sends item_name
     * as the last "-" part of imageUrl, the product fields and the shared user fields, then logs
     * select_content on a click and view_item otherwise.
     */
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
        // GA4 takes over when the flag is on.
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
            // The single promotion bundle.
            val bundle = Bundle()
            creativeSlot.let {
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
                // item_name is the last "-" part of the image url, "" when there is none.
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, getCreativeName(imageUrl))
                bundle.putString(FirebaseAnalytics.Param.CREATIVE_NAME, creativeName)
                bundle.putString(FirebaseAnalytics.Param.CREATIVE_SLOT, it)
            }

            // Event bundle holding the promotions list and the product fields.
            val eventParameterBundle = Bundle()
            val promotionList = ArrayList<Bundle>()
            promotionList.add(bundle)
            eventParameterBundle.putParcelableArrayList("promotions", promotionList)
            // Product fields default to "" for a null product.
            eventParameterBundle.putString(
                "product_name",
                product?.let { product.name } ?: ""
            )
            eventParameterBundle.putString(
                "product_category",
                product?.let { product.brickCategory } ?: ""
            )
            // product_gender carries the brick category.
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
            // product_vertical is null when there is no product.
            eventParameterBundle.putString(
                "product_vertical",
                product?.brickSubCategory
            )
            // The event-level item_id repeats the promotion id.
            eventParameterBundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
            // store_type and contains_store both carry the app store type.
            eventParameterBundle.putString("store_type", getStoreType())
            eventParameterBundle.putString("contains_store", getStoreType())
            eventParameterBundle.putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
            eventParameterBundle.putString(CLIENT_ID, getClientId())
            eventParameterBundle.putString(HYBRIS_ID, getHybrisId())
            NetworkBundleHelper.putNetworkType(
                AJIOApplication,
                NetworkUtil, eventParameterBundle, NETWORK_TYPE
            )

            eventParameterBundle.putString(USER_STATUS, userStatus)
            eventParameterBundle.putString(LOGIN_STATUS, loggedINStatus)
            // Both screen-type keys take screen names, as no types are passed.
            eventParameterBundle.putString(SCREEN_TYPE, screenName)
            eventParameterBundle.putString(SCREEN_NAME, screenName)
            eventParameterBundle.putString(SCREENNAME, screenName)
            eventParameterBundle.putString(PREVIOUS_SCREEN, prevScreenName)
            eventParameterBundle.putString(PREVIOUS_SCREEN_TYPE, prevScreenName)
            // Legacy markers.
            eventParameterBundle.putString(IS_ANALYTICS_REVAMP, "Yes")
            eventParameterBundle.putString(IS_UA, "Yes")
            // The shared user fields are added last, with served_from_cms "false", and they
            // overwrite screenname with the GTM screen name.
            handleUserInformation(eventParameterBundle, "false")

            // The same bundle is logged as select_content or view_item.
            if (isClickEvent) {
                analytics.logEvent("select_content", eventParameterBundle)
            } else {
                analytics.logEvent("view_item", eventParameterBundle)
            }
        }
    }

    // Adds the user, session and page parameters shared by the promotion events
    private fun handleUserInformation(eventParameterBundle: Bundle, servedFromCms: String) {
        // Callers run this after their own puts, so its screenname (the GTM events' screen name)
        // and store_type replace any earlier values under those keys.
        val required = "N/A"

        eventParameterBundle.putString(
            "LoggedInStatus",
            loggedINStatus
        )
        // userId is the md5 of the encrypted uuid, or "N/A" when it is empty.
        val encryptedUuid = userInformation.encryptedUuid
        eventParameterBundle.putString(
            "userId",
            if (TextUtils.isEmpty(encryptedUuid)) required else AppUtils.getInstance()
                .md5(encryptedUuid)
        )

        // Overwrites the caller's SCREENNAME value with the GTM events' screen name.
        eventParameterBundle.putString(
            "screenname",
            AnalyticsManager.instance.gtmEvents.screenName
        )
        eventParameterBundle.putString("Client_ID", getClientId())
        eventParameterBundle.putString("hybris_id", getHybrisId())
        // user_type only when the trimmed value is non-empty.
        val userType = appPreferences.customerType
        if (userType?.trim()?.isNotEmpty() == true) {
            eventParameterBundle.putString("user_type", userType)
        }

        eventParameterBundle.putString("user_status", userStatus)
        eventParameterBundle.putString(
            "Time_of_the_day",
            TimeUtil.getTimeOfTheDay()
        )
        // store_type is written again with the current app store type.
        eventParameterBundle.putString("store_type", getStoreType())
        // page_type from GAHelper, possibly null.
        eventParameterBundle.putString("page_type", GAHelper.getPageType())
        // served_from_cms is the caller's text, "true" or "false".
        eventParameterBundle.putString("served_from_cms", servedFromCms)
    }

    /**
     * One tab impression or tap. The GA4 flag sends it to pushEECustomForTabGAV4. The legacy form
     * sets item_name to "paid-" plus the file name of tabName for banner tabs, and to tabName
     * otherwise. creative_name is the raw image url for banner tabs, and otherwise its last "-"
     * part; for example, "tab-men.png" gives "men.png".
     */
    fun pushEECustomForTab(
        screenName: String,
        prevScreenName: String,
        tabName: String,
        tabImageUrl: String,
        creativeSlot: String,
        isClickEvent: Boolean,
        promotionId: String? = "Mobile",
        isFromBanners: Boolean = false
    ) {
        // GA4 replaces the legacy branch when the flag is on.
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
            // The single promotion bundle.
            val bundle = Bundle()
            // A single tab is at index 0.
            bundle.putInt(FirebaseAnalytics.Param.INDEX, 0)
            // The item id is the caller's promotion id, "Mobile" by default.
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, promotionId)
            // For banners the name is built from the file name of tabName; for example,
            // "banners/sale.png" gives "paid-sale.png".
            bundle.putString(
                FirebaseAnalytics.Param.ITEM_NAME,
                if (isFromBanners) "paid-" + extractFileNameFromUrl(tabName) else tabName
            )
            // For banners the url is kept whole; otherwise only its last "-" part is used.
            bundle.putString(
                FirebaseAnalytics.Param.CREATIVE_NAME,
                if (isFromBanners) tabImageUrl else getCreativeName(tabImageUrl)
            )
            bundle.putString(FirebaseAnalytics.Param.CREATIVE_SLOT, creativeSlot)
            val eventParameterBundle = Bundle()
            val promotionList = ArrayList<Bundle>()
            promotionList.add(bundle)
            // The list goes under "promotions".
            eventParameterBundle.putParcelableArrayList("promotions", promotionList)

            // Event-level item_id is empty.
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

            eventParameterBundle.putString(USER_STATUS, userStatus)
            eventParameterBundle.putString(LOGIN_STATUS, loggedINStatus)
            eventParameterBundle.putString(SCREEN_TYPE, screenName)
            eventParameterBundle.putString(SCREEN_NAME, screenName)
            eventParameterBundle.putString(SCREENNAME, screenName)
            eventParameterBundle.putString(PREVIOUS_SCREEN, prevScreenName)
            eventParameterBundle.putString(PREVIOUS_SCREEN_TYPE, prevScreenName)
            eventParameterBundle.putString(IS_ANALYTICS_REVAMP, "Yes")
            eventParameterBundle.putString(IS_UA, "Yes")
            // Shared user fields with served_from_cms "true".
            handleUserInformation(eventParameterBundle, "true")

            // select_content for a click, view_item otherwise.
            if (isClickEvent) {
                analytics.logEvent("select_content", eventParameterBundle)
            } else {
                analytics.logEvent("view_item", eventParameterBundle)
            }
        }
    }

    /**
     * Impression of all tabs at once. Default nodes are named "Home" with "Home.png". The GA4 flag
     * sends it to the GA4 twin; the legacy form logs view_item only, as there is no click form.
     */
    fun pushEECustomForTabs(
        screenName: String,
        prevScreenName: String,
        tabs: ArrayList<NativeCategoryNavigationListDetail>,
        promotionId: String = "Mobile"
    ) {
        // The GA4 builder runs instead when the flag is on.
        if (ConfigUtils.isGAV4AjioEnable()) {
            pushEECustomForTabsGAV4(
                screenName,
                prevScreenName,
                tabs,
                promotionId
            )
        } else {
            // One bundle per tab, in list order.
            val promotionList = ArrayList<Bundle>()
            //creating bundle for each tab
            tabs.forEachIndexed { index, tab ->
                val tabName = tab.nativeCategoryName ?: ""
                // A null name or image url becomes "".
                val tabImageUrl = tab.imgUrlForTab ?: ""
                // A default node is reported as Home with "Home.png", whatever its own name. For
                // example, [Men, default] gives Men at 0 and Home at 1.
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
            // Event-level bundle with the full list.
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

            bundle.putString(USER_STATUS, userStatus)
            bundle.putString(LOGIN_STATUS, loggedINStatus)
            bundle.putString(SCREEN_TYPE, screenName)
            bundle.putString(SCREEN_NAME, screenName)
            bundle.putString(SCREENNAME, screenName)
            bundle.putString(PREVIOUS_SCREEN, prevScreenName)
            bundle.putString(PREVIOUS_SCREEN_TYPE, prevScreenName)
            bundle.putString(IS_ANALYTICS_REVAMP, "Yes")
            bundle.putString(IS_UA, "Yes")
            // Shared user fields with served_from_cms "true".
            handleUserInformation(bundle, "true")

            // Logged as view_item.
            analytics.logEvent("view_item", bundle)
        }
    }

    /**
     * Fleek impressions. The GA4 flag sends them to the GA4 twin. The legacy form logs view_item
     * with a promotions list and has no revamp flag check.
     */
    fun pushEEFleekImpression(
        impressionList: List<FleekImpressionData>,
        screenName: String,
        previousScreen: String,
        screenType: String,
        previousScreenType: String
    ) {
        // The GA4 builder runs instead when the flag is on.
        if (ConfigUtils.isGAV4AjioEnable()) {
            pushEEFleekImpressionGAV4(
                impressionList,
                screenName,
                previousScreen,
                screenType,
                previousScreenType
            )
        } else {
            // Event bundle for the legacy form.
            val eventParameterBundle = Bundle()
            val promotionList = ArrayList<Bundle>()
            // One bundle per Fleek item, values copied as given.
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
            // App store type at logging time.
            eventParameterBundle.putString("store_type", getStoreType())
            eventParameterBundle.putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
            eventParameterBundle.putString(CLIENT_ID, getClientId())
            eventParameterBundle.putString(HYBRIS_ID, getHybrisId())
            NetworkBundleHelper.putNetworkType(
                AJIOApplication,
                NetworkUtil, eventParameterBundle, NETWORK_TYPE
            )

            eventParameterBundle.putString(SCREEN_NAME, screenName)
            // pricing_cust_seg is written only when segmentIds returns a non-empty value.
            // segmentIds is called a second time to fetch the value put.
            if (!segmentIds.isNullOrEmpty()) {
                eventParameterBundle.putString(
                    "pricing_cust_seg",
                    segmentIds
                )
            }
            eventParameterBundle.putString(SCREENNAME, screenName)
            eventParameterBundle.putString(USER_STATUS, userStatus)
            eventParameterBundle.putString(LOGIN_STATUS, loggedINStatus)
            eventParameterBundle.putString(SCREEN_TYPE, screenType)
            eventParameterBundle.putString(PREVIOUS_SCREEN, previousScreen)
            eventParameterBundle.putString(PREVIOUS_SCREEN_TYPE, previousScreenType)
            eventParameterBundle.putString(IS_ANALYTICS_REVAMP, "Yes")
            // The list goes under "promotions".
            eventParameterBundle.putParcelableArrayList("promotions", promotionList)
            eventParameterBundle.putString(IS_UA, "Yes")
            // user_type only when the trimmed value is non-empty.
            val userType = appPreferences.customerType
            if (userType?.trim()?.isNotEmpty() == true) {
                eventParameterBundle.putString("user_type", userType)
            }

            // Logged as view_item, even for an empty list.
            analytics.logEvent("view_item", eventParameterBundle)
        }
    }
    fun pushEEProductImpression(
        productList: List<Product>,
        eventName: String,
        listName: String,
        sizeText: String?,
        screenName: String,
        isPLP: Boolean,
        previousScreen: String,
        screenType: String,
        previousScreenType: String,
        plpSourceDetail: String?,
        plpSource: String?,
        isBannerThemeExtended: String?,
        isImageSearch: Boolean,
        selectedProductType: String?,
        bannerData: BannerData?,
        videoLoadTime: Long,
        plpViewType: PLPViewType?,
        plpPageTitle: String?,
        storyId: String?,
        postId: String?
    ) {
        // The GA4 flow takes over completely when it is enabled
        if (ConfigUtils.isGAV4AjioEnable()) {
            pushEEProductImpressionGAV4(
                productList,
                listName,
                sizeText,
                screenName,
                isPLP,
                previousScreen,
                screenType,
                previousScreenType,
                plpSourceDetail,
                plpSource,
                isBannerThemeExtended,
                isImageSearch,
                selectedProductType,
                bannerData,
                videoLoadTime,
                plpViewType,
                plpPageTitle,
                storyId,
                postId
            )
            return
        }
        // The legacy form needs the revamp flag. It logs GAUtils.gAViewItemSearchResults with one
        // item per product.
        if (!gaUtils.isGaRevampEcommerceEventsEnabled()) {
            return
        }
        // Items in input order.
        val itemList = ArrayList<Bundle>()
        // Distinct store types, built from catalogName only.
        val contentSet: MutableSet<String> = HashSet()
        for (product in productList) {
            // Each product's store type is added once.
            contentSet.add(
                GAEcommerceEvents.getStoreTypeFromCatalog(
                    product.getCatalogName()
                )
            )
            // Copied so the dimension puts do not change the returned bundle.
            val itemBundle = Bundle(makeItemBundle(product, sizeText, isPLP, true, listName = listName))
            // index is the product's list position.
            itemBundle.putLong(FirebaseAnalytics.Param.INDEX, product.getPosition().toLong())
            // The ads config value, "" when absent.
            var adsId: String? = product.adsData?.config?.c
            if (adsId == null) {
                adsId = ""
            }
            // "yes" or "no" as text.
            val controlType = if (JioAdsUtil.isAdsFlowingInProduct(product)) "yes" else "no"
            // Image search results carry the selected product type.
            if (isImageSearch) {
                itemBundle.putString("dimension17", selectedProductType)
            }
            // The rating dimension only for a non-empty rating.
            if (product.getAggregateRating() != null && !product.getAggregateRating()
                    .isEmpty()
            ) {
                itemBundle.putString(
                    RatingGAutils.DIMENSION_11,
                    product.getAggregateRating()
                )
            }
            // dimension16 starts as the formatted was price and is replaced further down by the
            // MRP number, because putDouble on the same key overwrites it.
            itemBundle.putString(
                "dimension16",
                PriceFormattingUtils.getRsFormattedString(
                    Utility.getCorrectedNumber(
                        product.getWasPriceData()?.value
                    )
                )
            )
            // Colour group, "" when there is none.
            var colorVar: String? = ""
            if (product.getFnlColorVariantData() != null && product.getFnlColorVariantData().colorGroup != null) colorVar =
                product.getFnlColorVariantData().colorGroup
            // Ads config value, ad flag and colour under the literal dimension keys.
            itemBundle.putString("dimension166", adsId)
            itemBundle.putString("dimension167", controlType)
            itemBundle.putString("dimension168", colorVar)
            // Inventory text: "0 | non-deliverable | <reason>" when out of stock, otherwise
            // "<quantity> | deliverable".
            val isOutOfStock: Boolean =
                AppUtils.Companion.getInstance().isProductOutOfStock(product)
            val totalProductQuantity: Long =
                AppUtils.Companion.getInstance().getProductTotalQuantity(product).toLong()
            if (isOutOfStock) {
                UiHelpers.putConcatenatedString(
                    "0 | non-deliverable | ",
                    AppUtils.Companion.getInstance().getOutOfStockReason(product),
                    itemBundle,
                    "dimension19"
                )
            } else {
                itemBundle.putString("dimension19", "$totalProductQuantity | deliverable")
            }
            if (product.getAggregateRating() != null && !product.getAggregateRating()
                    .isEmpty()
            ) {
                itemBundle.putString(
                    RatingGAutils.DIMENSION_11,
                    product.getAggregateRating()
                )
            }
            // Anything but LIST is reported as "Grid".
            if (plpViewType === PLPViewType.LIST) {
                itemBundle.putString("dimension24", "List")
            } else {
                itemBundle.putString("dimension24", "Grid")
            }
            // dimension20 only when AppUtils returns a combined string.
            val segmentIdAndExperimentId: String? =
                AppUtils.Companion.getInstance().getSegmentIdAndExperimentId(
                    product.getSegmentId(),
                    product.getExperimentId()
                )
            if (segmentIdAndExperimentId != null) {
                itemBundle.putString("dimension20", segmentIdAndExperimentId)
            }
            // Catalog store type, falling back to catalog.
            itemBundle.putString(
                DIMENSION148,
                GAEcommerceEvents.getStoreTypeFromCatalog(
                    if (product.getCatalogName() != null) product.getCatalogName() else product.getCatalog()
                )
            )
            // The selling-point tag goes to dimension161 when non-blank. The bargain tag feeds the
            // offer value for dimension162.
            val sellingPointTag = UiUtils.getSellingPointUrgencyTag(product, true)
            val urgencyTagOfTypeSellingPoint = sellingPointTag.second
            val bargainTag = UiUtils.getBargainUrgencyTag(product, true)
            val urgencyTagOfTypeBargain = bargainTag.second
            if (urgencyTagOfTypeSellingPoint != null && !TextUtils.isEmpty(
                    urgencyTagOfTypeSellingPoint
                )
            ) {
                itemBundle.putString("dimension161", urgencyTagOfTypeSellingPoint)
            }
            // Only a non-empty offer value is sent.
            val offerValue: String = Utility.getOfferValueGa(product, urgencyTagOfTypeBargain)
            if (offerValue.isNotEmpty()) {
                itemBundle.putString("dimension162", offerValue)
            }
            // Replaces the formatted was price above with the MRP number.
            itemBundle.putDouble("dimension16", AppUtils.Companion.getInstance().getProductMRP(product))

            // The discount dimension only for a user with segment ids.
            if (segmentIds != null && segmentIds!!.isNotEmpty()) {
                itemBundle.putDouble("dimension192", AppUtils.Companion.getInstance().getProductDiscount(product))
            }
            // Same social proofing rule as the GA4 impression builder, except that tags whose
            // primary name AppUtils classes as a product quality tag are left out. Parse failures
            // are skipped.
            if (UiUtils.getPlpOrPdpWishlistCountUrgencyDriverTagEnabled(isPLP)) {
                if (product.getTags() != null && product.getTags().getCategoryTags() != null) {
                    for (pair in product.getTags().getCategoryTags()) {
                        if (pair != null && pair.category != null) {
                            if (pair.category.equals("SOCIAL_PROOFING", ignoreCase = true)) {
                                // Malformed social proofing payloads are skipped
                                try {
                                    val jsonObject = JsonParser.parseString(
                                        pair.primary?.value.toString()
                                    ).asJsonObject
                                    // shortText is read only when present in the parsed object.
                                    if(!AppUtils.Companion.isProductQualityTagWithSocialProofing(
                                            pair.primary?.name

                                        ) && jsonObject != null && jsonObject.has(
                                            "shortText"
                                        )
                                    ) {
                                        itemBundle.putString(
                                            "dimension169",
                                            jsonObject["shortText"].asString
                                        )
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        }
                    }
                }
            }
            // The finished item is added after all its dimensions are set.
            itemList.add(itemBundle)
        }

        // MiscUtils.createStringBundle is given the item_list pair holding listName.
        val params = MiscUtils.createStringBundle("item_list", listName)
        params.putString(
            "store_type",
            getStoreType()
        )
        params.putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
        params.putString(CLIENT_ID, getClientId())
        params.putString(HYBRIS_ID, getHybrisId())
        NetworkBundleHelper.putNetworkType(AJIOApplication.Companion, NetworkUtil, params, NETWORK_TYPE)
        params.putString(SCREEN_NAME, screenName)
        params.putString(SCREENNAME, screenName)
        // pricing_cust_seg only for a user with segment ids.
        if (segmentIds != null && segmentIds!!.isNotEmpty()) {
            params.putString("pricing_cust_seg", segmentIds)
        }
        params.putString(USER_STATUS, userStatus)
        params.putString(LOGIN_STATUS, loggedINStatus)
        params.putString(SCREEN_TYPE, screenType)
        params.putString(PREVIOUS_SCREEN, previousScreen)
        params.putString(PREVIOUS_SCREEN_TYPE, previousScreenType)
        params.putString(IS_ANALYTICS_REVAMP, "Yes")
        // Items go under "items" in this legacy event.
        params.putParcelableArrayList("items", itemList)
        // contains_luxe over the whole list.
        params.putString(CONTAINS_LUXE, GAEcommerceEvents.containsLuxe(productList).toString())
        params.putString(IS_UA, "Yes")
        // plp source values are put even when null.
        params.putString("plp_source", plpSource)
        params.putString("plp_source_details", plpSourceDetail)
        // Video name and load time only for video banners.
        if (AjioVideoUtil.isBannerVideoType(bannerData?.dynamicPageMetadata?.duration)) {
            params.putString(
                "video_name",
                bannerData?.dynamicPageMetadata?.extendedUrl?.getVideoName()
            )
            params.putLong("video_load_time", videoLoadTime)
        }
        // plp_page_title only when one is given.
        if (plpPageTitle != null) {
            params.putString("plp_page_title", plpPageTitle)
        }
        // user_type only when the trimmed value is non-empty.
        val customerType = appPreferences.getCustomerType()
        if (customerType != null && customerType.trim().isNotEmpty()) {
            params.putString("user_type", customerType)
        }
        // Story and post ids only when present.
        if (storyId != null) {
            params.putString("story_id", storyId)
        }
        if (postId != null) {
            params.putString("post_id", postId)
        }
        // Distinct store types joined with ", ", in no fixed order.
        params.putString(CONTAINS_STORE, contentSet.joinToString())
        // Logged under the GAUtils search results name.
        analytics.logEvent(GAUtils.gAViewItemSearchResults, params)
    }
    /**
     * Tap on a product in a list. The GA4 flag sends it to pushEEProductSelectGAV4. The legacy
     * form needs the revamp flag and logs select_content with item_list and a single item.
     */
    fun pushEEProductSelect(
        product: Product?,
        position: Int,
        eventName: String,
        listName: String,
        sizeText: String?,
        screenName: String,
        isPLP: Boolean,
        previousScreen: String,
        screenType: String,
        isSalePriceAvailable: Boolean?,
        previousScreenType: String,
        plpSourceDetail: String? = null,
        plpSource: String? = null,
        isImageSearch: Boolean = false,
        selectedProductType: String? = null,
        bannerData: BannerData? = null,
        videoLoadTime: Long = 0L,
        plpViewType: PLPViewType? = null,
        plpPageTitle: String? = null,
    ) {
        // GA4 takes over when the flag is on.
        if (ConfigUtils.isGAV4AjioEnable()) {
            pushEEProductSelectGAV4(
                product,
                position,
                listName, sizeText,
                screenName, isPLP, previousScreen,
                screenType,
                isSalePriceAvailable,
                previousScreenType, plpSourceDetail,
                plpSource,
                isImageSearch,
                selectedProductType,
                bannerData,
                videoLoadTime,
                plpViewType,
                plpPageTitle
            )
        } else {

            // The legacy form stops here when the revamp flag is off.
            if (!gaUtils.isGaRevampEcommerceEventsEnabled){
                return
            }

            // Local reference to the same analytics object.
            val analytics = this.analytics

            // All params below are logged as select_content when the block ends.
            analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT) {

                // item_list carries the list name at event level.
                param("item_list", listName)

                param("store_type", getStoreType())

                param(Time_O_Day, TimeUtil.getTimeOfTheDay())
                param(CLIENT_ID, getClientId())
                param(HYBRIS_ID, getHybrisId())

                param(NETWORK_TYPE, NetworkUtil.getNetworkType(AJIOApplication.getContext()))

                param(SCREEN_NAME, screenName)
                param(SCREENNAME, screenName)
                param(USER_STATUS, userStatus)
                param(LOGIN_STATUS, loggedINStatus)
                param(SCREEN_TYPE, screenType)
                param(PREVIOUS_SCREEN, previousScreen)
                param(PREVIOUS_SCREEN_TYPE, previousScreenType)
                param(IS_ANALYTICS_REVAMP, "Yes")
                param(IS_UA, "Yes")
                // plp_page_title only when one is given.
                plpPageTitle?.let { param("plp_page_title", it) }

                // Copied from makeItemBundle with the sale flag and list name, so the puts below
                // do not change the returned bundle.
                val bundle = Bundle(makeItemBundle(product, sizeText, isPLP, true, isSalePriceAvailable, listName))
                // index is the tapped position.
                bundle.putLong(FirebaseAnalytics.Param.INDEX, position.toLong())
                // dimension16 starts as the formatted was price and is replaced by the MRP number
                // further down.
                bundle.putString(
                    "dimension16",
                    PriceFormattingUtils.getRsFormattedString(Utility.getCorrectedNumber(product?.getWasPriceData()?.value))
                )
                bundle.putString(
                    "dimension166",
                    product?.adsData?.config?.c ?: ""
                )
                bundle.putString(
                    "dimension167",
                    if (JioAdsUtil.isAdsFlowingInProduct(product)) {
                        "yes"
                    } else {
                        "no"
                    }
                )
                bundle.putString(
                    "dimension168",
                    product?.getFnlColorVariantData()?.getColorGroup() ?: ""
                )
                // One AppUtils instance serves all the lookups below.
                val instance: AppUtils = AppUtils.getInstance()
                val isProductOutOfStock = instance.isProductOutOfStock(product)
                val totalQuantity = instance.getProductTotalQuantity(product)
                // Inventory text: "0 | non-deliverable | <reason>" or "<quantity> | deliverable".
                if (isProductOutOfStock) {
                    bundle.putString("dimension19", "0 | non-deliverable | ${instance.getOutOfStockReason(product)}")
                } else {

                    bundle.putString("dimension19", "$totalQuantity | deliverable")
                }

                // TextUtils.isEmpty treats null as empty, so a missing rating adds nothing.
                if (!TextUtils.isEmpty( product?.getAggregateRating())) {
                    bundle.putString(RatingGAutils.DIMENSION_11, product?.getAggregateRating())
                }
                val segment_Id_ExperimentId = instance
                    .getSegmentIdAndExperimentId(product?.getSegmentId(), product?.getExperimentId())
                if (segment_Id_ExperimentId != null) {
                    bundle.putString("dimension20", segment_Id_ExperimentId)
                }
                // Anything but LIST is reported as "Grid".
                if (plpViewType === PLPViewType.LIST) {
                    bundle.putString("dimension24", "List")
                } else {
                    bundle.putString("dimension24", "Grid")
                }
                // Replaces the formatted was price with the MRP number.
                bundle.putDouble("dimension16", instance.getProductMRP(product))
                // TextUtils.isEmpty treats null as empty, so the discount needs non-empty segment
                // ids.
                if (!TextUtils.isEmpty(segmentIds)) {
                    bundle.putDouble("dimension192", instance.getProductDiscount(product))
                }

                // Image search taps carry the selected product type.
                if(isImageSearch){
                    bundle.putString("dimension17", selectedProductType)
                }

                bundle.putString(
                    DIMENSION148,
                    GAEcommerceEvents.getStoreTypeFromCatalog(product?.getCatalogName() ?: product?.getCatalog())
                )

                // Urgency tags are read for the page kind in isPLP. Non-blank values go to
                // dimension161 and dimension162.
                val sellingPointTagData = UiUtils.getSellingPointUrgencyTag(product, isPLP)
                val sellingPointTag = sellingPointTagData.second
                val bargainTagData = UiUtils.getBargainUrgencyTag(product, isPLP)
                val bargainTag = bargainTagData.second
                if (sellingPointTag != null && !TextUtils.isEmpty(sellingPointTag)) {
                    bundle.putString("dimension161", sellingPointTag)
                }
                if (bargainTag != null && !TextUtils.isEmpty(bargainTag)) {
                    bundle.putString("dimension162", bargainTag)
                }

                // The same combined string is written to dimension20 again, with the same value.
                val segment_Id_ExperimentId1 = instance
                    .getSegmentIdAndExperimentId(product?.getSegmentId(), product?.getExperimentId())
                if (segment_Id_ExperimentId1 != null) {
                    bundle.putString("dimension20", segment_Id_ExperimentId1)
                }
                // Null plp source values become "".
                param("plp_source", plpSource.orEmpty())
                param("plp_source_details", plpSourceDetail.orEmpty())
                // The finished item bundle goes under items.
                param(FirebaseAnalytics.Param.ITEMS, bundle)

                // The qualified name reads the class's cached segment ids from inside the builder
                // block.
                val segmentIds = this@NewEEcommerceEventsRevamp.segmentIds
                param("pricing_cust_seg",segmentIds)

                // Video name and load time only for video banners.
                if (AjioVideoUtil.isBannerVideoType(bannerData?.dynamicPageMetadata?.duration)) {
                    val videoName = bannerData?.dynamicPageMetadata?.extendedUrl?.let { getVideoName(it) }
                        ?: ""
                    param("video_name",videoName)
                    param("video_load_time",videoLoadTime)
                }

                // contains_store is this product's catalog store type.
                param(CONTAINS_STORE, GAEcommerceEvents.getStoreTypeFromCatalog(product?.getCatalogName() ?:product?.getCatalog()))
                param(CONTAINS_LUXE, GAEcommerceEvents.containsLuxe(product).toString())
            }

       }
    }

    /**
     * AppsFlyer purchase for a placed order. Revenue is the order total. For each entry it sums
     * quantities and gathers comma-separated verticals, bricks, segments and base products, plus
     * the same lists for entries whose sourceStoreId is exactly "luxe". A null order, order code
     * or entry list logs nothing.
     */
    fun pushEEPurchaseAppsflyer(cartOrder: CartOrder?, luxeDetails: LuxeDetails?) {

        // No code means no order id, so nothing is sent.
        if (cartOrder == null || cartOrder.getCode() == null) {
            return
        }

        // Order total, 0.0 when missing or unparsable.
        var revenue = 0.0
        try {
            revenue = cartOrder.getTotalPrice()?.value?.toDouble() ?: 0.0
        } catch (e: NumberFormatException) {
            Timber.e(e)
        }
        // Accumulators, filled in one pass over the entries.
        var quantitySum = 0
        var vertical = ""
        var baseVertical = ""
        val entries: List<CartEntry?>? = cartOrder.getEntries()
        var santitizedProductId = ""
        var orderId = ""
        var laxeProductCodeList = ""
        var luxeCartQuantity = 0
        var luxeVertical = ""
        var luxeBaseVertical = ""
        var luxeSegmentVertical = ""
        var segmentVertical = ""
        // With no entries, nothing is sent, since the event is built inside this block.
        if (entries != null) {
           // The comma is added after every entry except the last. When the last entry lacks a
           // value, the list therefore ends with a comma; for example, verticals "Men" then empty
           // give "Men,". Only contentId drops that trailing comma.
           entries.forEachIndexed { index, entry ->
                var cartEntry= entry
                val product = cartEntry?.getProduct()
                // A null quantity adds 0.
                quantitySum += cartEntry?.getQuantity() ?: 0
                if (TextUtils.isEmpty(product?.getVerticalName())) {
                    vertical += ""
                } else {
                    vertical += product?.getVerticalName() + if (index == entries.lastIndex) "" else ","
                }

                if (TextUtils.isEmpty(product?.getBrickName())) {
                    baseVertical += ""
                } else {
                    baseVertical += product?.getBrickName() + if (index == entries.lastIndex) "" else ","
                }

                if (TextUtils.isEmpty(product?.getBrickCategory())) {
                    segmentVertical += ""
                } else {
                    segmentVertical += (product?.getBrickCategory()
                        + if (index == entries.lastIndex) "" else ",")
                }

                // Luxe is matched case-sensitively here, unlike the equalsIgnoreCase checks in the
                // other AppsFlyer methods.
                if (cartEntry?.getSourceStoreId() == "luxe") {
                    luxeCartQuantity += cartEntry?.getQuantity() ?: 0

                    if (TextUtils.isEmpty(product?.getVerticalName())) {
                        luxeVertical += ""
                    } else {
                        luxeVertical += ((product?.getVerticalName()
                                + if (index == entries.lastIndex) "" else ","))
                    }

                    if (TextUtils.isEmpty(product?.getBrickName())) {
                        luxeBaseVertical += ""
                    } else {
                        luxeBaseVertical += (product?.getBrickName()
                                + if (index == entries.lastIndex) "" else ",")
                    }

                    if (TextUtils.isEmpty(product?.getBrickCategory())) {
                        luxeSegmentVertical += ""
                    } else {
                        luxeSegmentVertical += (product?.getBrickCategory()
                                + if (index == entries.lastIndex) "" else ",")
                    }
                }

                // baseProduct is preferred for the id check; code is used when it is empty.
                if (!TextUtils.isEmpty(product?.getBaseProduct())) {
                    val newArr = trimProductId(product?.getBaseProduct())
                    // forEachIndexed is inline, so this return ends pushEEPurchaseAppsflyer
                    // itself: an entry whose code yields no id part cancels the whole purchase
                    // event.
                    if (TextUtils.isEmpty(newArr[0])) {
                        return
                    }
                    santitizedProductId += if (TextUtils.isEmpty(newArr[0])) {
                        ""
                    } else {
                        (newArr[0] + if (index == entries.lastIndex) "" else ",")
                    }

                    // Both branches collect baseProduct here, so an entry identified only by code
                    // adds nothing to the content ids.
                    orderId += if (TextUtils.isEmpty(product?.getBaseProduct())) {
                        ""
                    } else {
                        (product?.getBaseProduct() + if (index == entries.lastIndex) "" else ",")
                    }

                    // Luxe product ids follow the same rule, for luxe entries only.
                    if (cartEntry?.getSourceStoreId() == "luxe") {
                        laxeProductCodeList += if (TextUtils.isEmpty(product?.getBaseProduct())) {
                            ""
                        } else {
                            (product?.getBaseProduct() + if (index == entries.lastIndex) "" else ",")
                        }
                    }
                } else {
                    val newArr = trimProductId(product?.getCode())
                    // Same early return as above: an empty id part ends the method without
                    // sending.
                    if (TextUtils.isEmpty(newArr[0])) {
                        return
                    }

                    santitizedProductId += if (TextUtils.isEmpty(newArr[0])) {
                        ""
                    } else {
                        (newArr[0] + if (index == entries.lastIndex) "" else ",")
                    }

                    orderId += if (TextUtils.isEmpty(product?.getBaseProduct())) {
                        ""
                    } else {
                        (product?.getBaseProduct() + if (index == entries.lastIndex) "" else ",")
                    }

                    if (cartEntry?.getSourceStoreId() == "luxe") {
                        laxeProductCodeList += if (TextUtils.isEmpty(product?.getBaseProduct())) {
                            ""
                        } else {
                            (product?.getBaseProduct() + if (index == entries.lastIndex) "" else ",")
                        }
                    }
                }

            }

            // Holds the values sent to AppsFlyer.
            val ecommerceEventItem = AppsFlyerEventsItem()

            // Revenue as text on the item; the map below sends the Double.
            ecommerceEventItem.revenue = revenue.toString()
            // Drops one trailing comma. For example, "4607A,4607B," gives "4607A,4607B".
            try {
                ecommerceEventItem.contentId =
                    if (orderId.isNotEmpty() && orderId.last() == ',') orderId.dropLast(1) else orderId
            } catch (e: IllegalArgumentException) {
                Timber.d("Illegal argument")
            }

            // Content type is the vertical list.
            ecommerceEventItem.contentType = vertical
            ecommerceEventItem.currency = "INR"
            ecommerceEventItem.quantity = quantitySum.toString()

            // The order code serves as order id.
            ecommerceEventItem.orderId = cartOrder.getCode()

            ecommerceEventItem.segment = segmentVertical

            ecommerceEventItem.brick = baseVertical

            ecommerceEventItem.luxeProductIds = laxeProductCodeList
            ecommerceEventItem.luxeCartQuantity = luxeCartQuantity.toString()
            ecommerceEventItem.luxeBrickType = luxeBaseVertical
            ecommerceEventItem.luxeSegmentType = luxeSegmentVertical
            ecommerceEventItem.luxeContentType = luxeVertical

            // Luxe total from the order, 0.0 when missing.
            var luxeTotalPrice = 0.0
            try {
                luxeTotalPrice = cartOrder.getLuxeTotalPrice()?.value ?: 0.0
            } catch (e: NumberFormatException) {
                Timber.e(e)
            }

            // With the AppsFlyer luxe flag on, luxe revenue is the order's luxe total. Otherwise
            // it is luxeDetails.totalPrice as a float string, or "0.0".
            if (ConfigUtils.isAppsFlyerLuxeEventsEnabled()) {
                ecommerceEventItem.luxeTotalRevenue = luxeTotalPrice.toString()
            } else {
                ecommerceEventItem.luxeTotalRevenue = if (luxeDetails?.totalPrice != null) {
                    luxeDetails.totalPrice?.toFloat().toString()
                } else {
                    "0.0"
                }
            }

        // The map is built and sent inside AppsFlyerEvents.wrapper.
        AppsFlyerEvents.wrapper {
            val mHashMap = HashMap<String, Any?>()
            // The content id key is the AppsFlyer CONTENT_ID name with "s" appended.
            mHashMap["${AFInAppEventParameterName.CONTENT_ID}s"] = ecommerceEventItem.contentId
            mHashMap[AFInAppEventParameterName.CONTENT_TYPE] = ecommerceEventItem.contentType
            mHashMap[AFInAppEventParameterName.CURRENCY] = ecommerceEventItem.currency
            mHashMap[AFInAppEventParameterName.QUANTITY] = ecommerceEventItem.quantity
            // Revenue is sent as the Double, not as the string stored on the item.
            mHashMap[AFInAppEventParameterName.REVENUE] = revenue
            mHashMap[AFInAppEventParameterName.ORDER_ID] = cartOrder.getCode()
            mHashMap["segment"] = ecommerceEventItem.segment
            mHashMap["brick"] = ecommerceEventItem.brick
            mHashMap["luxe_product_ids"] = ecommerceEventItem.luxeProductIds
            mHashMap["luxe_cart_quantity"] = ecommerceEventItem.luxeCartQuantity
            mHashMap["luxe_brick_type"] = ecommerceEventItem.luxeBrickType
            mHashMap["luxe_segment_type"] = ecommerceEventItem.luxeSegmentType
            mHashMap["luxe_content_type"] = ecommerceEventItem.luxeContentType
            mHashMap["luxe_total_revenue"] = ecommerceEventItem.luxeTotalRevenue
            // Sent as the AppsFlyer purchase event with all fields above.
            logEvent(AFInAppEventType.PURCHASE, mHashMap)
        }
        }
    }
    /**
     * Refund of returned entries. The GA4 flag sends it to pushEERefundGAV4. The legacy form, with
     * the revamp flag on, logs purchase_refund with the summed base prices as value and one item
     * per entry. An empty list logs nothing.
     */
    fun pushEERefund(orderId: String?, returnEntries: ArrayList<ReturnEntries>, screenName: String, previousScreen: String, screenType: String, previousScreenType: String) {
        // GA4 takes over when the flag is on.
        if (ConfigUtils.isGAV4AjioEnable()) {
            pushEERefundGAV4(orderId, returnEntries, screenName, previousScreen, screenType, previousScreenType)
        } else {
            // The legacy event needs the revamp flag.
            if (!gaUtils.isGaRevampEcommerceEventsEnabled)
                return
            // Nothing is logged for an empty return list.
            if (returnEntries.size > 0) {
                // Two bundles share the same items list; the UA one is the one logged.
                var firebasePurchaseRefundAF = Bundle()
                var firebasePurchaseRefundUA = Bundle()
                firebasePurchaseRefundAF.putString("transaction_id", orderId)
                firebasePurchaseRefundUA.putString("transaction_id", orderId)
                // One item per returned entry.
                var items = ArrayList<Bundle>()
                var price = 0.0
                // Entries are read in order.
                for (entries in returnEntries) {
                    try {
                        // Base prices are added as they are. For example, 799.0 and 1299.0 give
                        // 2098.0.
                        if (entries?.returnOrderEntry?.basePrice?.value != null) {
                            price += entries.returnOrderEntry.basePrice.value
                        }
                    } catch (e: NumberFormatException) {
                        Timber.e(e)
                    }
                    var bundle = Bundle()
                    // toString makes a null code the text "null", which is kept whole as the id.
                    var productId = trimProductId( entries.productCode.toString())
                    // An empty id part is sent as "".
                    if(TextUtils.isEmpty(productId[0])) bundle.putString("item_id", "") else bundle.putString("item_id", productId[0])
                    bundle.putLong("quantity", entries.returnedQty.toLong())
                    items.add(bundle)
                }
                // value is the summed base prices, without quantities.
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
                // Non-UA markers.
                firebasePurchaseRefundAF.putString(IS_UA, "No")
                // The UA bundle repeats value, currency and items.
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
                // UA markers.
                firebasePurchaseRefundUA.putString(IS_UA, "Yes")
                val customerType = appPreferences.customerType
                if (customerType != null && customerType.trim().isNotEmpty()) {
                    firebasePurchaseRefundUA.putString("user_type", customerType)
                }
                // af_id is the AppsFlyer uid for this install.
                firebasePurchaseRefundUA.putString("af_id", AppsFlyerLib.getInstance().getAppsFlyerUID(AJIOApplication.getContext()))
                // Logged as purchase_refund.
                analytics.logEvent("purchase_refund", firebasePurchaseRefundUA)
            }
        }
    }

    /**
     * Banner tap. The GA4 call goes to the instance that AnalyticsManager holds, which need not be
     * this one. The legacy form needs the revamp flag and a non-empty url, and logs select_content
     * with one promotion: id from the path, creative from the last "-" part and name from the file
     * name. For ad banners all three come from bannerGaData instead.
     */
    fun pushEESelectPromotion(eventName: String, url: String, screenName: String, previousScreen: String, screenType: String, previousScreenType: String, servedFromCms: Boolean = false, fromBannerAds: Boolean = false, bannerGaData: String? = null, plpPageTitle: String? = null, creativeSlot: String = "") {
        if (ConfigUtils.isGAV4AjioEnable()) {
            // Uses AnalyticsManager's shared instance; private access is allowed because it is the
            // same class.
            AnalyticsManager.getInstance().newEEcommerceEventsRevamp.pushEESelectPromotionGAV4(url, screenName, previousScreen, screenType, previousScreenType, servedFromCms, fromBannerAds, bannerGaData, plpPageTitle, creativeSlot)
        } else {
            // The legacy event needs the revamp flag.
            if (!gaUtils.isGaRevampEcommerceEventsEnabled)
                return
            // Set from the url or from the ad data below.
            var name: String?
            var creative: String?
            var idUrl: String?
            var position = creativeSlot
            // An empty url logs nothing.
            if (TextUtils.isEmpty(url)) return
            // File name after the last "/"; a url without "/" is kept whole.
            name = url.substring(url.lastIndexOf("/") + 1)

            // Ad banners take their values from bannerGaData.
            if (fromBannerAds) {
                // banner GA data is a "|"-separated list of values
                var data = bannerGaData?.split("|")

                // Set in both branches below.
                var id: String?

                if (data != null && data.size == 4) {
                    // Four parts give id, creative, slot and name.
                    id = data[0]
                    creative = data[1]
                    position = data[2]
                    name = data[3]
                } else {
                    // Otherwise parts 0 to 2 are read as id, creative and name, and the slot stays
                    // creativeSlot. A null bannerGaData leaves all three null.
                    id = data?.get(0)
                    creative = data?.get(1)
                    name = data?.get(2)
                }
                // The promotion id is the ad id.
                idUrl = id
                // The prefix is added even to a null name.
                name = "JioAds - " + name
                // Cut to 100 characters, prefix included.
                name = name.substring(0, Math.min(name.length, 100))
            } else {
                // Off the ad path: id from the second-to-last path segment, creative from the last
                // "-" part.
                idUrl = getPromotionId(url, true)
                creative = getCreativeName(url, true)

            }
            val bundlePromotionItem = Bundle()
            // toString turns a null id into "null".
            bundlePromotionItem.putString("item_id", idUrl.toString())
            bundlePromotionItem.putString("item_name", name)
            bundlePromotionItem.putString("creative_name", creative)
            bundlePromotionItem.putString("creative_slot", position)

            val promotions = java.util.ArrayList<Bundle>()
            promotions.add(bundlePromotionItem)

            val firebaseViewPromotion = Bundle()
            // The list goes under "promotions".
            firebaseViewPromotion.putParcelableArrayList("promotions", promotions)
            firebaseViewPromotion.putString("store_type", storeType)
            firebaseViewPromotion.putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
            firebaseViewPromotion.putString(CLIENT_ID, clientId)
            firebaseViewPromotion.putString(HYBRIS_ID, hybrisId)
            NetworkBundleHelper.putNetworkType(AJIOApplication.Companion, NetworkUtil, firebaseViewPromotion, NETWORK_TYPE)
            // Both screen keys start as the GTM events' screen name; screenname is replaced by the
            // screenName argument below.
            firebaseViewPromotion.putString(SCREEN_NAME, AnalyticsManager.getInstance().gtmEvents.screenName)
            firebaseViewPromotion.putString(SCREENNAME, AnalyticsManager.getInstance().gtmEvents.screenName)
            firebaseViewPromotion.putString(USER_STATUS, userStatus)
            firebaseViewPromotion.putString(LOGIN_STATUS, loggedINStatus)
            firebaseViewPromotion.putString(SCREEN_TYPE, screenType)
            firebaseViewPromotion.putString(PREVIOUS_SCREEN, previousScreen)
            firebaseViewPromotion.putString(PREVIOUS_SCREEN_TYPE, previousScreenType)
            firebaseViewPromotion.putString(IS_ANALYTICS_REVAMP, "Yes")
            firebaseViewPromotion.putString(IS_UA, "Yes")

            firebaseViewPromotion.putString("LoggedInStatus", loggedINStatus)

            val encryptedUuid = userInformation.encryptedUuid
            //Analytics ID:putting user id in MD5 form
            firebaseViewPromotion.putString("userId", if (TextUtils.isEmpty(encryptedUuid)) "N/A" else AppUtils.getInstance().md5(encryptedUuid))

            // screenname takes the caller's screen name, replacing the GTM value under SCREENNAME.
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
            // store_type and contains_store both carry the app store type.
            firebaseViewPromotion.putString("contains_store", storeType)
            firebaseViewPromotion.putString("page_type", GAHelper.getPageType())
            firebaseViewPromotion.putString("served_from_cms", servedFromCms.toString())
            // plp_page_title only for ad banners.
            if (fromBannerAds) firebaseViewPromotion.putString("plp_page_title", plpPageTitle)

            firebaseViewPromotion.putString(CONTAINS_STORE, storeType)
            // Logged as select_content.
            analytics.logEvent("select_content", firebaseViewPromotion)
        }
    }

    /**
     * AppsFlyer refund of type "cancel" for one cancelled cart entry; a null orderId sends
     * nothing. The amount is that of the confirmed order line with the same product code, the last
     * match if there are several. For example, lines X at 999 and Y at 1499 with entry Y give
     * 1499.0, and no match gives 0.0.
     */
    fun pushPurchaseCancelOrderAppsFlyerEvent(
        orderId: String?,
        cartEntry: CartEntry?,
        cartOrder: CartOrder,
        orderCancellationData: OrderCancellation?
    ) {
        // No event without an order id.
        if (orderId == null) {
            return
        }
        // Stays 0.0 when no confirmed line matches.
        var totalPriceWithoutDiscount = 0.0
        // Null confirmed entries leave the amount at 0.0.
        cartOrder.confirmedEntries?.let {
            for (cartItem: OrderDetailLineItem in it) {
                // Matched by product code; each later match overwrites the earlier one.
                if (cartItem.entry.product.code == cartEntry?.product?.code) {
                    totalPriceWithoutDiscount = cartItem.amount.toDouble()
                }
            }
        }
        // An empty sourceStoreId falls back to the catalog store type.
        val sourceStoreId: String? = if (cartEntry?.sourceStoreId.isNullOrEmpty()) {
            GAEcommerceEvents.getStoreTypeFromCatalog(cartEntry?.product?.catalogName
                ?: "")
        } else {
            cartEntry?.sourceStoreId
        }
        // Luxe is matched ignoring case.
        val isLuxe = "luxe".equals(sourceStoreId, true)
        var luxeProductIds = ""
        var luxeCartQuantity = 0
        var luxeSegmentType = ""
        var luxeBrickType = ""
        var luxeContentType = ""
        // Luxe fields are filled only for a luxe entry and stay empty or 0 otherwise.
        if(isLuxe) {
            luxeCartQuantity = cartEntry?.quantity ?: 0
            luxeProductIds = cartEntry?.product?.baseProduct ?: ""
            // AnalyticsHelper.joinWith is given an empty separator and the vertical name, or ""
            // when it is empty.
            luxeContentType = AnalyticsHelper.joinWith(
                "",
                if (TextUtils.isEmpty((cartEntry?.product?.verticalName) ?: ""))
                    ""
                else
                    cartEntry?.product?.verticalName
            )
            luxeBrickType = AnalyticsHelper.joinWith(
                "",
                if (TextUtils.isEmpty((cartEntry?.product?.brickName) ?: ""))
                    ""
                else
                    cartEntry?.product?.brickName
            )
            luxeSegmentType = AnalyticsHelper.joinWith(
                "",
                if (TextUtils.isEmpty((cartEntry?.product?.brickCategory) ?: ""))
                    ""
                else
                    cartEntry?.product?.brickCategory
            )
        }

        // A null quantity becomes 0.
        val quantity = cartEntry?.quantity ?: 0
        // The content id is the entry's base product, "" when absent.
        var contentId = cartEntry?.product?.baseProduct ?: ""
        val contentType = AnalyticsHelper.joinWith(
            "",
            if (TextUtils.isEmpty((cartEntry?.product?.verticalName) ?: ""))
                ""
            else
                cartEntry?.product?.verticalName
        )
        val brickType = AnalyticsHelper.joinWith(
            "",
            if (TextUtils.isEmpty((cartEntry?.product?.brickName) ?: ""))
                ""
            else
                cartEntry?.product?.brickName
        )
        val segmentType = AnalyticsHelper.joinWith(
            "",
            if (TextUtils.isEmpty((cartEntry?.product?.brickCategory) ?: ""))
                ""
            else
                cartEntry?.product?.brickCategory
        )
        // Cancellation total from the cancellation data, 0.0 when missing.
        var cancellationAmount = 0.0f
        try {
            cancellationAmount =
                orderCancellationData?.totalPrice?.value ?: 0.0f
        } catch (e: NumberFormatException) {
            Timber.e(e)
        }

        // Holds the values passed to AppsFlyerEvents.
        val appsFlyerEventsItem = AppsFlyerEventsItem()
        // With the AppsFlyer luxe flag on, revenue is the cancellation total; otherwise it is the
        // matched line amount.
        if (ConfigUtils.isAppsFlyerLuxeEventsEnabled()) {
            appsFlyerEventsItem.revenue = cancellationAmount.toString()
        } else {
            appsFlyerEventsItem.revenue = totalPriceWithoutDiscount.toString()
        }
        // A trailing comma is dropped from the content id.
        if (contentId.isNotEmpty() && contentId.last() == ',') {
            contentId = contentId.dropLast(1)
        }
        appsFlyerEventsItem.contentId = contentId
        appsFlyerEventsItem.contentType = contentType
        appsFlyerEventsItem.currency = "INR"
        appsFlyerEventsItem.quantity = quantity.toString()
        appsFlyerEventsItem.orderId = orderId
        appsFlyerEventsItem.segment = segmentType
        appsFlyerEventsItem.brick = brickType
        appsFlyerEventsItem.luxeProductIds = luxeProductIds
        appsFlyerEventsItem.luxeCartQuantity = luxeCartQuantity.toString()
        appsFlyerEventsItem.luxeBrickType = luxeBrickType
        appsFlyerEventsItem.luxeSegmentType = luxeSegmentType
        appsFlyerEventsItem.luxeContentType = luxeContentType
        // Luxe total of the cancellation, 0.0 when missing.
        var luxeCancellationRevenue = 0.0f
        try {
            luxeCancellationRevenue = orderCancellationData?.luxeTotalPrice?.value ?: 0.0f
        } catch (e: NumberFormatException) {
            Timber.e(e)
        }
        // Luxe revenue: the cancellation's luxe total when the flag is on; otherwise the matched
        // amount for a luxe entry and "0.0" for others.
        if (ConfigUtils.isAppsFlyerLuxeEventsEnabled()) {
            appsFlyerEventsItem.luxeTotalRevenue = luxeCancellationRevenue.toString()
        } else {
            appsFlyerEventsItem.luxeTotalRevenue =
                if(isLuxe) totalPriceWithoutDiscount.toString() else "0.0"
        }

        // Passes the matched amount, the order total, the product code, the order id, the "cancel"
        // type, the luxe flag and the luxe amount, which is the matched amount for luxe and 0.0
        // otherwise.
        AppsFlyerEvents.pushPurchaseRefund(
            totalPriceWithoutDiscount,
            cartOrder.totalPrice.value?.toDouble() ?: 0.0,
            cartEntry?.product?.code ?: "",
            orderId,
            "cancel",
            isLuxe,
            if(isLuxe) totalPriceWithoutDiscount else 0.0,
            appsFlyerEventsItem
        )
    }

    /**
     * AppsFlyer refund of type "return" for returned entries. An empty list or a null orderId
     * sends nothing. It sums quantities, base prices and shipping refunds, gathers comma-separated
     * product, vertical, brick and segment lists, and keeps separate luxe totals and lists.
     */
    fun pushPurchaseReturnAppsflyerEvent( orderId: String?,
                                          returnEntries: ArrayList<ReturnEntries>,
                                          refundAmount: Float?,
                                          returnExchange: ReturnExchange) {
        // Nothing is sent for an empty list.
        if (returnEntries.size > 0) {
            // Accumulators for one pass over the entries.
            var totalOrderReturnQuantity = 0
            var totalPriceWithoutDiscount = 0.0
            var shippingRefundAmount = 0.0
            var totalLuxeReturnPrice = 0.0
            var luxeShippingRefundAmount = 0.0
            var productIds = ""
            var contentType = ""
            var segmentType = ""
            var brickType = ""
            var luxeProductIds = ""
            var luxeCartQuantity = 0
            var luxeSegmentType = ""
            var luxeBrickType = ""
            var luxeContentType = ""
            var isLuxe = false

            // Entries are read in order, with their index for the comma rule.
            for ((index, entry) in returnEntries.withIndex()) {
                // The quantity of each return order entry is summed.
                totalOrderReturnQuantity += (entry.returnOrderEntry.quantity)
                val product = entry.returnOrderEntry.product
                // An empty sourceStoreId falls back to the catalog store type.
                val sourceStoreId: String? = if(entry?.returnOrderEntry?.sourceStoreId.isNullOrEmpty()) {
                    GAEcommerceEvents.getStoreTypeFromCatalog(product?.catalogName ?: "")
                } else {
                    entry?.returnOrderEntry?.sourceStoreId
                }
                // isLuxe is recomputed for each entry; only the per-entry blocks below read it.
                isLuxe = "luxe".equals(sourceStoreId, true)

                // An entry's shipping refund is added only when it has a base price. For example,
                // base 600.0 with shipping 40.0 adds both, while a missing base price adds
                // neither.
                try {
                    if (entry.returnOrderEntry?.basePrice?.value != null){
                        totalPriceWithoutDiscount += entry.returnOrderEntry.basePrice.value
                        if(entry.returnOrderEntry.shippingChargePromoAmt != null)
                            shippingRefundAmount += entry.returnOrderEntry.shippingChargePromoAmt!!
                    }
                } catch (e: NumberFormatException) {
                    Timber.e(e)
                }

                // Same comma rule as the purchase event: a trailing comma can remain when the last
                // entry lacks a value, and only the content id drops it.
                productIds = productIds.orEmpty() + (if(TextUtils.isEmpty(product.baseProduct)) "" else product.baseProduct + if(index == returnEntries.lastIndex) "" else ",")

                // Luxe product ids only for luxe entries.
                if(isLuxe) {
                    luxeProductIds = luxeProductIds.orEmpty() + (if(TextUtils.isEmpty(product.baseProduct)) "" else product.baseProduct + if(index == returnEntries.lastIndex) "" else ",")
                }

                // Content type, brick and segment lists for all entries.
                contentType = contentType.orEmpty() + (if(TextUtils.isEmpty(product.verticalName ?: "")) "" else product.verticalName + if(index == returnEntries.lastIndex) "" else ",")
                brickType = brickType.orEmpty() + (if(TextUtils.isEmpty(product.brickName ?: "")) "" else product.brickName + if(index == returnEntries.lastIndex) "" else ",")
                segmentType = segmentType.orEmpty() + (if(TextUtils.isEmpty(product.brickCategory ?: "")) "" else product.brickCategory + if(index == returnEntries.lastIndex) "" else ",")

                // Luxe quantity and lists only for luxe entries.
                if (isLuxe) {
                    luxeCartQuantity += (entry.returnOrderEntry.quantity)
                    luxeBrickType = luxeBrickType.orEmpty() + (if(TextUtils.isEmpty(product.brickName ?: "")) "" else product.brickName + if(index == returnEntries.lastIndex) "" else ",")
                    luxeSegmentType = luxeSegmentType.orEmpty() + (if(TextUtils.isEmpty(product.brickCategory ?: "")) "" else product.brickCategory + if(index == returnEntries.lastIndex) "" else ",")
                    luxeContentType = luxeContentType.orEmpty() + (if(TextUtils.isEmpty(product.verticalName ?: "")) "" else product.verticalName + if(index == returnEntries.lastIndex) "" else ",")
                }

                // Only luxe entries with a base price feed the luxe total and the luxe shipping
                // refund.
                if (isLuxe) {
                    if (entry.returnOrderEntry?.basePrice?.value != null) {
                        totalLuxeReturnPrice += entry.returnOrderEntry.basePrice.value
                        if (entry.returnOrderEntry.shippingChargePromoAmt != null)
                            luxeShippingRefundAmount += entry.returnOrderEntry.shippingChargePromoAmt!!
                    }
                }
            }

            //get totalPrice from returnExchange Model
            var totalPrice = 0.0f
            // Total from the return model, 0.0 when missing.
            try {
                totalPrice = returnExchange.totalPrice?.value ?: 0.0f
            } catch (e: NumberFormatException) {
                Timber.e(e)
            }

            // Holds the values passed to AppsFlyerEvents.
            val appsFlyerEventsItem = AppsFlyerEventsItem()
            // Revenue is the return's total with the AppsFlyer luxe flag on; otherwise it is
            // refundAmount, or 0.0 when that is null.
            if (ConfigUtils.isAppsFlyerLuxeEventsEnabled()) {
                appsFlyerEventsItem.revenue = totalPrice.toString()
            } else {
                appsFlyerEventsItem.revenue = (refundAmount?.toDouble() ?: 0.0).toString()
            }
            // Drops one trailing comma from the product ids.
            appsFlyerEventsItem.contentId =
                if (productIds.isNotEmpty() && productIds.last() == ',') productIds.dropLast(1) else productIds
            appsFlyerEventsItem.contentType = contentType
            appsFlyerEventsItem.currency = "INR"
            // Total returned quantity as text.
            appsFlyerEventsItem.quantity = totalOrderReturnQuantity.toString()
            appsFlyerEventsItem.orderId = orderId
            appsFlyerEventsItem.segment = segmentType
            appsFlyerEventsItem.brick = brickType
            appsFlyerEventsItem.luxeProductIds = luxeProductIds
            appsFlyerEventsItem.luxeCartQuantity = luxeCartQuantity.toString()
            appsFlyerEventsItem.luxeBrickType = luxeBrickType
            appsFlyerEventsItem.luxeSegmentType = luxeSegmentType
            appsFlyerEventsItem.luxeContentType = luxeContentType
            // Luxe total of the return, 0.0 when missing.
            var luxeTotalPrice = 0.0f
            try {
                luxeTotalPrice = returnExchange.luxeTotalPrice?.value ?: 0.0f
            } catch (e: NumberFormatException) {
                Timber.e(e)
            }
            // With the flag on, luxe revenue is the return's luxe total.
            if (ConfigUtils.isAppsFlyerLuxeEventsEnabled()) {
                appsFlyerEventsItem.luxeTotalRevenue = luxeTotalPrice.toString()
            } else {
                // With the flag off, luxe revenue is the luxe base prices plus the shipping refund
                // of the luxe entries. For example, 800.0 + 50.0 gives "850.0".
                appsFlyerEventsItem.luxeTotalRevenue =
                    (totalLuxeReturnPrice + luxeShippingRefundAmount).toString()
            }

            // Sent only with an order id.
            orderId?.let {
                // The luxe flag passed is whether any luxe base price was summed. The second
                // amount is base prices plus shipping refunds; for example, 800 + 600 + 50 gives
                // 1450.0.
                AppsFlyerEvents.pushPurchaseRefund(
                    refundAmount?.toDouble() ?: 0.0,
                    totalPriceWithoutDiscount + shippingRefundAmount,
                    productIds,
                    it,
                    "return",
                    totalLuxeReturnPrice != 0.0,
                    totalLuxeReturnPrice + luxeShippingRefundAmount,
                    appsFlyerEventsItem
                )
            }

        }
    }

    /**
     * Fleek tap. The GA4 flag sends it to the GA4 twin. The legacy form logs select_content with
     * one promotion and has no revamp flag check.
     */
    fun pushSelectContentEventForFleek(screenName: String, prevScreenName: String, itemId: String, itemName: String, creativeName: String, creativeSlot: String) {
        // GA4 takes over when the flag is on.
        if (ConfigUtils.isGAV4AjioEnable()) {
            pushSelectContentEventForFleekGAV4(screenName, prevScreenName, itemId, itemName, creativeName, creativeSlot)
        } else {
            // A one-item promotions list.
            val promotions = ArrayList<Bundle>()
            val innerBundle = Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
                putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
                putString(FirebaseAnalytics.Param.CREATIVE_NAME, creativeName)
                putString(FirebaseAnalytics.Param.CREATIVE_SLOT, creativeSlot)
            }
            promotions.add(innerBundle)

            // Event bundle built in one apply block.
            val bundle = Bundle().apply {
                putParcelableArrayList("promotions", promotions)
                putString("store_type", getStoreType())
                putString("contains_store", getStoreType())
                putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
                putString(CLIENT_ID, getClientId())
                putString(HYBRIS_ID, getHybrisId())
                NetworkBundleHelper.putNetworkType(AJIOApplication.Companion, NetworkUtil, this, NETWORK_TYPE)
                putString(SCREEN_NAME, screenName)
                putString(SCREENNAME, screenName)
                putString(USER_STATUS, userStatus)
                putString(LOGIN_STATUS, loggedINStatus)
                // SCREEN_TYPE takes the screen name, as no type is passed.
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
                // LoggedInStatus repeats the login status.
                putString("LoggedInStatus", loggedINStatus)
                val encryptedUuid = userInformation.encryptedUuid
                putString("userId", if (TextUtils.isEmpty(encryptedUuid)) "N/A" else AppUtils.getInstance().md5(encryptedUuid))
                putString("screenname", screenName)
                putString("Client_ID", getClientId())
                putString("hybris_id", getHybrisId())
                val customerType = appPreferences.customerType
                val userType = customerType?.trim()
                // user_type only when the trimmed value is non-empty.
                if (!userType.isNullOrEmpty()) putString("user_type", customerType)
                putString("user_status", userStatus)
                putString("Time_of_the_day", TimeUtil.getTimeOfTheDay())
                putString("store_type", getStoreType())
                putString("page_type",  GAHelper.getPageType())

            }

            // Logged as select_content.
            analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
        }
    }

    /**
     * Fleek ingress banner. The GA4 flag sends it to the GA4 twin. The legacy form logs
     * select_content for a click and view_item otherwise, without a revamp flag check.
     */
    fun pushSelectContentEventForFleekIngress(screenName: String, prevScreenName: String, bannerId: String, bannerName: String, creativeName: String, creativeSlot: String, isClickEvent: Boolean) {
        // GA4 takes over when the flag is on.
        if (ConfigUtils.isGAV4AjioEnable()) {
            pushSelectContentEventForFleekIngressGAV4(screenName, prevScreenName, bannerId, bannerName, creativeName, creativeSlot, isClickEvent)
        } else {
            // A one-item promotions list.
            val promotions = ArrayList<Bundle>()
            val innerBundle = Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_ID, bannerId)
                putString(FirebaseAnalytics.Param.ITEM_NAME, bannerName)
                putString(FirebaseAnalytics.Param.CREATIVE_NAME, creativeName)
                putString(FirebaseAnalytics.Param.CREATIVE_SLOT, creativeSlot)
            }
            promotions.add(innerBundle)

            // Event bundle with the same user and session fields as the Fleek tap.
            val bundle = Bundle().apply {
                putParcelableArrayList("promotions", promotions)
                putString("store_type", getStoreType())
                putString("contains_store", getStoreType())
                putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
                putString(CLIENT_ID, getClientId())
                putString(HYBRIS_ID, getHybrisId())
                NetworkBundleHelper.putNetworkType(AJIOApplication.Companion, NetworkUtil, this, NETWORK_TYPE)
                putString(SCREEN_NAME, screenName)
                putString(SCREENNAME, screenName)
                putString(USER_STATUS, userStatus)
                putString(LOGIN_STATUS, loggedINStatus)
                putString(SCREEN_TYPE, screenName)
                putString(PREVIOUS_SCREEN, prevScreenName)
                putString(PREVIOUS_SCREEN_TYPE, prevScreenName)
                putString(IS_ANALYTICS_REVAMP, "Yes")
                putString(IS_UA, "Yes")
                putString("LoggedInStatus", loggedINStatus)
                val encryptedUuid = userInformation.encryptedUuid
                putString("userId", if (TextUtils.isEmpty(encryptedUuid)) "N/A" else AppUtils.getInstance().md5(encryptedUuid))
                putString("screenname", screenName)
                putString("Client_ID", getClientId())
                putString("hybris_id", getHybrisId())
                val customerType = appPreferences.customerType
                val userType = customerType?.trim()
                if (!userType.isNullOrEmpty()) putString("user_type", customerType)
                putString("user_status", userStatus)
                putString("Time_of_the_day", TimeUtil.getTimeOfTheDay())
                putString("store_type", getStoreType())
                putString("page_type",  GAHelper.getPageType())

            }
            // The same bundle is logged under one of two names.
            if (isClickEvent){
                analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
            }else {
                analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle)
            }

        }
    }

    /**
     * Tap on a Fleek product. The legacy form logs select_content with one item that carries the
     * product dimensions, item_list and the caller's custom dimension, which is put last so it
     * wins over any item key of the same name.
     */
    fun pushSelectContentProductImpressionForFleek(
        screenName: String,
        prevScreenName: String,
        customDimensionKey: String,
        customDimensionValue: String?,
        itemList: String?,
        product: Product?
    ) {
        // GA4 takes over when the flag is on.
        if (ConfigUtils.isGAV4AjioEnable()) {
            pushSelectContentProductImpressionForFleekGAV4(screenName, prevScreenName, customDimensionKey, customDimensionValue, itemList, product)
        } else {
            // A one-item list for the tapped product.
            val products = ArrayList<Bundle>()
            // Copy so the shared item bundle is not modified
            val productBundle = Bundle(makeItemBundle(product, "", false, true, false, itemList))
            // dimension16 starts as the formatted was price and becomes the MRP number further
            // down.
            productBundle.putString("dimension16", PriceFormattingUtils.getRsFormattedString(Utility.getCorrectedNumber(product?.wasPriceData?.value)))
            val colorVariant = product?.fnlColorVariantData?.colorGroup ?: ""
            // The ads config value, "" when absent.
            val adType =  product?.adsData?.config?.c ?: ""
            productBundle.putString("dimension166", adType)
            productBundle.putString("dimension167", if (JioAdsUtil.isAdsFlowingInProduct(product)) "yes" else "no")
            productBundle.putString("dimension168", colorVariant)
            // Filled only for an out-of-stock product.
            var nonSaleableReason = ""
            val isOOS = AppUtils.getInstance().isProductOutOfStock(product)
            val totalQty = AppUtils.getInstance().getProductTotalQuantity(product)
            // Inventory text: "0 | non-deliverable | <reason>" or "<quantity> | deliverable".
            if (isOOS) {
                nonSaleableReason = AppUtils.getInstance().getOutOfStockReason(product)
                productBundle.putString("dimension19", "0 | non-deliverable | $nonSaleableReason")
            } else {
                productBundle.putString("dimension19", "$totalQty | deliverable")
            }
            if (!product?.aggregateRating.isNullOrEmpty()) {
                productBundle.putString(RatingGAutils.DIMENSION_11, product?.aggregateRating)
            }
            val segmentIdAndExperimentId: String? = AppUtils.getInstance().getSegmentIdAndExperimentId(product?.segmentId, product?.experimentId)
            if (segmentIdAndExperimentId != null) {
                productBundle.putString("dimension20", segmentIdAndExperimentId)
            }
            // Fleek products are always reported in the grid view.
            productBundle.putString("dimension24", "Grid")
            // Replaces the formatted was price with the MRP number.
            productBundle.putDouble("dimension16", AppUtils.getInstance().getProductMRP(product))
            // The discount dimension only for a user with segment ids.
            val segmentId = segmentIds
            if (!segmentId.isNullOrEmpty()) productBundle.putDouble("dimension192", AppUtils.getInstance().getProductDiscount(product))
            productBundle.putString(DIMENSION148, GAEcommerceEvents.getStoreTypeFromCatalog(product?.catalogName ?: product?.catalog))
            val segmentIdAndExperimentId1: String? = AppUtils.getInstance().getSegmentIdAndExperimentId(product?.segmentId, product?.experimentId)
            if (segmentIdAndExperimentId1 != null) {
                productBundle.putString("dimension20", segmentIdAndExperimentId1)
            }
            // item_list is set on the item itself here.
            productBundle.putString("item_list", itemList)
            // The custom dimension is written last and can replace any key set above.
            productBundle.putString(customDimensionKey, customDimensionValue)

            products.add(productBundle)

            // Event bundle with the single item under "items".
            val bundle = Bundle().apply {
                putParcelableArrayList("items", products)
                putString("store_type", getStoreType())
                putString("contains_store", getStoreType())
                putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
                putString(CLIENT_ID, getClientId())
                putString(HYBRIS_ID, getHybrisId())
                NetworkBundleHelper.putNetworkType(AJIOApplication.Companion, NetworkUtil, this, NETWORK_TYPE)
                putString(USER_STATUS, userStatus)
                putString(LOGIN_STATUS, loggedINStatus)
                putString(SCREEN_TYPE, screenName)
                putString(SCREEN_NAME, screenName)
                putString(SCREENNAME, screenName)
                putString(PREVIOUS_SCREEN, prevScreenName)
                putString(PREVIOUS_SCREEN_TYPE, prevScreenName)
                putString(IS_ANALYTICS_REVAMP, "Yes")
                putString(IS_UA, "Yes")
                putString("LoggedInStatus", loggedINStatus)
                val encryptedUuid = userInformation.encryptedUuid
                putString("userId", if (TextUtils.isEmpty(encryptedUuid)) "N/A" else AppUtils.getInstance().md5(encryptedUuid))

                putString("screenname", screenName)
                putString("Client_ID", getClientId())
                putString("hybris_id", getHybrisId())
                val customerType = appPreferences.customerType
                val userType = customerType?.trim()
                if (!userType.isNullOrEmpty()) putString("user_type", customerType)
                putString("user_status", userStatus)
                putString("Time_of_the_day", TimeUtil.getTimeOfTheDay())
                putString("store_type", getStoreType())
                putString("page_type",  GAHelper.getPageType())

            }
            // Logged as select_content.
            analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
        }
    }
    
    /**
     * Shifts current into previous only when the name changes. For example, current "home"
     * followed by ("plp", "list") gives previous "home" and current "plp"; repeating "plp" changes
     * nothing, including the type.
     */
    fun setPreviosScreen(screenName: String , screenType: String) {
        // Compared by name only, so a new type for the same screen is not recorded.
        if(screenName != currentScreen) {
            prevScreen = currentScreen
            prevScreenType = currentScreenType
            currentScreen = screenName
            currentScreenType = screenType
        }
    }

    /**
     * AppsFlyer add-to-cart for a cart entry. The amount is the entry's base price, held in
     * mrpValue. Brick category, colour group and name default to "". The store is storeId, or the
     * catalog store when storeId is empty. A luxe store, matched ignoring case, also passes the
     * amount as the luxe amount.
     */
    private fun pushAddToCartEventAppsFlyer(product: CartEntry?, qtyDiff: Long?, storeId: String?) {
        val prod = product?.product
        // Base price of the entry, 0.0 when missing or unparsable.
        var mrpValue = 0.0
        try {
            mrpValue = product?.basePrice?.value?.toDouble() ?: 0.0
        } catch (e: NumberFormatException) {
            Timber.e(e)
        }
        // Empty values stay "".
        var brick_category = ""
        if (!TextUtils.isEmpty(prod?.brickCategory)) {
            brick_category = prod?.brickCategory ?: ""
        }
        // Colour group, "" when there is no colour variant data.
        var productColorCode = ""
        val productFnlColorVariantData = prod?.fnlColorVariantData
        if (productFnlColorVariantData != null) {
            if (!TextUtils.isEmpty(productFnlColorVariantData.colorGroup)) {
                productColorCode = productFnlColorVariantData.colorGroup ?: ""
            }
        }
        var productTitle = ""
        if (!TextUtils.isEmpty(prod?.name)) {
            productTitle = prod?.name ?: ""
        }
        // An empty storeId falls back to the catalog name, then to catalog.
        var storeType =
            if (storeId.isNullOrEmpty()) GAEcommerceEvents.getStoreTypeFromCatalog(prod?.catalogName ?: prod?.catalog) else storeId
        // Luxe is matched ignoring case.
        val isLuxe = "luxe".equals(storeType, ignoreCase = true)
        // AppUtils builds the item data from the product, the amount as text and the quantity,
        // with 0 for null.
        val appsflyerEventsItem = AppUtils.getInstance()
            .getAppsflyerEventData(product?.product, mrpValue.toString(), qtyDiff ?: 0)
        // The luxe amount is the base price for luxe and 0.0 otherwise.
        AppsFlyerEvents.pushAddToCartEvent(
            mrpValue,
            brick_category,
            productColorCode,
            productTitle,
            qtyDiff ?: 0,
            isLuxe,
            if (isLuxe) mrpValue else 0.0,
            appsflyerEventsItem
        )
    }

    /**
     * GA4 item bundle for a product, used by makeItemBundle(Product, ...) when the GA4 flag is on.
     * It adds the offer dimension, three category levels (display text first, then brick fields),
     * item_list_name for a non-empty list, the id and variant from the split code, brand from the
     * colour variant data, price, discount, store type and, when given, the sale-price flag.
     */
    private fun makeItemBundleGAV4(product: Product?, isPLP: Boolean, isSalePriceAvailable: Boolean?, listName: String?): Bundle {
        // Fresh bundle each call.
        val bundle = Bundle()
        // The cast requires getBargainUrgencyTag to return a non-null second value.
        val finalUrgencyMessage =
            UiUtils.getBargainUrgencyTag(product, isPLP).second as String
        // Only a non-empty offer value is sent.
        Utility.getOfferValueGa(product, finalUrgencyMessage).let {
            if (it.isNotEmpty()) bundle.putString(
                Ga4Events.gav4DimensionMap.get(
                    "dimension162"
                ), it
            )
        }
        // First level: segment text, otherwise brick category, under both the mapped dimension43
        // key and item_category.
        if (!product?.segmentNameText.isNullOrEmpty()) {
            bundle.putString(
                Ga4Events.gav4DimensionMap.get(
                    "dimension43"
                ), product?.segmentNameText
            )
            bundle.putString("item_category", product?.segmentNameText)
        } else {
            bundle.putString(
                Ga4Events.gav4DimensionMap.get("dimension43"),
                product?.brickCategory.orEmpty()
            )
            bundle.putString("item_category", product?.brickCategory.orEmpty())
        }
        // Second level: vertical text, otherwise brick sub category.
        if (!product?.verticalNameText.isNullOrEmpty()) {
            bundle.putString(
                Ga4Events.gav4DimensionMap.get(
                    "dimension45"
                ), product?.verticalNameText
            )
            bundle.putString("item_category2", product?.verticalNameText)
        } else {
            bundle.putString(
                Ga4Events.gav4DimensionMap.get("dimension45"),
                product?.brickSubCategory.orEmpty()
            )
            bundle.putString(
                "item_category2",
                product?.brickSubCategory.orEmpty()
            )
        }
        // Third level: brick text, otherwise brick name.
        if (!product?.brickNameText.isNullOrEmpty()) {
            bundle.putString(
                Ga4Events.gav4DimensionMap.get(
                    "dimension46"
                ), product?.brickNameText
            )
            bundle.putString("item_category3", product?.brickNameText)
        } else {
            bundle.putString(
                Ga4Events.gav4DimensionMap.get("dimension46"),
                product?.brickName.orEmpty()
            )
            bundle.putString("item_category3", product?.brickName.orEmpty())
        }

        // item_list_name only for a non-empty list name.
        if (!listName.isNullOrEmpty()) {
            bundle.putString("item_list_name", listName)
        }

        // Index 0; list builders replace it with the product's position.
        bundle.putInt("index", 0)
        bundle.putString(PRODUCT_NAME, product?.name.orEmpty())
        // On PLP the id comes only from the colour group. For example, "460785612_blue" gives id
        // "460785612" and variant "blue".
        if (isPLP) {
            var productId = product?.fnlColorVariantData?.colorGroup.orEmpty()
            var arr = trimProductId(productId)
            // No id part gives the long 0; otherwise the string id.
            if (TextUtils.isEmpty(arr[0])) bundle.putLong(
                PRODUCT_ID,
                0
            ) else try {
                bundle.putString(PRODUCT_ID, arr[0])
            } catch (ignored: Exception) {
            }
            if ((arr.size > 1) && !TextUtils.isEmpty(
                    arr[1]
                )
            ) bundle.putString(PRODUCT_COLOR, arr[1])
        } else {
            // Off PLP, a non-empty colour group wins over code.
            var productId = product?.code
            product?.fnlColorVariantData?.colorGroup.let {
                if (!it.isNullOrEmpty()) productId = it
            }
            // baseProduct is used only when both the colour group and code are empty.
            if (!productId.isNullOrEmpty()) {
                var arr = trimProductId(productId)
                if (TextUtils.isEmpty(arr[0])) bundle.putLong(
                    PRODUCT_ID,
                    0
                ) else try {
                    bundle.putString(PRODUCT_ID, arr[0])
                } catch (ignored: Exception) {
                }
                if ((arr.size > 1) && !TextUtils.isEmpty(
                        arr[1]
                    )
                ) bundle.putString(PRODUCT_COLOR, arr[1])
            } else {
                // An empty baseProduct yields the long 0 id.
                var arr = trimProductId(product?.baseProduct)
                if (TextUtils.isEmpty(arr[0])) bundle.putLong(
                    PRODUCT_ID,
                    0
                ) else try {
                    bundle.putString(PRODUCT_ID, arr[0])
                } catch (ignored: Exception) {
                }
                if ((arr.size > 1) && !TextUtils.isEmpty(
                        arr[1]
                    )
                ) bundle.putString(PRODUCT_COLOR, arr[1])
            }
        }
        // Brand is taken from the colour variant data, not from the product itself.
        var brandName = product?.fnlColorVariantData?.brandName ?: ""
        if (brandName.isNullOrEmpty())
            brandName = ""
        bundle.putString(PRODUCT_BRAND, brandName)

        // Current price, 0.0 when missing or unparsable.
        var presentPrice = 0.0
        try {
            presentPrice = product?.price?.value?.toDouble() ?: 0.0
        } catch (e: NumberFormatException) {
            Timber.e(e)
        }

        // Discount is the was price minus the current price, for a non-zero price. For example,
        // 2999 and 1499 give 1500.0. A missing was price keeps 0.0.
        var tradeDiscount = 0.0
        if (presentPrice != 0.0) {
            try {
                val wasPrice = product?.wasPriceData?.value?.toDouble()
                if (wasPrice != null) tradeDiscount = wasPrice - presentPrice
            } catch (e: NumberFormatException) {
                Timber.e(e)
            }
        }
        // Per-unit price and discount as doubles.
        bundle.putDouble(PRODUCT_PRICE, presentPrice)
        bundle.putDouble(PRODUCT_TRADE_DISCOUNT, tradeDiscount)
        // Catalog store type under the mapped dimension148 key.
        bundle.putString(
            Ga4Events.gav4DimensionMap.get("dimension148"),
            GAEcommerceEvents.getStoreTypeFromCatalog(product?.catalogName ?: product?.catalog)
        )
        // dimension139 is "true" or "false" only when the caller passed a value.
        if (isSalePriceAvailable != null)
            bundle.putString(
                Ga4Events.gav4DimensionMap.get("dimension139"),
                isSalePriceAvailable.toString()
            )
        return bundle
    }

    /**
     * Evaluated once, on the first read of segmentIds: the user's segment ids, or else the ids
     * kept in auth preferences.
     */
    private val segmentIdsDelegate = lazy {
        userInformation.userSegementIds ?: Utility.getBluShiftSegmentIdsFromAuthPref()
    }
    /**
     * Evaluated once, on the first read of isUrgencyDriverEnabled.
     */
    private val isUrgencyDriverEnabledDelegate = lazy {
        Utility.isCouponWhyDriverAppEnabled()
    }

    /**
     * Asked for once, through the userInformation lazy.
     */
    private fun createUserInformation(): UserInformation = UserInformation.getInstance(AJIOApplication.getContext())

    /**
     * Forwards to the delegate, so the value is computed at most once.
     */
    private fun createSegmentIds() = segmentIdsDelegate.value

    /**
     * Forwards to the delegate, computed at most once.
     */
    private fun createIsUrgencyDriverEnabled() = isUrgencyDriverEnabledDelegate.value

    // The store type and ids under the names the event builders read them by.
    private val storeType: String
        @JvmName("storeTypeValue") get() = getStoreType()

    /**
     * Same pattern for the client id: recomputed on each read.
     */
    private val clientId: String
        @JvmName("clientIdValue") get() = getClientId()

    /**
     * Same pattern for the hybris id, with its own JVM name.
     */
    private val hybrisId: String
        @JvmName("hybrisIdValue") get() = getHybrisId()

    /**
     * Item bundle for a product. With the GA4 flag on it returns makeItemBundleGAV4. Otherwise the
     * legacy bundle uses the same id rules, adds UA or GA4 category keys according to isUA, and
     * adds dimension139 when the sale flag is given.
     */
    fun makeItemBundle(product: Product?, sizeText: String?, isPLP: Boolean, isUA: Boolean, isSalePriceAvailable: Boolean? = null, listName: String? = null): Bundle {
        // Checked on each call.
        if (ConfigUtils.isGAV4AjioEnable()) {
            return makeItemBundleGAV4(product, isPLP, isSalePriceAvailable, listName)
        }
        // Fresh bundle each call, so callers may copy or change it.
        val itemBundle = Bundle()
        // Only the bargain message from the pair feeds the offer value; an empty offer adds
        // nothing.
        val (_, message) = UiUtils.getBargainUrgencyTag(product, isPLP)
        val flag = Utility.getOfferValueGa(product, message)
        if (flag.isNotEmpty()) {
            itemBundle.putString("dimension162", flag)
        }
        // Index 0; list builders replace it.
        itemBundle.putInt("index", 0)
        itemBundle.putString(PRODUCT_NAME, if (TextUtils.isEmpty(product?.name)) "" else product?.name)
        // On PLP the id comes from the colour group alone.
        if (isPLP) {
            val productCode = if (!TextUtils.isEmpty(product?.fnlColorVariantData?.colorGroup)) product?.fnlColorVariantData?.colorGroup else ""
            val arr = trimProductId(productCode)
            if (TextUtils.isEmpty(arr[0])) {
                itemBundle.putLong(PRODUCT_ID, 0L)
            } else {
                try {
                    if (arr[0] != null) {
                        itemBundle.putString(PRODUCT_ID, arr[0])
                    }
                } catch (e: Exception) {
                    // Empty
                }

            }
            if (arr.size > 1 && !TextUtils.isEmpty(arr[1])) {
                itemBundle.putString(PRODUCT_COLOR, arr[1])
            }
        } else {
            // Off PLP, a non-empty colour group replaces code.
            var productCode = product?.code
            if (!TextUtils.isEmpty(product?.fnlColorVariantData?.colorGroup)) {
                productCode = product?.fnlColorVariantData?.colorGroup
            }
            // baseProduct is used only when both are empty.
            if (!TextUtils.isEmpty(productCode)) {
                val arr = trimProductId(productCode)
                if (TextUtils.isEmpty(arr[0])) {
                    itemBundle.putLong(PRODUCT_ID, 0L)
                } else {
                    try {
                        if (arr[0] != null) {
                            itemBundle.putString(PRODUCT_ID, arr[0])
                        }
                    } catch (e: Exception) {
                        // Empty
                    }

                }
                if (arr.size > 1 && !TextUtils.isEmpty(arr[1])) {
                    itemBundle.putString(PRODUCT_COLOR, arr[1])
                }
            } else {
                // An empty baseProduct yields the long 0 id.
                val arr = trimProductId(product?.baseProduct)
                if (TextUtils.isEmpty(arr[0])) {
                    itemBundle.putLong(PRODUCT_ID, 0L)
                } else {
                    try {
                        if (arr[0] != null) {
                            itemBundle.putString(PRODUCT_ID, arr[0])
                        }
                    } catch (e: Exception) {
                        // Empty
                    }

                }
                if (arr.size > 1 && !TextUtils.isEmpty(arr[1])) {
                    itemBundle.putString(PRODUCT_COLOR, arr[1])
                }
            }
        }
        // Brand from the colour variant data, "" when empty.
        itemBundle.putString(PRODUCT_BRAND, if (TextUtils.isEmpty(product?.fnlColorVariantData?.brandName)) "" else product?.fnlColorVariantData?.brandName)
        // Current price, 0.0 when missing or unparsable.
        var price = 0.0
        try {
            price = product?.price?.value?.toDouble() ?: 0.0
        } catch (e: NumberFormatException) {
            Timber.e(e)
        }
        // Was price minus current price for a non-zero price. For example, 1999 and 1299 give
        // 700.0.
        var trade_discount = 0.0
        try {
            if (price != 0.0) {
                // The discount stays 0 when there is no previous price
                val wasPrice = product?.wasPriceData?.value
                if (wasPrice != null) {
                    trade_discount = wasPrice.toDouble() - price
                }
            }
        } catch (e: NumberFormatException) {
            Timber.e(e)
        }
        // Per-unit price and discount.
        itemBundle.putDouble(PRODUCT_PRICE, price)
        itemBundle.putDouble(PRODUCT_TRADE_DISCOUNT, trade_discount)
        itemBundle.putString(PRODUCT_CATEGORY, if (TextUtils.isEmpty(product?.brickCategory)) "" else product?.brickCategory)
        // UA bundles use the literal dimension keys for the category levels, product group and
        // planning category.
        if (isUA) {
            itemBundle.putString(UA_PRODUCT_CATEGORY, if (TextUtils.isEmpty(product?.brickCategory)) "" else product?.brickCategory)
            itemBundle.putString(UA_PRODUCT_BRICK_SUB_CATEGORY, if (TextUtils.isEmpty(product?.brickSubCategory)) "" else product?.brickSubCategory)
            itemBundle.putString(UA_PRODUCT_BRICK, if (TextUtils.isEmpty(product?.brickName)) "" else product?.brickName)
            itemBundle.putString(UA_PRODUCT_STYLE_TYPE, if (TextUtils.isEmpty(product?.styleType)) "" else product?.styleType)
            itemBundle.putString(UA_PRODUCT_FASHION_TYPE, if (TextUtils.isEmpty(product?.variantType)) "" else product?.variantType)
            itemBundle.putString(UA_PRODUCT_GROUP, if (TextUtils.isEmpty(product?.fnlProductData?.productGroups)) "" else product?.fnlProductData?.productGroups)
            itemBundle.putString(UA_PRODUCT_PLANING_CATEGORY, if (TextUtils.isEmpty(product?.fnlProductData?.planningCategory)) "" else product?.fnlProductData?.planningCategory)
        } else {
            // Non-UA keys: brick sub category, brick, style type and variant type map to
            // item_category2, 3, 4 and 5.
            itemBundle.putString(PRODUCT_BRICK_SUB_CATEGORY, if (TextUtils.isEmpty(product?.brickSubCategory)) "" else product?.brickSubCategory)
            itemBundle.putString(PRODUCT_BRICK, if (TextUtils.isEmpty(product?.brickName)) "" else product?.brickName)
            itemBundle.putString(PRODUCT_STYLE_TYPE, if (TextUtils.isEmpty(product?.styleType)) "" else product?.styleType)
            itemBundle.putString(PRODUCT_FASHION_TYPE, if (TextUtils.isEmpty(product?.variantType)) "" else product?.variantType)
        }
        // Catalog store type under the legacy key.
        itemBundle.putString(STORE_SOURCE_ID_NEW, GAEcommerceEvents.getStoreTypeFromCatalog(product?.catalogName ?: product?.catalog))
        // dimension139 only when the caller passed a sale flag.
        if (isSalePriceAvailable != null) {
            itemBundle.putString("dimension139", isSalePriceAvailable.toString())
        }
        return itemBundle
    }

    /**
     * Read from userInformation each time an event is built.
     */
    private val loggedINStatus: String
        get() = userInformation.getUserStatusMessage()

    /**
     * Customer UUID read from userInformation on each access.
     */
    private val userId: String
        get() = userInformation.customerUUID

    /**
     * User status read from userInformation each time an event is built.
     */
    private val userStatus: String
        get() = userInformation.userStatus

    /**
     * Sets only the previous-screen fields and leaves the current ones, unlike setPreviosScreen,
     * which shifts current into previous.
     */
    fun setPreviousScreenData(currScreen: String, currScreenType: String) {
        this.prevScreen = currScreen
        this.prevScreenType = currScreenType
    }

}
