/*
 * Backs a store landing page by holding the store page id and store id and loading that store's
 * home content, metadata and categories. Each load is an RxJava request whose result or error
 * becomes a DataCallback in its own LiveData. A second path fetches home data through KMManager in
 * a coroutine and publishes it on a StateFlow. `initBundleValues` is meant to run first, since the
 * store loaders do nothing while their ids are null. Every Rx subscription goes into one
 * CompositeDisposable, which `onCleared` clears, and the remaining methods push analytics events
 * for the screen and tapped banners.
 */
package com.vallelia.ajio.viewmodel

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewEEcommerceEventsRevamp
import com.vallelia.ajio.data.repo.CategoryNavigationRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.data.repo.StoreLPRepo
import com.vallelia.ajio.home.landingpage.model.LandingItemInfo
import com.vallelia.ajio.kmm.shared.KMManager
import com.vallelia.ajio.kmm.shared.model.BaseResponse
import com.vallelia.ajio.kmm.shared.model.ResponseStatusType
import com.vallelia.ajio.kmm.shared.model.home.transform.HomeData
import com.vallelia.ajio.kmm.shared.model.home.transform.ScreenInfo
import com.vallelia.ajio.kmm.shared.model.request.HomeReq
import com.vallelia.ajio.kmm.shared.util.CommonFlow
import com.vallelia.ajio.kmm.shared.util.asCommonFlow
import com.vallelia.ajio.services.data.Home.HomeContentData
import com.vallelia.ajio.services.data.Home.NavigationParent
import com.vallelia.ajio.services.data.sis.StoreInfo
import com.vallelia.ajio.services.data.sis.StoreMetaData
import com.vallelia.ajio.services.exception.BaseException
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ObjectCache
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import unnamed.AnalyticsHelper
import unnamed.GtmEventHelper

class StoreLPViewModel(application: Application) : AndroidViewModel(application) {

    private val repo = StoreLPRepo()
    /**
     * Selects the page whose content `getStoreHome` requests; it is set from the STORE_PAGE_ID
     * argument or by a caller, since it is public.
     */
    var storePageId: String? = null
    /**
     * Key for the metadata lookup, the categories request and the match in `getSisStoreInfo`; it
     * is null until set.
     */
    var storeId: String? = null
    var storeMetadata: StoreInfo? = null
    var currentPageName: String = ""
    /**
     * When a caller has already supplied page content here, `getStoreHome` publishes it instead of
     * making a network request.
     */
    var sisPageData: HomeContentData? = null
    /**
     * Every Rx subscription in this class is added here, so `onCleared` can stop pending requests
     * from writing LiveData after the screen is gone.
     */
    val compositeDisposable = CompositeDisposable()


    /**
     * Starting in API_LOADING means collectors see a loading state before the first response
     * arrives; afterwards the StateFlow only keeps the latest value.
     */
    private val _homeData = MutableStateFlow<BaseResponse<HomeData>>(BaseResponse(ResponseStatusType.API_LOADING))
    val homeDataSF: CommonFlow<BaseResponse<HomeData>> = _homeData.asCommonFlow()

    /**
     * Each call starts a new coroutine in viewModelScope, so overlapping calls are not cancelled
     * and whichever finishes last sets the value; all of them are cancelled when the view model is
     * cleared.
     */
    fun fetchHomeData(
        screenInfo: ScreenInfo,
        url: String,
        homeReq: HomeReq,
        extraBodyParams: Map<String, String>? = null,
        extraHeaders: Map<String, String>? = null
    ) {
        // Turns any exception thrown by the fetch into an API_EXCEPTION response, so collectors
        // leave the loading state instead of the error crashing the scope.
        val coroutineExceptionHandler =
            object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
                CoroutineExceptionHandler {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    println("kmm exception")
                    println(exception)
                    _homeData.value = BaseResponse(ResponseStatusType.API_EXCEPTION, null, null, exception)
                }
            }
        viewModelScope.launch(coroutineExceptionHandler) {
            val response =
                KMManager.getNativeModules().getCategoryData(screenInfo, url, homeReq, extraBodyParams, extraHeaders)

            // The response is published as returned, whatever status it carries.
            _homeData.value = response

            println("kmm response")
            println(response)
        }
    }

    /**
     * The LiveData is also passed into the repo call. The subscription runs on the io scheduler
     * and observes on the main thread, which keeps the `value` assignments on the main thread.
     */
    fun getCMSCategoryNavigation(store: String) {
        compositeDisposable.add(categoryNavigationRepo.getCMSCategoryNavigation(cmsCategoryNavigation, false, store, true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ cmsNavigationParent -> cmsCategoryNavigation.value = DataCallback.onSuccess(cmsNavigationParent) },
                { throwable ->
                    val dataCallback: DataCallback<Any> = if (throwable is BaseException) DataCallback.onFailure(throwable.baseExceptionData)
                    else DataCallback.onFailure(AppUtils.getBaseExceptionData(throwable))
                    // Failures are built as DataCallback<Any> and cast; because of type erasure
                    // this cast is not checked at runtime.
                    cmsCategoryNavigation.value = dataCallback as DataCallback<NavigationParent>?
                }))
    }

    fun getPageName(): String {
        return if (TextUtils.isEmpty(this.currentPageName)) "" else this.currentPageName
    }

    /**
     * Returns the first entry whose storeId equals this view model's storeId, ignoring case, and
     * skips null entries. It returns null for a null list, an empty or null storeId, or no match.
     * For example, with storeId "ab12" and entries [null, {storeId "AB12"}], the second entry is
     * returned.
     */
    fun getSisStoreInfo(storeMetalistdto: ArrayList<StoreInfo?>? = null): StoreInfo? {
        storeMetalistdto?.let {
            storeMetalistdto.forEach { info ->
                if (!info?.storeId.isNullOrEmpty() && !storeId.isNullOrEmpty() && info?.storeId.equals(
                        storeId,
                        ignoreCase = true
                    )
                ) return info
            }

        }
        return null
    }

    /**
     * These fields are declared after the methods but still initialise during construction, so
     * they exist before any method above can use them.
     */
    private val categoryNavigationRepo = CategoryNavigationRepo(application)
    private val cmsCategoryNavigation = MutableLiveData<DataCallback<NavigationParent>>()
    private val storeHome = MutableLiveData<DataCallback<HomeContentData>>()
    private val storeInfo = MutableLiveData<DataCallback<StoreMetaData>>()
    private val storeCategories = MutableLiveData<DataCallback<NavigationParent>>()

    fun getCMSCategoryNavigationObservable(): LiveData<DataCallback<NavigationParent>> {
        return cmsCategoryNavigation
    }

    fun observeGetStoreHome(): LiveData<DataCallback<HomeContentData>> {
        return this.storeHome
    }

    fun observeGetStoreInfo(): LiveData<DataCallback<StoreMetaData>> {
        return this.storeInfo
    }

    fun observeGetStoreCategories(): LiveData<DataCallback<NavigationParent>> {
        return this.storeCategories
    }

    /**
     * This does nothing while storeId is null. No schedulers are set here, so the thread that
     * delivers the result depends on the repo's observable.
     */
    fun getStoreCategories() {
        if (this.storeId != null) {
            compositeDisposable.add(
                this.repo.getStoreCategories(this.storeId!!)
                    .subscribe({ categories ->
                        storeCategories.value = DataCallback.onSuccess(categories)
                    }) { throwable ->
                        val dataCallback: DataCallback<Any> = (throwable
                                as? BaseException)?.let { baseException ->
                            DataCallback.onFailure(baseException.baseExceptionData)
                        } ?: DataCallback.onFailure(AppUtils.getBaseExceptionData(throwable))
                        storeCategories.value = dataCallback as DataCallback<NavigationParent>?
                    })
        }
    }

    /**
     * A null storePageId skips everything, even when sisPageData is already set. The cached branch
     * publishes synchronously, while the other waits for the repo.
     */
    fun getStoreHome() {
        if (this.storePageId != null) {
            if (this.sisPageData == null) {
                compositeDisposable.add(
                    this.repo.getStoreHomeContent(this.storePageId!!)
                        .subscribe({ info ->
                            storeHome.value = DataCallback.onSuccess(info)
                        }) { throwable ->
                            val dataCallback: DataCallback<Any> = (throwable
                                    as? BaseException)?.let { baseException ->
                                DataCallback.onFailure(baseException.baseExceptionData)
                            } ?: DataCallback.onFailure(AppUtils.getBaseExceptionData(throwable))
                            storeHome.value = dataCallback as DataCallback<HomeContentData>?
                        })
            } else {
                storeHome.value = DataCallback.onSuccess(this.sisPageData!!)
            }
        }
    }

    /**
     * A key is read only if it is present, so an absent key keeps the earlier value; a present key
     * mapped to null sets the field to null. For STORE_ID, a hit in ObjectCache publishes the
     * metadata immediately and a miss requests it from the repo. The page id is only stored here,
     * and `getStoreHome` must be called afterwards to load it.
     */
    fun initBundleValues(arguments: Bundle?) {
        if (arguments != null) {
            if (arguments.containsKey("STORE_PAGE_ID")) {
                this.storePageId = arguments.getString("STORE_PAGE_ID")
            }
            if (arguments.containsKey("STORE_ID")) {
                this.storeId = arguments.getString("STORE_ID")
                storeId?.let {
                    val storeMetaData = ObjectCache.getInstance().getStoreMetaData(it)
                    if (storeMetaData == null) compositeDisposable.add(
                        this@StoreLPViewModel.repo.getStoreInfo(
                            it
                        )
                            .subscribe({ metaData ->
                                storeInfo.value = DataCallback.onSuccess(metaData)
                            }) { throwable ->
                                val dataCallback: DataCallback<Any> = (throwable
                                        as? BaseException)?.let { baseException ->
                                    DataCallback.onFailure(baseException.baseExceptionData)
                                } ?: DataCallback.onFailure(
                                    AppUtils.getBaseExceptionData(
                                        throwable
                                    )
                                )
                                storeInfo.value = dataCallback as DataCallback<StoreMetaData>?
                            }) else storeInfo.value =
                        DataCallback.onSuccess(storeMetaData)
                }
            }
        }
    }

    /**
     * `clear()` disposes the current subscriptions but leaves the container usable, and it does
     * not mark it as disposed.
     */
    override fun onCleared() {
        super.onCleared()
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
    }

    /**
     * The cohort data is written into the bundle before the push, so it travels with the
     * open-screen event sent under "landing screen".
     */
    fun pushOpenScreenEvent(pageTitle: String, current_exp: String) {
        val eventDataManager = Bundle()
        eventDataManager.putString("page_type", pageTitle)
        eventDataManager.putBoolean("served_from_cms", true)
        AnalyticsManager.getInstance().newEEcommerceEventsRevamp.addCohortLInkData(
            eventDataManager,
            current_exp
        )
        AnalyticsManager.getInstance().gtmEvents.pushOpenScreenEvent("landing screen", eventDataManager)
    }

    /**
     * A null item sends nothing. View-all taps send a button-tap event with a position built from
     * the title and banner position, then "/ViewAll", then the type code if one is set, along with
     * the item's URL. Other taps send a select-promotion event.
     */
    fun sendGAAndDatagrinchEvent(landingItemInfo: LandingItemInfo?) {
        if (landingItemInfo != null) {
            var position =
                AnalyticsHelper.concatWithSeparator(landingItemInfo.title ?: "", "/", landingItemInfo.bannerPosition)
            if (landingItemInfo.isViewAll) {
                position = AnalyticsHelper.concat(position, "/ViewAll")
                if (!TextUtils.isEmpty(landingItemInfo.typeCode)) {
                    position = AnalyticsHelper.concatWithSeparator(position, "/", landingItemInfo.typeCode)
                }
                GtmEventHelper.pushButtonTap(
                    AnalyticsManager,
                    AnalyticsManager.getInstance().gtmEvents,
                    position,
                    landingItemInfo.urlLink
                )
            } else {
                var typeCode = ""
                if (!TextUtils.isEmpty(landingItemInfo.typeCode)) {
                    typeCode = landingItemInfo.typeCode
                }
                val imageUrl = landingItemInfo.imageUrl
                var position2: Any?
                if (!TextUtils.isEmpty(imageUrl)) {
                    val lastIndexOf = imageUrl.lastIndexOf("/")
                    if (lastIndexOf != -1) {
                        // file name of the image, without any query part
                        val substring: String
                        if (imageUrl.contains("?")) {
                            // This searches for "/" backwards from the "?", so slashes inside the
                            // query are ignored. For example, "h/img/b.jpg?w=a/c" gives "b.jpg",
                            // while the lastIndexOf taken earlier would land inside the query.
                            substring = imageUrl.substring(
                                imageUrl.lastIndexOf("/", imageUrl.indexOf("?")) + 1,
                                imageUrl.indexOf("?")
                            )
                        } else {
                            substring = imageUrl.substring(lastIndexOf + 1)
                        }
                        if (!TextUtils.isEmpty(substring)) {
                            position2 = landingItemInfo.componentPosition
                        } else {
                            position2 = landingItemInfo.componentPosition
                        }
                    } else {
                        position2 = landingItemInfo.componentPosition
                    }
                } else {
                    position2 = landingItemInfo.componentPosition
                }
                val newEEcommerceEventsRevamp: NewEEcommerceEventsRevamp =
                    AnalyticsManager.getInstance().newEEcommerceEventsRevamp
                val eeSelectPromotion: String =
                    AnalyticsManager.getInstance().newEEcommerceEventsRevamp.EE_SELECT_PROMOTION
                // The full image URL is sent together with the user's id, email and name and a
                // fixed screen label.
                newEEcommerceEventsRevamp.pushEESelectPromotion(
                    eeSelectPromotion,
                    imageUrl,
                    AnalyticsHelper.getUserId(AnalyticsManager),
                    AnalyticsHelper.getUserEmail(AnalyticsManager),
                    "home landing screen",
                    AnalyticsHelper.getUserName(AnalyticsManager))
            }
        }
    }

    /**
     * This is an exact, case-sensitive comparison, so "open_play_store" returns false.
     */
    fun shouldOpenPlayStore(pageType: String): Boolean {
        return "OPEN_PLAY_STORE" == pageType
    }
}
