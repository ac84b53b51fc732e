/*
 * Turns a selected native category into analytics events and a HomeInitData naming the screen type
 * to open next. A core category, meaning type "core" in any case, is first saved to AppPreferences
 * as name, page id and screen type. sendCategoryDataForBase returns data for every non-null input
 * and falls back to "HOME". sendCategoryDataForCategory returns data only for
 * CATEGORY_REQUEST_CODE_2, falls back to "landingpage", and reports a change rather than a
 * selection.
 */
package com.vallelia.ajio.home.data

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.vallelia.ajio.analytics.AnalyticsData
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.FirebaseEvents
import com.vallelia.ajio.analytics.events.GTMEvents
import com.vallelia.ajio.services.data.Home.NativeCategoryNavigationListDetail
import com.vallelia.ajio.utility.DataConstants
import com.vallelia.ajio.utility.preferences.AppPreferences
import unnamed.AnalyticsHelper

class CategoryDataRepository constructor(context: Context) {

    /**
     * Built from the given context; both public methods write the core-category values through it.
     */
    val appPreferences: AppPreferences = AppPreferences(context)

    fun sendCategoryDataForBase(data: NativeCategoryNavigationListDetail?): HomeInitData? {
        // A null detail sends no events and yields null.
        data ?: return null
        // The case-insensitive match accepts "core", "CORE" or "Core"; any other type, or null,
        // skips saving.
        if (data.nativeCategoryType != null && data.nativeCategoryType.equals("core", ignoreCase = true)) {
            val coreCategoryName = data.nativeCategoryName
            //as we have core category,store locally to later use in, payload.
            appPreferences.setCoreCategoryName(coreCategoryName)
            appPreferences.setCoreCategoryId(data.nativeCategoryPageId)
            appPreferences.setCoreCategoryScreenType(data.pageId)
        }
        // Here the selection push runs for every category, whereas sendCategoryDataForCategory
        // sends it only for core ones.
        AnalyticsManager.instance.ct.pushCategorySelectionData(data)
        // The prefixed GTM event is skipped when the name is null or empty.
        if (!TextUtils.isEmpty(data.nativeCategoryName)) {
            val gtmEvents: GTMEvents = AnalyticsManager.instance.gtmEvents
            AnalyticsHelper.pushPrefixedEvent("firstCategorySelection-", data.nativeCategoryName, gtmEvents,
                    "firstCategorySelection", "firstCategorySelection")
        }

        // CLEVER TAP
        //send data to clever tap
        val ctData = AnalyticsData.Builder()
                .eventMap(hashMapOf("Name" to data.nativeCategoryName + "_" + data.nativeCategoryType))
                .build()
        // The Name value joins name and type with an underscore, so "Men" and "core" give
        // "Men_core"; a null part appears as the text "null".
        AnalyticsManager.instance.ct.categorySelected(ctData)

        //firebase logGA events
        val firebaseEventAttribute = Bundle()
        firebaseEventAttribute.putString("category_name", data.nativeCategoryName)
        FirebaseEvents.instance.sendEvent("category_selected", firebaseEventAttribute)

        // This bundle carries name and page id only, unlike the category path, which also adds
        // CORE_CATEGORY_SCREEN_TYPE.
        val coreCategoryData = Bundle()
        coreCategoryData.putString("CORE_CATEGORY_NAME", data.nativeCategoryName)
        coreCategoryData.putString("CORE_CATEGORY_ID", data.nativeCategoryPageId)

        // TextUtils.isEmpty is true for null or "", so the !! runs only on a non-empty pageId;
        // otherwise the screen type is "HOME".
        val screenType = if (!TextUtils.isEmpty(data.pageId)) {
            data.pageId!!
        } else {
            "HOME"
        }
        return HomeInitData(isStart = false, screenType = screenType, bundle = coreCategoryData)
    }

    fun sendCategoryDataForCategory(data: NativeCategoryNavigationListDetail?,
                                    requestCode: Int): HomeInitData? {
        data ?: return null
        // Same core check as the base path, but here the selection push sits inside it.
        if (data.nativeCategoryType != null && data.nativeCategoryType.equals("core", ignoreCase = true)) {
            val coreCategoryName = data.nativeCategoryName
            //as we have core category,store locally to later use in, payload.
            appPreferences.setCoreCategoryName(coreCategoryName)
            appPreferences.setCoreCategoryId(data.nativeCategoryPageId)
            appPreferences.setCoreCategoryScreenType(data.pageId)
            AnalyticsManager.instance.ct.pushCategorySelectionData(data)
        }
        // Any other request code sends no change events and returns null, even though core values
        // may already have been saved above.
        if (requestCode == DataConstants.CATEGORY_REQUEST_CODE_2) {
            // The tap event reads the GTM screen name current at the moment of the call.
            AnalyticsManager.instance.gtmEvents.pushButtonTapEvent("CategoryNav", data.nativeCategoryName,
                    AnalyticsManager.instance.gtmEvents.screenName)
            presentCategoryChangedEventCT(data)
            presentCategoryChangedEventFirebase(data)
            // Falls back to "landingpage", not the "HOME" used by sendCategoryDataForBase.
            val screenType = if (!TextUtils.isEmpty(data.pageId)) {
                data.pageId!!
            } else {
                "landingpage"
            }
            val coreCategoryData = Bundle()
            coreCategoryData.putString("CORE_CATEGORY_NAME", data.nativeCategoryName)
            coreCategoryData.putString("CORE_CATEGORY_ID", data.nativeCategoryPageId)
            // The bundle repeats the resolved screen type, so it always matches screenType in the
            // returned value.
            coreCategoryData.putString("CORE_CATEGORY_SCREEN_TYPE", screenType)
            return HomeInitData(isStart = false, screenType = screenType, bundle = coreCategoryData)
        }
        return null
    }

    /**
     * Sends categoryChanged with the same name_type key that the base path sends as
     * categorySelected.
     */
    private fun presentCategoryChangedEventCT(data: NativeCategoryNavigationListDetail) {
        // CLEVER TAP
        //send data to clever tap
        val ctData = AnalyticsData.Builder()
                .eventMap(hashMapOf("Name" to data.nativeCategoryName + "_" + data.nativeCategoryType))
                .build()
        AnalyticsManager.instance.ct.categoryChanged(ctData)
    }

    /**
     * Logs "category_changed" with the same category_name attribute that the base path sends with
     * "category_selected".
     */
    private fun presentCategoryChangedEventFirebase(data: NativeCategoryNavigationListDetail) {
        //firebase logGA events
        var firebaseEventAttribute = Bundle()
        firebaseEventAttribute.putString("category_name", data.nativeCategoryName)
        FirebaseEvents.instance.sendEvent("category_changed", firebaseEventAttribute)
    }
}
