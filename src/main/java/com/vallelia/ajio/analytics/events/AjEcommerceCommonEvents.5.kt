package com.vallelia.ajio.analytics.events

import android.os.Bundle
import android.text.TextUtils

import com.appsflyer.AppsFlyerLib
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.events.enum_.AppsFlyerEventsItem
import com.vallelia.ajio.analytics.utils.GAUtils
import com.vallelia.ajio.analytics.utils.SharedUtils
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Payment.LuxeDetails
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.returnexchange.ReturnEntries
import com.vallelia.ajio.utility.preferences.AppPreferences

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import unnamed.AppsFlyerItemFactory
import unnamed.BundleEnricher
import unnamed.DispatcherProvider
import unnamed.ErrorLogger
import unnamed.FeatureFlags
import unnamed.PageTypeConstants
import unnamed.PlpViewType
import unnamed.StringEdgeUtils
import unnamed.TimeOfDayUtils
import unnamed.UuidEncryptor

class AjEcommerceCommonEvents {

    /**
     * The preferences are read once, when the instance is built.
     */
    private val appPreferences: AppPreferences = SharedUtils.appPreferences()

    private val EE_SELECT_ITEM = "select_item"
    private val EE_VIEW_PROMOTION = "view_promotion"
    private val EE_SELECT_PROMOTION = "select_promotion"

    // Common keys
    private val CLIENT_ID = "client_id"
    private val HYBRIS_ID = "hybris_id"
    private val Time_O_Day = "Time_of_the_day"
    private val NETWORK_TYPE = "network_type"
    private val USER_STATUS = "loggedin_status"
    private val LOGIN_STATUS = "loggedinstatus"
    private val SCREEN_TYPE = "screen_type"
    private val PREVIOUS_SCREEN = "previous_screen"
    private val PREVIOUS_SCREEN_TYPE = "previous_screen_type"
    private val SCREEN_NAME = "screen_Name"
    @JvmField
    val CONTAINS_STORE = "contains_store"
    private val IS_GA4 = "is_ga4"
    private val PAGE_TYPE = "page_type"
    private val SCREENNAME = "screenname"
    private val SERVED_FROM_CMS = "served_from_cms"

    private fun pushEEProductSelectSegment(
        product: Product,
        position: Int,
        listName: String,
        sizeText: String = "",
        screenName: String,
        isPLP: Boolean = false,
        previousScreen: String,
        screenType: String,
        isSalePriceAvailable: Boolean? = null,
        previousScreenType: String,
        plpSourceDetail: String = "",
        plpSource: String = "",
        isImageSearch: Boolean = false,
        selectedProductType: String = "",
        bannerData: BannerData? = null,
        videoLoadTime: Long = 0,
        plpViewType: PlpViewType? = null,
        plpPageTitle: String? = null,
        exitIntentProductBundle: Bundle? = null,
        ingressPoint: String? = null,
        ajiogramTag: String
    ) {
        if (FeatureFlags.isSegmentEnabled()) {
            // Each call creates a new scope on the background dispatcher. Nothing shown cancels
            // it.
            CoroutineScope(DispatcherProvider.background).launch {
                val productBundle = Bundle()
                productBundle.putInt("index", position)
                productBundle.putString("item_list_name", listName)
                productBundle.putString("size", sizeText)
                productBundle.putBoolean("is_plp", isPLP)
                // When sale-price availability is unknown, the key is left out instead of being
                // sent as false.
                if (isSalePriceAvailable != null) {
                    productBundle.putBoolean("is_sale_price_available", isSalePriceAvailable)
                }
                productBundle.putString("plp_source", plpSource)
                productBundle.putBoolean("is_image_search", isImageSearch)
                productBundle.putString("selected_product_type", selectedProductType)
                productBundle.putString("plp_view_type", plpViewType?.toString())
                productBundle.putString("plp_page_title", plpPageTitle)
                productBundle.putString(SCREEN_NAME, screenName)
                productBundle.putString(PREVIOUS_SCREEN, previousScreen)
                productBundle.putString("product", product.toString())
                // putAll runs last, so any same-named key in the exit-intent bundle replaces the
                // value set above.
                if (exitIntentProductBundle != null) {
                    productBundle.putAll(exitIntentProductBundle)
                }
            }
        }
    }

    private fun pushEERefundSegment(
        orderId: String,
        mReturnEntries: ArrayList<ReturnEntries>,
        screenName: String,
        previousScreen: String,
        screenType: String,
        previousScreenType: String
    ) {
        // An empty return list builds nothing.
        if (mReturnEntries.size > 0) {
            var refundPrice = 0.0
            val ecommerceEntriesList = ArrayList<Bundle>()
            var isSdk = 0
            for (entries in mReturnEntries) {
                try {
                    // A price that throws NumberFormatException is logged and left out of
                    // refundPrice. The entry is still added below, so the product list can hold
                    // more entries than the total covers. For "499.0", "abc" and "250", the value
                    // is 749.0.
                    val valueCheck =
                        entries.returnOrderEntry?.basePrice?.value
                    if (valueCheck != null) {
                        refundPrice += entries.returnOrderEntry.basePrice.value.toDouble()
                    }
                } catch (ex: NumberFormatException) {
                    ErrorLogger.instance.log(ex)
                }
                // E-Commerce Products Push
                val bb = Bundle()
                val productId =
                    entries.productCode.toString()
                val parseId =
                    trimProductId(productId)
                // This index is zero-based and counts every entry, including those whose price was
                // skipped.
                bb.putInt("index", isSdk)
                isSdk++
                bb.putString(
                    "item_id",
                    if (TextUtils.isEmpty(parseId[0])) "" else parseId[0]
                )
                bb.putLong(
                    "quantity",
                    entries.returnedQty
                )
                ecommerceEntriesList.add(bb)
            }
            val bundle = Bundle()
            bundle.putString("transaction_id", orderId)
            // Each entry's basePrice is added once. returnedQty is not applied to the value.
            bundle.putDouble("value", refundPrice)
            // The currency is fixed to INR for every refund.
            bundle.putString("currency", "INR")
            bundle.putParcelableArrayList("products", ecommerceEntriesList)
            bundle.putString("store_type", storeType)
            bundle.putString(
                Time_O_Day,
                TimeOfDayUtils.currentTimeOfDay()
            )
            bundle.putString(
                CLIENT_ID,
                clientId
            )
            bundle.putString(HYBRIS_ID, hybrisId)
            BundleEnricher.enrich(
                AJIOApplication.Companion,
                bundle,
                NETWORK_TYPE
            )
            bundle.putString(SCREEN_NAME, screenName)
            // Bundle keys are case-sensitive, so "screen_Name" and "screenname" are separate
            // entries with the same value.
            bundle.putString(SCREENNAME, screenName)
            // The two status keys take different sources: userStatus and loggedINStatus.
            bundle.putString(USER_STATUS, userStatus)
            bundle.putString(LOGIN_STATUS, loggedINStatus)
            bundle.putString(SCREEN_TYPE, screenType)
            bundle.putString(PREVIOUS_SCREEN, previousScreen)
            bundle.putString(PREVIOUS_SCREEN_TYPE, previousScreenType)
            // is_ga4 is the string "true", not a boolean.
            bundle.putString(IS_GA4, "true")
            bundle.putString("event_category", "Enhance E-commerce")
            // Emptiness is checked on the trimmed value, but the untrimmed value is stored. A
            // whitespace-only type is skipped, and " vip " keeps its spaces.
            val storedUserType = appPreferences.userType()
            val userType =
                storedUserType?.trim()
            if (!userType.isNullOrEmpty()) bundle.putString("user_type", storedUserType)
            val afUid: String = AppsFlyerLib.getInstance()
                .getAppsFlyerUID(AJIOApplication.getInstance())
            bundle.putString("af_id", afUid)
            bundle.putString("event_action", "refund")
        }
    }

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
        // An empty url builds nothing.
        if (TextUtils.isEmpty(url)) return
        var promotionId: String?
        // last path segment of the url
        var promotionName = url.substring(url.lastIndexOf("/") + 1)
        var creativeName: String?
        val creativeSlot2: String? = if (fromBannerAds) {
            // banner GA data: promotion id|creative name|slot part|slot part|promotion name|type
            val splitGaData = bannerGaData?.split("|")
            // Banner GA data must split into exactly six "|" parts. For "p1|c1|s1|s2|Summer|AD",
            // promotion_id is "p1", creative_name is "c1", creative_slot is "s1|s2", and the name
            // gets the ad prefix. EXTERNAL_AD gets "TPBA - " instead. Any other type keeps the
            // name as is.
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
                splitGaData[2] + "|" + splitGaData[3]
            } else {
                // Any other part count lands here. It reads parts 0, 1 and 3. The slot reuses part
                // 1, the same value as creative_name, and the prefixed name goes through
                // StringEdgeUtils.truncate with a limit of 100.
                promotionId = splitGaData?.get(0)
                creativeName = splitGaData?.get(1)
                val image = "JioAds - ${splitGaData?.get(3)}"
                promotionName = StringEdgeUtils.truncate(100, image)
                splitGaData?.get(1)
            }
        } else {
            // Outside banner ads, the id and creative come from the url, and the slot is the
            // caller's value.
            promotionId = getPromotionId(url, true)
            creativeName = getCreativeName(url, true)
            creativeSlot
        }
        val newbb = Bundle()
        // Kotlin's toString on a null promotionId sends the text "null", not an absent key.
        newbb.putString("promotion_id", promotionId.toString())
        if(isPdBanner){
            newbb.putString("promotion_name", "priority-${promotionName}}")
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
            TimeOfDayUtils.currentTimeOfDay()
        )
        bundle.putString(
            CLIENT_ID,
            clientId
        )
        bundle.putString(HYBRIS_ID, hybrisId)
        BundleEnricher.enrich(
            AJIOApplication.Companion,
            bundle,
            NETWORK_TYPE
        )
        bundle.putString(SCREEN_NAME, screenName)
        bundle.putString(SCREENNAME, screenName)
        bundle.putString(USER_STATUS, userStatus)
        bundle.putString(LOGIN_STATUS, loggedINStatus)
        // login_type is set only when the stored login status is non-empty.
        if (SharedUtils.getLoggedINStatus().length > 0) {
            bundle.putString("login_type", loggedINStatus)
        }
        val uuid = userInformation.encryptedUuid
        // "N/A" stands in when there is no encrypted uuid. Otherwise the value is encrypted again
        // before sending.
        bundle.putString(
            "user_id",
            if (TextUtils.isEmpty(uuid)) "N/A" else UuidEncryptor.encrypt(AppsFlyerItemFactory.Companion, uuid)
        )
        bundle.putString(SCREEN_TYPE, screenType)
        bundle.putString(PREVIOUS_SCREEN, previousScreen)
        bundle.putString(PREVIOUS_SCREEN_TYPE, previousScreenType)
        // A null page type is sent as "".
        bundle.putString(PAGE_TYPE, PageTypeConstants.pageType ?: "")
        // This is stored as the string "true" or "false".
        bundle.putString(SERVED_FROM_CMS, servedFromCms.toString())
        // The page title is attached only for banner-ad clicks.
        if (fromBannerAds) bundle.putString("plp_page_title", plpPageTitle)
        bundle.putString(CONTAINS_STORE, storeType)
        bundle.putString(IS_GA4, "true")
        bundle.putString("event_category", "Enhance E-commerce")
        bundle.putString("event_action", EE_SELECT_PROMOTION)
        // The super cash fields are merged last, so they replace any same-named keys above.
        if (FeatureFlags.isSuperCashEnabled() && userInformation.isUserOnline) {
            bundle.putAll(GAUtils.superCashBaseGABundle)
        }
    }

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
        val promticsList = ArrayList<Bundle>()
        promticsList.add(promoItem)
        val secondBundle = Bundle()
        secondBundle.putParcelableArrayList("products", promticsList)
        secondBundle.putString("store_type", storeType)
        secondBundle.putString("contains_store", storeType)
        secondBundle.putString(
            Time_O_Day,
            TimeOfDayUtils.currentTimeOfDay()
        )
        secondBundle.putString(
            CLIENT_ID,
            clientId
        )
        secondBundle.putString(HYBRIS_ID, hybrisId)
        BundleEnricher.enrich(
            AJIOApplication.Companion,
            secondBundle,
            NETWORK_TYPE
        )
        secondBundle.putString(SCREEN_NAME, screenName)
        secondBundle.putString(SCREENNAME, screenName)
        secondBundle.putString(USER_STATUS, userStatus)
        secondBundle.putString(LOGIN_STATUS, loggedINStatus)
        // The screen and previous-screen names also serve as their types, since this method takes
        // no separate type arguments.
        secondBundle.putString(SCREEN_TYPE, screenName)
        secondBundle.putString(PREVIOUS_SCREEN, prevScreenName)
        secondBundle.putString(PREVIOUS_SCREEN_TYPE, prevScreenName)
        secondBundle.putString(IS_GA4, "true")
        secondBundle.putString("LoggedInStatus", loggedINStatus)
        val uuid = userInformation.encryptedUuid
        secondBundle.putString(
            "user_id",
            if (TextUtils.isEmpty(uuid)) "N/A" else UuidEncryptor.encrypt(AppsFlyerItemFactory.Companion, uuid)
        )
        secondBundle.putString("screen_name", screenName)
        secondBundle.putString("Client_ID", clientId)
        secondBundle.putString("hybris_id", hybrisId)
        val storedUserType = appPreferences.userType()
        val userType =
            storedUserType?.trim()
        if (!userType.isNullOrEmpty()) secondBundle.putString("user_type", storedUserType)
        secondBundle.putString("loggedin_status", userStatus)
        // "Time_of_the_day" equals Time_O_Day, so this later write replaces the value set earlier.
        secondBundle.putString(
            "Time_of_the_day",
            TimeOfDayUtils.currentTimeOfDay()
        )
        secondBundle.putString("store_type", storeType)
        // Unlike select_promotion, a null pageType is stored here as null rather than "".
        secondBundle.putString("page_type", PageTypeConstants.pageType)
        secondBundle.putString("event_category", "Enhance E-commerce")
        // A click sends select_promotion with the super cash fields. An impression sends
        // view_promotion without them.
        if (isClickEvent) {
            if (FeatureFlags.isSuperCashEnabled() && userInformation.isUserOnline) {
                secondBundle.putAll(GAUtils.superCashBaseGABundle)
            }
            secondBundle.putString("event_action", EE_SELECT_PROMOTION)
        } else secondBundle.putString("event_action", EE_VIEW_PROMOTION)

    }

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
            TimeOfDayUtils.currentTimeOfDay()
        )
        secondBundle.putString(
            CLIENT_ID,
            clientId
        )
        secondBundle.putString(HYBRIS_ID, hybrisId)
        BundleEnricher.enrich(
            AJIOApplication.Companion,
            secondBundle,
            NETWORK_TYPE
        )
        secondBundle.putString(SCREEN_NAME, screenName)
        secondBundle.putString(SCREENNAME, screenName)
        secondBundle.putString(USER_STATUS, userStatus)
        secondBundle.putString(LOGIN_STATUS, loggedINStatus)
        secondBundle.putString(SCREEN_TYPE, screenName)
        secondBundle.putString(PREVIOUS_SCREEN, prevScreenName)
        secondBundle.putString(PREVIOUS_SCREEN_TYPE, prevScreenName)
        secondBundle.putString(IS_GA4, "true")
        secondBundle.putString("LoggedInStatus", loggedINStatus)
        val uuid = userInformation.encryptedUuid
        secondBundle.putString(
            "user_id",
            if (TextUtils.isEmpty(uuid)) "N/A" else UuidEncryptor.encrypt(AppsFlyerItemFactory.Companion, uuid)
        )
        secondBundle.putString("screen_name", screenName)
        secondBundle.putString("Client_ID", clientId)
        secondBundle.putString("hybris_id", hybrisId)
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
            TimeOfDayUtils.currentTimeOfDay()
        )
        secondBundle.putString("store_type", storeType)
        secondBundle.putString(PAGE_TYPE, PageTypeConstants.pageType)
        secondBundle.putString("event_category", "Enhance E-commerce")
        // This variant always sends select_promotion and never adds super cash fields.
        secondBundle.putString("event_action", EE_SELECT_PROMOTION)
    }

    companion object {
        private fun pushEEPurchaseAppsflyerLambda(
            transactionAmount: Ref.DoubleRef,
            order: CartOrder,
            cartItems: ArrayList<*>,
            luxeDetail: LuxeDetails?,
            type: AppsFlyerEventsItem
        ) {
            // transactionAmount is read at call time through element. A null luxeDetail or
            // totalPrice passes null for the luxe amount.
            AppsFlyerEvents.pushPurchaseEvent(
                transactionAmount.element,
                order.code,
                AppsFlyerItemFactory.instance.current().buildItems(cartItems),
                luxeDetail?.totalPrice?.toDouble(),
                type
            )
        }
    }
}
