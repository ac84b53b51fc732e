package com.vallelia.ajio.analytics.events

import android.os.Bundle
import android.text.TextUtils
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.utils.GAUtils
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.services.data.Home.NativeCategoryNavigationListDetail
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.preferences.AppPreferences
import kotlinx.coroutines.d
import unnamed.BundleEnricher
import unnamed.BundleFactory
import unnamed.CoroutineLauncher
import unnamed.DispatcherProvider
import unnamed.ImpressionItem
import unnamed.AppsFlyerItemFactory
import unnamed.FeatureFlags
import unnamed.PageTypeConstants
import unnamed.PlpViewType
import unnamed.PrefixedNameBuilder
import unnamed.StringSlicer
import unnamed.TabConfigUtils
import unnamed.TimeOfDayUtils
import unnamed.UuidEncryptor

/**
 * Builds enhanced e-commerce promotion and impression bundles for GA4. Each one carries the same
 * user, session and screen context keys alongside its promotion items.
 */
class AjEcommerceCommonEvents {

    private val appPreferences: AppPreferences

    private val EE_VIEW_ITEM_LIST: String
    private val EE_VIEW_PROMOTION: String
    private val EE_SELECT_PROMOTION: String

    private val CLIENT_ID: String
    private val HYBRIS_ID: String
    private val Time_O_Day: String
    private val NETWORK_TYPE: String
    private val USER_STATUS: String
    private val LOGIN_STATUS: String
    private val SCREEN_TYPE: String
    private val PREVIOUS_SCREEN: String
    private val PREVIOUS_SCREEN_TYPE: String
    private val SCREEN_NAME: String
    private val IS_GA4: String
    private val PAGE_TYPE: String
    private val SCREENNAME: String
    private val SERVED_FROM_CMS: String

    /**
     * Reports a single promotion for a display-size creative. The product supplies category, brand
     * and id, and each of these falls back to "" when the product is null.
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
        // The promotion id is the item id, and the promotion name is derived from the image URL.
        val promoItemParam = BundleFactory.createWithString("promotion_id", itemId)
        promoItemParam.putString("promotion_name", getCreativeName(imageUrl))
        promoItemParam.putString("creative_name", creativeName)
        promoItemParam.putString("creative_slot", creativeSlot)
        products.add(promoItemParam)

        val params = Bundle()
        params.putParcelableArrayList("products", products)
        params.putString("product_name", product?.name ?: "")
        // Fallback chain for each category level: the display text first, then the brick field,
        // then "". The same value goes under both the GA4 dimension key and the matching
        // item_category key.
        if (!product?.segmentNameText.isNullOrEmpty()) {
            params.putString((Ga4Events.gav4DimensionMap["dimension43"] as String?), product?.segmentNameText)
            params.putString("item_category", product?.segmentNameText)
        } else {
            // A null product or empty brickCategory stores "" rather than null, so the key is
            // always present.
            params.putString((Ga4Events.gav4DimensionMap["dimension43"] as String?), if (product?.brickCategory.isNullOrEmpty()) "" else product?.brickCategory)
            params.putString("item_category", if (product?.brickCategory.isNullOrEmpty()) "" else product?.brickCategory)
        }
        if (!product?.verticalNameText.isNullOrEmpty()) {
            params.putString((Ga4Events.gav4DimensionMap["dimension45"] as String?), product?.verticalNameText)
            params.putString("item_category2", product?.verticalNameText)
        } else {
            params.putString((Ga4Events.gav4DimensionMap["dimension45"] as String?), if (product?.brickSubCategory.isNullOrEmpty()) "" else product?.brickSubCategory)
            params.putString("item_category2", if (product?.brickSubCategory.isNullOrEmpty()) "" else product?.brickSubCategory)
        }
        if (!product?.brickNameText.isNullOrEmpty()) {
            params.putString((Ga4Events.gav4DimensionMap["dimension46"] as String?), product?.brickNameText)
            params.putString("item_category3", product?.brickNameText)
        } else {
            params.putString((Ga4Events.gav4DimensionMap["dimension46"] as String?), if (product?.brickName.isNullOrEmpty()) "" else product?.brickName)
            params.putString("item_category3", if (product?.brickName.isNullOrEmpty()) "" else product?.brickName)
        }
        params.putString("product_gender", product?.brickCategory ?: "")
        params.putString("product_id", product?.code ?: "")
        params.putString("product_brand", product?.brandName ?: "")
        // Unlike the keys around it, there is no "" default here, so a null product or null
        // brickSubCategory stores null.
        params.putString("product_vertical", product?.brickSubCategory)
        params.putString("item_id", itemId)
        params.putString("store_type", getStoreType())
        params.putString("contains_store", getStoreType())
        params.putString(Time_O_Day, TimeOfDayUtils.getTimeOfDay())
        params.putString(CLIENT_ID, getClientId())
        params.putString(HYBRIS_ID, getHybrisId())
        BundleEnricher.putNetworkType(AJIOApplication, params, NETWORK_TYPE)
        params.putString(SCREEN_NAME, screenName)
        params.putString(SCREENNAME, screenName)
        params.putString(USER_STATUS, getUserStatus())
        params.putString(LOGIN_STATUS, getLoggedINStatus())
        // Screen type and previous screen type reuse the screen names here, whereas the Fleek and
        // product impression methods take them as separate arguments.
        params.putString(SCREEN_TYPE, screenName)
        params.putString(PREVIOUS_SCREEN, prevScreenName)
        params.putString(PREVIOUS_SCREEN_TYPE, prevScreenName)
        params.putString(IS_GA4, "true")
        params.putString("LoggedInStatus", getLoggedINStatus())
        // TextUtils.isEmpty treats null as empty, so user_id is always present: "N/A" for a
        // missing id, otherwise the encrypted value.
        var userID = userInformation.encryptedUuid
        userID = if (TextUtils.isEmpty(userID)) {
            "N/A"
        } else {
            UuidEncryptor.encryptUuid(AppsFlyerItemFactory, userID)
        }
        params.putString("user_id", userID)
        params.putString("screen_name", screenName)
        params.putString("Client_ID", getClientId())
        params.putString("hybris_id", getHybrisId())
        val userType = appPreferences.getUserType()
        // user_type is added only when it is non-blank after trimming. The value stored is the
        // untrimmed one. A blank type leaves the key absent.
        if (!userType?.trim().isNullOrEmpty()) {
            params.putString("user_type", userType)
        }
        params.putString("loggedin_status", getUserStatus())
        params.putString("Time_of_the_day", TimeOfDayUtils.getTimeOfDay())
        params.putString("store_type", getStoreType())
        params.putString(PAGE_TYPE, PageTypeConstants.pageType)
        // Display-size promotions are marked as not served from CMS, while the tab events below
        // mark "true".
        params.putString(SERVED_FROM_CMS, "false")
        params.putString("event_category", "Enhance E-commerce")
        // The click flag picks the select-promotion action; anything else is a view.
        if (isClickEvent) {
            params.putString("event_action", EE_SELECT_PROMOTION)
        } else {
            params.putString("event_action", EE_VIEW_PROMOTION)
        }
    }

    /**
     * promotionId defaults to "Mobile" when callers don't pass one.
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
        // An empty URL skips the slicer and yields an empty creative name.
        val creative =
            if (tabImageUrl.isEmpty()) "" else StringSlicer.afterLastDelimiter(0, 6, 1, tabImageUrl, "/")
        val products = ArrayList<Bundle>()
        val promoItemParam = Bundle()
        // A single tab is always reported at index 0.
        promoItemParam.putInt("index", 0)
        promoItemParam.putString("promotion_id", promotionId)
        // For banners, tabName is passed through extractFileNameFromUrl and given a "paid-"
        // prefix. Otherwise the tab name is used as given.
        promoItemParam.putString(
            "promotion_name",
            if (isFromBanners) PrefixedNameBuilder.build(
                "paid-",
                extractFileNameFromUrl(tabName)
            ) else tabName
        )
        promoItemParam.putString("creative_name", creative)
        promoItemParam.putString("creative_slot", creativeSlot)
        products.add(promoItemParam)
        val params = Bundle()
        params.putParcelableArrayList("products", products)
        params.putString("item_id", "")
        params.putString("store_type", getStoreType())
        params.putString("contains_store", getStoreType())
        params.putString(Time_O_Day, TimeOfDayUtils.getTimeOfDay())
        params.putString(CLIENT_ID, getClientId())
        params.putString(HYBRIS_ID, getHybrisId())
        BundleEnricher.putNetworkType(AJIOApplication, params, NETWORK_TYPE)
        params.putString(USER_STATUS, getUserStatus())
        params.putString(LOGIN_STATUS, getLoggedINStatus())
        params.putString(SCREEN_TYPE, screenName)
        params.putString(SCREEN_NAME, screenName)
        params.putString(SCREENNAME, screenName)
        params.putString(PREVIOUS_SCREEN, prevScreenName)
        params.putString(PREVIOUS_SCREEN_TYPE, prevScreenName)
        params.putString(IS_GA4, "true")
        params.putString("LoggedInStatus", getLoggedINStatus())
        var userID = userInformation.encryptedUuid
        userID = if (TextUtils.isEmpty(userID)) {
            "N/A"
        } else {
            UuidEncryptor.encryptUuid(AppsFlyerItemFactory, userID)
        }
        params.putString("user_id", userID)
        // This reads the shared screen name from AnalyticsManager, not the screenName argument.
        // SCREEN_NAME and SCREENNAME above still carry the argument, so the two can differ.
        params.putString("screen_name", AnalyticsManager.getInstance().ajAnalyticsCommonEvents.screenName)
        params.putString("Client_ID", getClientId())
        params.putString("hybris_id", getHybrisId())
        val userType = appPreferences.getUserType()
        if (!userType?.trim().isNullOrEmpty()) {
            params.putString("user_type", userType)
        }
        params.putString("loggedin_status", getUserStatus())
        params.putString("Time_of_the_day", TimeOfDayUtils.getTimeOfDay())
        params.putString("store_type", getStoreType())
        params.putString(PAGE_TYPE, PageTypeConstants.pageType)
        params.putString(SERVED_FROM_CMS, "true")
        params.putString("event_category", "Enhance E-commerce")
        // cms_experiment is written only when an experiment is given, so a null value leaves the
        // key absent rather than empty.
        experiment?.let {
            params.putString("cms_experiment", it)
        }
        if (isClickEvent) {
            // Merged only for clicks, when SuperCash is enabled and the user is online. putAll
            // overwrites any keys already in params, and event_action is written afterwards, so
            // the merged bundle can never replace the action.
            if (FeatureFlags.isSuperCashEnabled() && userInformation.isUserOnline) {
                params.putAll(GAUtils.getSuperCashBaseGABundle())
            }
            params.putString("event_action", EE_SELECT_PROMOTION)
        } else {
            params.putString("event_action", EE_VIEW_PROMOTION)
        }
    }

    /**
     * Builds one view-promotion event listing every tab as its own promotion item. An empty list
     * yields an empty products array, but the common keys are still set.
     */
    private fun pushEECustomForTabsSegment(
        screenName: String,
        prevScreenName: String,
        tabs: ArrayList<NativeCategoryNavigationListDetail>,
        promotionId: String? = "Mobile",
        experiment: String? = null
    ) {
        val products = ArrayList<Bundle>()
        tabs.forEachIndexed { index, tab ->
            val creativeName: String
            val tabName: String
            // Unless the home tab is customized, the default node is always reported as "Home"
            // with creative "Home.png", whatever its own alt text or image is.
            if (!TabConfigUtils.isHomeTabCustomized() && tab.defaultNode) {
                tabName = "Home"
                creativeName = "Home.png"
            } else {
                // A missing alt text or image URL becomes an empty string, so every tab still adds
                // one item and no index is skipped.
                tabName = tab.inactiveAltText ?: ""
                creativeName = tab.imgUrlForTab?.let { StringSlicer.afterLastDelimiter(0, 6, 1, it, "/") } ?: ""
            }

            val promoItemParam = Bundle()
            // The index and creative_slot both come from the tab's position in the list, so
            // reordering tabs changes the slots that are reported.
            promoItemParam.putInt("index", index)
            promoItemParam.putString("promotion_id", promotionId)
            promoItemParam.putString("promotion_name", tabName)
            promoItemParam.putString("creative_name", creativeName)
            promoItemParam.putString("creative_slot", index.toString())
            products.add(promoItemParam)
        }
        val params = Bundle()
        params.putParcelableArrayList("products", products)
        params.putString("item_id", "")
        params.putString("store_type", getStoreType())
        params.putString("contains_store", getStoreType())
        params.putString(Time_O_Day, TimeOfDayUtils.getTimeOfDay())
        params.putString(CLIENT_ID, getClientId())
        params.putString(HYBRIS_ID, getHybrisId())
        BundleEnricher.putNetworkType(AJIOApplication, params, NETWORK_TYPE)
        params.putString(USER_STATUS, getUserStatus())
        params.putString(LOGIN_STATUS, getLoggedINStatus())
        params.putString(SCREEN_TYPE, screenName)
        params.putString(SCREEN_NAME, screenName)
        params.putString(SCREENNAME, screenName)
        params.putString(PREVIOUS_SCREEN, prevScreenName)
        params.putString(PREVIOUS_SCREEN_TYPE, prevScreenName)
        params.putString(IS_GA4, "true")
        params.putString("LoggedInStatus", getLoggedINStatus())
        var userID = userInformation.encryptedUuid
        userID = if (TextUtils.isEmpty(userID)) {
            "N/A"
        } else {
            UuidEncryptor.encryptUuid(AppsFlyerItemFactory, userID)
        }
        params.putString("user_id", userID)
        params.putString("screen_name", AnalyticsManager.getInstance().ajAnalyticsCommonEvents.screenName)
        params.putString("Client_ID", getClientId())
        params.putString("hybris_id", getHybrisId())
        val userType = appPreferences.getUserType()
        if (!userType?.trim().isNullOrEmpty()) {
            params.putString("user_type", userType)
        }
        params.putString("loggedin_status", getUserStatus())
        params.putString("Time_of_the_day", TimeOfDayUtils.getTimeOfDay())
        params.putString("store_type", getStoreType())
        params.putString(PAGE_TYPE, PageTypeConstants.pageType)
        params.putString(SERVED_FROM_CMS, "true")
        params.putString("event_category", "Enhance E-commerce")
        // This method only reports views and has no click variant.
        params.putString("event_action", EE_VIEW_PROMOTION)
        experiment?.let {
            params.putString("cms_experiment", it)
        }
    }

    /**
     * Builds one view-promotion event from the impression list, with one item per impression.
     * Screen types come from the caller instead of being copied from the screen names.
     */
    private fun pushEEFleekImpressionSegment(
        impressionList: List<ImpressionItem>,
        screenName: String,
        previousScreen: String,
        screenType: String,
        previousScreenType: String
    ) {
        val products = ArrayList<Bundle>()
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
        params.putString("store_type", getStoreType())
        params.putString(Time_O_Day, TimeOfDayUtils.getTimeOfDay())
        params.putString(CLIENT_ID, getClientId())
        params.putString(HYBRIS_ID, getHybrisId())
        BundleEnricher.putNetworkType(AJIOApplication, params, NETWORK_TYPE)
        params.putString(SCREEN_NAME, screenName)
        val segmentIdsValue: String? = getSegmentIds()
        // pricing_cust_seg is omitted when there are no segment ids, so the key is never written
        // as empty.
        if (!segmentIdsValue.isNullOrEmpty()) {
            params.putString("pricing_cust_seg", getSegmentIds())
        }
        params.putString(SCREENNAME, screenName)
        params.putString(USER_STATUS, getUserStatus())
        params.putString(LOGIN_STATUS, getLoggedINStatus())
        params.putString(SCREEN_TYPE, screenType)
        params.putString(PREVIOUS_SCREEN, previousScreen)
        params.putString(PREVIOUS_SCREEN_TYPE, previousScreenType)
        params.putParcelableArrayList("products", products)
        val userType = appPreferences.getUserType()
        if (!userType?.trim().isNullOrEmpty()) {
            params.putString("user_type", userType)
        }
        var userID = userInformation.encryptedUuid
        userID = if (TextUtils.isEmpty(userID)) {
            "N/A"
        } else {
            UuidEncryptor.encryptUuid(AppsFlyerItemFactory, userID)
        }
        params.putString(IS_GA4, "true")
        params.putString("user_id", userID)
        params.putString("event_category", "Enhance E-commerce")
        params.putString("event_action", EE_VIEW_PROMOTION)
    }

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
        isBannerThemeExtended: String,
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
        parentProduct: Product?
    ) {
        // When the segment impression flag is off, nothing is built or sent.
        if (FeatureFlags.isSegmentImpressionEnabled()) {
            // Builds and sends the impression event off the calling thread
            CoroutineLauncher.launch(
                d.a(DispatcherProvider.background),
                null,
                null,
                ProductImpressionSegmentCoroutine(
                    isAjiogramTagEnabled,
                    productList,
                    this,
                    sizeText,
                    isPLP,
                    listName,
                    screenName,
                    previousScreen,
                    plpSource,
                    plpPageTitle,
                    exitIntentProductBundle,
                    parentProduct,
                    null
                ),
                3
            )
        }
    }

}
