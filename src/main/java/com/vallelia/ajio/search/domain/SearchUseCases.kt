/*
 * Builds search-related API requests and analytics events for the search and product-listing
 * screens. Each fetch method builds its URL and query map when it is called, using config flags,
 * user information and preferences. It then returns a cold Flow that makes the network call on
 * Dispatchers.IO and maps the response on Dispatchers.Main into a DataCallback success or an
 * ApiErrorRepo error result. Nothing is sent until the flow is collected, and each collection
 * repeats the request with the same prebuilt map. The tracking methods fill Bundles and push them
 * to the analytics managers, reading the session and device ids through getters at send time.
 */
package com.vallelia.ajio.search.domain

import android.os.Bundle
import android.text.TextUtils
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.AnalyticsData
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.FirebaseEvents
import com.vallelia.ajio.analytics.utils.GAUtils
import com.vallelia.ajio.data.model.CMSConfigInitializer
import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.earlyaccess.EarlyAccessUtil
import com.vallelia.ajio.launch.utils.JioAdsUtil
import com.vallelia.ajio.login.CustomerStoreType
import com.vallelia.ajio.payment.utils.SISUtil
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.search.SearchExperimentUtil
import com.vallelia.ajio.search.data.SearchABFlags
import com.vallelia.ajio.search.data.SearchTrack
import com.vallelia.ajio.search.repo.SearchNetworkRepos
import com.vallelia.ajio.services.data.Product.ProductsList
import com.vallelia.ajio.services.data.Product.RecentlyViewedProducts
import com.vallelia.ajio.services.data.SuggestionList
import com.vallelia.ajio.services.data.sis.StoreMetaData
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.services.network.api.SearchApi
import com.vallelia.ajio.services.network.connector.AjioApiConnector
import com.vallelia.ajio.services.query.ProductListQuery
import com.vallelia.ajio.services.query.QueryText
import com.vallelia.ajio.services.utils.NewQueryUtil
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.StoreType
import com.vallelia.ajio.utility.StoreUtils
import com.vallelia.ajio.utility.preferences.AppPreferences
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import unnamed.AppUtils2
import unnamed.AnalyticsHelper
import unnamed.ConfigHelper
import unnamed.MiscUtils

/**
 * Keeps no request state between calls except storeId and the replaceable searchApi; each method
 * that sends query parameters builds a new map per call.
 */
class SearchUseCases @Inject constructor(private val searchNetworkRepos: SearchNetworkRepos, ) {
    /**
     * Read only by plpStoreId here; null unless a caller sets it.
     */
    var storeId: String? = null

    /**
     * Mutable so another SearchApi can be assigned; each flow reads this property when it is
     * collected, not when it is built.
     */
    var searchApi: SearchApi = AjioApiConnector.searchApi
    private val userInformation = UserInformation.getInstance(AJIOApplication.context)
    private val appPreferences = AppPreferences(AJIOApplication.context)
    /**
     * Query keys under which the ProductListQuery session and device ids are sent in
     * getSearchProducts.
     */
    private val deviceIdKey = "deviceID"
    private val sessionIdKey = "sessionID"

    private val newCustomEventsRevamp = AnalyticsManager.getInstance().newCustomEventsRevamp

    /**
     * The session and device ids are read each time an event is sent, so every event uses the
     * current values.
     */
    private val analyticsSessionId: String
        get() = AnalyticsHelper.getPreviousScreenName(AnalyticsManager)

    private val analyticsDeviceId: String
        get() = AnalyticsHelper.getPreviousScreenType(AnalyticsManager)

    /**
     * Returns "luxe" whenever Luxe is enabled, ignoring storeId; otherwise returns storeId, which
     * may be null.
     */
    val plpStoreId: String?
        get() = if (LuxeUtil.isLuxeEnabled()) {
            "luxe"
        } else {
            storeId
        }

    fun getRecentlyViewedProducts(
        query: String,
        screenName: String,
    ): Flow<DataCallback<RecentlyViewedProducts>> {
        val paramsMap = mutableMapOf<String, String>()
        var url = UrlHelper.getInstance().getApiUrl("pdp", "recently_viewed_list", query)
        // Optional keys are added only when their values are non-empty, so the server never
        // receives an empty segmentIds or userClusterId.
        if (!userInformation.userSegementIds.isNullOrEmpty()
        ) paramsMap["segmentIds"] = userInformation.userSegementIds
        val earlyAccessUtil = EarlyAccessUtil
        val ids = earlyAccessUtil.encodedCohortIds
        // The cohort ids are sent as userClusterId only when all three conditions hold: early
        // access is allowed for the app, it is enabled in config, and the encoded ids are
        // non-empty.
        if (AnalyticsHelper.isEarlyAccessAllowed(AJIOApplication) && earlyAccessUtil.isEarlyAccessEnableFromConfig
            && !ids.isNullOrEmpty()
        ) {
            paramsMap["userClusterId"] = ids
        }
        // Called after the other keys are set, so anything it writes into paramsMap replaces an
        // earlier value under the same key.
        SearchExperimentUtil.getSearchABMap(paramsMap)
        val partialCatcher = "BackGround_SearchRecentlyViewedProductList"
        // The request runs on Dispatchers.IO and the response is mapped on Dispatchers.Main; an
        // exception thrown by the call is not caught here and reaches the collector.
        return flow {
            emit(searchApi.getRecentlyViewedProducts(url, paramsMap))
        }.flowOn(Dispatchers.IO)
            .map { request ->
                val body = request.body()
                // A successful status with a null body is treated as an error, not as an empty
                // success.
                if (request.isSuccessful && body != null) {
                    DataCallback.onSuccess<RecentlyViewedProducts>(body)
                } else {
                    ApiErrorRepo.handleApiError<RecentlyViewedProducts>(
                        request,
                        partialCatcher,
                        true,
                        screenName
                    )
                }
            }
            .flowOn(Dispatchers.Main)
    }


    fun getSearchProducts(
        productListQuery: ProductListQuery,
        plpVariantParam: String? = "",
        searchExpValue: String? = "",
        isAutoSuggested: Boolean,
        screenName: String
    ): Flow<DataCallback<ProductsList>> {
        // The v4 endpoint is used only when the Solr optimisation flag is on; otherwise v3 is
        // used.
        val searchProduct = if (ConfigUtils.isSearchOptimizeSolrEnabled) "search_product_v4" else "search_product_v3"
        var url = UrlHelper.getInstance().getApiUrl("plp", searchProduct)
        // Stays empty unless the cluster param is enabled; the same value is later stamped on the
        // response as lastSavedCohort.
        var userClusterId = ""

        // Base keys come from the query. Every block below can add or replace keys, and a later
        // write to the same key wins. For example, a store key in plp_additional_query_parameter
        // replaces the store set from productListQuery.
        val paramsMap = NewQueryUtil.getSearchProductsParameter(productListQuery).toMutableMap()

        val headerMap = HashMap<String,String>()

        if (!productListQuery.storeId.isNullOrEmpty()) {
            paramsMap["store"] = productListQuery.storeId
        }
        if (AppUtils.isEnableClusterParam()) {
            val currentStoreId = StoreUtils.getStoreIdWithSis(productListQuery.storeId)
            userClusterId = CustomerStoreType.getClusterId(currentStoreId)
            if (!userClusterId.isNullOrEmpty()) {
                paramsMap["userClusterId"] = userClusterId
            }
        }
        if (AnalyticsHelper.isEarlyAccessAllowed(AJIOApplication)) {
            if (EarlyAccessUtil.isEarlyAccessEnableFromConfig && !userClusterId.isNullOrEmpty()) {
                paramsMap["userClusterId"] = userClusterId
            }
        }
        if (!plpVariantParam.isNullOrEmpty()) {
            // Only the first two pieces count: "sort=price" adds sort=price, "sort=" splits into
            // "sort" and an empty value and is skipped, and "a=b=c" adds a=b.
            val splitsPlpVariantParam = plpVariantParam.split("=".toRegex()).toTypedArray()
            if (splitsPlpVariantParam.size > 1 && !TextUtils.isEmpty(splitsPlpVariantParam[1])) {
                paramsMap[splitsPlpVariantParam[0]] = splitsPlpVariantParam[1]
            }
        }

        // The config string is read twice: once to check that it is non-empty, and again through
        // ConfigHelper for the value that is parsed.
        if (ConfigManager.getInstance(AJIOApplication.context).configProvider
                .getString("plp_additional_query_parameter").isNotEmpty()
        ) {
            val plpAdditionalQueryParams = ConfigHelper.getConfigValue(
                AJIOApplication,
                ConfigManager,
                "plp_additional_query_parameter",
            )
            // Each &-separated pair is added only with a non-empty value. For example, "a=1&b=&c"
            // adds a=1, while "b=" drops its empty tail and "c" has no value, so both are skipped.
            val splits = plpAdditionalQueryParams.split("&".toRegex())
                .toTypedArray()
            for (s in splits) {
                val allVariants =
                    s.split("=".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                if (allVariants.size > 1 && allVariants[1].isNotEmpty()) {
                    paramsMap[allVariants[0]] = allVariants[1]
                }
            }
        }
        // Visual gender filtering applies only when the config flag is on and the search was not
        // auto-suggested; otherwise userGender is empty and no genderFilter is sent.
        val plpVisualGender = AppUtils2.readConfigFlag(
            AJIOApplication,
            ConfigManager,
            "android_slp_visual_gender_filter"
        ) && !isAutoSuggested
        val userGender = if (plpVisualGender) appPreferences.getCoreCategoryName() ?: "" else ""
        // Only Men or Women, in any letter case, pass, and the stored value is sent unchanged, so
        // "men" becomes genderFilter=men; any other category sends nothing.
        if (userGender.equals("Men", ignoreCase = true) ||
            userGender.equals("Women", ignoreCase = true)
        ) {
            paramsMap["genderFilter"] = userGender
        }
        //add the customer UUID to the search call when the flag is on and the user is online
        val addUUIDInSearch = AppUtils2.readConfigFlag(
            AJIOApplication,
            ConfigManager,
            "enable_UUID_search"
        )
        val userUUID = userInformation?.customerUUID
        // userId is sent only when the flag is on, the user is online and a UUID exists.
        if (addUUIDInSearch && userInformation.isUserOnline && userUUID != null) {
            paramsMap["userId"] = userUUID
        }

        if (AppUtils.isCustomertypeQueryPassed()) {
            val customerType = appPreferences.customerType
            if (!customerType.isNullOrEmpty()) {
                paramsMap["customertype"] = appPreferences.customerType.toString()
            }
        }

        // The experiment string is appended to the URL itself rather than put in paramsMap, so
        // SearchExperimentUtil and later map writes cannot replace it.
        if (!searchExpValue.isNullOrEmpty()) {
            url = StringBuilder(url).apply {
                if (url.contains("&")) {
                    append("&").append(searchExpValue)
                } else {
                    append("?").append(searchExpValue)
                }
            }.toString()
        }

        if (AppUtils2.readConfigFlag(AJIOApplication, ConfigManager, "append_platform_info")) {
            paramsMap["platform"] = "android"
        }
        if (!userInformation.userSegementIds.isNullOrEmpty())
            paramsMap["segmentIds"] = userInformation.userSegementIds

        //Add SessionId and deviceid
        if (!productListQuery.sessionId.isNullOrEmpty()) {
            paramsMap[sessionIdKey] = productListQuery.sessionId
        }
        if (!productListQuery.deviceid.isNullOrEmpty()) {
            paramsMap[deviceIdKey] = productListQuery.deviceid
        }
        // brandCode is sent only when the current store type equals the query's store id and the
        // query has a brand code.
        if (StoreUtils.getStoreType() == productListQuery.storeId) {
            productListQuery.brandCode?.let { paramsMap["brandCode"] = it }
        }
        // Runs before displayRatings and the ads keys are added, so those keys win over anything
        // it writes under the same names, while it wins over the keys set above.
        SearchExperimentUtil.getSearchABMap(paramsMap)

        val jioAdsEnabled = JioAdsUtil.isJioAdsEnabled
        // Computed from the final URL, including any appended experiment string, and sent as the
        // Cookie header only when non-empty.
        val edgeHeader = AppUtils.getInstance()
            .addAdditionalHeaderForAkamaiEdgeworker(productListQuery.storeId, url, AppUtils.isEnableClusterParam())

        if (ConfigUtils.isRatingEnabledPLP) {
            paramsMap["displayRatings"] = "true"
        }
        // Both branches send the same four header names. With ads enabled they carry the Jio ads
        // values, and any missing key is sent as an empty string; with ads disabled all four are
        // empty.
        if (jioAdsEnabled) {
            val jioAdsParams = JioAdsUtil.getJioAdsParams()
            val ua = jioAdsParams["ua"] ?: ""
            val vr = jioAdsParams["vr"] ?: ""
            val osId = jioAdsParams["os"] ?: ""
            val au = jioAdsParams["ai"] ?: ""
            paramsMap["is_ads_enable_slp"] = JioAdsUtil.isJioAdsSlpEnabled.toString()
            paramsMap["is_ads_enable_plp"] = JioAdsUtil.isJioAdsPlpEnabled.toString()
            //next page parameter
            if(productListQuery.showAdsOnNextPage!=null) {
                paramsMap["showAdsOnNextPage"] = productListQuery.showAdsOnNextPage.toString()
            }
            else
                paramsMap["showAdsOnNextPage"] = "false"

            headerMap["RequestId"] = "PLPSearchProducts"
            headerMap["ua"] = ua
            headerMap["vr"] = vr
            headerMap["os"] = osId
            headerMap["ai"] = au
            if (!edgeHeader.isNullOrEmpty()) {
                headerMap["Cookie"] = edgeHeader.toString()
            }
            return flow {
                emit(searchApi.getSearchProducts(url, paramsMap, headerMap))
            }
                .flowOn(Dispatchers.IO)
                .map { request ->
                    val body = request.body()
                    if (request.isSuccessful && body != null) {
                        // lastSavedCohort is the cluster id sent with the request, or empty when
                        // the cluster param was off; userGroup is the usergroup response header,
                        // or null when it is absent.
                        body.lastSavedCohort = userClusterId
                        body.userGroup = request.headers()["usergroup"]
                        DataCallback.onSuccess<ProductsList>(body)
                    } else {
                        ApiErrorRepo.handleApiError<ProductsList>(
                            request, "PLPSearchProducts", true, screenName
                        )
                    }
                }
                .flowOn(Dispatchers.Main)
        } else {
            // Same request and response mapping as the ads branch, but without the ads query keys.
            headerMap["RequestId"] = "PLPSearchProducts"
            headerMap["ua"] = ""
            headerMap["vr"] = ""
            headerMap["os"] = ""
            headerMap["ai"] = ""
            if (!edgeHeader.isNullOrEmpty()) {
                headerMap["Cookie"] = edgeHeader.toString()
            }
            return flow {
                emit(searchApi.getSearchProducts(url, paramsMap, headerMap))
            }
                .flowOn(Dispatchers.IO)
                .map { request ->
                    val body = request.body()
                    if (request.isSuccessful && body != null) {
                        body.lastSavedCohort = userClusterId
                        body.userGroup = request.headers()["usergroup"]
                        DataCallback.onSuccess<ProductsList>(body)
                    } else {
                        ApiErrorRepo.handleApiError<ProductsList>(
                            request, "PLPSearchProducts", true, screenName
                        )
                    }
                }
                .flowOn(Dispatchers.Main)
        }


    }

    fun getSpellingSuggestions(
        queryText: QueryText,
        suggestionExpValue: String? = "",
        screenName: String
    ): Flow<DataCallback<SuggestionList>> {
        var url =
            UrlHelper.getInstance().getApiUrl("plp", "search_suggestions", queryText.queryText)

        // As in getSearchProducts, the experiment value goes on the URL, not in paramsMap.
        if (!suggestionExpValue.isNullOrEmpty()) {
            url = StringBuilder(url).apply {
                if (url.contains("&")) {
                    append("&").append(suggestionExpValue)
                } else {
                    append("?").append(suggestionExpValue)
                }
            }.toString()
        }
        val paramsMap = HashMap<String, String>()
        if (!queryText.storeId.isNullOrEmpty()) {
            paramsMap["store"] = queryText.storeId
        }
        // brandCode is sent only when Fleek is enabled, even if the query carries one.
        if (!queryText.brandCode.isNullOrEmpty() && StoreUtils.isFleekEnabled()) {
            paramsMap["brandCode"] = queryText.brandCode
        }
        SearchExperimentUtil.getSearchABMap(paramsMap)
        // Always sent as "true" or "false". It is written after getSearchABMap, so this value
        // stands even if that call set the same key.
        paramsMap["autoSuggetionAPIFlag"] = SearchABFlags.isAutoSuggetionAPIFlag.toString()
        if (!userInformation.userSegementIds.isNullOrEmpty())
            paramsMap["segmentIds"] = userInformation.userSegementIds
        val partialCatcher = "BackGround_SearchSuggestions"
        return flow {
            emit(searchApi.getSpellingSuggestions(url, paramsMap))
        }.flowOn(Dispatchers.IO)
            .map { request ->
                val body = request.body()
                if (request.isSuccessful && body != null) {
                    DataCallback.onSuccess<SuggestionList>(body)
                } else {
                    ApiErrorRepo.handleApiError<SuggestionList>(
                        request, partialCatcher, true, screenName
                    )
                }
            }
            .flowOn(Dispatchers.Main)
    }

    fun getStoreInfo(
        storeId: String,
        screenName: String,
    ): Flow<DataCallback<StoreMetaData>> {
        // The same metadata-enabled flag chooses the URL here and is passed to processStoreData
        // below, so the URL choice and the processing use the same setting.
        val apiUrl = SISUtil.getSisStoreUrl(CMSConfigInitializer.isStoreMetadataEnabled())
        val partialCatcher = "BackGround_StoreMetaData"
        return flow {
            emit(searchApi.getStoreInfo(apiUrl, storeId))
        }.flowOn(Dispatchers.IO)
            .map { request ->
                val body = request.body()
                if (request.isSuccessful && body != null) {
                    // The body is handed to processStoreData before it is wrapped as a success, so
                    // the collector receives it after that processing.
                    SISUtil.processStoreData(body, CMSConfigInitializer.isStoreMetadataEnabled())
                    DataCallback.onSuccess<StoreMetaData>(body)
                } else {
                    ApiErrorRepo.handleApiError<StoreMetaData>(
                        request,
                        partialCatcher,
                        true,
                        screenName
                    )
                }
            }.flowOn(Dispatchers.Main)

    }


    fun startBrandSearchEvent(
        currentQueryString: String,
        searchstoreId: String?,
        isRetainSearchQueryEnabled: Boolean,
    ) {
        val bundle = Bundle()
        // A null store id is reported as "ajio".
        bundle.putString("store_type", searchstoreId ?: "ajio")
        bundle.putString(
            "contains_store",
            StoreUtils.getStoreType()
        )
        bundle.putString("searchTerm", currentQueryString)
        newCustomEventsRevamp.newPushCustomEvent(
            newCustomEventsRevamp.EC_FLEEK_BLP_SEARCH_INTERACTIONS,
            currentQueryString, "",
            newCustomEventsRevamp.SV_EP_FLICK_BPL_SEARCH, "blp screen",
            "blp screen", analyticsSessionId,
            bundle, analyticsDeviceId
        )
    }

    /**
     * Sends three events for one search, in this order: a GTM search discovery event, a revamp
     * custom event and a Firebase event.
     */
    fun startSearchEvent(
        currentQueryString: String,
        searchstoreId: String?,
        isRetainSearchQueryEnabled: Boolean,
    ) {
        val bundle = Bundle()
        bundle.putInt("dimensionId", 1)
        bundle.putString("SearchTerm", currentQueryString)
        bundle.putString(
            "StoreId",
            searchstoreId ?: "ajio"
        )
        AnalyticsManager.getInstance().gtmEvents.pushSearchDiscoveryEvent(
            "search",
            "", "Search Screen",
            AnalyticsData.Builder().bundle(bundle).build()
        )

        //Custom Event Revamp Modifications
        val bundleCustomEvent = Bundle()
        bundleCustomEvent.putString("search_term", currentQueryString)
        bundleCustomEvent.putInt("valid_search", 4)

        // search_retained_term is added only when retaining is enabled, the query stack is
        // non-empty and the search came from the search screen. It carries the most recently
        // stacked query.
        if (isRetainSearchQueryEnabled) {
            val searchQueries = SearchTrack.searchQueriesStack
            if (!searchQueries.isNullOrEmpty() && SearchTrack.isFromSearchScreen)
                bundleCustomEvent.putString("search_retained_term", searchQueries.lastElement())
        }

        newCustomEventsRevamp.newPushCustomEvent(
            newCustomEventsRevamp.EC_SEARCH_INTERACTIONS, "custom search",
            currentQueryString, "custom_search",
            "search screen",
            "search screen", analyticsSessionId,
            bundleCustomEvent, analyticsDeviceId
        )

        val b = Bundle()
        // Only the Firebase event gets the trimmed term: trimming with it <= ' ' strips leading
        // and trailing spaces and control characters, so "  shoes\t" becomes "shoes". The events
        // above get the raw string.
        val searchTerm = currentQueryString.trim { it <= ' ' }
        b.putString("search_term", searchTerm)
        FirebaseEvents.getInstance()
            .sendEvent(GAUtils.getGAViewItemSearchResults(), b)
    }


    fun trackZSRToStoreRedirection(
        screenName: String,
        eventType: String,
        destinationStore: String,
        currentQueryString: String
    ) {
        // "rilfnl" is reported as the AJIO store id; any other destination is passed through
        // unchanged.
        val storeName =
            if ("rilfnl" == destinationStore) StoreType.STORE_AJIO.storeId else destinationStore
        // Only the exact string "zsr_impression" counts as an impression; any other eventType is
        // reported as a click.
        val destinationWidget =
            if (eventType == "zsr_impression") "redirection widget impression"
            else "redirection widget click"
        val bundle = MiscUtils.createStringBundle(
            "SearchTerm",
            currentQueryString
        )
        newCustomEventsRevamp.newPushCustomEvent(
            "zero search interactions",
            destinationWidget, storeName,
            "zero_search_interactions", screenName,
            "search screen", analyticsSessionId, bundle, analyticsDeviceId
        )
    }


}
