package com.vallelia.ajio.analytics.events

import android.os.Bundle
import android.text.TextUtils

import com.drarorel.ril.core.utils.NetworkUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.home.landingpage.GAHelper
import com.vallelia.ajio.services.data.Home.NativeCategoryNavigationListDetail
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.TimeUtil
import com.vallelia.ajio.utility.preferences.AppPreferences

import unnamed.AnalyticsHelper
import unnamed.MiscUtils
import unnamed.NetworkBundleHelper

class NewEEcommerceEventsRevamp {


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

    private val ITEMS: String

    /**
     * Built once per instance. customerType is read again on every event, so preference changes
     * show up in later events.
     */
    private val appPreferences = AppPreferences(AJIOApplication.context)

    private val analytics: FirebaseAnalytics


    init {
        // The Firebase Analytics instance is fetched once and reused for every event from this
        // object.
        analytics = Firebase.analytics
    }

    /**
     * Sends one promotion event for a display-size banner. Category fields come from the product,
     * with an empty-string fallback when selectedProduct is null.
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
        val eCommerce = Bundle()
        val itemsPromotion = ArrayList<Bundle?>()
        val promotionItems = MiscUtils.createStringBundle("promotion_id", name_promotion)
        promotionItems.putString("promotion_name", getCreativeName(promotionName))
        promotionItems.putString("creative_name", creativeName)
        promotionItems.putString("creative_slot", promotionposition)
        itemsPromotion.add(promotionItems)
        eCommerce.putParcelableArrayList(ITEMS, itemsPromotion)
        // product_gender always comes from brickCategory, even when item_category below is filled
        // from segmentNameText.
        val itemCategory: String? = selectedProduct?.brickCategory
        eCommerce.putString("product_name", selectedProduct?.name ?: "")
        // Prefers segmentNameText and falls back to brickCategory. A null product makes
        // isNullOrEmpty true, so both keys get "" rather than null.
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

        // Same fallback pattern: verticalNameText first, then brickSubCategory.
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

        // Same fallback pattern: brickNameText first, then brickName.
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
        eCommerce.putString("product_gender", itemCategory ?: "")
        eCommerce.putString("product_id", selectedProduct?.code ?: "")

        eCommerce.putString("product_brand", (selectedProduct?.brandName ?: ""))
        // Unlike the category keys, this has no empty-string fallback, so a null product or
        // subcategory stores null.
        eCommerce.putString("product_vertical", selectedProduct?.brickSubCategory)
        // item_id carries the promotion id, not the product code (that goes in product_id).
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
        NetworkBundleHelper.addNetworkInfo(
            AJIOApplication.Companion,
            NetworkUtil,
            eCommerce,
            NETWORK_TYPE
        )
        eCommerce.putString(SCREEN_NAME, screenName)
        eCommerce.putString(SCREENNAME, screenName)
        eCommerce.putString(USER_STATUS, userStatus)
        eCommerce.putString(LOGIN_STATUS, loggedINStatus)
        eCommerce.putString(SCREEN_TYPE, screenName)
        eCommerce.putString(PREVIOUS_SCREEN, prevScreenName)
        eCommerce.putString(PREVIOUS_SCREEN_TYPE, prevScreenName)
        eCommerce.putString(IS_GA4, "true")

        eCommerce.putString("LoggedInStatus", loggedINStatus)
        val encryptedUuid = userInformation.encryptedUuid
        // The raw encrypted UUID is never sent, only its MD5. It is "N/A" when null or empty,
        // because TextUtils.isEmpty treats null as empty.
        eCommerce.putString(
            "userId",
            if (TextUtils.isEmpty(encryptedUuid)) "N/A" else AppUtils.getInstance()
                .md5(encryptedUuid)
        )
        // Bundle keys are replaced on a repeat put. If any constant above equals a literal key
        // here, the later value wins. store_type is written twice with the same value.
        eCommerce.putString("screenname", screenName)
        eCommerce.putString("Client_ID", clientId)
        eCommerce.putString("hybris_id", hybrisId)

        val customerType = appPreferences.customerType
        // user_type is left out entirely when the preference is null or blank after trimming. When
        // present, the untrimmed value is stored.
        if (!customerType?.trim().isNullOrEmpty()) {
            eCommerce.putString("user_type", customerType)
        }
        eCommerce.putString("user_status", userStatus)
        eCommerce.putString("Time_of_the_day", TimeUtil.getTimeOfTheDay())
        eCommerce.putString("store_type", storeType)
        eCommerce.putString(PAGE_TYPE, GAHelper.getPageType())

        // This banner path reports "false", while both tab paths below report "true".
        eCommerce.putString(SERVED_FROM_CMS, "false")
        eCommerce.putString("event_category", "Enhance E-commerce")

        // event_action always matches the logged event name, so downstream reports can rely on
        // either field.
        if (isClickEvent) {
            eCommerce.putString("event_action", EE_SELECT_PROMOTION)
            analytics.logEvent(EE_SELECT_PROMOTION, eCommerce)
        } else {
            eCommerce.putString("event_action", EE_VIEW_PROMOTION)
            analytics.logEvent(EE_VIEW_PROMOTION, eCommerce)
        }
    }

    /**
     * Sends one tab or banner promotion as a single item at index 0. The promotion name and
     * creative name swap sources depending on isFromBanners.
     */
    private fun pushEECustomForTabGAV4(
        screenName: String,
        prevScreenName: String,
        creativeName: String,
        promotionName: String,
        promotionposition: String,
        isClickEvent: Boolean,
        name_promotion: String = "Mobile",
        isFromBanners: Boolean = false
    ) {
        val eCommerce = Bundle()
        val itemsTabsPromotion = ArrayList<Bundle?>()
        val promotionItemsVal = Bundle()
        promotionItemsVal.putInt("index", 0)
        promotionItemsVal.putString("promotion_id", name_promotion)
        // For banners, creativeName holds a URL. Only its file name is kept, prefixed with
        // "paid-".
        promotionItemsVal.putString(
            "promotion_name",
            if (isFromBanners) AnalyticsHelper.withPrefix(
                "paid-",
                extractFileNameFromUrl(creativeName)
            ) else creativeName
        )

        // Non-banner tabs map promotionName through getCreativeName. Banners pass it through
        // unchanged.
        promotionItemsVal.putString(
            "creative_name",
            if (!isFromBanners) getCreativeName(promotionName) else promotionName
        )
        promotionItemsVal.putString("creative_slot", promotionposition)
        itemsTabsPromotion.add(promotionItemsVal)
        eCommerce.putParcelableArrayList(ITEMS, itemsTabsPromotion)
        // No product is involved here, so item_id is sent empty rather than omitted.
        eCommerce.putString("item_id", "")
        eCommerce.putString(
            "store_type",
            storeType
        )
        eCommerce.putString("contains_store", storeType)
        eCommerce.putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
        eCommerce.putString(CLIENT_ID, clientId)
        eCommerce.putString(HYBRIS_ID, hybrisId)
        NetworkBundleHelper.addNetworkInfo(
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
        // Unlike the display-size path, this uses the GTM screen name, which can differ from the
        // screenName parameter written above.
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
        eCommerce.putString(SERVED_FROM_CMS, "true")
        eCommerce.putString("event_category", "Enhance E-commerce")
        if (isClickEvent) {
            eCommerce.putString("event_action", EE_SELECT_PROMOTION)
            analytics.logEvent(EE_SELECT_PROMOTION, eCommerce)
        } else {
            eCommerce.putString("event_action", EE_VIEW_PROMOTION)
            analytics.logEvent(EE_VIEW_PROMOTION, eCommerce)
        }
    }

    /**
     * Reports every tab in one view event, one item per tab. index and creative_slot both equal
     * the tab's position. For example, three tabs give slots "0", "1" and "2". An empty list still
     * logs an event with an empty items list. There is no click variant.
     */
    private fun pushEECustomForTabsGAV4(
        screenName: String,
        prevScreenName: String,
        tabList: ArrayList<NativeCategoryNavigationListDetail>,
        name_promotion: String = "Mobile"
    ) {
        val eCommerce = Bundle()
        val itemsTabsPromotion = ArrayList<Bundle?>()
        var index = 0
        for (tab in tabList) {
            // Missing names or image URLs are sent as "" so every item has both fields.
            var name = tab.nativeCategoryName ?: ""
            var value = tab.imgUrlForTab ?: ""
            // The default node is reported as the Home tab
            if (tab.defaultNode) {
                name = "Home"
                value = "Home.png"
            }

            val promotionItemsVal = Bundle()
            promotionItemsVal.putInt("index", index)
            promotionItemsVal.putString("promotion_id", name_promotion)
            promotionItemsVal.putString("promotion_name", name)
            promotionItemsVal.putString("creative_name", value)
            promotionItemsVal.putString("creative_slot", "" + index)
            itemsTabsPromotion.add(promotionItemsVal)
            index++
        }
        eCommerce.putParcelableArrayList(ITEMS, itemsTabsPromotion)
        eCommerce.putString("item_id", "")
        eCommerce.putString(
            "store_type",
            storeType
        )
        eCommerce.putString("contains_store", storeType)
        eCommerce.putString(Time_O_Day, TimeUtil.getTimeOfTheDay())
        eCommerce.putString(CLIENT_ID, clientId)
        eCommerce.putString(HYBRIS_ID, hybrisId)
        NetworkBundleHelper.addNetworkInfo(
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
        eCommerce.putString(SERVED_FROM_CMS, "true")
        eCommerce.putString("event_category", "Enhance E-commerce")
        eCommerce.putString("event_action", EE_VIEW_PROMOTION)
        analytics.logEvent(EE_VIEW_PROMOTION, eCommerce)
    }
}
