/*
 * Builds analytics payloads for shopping activity: product clicks and impressions, banner, tab and
 * widget promotions, cart changes, checkout steps, refunds, and AppsFlyer purchase, cancel and
 * return reports. Most public pushX methods pass their arguments unchanged to a private ...Segment
 * twin. Each twin fills an Android Bundle or HashMap with shared user and screen fields, such as
 * store type, client and hybris ids, network type and an MD5-hashed user id, and puts the
 * promotion or product entries under "products". Several twins first check a FeatureFlags switch
 * and run in a new coroutine on Dispatchers.IO or Main. Those that send call analytics.track after
 * SharedUtils turns the map into kotlinx JSON. The class also keeps the current and previous
 * screen, advanced only by setPreviosScreen, and trimProductId splits product codes wherever a
 * style id is needed.
 */
package com.vallelia.ajio.analytics.events

import android.os.Bundle
import android.text.TextUtils
import com.appsflyer.AppsFlyerLib
import com.segment.analytics.kotlin.core.Analytics
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.enum_.AppsFlyerEventsItem
import com.vallelia.ajio.analytics.utils.GAUtils
import com.vallelia.ajio.analytics.utils.SharedUtils
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Home.NativeCategoryNavigationListDetail
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Order.OrderCancellation
import com.vallelia.ajio.services.data.Payment.LuxeDetails
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductFnlColorVariantData
import com.vallelia.ajio.services.data.options.CuratedWidgetItem
import com.vallelia.ajio.services.data.returnexchange.ReturnEntries
import com.vallelia.ajio.services.data.returnexchange.ReturnExchange
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.utility.preferences.AppPreferences
import java.util.ArrayList
import java.util.HashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AdProductChecker
import com.drarorel.ril.core.utils.NetworkUtil
import com.vallelia.ajio.home.landingpage.GAHelper
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.StoreUtils
import unnamed.AnalyticsHelper
import com.vallelia.ajio.fleek.utils.FleekImpressionData
import com.vallelia.ajio.plp.PLPViewType
import com.vallelia.ajio.utility.StoreType
import timber.log.Timber
import com.vallelia.ajio.utility.AppUtils
import unnamed.FeatureFlags
import unnamed.ItemBundleHelper
import unnamed.OrderEventTracker
import unnamed.TabConfigUtils
import com.vallelia.ajio.utility.TimeUtil
import unnamed.UserInformationProvider

/**
 * Builds and tracks the "Product Clicked" event for a tapped listing item. It copies the item
 * bundle from makeItemBundle, adds position, ad, layout, search and experiment fields, and filters
 * the product bundle with the productClickedProduct key list. It then filters the whole property
 * map with the productClicked list before tracking it. Each call advances the application's
 * hitNumber counter, so two calls for one tap are counted as two hits.
 */
internal suspend fun AjEcommerceCommonEvents.pushEEProductSelectSegment(
    plpPageTitle: String?,
    product: Product?,
    sizeText: String?,
    isPLP: Boolean,
    isSalePriceAvailable: Boolean?,
    listName: String?,
    plpSource: String?,
    exitIntentProductBundle: Bundle?,
    screenName: String?,
    previousScreen: String?,
    position: Int,
    plpViewType: PLPViewType?,
    isImageSearch: Boolean,
    selectedProductType: String?,
) {
    // Properties go into a plain map and are only turned into JSON at the end. screen_title is
    // present only when a page title was supplied; a null title leaves the key out.
    val properties = HashMap<String, Any?>().apply {
        plpPageTitle?.let { put("screen_title", it) }
        // Wrapping the result in Bundle(...) makes a new bundle, so the puts below change this
        // copy and not the bundle that makeItemBundle returned.
        val itemBundle = Bundle(
            makeItemBundle(
                product,
                sizeText,
                isPLP,
                true,
                isSalePriceAvailable,
                listName
            )
        ).apply {
            // The Int position is widened to Long, e.g. position 3 is stored as 3L under
            // product_position.
            putLong("product_position", position.toLong())
            // Falls back to an empty string when the product, its ads data or its config is null,
            // so ad_id is always present.
            putString("ad_id", product?.adsData?.config?.c ?: "")
            // ad_flag is the text "yes" or "no", taken from AdProductChecker.isAdProduct on the
            // same product.
            putString("ad_flag", if (AdProductChecker.isAdProduct(product)) "yes" else "no")
            // The dimension24 key, looked up in Ga4Events.gav4DimensionMap, records the layout:
            // "List" only for PLPViewType.LIST, "Grid" for every other value, null included.
            if (plpViewType == PLPViewType.LIST) {
                putString(Ga4Events.gav4DimensionMap["dimension24"], "List")
            } else {
                putString(Ga4Events.gav4DimensionMap["dimension24"], "Grid")
            }
            // The selected product type goes under the dimension17 key only for image-search
            // listings; for ordinary listings the key is not written.
            if (isImageSearch) {
                putString(Ga4Events.gav4DimensionMap["dimension17"], selectedProductType)
            }
            // AppUtils combines the product's segment id and experiment id; the dimension20 key is
            // written only when that call returns non-null.
            AppUtils.getInstance().getSegmentIdAndExperimentId(
                product?.segmentId,
                product?.experimentId
            )?.let {
                putString(
                    Ga4Events.gav4DimensionMap["dimension20"],
                    it
                )
            }
        }.also { selectedBundle ->
            selectedBundle.getDouble(PRODUCT_PRICE)
        }
        // impression_source is always present; a null plpSource is sent as an empty string.
        put("impression_source", plpSource ?: "")
        // This product-level filter uses the productClickedProduct key list, separate from the
        // event-level productClicked list applied to finalProperties below.
        val updatedItemBundle = SharedUtils.removeUnwantedEventsInSegment(
            itemBundle,
            AjEventNameConstant.productClickedProduct
        )
        // products is a one-element list holding the filtered item bundle, the same shape the
        // impression events use.
        put("products", arrayListOf(updatedItemBundle))
        // Search context carried over from the exit-intent bundle, only when the feature is on
        exitIntentProductBundle?.let {
            // return@let only leaves this let block; hit_number and the screen fields after it are
            // still added when the feature is off.
            if (!FeatureFlags.isSearchTrackingEnabled()) {
                return@let
            }
            // Each key defaults to an empty string, so a missing key is treated like an empty one
            // by the checks below.
            val userSearchTerm = it.getString("user_search_term", "")
            val searchTerm = it.getString("search_term", "")
            val searchType = it.getString("search_type", "")
            val typeOfRedirection = it.getString("type_of_redirection", "")
            val redirection = it.getString("redirection", "")
            // Each search field is copied only when non-empty, so an empty value never overwrites
            // or adds a key.
            if (!userSearchTerm.isNullOrEmpty()) {
                put("user_search_term", userSearchTerm)
            }
            if (!searchTerm.isNullOrEmpty()) {
                put("search_term", searchTerm)
            }
            if (!searchType.isNullOrEmpty()) {
                put("search_type", searchType)
            }
            // type_of_redirection is sent under the key redirection_type, and redirection is
            // copied only inside this branch, even when redirection itself is empty.
            if (!typeOfRedirection.isNullOrEmpty()) {
                put("redirection_type", typeOfRedirection)
                put("redirection", redirection)
            }
        }
        // Post-increment: the event carries the counter value before the increment, e.g. 5 is sent
        // and the shared counter becomes 6 for the next event.
        put("hit_number", AJIOApplication.hitNumber++)
        // storeType is a getter, so the store is read at the moment the event is built, not when
        // the class was created.
        put("store_type", storeType)
        put("screen_name", screenName)
        put("previous_screen_name", previousScreen)
    }
    // Second filter pass, over the whole property map with the productClicked list; the product
    // bundle inside was already filtered with its own list.
    val finalProperties =
        SharedUtils.removeUnwantedEventsInSegment(properties, AjEventNameConstant.productClicked)
    // The event name is EE_SELECT_ITEM, "Product Clicked", and the map goes through
    // hashmapToKotlinxJson because track takes JSON and not a HashMap.
    analytics?.track(
        EE_SELECT_ITEM,
        SharedUtils.hashmapToKotlinxJson(finalProperties)
    )
}






/**
 * Holds the key names and event names shared by the push methods, plus the current and previous
 * screen state. One instance is reached through
 * AnalyticsManager.getInstance().ajEcommerceCommonEvents, which pushEECustomSuperCashBannerSegment
 * reads for the previous screen.
 */
class AjEcommerceCommonEvents {
    /**
     * Preference store read for the optional user_type field in the event bundles.
     */
    private val appPreferences = AppPreferences(AJIOApplication.getInstance())
    /**
     * Shared Segment Analytics instance taken from the application; every track call in this class
     * goes through it.
     */
    internal val analytics: Analytics = AJIOApplication.analytics
    /**
     * Starts as "splash screen" so that the first setPreviosScreen call with any other name moves
     * "splash screen" into prevScreen.
     */
    private var currentScreen: String = "splash screen"
    private var currentScreenType: String = "splash screen"
    /**
     * Resolved on first use and then cached for this instance; the id, status and hashed-uuid
     * getters below all read from it.
     */
    val userInformation: UserInformation by lazy { UserInformation.getInstance(AJIOApplication.getInstance()) }
    /**
     * Readable from outside but only setPreviosScreen changes it, so it always holds the screen
     * that was current before the last change of screen name.
     */
    var prevScreen: String = ""
        private set
    var prevScreenType: String = ""
        private set
    /**
     * Event names are mixed: some are title-case names sent directly to Segment ("Product
     * Clicked", "Product Viewed"), others are snake-case actions written into event_action.
     */
    internal val EE_SELECT_ITEM = "Product Clicked"
    private val EE_VIEW_ITEM = "view_item"
    internal val EE_VIEW_ITEM_LIST = "Product Viewed"
    private val EE_ADD_TO_WISHLIST = "add_to_wishlist"
    private val EE_ADD_TO_CART = "add_to_cart"
    private val EE_VIEW_CART = "view_cart"
    private val EE_REMOVE_FROM_CART = "remove_from_cart"
    /**
     * Checkout and payment steps also use title-case names, unlike the other cart actions listed
     * here.
     */
    private val EE_BEGIN_CHECKOUT = "Bag Details Viewed"
    private val EE_ADD_SHIPPING_INFO = "add_shipping_info"
    private val EE_ADD_PAYMENT_INFO = "Pay Now Clicked"
    private val EE_PURCHASE = "purchase"
    private val EE_REFUND = "refund"

    /**
     * Promotion view and click actions; the push methods pick one of these two for event_action
     * depending on whether the banner was seen or tapped.
     */
    private val EE_VIEW_PROMOTION = "view_promotion"
    private val EE_SELECT_PROMOTION = "select_promotion"

    /**
     * Item-level key names. PRODUCT_PRICE is internal because the top-level extension function
     * reads it.
     */
    private val PRODUCT_BRAND = "item_brand"
    private val PRODUCT_NAME = "item_name"
    private val PRODUCT_ID = "item_id"
    internal val PRODUCT_PRICE = "price"
    private val PRODUCT_COLOR = "item_variant"
    private val PRODUCT_FASHION_TYPE = "item_category5"
    private val PRODUCT_STYLE_TYPE = "item_category4"
    private val PRODUCT_BRICK_SUB_CATEGORY = "item_category2"
    private val PRODUCT_BRICK = "item_category3"
    private val PRODUCT_CATEGORY = "item_category"
    private val PRODUCT_TRADE_DISCOUNT = "discount"

    /**
     * Dimension keys paired with the product category fields above.
     */
    private val UA_PRODUCT_CATEGORY = "dimension65"
    private val UA_PRODUCT_FASHION_TYPE = "dimension69"
    private val UA_PRODUCT_STYLE_TYPE = "dimension68"
    private val UA_PRODUCT_BRICK_SUB_CATEGORY = "dimension66"
    private val UA_PRODUCT_BRICK = "dimension67"
    private val UA_PRODUCT_GROUP = "dimension70"
    private val UA_PRODUCT_PLANING_CATEGORY = "dimension71"

    /**
     * Common keys. Several are internal so the top-level extension function can use the same
     * names.
     */
    internal val CLIENT_ID = "client_id"
    internal val HYBRIS_ID = "hybris_id"
    private val AF_ID = "af_id"
    internal val Time_O_Day = "time_of_the_day"
    internal val NETWORK_TYPE = "network_type"
    internal val USER_STATUS = "user_status"
    internal val LOGIN_STATUS = "login_type"

    /**
     * Discount and screen_type keys; SCREEN_TYPE is internal for use outside the class body.
     */
    private val COUPON_DISCOUNT = "coupon_discount"
    private val BAG_DISCOUNT = "bag_discount"
    internal val SCREEN_TYPE = "screen_type"

    /**
     * Previous screen keys, set in nearly every bundle from the caller's previous screen
     * arguments.
     */
    internal val PREVIOUS_SCREEN = "previous_screen_name"
    internal val PREVIOUS_SCREEN_TYPE = "previous_screen_type"

    /**
     * Flag key names that mark which reporting scheme an event belongs to.
     */
    private val IS_UA = "isUA"
    private val IS_ANALYTICS_REVAMP = "isAnalyticsRevamp"
    internal val SCREEN_NAME = "screen_name"
    /**
     * Store dimension key; CONTAINS_LUXE and DIMENSION11 are internal for use outside the class
     * body.
     */
    private val STORE_SOURCE_ID_NEW = "dimension80"
    internal val CONTAINS_LUXE = "contains_luxe"
    internal val DIMENSION11 = "dimension11"
    /**
     * Single GAUtils instance held for this object's lifetime.
     */
    private val gaUtils = GAUtils()
    /**
     * CONTAINS_STORE gets the same value as store_type in the bundles that set it.
     */
    internal val CONTAINS_STORE = "contains_store"
    internal val DIMENSION148 = "dimension148"
    private val PRODUCT_GENDER = "product_gender"
    private val PRODUCT_VERTICAL = "product_vertical"
    internal val IS_GA4 = "isGA4"

    /**
     * Page and list keys. SCREENNAME is written alongside SCREEN_NAME with the same screen value
     * in most bundles.
     */
    private val PAGE_TYPE = "page_type"
    internal val SCREENNAME = "screenname"
    private val SERVED_FROM_CMS = "served_from_cms"
    private val ITEMS = "items"
    /**
     * Fixed list labels for recently viewed and similar-product lists.
     */
    private val PDP_RECENTLY_VIEWED = "PDP - Recently Viewed"
    private val PDP_SCREEN_SIMILAR_PRODUCT_WIDGET = "pdp screen- similar product widget"

    /**
     * Read once on first use; a later change to SharedUtils.customerSegmentId is not seen by this
     * instance.
     */
    internal val segmentIds: String by lazy { SharedUtils.customerSegmentId }

    /**
     * The remote config flag is read once on first access and then cached for this instance.
     */
    private val isUrgencyDriverEnabled: Boolean by lazy {
        ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getBoolean("enable_urgency_driver_pdp")
    }

    /**
     * Returns the text after the last "/", e.g. "a/b/c.png" gives "c.png". A string without "/"
     * and an empty string give "", and so does a trailing slash: "a/b/" splits into "a", "b" and
     * "".
     */
    private fun extractFileNameFromUrl(url: String): String {
        if (url.isNotEmpty() && url.contains("/")) {
            return url.split("/").last()
        }
        return ""
    }

    /**
     * Empty string when the user's new client id is null or empty; otherwise that id, so callers
     * never get null.
     */
    internal val clientId: String get() = if (!TextUtils.isEmpty(userInformation.newClientId)) userInformation.newClientId!! else ""
    /**
     * Same rule as clientId, using the user's encrypted id.
     */
    internal val hybrisId: String get() = if (!TextUtils.isEmpty(userInformation.encryptedId)) userInformation.encryptedId!! else ""

    /**
     * Login status message straight from UserInformation, sent under login_type and
     * LoggedInStatus.
     */
    internal val loggedINStatus: String get() = userInformation.userStatusMessage

    /**
     * Resolved on each read: the STORE_AJIOGRAM store id when the current store matches it,
     * otherwise "luxe" when LuxeUtil.isLuxeEnabled(), otherwise the default store string.
     */
    internal val storeType: String
        get() = if (StoreUtils.getStoreType() == StoreType.STORE_AJIOGRAM.storeId) StoreType.STORE_AJIOGRAM.storeId
        else if (LuxeUtil.isLuxeEnabled()) "luxe" else "ajio"

    /**
     * Customer UUID from UserInformation, read on each access.
     */
    private val userId: String get() = userInformation.customerUUID

    /**
     * User status from UserInformation, sent as user_status and loggedin_status.
     */
    internal val userStatus: String get() = userInformation.userStatus

    /**
     * Builds the item bundle for one cart entry. Every lookup tolerates a null entry or product,
     * and missing text fields become empty strings. product_id is worked out differently for
     * listing pages, base products and plain codes.
     */
    private fun makeItemBundleSegment(cartEntry: CartEntry?, isPLP: Boolean): Bundle {
        // product is null when cartEntry is null, and every later read goes through ?. so a null
        // entry still yields a bundle.
        val product = cartEntry?.product
        return Bundle().apply {
            // cart_id is written only for a non-null entry.
            cartEntry?.let { putLong("cart_id", it.cartId) }
            // A null or empty name is sent as "", never as null.
            putString("product_name", if (TextUtils.isEmpty(product?.name)) "" else product?.name)
            // Listing-page branch: only the colour group is checked, and product_id is written as
            // 0L only when the trimmed colour group id is empty. A non-empty group leaves
            // product_id unset in this branch.
            if (isPLP) {
                val colorGroup = if (product?.fnlColorVariantData != null && !TextUtils.isEmpty(product.fnlColorVariantData?.colorGroup)) {
                    product.fnlColorVariantData!!.colorGroup!!
                } else {
                    ""
                }

                // trimProductId("") returns ["", ""], so a product with no colour group takes the
                // 0L path.
                if (TextUtils.isEmpty(trimProductId(colorGroup)[0])) {
                    putLong("product_id", 0L)
                }
            } else if (!TextUtils.isEmpty(product?.baseProduct)) {
                // Splits the base product into style id and suffix; only index 0 is used here.
                val productIds = trimProductId(product?.baseProduct)
                // When the style id is empty, 0L is written first; the putString below then
                // replaces it with that empty string, because productIds[0] is never null.
                if (TextUtils.isEmpty(productIds[0])) {
                    putLong("product_id", 0L)
                }
                // Normally the string id replaces any earlier 0L under product_id, e.g. base
                // product "ABCDEFGHIJKL" gives "ABCDEFGHI".
                try {
                    productIds[0]?.let { putString("product_id", it) }
                } catch (ignored: Exception) {
                }
            } else {
                // Fallback when there is no base product: the same trimming is done on
                // product.code.
                val productIds = trimProductId(product?.code)
                if (TextUtils.isEmpty(productIds[0])) {
                    putLong("product_id", 0L)
                }
                try {
                    productIds[0]?.let { putString("product_id", it) }
                } catch (ignored: Exception) {
                }
            }
            // Cart-level details from ItemBundleHelper go in after product_id and before the
            // brick, brand, vertical and segment fields.
            ItemBundleHelper.addCartDetails(this, cartEntry)
            // Brick, brand, vertical and segment all follow one rule: a null or empty value is
            // sent as "".
            putString(
                "product_brick",
                if (TextUtils.isEmpty(product?.brickName)) "" else product?.brickName
            )
            putString(
                "product_brand",
                if (TextUtils.isEmpty(product?.brandName)) "" else product?.brandName
            )
            putString(
                "product_vertical",
                if (TextUtils.isEmpty(product?.verticalName)) "" else product?.verticalName
            )
            putString(
                "product_segment",
                if (TextUtils.isEmpty(product?.segmentNameText)) "" else product?.segmentNameText
            )

            // MRP comes from AppUtils and is stored as a Double.
            putDouble("product_mrp", AppUtils.instance.getProductMRP(product))
            // List price comes from the entry's base price; a missing price gives 0.0, and text
            // that fails to parse is logged and also gives 0.0.
            putDouble(
                "product_list_price",
                try {cartEntry?.basePrice?.value?.toDouble() ?: 0.0} catch (e: NumberFormatException) {
                    // apply returns the receiver, so the catch block logs the exception and still
                    // yields 0.0 as the value.
                    0.0.apply {
                        Timber.e(e)
                    }
                }
            )
            // product_quantity is written only when the entry has a quantity.
            if (cartEntry?.quantity != null) {
                putLong("product_quantity", cartEntry.quantity?.toLong() ?: 1)
            }
            // Size text comes from AppUtils.getSelectedSize for the product's selected size
            // variant.
            putString("product_size",
                AppUtils.instance.getSelectedSize(
                    cartEntry?.product?.selectedSizeVariant
                )
            )
            // product_rating is added only when the aggregate rating is non-null and non-empty.
            cartEntry?.aggregateRating?.let {
                if (it.isNotEmpty()) {
                    putString("product_rating", cartEntry.aggregateRating)
                }
            }

            // Catalog and deal type are written as-is and may be null.
            putString("catalog_id", cartEntry?.product?.catalog)
            putString("delivery_type", cartEntry?.dealType)
            // Both booleans are written only when the entry exists, so a null entry leaves the
            // keys out instead of sending false.
            cartEntry?.let { putBoolean("delivery_type_selected", it.isDealEnabled) }
            cartEntry?.let { putBoolean("product_servicability", it.isServicability) }
            // Source store is derived from the catalog name, falling back to the catalog code when
            // the name is null.
            putString(
                "product_source_store",
                GAEcommerceEvents.getStoreTypeFromCatalog(
                    cartEntry?.product?.catalogName ?: cartEntry?.product?.catalog
                )
            )
            // product_oos_flag is filled from isReturnable, and only when that value is non-null.
            if (cartEntry?.product?.isReturnable != null) {
                putBoolean("product_oos_flag", cartEntry.product?.isReturnable!!)
            }
        }
    }

    /**
     * Reports an add-to-cart to AppsFlyer for a Product (not a cart entry). It gathers price,
     * brick category, colour group and name, decides the luxe flag from storeId or the catalog,
     * and passes everything plus AppUtils' event item to AppsFlyerEvents.pushAddToCartEvent.
     */
    private fun pushAddToCartEventAppsFlyer(
        product: Product?,
        qtyDiff: Long?,
        storeId: String? = ""
    ) {
        // A missing price gives 0.0; an unparsable one is logged and also gives 0.0.
        val productPrice = try {
            product?.price?.value?.toDouble() ?: 0.0
        } catch (e: NumberFormatException) {
            0.0.apply {
                Timber.e(e)
            }
        }
        // Category text is the brick category, or "" when null or empty.
        val category = if (TextUtils.isEmpty(product?.brickCategory)) "" else product?.brickCategory
        var color = ""
        // Colour stays "" unless the variant data has a non-empty colour group.
        if (product?.fnlColorVariantData != null && !TextUtils.isEmpty(product.fnlColorVariantData?.colorGroup))
            color = product.fnlColorVariantData!!.colorGroup!!
        val name = if (TextUtils.isEmpty(product?.name)) "" else product?.name
        // A non-empty storeId wins; null or "" falls back to the store derived from the catalog.
        // For example storeId "luxe" gives containsLuxe true whatever the catalog says.
        val catalogName = if (storeId.isNullOrEmpty()) {
            GAEcommerceEvents.getStoreTypeFromCatalog(
                product?.catalogName ?: product?.catalog
            )
        } else storeId
        // Case-insensitive, so "Luxe" and "LUXE" also count as luxe.
        val containsLuxe = "luxe".equals(catalogName, ignoreCase = true)
        // AppUtils builds the extra event item from the product, the price as text and the
        // quantity, with 0 for a null quantity.
        val appsFlyerItem = AppUtils.instance.getAppsflyerEventData(product, productPrice.toString(), qtyDiff?.toLong() ?: 0)
        // The luxe revenue argument equals the product price only for luxe items and is 0.0 for
        // all others.
        AppsFlyerEvents.pushAddToCartEvent(
            productPrice,
            category ?: "",
            color,
            name ?: "",
            qtyDiff?.toLong() ?: 0,
            containsLuxe,
            if (containsLuxe) productPrice else 0.0,
            appsFlyerItem
        )
    }
    /**
     * Builds the promotion-impression bundle for a set of banners. Each urlList entry maps a
     * pipe-separated key to a banner image url. The key is parsed in one of two layouts depending
     * on fromBannerAds, and every entry becomes one promotion bundle under "products", followed by
     * the shared user and screen fields.
     */
    private fun pushEEBannerImpressionSegment(
        urlList: HashMap<String, String>,
        screenName: String,
        previousScreen: String,
        screenType: String,
        previousScreenType: String,
        pageType: String = "",
        servedFromCms: Boolean = false,
        fromBannerAds: Boolean = false,
        plpPageTitle: String? = null
    ) {
        // Filled from userInformation further down and hashed before use.
        var encryptedUUID: String? = null

        // One bundle per banner with a non-empty url.
        val promotionsList = ArrayList<Bundle>()
        var promotionsBundle: Bundle

        // HashMap iteration order is not defined, so promotions may be listed in a different order
        // than they were added.
        for (key in urlList.keys) {
            // Entries whose url is null or empty are skipped, not reported.
            if (urlList[key].isNullOrEmpty()) {
                continue
            }
            val url = urlList[key]
            if (TextUtils.isEmpty(url)) {
                return
            }
            // Reset for every banner; only the non-ad branch can set it to 1.
            var isPriority = 0
            // last path segment of the url
            val albumName = if (url != null) url.substring(url.lastIndexOf("/") + 1) else null
            // albumName is the text after the last "/" of the url, e.g. ".../home/top.jpg" gives
            // "top.jpg". It is the fallback promotion_name and the suffix of plain and misc-ad
            // names.
            if (url != null) {
                // All four fields are assigned in each branch below before the bundle is built.
                var promotionId: String?
                var creativeId: String?
                var creativeSlot: String?
                var promoName: String?
                if (fromBannerAds) {
                    // key: promotionId|creativeName|slot|promotionName|adType|pageType
                    val creativeArray = key.split("|")
                    // Needs exactly six parts. Any other count leaves all four fields null, which
                    // gives promotion_id "mobile" and promotion_name albumName below.
                    if (creativeArray.size == 6) {
                        promotionId = creativeArray[0]
                        creativeId = creativeArray[1]
                        creativeSlot = creativeArray[2]
                        // Hyphens in the slot become pipes, e.g. slot "2-3" is reported as "2|3".
                        if (creativeSlot.contains("-")) {
                            creativeSlot = creativeSlot.replace("-", "|")
                        }
                        promoName = creativeArray[3]
                        val adType = creativeArray[4]
                        val adPageType = creativeArray[5]
                        // External ads get a fixed prefix. Direct ads are named by page type:
                        // "misc" builds the name from albumName, "home" and "plp" prefix the key's
                        // name, and other page types keep the raw name. Every other type appends
                        // the image name, e.g. "Summer" with "s.jpg" gives "Summer_s.jpg".
                        if (adType == "EXTERNAL_AD") {
                            promoName = "TPBA - $promoName"
                        } else if (adType == "AD") {
                            when(adPageType) {
                                "misc" -> promoName = "jioads_direct_demand_$albumName"
                                "home" -> promoName = "JioAds - $promoName"
                                "plp" -> promoName = "JioAds - $promoName"
                            }
                        } else {
                            promoName = "${promoName}_$albumName"
                        }
                    } else {
                        promotionId = null
                        creativeId = null
                        creativeSlot = null
                        promoName = null
                    }
                } else {
                    // Non-ad path: id and creative come from the url through the helper methods
                    // below, not from the key.
                    promotionId = getPromotionId(url, true)
                    creativeId = getCreativeName(url, true)
                    // key holds the slot parts and, at index 3, the priority flag
                    val keyArray = key.split("|")
                    // Parts 0 and 1 of the key form the slot; missing parts become "", e.g. key
                    // "5" gives slot "5|".
                    val creativeArr1 = keyArray.getOrNull(0) ?: ""
                    val creativeArr2 = keyArray.getOrNull(1) ?: ""
                    val msgIsPriority = keyArray.getOrNull(3)
                    // String.toBoolean accepts "true" in any letter case, so "TRUE" marks priority
                    // and any other text does not.
                    isPriority = if(msgIsPriority != null && msgIsPriority.toBoolean()) 1 else 0

                    creativeSlot = "$creativeArr1|$creativeArr2"
                    // promoName stays null in this path, so a priority banner is named just
                    // "priority-" and a non-priority one falls back to albumName.
                    promoName = null
                }

                promotionsBundle = Bundle()
                // promotion_id falls back to "mobile" when the id is null, empty or the literal
                // text "null".
                promotionsBundle.putString("promotion_id", promotionId?.takeIf { it.isNotEmpty() && it != "null"} ?: "mobile")
                if(isPriority !=0)
                promotionsBundle.putString(
                    "promotion_name",
                    "priority-${promoName ?: ""}"
                )
                else
                promotionsBundle.putString(
                    "promotion_name",
                    promoName ?: albumName
                )
                promotionsBundle.putString("creative_name", creativeId)
                promotionsBundle.putString("creative_slot", creativeSlot)

                promotionsList.add(promotionsBundle)
            }
        }
        // Event-level bundle that wraps the promotion list with the shared user and screen fields.
        val bundle = Bundle()
        bundle.putParcelableArrayList("products", promotionsList)

        // contains_store carries the same value as store_type.
        bundle.putString("store_type", storeType)
        bundle.putString("contains_store", storeType)
        bundle.putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
        bundle.putString(CLIENT_ID, clientId)
        bundle.putString(HYBRIS_ID, hybrisId)
        // Network type is read from the application context each time.
        bundle.putString(NETWORK_TYPE, NetworkUtil.getNetworkType(AJIOApplication.getContext()))
        bundle.putString(SCREENNAME, screenName)
        bundle.putString(SCREEN_NAME, screenName)
        bundle.putString(USER_STATUS, userStatus)
        bundle.putString(LOGIN_STATUS, loggedINStatus)

        // Screen and previous-screen values come from the caller, not from this object's own
        // screen state.
        bundle.putString(SCREEN_TYPE, screenType)
        bundle.putString(PREVIOUS_SCREEN, previousScreen)
        bundle.putString(PREVIOUS_SCREEN_TYPE, previousScreenType)
        // Same login message again under a differently cased key.
        bundle.putString("LoggedInStatus", loggedINStatus)
        // An empty UUID is reported as "N/A"; otherwise its MD5 hash (AppUtils.md5) is
        // sent.
        encryptedUUID = userInformation.getEncryptedUuid()
        bundle.putString(
            "user_id",
            if(TextUtils.isEmpty(encryptedUUID)) "N/A"
            else AppUtils.instance.md5(encryptedUUID)
        )
        bundle.putString("Client_ID", clientId)
        bundle.putString("hybris_id", hybrisId)
        // user_type is written only when the stored value is non-null and not blank after
        // trimming.
        appPreferences.getUserType()?.let {
            if (it.trim().isNotEmpty()) {
                bundle.putString("user_type", it)
            }
        }
        bundle.putString("loggedin_status", userStatus)

        bundle.putString("Time_of_the_day", TimeUtil.getTimeOfTheDay())
        bundle.putString("store_type", storeType)
        // page_type defaults to "" when the caller gives none; served_from_cms is sent as the text
        // "true" or "false".
        bundle.putString(PAGE_TYPE, pageType)
        bundle.putString(SERVED_FROM_CMS, servedFromCms.toString())
        // isGA4 is the text "true", not a Boolean.
        bundle.putString(IS_GA4, "true")
        // plp_page_title is added only for ad banners, and may be null.
        if (fromBannerAds) {
            bundle.putString("plp_page_title", plpPageTitle)
        }

        // event_action tells the receiver that this bundle is a promotion view.
        bundle.putString("event_category", "Enhance E-commerce")
        bundle.putString("event_action", EE_VIEW_PROMOTION)
    }

    /**
     * Builds the cart-item bundle for a closet add, but only when the closet flag is on. Product
     * code, size, quantity and listing flag go into one product bundle, and the screen fields and
     * event name go into the outer bundle.
     */
    private fun pushEEClosetAddToCartSegment(
        product: Product?,
        eventName: String,
        qtyDiff: Long? = 1,
        sizeText: String? = "",
        screenName: String = "",
        isPLP: Boolean = false,
        previousScreen: String,
        screenType: String,
        previousScreenType: String,
        storeId: String? = ""
    ) {
        // With the flag off nothing is built at all.
        if (FeatureFlags.isClosetSegmentEnabled()) {
            // Work runs in a new coroutine on Dispatchers.IO, so this method returns before the
            // bundle exists.
            CoroutineScope(Dispatchers.IO).launch {
                val cartItem = Bundle()
                // Uses the raw product code; it is not trimmed to a style id here.
                cartItem.putString("product_id", product?.code)
                cartItem.putString("size", sizeText)
                // A null quantity defaults to 1, matching the parameter's default.
                cartItem.putLong("quantity", qtyDiff ?: 1L)
                cartItem.putBoolean("is_plp", isPLP)

                val cartItems = ArrayList<Bundle>()
                cartItems.add(cartItem)

                val eventBundle = Bundle()
                eventBundle.putParcelableArrayList("products", cartItems)
                eventBundle.putString("store_type", storeType)
                eventBundle.putString(SCREEN_NAME, screenName)
                eventBundle.putString(SCREEN_TYPE, screenType)
                eventBundle.putString(PREVIOUS_SCREEN, previousScreen)
                eventBundle.putString(PREVIOUS_SCREEN_TYPE, previousScreenType)
                // event_action carries the caller's eventName, so one builder serves several cart
                // actions.
                eventBundle.putString("event_action", eventName)
            }
        }
    }

    /**
     * Builds the select-promotion bundle for a tapped curated widget option. The option's header,
     * subheader, widget name and position become one promotion entry, which is wrapped with shared
     * user fields. Product fields from an exit-intent bundle are copied in when one is given.
     */
    private fun pushEECuratedWidgetOptionSelectPromotionSegment(
        option: CuratedWidgetItem?,
        rowPosition: Int,
        screenName: String?,
        previousScreen: String?,
        screenType: String?,
        previousScreenType: String?,
        exitIntentProductBundle: Bundle? = null,
        listType: String? = null
    ) {
        // var because the same variable first holds the promotion entry and is then replaced by
        // the outer event bundle.
        var bundle: Bundle = Bundle()
        // A null option still adds an empty promotion bundle to the list.
        if (option != null) {
            bundle.putString("promotion_id", "MOBILE")
            // Header and subheader are joined with a space, e.g. "Top" and "Picks" give
            // "curated_Top Picks".
            bundle.putString(
                "promotion_name",
                "curated_${option.header} ${option.subheader}"
            )
            bundle.putString("creative_name", "curated_${option.widgetName}")
            // Slot is row and option position, e.g. row 2, option 4 gives "2|4".
            bundle.putString("creative_slot", "${rowPosition}|${option.position}")

            // item_list_name is set only when a list type is given and the event comes from an
            // exit-intent flow.
            if (!listType.isNullOrEmpty() && exitIntentProductBundle != null) {
                bundle.putString("item_list_name", listType)
            }
        }

        // promotions
        val promotionsList = ArrayList<Bundle>()
        promotionsList.add(bundle)

        // ecommerce bundle
        bundle= Bundle()
        // The promotion list built above becomes "products" in the new outer bundle.
        bundle.putParcelableArrayList("products", promotionsList)
        bundle.putString("store_type", storeType)
        bundle.putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
        bundle.putString(CLIENT_ID, clientId)
        bundle.putString(HYBRIS_ID, hybrisId)
        bundle.putString(NETWORK_TYPE, NetworkUtil.getNetworkType(AJIOApplication.getContext()))
        bundle.putString(SCREEN_NAME, screenName)
        bundle.putString(SCREENNAME, screenName)
        bundle.putString(USER_STATUS, userStatus)
        bundle.putString(LOGIN_STATUS, loggedINStatus)

        // LOGIN_STATUS is the same "login_type" key, so this writes the value already set just
        // above, and only when SharedUtils reports a non-empty login status.
        if (SharedUtils.getLoggedINStatus().length > 0) {
            bundle.putString("login_type", loggedINStatus)
        }

        // An empty uuid is sent as "N/A"; otherwise its MD5 from AppUtils.md5.
        val encryptedUUID = userInformation.getEncryptedUuid()
        bundle.putString(
            "user_id",
            if (TextUtils.isEmpty(encryptedUUID)) "N/A" else AppUtils.instance.md5(encryptedUUID)
        )

        bundle.putString(SCREEN_TYPE, screenType)
        bundle.putString(PREVIOUS_SCREEN, previousScreen)
        bundle.putString(PREVIOUS_SCREEN_TYPE, previousScreenType)
        // Page type comes from GAHelper, with "" when it returns null.
        bundle.putString(
            PAGE_TYPE,
            GAHelper.getPageType() ?: ""
        )
        // Curated widgets are always marked as served from CMS.
        bundle.putString(SERVED_FROM_CMS, "true")
        bundle.putString(CONTAINS_STORE, storeType)
        bundle.putString(IS_GA4, "true")

        bundle.putString("event_category", "Enhance E-commerce")
        bundle.putString("event_action", EE_SELECT_PROMOTION)

        // Copies each product field only when its key exists; a key that is present with a null
        // value is sent as "".
        if (exitIntentProductBundle != null) {
            if (exitIntentProductBundle.containsKey("product_id")) {
                bundle.putString(
                    "product_id",
                    exitIntentProductBundle.getString("product_id") ?: ""
                )
            }
            if (exitIntentProductBundle.containsKey("product_name")) {
                bundle.putString(
                    "product_name",
                    exitIntentProductBundle.getString("product_name") ?: ""
                )
            }
            if (exitIntentProductBundle.containsKey("product_brand")) {
                bundle.putString(
                    "product_brand",
                    exitIntentProductBundle.getString("product_brand") ?: ""
                )
            }
            if (exitIntentProductBundle.containsKey("product_brick")) {
                bundle.putString(
                    "product_brick",
                    exitIntentProductBundle.getString("product_brick") ?: ""
                )
            }
            if (exitIntentProductBundle.containsKey("product_category")) {
                bundle.putString(
                    "product_category",
                    exitIntentProductBundle.getString("product_category") ?: ""
                )
            }
        }
    }

    /**
     * Builds a promotion bundle for a display-size banner shown with a product. Category fields
     * prefer the product's text names and fall back to brick fields, and isClickEvent chooses
     * between the click and view actions.
     */
    private fun pushEECustomForDisplaySizeSegment(
        screenName: String?,
        prevScreenName: String?,
        creativeName: String?,
        imageUrl: String?,
        creativeSlot: String?,
        isClickEvent: Boolean,
        itemId: String?,
        product: Product?
    ) {
        val products = ArrayList<Bundle>()
        // itemId is used both as promotion_id here and as item_id on the outer bundle.
        val promoItemParam = Bundle().apply { putString("promotion_id", itemId) }
        // getCreativeName keeps the text after the last hyphen, e.g. "top-banner-x.jpg" gives
        // "x.jpg"; a url with no hyphen gives "".
        promoItemParam.putString("promotion_name", getCreativeName(imageUrl.orEmpty()))
        promoItemParam.putString("creative_name", creativeName)
        promoItemParam.putString("creative_slot", creativeSlot)
        products.add(promoItemParam)

        val params = Bundle()
        params.putParcelableArrayList("products", products)
        params.putString("product_name", product?.name ?: "")
        // Each category level writes the same value under a dimension key and an item_category
        // key: the text name when non-empty, else the brick field, else "".
        if (!product?.segmentNameText.isNullOrEmpty()) {
            params.putString(Ga4Events.gav4DimensionMap["dimension43"], product?.segmentNameText)
            params.putString("item_category", product?.segmentNameText)
        } else {
            params.putString(Ga4Events.gav4DimensionMap["dimension43"], if (product?.brickCategory.isNullOrEmpty()) "" else product?.brickCategory)
            params.putString("item_category", if (product?.brickCategory.isNullOrEmpty()) "" else product?.brickCategory)
        }
        // Second level: vertical text name, falling back to the brick sub-category.
        if (!product?.verticalNameText.isNullOrEmpty()) {
            params.putString(Ga4Events.gav4DimensionMap["dimension45"], product?.verticalNameText)
            params.putString("item_category2", product?.verticalNameText)
        } else {
            params.putString(Ga4Events.gav4DimensionMap["dimension45"], if (product?.brickSubCategory.isNullOrEmpty()) "" else product?.brickSubCategory)
            params.putString("item_category2", if (product?.brickSubCategory.isNullOrEmpty()) "" else product?.brickSubCategory)
        }
        // Third level: brick text name, falling back to the plain brick name.
        if (!product?.brickNameText.isNullOrEmpty()) {
            params.putString(Ga4Events.gav4DimensionMap["dimension46"], product?.brickNameText)
            params.putString("item_category3", product?.brickNameText)
        } else {
            params.putString(Ga4Events.gav4DimensionMap["dimension46"], if (product?.brickName.isNullOrEmpty()) "" else product?.brickName)
            params.putString("item_category3", if (product?.brickName.isNullOrEmpty()) "" else product?.brickName)
        }
        // Gender is taken from brickCategory, and product_vertical below from brickSubCategory,
        // which may be null.
        params.putString("product_gender", product?.brickCategory ?: "")
        params.putString("product_id", product?.code ?: "")
        params.putString("product_brand", product?.brandName ?: "")
        params.putString("product_vertical", product?.brickSubCategory)
        params.putString("item_id", itemId)
        params.putString("store_type", storeType)
        params.putString("contains_store", storeType)
        params.putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
        params.putString(CLIENT_ID, clientId)
        params.putString(HYBRIS_ID, hybrisId)
        params.putString(NETWORK_TYPE, NetworkUtil.getNetworkType(AJIOApplication.getContext()))
        params.putString(SCREEN_NAME, screenName)
        params.putString(SCREENNAME, screenName)
        params.putString(USER_STATUS, userStatus)
        params.putString(LOGIN_STATUS, loggedINStatus)
        // Screen type and previous screen type are filled with the screen names because this
        // method takes no type arguments.
        params.putString(SCREEN_TYPE, screenName)
        params.putString(PREVIOUS_SCREEN, prevScreenName)
        params.putString(PREVIOUS_SCREEN_TYPE, prevScreenName)
        params.putString(IS_GA4, "true")
        params.putString("LoggedInStatus", loggedINStatus)
        // Reads the encrypted uuid and replaces it with "N/A" when empty or with its MD5.
        var userID = userInformation.encryptedUuid
        userID = if (TextUtils.isEmpty(userID)) {
            "N/A"
        } else {
            AppUtils.instance.md5(userID)
        }
        params.putString("user_id", userID)
        params.putString("screen_name", screenName)
        params.putString("Client_ID", clientId)
        params.putString("hybris_id", hybrisId)
        // user_type is written only when the stored value is non-blank.
        val userType = appPreferences.getUserType()
        if (!userType?.trim().isNullOrEmpty()) {
            params.putString("user_type", userType)
        }
        params.putString("loggedin_status", userStatus)
        params.putString("Time_of_the_day", TimeUtil.getTimeOfTheDay())
        params.putString("store_type", storeType)
        // Unlike some other builders, a null page type from GAHelper is stored as null here.
        params.putString(PAGE_TYPE, GAHelper.getPageType())
        params.putString(SERVED_FROM_CMS, "false")
        params.putString("event_category", "Enhance E-commerce")
        // The same builder serves both events; isClickEvent picks select_promotion or
        // view_promotion.
        if (isClickEvent) {
            params.putString("event_action", EE_SELECT_PROMOTION)
        } else {
            params.putString("event_action", EE_VIEW_PROMOTION)
        }
    }

    /**
     * Builds a promotion bundle for one navigation tab. The creative is the tab image's file name,
     * and banner tabs get a prefixed name built from the last path segment of tabName. A tab click
     * may add SuperCash fields when that flag is on and the user is online.
     */
    private fun pushEECustomForTabSegment(
        screenName: String,
        prevScreenName: String,
        tabName: String,
        tabImageUrl: String,
        creativeSlot: String,
        isClickEvent: Boolean,
        promotionId: String? = "Mobile",
        isFromBanners: Boolean = false,
        experiment: String? = null
    ) {
        // Last path segment of the image url, e.g. "x/y/tab.png" gives "tab.png"; an empty url
        // stays "". A url with no "/" is kept whole.
        val creative =
            if (tabImageUrl.isEmpty()) "" else tabImageUrl.substringAfterLast("/")
        val products = ArrayList<Bundle>()
        val promoItemParam = Bundle()
        // Single tab, so its index is always 0.
        promoItemParam.putInt("index", 0)
        promoItemParam.putString("promotion_id", promotionId)
        // For banner tabs, tabName is treated as a path: "a/b/sale" becomes "sale" before the
        // "paid-" prefix, and a name without "/" becomes "". Other tabs keep tabName as is.
        promoItemParam.putString(
            "promotion_name",
            if (isFromBanners) AnalyticsHelper.withPrefix(
                "paid-",
                extractFileNameFromUrl(tabName)
            ) else tabName
        )
        promoItemParam.putString("creative_name", creative)
        promoItemParam.putString("creative_slot", creativeSlot)
        products.add(promoItemParam)
        val params = Bundle()
        params.putParcelableArrayList("products", products)
        // item_id is always empty for tab promotions.
        params.putString("item_id", "")
        params.putString("store_type", storeType)
        params.putString("contains_store", storeType)
        params.putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
        params.putString(CLIENT_ID, clientId)
        params.putString(HYBRIS_ID, hybrisId)
        params.putString(NETWORK_TYPE, NetworkUtil.getNetworkType(AJIOApplication.getContext()))
        params.putString(USER_STATUS, userStatus)
        params.putString(LOGIN_STATUS, loggedINStatus)
        // Screen type is filled with the screen name, as in the other tab builder.
        params.putString(SCREEN_TYPE, screenName)
        params.putString(SCREEN_NAME, screenName)
        params.putString(SCREENNAME, screenName)
        params.putString(PREVIOUS_SCREEN, prevScreenName)
        params.putString(PREVIOUS_SCREEN_TYPE, prevScreenName)
        params.putString(IS_GA4, "true")
        params.putString("LoggedInStatus", loggedINStatus)
        var userID = userInformation.encryptedUuid
        userID = if (TextUtils.isEmpty(userID)) {
            "N/A"
        } else {
            AppUtils.instance.md5(userID)
        }
        params.putString("user_id", userID)
        // SCREEN_NAME is also "screen_name", so this replaces the caller's screenName with the
        // screen name held by the analytics common events object.
        params.putString("screen_name", AnalyticsManager.getInstance().ajAnalyticsCommonEvents.screenName)
        params.putString("Client_ID", clientId)
        params.putString("hybris_id", hybrisId)
        val userType = appPreferences.getUserType()
        if (!userType?.trim().isNullOrEmpty()) {
            params.putString("user_type", userType)
        }
        params.putString("loggedin_status", userStatus)
        params.putString("Time_of_the_day", TimeUtil.getTimeOfTheDay())
        params.putString("store_type", storeType)
        params.putString(PAGE_TYPE, GAHelper.getPageType())
        params.putString(SERVED_FROM_CMS, "true")
        params.putString("event_category", "Enhance E-commerce")
        // cms_experiment is added only when an experiment is given.
        experiment?.let {
            params.putString("cms_experiment", it)
        }
        // SuperCash fields from GAUtils are merged only on clicks, and only when the flag is on
        // and the user is online.
        if (isClickEvent) {
            if (FeatureFlags.isSuperCashEnabled() && userInformation.isUserOnline) {
                params.putAll(GAUtils.getSuperCashBaseGABundle())
            }
            params.putString("event_action", EE_SELECT_PROMOTION)
        } else {
            params.putString("event_action", EE_VIEW_PROMOTION)
        }
    }

    /**
     * Builds one promotion-view bundle for a whole row of tabs. Each tab becomes an entry whose
     * index and slot are its position in the list.
     */
    private fun pushEECustomForTabsSegment(
        screenName: String,
        prevScreenName: String,
        tabs: ArrayList<NativeCategoryNavigationListDetail>,
        promotionId: String? = "Mobile",
        experiment: String? = null
    ) {
        val products = ArrayList<Bundle>()
        // forEachIndexed gives 0-based positions, so the first tab has index 0 and slot "0".
        tabs.forEachIndexed { index, tab ->
            val creativeName: String
            val tabName: String
            // The default tab is reported as "Home" with creative "Home.png" unless the home tab
            // has been customized.
            if (!TabConfigUtils.isHomeTabCustomized() && tab.defaultNode) {
                tabName = "Home"
                creativeName = "Home.png"
            } else {
                tabName = tab.inactiveAltText ?: ""
                // Other tabs use their inactive alt text and the image file name after the last
                // "/", with "" for null values.
                creativeName = tab.imgUrlForTab?.let { it.substringAfterLast("/") } ?: ""
            }

            val promoItemParam = Bundle()
            promoItemParam.putInt("index", index)
            promoItemParam.putString("promotion_id", promotionId)
            promoItemParam.putString("promotion_name", tabName)
            promoItemParam.putString("creative_name", creativeName)
            // The slot is the index as text, unlike single tabs, where the caller supplies the
            // slot.
            promoItemParam.putString("creative_slot", index.toString())
            products.add(promoItemParam)
        }
        val params = Bundle()
        params.putParcelableArrayList("products", products)
        params.putString("item_id", "")
        params.putString("store_type", storeType)
        params.putString("contains_store", storeType)
        params.putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
        params.putString(CLIENT_ID, clientId)
        params.putString(HYBRIS_ID, hybrisId)
        params.putString(NETWORK_TYPE, NetworkUtil.getNetworkType(AJIOApplication.getContext()))
        params.putString(USER_STATUS, userStatus)
        params.putString(LOGIN_STATUS, loggedINStatus)
        params.putString(SCREEN_TYPE, screenName)
        params.putString(SCREEN_NAME, screenName)
        params.putString(SCREENNAME, screenName)
        params.putString(PREVIOUS_SCREEN, prevScreenName)
        params.putString(PREVIOUS_SCREEN_TYPE, prevScreenName)
        params.putString(IS_GA4, "true")
        params.putString("LoggedInStatus", loggedINStatus)
        var userID = userInformation.encryptedUuid
        userID = if (TextUtils.isEmpty(userID)) {
            "N/A"
        } else {
            AppUtils.instance.md5(userID)
        }
        params.putString("user_id", userID)
        // As in the single-tab builder, screen_name ends up as the common events object's screen
        // name, not the screenName argument.
        params.putString("screen_name", AnalyticsManager.getInstance().ajAnalyticsCommonEvents.screenName)
        params.putString("Client_ID", clientId)
        params.putString("hybris_id", hybrisId)
        val userType = appPreferences.getUserType()
        if (!userType?.trim().isNullOrEmpty()) {
            params.putString("user_type", userType)
        }
        params.putString("loggedin_status", userStatus)
        params.putString("Time_of_the_day", TimeUtil.getTimeOfTheDay())
        params.putString("store_type", storeType)
        params.putString(PAGE_TYPE, GAHelper.getPageType())
        params.putString(SERVED_FROM_CMS, "true")
        params.putString("event_category", "Enhance E-commerce")
        params.putString("event_action", EE_VIEW_PROMOTION)
        // cms_experiment is added only when an experiment is given.
        experiment?.let {
            params.putString("cms_experiment", it)
        }
    }

    /**
     * Builds a promotion-view bundle from prepared impression items, copying each item's id, name,
     * creative and slot without change and adding the shared user and screen fields.
     */
    private fun pushEEFleekImpressionSegment(
        impressionList: List<FleekImpressionData>,
        screenName: String,
        previousScreen: String,
        screenType: String,
        previousScreenType: String
    ) {
        val products = ArrayList<Bundle>()
        // One promotion bundle per impression item; an empty list gives an empty products list.
        for (impressionItem in impressionList) {
            val promoItemParam = Bundle()
            promoItemParam.putString("promotion_id", impressionItem.promotionId)
            promoItemParam.putString("promotion_name", impressionItem.promotionName)
            promoItemParam.putString("creative_name", impressionItem.creativeName)
            promoItemParam.putString("creative_slot", impressionItem.creativeSlot)
            promoItemParam.putString("creative_slot", impressionItem.creativeSlot)
            products.add(promoItemParam)
        }
        val params = Bundle()
        params.putString("store_type", storeType)
        params.putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
        params.putString(CLIENT_ID, clientId)
        params.putString(HYBRIS_ID, hybrisId)
        params.putString(NETWORK_TYPE, NetworkUtil.getNetworkType(AJIOApplication.getContext()))
        params.putString(SCREEN_NAME, screenName)
        // pricing_cust_seg is added only when the cached segment id string is non-empty.
        val segmentIdsValue: String? = segmentIds
        if (!segmentIdsValue.isNullOrEmpty()) {
            params.putString("pricing_cust_seg", segmentIds)
        }
        params.putString(SCREENNAME, screenName)
        params.putString(USER_STATUS, userStatus)
        params.putString(LOGIN_STATUS, loggedINStatus)
        params.putString(SCREEN_TYPE, screenType)
        params.putString(PREVIOUS_SCREEN, previousScreen)
        params.putString(PREVIOUS_SCREEN_TYPE, previousScreenType)
        // Products are attached after the screen fields; the order of puts does not matter because
        // the keys differ.
        params.putParcelableArrayList("products", products)
        val userType = appPreferences.getUserType()
        if (!userType?.trim().isNullOrEmpty()) {
            params.putString("user_type", userType)
        }
        var userID = userInformation.encryptedUuid
        userID = if (TextUtils.isEmpty(userID)) {
            "N/A"
        } else {
            AppUtils.instance.md5(userID)
        }
        params.putString(IS_GA4, "true")
        params.putString("user_id", userID)
        params.putString("event_category", "Enhance E-commerce")
        params.putString("event_action", EE_VIEW_PROMOTION)
    }

    /**
     * Entry point for product impressions. When the impression flag is on, it passes a subset of
     * these arguments to the other pushEEProductImpressionSegment overload, which takes
     * isAjiogramTagEnabled first, and runs it in a background coroutine.
     */
    private fun pushEEProductImpressionSegment(
        productList: List<Product?>?,
        listName: String?,
        sizeText: String?,
        screenName: String?,
        isPLP: Boolean,
        previousScreen: String?,
        screenType: String?,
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
        postId: String?,
        exitIntentProductBundle: Bundle?,
        ingressPoint: String?,
        isAjiogramTagEnabled: Boolean,
        parentProduct: Product?
    ) {
        // With the flag off, no impression is built or sent.
        if (FeatureFlags.isSegmentImpressionEnabled()) {
            // Builds and sends the impression event off the calling thread
            CoroutineScope(Dispatchers.IO).launch {
                // Null items are dropped and a null list becomes empty, e.g. [p1, null, p2] is
                // passed on as [p1, p2].
                pushEEProductImpressionSegment(
                    isAjiogramTagEnabled,
                    productList?.filterNotNull() ?: emptyList(),
                    sizeText,
                    isPLP,
                    listName,
                    screenName,
                    previousScreen,
                    plpSource,
                    plpPageTitle,
                    exitIntentProductBundle,
                    parentProduct
                )
            }
        }
    }

    /**
     * Builds a product-select bundle from the click context when the Segment flag is on. The work
     * runs on Dispatchers.IO; the product itself is stored only as its toString text.
     */
    private fun pushEEProductSelectSegment(
        product: Product?,
        position: Int,
        listName: String?,
        sizeText: String? = "",
        screenName: String?,
        isPLP: Boolean = false,
        previousScreen: String?,
        screenType: String?,
        isSalePriceAvailable: Boolean? = null,
        previousScreenType: String?,
        plpSourceDetail: String? = "",
        plpSource: String? = "",
        isImageSearch: Boolean = false,
        selectedProductType: String? = "",
        bannerData: BannerData? = null,
        videoLoadTime: Long = 0,
        plpViewType: PLPViewType? = null,
        plpPageTitle: String? = null,
        exitIntentProductBundle: Bundle? = null,
        ingressPoint: String? = null,
        ajiogramTag: String?
    ) {
        // With the flag off, nothing is built.
        if (FeatureFlags.isSegmentEnabled()) {
            CoroutineScope(Dispatchers.IO).launch {
                val productBundle = Bundle()
                // Position is stored under index as an Int.
                productBundle.putInt("index", position)
                productBundle.putString("item_list_name", listName)
                productBundle.putString("size", sizeText)
                productBundle.putBoolean("is_plp", isPLP)
                // is_sale_price_available is written only when the caller knows it; null leaves
                // the key out.
                if (isSalePriceAvailable != null) {
                    productBundle.putBoolean("is_sale_price_available", isSalePriceAvailable)
                }
                productBundle.putString("plp_source", plpSource)
                productBundle.putBoolean("is_image_search", isImageSearch)
                productBundle.putString("selected_product_type", selectedProductType)
                // A null view type is stored as null, and any other value as its toString name.
                productBundle.putString("plp_view_type", plpViewType?.toString())
                productBundle.putString("plp_page_title", plpPageTitle)
                productBundle.putString(SCREEN_NAME, screenName)
                productBundle.putString(PREVIOUS_SCREEN, previousScreen)
                productBundle.putString("product", product.toString())
                // putAll copies every exit-intent key and overwrites any key already set above
                // with the same name.
                if (exitIntentProductBundle != null) {
                    productBundle.putAll(exitIntentProductBundle)
                }
            }
        }
    }

    /**
     * Builds the refund bundle for returned items: a total refund value from the entries' base
     * prices, one product entry per return with its style id and returned quantity, and the shared
     * user fields, AppsFlyer id and fixed INR currency.
     */
    private fun pushEERefundSegment(
        orderId: String,
        mReturnEntries: ArrayList<ReturnEntries>,
        screenName: String,
        previousScreen: String,
        screenType: String,
        previousScreenType: String
    ) {
        // An empty list builds nothing.
        if (mReturnEntries.size > 0) {
            var refundPrice = 0.0
            val ecommerceEntriesList = ArrayList<Bundle>()
            // Running 0-based position written as each entry's index.
            var isSdk = 0
            for (entries in mReturnEntries) {
                try {
                    val valueCheck =
                        entries.returnOrderEntry?.basePrice?.value
                    // Entries with no base price add nothing to the total; a price that fails to
                    // parse is logged and skipped, but the entry is still listed.
                    if (valueCheck != null) {
                        refundPrice += entries.returnOrderEntry.basePrice.value.toDouble()
                    }
                } catch (ex: NumberFormatException) {
                    Timber.e(ex)
                }
                // E-Commerce Products Push
                val bb = Bundle()
                // Product code as text, cut down to its style id, e.g. "ABCDEFGHI_X" gives item_id
                // "ABCDEFGHI".
                val productId =
                    entries.productCode.toString()
                val parseId =
                    trimProductId(productId)
                bb.putInt("index", isSdk)
                isSdk++
                bb.putString(
                    "item_id",
                    if (TextUtils.isEmpty(parseId[0])) "" else parseId[0]
                )
                // Returned quantity widened to Long.
                bb.putLong(
                    "quantity",
                    entries.returnedQty.toLong()
                )
                ecommerceEntriesList.add(bb)
            }
            val bundle = Bundle()
            bundle.putString("transaction_id", orderId)
            // value is the summed base price, e.g. two entries priced 499 and 300 give 799.0.
            bundle.putDouble("value", refundPrice)
            bundle.putString("currency", "INR")
            bundle.putParcelableArrayList("products", ecommerceEntriesList)
            bundle.putString("store_type", storeType)
            bundle.putString(
                Time_O_Day,
                TimeUtil.getTimeOfTheDay()
            )
            bundle.putString(
                CLIENT_ID,
                clientId
            )
            bundle.putString(HYBRIS_ID, hybrisId)
            bundle.putString(NETWORK_TYPE, NetworkUtil.getNetworkType(AJIOApplication.getContext()))
            bundle.putString(SCREEN_NAME, screenName)
            bundle.putString(SCREENNAME, screenName)
            bundle.putString(USER_STATUS, userStatus)
            bundle.putString(LOGIN_STATUS, loggedINStatus)
            bundle.putString(SCREEN_TYPE, screenType)
            bundle.putString(PREVIOUS_SCREEN, previousScreen)
            bundle.putString(PREVIOUS_SCREEN_TYPE, previousScreenType)
            bundle.putString(IS_GA4, "true")
            bundle.putString("event_category", "Enhance E-commerce")
            // The trimmed value decides whether user_type is set, but the untrimmed stored value
            // is what gets written.
            val storedUserType = appPreferences.userType()
            val userType =
                storedUserType?.trim()
            if (!userType.isNullOrEmpty()) bundle.putString("user_type", storedUserType)
            // AppsFlyer's device UID for this install, read from the SDK singleton.
            val afUid: String? = AppsFlyerLib.getInstance()
                .getAppsFlyerUID(AJIOApplication.getInstance())
            bundle.putString("af_id", afUid)
            // event_action is the literal "refund", the same text as EE_REFUND.
            bundle.putString("event_action", "refund")
        }
    }

    /**
     * Builds and tracks the select_promotion event for a tapped banner. An empty url ends the
     * method. Banner ads take their fields from the pipe-separated bannerGaData, and other banners
     * derive them from the url. isPdBanner prefixes the name with "priority-", and SuperCash
     * fields may be merged before tracking.
     */
    private fun pushEESelectPromotionSegment(
        url: String = "",
        screenName: String,
        previousScreen: String,
        screenType: String,
        previousScreenType: String,
        servedFromCms: Boolean = false,
        fromBannerAds: Boolean = false,
        bannerGaData: String? = null,
        plpPageTitle: String? = null,
        creativeSlot: String = "",
        isPdBanner:Boolean = false
    ) {
        // An empty or null-like url returns early, so no event is sent.
        if (TextUtils.isEmpty(url)) return
        // Assigned in every branch below before use.
        var promotionId: String?
        // last path segment of the url
        var promotionName = url.substring(url.lastIndexOf("/") + 1)
        var creativeName: String?
        val creativeSlot2: String? = if (fromBannerAds) {
            // banner GA data: promotion id|creative name|slot part|slot part|promotion name|type
            val splitGaData = bannerGaData?.split("|")
            // Six-part data: part 0 is the id, part 1 the creative, parts 2 and 3 form the slot,
            // part 4 the name and part 5 the type. For example "p|c|1|2|Sale|EXTERNAL_AD" gives id
            // "p", creative "c" and slot "1|2", with a fixed prefix on "Sale".
            if (splitGaData?.size == 6) {
                val clickName = splitGaData[0]
                val screenFull = splitGaData[1]
                promotionId = clickName
                promotionName = splitGaData[4]
                val type = splitGaData[5]
                if (type == "EXTERNAL_AD") {
                    promotionName = "TPBA - $promotionName"
                } else if (type == "AD") {
                    promotionName = "JioAds - $promotionName"
                }
                creativeName = screenFull
                // The if-expression's last value becomes creativeSlot2, e.g. "1|2".
                splitGaData[2] + "|" + splitGaData[3]
            } else {
                // Any other part count lands here. It reads parts 0, 1 and 3. The slot reuses part
                // 1, the same value as creative_name, and the prefixed name goes through
                // take(100).
                promotionId = splitGaData?.get(0)
                // getOrNull returns null for parts beyond the list instead of throwing.
                creativeName = splitGaData?.getOrNull(1)
                // Part 3 is placed in the name through string templating, so a missing part
                // appears as the text "null".
                val image = "JioAds - ${splitGaData?.getOrNull(3)}"
                // take(100) keeps at most the first 100 characters of the name.
                promotionName = image.take(100)
                splitGaData?.getOrNull(1)
            }
        } else {
            // Non-ad banners: id and creative come from the url helpers, and the slot is the
            // caller's creativeSlot.
            promotionId = getPromotionId(url, true)
            creativeName = getCreativeName(url, true)
            creativeSlot
        }
        val newbb = Bundle()
        // toString turns a null id into the text "null".
        newbb.putString("promotion_id", promotionId.toString())
        // Priority banners are named "priority-" followed by the promotion name, e.g.
        // "priority-top.jpg".
        if(isPdBanner){
            newbb.putString("promotion_name", "priority-${promotionName}")
        }else{
            newbb.putString("promotion_name", promotionName)
        }
        newbb.putString("creative_name", creativeName)
        newbb.putString("creative_slot", creativeSlot2)
        val promotionList = ArrayList<Bundle>()
        promotionList.add(newbb)
        val bundle = Bundle()
        bundle.putParcelableArrayList("products", promotionList)
        bundle.putString("store_type", storeType)
        bundle.putString(
            Time_O_Day,
            TimeUtil.getTimeOfTheDay()
        )
        bundle.putString(
            CLIENT_ID,
            clientId
        )
        bundle.putString(HYBRIS_ID, hybrisId)
        bundle.putString(NETWORK_TYPE, NetworkUtil.getNetworkType(AJIOApplication.getContext()))
        bundle.putString(SCREEN_NAME, screenName)
        bundle.putString(SCREENNAME, screenName)
        bundle.putString(USER_STATUS, userStatus)
        bundle.putString(LOGIN_STATUS, loggedINStatus)
        // Writes the same login_type value again when SharedUtils reports a non-empty login
        // status.
        if (SharedUtils.getLoggedINStatus().length > 0) {
            bundle.putString("login_type", loggedINStatus)
        }
        // An empty uuid is sent as "N/A", otherwise its MD5 hash.
        val uuid = userInformation.encryptedUuid
        bundle.putString(
            "user_id",
            if (TextUtils.isEmpty(uuid)) "N/A" else AppUtils.instance.md5(uuid)
        )
        bundle.putString(SCREEN_TYPE, screenType)
        bundle.putString(PREVIOUS_SCREEN, previousScreen)
        bundle.putString(PREVIOUS_SCREEN_TYPE, previousScreenType)
        // Page type falls back to "" when GAHelper returns null.
        bundle.putString(PAGE_TYPE, GAHelper.getPageType() ?: "")
        bundle.putString(SERVED_FROM_CMS, servedFromCms.toString())
        // plp_page_title is added only for banner ads.
        if (fromBannerAds) bundle.putString("plp_page_title", plpPageTitle)
        bundle.putString(CONTAINS_STORE, storeType)
        bundle.putString(IS_GA4, "true")
        bundle.putString("event_category", "Enhance E-commerce")
        bundle.putString("event_action", EE_SELECT_PROMOTION)
        // SuperCash base fields are merged last, so any key they share with the bundle replaces
        // the earlier value.
        if (FeatureFlags.isSuperCashEnabled() && userInformation.isUserOnline) {
            bundle.putAll(GAUtils.superCashBaseGABundle)
        }
        // Converted with bundleToKotlinxJson because track takes JSON; the event name is
        // select_promotion.
        analytics.track(EE_SELECT_PROMOTION, SharedUtils.bundleToKotlinxJson(bundle))
    }
    /**
     * Builds a select_promotion bundle for a third-party banner from caller-given id, name,
     * creative and slot, plus the shared user and screen fields.
     */
    private fun pushSelectContentEventForThirdPartyBannerSegment(
        screenName: String,
        prevScreenName: String,
        itemId: String?,
        itemName: String?,
        creativeName: String?,
        creativeSlot: String?
    ) {
        val products = ArrayList<Bundle>()
        // The two apply blocks write into the same bundle, so it ends up with all four promotion
        // keys.
        val productsInfo = Bundle().apply {
            putString("promotion_id", itemId)
            putString("promotion_name", itemName)
        }.apply {
            putString("creative_name", creativeName)
            putString("creative_slot", creativeSlot)
        }
        products.add(productsInfo)

        val jsonObject = Bundle()
        jsonObject.putParcelableArrayList("products", products)
        jsonObject.putString("store_type", this.storeType)
        jsonObject.putString("contains_store", this.storeType)
        jsonObject.putString(this.Time_O_Day,
            TimeUtil.getTimeOfTheDay())
        jsonObject.putString(CLIENT_ID,
            this.clientId)
        jsonObject.putString(HYBRIS_ID,
            this.hybrisId)

        jsonObject.also { it.putString(NETWORK_TYPE, NetworkUtil.getNetworkType(AJIOApplication.getContext())) }
        jsonObject.putString(SCREEN_NAME, screenName)
        jsonObject.putString(SCREENNAME, screenName)
        jsonObject.putString(USER_STATUS, this.userStatus)
        jsonObject.putString(LOGIN_STATUS, this.loggedINStatus)
        // Screen type and previous type are filled with the screen names, as this method takes no
        // type arguments.
        jsonObject.putString(SCREEN_TYPE, screenName)
        jsonObject.putString(PREVIOUS_SCREEN, prevScreenName)
        jsonObject.putString(PREVIOUS_SCREEN_TYPE, prevScreenName)
        jsonObject.putString(IS_GA4, "true")
        jsonObject.putString("LoggedInStatus", this.loggedINStatus)
        // An empty uuid is sent as "N/A", otherwise its MD5 hash.
        val uuid: String? = userInformation.encryptedUuid
        jsonObject.putString(
            "user_id",
            if (TextUtils.isEmpty(uuid)) "N/A" else AppUtils.instance.md5(uuid))

        jsonObject.putString("screen_name", screenName)
        jsonObject.putString("Client_ID", this.clientId)
        jsonObject.putString("hybris_id",
            this.hybrisId)
        val currUserType: String? = appPreferences.getUserType()
        // user_type is added only when the stored value is non-blank.
        if (currUserType?.trim()?.isNotEmpty() == true) jsonObject.putString(
            "user_type",
            currUserType
        )
        jsonObject.putString("loggedin_status", this.userStatus)
        jsonObject.putString("Time_of_the_day",
            TimeUtil.getTimeOfTheDay())
        jsonObject.putString("store_type", this.storeType)
        jsonObject.putString(PAGE_TYPE, GAHelper.getPageType())

        jsonObject.putString("event_category", "Enhance E-commerce")
        jsonObject.putString("event_action", this.EE_SELECT_PROMOTION)
    }

    /**
     * When the Segment flag is on, builds a product bundle for a Fleek item on the main
     * dispatcher. It adds ad and catalog fields and then tracks either a product click or a
     * select_promotion, chosen by isSelectItem.
     */
    private fun pushSelectContentProductImpressionForFleekSegment(
        screenName: String, prevScreenName: String,
        customDimensionKey: String, customDimensionValue: String?,
        itemList: String?, product: Product?,
        isSelectItem: Boolean = false
    ) {

        if (FeatureFlags.isSegmentEnabled()) {
            // Runs on Dispatchers.Main, unlike the other builders here, which use IO.
            CoroutineScope(Dispatchers.Main).launch {
                // Copies the makeItemBundle result so the puts below do not touch the returned
                // bundle.
                val productInfo = Bundle(
                    makeItemBundle(
                        product,
                        "", false, true, false, itemList
                    )
                )

                // ad_id stays "" unless the product has ads data with a config.
                var adId = ""
                if (product?.adsData != null && product.adsData?.config != null) adId =
                    product.adsData?.config?.c ?: ""
                val adFlag: String = if (AdProductChecker.isAdProduct(product)) "yes" else "no"
                productInfo.putString("ad_id", adId)
                productInfo.putString("ad_flag", adFlag)
                productInfo.getDouble("product_cost")
                productInfo.putString("bu_id", product?.burnRuleId)
                // catalog_id is filled from brickCategory in this event.
                productInfo.putString("catalog_id", product?.brickCategory)
                val cartProducts: ArrayList<Bundle> = ArrayList<Bundle>()
                // The product is filtered with the productClickedProduct key list before it joins
                // the products list.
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
                // A product click advances the application's hitNumber counter and goes through
                // the productClicked filter before it is tracked as "Product Clicked".
                if (isSelectItem) {
                    jsonObject.putLong("hit_number", AJIOApplication.hitNumber++)

                    val props = SharedUtils.removeUnwantedEventsInSegment(
                        jsonObject, AjEventNameConstant.productClicked
                    )
                    analytics?.track(EE_SELECT_ITEM, SharedUtils.bundleToKotlinxJson(props))
                } else {
                    // Otherwise the bundle is sent unfiltered as select_promotion, with that
                    // action also written into event_action.
                    jsonObject.putString("event_action", EE_SELECT_PROMOTION)
                    analytics?.track(EE_SELECT_PROMOTION, SharedUtils.bundleToKotlinxJson(jsonObject))
                }
            }

        }

    }

    /**
     * Adds cohort link fields to a caller's bundle when the cohort flag is on. link_param gets the
     * stored link, or "no parameter" when it is empty, and current_experience is added only when
     * non-empty. A null stored link throws NullPointerException at the !! when the flag is on.
     */
    fun addCohortLInkData(bundle: Bundle, current_exp: String) {
        val cohortLink = userInformation.cohortLinkData
        if (FeatureFlags.isCohortLinkEnabled()) {
            if (cohortLink!!.length > 0) {
                bundle.putString("link_param", cohortLink)
            } else {
                bundle.putString("link_param", "no parameter")
            }
            if (current_exp.length > 0) bundle.putString("current_experience", current_exp)
        }
    }
    //seperating creative name from position name
    fun getCreativeName(name: String, isImpression: Boolean = false): String {
        // Returns the text after the last hyphen of the name, e.g. "home-banner-x.jpg" gives
        // "x.jpg". An empty name and a name with no hyphen both give "", because the ["", ""]
        // default is then read at its last index. Exceptions are logged and give "".
        var creative_name = ""
        try {
            if (isImpression) {
                getPromotionName(name)
            }
            var creativeInfo = arrayOf("", "")
            if (TextUtils.isEmpty(name)) {
                return creativeInfo[0]
            }
            // Only hyphenated names are split; all others keep the two-empty default.
            if (name.contains("-")) {
                creativeInfo = name.split("-").toTypedArray()
            }
            // Last element of the split, e.g. "a-b" gives "b", and "a-" gives "".
            creative_name = creativeInfo[creativeInfo.size - 1]
        } catch (e: Exception) {
            Timber.e(e)
        }
        return creative_name
    }

    //seperating creative slot from position name
    fun getCreativeSlot(name: String, isImpression: Boolean): String {
        // Picks a slot from a hyphenated name. The second-to-last part is used when it contains
        // "category" or "banner" in any case; otherwise the third-from-last part is used when
        // there are more than three parts. Names with no hyphen give "".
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

            // Example: "home-banner-x.jpg" splits into [home, banner, x.jpg], and "banner"
            // matches, so the slot is "banner".
            if (creativeInfo[creativeInfo.size-2].contains("category", true) || creativeInfo[creativeInfo.size-2].contains("banner", true)) {
                creative_slot = creativeInfo[creativeInfo.size-2]
            } else {
                // Example: "a-b-c-d" has second-to-last "c", which does not match, and four parts,
                // so the slot is "b". "a-b-c" gives "" because it has only three parts.
                if (creativeInfo.size > 3)  creative_slot = creativeInfo[creativeInfo.size - 3]

            }

        } catch (e: Exception) {
            Timber.e(e)
        }
        return creative_slot
    }

    //separating promotion id from the url
    fun getPromotionId(url: String, isImpression: Boolean): String {
        // Takes the path segment just before the last one, ignoring one trailing slash. An empty
        // url and a url with no "/" give "", the latter through the caught
        // StringIndexOutOfBoundsException that substring(0, -1) throws.
        var promotion_id = ""
        try {
            if (TextUtils.isEmpty(url)) {
                return ""
            }

            // lastIndexOf starts at length-2, so a trailing "/" is skipped: "x/promo/7/a.png"
            // gives "x/promo/7", and "a/b/7/" gives "a/b".
            val splitValue = url.substring(0, url.lastIndexOf("/", url.length-2))

            var promotionInfo = arrayOf("", "")
            if (TextUtils.isEmpty(splitValue)) {
                return promotionInfo[0]
            }

            // The last segment of the remainder is the id, e.g. "x/promo/7" gives "7". A remainder
            // with no "/" gives "".
            if (splitValue.contains("/")) {
                promotionInfo = splitValue.split("/").toTypedArray()
            }

            promotion_id = promotionInfo[promotionInfo.size-1]
        } catch (e: Exception) {
            Timber.e(e)
        }
        return promotion_id
    }

    /**
     * Returns the text before the first "/", e.g. "home/top" gives "home"; an empty string or text
     * with no "/" gives "".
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
    /**
     * Cart-entry overload; it delegates to makeItemBundleSegment(CartEntry, Boolean).
     */
    fun makeItemBundle(cartEntry: CartEntry?, isPLP: Boolean, isUA: Boolean): Bundle {
        return makeItemBundleSegment(cartEntry, isPLP)
    }

    /**
     * Public entry for cart add and remove; passes everything to the Segment variant.
     */
    fun pushEEAddRemoveCart(product: CartEntry?, eventName: String, qtyDiff: Long?,
                            screenName: String, previousScreen: String, screenType: String,
                            previousScreenType: String) {
        pushEEAddRemoveCartSegment(product, eventName, qtyDiff, screenName, previousScreen, screenType,
            previousScreenType)
    }

    /**
     * When the Segment flag is on, tracks a cart change under the caller's event name. The item
     * bundle is a copy of the cart-entry bundle with product_quantity set to qtyDiff, or 0 when
     * null.
     */
    fun pushEEAddRemoveCartSegment(product: CartEntry?, eventName: String, qtyDiff: Long?,
                                   screenName: String,
                                   previousScreen: String, screenType: String,
                                   previousScreenType: String) {
        if (FeatureFlags.isSegmentEnabled()) {
            // Copied so that setting product_quantity does not change the bundle makeItemBundle
            // returned.
            val itemBundle = Bundle(makeItemBundle(product, false, false))
            if (qtyDiff != null) {
                itemBundle.putLong(
                    "product_quantity",
                    qtyDiff
                )
            } else {
                itemBundle.putLong(
                    "product_quantity",
                    0
                )
            }
            val params: HashMap<String, Any?> = HashMap()
            params["store_type"] = storeType
            params["screen_name"] = screenName
            params["previous_screen_name"] = previousScreen
            // Here products is a single bundle, not a list as in the checkout events.
            params["products"] = itemBundle
            analytics?.track(eventName, SharedUtils.hashmapToKotlinxJson(params))
        }
    }

    /**
     * Public entry for banner impressions; the arguments after eventName are passed to the Segment
     * builder.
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
        plpPageTitle: String?
    ) {
        pushEEBannerImpressionSegment(
            urlList,
            screenName,
            previousScreen,
            screenType,
            previousScreenType,
            pageType,
            servedFromCms,
            fromBannerAds,
            plpPageTitle
        )
    }

    /**
     * Checkout step one: when the Segment flag is on, builds one item bundle per cart entry on
     * Dispatchers.IO and tracks them with the coupon and screen fields under the caller's event
     * name. A null cart list still sends an event with an empty products list.
     */
    fun pushEECheckoutStep1(
        cartItems: ArrayList<CartEntry>?, eventName: String, amount: Double,
        coupon: String, screenName: String, previousScreen: String, screenType: String,
        previousScreenType: String
    ) {
        if (FeatureFlags.isSegmentEnabled()) {
            // Item bundles are built off the main thread
            CoroutineScope(Dispatchers.IO).launch {
                val products = ArrayList<Bundle>()
                cartItems?.forEach { cartEntry ->
                    products.add(makeItemBundle(cartEntry, false, false))
                }
                val params: HashMap<String, Any?> = HashMap()
                params["store_type"] = storeType
                params["screen_name"] = screenName
                params["previous_screen_name"] = previousScreen
                params["coupon"] = coupon
                params["products"] = products
                analytics?.track(eventName, SharedUtils.hashmapToKotlinxJson(params))
            }
        }
    }

    /**
     * Checkout step two: like step one, but the items come from the order's entries, and
     * screen_type and payment_type are added. A null order or entry list sends an empty products
     * list.
     */
    fun pushEECheckoutStep2(
        cartOrder: CartOrder?, eventName: String, paymentMode: String?,
        screenName: String, previousScreen: String, screenType: String, previousScreenType: String
    ) {
        if (FeatureFlags.isSegmentEnabled()) {
            // Item bundles are built off the main thread
            CoroutineScope(Dispatchers.IO).launch {
                val products = ArrayList<Bundle>()
                cartOrder?.entries?.forEach { cartEntry ->
                    products.add(makeItemBundle(cartEntry, false, false))
                }
                val params: HashMap<String, Any?> = HashMap()
                params["store_type"] = storeType
                params["screen_name"] = screenName
                params["previous_screen_name"] = previousScreen
                params["screen_type"] = screenType
                params["payment_type"] = paymentMode
                params["products"] = products
                analytics?.track(eventName, SharedUtils.hashmapToKotlinxJson(params))
            }
        }
    }

    /**
     * Public entry for closet add-to-cart; all arguments go to the Segment builder in the same
     * order.
     */
    fun pushEEClosetAddToCart(
        product: Product?, eventName: String, qtyDiff: Long?,
        sizeText: String?, screenName: String, isPLP: Boolean, previousScreen: String, screenType: String,
        previousScreenType: String, storeId: String?
    ) {
        pushEEClosetAddToCartSegment(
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
    }

    /**
     * Public entry for a curated widget click; passes the option and context to the Segment
     * builder.
     */
    fun pushEECuratedWidgetOptionSelectPromotion(
        option: CuratedWidgetItem?,
        rowPosition: Int,
        screenName: String,
        previousScreen: String,
        screenType: String,
        previousScreenType: String,
        exitIntentProductBundle: Bundle?,
        listType: String?
    ) {
        pushEECuratedWidgetOptionSelectPromotionSegment(
            option,
            rowPosition,
            screenName,
            previousScreen,
            screenType,
            previousScreenType,
            exitIntentProductBundle,
            listType
        )
    }

    /**
     * Public entry for curated widget impressions; passes everything to the Segment builder.
     */
    fun pushEECuratedWidgetOptionsImpression(
        options: List<CuratedWidgetItem>,
        rowPosition: Int,
        screenName: String,
        previousScreen: String,
        screenType: String,
        previousScreenType: String,
        listName: String?,
        exitIntentProductBundle: Bundle?
    ) {
        pushEECuratedWidgetOptionsImpressionSegment(
            options,
            rowPosition,
            screenName,
            previousScreen,
            screenType,
            previousScreenType,
            listName,
            exitIntentProductBundle
        )
    }

    /**
     * When the Segment flag is on, builds a "Product Viewed" bundle with screen fields and any
     * exit-intent product fields. It is sent only when an exit-intent bundle is given: that path
     * advances the hit counter, renames keys, filters with the productViewed list and tracks.
     */
    fun pushEECuratedWidgetOptionsImpressionSegment(
        options: List<CuratedWidgetItem>,
        rowPosition: Int,
        screenName: String,
        previousScreen: String,
        screenType: String,
        previousScreenType: String,
        listName: String?,
        exitIntentProductBundle: Bundle?
    ) {
        if (FeatureFlags.isSegmentEnabled()) {
            val products = ArrayList<Bundle>()
            val params = Bundle()
            params.putString("store_type", storeType)
            params.putString("screen_name", screenName)
            params.putString("previous_screen_name", previousScreen)
            // The list is attached by reference; it is filled by nothing after this point.
            params.putParcelableArrayList("products", products)
            // Copy the product details of the exit intent product, if any
            if (exitIntentProductBundle != null) {
                if (exitIntentProductBundle.containsKey("product_id")) {
                    params.putString(
                        "product_id",
                        exitIntentProductBundle.getString("product_id") ?: ""
                    )
                }
                if (exitIntentProductBundle.containsKey("product_name")) {
                    params.putString(
                        "product_name",
                        exitIntentProductBundle.getString("product_name") ?: ""
                    )
                }
                if (exitIntentProductBundle.containsKey("product_brand")) {
                    params.putString(
                        "product_brand",
                        exitIntentProductBundle.getString("product_brand") ?: ""
                    )
                }
                if (exitIntentProductBundle.containsKey("product_brick")) {
                    params.putString(
                        "product_brick",
                        exitIntentProductBundle.getString("product_brick") ?: ""
                    )
                }
            }
            // Without an exit-intent bundle this block is skipped and nothing is tracked.
            if (exitIntentProductBundle != null) {
                // Post-increment: the current counter value is sent and the shared counter moves
                // up by one.
                params.putLong("hit_number", AJIOApplication.hitNumber++)
                // Rename keys to the names expected by Segment
                SharedUtils.replaceKeyInParams(
                    params,
                    "plp_source",
                    "screen_source"
                )
                // Each rename is done by SharedUtils.replaceKeyInParams on the same params bundle;
                // the keys are renamed one after another in this order.
                SharedUtils.replaceKeyInParams(
                    params,
                    "plp_page_title",
                    "screen_title"
                )
                SharedUtils.replaceKeyInParams(
                    params,
                    "type_of_redirection",
                    "redirection_type"
                )
                SharedUtils.replaceKeyInParams(
                    params,
                    "product_rating",
                    "number_of_rating_collected"
                )

                // Filtering uses the productViewed list before tracking under EE_VIEW_ITEM_LIST.
                val paramsUpdates = SharedUtils.removeUnwantedEventsInSegment(
                    params,
                    AjEventNameConstant.productViewed
                )
                analytics?.track(EE_VIEW_ITEM_LIST, SharedUtils.bundleToKotlinxJson(paramsUpdates))
            }
        }
    }

    /**
     * Public entry for display-size banners; arguments pass through unchanged.
     */
    fun pushEECustomForDisplaySize(
        screenName: String, prevScreenName: String, creativeName: String, imageUrl: String,
        creativeSlot: String, isClickEvent: Boolean, itemId: String, product: Product?
    ) {
        pushEECustomForDisplaySizeSegment(
            screenName,
            prevScreenName,
            creativeName,
            imageUrl,
            creativeSlot,
            isClickEvent,
            itemId,
            product
        )
    }

    /**
     * Public entry for a single navigation tab; arguments pass through unchanged.
     */
    fun pushEECustomForTab(
        screenName: String, prevScreenName: String, tabName: String, tabImageUrl: String,
        creativeSlot: String, isClickEvent: Boolean, promotionId: String,
        isFromBanners: Boolean, experiment: String?
    ) {
        pushEECustomForTabSegment(
            screenName,
            prevScreenName,
            tabName,
            tabImageUrl,
            creativeSlot,
            isClickEvent,
            promotionId,
            isFromBanners,
            experiment
        )
    }

    /**
     * Public entry for a row of tabs; arguments pass through unchanged.
     */
    fun pushEECustomForTabs(
        screenName: String, prevScreenName: String,
        tabs: ArrayList<NativeCategoryNavigationListDetail>, promotionId: String, experiment: String?
    ) {
        pushEECustomForTabsSegment(
            screenName,
            prevScreenName,
            tabs,
            promotionId,
            experiment
        )
    }

    /**
     * Sends a SuperCash banner interaction through the revamped custom event helper. The current
     * screen name fills two arguments, the previous screen and type come from the manager's
     * ajEcommerceCommonEvents instance, and GAUtils builds the strip bundle from the redirect url
     * and online state.
     */
    fun pushEECustomSuperCashBannerSegment(
        action: String,
        title: String,
        redirectUrl: String,
        isUserOnline: Boolean
    ) {
        // Taken from AnalyticsManager, which owns the revamped custom event helper and its
        // category and event constants.
        val newCustomEventsRevamp = AnalyticsManager.getInstance().newCustomEventsRevamp
        newCustomEventsRevamp.newPushCustomEvent(
            newCustomEventsRevamp.AJIO_SUPER_CASH_INTERACTIONS_CATEGORY,
            action,
            title,
            newCustomEventsRevamp.AJIO_SUPER_CASH_INTERACTIONS_EVENT,
            AnalyticsManager.getInstance().ajAnalyticsCommonEvents.getScreenName(),
            AnalyticsManager.getInstance().ajAnalyticsCommonEvents.getScreenName(),
            AnalyticsManager.getInstance().ajEcommerceCommonEvents.prevScreen,
            GAUtils.getSuperCashStripGABundle(redirectUrl, isUserOnline),
            AnalyticsManager.getInstance().ajEcommerceCommonEvents.prevScreenType
        )
    }

    /**
     * Public entry for Fleek impressions; arguments pass through unchanged.
     */
    fun pushEEFleekImpression(
        impressionList: List<FleekImpressionData>, screenName: String,
        previousScreen: String, screenType: String, previousScreenType: String
    ) {
        pushEEFleekImpressionSegment(
            impressionList,
            screenName,
            previousScreen,
            screenType,
            previousScreenType
        )
    }

    /**
     * Public entry for product impressions; the arguments after eventName go to the Segment
     * builder in order.
     */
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
        postId: String?,
        exitIntentProductBundle: Bundle?,
        ingressPoint: String?,
        isAjiogramTagEnabled: Boolean,
        parentProduct: Product?,
    ) {
        pushEEProductImpressionSegment(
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
            postId,
            exitIntentProductBundle,
            ingressPoint,
            isAjiogramTagEnabled,
            parentProduct
        )
    }

    /**
     * Public entry for a product click; the arguments after eventName go to the member Segment
     * builder, not to the top-level extension.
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
        plpSourceDetail: String?,
        plpSource: String?,
        isImageSearch: Boolean,
        selectedProductType: String?,
        bannerData: BannerData?,
        videoLoadTime: Long,
        plpViewType: PLPViewType?,
        plpPageTitle: String?,
        exitIntentProductBundle: Bundle?,
        ingressPoint: String?,
        ajiogramTag: String?
    ) {
        pushEEProductSelectSegment(
            product,
            position,
            listName,
            sizeText,
            screenName,
            isPLP,
            previousScreen,
            screenType,
            isSalePriceAvailable,
            previousScreenType,
            plpSourceDetail,
            plpSource,
            isImageSearch,
            selectedProductType,
            bannerData,
            videoLoadTime,
            plpViewType,
            plpPageTitle,
            exitIntentProductBundle,
            ingressPoint,
            ajiogramTag
        )
    }

    /**
     * Reports a completed order to AppsFlyer. It gathers revenue, comma-joined ids, verticals,
     * bricks and segments, quantities and luxe-only subsets from the order entries, fills an
     * AppsFlyerEventsItem and pushes the purchase through AppsFlyerEvents.wrapper. A null order,
     * code or entry list ends it early, and so does an entry whose trimmed id is empty.
     */
    fun pushEEPurchaseAppsflyer(cartOrders: CartOrder?, orderLuxeDetails: LuxeDetails?) {
        var revenue = 0.0
        // Nothing is reported without an order code.
        if (cartOrders == null || cartOrders.code == null) return
        try {
            // A missing total gives 0.0; a total that fails to parse is logged and revenue stays
            // 0.0.
            revenue = cartOrders.totalPrice?.value?.toDouble() ?: 0.0
        } catch (e1: NumberFormatException) {
            Timber.e(e1)
        }
        if (cartOrders.entries == null) return
        // A copy of the entries is iterated, so lastIndex refers to this list.
        val entries: List<CartEntry?> = ArrayList(cartOrders.entries)
        var checkoutPaySegment = ""
        var contentSegment = ""
        var campaignProductSegment = ""
        var luxeOrderSegment = ""
        var luxeProductSegment = ""
        var luxeContentSegment = ""
        var luxeCampaignProductSegment = ""
        var luxeProductSegmentVertical = ""
        var luxeProductSegmentBrick = ""
        var sumOfQuantity = 0
        var sumOfLuxeQuantity = 0
        var index = 0
        // Every joined string adds a comma after each value except at the last index, and empty
        // values add nothing. Verticals "A", "", "B" give "A,B", but "A", "B", "" give "A,B," with
        // a trailing comma.
        for (cartEntry in entries) {
            val product = cartEntry?.product
            // A null quantity counts as 0.
            sumOfQuantity += cartEntry?.quantity ?: 0
            // Verticals feed contentType, brick names feed item.brick and brick categories feed
            // item.segment.
            checkoutPaySegment += if (!TextUtils.isEmpty(product?.verticalName)) product?.verticalName + if (index == entries.lastIndex) "" else "," else ""
            luxeProductSegmentVertical += if (!TextUtils.isEmpty(product?.brickName)) product?.brickName + if (index == entries.lastIndex) "" else "," else ""
            luxeProductSegmentBrick += if (!TextUtils.isEmpty(product?.brickCategory)) product?.brickCategory + if (index == entries.lastIndex) "" else "," else ""
            // An exact, case-sensitive match on sourceStoreId picks luxe entries here, unlike the
            // case-insensitive checks elsewhere.
            if ("luxe" == cartEntry?.sourceStoreId) {
                sumOfLuxeQuantity += cartEntry?.quantity ?: 0
                luxeContentSegment += if (!TextUtils.isEmpty(product?.verticalName)) product?.verticalName + if (index == entries.lastIndex) "" else "," else ""
                luxeCampaignProductSegment += if (!TextUtils.isEmpty(product?.brickName)) product?.brickName + if (index == entries.lastIndex) "" else "," else ""
                luxeProductSegment += if (!TextUtils.isEmpty(product?.brickCategory)) product?.brickCategory + if (index == entries.lastIndex) "" else "," else ""
            }
            // Entries without a base product are checked by their code, and entries with one by
            // the base product.
            if (TextUtils.isEmpty(product?.baseProduct)) {
                val productIds = trimProductId(product?.code)
                // An empty trimmed id ends the whole method, so no purchase is pushed for this
                // order.
                if (TextUtils.isEmpty(productIds[0])) return
                contentSegment += if (TextUtils.isEmpty(productIds[0])) "" else productIds[0] + if (index == entries.lastIndex) "" else ","
                // This branch runs only when baseProduct is empty, so nothing is appended to the
                // content ids.
                campaignProductSegment += if (!TextUtils.isEmpty(product?.baseProduct)) product?.baseProduct + if (index == entries.lastIndex) "" else "," else ""
                if ("luxe" == cartEntry?.sourceStoreId) {
                    luxeOrderSegment += if (TextUtils.isEmpty(product?.baseProduct)) "" else product?.baseProduct + if (index == entries.lastIndex) "" else ","
                }
            } else {
                val productIds = trimProductId(product?.baseProduct)
                if (TextUtils.isEmpty(productIds[0])) return
                contentSegment += if (TextUtils.isEmpty(productIds[0])) "" else productIds[0] + if (index == entries.lastIndex) "" else ","
                // Full base product ids, not trimmed, are joined for contentId.
                campaignProductSegment += if (!TextUtils.isEmpty(product?.baseProduct)) product?.baseProduct + if (index == entries.lastIndex) "" else "," else ""
                if ("luxe" == cartEntry?.sourceStoreId) {
                    luxeOrderSegment += if (TextUtils.isEmpty(product?.baseProduct)) "" else product?.baseProduct + if (index == entries.lastIndex) "" else ","
                }
            }
            index++
        }
        // Collects the joined fields passed to the AppsFlyer purchase.
        val item = AppsFlyerEventsItem()
        item.setRevenue(revenue.toString())
        try {
            // One trailing comma is removed, e.g. "X1,X2," gives "X1,X2". The other joined strings
            // keep theirs.
            item.contentId = if (campaignProductSegment.isNotEmpty() && campaignProductSegment[campaignProductSegment.length - 1] == ',') campaignProductSegment.substring(0, campaignProductSegment.length - 1) else campaignProductSegment
        } catch (e: IllegalArgumentException) {
            Timber.d("Illegal argument")
        }
        item.contentType = checkoutPaySegment
        item.currency = "INR"
        item.quantity = sumOfQuantity.toString()
        item.orderId = cartOrders.code
        item.segment = luxeProductSegmentBrick
        item.brick = luxeProductSegmentVertical
        try {
            item.luxeProductIds = if (luxeOrderSegment.isNotEmpty() && luxeOrderSegment[luxeOrderSegment.length - 1] == ',') luxeOrderSegment.substring(0, luxeOrderSegment.length - 1) else luxeOrderSegment
        } catch (e: IllegalArgumentException) {
            Timber.d("Illegal argument")
        }
        item.luxeCartQuantity = sumOfLuxeQuantity.toString()
        item.luxeBrickType = luxeCampaignProductSegment
        item.luxeSegmentType = luxeProductSegment
        item.luxeContentType = luxeContentSegment
        // Server luxe total; null gives 0.0, and a parse failure is logged and gives 0.0.
        val totalRevenue: Double = try {
            if (cartOrders.luxeTotalPrice != null) {
                cartOrders.luxeTotalPrice.value.toDouble()
            } else 0.0
        } catch (e: NumberFormatException) {
            Timber.e(e)
            0.0
        }
        // With the server-revenue flag on, the order's luxe total is used; otherwise the client
        // luxe details total as a Float string, or "0.0" when missing.
        item.luxeTotalRevenue = if (FeatureFlags.isRevenueFromServerEnabled()) {
            totalRevenue.toString()
        } else {
            if (orderLuxeDetails != null) {
                if (orderLuxeDetails.totalPrice != null) {
                    orderLuxeDetails.totalPrice?.toFloat().toString()
                } else "0.0"
            } else "0.0"
        }
        //to push appsflyer revenue data
        AppsFlyerEvents.wrapper { AppsFlyerEvents.pushPurchase(revenue, cartOrders.code, item) }
        // Records the order stage "Appsflyer_after" once the push has been handed to the wrapper.
        OrderEventTracker.getInstance().trackStage(cartOrders.code ?: "", "Appsflyer_after")
    }

    /**
     * A null order id is passed on as "" and null return entries are dropped before building the
     * refund bundle.
     */
    fun pushEERefund(orderId: String?, returnEntries: ArrayList<ReturnEntries?>,
                     screenName: String, previousScreen: String, screenType: String, previousScreenType: String) {
        pushEERefundSegment(orderId ?: "", ArrayList(returnEntries.filterNotNull()), screenName, previousScreen, screenType, previousScreenType)
    }

    /**
     * Public entry for banner clicks; eventName is not passed to the Segment builder, which always
     * tracks select_promotion.
     */
    fun pushEESelectPromotion(
            eventName: String, url: String, screenName: String, previousScreen: String,
            screenType: String, previousScreenType: String, servedFromCms: Boolean,
            fromBannerAds: Boolean, bannerGaData: String?, plpPageTitle: String?, creativeSlot: String, isPdBanner: Boolean) {
        pushEESelectPromotionSegment(url, screenName, previousScreen, screenType, previousScreenType, servedFromCms, fromBannerAds, bannerGaData, plpPageTitle, creativeSlot, isPdBanner)
    }

    /**
     * Sends the purchase refund event of a cancelled order entry to AppsFlyer.
     *
     * @param orderId
     * @param cartEntry
     * @param cartOrder
     * @param orderCancellationData
     */
    fun pushPurchaseCancelOrderAppsFlyerEvent(orderId: String?, cartEntry: CartEntry?, cartOrder: CartOrder, orderCancellationData: OrderCancellation?) {
        // Without an order id nothing is reported.
        if (orderId == null) return
        var totalProductPrice = 0.0
        // Takes the amount of the confirmed entry whose product code matches. If several match,
        // the last one wins; if none match, the price stays 0.0.
        if (cartOrder.confirmedEntries != null && !cartOrder.confirmedEntries.isEmpty()) {
            for (item in cartOrder.confirmedEntries) {
                if (item.entry.product.code == cartEntry?.product?.code) {
                    totalProductPrice = java.lang.Double.valueOf(item.amount)
                }
            }
        }
        //check for store first, if empty fall back to the catalog name
        val storeType = if (cartEntry?.sourceStoreId != null && cartEntry.sourceStoreId.isNotEmpty()) cartEntry.sourceStoreId else GAEcommerceEvents.getStoreTypeFromCatalog(if(cartEntry?.product?.catalogName==null) "" else cartEntry.product.catalogName)
        // The local storeType, from sourceStoreId or else the catalog name, hides the class
        // property; "luxe" is matched ignoring case.
        val isLuxeOrder = "luxe".equals(storeType, ignoreCase = true)
        var productIds = ""
        var contentType = ""
        var segment = ""
        var brick = ""
        var quantity = 0
        var luxeQuantity = 0
        var value = 0f
        var luxeValue = 0f
        // Luxe-only fields are filled only for luxe entries, so for other entries they stay "" and
        // 0.
        if (isLuxeOrder) {
            luxeQuantity = cartEntry?.quantity ?: 0
            productIds = if (cartEntry?.product?.baseProduct == null) "" else cartEntry.product.baseProduct
            contentType += if (TextUtils.isEmpty(cartEntry?.product?.verticalName)) "" else cartEntry?.product?.verticalName
            brick += if (TextUtils.isEmpty(cartEntry?.product?.brickName)) "" else cartEntry?.product?.brickName
            segment += if (TextUtils.isEmpty(cartEntry?.product?.brickCategory)) "" else cartEntry?.product?.brickCategory
        }
        // Quantity is reported for every entry; null counts as 0.
        quantity = cartEntry?.quantity ?: 0
        val baseProductIds = if (cartEntry?.product?.baseProduct == null) "" else cartEntry.product.baseProduct
        val verticalName = if (TextUtils.isEmpty(cartEntry?.product?.verticalName)) "" else cartEntry?.product?.verticalName
        val brickName = if (TextUtils.isEmpty(cartEntry?.product?.brickName)) "" else cartEntry?.product?.brickName
        val brickCategory = if (TextUtils.isEmpty(cartEntry?.product?.brickCategory)) "" else cartEntry?.product?.brickCategory
        try {
           // Cancellation total from the server, 0f when it is missing.
           value = if (orderCancellationData != null && orderCancellationData.totalPrice != null) {
               orderCancellationData.totalPrice.value ?: 0f
            } else 0f
        } catch (e1: NumberFormatException) {
            Timber.e(e1)
        }
        val item = AppsFlyerEventsItem()
        // Revenue is the server cancellation total when the flag is on, otherwise the confirmed
        // entry amount found above.
        item.setRevenue(if (FeatureFlags.isRevenueFromServerEnabled()) {
            value.toString()
        } else totalProductPrice.toString())
        // Drops one trailing comma from the base product id if it has one.
        item.contentId = if (baseProductIds.isNotEmpty() && baseProductIds[baseProductIds.length - 1] == ',') baseProductIds.substring(0, baseProductIds.length - 1) else baseProductIds
        item.contentType = verticalName
        item.currency = "INR"
        item.quantity = quantity.toString()
        item.orderId = orderId
        item.segment = brickCategory
        item.brick = brickName
        item.luxeProductIds = productIds
        item.luxeCartQuantity = luxeQuantity.toString()
        item.luxeBrickType = brick
        item.luxeSegmentType = segment
        item.luxeContentType = contentType
        try {
            luxeValue = if (orderCancellationData != null && orderCancellationData.luxeTotalPrice != null) {
                orderCancellationData.luxeTotalPrice.value ?: 0f
            } else 0f
        } catch (e1: NumberFormatException) {
            Timber.e(e1)
        }
        // Luxe revenue follows the same flag; without it, it equals the entry amount only for luxe
        // orders.
        item.luxeTotalRevenue = if (FeatureFlags.isRevenueFromServerEnabled()) {
            luxeValue.toString()
        } else {
            if (isLuxeOrder) totalProductPrice.toString() else "0.0"
        }
        // Pushes a refund of type "cancel" with the entry amount, the order total, the product
        // code (or ""), the luxe flag and the luxe amount.
        AppsFlyerEvents.pushPurchaseRefund(totalProductPrice, cartOrder.totalPrice.value?.toDouble() ?: 0.0, if(cartEntry?.product?.code==null) "" else cartEntry.product.code, orderId, "cancel", isLuxeOrder, if (isLuxeOrder) totalProductPrice else 0.toDouble(), item)
    }
    /**
     * Reports returned items to AppsFlyer. Quantities, prices and shipping promo amounts are
     * summed, ids, verticals, bricks and segments are joined with commas, and luxe entries are
     * also collected apart. It pushes a "return" refund only when orderId is non-null; an empty
     * list sends nothing.
     */
    fun pushPurchaseReturnAppsflyerEvent(
        orderId: String?,
        returnEntries: kotlin.collections.ArrayList<ReturnEntries>,
        refundAmount: Float?,
        returnExchange: ReturnExchange
    ) {
        var itemIds = ""
        var luxeItemIds = ""
        var luxeUniqueId = ""
        var currency = ""
        var brick = ""
        var luxeBrick = ""
        var segment = ""
        var luxeSegment = ""
        var quantity = 0
        var luxeQuantity = 0
        var amount = 0.0
        var luxeAmount = 0.0
        var shippingChargePromoAmt = 0.0
        // Walked with an explicit iterator while a separate counter tracks the position for comma
        // placement.
        val iterator = returnEntries.iterator()
        val size = returnEntries.size

        // An empty return list skips everything, including the push.
        if (size > 0) {
            var index1 = 0
            while (iterator.hasNext()) {
                // 0-based position; the check after it throws if the counter ever wraps below
                // zero.
                val index = index1++
                if (index < 0) throw ArithmeticException("Index overflow has happened.")
                val returnEntry: ReturnEntries = iterator.next()
                quantity += returnEntry.returnOrderEntry.quantity
                val product = returnEntry.returnOrderEntry.product
                // Store comes from sourceStoreId, or from the catalog name when it is null or
                // empty.
                var storeType = if (!returnEntry.returnOrderEntry.sourceStoreId.isNullOrEmpty()) {
                    returnEntry.returnOrderEntry.sourceStoreId
                } else {
                    GAEcommerceEvents.getStoreTypeFromCatalog(product?.catalogName ?: "")
                }
                val luxeFlag = "luxe".equals(storeType, ignoreCase = true)

                try {
                    // Shipping promo amount is added only for entries that also have a base price.
                    if (returnEntry.returnOrderEntry?.basePrice?.value != null) {
                        amount += returnEntry.returnOrderEntry.basePrice.value
                        if (returnEntry.returnOrderEntry.shippingChargePromoAmt != null) {
                            shippingChargePromoAmt += returnEntry.returnOrderEntry.shippingChargePromoAmt.toDouble()
                        }
                    }
                } catch (e: NumberFormatException) {
                    Timber.e(e)
                }

                // Base product ids are joined without a comma after the last entry; empty ones add
                // nothing.
                itemIds = itemIds.plus(if (!TextUtils.isEmpty(product.baseProduct)) product.baseProduct!!.plus(
                    if (index == size - 1) "" else ","
                ) else "")

                if (luxeFlag) {
                    luxeItemIds = luxeItemIds.plus(if (!TextUtils.isEmpty(product.baseProduct)) product.baseProduct!!.plus(
                        if (index == size - 1) "" else ","
                    ) else "")
                }

                // Collects vertical names; the result goes to contentType, while the currency
                // field itself is fixed at "INR".
                currency = currency.plus(if (TextUtils.isEmpty(product.verticalName ?: "")) "" else product.verticalName!!.plus(
                        if (index == size - 1) "" else ","
                    )
                )

                brick = brick.plus(if (TextUtils.isEmpty(product.brickName ?: "")) "" else product.brickName!!.plus(
                        if (index == size - 1) "" else ","
                    )
                )

                segment = segment.plus(if (TextUtils.isEmpty(product.brickCategory ?: "")) "" else product.brickCategory!!.plus(
                        if (index == size - 1) "" else ","
                    )
                )

                // Luxe entries also add to the luxe quantity and the luxe vertical, brick and
                // segment lists.
                if (luxeFlag) {
                    luxeQuantity += returnEntry.returnOrderEntry.quantity
                    luxeUniqueId = luxeUniqueId.plus(if (TextUtils.isEmpty(product.verticalName ?: "")) "" else product.verticalName!!.plus(
                            if (index == size - 1) "" else ","
                        )
                    )

                    luxeBrick = luxeBrick.plus(if (TextUtils.isEmpty(product.brickName ?: "")) "" else product.brickName!!.plus(
                            if (index == size - 1) "" else ","
                        )
                    )

                    luxeSegment = luxeSegment.plus(if (TextUtils.isEmpty(product.brickCategory ?: "")) "" else product.brickCategory!!.plus(
                            if (index == size - 1) "" else ","
                        )
                    )
                }

                // Luxe amount sums base prices of luxe entries only; it decides the luxe flag
                // passed to the push.
                if (luxeFlag && returnEntry.returnOrderEntry?.basePrice?.value != null) {
                    luxeAmount += returnEntry.returnOrderEntry.basePrice.value
                }
            }

            // Server return total; null gives 0f.
            val totalReturnAmount = try {
                returnExchange.totalPrice?.value ?: 0f
            } catch (nfe: NumberFormatException) {
                Timber.e(nfe)
                0f
            }

            val itemsFlyerItem = AppsFlyerEventsItem()
            // With this flag on, revenue is the server total; otherwise the caller's refundAmount,
            // with 0.0 for null.
            if (FeatureFlags.isFeatureEnabled()) {
                itemsFlyerItem.revenue = totalReturnAmount.toString()
            } else {
                itemsFlyerItem.revenue = (refundAmount?.toDouble() ?: 0.0).toString()
            }
            // One trailing comma is dropped, e.g. "X1,X2," gives "X1,X2".
            itemsFlyerItem.contentId = if (itemIds.isNotEmpty() && itemIds.last() == ','){
                itemIds.dropLast(1)
            }else {
                itemIds
            }
            itemsFlyerItem.contentType = currency
            itemsFlyerItem.currency = "INR"
            itemsFlyerItem.quantity = quantity.toString()
            itemsFlyerItem.orderId = orderId
            itemsFlyerItem.segment = segment
            itemsFlyerItem.brick = brick
            itemsFlyerItem.luxeProductIds = luxeItemIds
            itemsFlyerItem.luxeCartQuantity = luxeQuantity.toString()
            itemsFlyerItem.luxeBrickType = luxeBrick
            itemsFlyerItem.luxeSegmentType = luxeSegment
            itemsFlyerItem.luxeContentType = luxeUniqueId
            val luxeTotalAmount = try {
                returnExchange.luxeTotalPrice?.value ?: 0f
            } catch (nfe: NumberFormatException) {
                Timber.e(nfe)
                0f
            }
            if (FeatureFlags.isFeatureEnabled()) {
                itemsFlyerItem.luxeTotalRevenue = luxeTotalAmount.toString()
            } else {
                // Without the flag, luxe revenue is the luxe amount plus the total shipping promo
                // amount.
                itemsFlyerItem.luxeTotalRevenue = (luxeAmount + shippingChargePromoAmt).toString()
            }

            // The push uses refundAmount, the summed amount plus shipping promo, and a luxe flag
            // that is true when any luxe base price was added.
            if (orderId != null) {
                AppsFlyerEvents.pushPurchaseRefund(
                    refundAmount?.toDouble() ?: 0.0,
                    (amount + shippingChargePromoAmt),
                    itemIds,
                    orderId,
                    "return",
                    luxeAmount != 0.0,
                    (luxeAmount + shippingChargePromoAmt),
                    itemsFlyerItem
                )
            }
        }
    }

    /**
     * Public entry for a Fleek select-content promotion; arguments pass through unchanged.
     */
    fun pushSelectContentEventForFleek(
        screenName: String,
        prevScreenName: String,
        itemId: String,
        itemName: String,
        creativeName: String,
        creativeSlot: String
    ) {
        pushSelectContentEventForFleekSegment(
            screenName,
            prevScreenName,
            itemId,
            itemName,
            creativeName,
            creativeSlot
        )
    }

    /**
     * Public entry for a Fleek ingress banner; isClickEvent picks view or click in the builder.
     */
    fun pushSelectContentEventForFleekIngress(
        screenName: String,
        prevScreenName: String,
        bannerId: String,
        bannerName: String,
        creativeName: String,
        creativeSlot: String,
        isClickEvent: Boolean
    ) {
        pushSelectContentEventForFleekIngressSegment(
            screenName,
            prevScreenName,
            bannerId,
            bannerName,
            creativeName,
            creativeSlot,
            isClickEvent
        )
    }

    /**
     * Public entry for a third-party banner click; arguments pass through unchanged.
     */
    fun pushSelectContentEventForThirdPartyBanner(
        screenName: String,
        prevScreenName: String,
        itemId: String,
        itemName: String,
        creativeName: String,
        creativeSlot: String
    ) {
        pushSelectContentEventForThirdPartyBannerSegment(
            screenName,
            prevScreenName,
            itemId,
            itemName,
            creativeName,
            creativeSlot
        )
    }

    /**
     * Public entry for Fleek product impressions and selects; arguments pass through unchanged.
     */
    fun pushSelectContentProductImpressionForFleek(
        screenName: String,
        prevScreenName: String,
        customDimensionKey: String,
        customDimensionValue: String?,
        itemList: String?,
        product: Product?,
        isSelectItem: Boolean
    ) {
        pushSelectContentProductImpressionForFleekSegment(
            screenName,
            prevScreenName,
            customDimensionKey,
            customDimensionValue,
            itemList,
            product,
            isSelectItem
        )
    }

    /**
     * Moves the current screen into the previous slot only when the name changes. From "home", a
     * call with ("plp", "listing") sets prev to "home" and current to "plp"; a second call with
     * "plp" changes nothing, even if the type differs.
     */
    fun setPreviosScreen(screenName: String, screenType: String) {
        if (screenName != currentScreen) {
            prevScreen = currentScreen
            prevScreenType = currentScreenType
            currentScreen = screenName
            currentScreenType = screenType
        }
    }

    fun setPreviousScreenData(
        currScreen: String,
        currScreenType: String
    ){
    }

    /**
     * Splits a product code into a style id and a suffix. Null or empty gives ["", ""]; exactly 10
     * characters are kept whole; 9 or fewer give [id, ""]. Longer codes split on "_", or else at
     * character 9. Every path returns at least two elements, so callers can read indexes 0 and 1.
     */
    fun trimProductId(productId: String?): Array<String> {
        var productArray: Array<String> = arrayOf("", "")
        if (TextUtils.isEmpty(productId)) {
            return productArray
        }

        // A 10-character code is kept whole even if it contains "_", e.g. "ABCDEFGH_J" gives
        // ["ABCDEFGH_J", ""].
        if (productId!!.length == 10) {
            productArray[0] = productId
            productArray[1] = ""
        } else {
            if (productId.length > 9) {
                // Splitting on every "_" can give more than two parts, e.g. "ABCDEFGHI_J_K" gives
                // ["ABCDEFGHI", "J", "K"].
                if (productId.contains("_"))
                    productArray = productId.split("_").toTypedArray()
                else {
                    // Without "_", the first 9 characters are the id and the rest the suffix, e.g.
                    // "ABCDEFGHIJKL" gives ["ABCDEFGHI", "JKL"].
                    productArray[0] = productId.substring(0, 9)
                    productArray[1] = productId.substring(9)
                }
                if (!TextUtils.isEmpty(productArray[1]) && productArray[1].contains("_")) {
                    productArray[1] = productArray[1].replace("_".toRegex(), "")
                }
            } else
                productArray[0] = productId
        }
        // Keeps the result at two or more elements, with an empty suffix stored as "".
        if (productArray.size > 1 && TextUtils.isEmpty(productArray[1])) {
            productArray[1] = ""
        } else if (productArray.size < 2) {
            productArray = arrayOf(productArray[0], "")
        }
        return productArray
    }

    /**
     * Product overload used by the click and impression events; the bundle comes from
     * SharedUtils.getProductDataForSegment(product) through makeItemBundleSegment.
     */
    fun makeItemBundle(
        product: Product?,
        sizeText: String?,
        isPLP: Boolean,
        isUA: Boolean,
        isSalePriceAvailable: Boolean? = null,
        listName: String? = null
    ): Bundle {
        return makeItemBundleSegment(product, isPLP, isSalePriceAvailable, listName)
    }

    /**
     * Tracks "Add To Cart Appsflyer Events" event on Appsflyer.
     */
    private fun pushAddToCartEventAppsFlyer(
        cartEntry: CartEntry?,
        qtyIncrease: Long?,
        storeFromCart: String? = null
    ) {
        // Cart-entry variant of the AppsFlyer add-to-cart report; its value is the entry's base
        // price, not the product price.
        val product: Product? = cartEntry?.product
        // A missing base price gives 0.0; one that fails to parse is logged and gives 0.0.
        val value = try {
            cartEntry?.basePrice?.value?.toDouble() ?: 0.0
        } catch (nfe: NumberFormatException) {
            Timber.e(nfe)
            0.0
        }
        val brick = if (TextUtils.isEmpty(product?.brickCategory)) "" else product?.brickCategory
        var colorGroup = ""
        val colorData: ProductFnlColorVariantData? = product?.fnlColorVariantData
        // Colour stays "" unless the variant data has a non-empty colour group.
        if (colorData != null && !TextUtils.isEmpty(colorData.colorGroup)) colorGroup =
            colorData.colorGroup!!
        val productname = if (TextUtils.isEmpty(product?.name)) "" else product?.name

        // A non-empty storeFromCart wins; both "" and null fall back to the catalog name, or the
        // catalog code when the name is null.
        val store_type: String = storeFromCart?.ifEmpty {
            GAEcommerceEvents.getStoreTypeFromCatalog(product?.catalogName ?: product?.catalog)
        } ?: GAEcommerceEvents.getStoreTypeFromCatalog(product?.catalogName ?: product?.catalog)
        // Case-insensitive luxe check, e.g. "LUXE" counts.
        val luxeFlag = "luxe".equals(store_type, ignoreCase = true)

        // AppUtils builds the extra event item from the product, the value as text and the
        // quantity, with 0 for null.
        val itemsFlyerItem = AppUtils.getInstance()
            .getAppsflyerEventData(cartEntry?.product, value.toString(), qtyIncrease ?: 0L)
        // The luxe revenue argument equals the value only for luxe items, otherwise 0.0.
        AppsFlyerEvents.pushAddToCartEvent(
            value,
            brick ?: "",
            colorGroup,
            productname ?: "",
            qtyIncrease ?: 0L,
            luxeFlag,
            if (luxeFlag) value else 0.0,
            itemsFlyerItem
        )
    }

    /**
     * Product item bundle for Segment, taken from SharedUtils.getProductDataForSegment.
     */
    private fun makeItemBundleSegment(
        product: Product?,
        isPLP: Boolean,
        isSalePriceAvailable: Boolean?,
        listName: String?
    ): Bundle {
        return SharedUtils.getProductDataForSegment(product)
    }

    /**
     * Builds a promotion bundle for a Fleek ingress banner from caller-given fields plus the
     * shared user data. Clicks may merge SuperCash fields and use select_promotion; views use
     * view_promotion.
     */
    private fun pushSelectContentEventForFleekIngressSegment(
        screenName: String,
        prevScreenName: String,
        bannerId: String,
        bannerName: String,
        creativeName: String,
        creativeSlot: String,
        isClickEvent: Boolean,
    ) {
        val promoItem = Bundle()
        promoItem.putString("promotion_id", bannerId)
        promoItem.putString("promotion_name", bannerName)
        promoItem.putString("creative_name", creativeName)
        promoItem.putString("creative_slot", creativeSlot)
        // Single-entry promotion list placed under "products".
        val promticsList = ArrayList<Bundle>()
        promticsList.add(promoItem)
        val secondBundle = Bundle()
        secondBundle.putParcelableArrayList("products", promticsList)
        secondBundle.putString("store_type", storeType)
        secondBundle.putString("contains_store", storeType)
        secondBundle.putString(
            Time_O_Day,
            TimeUtil.getTimeOfTheDay()
        )
        secondBundle.putString(
            CLIENT_ID,
            clientId
        )
        secondBundle.putString(HYBRIS_ID, hybrisId)
        secondBundle.putString(NETWORK_TYPE, NetworkUtil.getNetworkType(AJIOApplication.getContext()))
        secondBundle.putString(SCREEN_NAME, screenName)
        secondBundle.putString(SCREENNAME, screenName)
        secondBundle.putString(USER_STATUS, userStatus)
        secondBundle.putString(LOGIN_STATUS, loggedINStatus)
        // Screen type and previous type are filled with the screen names.
        secondBundle.putString(SCREEN_TYPE, screenName)
        secondBundle.putString(PREVIOUS_SCREEN, prevScreenName)
        secondBundle.putString(PREVIOUS_SCREEN_TYPE, prevScreenName)
        secondBundle.putString(IS_GA4, "true")
        secondBundle.putString("LoggedInStatus", loggedINStatus)
        val uuid = userInformation.encryptedUuid
        secondBundle.putString(
            "user_id",
            if (TextUtils.isEmpty(uuid)) "N/A" else AppUtils.instance.md5(uuid)
        )
        secondBundle.putString("screen_name", screenName)
        secondBundle.putString("Client_ID", clientId)
        secondBundle.putString("hybris_id", hybrisId)
        // The trimmed value decides whether user_type is set; the untrimmed value is stored.
        val storedUserType = appPreferences.userType()
        val userType =
            storedUserType?.trim()
        if (!userType.isNullOrEmpty()) secondBundle.putString("user_type", storedUserType)
        secondBundle.putString("loggedin_status", userStatus)
        secondBundle.putString(
            "Time_of_the_day",
            TimeUtil.getTimeOfTheDay()
        )
        secondBundle.putString("store_type", storeType)
        secondBundle.putString("page_type", GAHelper.getPageType())
        secondBundle.putString("event_category", "Enhance E-commerce")
        // SuperCash fields are merged only on clicks, when the flag is on and the user is online.
        if (isClickEvent) {
            if (FeatureFlags.isSuperCashEnabled() && userInformation.isUserOnline) {
                secondBundle.putAll(GAUtils.superCashBaseGABundle)
            }
            secondBundle.putString("event_action", EE_SELECT_PROMOTION)
        } else secondBundle.putString("event_action", EE_VIEW_PROMOTION)

    }

    /**
     * Builds a select_promotion bundle for a Fleek item from caller-given id, name, creative and
     * slot plus the shared user and screen fields.
     */
    private fun pushSelectContentEventForFleekSegment(
        screenName: String,
        prevScreenName: String,
        itemId: String,
        itemName: String,
        creativeName: String,
        creativeSlot: String
    ) {
        val promoItem = Bundle()
        promoItem.putString("promotion_id", itemId)
        promoItem.putString("promotion_name", itemName)
        promoItem.putString("creative_name", creativeName)
        promoItem.putString("creative_slot", creativeSlot)
        val promticsList = ArrayList<Bundle>()
        promticsList.add(promoItem)
        val secondBundle = Bundle()
        secondBundle.putParcelableArrayList("products", promticsList)
        secondBundle.putString("store_type", storeType)
        secondBundle.putString("contains_store", storeType)
        secondBundle.putString(
            Time_O_Day,
            TimeUtil.getTimeOfTheDay()
        )
        secondBundle.putString(
            CLIENT_ID,
            clientId
        )
        secondBundle.putString(HYBRIS_ID, hybrisId)
        secondBundle.putString(NETWORK_TYPE, NetworkUtil.getNetworkType(AJIOApplication.getContext()))
        secondBundle.putString(SCREEN_NAME, screenName)
        secondBundle.putString(SCREENNAME, screenName)
        secondBundle.putString(USER_STATUS, userStatus)
        secondBundle.putString(LOGIN_STATUS, loggedINStatus)
        // Screen type and previous type are filled with the screen names.
        secondBundle.putString(SCREEN_TYPE, screenName)
        secondBundle.putString(PREVIOUS_SCREEN, prevScreenName)
        secondBundle.putString(PREVIOUS_SCREEN_TYPE, prevScreenName)
        secondBundle.putString(IS_GA4, "true")
        secondBundle.putString("LoggedInStatus", loggedINStatus)
        val uuid = userInformation.encryptedUuid
        secondBundle.putString(
            "user_id",
            if (TextUtils.isEmpty(uuid)) "N/A" else AppUtils.instance.md5(uuid)
        )
        secondBundle.putString("screen_name", screenName)
        secondBundle.putString("Client_ID", clientId)
        secondBundle.putString("hybris_id", hybrisId)
        // The trimmed value decides whether user_type is set; the untrimmed value is stored.
        val storedUserType = appPreferences.userType()
        val userType =
            storedUserType?.trim()
        if (!userType.isNullOrEmpty()) secondBundle.putString(
            "user_type",
            storedUserType
        )
        secondBundle.putString("loggedin_status", userStatus)
        secondBundle.putString(
            "Time_of_the_day",
            TimeUtil.getTimeOfTheDay()
        )
        secondBundle.putString("store_type", storeType)
        secondBundle.putString(PAGE_TYPE, GAHelper.getPageType())
        secondBundle.putString("event_category", "Enhance E-commerce")
        secondBundle.putString("event_action", EE_SELECT_PROMOTION)
    }

    /**
     * Holds a helper that needs no instance state.
     */
    companion object {
        /**
         * Pushes a purchase to AppsFlyer: the amount is read from the DoubleRef's element, and the
         * cart items are converted by AppUtils.getAppsflyerItems.
         */
        private fun pushEEPurchaseAppsflyerLambda(
            transactionAmount: Ref.DoubleRef,
            order: CartOrder,
            cartItems: ArrayList<*>,
            luxeDetail: LuxeDetails?,
            type: AppsFlyerEventsItem
        ) {
            // The luxe total is passed as a nullable Double, null when there are no luxe details
            // or no total price.
            AppsFlyerEvents.pushPurchaseEvent(
                transactionAmount.element,
                order.code,
                AppUtils.instance.getAppsflyerItems(cartItems),
                luxeDetail?.totalPrice?.toDouble(),
                type
            )
        }
    }
}
