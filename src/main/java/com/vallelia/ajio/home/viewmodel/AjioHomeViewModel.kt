/*
 * Keeps the state of the home landing screen: caches of page content keyed by page id, the lists
 * of top-navigation tabs, product-widget data and closet data. Data is fetched through
 * AjioHomeRepo in two ways. RxJava Singles are held in a CompositeDisposable that onCleared
 * disposes, and coroutines run in viewModelScope. Results reach the screen through pairs of a
 * private MutableLiveData and a public LiveData, and through a StateFlow for CMS home data.
 * currentPageID is the shared key: getCategoryPageId rewrites it from a tab position, and the
 * methods that edit content read homeCategoryContentMap[currentPageID], so they act on the page
 * selected last. processBundleData should run first so that currentPageID and isHomeBase are set
 * before any tab lookup.
 */
package com.vallelia.ajio.home.viewmodel

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.facebook.applinks.AppLinkData
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.google.gson.Gson
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.AnalyticsData
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.FacebookSDKHelper
import com.vallelia.ajio.analytics.events.NewEEcommerceEventsRevamp
import com.vallelia.ajio.data.model.CMSConfigInitializer
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.home.landingpage.model.AppUpdateWidgetInfo
import com.vallelia.ajio.home.landingpage.model.HomeFilterData
import com.vallelia.ajio.home.landingpage.model.LandingItemInfo
import com.vallelia.ajio.home.landingpage.util.HomeCMSUtil
import com.vallelia.ajio.home.landingpage.viewholder.cms.ClosetCmsData
import com.vallelia.ajio.home.repo.AjioHomeRepo
import com.vallelia.ajio.kmm.shared.model.BaseResponse
import com.vallelia.ajio.kmm.shared.model.ResponseStatusType
import com.vallelia.ajio.kmm.shared.model.home.HomeViewTypes
import com.vallelia.ajio.kmm.shared.model.home.transform.HomeData
import com.vallelia.ajio.kmm.shared.model.home.transform.HomeRowData
import com.vallelia.ajio.kmm.shared.model.home.transform.ScreenInfo
import com.vallelia.ajio.kmm.shared.model.request.HomeReq
import com.vallelia.ajio.kmm.shared.util.CommonFlow
import com.vallelia.ajio.kmm.shared.util.asCommonFlow
import com.vallelia.ajio.launch.appupdate.AppSoftUpdateChecker
import com.vallelia.ajio.launch.appupdate.AppSoftUpdateInfo
import com.vallelia.ajio.login.CustomerStoreType
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Closet.ClosetComponentModel
import com.vallelia.ajio.services.data.Home.BannerDetails
import com.vallelia.ajio.services.data.Home.CMSNavigation
import com.vallelia.ajio.services.data.Home.CategoryPageDetail
import com.vallelia.ajio.services.data.Home.HomeCategory
import com.vallelia.ajio.services.data.Home.HomeContentData
import com.vallelia.ajio.services.data.Home.LocationMedia
import com.vallelia.ajio.services.data.Home.LuxeFooterData
import com.vallelia.ajio.services.data.Home.LuxeHomeFooter
import com.vallelia.ajio.services.data.Home.NativeCategoryNavigationListDetail
import com.vallelia.ajio.services.data.Home.NavigationDataClass
import com.vallelia.ajio.services.data.Home.NavigationParent
import com.vallelia.ajio.services.data.Home.NewPageDetails
import com.vallelia.ajio.services.data.Product.HomeWidgetTypes
import com.vallelia.ajio.services.data.Product.PriceRevealMetaInfo
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.RecentlyViewedProducts
import com.vallelia.ajio.services.data.user.ApiResponse
import com.vallelia.ajio.services.data.user.LocationData
import com.vallelia.ajio.services.data.user.LocationDataHelper
import com.vallelia.ajio.services.data.user.LocationItemDataHelper
import com.vallelia.ajio.services.utils.JsonUtils
import com.vallelia.ajio.utility.AnalyticsTimeHelper
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.SaleUtil
import com.vallelia.ajio.utility.StoreType
import com.vallelia.ajio.utility.StoreUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.preferences.AppPreferences
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@StabilityInferred(parameters = 0)
class AjioHomeViewModel(private val ajioHomeRepo: AjioHomeRepo, application: Application) : AndroidViewModel(application) {

    /**
     * sendAppLoadTrace picks one of these four names: the EXP pair when the remote flag
     * sis_splash_exp is on, otherwise the plain pair, and within each pair the CACHE name when the
     * load did not come from the network.
     */
    private val appLoadTraceName: String = "APP_LOAD"
    private val appLoadCacheTraceName: String = "APP_LOAD_CACHE"
    private val appLoadExpTraceName: String = "APP_LOAD_EXP"
    private val appLoadExpCacheTraceName: String = "APP_LOAD_EXP_CACHE"

    /**
     * Built from the application context, so it does not hold an Activity.
     */
    private val appPreferences: AppPreferences = AppPreferences(getApplication<Application>())
    /**
     * Every Rx subscription in this class is added here and disposed together in onCleared; in
     * RxJava, adding to a composite that is already disposed disposes the new subscription at
     * once.
     */
    private val disposables = CompositeDisposable()
    private val luxeHomeCategoryLiveData = MutableLiveData<DataCallback<HomeCategory>>()
    val observeLuxeHomeCategory: LiveData<DataCallback<HomeCategory>> = luxeHomeCategoryLiveData
    /**
     * Written only by checkFacebookDeferredDeepLink, with the deferred link's target URI as a
     * string.
     */
    val fbDeeplinkLiveData = MutableLiveData<DataCallback<String>>()
    val checkFBDeeplinkLD: LiveData<DataCallback<String>> = fbDeeplinkLiveData
    private val homeContentLiveData = MutableLiveData<DataCallback<Int>>()
    val homeContentLD: LiveData<DataCallback<Int>> = homeContentLiveData
    private val recentlyViewedLiveData = MutableLiveData<HashMap<String, String>>()
    val recentlyViewedLD: LiveData<HashMap<String, String>> = recentlyViewedLiveData
    /**
     * Posted by getRVRowCount with the row count from the repository.
     */
    val rvRowCountLiveData = MutableLiveData<Int>()
    val rvRowCountLD: LiveData<Int> = rvRowCountLiveData
    private val productWidgetLiveData = MutableLiveData<Int>()
    val productWidgetLD: LiveData<Int> = productWidgetLiveData
    private val observeRecentlyViewedLiveData = MutableLiveData<ApiResponse<RecentlyViewedProducts>>()
    val observeRecentlyViewedProducts: LiveData<ApiResponse<RecentlyViewedProducts>> = observeRecentlyViewedLiveData
    /**
     * filterBannerForLocation posts to this on both success and error, always through
     * DataCallback.onSuccess and with the tab position attached.
     */
    val observeFilterBannerLiveData = MutableLiveData<DataCallback<HomeFilterData>>()
    val observeFilterBanner: LiveData<DataCallback<HomeFilterData>> = observeFilterBannerLiveData
    /**
     * The AppSoftUpdateChecker built in checkAppUpdate writes to this, and
     * checkIfAppUpdateWidgetPresent posts to it as well.
     */
    private val appUpdateLiveData = MutableLiveData<DataCallback<Int>>()
    val appUpdateLD: LiveData<DataCallback<Int>> = appUpdateLiveData
    private val appUpdateWidgetPosLiveData = MutableLiveData<DataCallback<AppUpdateWidgetInfo>>()
    val appUpdateWidgetPosLD: LiveData<DataCallback<AppUpdateWidgetInfo>> = appUpdateWidgetPosLiveData

    /**
     * Starts at API_LOADING. fetchHomeData replaces it with the repository response, and
     * FetchHomeDataExceptionHandler replaces it with API_EXCEPTION; it is internal so the handler
     * can write to it.
     */
    internal val homeDataStateFlow: MutableStateFlow<BaseResponse<HomeData>> =
        MutableStateFlow(BaseResponse(ResponseStatusType.API_LOADING))
    val homeDataSF: CommonFlow<BaseResponse<HomeData>> =
        homeDataStateFlow.asCommonFlow()

    /**
     * Index 0 is always the default tab built from defaultPageUrls, and CMS children follow from
     * index 1. getCategoryPageId maps a tab position into this list when new navigation is on, and
     * emptyNavigationCategories resets it to null.
     */
    var newNavigationCategories: java.util.ArrayList<NativeCategoryNavigationListDetail>? = null
    private val newNavCategoriesLiveData = MutableLiveData<ArrayList<NativeCategoryNavigationListDetail>?>()
    val newNavCategoriesLD: LiveData<java.util.ArrayList<NativeCategoryNavigationListDetail>?> =
        newNavCategoriesLiveData

    /**
     * addToHomeDataPerSessionMap emits true and then null into this to signal that a tab switch
     * happened during a fetch.
     */
    private val tabChangedLiveData = MutableLiveData<Boolean?>()
    val isTabChangedBetweenFetchLD: LiveData<Boolean?> = tabChangedLiveData
    /**
     * When true, getCategoryPageId rewrites currentPageID from the tab position it is given.
     * processBundleData sets it, and so do the luxe paths unless isBlockAjioHomeSet is true.
     */
    var isHomeBase: Boolean = false
    var isTopTabFetching: Boolean = false
    /**
     * setTabChanged sets this only while isTopTabFetching is true; addToHomeDataPerSessionMap
     * reads it, resets it and then sets isMultiTabClicked.
     */
    var isTabChangedBeforePrevFetch: Boolean = false
    var isMultiTabClicked: Boolean = false
    var isRVEnabled: Boolean = false
    var searchRedirected: String? = null

    /**
     * Filled once by processForLuxeDefaultTab; getCategoryPageId uses its page id for tab position
     * -1 in luxe mode.
     */
    var defaultLuxeTab: NativeCategoryNavigationListDetail? = null
    var totalBanner: Int = 0

    /**
     * True when the selected page equals the unisex home page id from remote config; this chooses
     * the screen name in pushOpenScreenEvent.
     */
    fun isHomeScreen(): Boolean {
        return unisexPageId == currentPageID
    }

    /**
     * A single object shared by every CMS closet row. addClosetCmsDbData sets it to null when no
     * closet model is given, and after that every safe call on it, in that method and in
     * populateCmsClosetData, does nothing.
     */
    var closetCmsData: ClosetCmsData? = ClosetCmsData()
    /**
     * Keyed by widget position. initProductWidgetData puts a shimmer placeholder here, and
     * processProductWidgetData replaces it with real products, or with null when the fetch fails.
     */
    val productWidgetMap = HashMap<Int, RecentlyViewedProducts?>()
    /**
     * Tab position to title, read by getPageTitle; the LinkedHashMap keeps insertion order.
     */
    val pageTitleMap: MutableMap<Int, String> = LinkedHashMap()
    var currentPageID: String = ""
    var currentPageName: String = ""
    var currentTabSelected: Int = -1
    /**
     * -1 means no tab has been placed yet; addShimmerItemsToTopNavigation runs only in that state.
     */
    var currentTabPosition: Int = -1
    /**
     * Page id to page content. getCategoryContent and addAppUpdateWidget fill it, the
     * component-editing methods change the entry of currentPageID in place, and
     * clearHomeContentData empties it.
     */
    val homeCategoryContentMap: MutableMap<String, HomeContentData> = LinkedHashMap()
    /**
     * A cache of CMS responses per page id for the session. It is written only when no tab switch
     * happened during the fetch, read by isDataPresentInCMSCache and emptied by
     * clearTabsHomeCMSDataCache.
     */
    val homeCMSDataMap: MutableMap<String, BaseResponse<HomeData>> = LinkedHashMap()
    /**
     * When true, getLuxeCategory and parseForLuxeHomeBaseOnUI leave isHomeBase as it is.
     */
    var isBlockAjioHomeSet: Boolean = false
    var bundle: Bundle = Bundle()
    /**
     * The cached Section2 tab list. While it is non-null, getLuxeCategory serves from it without
     * reading preferences or the network.
     */
    private var luxeCategories: ArrayList<NativeCategoryNavigationListDetail>? = null
    /**
     * Set before the Facebook lookup starts, so the deferred link is requested at most once per
     * view model.
     */
    private var fbDeferredLinkChecked: Boolean = false

    /**
     * Parsed from remote config on first use in populateLuxeBottomLinks, then reused.
     */
    private var luxeHomeFooter: LuxeHomeFooter? = null
    /**
     * Set by checkAppUpdate; downloadAppUpdate and updateApp do nothing until then.
     */
    private var appSoftUpdateChecker: AppSoftUpdateChecker? = null
    var isClosetInResponse: Boolean = false
    /**
     * Copied into every open-screen analytics bundle, even when null.
     */
    var akamaiPersonalization: String? = null

    /**
     * Finds the first component of the current page whose typeCode is "closet" in any case, fills
     * it from the database model or resets it, and returns its index, or -1 when there is none or
     * the page has no cached content. For example, components typed [banner, Closet, carousel]
     * return 1.
     */
    fun addClosetDbData(closetComponentModel: ClosetComponentModel?): Int {
        var closetIndex = -1
        var content = homeCategoryContentMap[currentPageID]
        if (content != null) {
            val pageDetails = content.pageDetails
            if (pageDetails != null) {
                val pendingListSize = pageDetails.size
                for (i in 0 until pendingListSize) {
                    val pageDetail = pageDetails[i]
                    if (!TextUtils.isEmpty(pageDetail.typeCode)) {
                        // Lowercasing with Locale.ENGLISH keeps the match the same whatever the
                        // device locale.
                        val typeCode = pageDetail.typeCode.lowercase(Locale.ENGLISH)
                        if ("closet" == typeCode) {
                            closetIndex = i
                            break
                        }
                    }
                }
            }
            if (closetIndex >= 0) {
                val pageDetail = pageDetails?.get(closetIndex)
                if (closetComponentModel != null) {
                    // An empty price collection is stored as null, the same as a missing one.
                    if (closetComponentModel.closetPriceFromDb != null && !closetComponentModel.closetPriceFromDb.isNullOrEmpty()) {
                        pageDetail?.closetItemsPrice = closetComponentModel.closetPriceFromDb
                    } else {
                        pageDetail?.closetItemsPrice = null
                    }
                    // A new ArrayList copies the ordered items, so later changes to the model's
                    // list do not reach the page detail.
                    pageDetail?.closetCardItems = closetComponentModel.closetItemsInOrder?.let { ArrayList(it) }
                    if (closetComponentModel.closetItemsInOrder != null) {
                        // The Shown event fires only when closet items exist; with a screen name
                        // of "home" its action is "Closet_home_Shown".
                        val gtmEvents = AnalyticsManager.instance.gtmEvents
                        gtmEvents.pushButtonTapEvent(
                            "Closet_" + gtmEvents.screenName + "_Shown",
                            "Closet_" + gtmEvents.screenName,
                            gtmEvents.screenName
                        )
                    }
                } else {
                    // With no model, the closet row is reset: prices and cards are cleared, and
                    // the count and latest time are set to -1.
                    pageDetail?.closetItemsPrice = null
                    pageDetail?.closetCardItems = null
                    pageDetail?.closetCount = -1
                    pageDetail?.closetLatestMillis = -1L
                }
                // Marked complete on both branches, whether data was found or not.
                pageDetail?.setClosetDataComplete(true)
            }
            // Writes the same list back into the current page's entry; the index is still returned
            // if that entry has disappeared.
            if (closetIndex >= 0) {
                content = homeCategoryContentMap[currentPageID]
                if (content == null) {
                    return closetIndex
                }
                content.pageDetails = pageDetails
            }
        }
        return closetIndex
    }

    /**
     * The CMS counterpart of addClosetDbData. Only the first ROW_TYPE_CLOSET row triggers it, and
     * the data goes into the shared closetCmsData rather than into the row.
     */
    fun addClosetCmsDbData(
        homeDataList: ArrayList<HomeRowData?>?,
        closetComponentModel: ClosetComponentModel?,
    ) {
        if (homeDataList != null && homeDataList.size > 0) {
            val sizeOfList = homeDataList.size
            for (i in 0 until sizeOfList) {
                val rowData = homeDataList[i]
                if (rowData?.type == HomeViewTypes.ROW_TYPE_CLOSET) {
                    if (closetComponentModel != null) {
                        if (closetComponentModel.closetPriceFromDb != null && !closetComponentModel.closetPriceFromDb.isNullOrEmpty()) {
                            closetCmsData?.setClosetItemsPrice(closetComponentModel.closetPriceFromDb)
                        } else {
                            closetCmsData?.setClosetItemsPrice(null)
                        }
                        closetCmsData?.setClosetCardItems(closetComponentModel.closetItemsInOrder)
                        if (closetComponentModel.closetItemsInOrder != null) {
                            val gtmEvents = AnalyticsManager.instance.gtmEvents
                            gtmEvents.pushButtonTapEvent(
                                "Closet_" + gtmEvents.screenName + "_Shown",
                                "Closet_" + gtmEvents.screenName,
                                gtmEvents.screenName
                            )
                        }
                    } else {
                        // Setting the field to null here means the safe call below and later calls
                        // to populateCmsClosetData change nothing.
                        closetCmsData = null
                    }
                    closetCmsData?.setClosetDataComplete(true)
                    break
                }
            }
        }
    }

    /**
     * Bundle values win. For example, CORE_CATEGORY_ID "/s/men" with CORE_CATEGORY_NAME "Men" sets
     * both fields and isHomeBase. If no page id results, luxe mode sets only the name "LUXE" and
     * leaves the id empty for getCategoryPageId to fill from a tab; otherwise the saved core
     * category id and name are used. isHomeBase becomes true in either fallback.
     */
    fun processBundleData(bundle: Bundle?) {
        if (bundle != null) {
            if (bundle.containsKey("CORE_CATEGORY_ID")) {
                currentPageID = bundle.getString("CORE_CATEGORY_ID") ?: ""
            }
            if (bundle.containsKey("CORE_CATEGORY_NAME")) {
                currentPageName = bundle.getString("CORE_CATEGORY_NAME") ?: ""
            }
            // isHomeBase is set here only when both the id and the name are present; with an id
            // but no name it keeps its earlier value.
            if (!TextUtils.isEmpty(currentPageID) && !TextUtils.isEmpty(currentPageName)) {
                isHomeBase = true
            }
            if (bundle.containsKey("search_landing_experiment")) {
                searchRedirected = bundle.getString("search_landing_experiment")
            }
        }
        if (TextUtils.isEmpty(currentPageID)) {
            if (LuxeUtil.isLuxeEnabled()) {
                currentPageName = "LUXE"
            } else {
                currentPageName = appPreferences.getCoreCategoryName() ?: ""
                currentPageID = appPreferences.getCoreCategoryId() ?: ""
            }
            isHomeBase = true
        }
    }

    /**
     * The first page detail positioned "Section2", in any case, that has a non-null tab list
     * replaces the cache and is returned. Sections whose list is null are skipped, and when no
     * section matches, the earlier cache is returned, which may be null.
     */
    fun parseLuxeCategories(homeCategory: HomeCategory): ArrayList<NativeCategoryNavigationListDetail>? {
        if (homeCategory.pageDetails == null) {
            return luxeCategories
        }
        for (categoryPageDetail in homeCategory.pageDetails) {
            if (categoryPageDetail.position != null
                && categoryPageDetail.position.equals("Section2", ignoreCase = true)
            ) {
                categoryPageDetail.nativeCategoryNavigationListDetails?.let {
                    luxeCategories = it
                    return luxeCategories
                }
            }
        }
        return luxeCategories
    }

    /**
     * Moves the first default node out of the list into defaultLuxeTab. It changes the caller's
     * list in place and returns that same list. For example, with defaultLuxeTab null,
     * [A(default), B, C(default)] becomes [B, C] and A is stored; once the field is set, later
     * calls remove nothing.
     */
    fun processForLuxeDefaultTab(categories: java.util.ArrayList<NativeCategoryNavigationListDetail>): java.util.ArrayList<NativeCategoryNavigationListDetail> {
        val iterator: MutableIterator<NativeCategoryNavigationListDetail> = categories.iterator()
        while (iterator.hasNext()) {
            val next: NativeCategoryNavigationListDetail = iterator.next()
            if (next.defaultNode && defaultLuxeTab == null) {
                defaultLuxeTab = next
                iterator.remove()
            }
        }
        return categories
    }

    /**
     * Builds the analytics bundle, pushes the open-screen event, then sends the page-viewed event
     * as well.
     */
    fun pushOpenScreenEvent(pageTitle: String, current_exp: String) {
        val eventBundle = Bundle()
        eventBundle.putString("page_type", pageTitle)
        eventBundle.putBoolean("served_from_cms", true)
        eventBundle.putString("ecomm_pageType", "home")
        AnalyticsManager.instance.newEEcommerceEventsRevamp.addCohortLInkData(eventBundle, current_exp)
        eventBundle.putString("akamai_personalization", akamaiPersonalization)

        // For example, pageTitle "Men" away from the unisex home gives "landing screen/sis-Men".
        val eventScreenName = if (isHomeScreen()) "home landing screen" else "landing screen/sis-$pageTitle"

        // The cluster id is looked up only when a page is selected, and the bucket is added only
        // when that id is non-empty.
        val userPersonalisation = if (currentPageID.isNotEmpty()) CustomerStoreType.getClusterId("") else null
        if (!userPersonalisation.isNullOrEmpty()) {
            eventBundle.putString("user_personalization_bucket", userPersonalisation)
        }

        eventBundle.putInt("number_of_items_on_cart", appPreferences.getCartCount())

        AnalyticsManager.instance.gtmEvents.pushOpenScreenEvent(eventScreenName, eventBundle)
        pushPageViewedClevertapEvent()
    }

    /**
     * The same "landing screen" name is used for both stores; only page_type tells luxe and basic
     * apart.
     */
    fun pushPageViewedClevertapEvent() {
        val eventMap = HashMap<String, Any>()
        eventMap["Name"] = "landing screen"
        if (LuxeUtil.isLuxeEnabled()) {
            eventMap["page_type"] = "luxe"
        } else {
            eventMap["page_type"] = "basic"
        }

        val clevertapEvent = AnalyticsData.Builder().eventMap(eventMap).build()
        AnalyticsManager.instance.ct.pageViewed(clevertapEvent)
    }

    /**
     * Runs in viewModelScope with FetchHomeDataExceptionHandler attached, so a thrown exception
     * becomes an API_EXCEPTION state instead of crashing the app.
     */
    fun fetchHomeData(
        screenInfo: ScreenInfo,
        url: String,
        homeReq: HomeReq,
        extraBodyParams: Map<String, String>? = null,
        extraHeaders: Map<String, String>? = null,
    ) {
        viewModelScope.launch(FetchHomeDataExceptionHandler(this@AjioHomeViewModel)) {
            val homeData = ajioHomeRepo.getHomeData(screenInfo, url, homeReq, extraBodyParams, extraHeaders)
            homeDataStateFlow.value = homeData
            // Reached only after a successful fetch, because an exception leaves the coroutine
            // before this line; the trace is always recorded as a network load here.
            sendAppLoadTrace(true)
        }
    }

    /**
     * Inserts or removes a rating placeholder in the current page's components. The insertion
     * index comes from the remote value ratingPosition. For example, with ratingPosition 3, the
     * rating flag shown, not dismissed, and 10 components none of which is a rating view, a new
     * "ratingview" goes in at index 3 and the old index 3 moves to 4.
     */
    fun addRemoveRatingView() {
        var ratingComponentPosition = -1
        val homeContentData = homeCategoryContentMap[currentPageID] ?: return
        val pageDetails = homeContentData.pageDetails ?: return
        val pSize = pageDetails.size
        for (i in 0 until pSize) {
            // This match is case-sensitive, unlike the closet and recently-viewed lookups.
            if ("ratingview" == pageDetails[i].typeCode) {
                ratingComponentPosition = i
                break
            }
        }
        val ratingComponentId = ConfigManager.getInstance(getApplication<Application>()).configProvider.getInt("ratingPosition")
        val isRatingDoneOnLP = appPreferences.isRatingShownOnLP()
        val isRatingOnLPDismissed = appPreferences.isRatingOnLPDismissed()
        // When all conditions hold and a rating view already exists, nothing changes. When any
        // condition fails, an existing rating view is removed, for example after onItemClick
        // records a dismissal.
        if (isRatingDoneOnLP && !isRatingOnLPDismissed && ratingComponentId > 0) {
            // The index must be below the current size; an index equal to the size is not treated
            // as an append.
            if (ratingComponentPosition == -1 && ratingComponentId < pageDetails.size) {
                val pageDetail = pageDetails[ratingComponentId]
                if (pageDetail != null && !pageDetail.typeCode.equals("ratingview", ignoreCase = false)) {
                    val newPageDetails = NewPageDetails()
                    newPageDetails.noFlagCheck = true
                    newPageDetails.typeCode = "ratingview"
                    pageDetails.add(ratingComponentId, newPageDetails)
                }
            }
        } else if (ratingComponentPosition != -1) {
            pageDetails.removeAt(ratingComponentPosition)
        }
        val currentHomeContentData = homeCategoryContentMap[currentPageID]
        if (currentHomeContentData == null) {
            return
        } else currentHomeContentData.pageDetails = pageDetails
    }

    /**
     * Fills the tab bar with 7 placeholder entries before real tabs arrive: the default tab first,
     * then 6 shimmer entries. It does nothing once a tab position has been set.
     */
    fun addShimmerItemsToTopNavigation() {
        if (currentTabPosition != -1) {
            return
        }
        val categories = ArrayList<NativeCategoryNavigationListDetail>()
        val defaultCategory = NativeCategoryNavigationListDetail()
        defaultCategory.nativeCategoryPageId = defaultPageUrls
        defaultCategory.nativeCategoryName = ""
        defaultCategory.defaultNode = true
        categories.add(defaultCategory)
        for (i in 0 until 6) {
            val shimmerCategory = NativeCategoryNavigationListDetail()
            shimmerCategory.isShimmer = true
            categories.add(shimmerCategory)
        }
        newNavCategoriesLiveData.postValue(null)
        newNavCategoriesLiveData.postValue(categories)
        newNavigationCategories = categories
    }

    /**
     * On a CMS-enabled page, the logo shows only for the saved core category id. On any other
     * page, it shows when the id ends with /men, /women or /kids in any case; for example,
     * "/s/WOMEN" qualifies.
     */
    fun canShowTopAjioLogo(): Boolean {
        if (HomeCMSUtil.isHomeCMSEnable(currentPageID)) {
            if (!TextUtils.isEmpty(currentPageID) && currentPageID == appPreferences.getCoreCategoryId()) {
                return true
            }
        } else if (!TextUtils.isEmpty(currentPageID)
            && (currentPageID.endsWith("/men", ignoreCase = true)
                    || currentPageID.endsWith("/women", ignoreCase = true)
                    || currentPageID.endsWith("/kids", ignoreCase = true))
        ) {
            return true
        }
        return false
    }

    /**
     * Each call replaces the stored checker; downloadAppUpdate (which passes true) and updateApp
     * act on the most recent one.
     */
    fun checkAppUpdate(activity: Activity) {
        val checker = AppSoftUpdateChecker(appUpdateLiveData, activity)
        appSoftUpdateChecker = checker
        checker.checkAppSoftUpdate(false)
    }

    /**
     * Returns true when the content for the tab is already cached and the position is posted at
     * once, and false when a fetch has started and will post later. Resolving the page id may also
     * change currentPageID.
     */
    fun getCategoryContent(categoryPosition: Int): Boolean {
        val pageId = getCategoryPageId(categoryPosition)
        return if (homeCategoryContentMap.containsKey(pageId) && homeCategoryContentMap[pageId] != null) {
            // When a soft update is pending and not postponed, posting goes through
            // addAppUpdateWidget, which stores the content and then posts the position.
            if (AppSoftUpdateChecker.isSoftUpdateRequired() &&
                !AppSoftUpdateInfo.appUpdateLater
            ) {
                addAppUpdateWidget(homeCategoryContentMap[pageId], categoryPosition)
            } else homeContentLiveData.postValue(DataCallback.onSuccess(categoryPosition))
            true
        } else {
            // On success the response is cached under the page id before anything is posted. On
            // error the failure is only logged, and homeContentLD gets no value.
            disposables.add(ajioHomeRepo.getCategoryContent(pageId, "landing screen")
                .subscribe({ homeContentData ->
                    homeCategoryContentMap[pageId] = homeContentData
                    if (AppSoftUpdateChecker.isSoftUpdateRequired() &&
                        !AppSoftUpdateInfo.appUpdateLater
                    ) {
                        addAppUpdateWidget(homeContentData, categoryPosition)
                    } else {
                        homeContentLiveData.postValue(DataCallback.onSuccess(categoryPosition))
                    }
                }) { throwable ->
                    Timber.e(throwable)
                })
            false
        }
    }

    /**
     * Resolves the luxe tabs from three sources in order: the in-memory list, then the saved JSON
     * (the CMS copy when isCMSResError is true, the other copy when false), then the network
     * through the matching endpoint. A failed network call posts DataCallback(1) instead of
     * onSuccess.
     */
    fun getLuxeCategory(isCMSResError: Boolean) {
        if (luxeCategories != null) {
            if (!isBlockAjioHomeSet) isHomeBase = TextUtils.isEmpty(currentPageID)

            // Wraps the cached list in a single Section2 page detail, the same shape that
            // parseLuxeCategories reads back.
            val response: HomeCategory = HomeCategory().apply {
                val categoryPageDetails: ArrayList<CategoryPageDetail> = ArrayList()
                categoryPageDetails.add(CategoryPageDetail().apply {
                    position = "Section2"
                    nativeCategoryNavigationListDetails = luxeCategories
                })
                pageDetails = categoryPageDetails
            }
            luxeHomeCategoryLiveData.postValue(DataCallback.onSuccess(response))
        } else {
            val responseString = if (isCMSResError) appPreferences.getLuxeCMSCategoryResponse()
            else appPreferences.getLuxeCategoryResponse()
            var savedCategoryFound = false
            if (!responseString.isNullOrEmpty()) {
                val savedCategory = JsonUtils.fromJson(responseString, HomeCategory::class.java)
                if (savedCategory != null) {
                    savedCategoryFound = true
                    if (!isBlockAjioHomeSet) isHomeBase = TextUtils.isEmpty(currentPageID)
                    luxeHomeCategoryLiveData.postValue(DataCallback.onSuccess(savedCategory))
                }
            }
            if (!savedCategoryFound) {
                if (isCMSResError) {
                    getLuxeHomeCategoryCMS()
                } else {
                    disposables.add(ajioHomeRepo.getLuxeHomeCategory("landing screen")
                        .subscribe({ homeCategory ->
                            parseForLuxeHomeBaseOnUI()
                            luxeHomeCategoryLiveData.postValue(DataCallback.onSuccess(homeCategory))
                        }) { throwable ->
                            Timber.e(throwable)
                            luxeHomeCategoryLiveData.postValue(DataCallback<HomeCategory>(1))
                        })
                }
            }
        }
    }

    /**
     * A response, even a null one, is handled by populateCategoryListFromCmsResponse; a failure
     * posts DataCallback(1).
     */
    fun getLuxeHomeCategoryCMS() {
        disposables.add(
            ajioHomeRepo.getCMSCategoryNavigation("LUXE")
                .subscribe({ navigationParent ->
                    populateCategoryListFromCmsResponse(navigationParent)
                }) { throwable ->
                    Timber.e(throwable)
                    luxeHomeCategoryLiveData.postValue(DataCallback<HomeCategory>(1))
                })
    }

    /**
     * The response is discarded; only failures are logged.
     */
    fun getLuxeHomeCategoryFromApi() {
        disposables.add(
            ajioHomeRepo.getLuxeHomeCategory("landing screen")
                .subscribe({ }) { throwable ->
                    Timber.e(throwable)
                })
    }

    /**
     * For example, " Men " gives "Men landing screen"; an empty name gives null.
     */
    val screenName: String?
        get() = if (TextUtils.isEmpty(currentPageName)) null else currentPageName.trim() + " landing screen"

    /**
     * Read from remote config on every access rather than cached.
     */
    val unisexPageId: String
        get() = ConfigManager.getInstance(AJIOApplication.getContext()).configProvider.getString("unisex_home_page_id")

    /**
     * Returns the page id for a tab and, for home-base screens, stores it in currentPageID as a
     * side effect. In the old-navigation or luxe branch, only luxe home base changes the id: -1
     * takes the default luxe tab, and an index in range takes that luxe category. With new
     * navigation on a home base, an index in range picks from newNavigationCategories; for
     * example, tabs [default, Men "/s/men"] and tabPosition 1 set and return "/s/men". An index
     * out of range returns the current id unchanged.
     */
    fun getCategoryPageId(tabPosition: Int = 0): String {
        return when {
            !ConfigUtils.isNewNavigationMasterEnabled() || LuxeUtil.isLuxeEnabled() -> {
                if (LuxeUtil.isLuxeEnabled()) {
                    if (isHomeBase) {
                        if (tabPosition == -1) {
                            currentPageID = defaultLuxeTab?.nativeCategoryPageId ?: currentPageID
                        } else if (luxeCategories != null && luxeCategories!!.size > tabPosition && tabPosition >= 0) {
                            // A null page id on the chosen category keeps the current page
                            // instead.
                            currentPageID = luxeCategories!![tabPosition]?.nativeCategoryPageId ?: currentPageID
                        }
                    }
                }
                currentPageID
            }
            isHomeBase -> {
                if (newNavigationCategories != null && newNavigationCategories!!.size > tabPosition
                    && tabPosition >= 0
                ) {
                    val pageId = newNavigationCategories!![tabPosition]?.nativeCategoryPageId ?: currentPageID
                    currentPageID = pageId
                    pageId
                } else currentPageID
            }
            else -> currentPageID
        }
    }

    /**
     * Street is checked before luxe, so street's unisex page wins when both are enabled.
     */
    val defaultPageUrls: String
        get() = when {
            StoreUtils.isStreetEnabled() -> ConfigUtils.getUnisexPageIDForStreet()
            StoreUtils.isLuxeEnabled() -> CMSConfigInitializer.getLuxeDefaultHomePageUrl()
            else -> unisexPageId
        }

    /**
     * Goes through getCategoryPageId, so it can move currentPageID too; it returns null when that
     * page has no cached content.
     */
    fun getHomeCategoryContent(tabPosition: Int = 0): HomeContentData? {
        val id = getCategoryPageId(tabPosition)
        return if (homeCategoryContentMap.containsKey(id) && homeCategoryContentMap[id] != null) {
            homeCategoryContentMap[id]
        } else null
    }

    fun clearHomeContentData() {
        if (!homeCategoryContentMap.isEmpty()) {
            homeCategoryContentMap.clear()
        }
    }

    /**
     * The null post tells observers that the tabs are gone. The list is cleared in place, so an
     * observer still holding the instance posted earlier also sees it empty.
     */
    fun emptyNavigationCategories() {
        newNavCategoriesLiveData.postValue(null)
        if (newNavigationCategories != null) {
            newNavigationCategories!!.clear()
            newNavigationCategories = null
        }
    }

    /**
     * Falls back to generated labels. For example, in luxe mode with categories loaded, a missing
     * tab 2 gives "NoTitleLuxe2"; outside luxe, tab -1 gives "InitAjioLoading-1".
     */
    fun getPageTitle(tabPosition: Int): String {
        var tabName = ""
        if (LuxeUtil.isLuxeEnabled()) {
            if (luxeCategories == null || tabPosition < 0) {
                tabName = "InitLuxeLoading$tabPosition"
            } else {
                tabName = pageTitleMap[tabPosition] ?: "NoTitleLuxe$tabPosition"
            }
        } else {
            if (tabPosition < 0) {
                tabName = "InitAjioLoading$tabPosition"
            } else {
                tabName = pageTitleMap[tabPosition] ?: "NoTitle$tabPosition"
            }
        }
        return tabName
    }

    /**
     * Rewrites the banners in place on a new thread for the user's location, then scans for
     * widgets and posts the content on the main thread. On error, the same content object is
     * posted, with any banners already changed before the failure left changed.
     */
    fun filterBannerForLocation(homeContentData: HomeContentData, locationData: LocationData?, tabPosition: Int) {
        disposables.add(Single.fromCallable {
            homeContentData.pageDetails?.forEach { pageDetail ->
                pageDetail.bannerImageDetails?.forEach { bannerDetail ->
                    updateBannerForLocation(bannerDetail, locationData)
                }
            }
            homeContentData
        }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { homeData: HomeContentData ->
                    checkForHomeWidgets(homeData.pageDetails)
                    observeFilterBannerLiveData.postValue(DataCallback.onSuccess(HomeFilterData(homeData, tabPosition)))
                },
                { throwable: Throwable? ->
                    Timber.e(throwable)
                    observeFilterBannerLiveData.postValue(DataCallback.onSuccess(HomeFilterData(homeContentData, tabPosition)))
                }
            ))
    }

    /**
     * The closet flag is cleared first, so a page without a closet leaves it false; only home-base
     * screens are scanned.
     */
    fun checkForHomeWidgets(pageDetails: ArrayList<NewPageDetails>?) {
        resetWidgetFlags()
        if (isHomeBase) checkForWishlistWidget(pageDetails)
    }

    /**
     * Scans only when the closet-card feature is on, and stops at the first component typed
     * "closet" in any case; this method never sets the flag back to false.
     */
    fun checkForWishlistWidget(pageDetails: ArrayList<NewPageDetails>?) {
        if (pageDetails != null && UiUtils.isClosetCardInHomeEnabled()) {
            for (pageDetail in pageDetails) {
                if ("closet" == pageDetail?.typeCode?.lowercase(Locale.ENGLISH)) {
                    isClosetInResponse = true
                    break
                }
            }
        }
    }

    fun resetWidgetFlags() {
        isClosetInResponse = false
    }

    /**
     * Returns null both for a position never started and for one whose fetch failed.
     */
    fun getWidgetProducts(position: Int): RecentlyViewedProducts? {
        return productWidgetMap[position]
    }

    /**
     * The flag is set before the async fetch, so repeated calls during a pending lookup do not
     * start another. The SDK is initialized first, and a result without a target URI posts
     * nothing.
     */
    fun checkFacebookDeferredDeepLink() {
        if (!fbDeferredLinkChecked) {
            fbDeferredLinkChecked = true
            FacebookSDKHelper.initialize()
            AppLinkData.fetchDeferredAppLinkData(AJIOApplication.getContext()) { appLinkData ->
                val targetUri = appLinkData?.targetUri
                if (targetUri != null) {
                    // postValue can be called from any thread, so the SDK callback may post
                    // directly.
                    fbDeeplinkLiveData.postValue(DataCallback.onSuccess(targetUri.toString()))
                }
            }
        }
    }

    /**
     * Finds the first "recently_viewed" component of the current page, in any case, marks it with
     * noFlagCheck and starts the price fetch. It does nothing when the page has no cached content
     * or no such component.
     */
    fun checkForRVComponent() {
        val homeContentData = homeCategoryContentMap[currentPageID]
        if (homeContentData == null) return
        val pending_list = homeContentData.pageDetails
        if (pending_list != null) {
            val p_size: Int = pending_list.size
            var pos = -1
            for (i in 0 until p_size) {
                val pTypeCode = pending_list[i]
                if (!TextUtils.isEmpty(pTypeCode.typeCode)) {
                    if (pTypeCode.typeCode.equals(
                            "recently_viewed",
                            ignoreCase = true
                        )
                    ) {
                        pTypeCode.noFlagCheck = true
                        pos = i
                        break
                    }
                }
            }
            if (pos >= 0) fetchRVProducts()
        }
    }

    fun isLuxeDataAvailable(): Boolean {
        return false
    }

    /**
     * Caches the response under currentPageID only when no tab switch happened during the fetch. A
     * stale fetch instead signals observers and is not cached. isTopTabFetching is cleared on both
     * paths.
     */
    fun addToHomeDataPerSessionMap(response: BaseResponse<HomeData>) {
        if (isTabChangedBeforePrevFetch) {
            // setValue delivers synchronously, so observers see true and then null. The null keeps
            // a later observer from receiving the stale true again. It also means this method must
            // run on the main thread.
            tabChangedLiveData.value = true
            tabChangedLiveData.value = null
            isTabChangedBeforePrevFetch = false
            isMultiTabClicked = true
        } else {
            homeCMSDataMap[currentPageID] = response
        }
        isTopTabFetching = false
    }

    /**
     * viewModelScope runs on the main dispatcher unless the repository's suspend call switches
     * threads.
     */
    fun getRVRowCount() {
        viewModelScope.launch {
            rvRowCountLiveData.postValue(ajioHomeRepo.getRecentlyViewedRowCount())
        }
    }

    /** The viewed products' prices by code with all their codes (ALL_IDs), which the home keeps before it asks for the products. */
    fun fetchRVProducts() {
        viewModelScope.launch {
            recentlyViewedLiveData.postValue(ajioHomeRepo.getRecentlyViewedPrices())
        }
    }

    /**
     * A null query does nothing. A null product list is posted as SUCCESS with null data, so
     * observers must handle that case, and a failure posts ERROR.
     */
    fun fetchRecentlyViewedProductInfo(query: String?) {
        if (query != null) {
            val disposable: Disposable = ajioHomeRepo.getRecentlyViewed(query, "landing screen")
                .subscribe({ productList: RecentlyViewedProducts? ->
                    observeRecentlyViewedLiveData.postValue(
                        productList?.let { ApiResponse.ApiSuccess(it) } ?: ApiResponse(ApiResponse.Status.SUCCESS, null, null)
                    )
                }) { throwable: Throwable? ->
                    Timber.e(throwable)
                    observeRecentlyViewedLiveData.postValue(
                        ApiResponse(ApiResponse.Status.ERROR, null, null)
                    )
                }
            disposables.add(disposable)
        }
    }

    /**
     * Results are handled only when isProductWidget is true; a failure is handled as a null
     * callback, which stores null for the position and notifies observers.
     */
    fun fetchProductWidgetProducts(
        query: String?,
        position: Int,
        isProductWidget: Boolean = false,
        isStl: Boolean = false,
        includeOutOfStock: Boolean = false,
    ) {
        if (query != null) {
            val disposable: Disposable =
                ajioHomeRepo.getHomePageProducts(query, "BackGround_ProductWidget", false, includeOutOfStock)
                    .subscribe({ products: DataCallback<RecentlyViewedProducts> ->
                        if (isProductWidget) processProductWidgetData(products, position)
                    }) { _: Throwable? ->
                        if (isProductWidget) processProductWidgetData(null, position)
                    }
            disposables.add(disposable)
        }
    }

    /**
     * Puts 4 shimmer products at the position so the widget can draw placeholders before
     * fetchProductWidgetProducts returns.
     */
    fun initProductWidgetData(position: Int) {
        val shimmerProducts = RecentlyViewedProducts()
        val products = ArrayList<Product>()
        for (i in 0 until 4) {
            val product = Product()
            product.productType = HomeWidgetTypes.HOME_WIDGET_TYPE_SHIMMER.type
            products.add(product)
        }
        shimmerProducts.products = products
        productWidgetMap[position] = shimmerProducts
    }

    /**
     * A non-null callback with null data changes nothing and notifies no one. Real products
     * replace the entry and update the sale window when price-reveal info is present. A null
     * callback stores null and notifies. Because setValue is used, this must run on the main
     * thread.
     */
    fun processProductWidgetData(dataCallback: DataCallback<RecentlyViewedProducts>?, position: Int) {
        if (dataCallback != null) {
            val products = dataCallback.data
            if (products != null) {
                productWidgetMap[position] = products
                val priceRevealMetaInfo: PriceRevealMetaInfo? = products.priceRevealMetaInfo
                if (priceRevealMetaInfo != null) {
                    SaleUtil.setSaleTime(priceRevealMetaInfo.saleStartTime, priceRevealMetaInfo.saleEndTime)
                }
                productWidgetLiveData.value = position
            }
        } else {
            productWidgetMap[position] = null
            productWidgetLiveData.value = position
        }
    }

    /**
     * Luxe uses the TOP_BAR_NAV_2.0 identifier for its store and other stores use TOP_BAR. On
     * failure the error is only logged and the current tabs, for example the shimmer ones, stay as
     * they are.
     */
    fun getNewNavigationCategories2() {
        val storeType: String = StoreUtils.getStoreType()
        val identifier: String =
            if (StoreUtils.isLuxeEnabled()) "TOP_BAR_NAV_2.0" else "TOP_BAR"
        disposables.add(
            ajioHomeRepo.getCMSCategoryNavigation(storeType, identifier)
                .subscribe({ navigationParent ->
                    getNewCategoriesFromResponse(navigationParent)
                }) { throwable ->
                    Timber.e(throwable)
                })
    }

    /**
     * Child i becomes tab i + 1, after the default tab. For example, 3 CMS children give 4 tabs. A
     * missing or empty child list posts nothing and keeps the old tabs.
     */
    private fun getNewCategoriesFromResponse(navigationParent: NavigationParent?) {
        if (navigationParent != null) {
            val navigationData: NavigationDataClass? = navigationParent.data
            val childDetails = navigationData?.childDetails
            if (!childDetails.isNullOrEmpty()) {
                val categories = ArrayList<NativeCategoryNavigationListDetail>()
                val defaultCategory = NativeCategoryNavigationListDetail()
                defaultCategory.nativeCategoryPageId = defaultPageUrls
                defaultCategory.nativeCategoryName = ""
                defaultCategory.defaultNode = true
                categories.add(defaultCategory)
                for (i in 0 until childDetails.size) {
                    val navigation: CMSNavigation = childDetails[i]
                    val category = NativeCategoryNavigationListDetail()
                    category.nativeCategoryPageId = navigation.url
                    category.nativeCategoryName = navigation.name
                    category.imgUrlForTab = navigation.activeImageUrl
                    category.activeAltText = navigation.activeAltText
                    category.inactiveAltText = navigation.inactiveAltText
                    categories.add(category)
                }
                newNavCategoriesLiveData.postValue(categories)
                newNavigationCategories = categories
            }
        }
    }

    /**
     * Treats the screen as home base only while no page id has been chosen, unless
     * isBlockAjioHomeSet holds it fixed.
     */
    private fun parseForLuxeHomeBaseOnUI() {
        if (!isBlockAjioHomeSet) {
            isHomeBase = TextUtils.isEmpty(currentPageID)
        }
    }

    /**
     * A null response clears the saved CMS copy and posts DataCallback(1). Otherwise it builds a
     * single Section2 detail whose default tab points at the luxe default home URL, followed by
     * one "core" tab per CMS child, and hands the result to the repository to save.
     */
    private fun populateCategoryListFromCmsResponse(navigationParent: NavigationParent?) {
        if (navigationParent == null) {
            appPreferences.setLuxeCMSCategoryResponse("")
            luxeHomeCategoryLiveData.postValue(DataCallback<HomeCategory>(1))
        } else {
            val categoryPageDetail = CategoryPageDetail()
            categoryPageDetail.position = "Section2"
            val homeCategory = HomeCategory()
            val categoryPageDetails = ArrayList<CategoryPageDetail>()
            categoryPageDetails.add(categoryPageDetail)
            homeCategory.pageDetails = categoryPageDetails
            val categories = ArrayList<NativeCategoryNavigationListDetail>()
            val defaultCategory = NativeCategoryNavigationListDetail()
            defaultCategory.nativeCategoryType = "core"
            defaultCategory.nativeCategoryPageId = CMSConfigInitializer.getLuxeDefaultHomePageUrl()
            defaultCategory.defaultNode = true
            categories.add(defaultCategory)
            val navigationData: NavigationDataClass? = navigationParent.data
            val childDetails = navigationData?.childDetails
            // When there are no children, the list is never attached to the section, so
            // parseLuxeCategories would skip it later.
            if (!childDetails.isNullOrEmpty()) {
                for (i in 0 until childDetails.size) {
                    val navigation: CMSNavigation = childDetails[i]
                    val category = NativeCategoryNavigationListDetail()
                    category.nativeCategoryType = "core"
                    category.nativeCategoryPageId = navigation.url
                    category.nativeCategoryName = navigation.name
                    categories.add(category)
                }
                categoryPageDetail.nativeCategoryNavigationListDetails = categories
            }
            // Only publish when no cached CMS response has already been shown
            if (appPreferences.getLuxeCMSCategoryResponse().isNullOrEmpty()) {
                luxeHomeCategoryLiveData.postValue(DataCallback.onSuccess(homeCategory))
            }
            ajioHomeRepo.storeCategoryResponseInPref(homeCategory)
        }
    }

    /**
     * Records the elapsed app-load time as a single metric on a one-off Firebase trace, and only
     * when that time is positive. The reset runs even when no trace is sent.
     */
    private fun sendAppLoadTrace(isFromNetwork: Boolean) {
        val systemDiffTime = AnalyticsTimeHelper.getSystemDiffTime("APP_LOAD_TIME")
        if (systemDiffTime > 0L) {
            val trace: Trace = if (ConfigManager.getInstance(getApplication<Application>()).configProvider.getBoolean("sis_splash_exp")) {
                if (isFromNetwork) {
                    FirebasePerformance.getInstance().newTrace(appLoadExpTraceName)
                } else {
                    FirebasePerformance.getInstance().newTrace(appLoadExpCacheTraceName)
                }
            } else if (isFromNetwork) {
                FirebasePerformance.getInstance().newTrace(appLoadTraceName)
            } else {
                FirebasePerformance.getInstance().newTrace(appLoadCacheTraceName)
            }
            trace.start()
            trace.putMetric("APP_LOAD_TIME", systemDiffTime)
            trace.stop()
        }
        AnalyticsTimeHelper.resetPrevTime("APP_LOAD_TIME")
    }

    /**
     * Compares store ids in any case and falls back to the AJIO store flag; it returns true only
     * when the saved value is -1.
     */
    fun isCoachMarkForStore(storeType: String): Boolean {
        val isCoachMarkForStore = if (storeType.equals(StoreType.STORE_LUXE.storeId, ignoreCase = true)) {
            appPreferences.isLuxeStoreChangingCoachMark()
        } else if (storeType.equals(StoreType.STORE_STREET.storeId, ignoreCase = true)) {
            appPreferences.isStreetStoreChangingCoachMark()
        } else {
            appPreferences.isAjioStoreChangingCoachMark()
        }
        return isCoachMarkForStore == -1
    }

    /**
     * True when every tab name is null or empty, and also for an empty list.
     */
    fun isEmptyTabs(categories: ArrayList<NativeCategoryNavigationListDetail>): Boolean {
        for (category in categories) {
            if (!category.nativeCategoryName.isNullOrEmpty()) {
                return false
            }
        }
        return true
    }

    /**
     * Rx work is disposed here; coroutines in viewModelScope are cancelled by the framework.
     */
    override fun onCleared() {
        super.onCleared()
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    // Returns the action code for the clicked landing item
    fun onItemClick(landingItemInfo: LandingItemInfo?): Int {
        // A null item is treated as an empty page, so it falls through to return 3 and sends no
        // analytics.
        val page = if (landingItemInfo != null) landingItemInfo.page else ""
        when (page) {
            "OPEN_NEW_AJIO_STORY" -> return 7
            "OPEN_PLAY_STORE" -> return 5
            "DISMISS_ORDER_VIEW" -> return 10
            "DISMISS_RATING_VIEW" -> {
                // Storing the dismissal makes addRemoveRatingView remove the rating view on its
                // next run.
                appPreferences.setRatingOnLPDismissed(true)
                return 6
            }
            "OPEN_ORDER_DETAIL" -> return 8
            "OPEN_ORDER_LIST" -> return 9
            "closet" -> {
                val gtmEvents = AnalyticsManager.instance.gtmEvents
                gtmEvents.pushButtonTapEvent(
                    "Closet_" + gtmEvents.screenName + "_Clicked",
                    "Closet_" + gtmEvents.screenName,
                    gtmEvents.screenName
                )
                return 38
            }
        }
        // Pages not matched above all return 3. Search landing sends no tap analytics, and any
        // other page sends either a view-all tap or a select-promotion event.
        if ("OPEN_SEARCH_LANDING" != page && landingItemInfo != null) {
            // For example, title "Deals" at banner position 2 gives "Deals/2", which becomes
            // "Deals/2/ViewAll/carousel" for a view-all tap on a component typed "carousel".
            val bannerAction = (landingItemInfo.title ?: "") + "/" + landingItemInfo.bannerPosition
            if (landingItemInfo.isViewAll) {
                val viewAllAction = "$bannerAction/ViewAll"
                val action = if (!TextUtils.isEmpty(landingItemInfo.typeCode)) {
                    viewAllAction + "/" + landingItemInfo.typeCode
                } else viewAllAction
                val gtmEvents = AnalyticsManager.instance.gtmEvents
                gtmEvents.pushButtonTapEvent(action, landingItemInfo.urlLink, gtmEvents.screenName)
            } else {
                if (!TextUtils.isEmpty(landingItemInfo.typeCode)) {
                    landingItemInfo.typeCode
                }
                val imageUrl = landingItemInfo.imageUrl
                if (!TextUtils.isEmpty(imageUrl)) {
                    if (imageUrl.lastIndexOf("/") != -1) {
                        val imageName = if (imageUrl.contains("?")) {
                            imageUrl.substring(imageUrl.lastIndexOf("/", imageUrl.indexOf("?")) + 1, imageUrl.indexOf("?"))
                        } else {
                            imageUrl.substring(imageUrl.lastIndexOf("/") + 1)
                        }
                        if (!TextUtils.isEmpty(imageName)) {
                            landingItemInfo.componentPosition
                        } else {
                            landingItemInfo.componentPosition
                        }
                    } else {
                        landingItemInfo.componentPosition
                    }
                } else {
                    landingItemInfo.componentPosition
                }
                val newEEcommerceEventsRevamp: NewEEcommerceEventsRevamp =
                    AnalyticsManager.instance.newEEcommerceEventsRevamp
                val eeSelectPromotion = AnalyticsManager.instance.newEEcommerceEventsRevamp.EE_SELECT_PROMOTION
                val gtmEvents = AnalyticsManager.instance.gtmEvents
                // The promotion event carries the full image URL, and its screen argument is
                // always "home landing screen".
                newEEcommerceEventsRevamp.pushEESelectPromotion(
                    eeSelectPromotion,
                    imageUrl,
                    gtmEvents.screenName,
                    gtmEvents.screenType,
                    "home landing screen",
                    gtmEvents.previousScreen
                )
            }
        }
        return 3
    }

    /**
     * Every closet row updates the shared closetCmsData; since there is one object, extra rows
     * repeat the same values. A count of -1 clears cards and prices and marks the data incomplete;
     * any other count marks it complete.
     */
    fun populateCmsClosetData(homeDataList: ArrayList<HomeRowData?>?, closetCount: Int, latestMillis: Long) {
        if (homeDataList != null) {
            val sizeOfList = homeDataList.size
            for (i in 0 until sizeOfList) {
                val rowData = homeDataList[i]
                if (rowData?.type == HomeViewTypes.ROW_TYPE_CLOSET) {
                    val cmsData = closetCmsData
                    if (cmsData != null) {
                        cmsData.setClosetLatestMillis(latestMillis)
                        cmsData.setClosetCount(closetCount)
                        if (closetCount == -1) {
                            cmsData.setClosetCardItems(null)
                            cmsData.setClosetItemsPrice(null)
                            cmsData.setClosetDataComplete(false)
                        } else {
                            cmsData.setClosetDataComplete(true)
                        }
                    }
                }
            }
        }
    }

    fun populateLuxeBottomLinks(homeDataList: ArrayList<HomeRowData>) {
        if (luxeHomeFooter == null) {
            // The footer JSON comes from the remote value "selfcarekeys" and is parsed once;
            // entries not enabled are dropped. A parse exception stores an empty footer, so
            // parsing is not tried again.
            try {
                val footerJson = ConfigManager.getInstance(getApplication<Application>()).configProvider
                    .getString("selfcarekeys")
                // Gson returns null for empty input. In that case the field stays null, parsing is
                // tried again on the next call, and only the two trailing rows are added.
                luxeHomeFooter = Gson().fromJson(footerJson, LuxeHomeFooter::class.java)
                removeDisabledData(luxeHomeFooter)
            } catch (e: Exception) {
                Timber.e(e)
                luxeHomeFooter = LuxeHomeFooter()
            }
        }
        val footer = luxeHomeFooter
        if (footer != null) {
            // With a footer of 2 enabled entries, 5 rows are appended: a spacer, the 2 link rows,
            // a spacer and the scroll-to-top row.
            homeDataList.add(HomeRowData(null, null, 0, HomeViewTypes.ROW_TYPE_SPACE))
            if (footer.size > 0) {
                for (footerData: LuxeFooterData in footer) {
                    val rowData = HomeRowData(null, null, 0, HomeViewTypes.ROW_TYPE_LUXE_BOTTOM_LINKS)
                    rowData.customData = footerData
                    homeDataList.add(rowData)
                }
            }
        }
        homeDataList.add(HomeRowData(null, null, 0, HomeViewTypes.ROW_TYPE_SPACE))
        homeDataList.add(HomeRowData(null, null, 0, HomeViewTypes.ROW_TYPE_LUXE_BOTTOM_SCROLL_TO_TOP))
    }

    /**
     * Removes only the first app-update row; the list is changed in place.
     */
    fun removeCmsUpdateWidgetFromResponse(homeDataList: ArrayList<HomeRowData?>?) {
        var appUpdateIndex = -1
        if (homeDataList != null) {
            val sizeOfList = homeDataList.size
            for (i in 0 until sizeOfList) {
                if (homeDataList[i]?.type == HomeViewTypes.ROW_TYPE_APP_UPDATE) {
                    appUpdateIndex = i
                    break
                }
            }
        }
        if (appUpdateIndex != -1 && homeDataList != null) {
            homeDataList.removeAt(appUpdateIndex)
        }
    }

    /**
     * Removes the first component of the current page whose typeCode is exactly "ordercard". It
     * returns true only when a component was removed.
     */
    fun removeOrderView(): Boolean {
        val homeContentData = homeCategoryContentMap[currentPageID] ?: return false
        val pageDetails = homeContentData.pageDetails ?: return false
        var orderViewPosition = -1
        for (i in 0 until pageDetails.size) {
            val pageDetail = pageDetails[i]
            if ("ordercard" == pageDetail.typeCode) {
                pageDetail.noFlagCheck = true
                orderViewPosition = i
                break
            }
        }
        if (orderViewPosition != -1) {
            pageDetails.removeAt(orderViewPosition)
            homeCategoryContentMap[currentPageID]?.pageDetails = pageDetails
            return true
        }
        return false
    }

    fun setTabChanged() {
        if (isTopTabFetching) {
            isTabChangedBeforePrevFetch = true
        }
    }

    /**
     * Banners missing any of application, customer type or customer state are kept as they are.
     * Banners for another application are dropped. Online means a logged-in or all state matched
     * by customer type, where "ALL" on either side passes. Offline requires a non-logged-in or all
     * state together with type ALL or NEW. For example, state ALL with type NEW passes offline;
     * state LOGGEDIN with type NEW fails online for customer type EXISTING.
     */
    fun updateModelBasedBannerDetails(
        bannerImageDetails: ArrayList<BannerDetails>,
        isUseOnline: Boolean,
    ): ArrayList<BannerDetails> {
        val filteredBanners = ArrayList<BannerDetails>()
        for (bannerDetail in bannerImageDetails) {
            if (TextUtils.isEmpty(bannerDetail.application) || TextUtils.isEmpty(bannerDetail.allowedCustomerType)
                || TextUtils.isEmpty(bannerDetail.allowedCustomerState)
            ) {
                filteredBanners.add(bannerDetail)
                continue
            }
            if (!"ALL".equals(bannerDetail.application, ignoreCase = true)
                && !"APP".equals(bannerDetail.application, ignoreCase = true)
                && !"ANDROID".equals(bannerDetail.application, ignoreCase = true)
            ) {
                continue
            }
            val customerType = appPreferences.customerType
            val isAllowed = if (("ALL".equals(bannerDetail.allowedCustomerState, ignoreCase = true)
                        || "LOGGEDIN".equals(bannerDetail.allowedCustomerState, ignoreCase = true)) && isUseOnline
            ) {
                "ALL".equals(customerType, ignoreCase = true)
                        || "ALL".equals(bannerDetail.allowedCustomerType, ignoreCase = true)
                        || customerType.equals(bannerDetail.allowedCustomerType, ignoreCase = true)
            } else {
                ("NONLOGGEDIN".equals(bannerDetail.allowedCustomerState, ignoreCase = true)
                        || "ALL".equals(bannerDetail.allowedCustomerState, ignoreCase = true))
                        && !isUseOnline
                        && ("ALL".equals(bannerDetail.allowedCustomerType, ignoreCase = true)
                        || "NEW".equals(bannerDetail.allowedCustomerType, ignoreCase = true))
            }
            if (isAllowed) {
                filteredBanners.add(bannerDetail)
            }
        }
        return filteredBanners
    }

    /**
     * Applies the same targeting to the components of a tab, with two differences: an empty
     * application alone keeps a component, and a component whose banners are all filtered out is
     * dropped. Resolving the tab may also move currentPageID.
     */
    fun updateModelBasedOnFlag(tabPosition: Int, isUseOnline: Boolean) {
        val homeCategoryContent = getHomeCategoryContent(tabPosition)
        val filteredPageDetails = ArrayList<NewPageDetails>()
        if (homeCategoryContent != null) {
            val pageDetails = homeCategoryContent.pageDetails
            if (pageDetails != null) {
                for (pageDetail in pageDetails) {
                    if (TextUtils.isEmpty(pageDetail.application)) {
                        filteredPageDetails.add(pageDetail)
                        continue
                    }
                    if (!pageDetail.application.equals("ALL", ignoreCase = true)
                        && !pageDetail.application.equals("APP", ignoreCase = true)
                        && !pageDetail.application.equals("ANDROID", ignoreCase = true)
                    ) {
                        continue
                    }
                    val customerType = appPreferences.customerType
                    // Components without customer state or type are left out
                    if (TextUtils.isEmpty(pageDetail.allowedCustomerState)
                        || TextUtils.isEmpty(pageDetail.allowedCustomerType)
                    ) {
                        continue
                    }
                    val isAllowed = if ((pageDetail.allowedCustomerState.equals("ALL", ignoreCase = true)
                                || pageDetail.allowedCustomerState.equals("LOGGEDIN", ignoreCase = true)) && isUseOnline
                    ) {
                        customerType.equals("ALL", ignoreCase = true)
                                || pageDetail.allowedCustomerType.equals("ALL", ignoreCase = true)
                                || pageDetail.allowedCustomerType.equals(customerType, ignoreCase = true)
                    } else {
                        (pageDetail.allowedCustomerState.equals("NONLOGGEDIN", ignoreCase = true)
                                || pageDetail.allowedCustomerState.equals("ALL", ignoreCase = true))
                                && !isUseOnline
                                && (pageDetail.allowedCustomerType.equals("ALL", ignoreCase = true)
                                || pageDetail.allowedCustomerType.equals("NEW", ignoreCase = true))
                    }
                    if (!isAllowed) {
                        continue
                    }
                    val bannerImageDetails = pageDetail.bannerImageDetails
                    if (bannerImageDetails != null && bannerImageDetails.size > 0) {
                        val filteredBanners = updateModelBasedBannerDetails(bannerImageDetails, isUseOnline)
                        if (filteredBanners.size > 0) {
                            pageDetail.bannerImageDetails = filteredBanners
                            filteredPageDetails.add(pageDetail)
                        }
                    } else {
                        filteredPageDetails.add(pageDetail)
                    }
                }
                // If nothing passes, the original list is kept. Banners are reassigned only on
                // components that are kept, so that original list is left unchanged.
                if (filteredPageDetails.size > 0) {
                    homeCategoryContent.pageDetails = filteredPageDetails
                } else {
                    homeCategoryContent.pageDetails = pageDetails
                }
            }
        }
    }

    /**
     * The page id is resolved again inside the coroutine, so currentPageID may move. The content
     * is stored before the position is posted, so observers find it in the map.
     */
    fun addAppUpdateWidget(homeContentData: HomeContentData?, categoryPosition: Int) {
        viewModelScope.launch {
            if (homeContentData != null) {
                homeCategoryContentMap[getCategoryPageId(categoryPosition)] = homeContentData
            }
            homeContentLiveData.postValue(DataCallback.onSuccess(categoryPosition))
        }
    }

    fun canDisplayImageSearchCoachMark(): Boolean {
        return appPreferences.getDisplayImageSearchCoachMark()
    }

    /**
     * Posts the status only when content exists; the status value is passed through unchanged.
     */
    fun checkIfAppUpdateWidgetPresent(homeContentData: HomeContentData?, appUpdateStatus: Int) {
        viewModelScope.launch {
            if (homeContentData != null) {
                appUpdateLiveData.postValue(DataCallback.onSuccess(appUpdateStatus))
            }
        }
    }

    fun clearTabsHomeCMSDataCache() {
        homeCMSDataMap.clear()
    }

    fun downloadAppUpdate() {
        appSoftUpdateChecker?.checkAppSoftUpdate(true)
    }

    /**
     * Returns the cached response for the current page, or null when the page has not been fetched
     * successfully this session.
     */
    fun isDataPresentInCMSCache(): BaseResponse<HomeData>? {
        return homeCMSDataMap[currentPageID]
    }

    fun setDisplayImageSearchCoachMark() {
        appPreferences.setDisplayImageSearchCoachMark()
    }

    fun updateApp() {
        appSoftUpdateChecker?.completeUpdate()
    }

    private fun removeDisabledData(luxeHomeFooter: LuxeHomeFooter?) {
        luxeHomeFooter?.removeAll { footerData -> !footerData.isEnable }
    }

    companion object {
        /**
         * Copies the matched location's media onto the banner only when image, link and page are
         * all non-empty; uid and query are copied as given. Otherwise the banner keeps its default
         * content.
         */
        private fun applyLocationItemToBanner(
            bannerDetail: BannerDetails,
            helper: LocationItemDataHelper,
        ) {
            if (!helper.imageUrl.isNullOrEmpty() && !helper.urlLink.isNullOrEmpty() && !helper.page.isNullOrEmpty()) {
                bannerDetail.imageUrl = helper.imageUrl
                bannerDetail.uId = helper.uid
                bannerDetail.urlLink = helper.urlLink
                bannerDetail.query = helper.query
                bannerDetail.page = helper.page
            }
        }

        // City match wins over state, state over zone; nested banners are handled recursively
        private fun updateBannerForLocation(bannerDetail: BannerDetails, locationData: LocationData?) {
            if (locationData != null) {
                // Holds the best media found for each level; within a level, a later matching
                // media replaces an earlier one.
                val locationDataHelper = LocationDataHelper(null, null, null)
                var locationMatched = false
                val locationMedias = bannerDetail.locationMedias
                if (locationMedias != null) {
                    for (media: LocationMedia in locationMedias) {
                        // Each media is tested against city, then state, then zone, and only its
                        // first match counts. For example, medias [Maharashtra, Pune] with city
                        // Pune and state Maharashtra fill both levels, and the city one is
                        // applied.
                        if (!TextUtils.isEmpty(locationData.city)
                            && locationData.city.equals(media.location, ignoreCase = true)
                        ) {
                            locationDataHelper.city = LocationItemDataHelper(
                                media.url, media.uid, media.urlLink, media.page, media.query
                            )
                        } else if (!TextUtils.isEmpty(locationData.state)
                            && locationData.state.equals(media.location, ignoreCase = true)
                        ) {
                            locationDataHelper.state = LocationItemDataHelper(
                                media.url, media.uid, media.urlLink, media.page, media.query
                            )
                        } else {
                            if (TextUtils.isEmpty(locationData.zone)
                                || !locationData.zone.equals(media.location, ignoreCase = true)
                            ) {
                                continue
                            }
                            locationDataHelper.zone = LocationItemDataHelper(
                                media.url, media.uid, media.urlLink, media.page, media.query
                            )
                        }
                        locationMatched = true
                    }
                }
                if (locationMatched) {
                    if (locationDataHelper.city != null) {
                        applyLocationItemToBanner(bannerDetail, locationDataHelper.city!!)
                    } else if (locationDataHelper.state != null) {
                        applyLocationItemToBanner(bannerDetail, locationDataHelper.state!!)
                    } else if (locationDataHelper.zone != null) {
                        applyLocationItemToBanner(bannerDetail, locationDataHelper.zone!!)
                    }
                }
            }
            // Nested banners are processed even when the location is null, though nothing about
            // them changes then.
            bannerDetail.bannerImageDetails?.forEach { nestedBanner ->
                updateBannerForLocation(nestedBanner, locationData)
            }
        }
    }
}
