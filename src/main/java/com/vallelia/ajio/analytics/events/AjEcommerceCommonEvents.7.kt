package com.vallelia.ajio.analytics.events

import android.os.Bundle
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.utils.GAUtils
import com.vallelia.ajio.analytics.utils.SharedUtils
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Home.NativeCategoryNavigationListDetail
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.options.CuratedWidgetItem
import com.vallelia.ajio.services.data.user.UserInformation
import com.segment.analytics.kotlin.core.Analytics

import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import unnamed.FeatureFlags
import unnamed.FleekImpression
import unnamed.LazyValue
import unnamed.PlpViewType

/**
 * Builds and sends e-commerce analytics events. The public push methods hand off to their Segment
 * variants. The Segment variants send nothing unless FeatureFlags.isSegmentEnabled() is true.
 */
class AjEcommerceCommonEvents {

    /**
     * Every track call goes through ?., so while this is null, events are dropped without error.
     */
    internal val analytics: Analytics?
    private val userInformationDelegate: LazyValue
    private val EE_VIEW_ITEM_LIST: String
    val UA_PRODUCT_CATEGORY: String
    val UA_PRODUCT_FASHION_TYPE: String
    val UA_PRODUCT_STYLE_TYPE: String
    val UA_PRODUCT_BRICK_SUB_CATEGORY: String
    val UA_PRODUCT_BRICK: String
    val UA_PRODUCT_GROUP: String
    val UA_PRODUCT_PLANING_CATEGORY: String
    val Time_O_Day: String
    val USER_STATUS: String
    val SCREEN_TYPE: String
    val SERVED_FROM_CMS: String

    /**
     * Reads the delegate on every access and casts the result, so this throws if the value is null
     * or is not a UserInformation.
     */
    val userInformation: UserInformation
        get() = userInformationDelegate.getValue() as UserInformation

    /**
     * isUA has no effect here, because the bundle always comes from makeItemBundleSegment.
     */
    fun makeItemBundle(cartEntry: CartEntry?, isPLP: Boolean, isUA: Boolean): Bundle {
        return makeItemBundleSegment(cartEntry, isPLP)
    }

    fun pushEEAddRemoveCart(product: CartEntry?, eventName: String, qtyDiff: Long?,
                            screenName: String, previousScreen: String, screenType: String,
                            previousScreenType: String) {
        pushEEAddRemoveCartSegment(product, eventName, qtyDiff, screenName, previousScreen, screenType,
            previousScreenType)
    }

    /**
     * product_quantity carries qtyDiff as given, sign included, or 0 when it is null. A null
     * difference is therefore reported as zero rather than left out.
     */
    fun pushEEAddRemoveCartSegment(product: CartEntry?, eventName: String, qtyDiff: Long?,
                                   screenName: String,
                                   previousScreen: String, screenType: String,
                                   previousScreenType: String) {
        if (FeatureFlags.isSegmentEnabled()) {
            // Wrapped in a new Bundle so the quantity below is written into a copy, not into the
            // bundle returned by makeItemBundle.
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
            params["products"] = itemBundle
            // The event name comes from the caller, so the same method reports both adding to and
            // removing from the cart.
            analytics?.track(eventName, SharedUtils.hashmapToKotlinxJson(params))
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

    fun pushEECheckoutStep1(
        cartItems: ArrayList<CartEntry>?, eventName: String, amount: Double,
        coupon: String, screenName: String, previousScreen: String, screenType: String,
        previousScreenType: String
    ) {
        // The flag is read on the calling thread before the coroutine starts, so a later change to
        // it does not stop an event already launched. Each call starts its own scope, tied to no
        // lifecycle. The event is sent after this method returns, and its order against events
        // sent synchronously is not fixed.
        if (FeatureFlags.isSegmentEnabled()) {
            // Item bundles are built off the main thread
            CoroutineScope(Dispatchers.IO).launch {
                val products = ArrayList<Bundle>()
                // A null cart still sends the event, with an empty products list.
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

    fun pushEECheckoutStep2(
        cartOrder: CartOrder?, eventName: String, paymentMode: String?,
        screenName: String, previousScreen: String, screenType: String, previousScreenType: String
    ) {
        if (FeatureFlags.isSegmentEnabled()) {
            // Item bundles are built off the main thread
            CoroutineScope(Dispatchers.IO).launch {
                val products = ArrayList<Bundle>()
                // A null cartOrder or null entries give an empty products list, and the event is
                // still sent.
                cartOrder?.entries?.forEach { cartEntry ->
                    products.add(makeItemBundle(cartEntry, false, false))
                }
                val params: HashMap<String, Any?> = HashMap()
                params["store_type"] = storeType
                params["screen_name"] = screenName
                params["previous_screen_name"] = previousScreen
                // Unlike step 1, this event also carries screen_type. payment_type may be null.
                params["screen_type"] = screenType
                params["payment_type"] = paymentMode
                params["products"] = products
                analytics?.track(eventName, SharedUtils.hashmapToKotlinxJson(params))
            }
        }
    }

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
            params.putParcelableArrayList("products", products)
            // Copy the product details of the exit intent product, if any
            if (exitIntentProductBundle != null) {
                // Only these four keys are copied, and each only when present. A key that is
                // present with a null value is sent as an empty string.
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
            // The event is sent only when an exit intent product bundle is given. Without it,
            // nothing is tracked.
            if (exitIntentProductBundle != null) {
                // Postfix increment sends the current count and then advances the shared counter.
                // For example, 7 is sent and the counter becomes 8.
                params.putLong("hit_number", AJIOApplication.hitCount++)
                // Rename keys to the names expected by Segment
                SharedUtils.replaceKeyInParams(
                    params,
                    "plp_source",
                    "screen_source"
                )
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

                // Filters the params using the product-viewed rules. The filtered result, not
                // params itself, is what gets sent.
                val paramsUpdates = SharedUtils.removeUnwantedEventsInSegment(
                    params,
                    AjEventNameConstant.productViewed
                )
                // Always sent under EE_VIEW_ITEM_LIST, whatever screen or list the caller is on.
                analytics?.track(EE_VIEW_ITEM_LIST, SharedUtils.bundleToKotlinxJson(paramsUpdates))
            }
        }
    }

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
     * There is no Segment flag check here, so the custom event goes out whenever this is called.
     */
    fun pushEECustomSuperCashBannerSegment(
        action: String,
        title: String,
        redirectUrl: String,
        isUserOnline: Boolean
    ) {
        val newCustomEventsRevamp = AnalyticsManager.getInstance().newCustomEventsRevamp
        // The current screen name is passed for two arguments. The previous screen and its type
        // are read from the instance AnalyticsManager holds, which is not necessarily this object.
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

    fun pushEEFleekImpression(
        impressionList: List<FleekImpression>, screenName: String,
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
        plpViewType: PlpViewType?,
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
        plpViewType: PlpViewType?,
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

}
