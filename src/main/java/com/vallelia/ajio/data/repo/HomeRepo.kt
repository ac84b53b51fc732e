/*
 * Bridges the callback-based content service to RxJava Singles or to LiveData, wrapping every
 * outcome in a DataCallback. For the bottom tabs, each get…BottomTabsData method picks the cached
 * JSON for its store from AppPreferences, using the new-navigation key when that config flag is
 * on. It turns an empty or present cache into an ApiFetchAndCallConditions value and hands that to
 * a handler built with this repository and the LiveData. The call…Api methods give the network
 * refresh, and only the AJIO and Luxe ones write a successful answer back to preferences.
 * compositeDisposable holds callers' subscriptions: cancelRequests empties it, and
 * onViewModelCleared ends it for good.
 */
package com.vallelia.ajio.data.repo

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.calvitro.mobile.lib.http.response.Response
import com.drarorel.ril.core.network.model.DataError
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.data.ApiFetchAndCallConditions
import com.vallelia.ajio.services.data.CouponPromotion.CouponPromotion
import com.vallelia.ajio.services.data.Home.BottomNavigationData
import com.vallelia.ajio.services.data.Home.HomeCategory
import com.vallelia.ajio.services.data.Home.HomeContentData
import com.vallelia.ajio.services.data.Home.NewsLetterSubscriptionResponse
import com.vallelia.ajio.services.data.Product.RecentlyViewedProducts
import com.vallelia.ajio.services.data.returnexchange.ReturnExchange
import com.vallelia.ajio.services.query.QueryNewsLetterSubscription
import com.vallelia.ajio.services.response.ResponseReceiver
import com.vallelia.ajio.services.service.ContentServiceHelper
import com.vallelia.ajio.services.utils.JsonUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.preferences.AppPreferences
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The home screen's repository: the bottom tab bars of the three stores (served from the cached
 * preference or the bundled asset first, refreshed from the network), the coupon promotions, the
 * buy-coupon request, and for the older landing page its content, categories, recently viewed
 * products and the newsletter subscription.
 */
class HomeRepo() : BaseRepo {

    /**
     * The context is ignored; the service and the preferences both come from AJIOApplication's
     * context.
     */
    constructor(context: Context) : this()

    /**
     * After dispose() in onViewModelCleared, any disposable added here is disposed at once, so
     * this repository's Rx work cannot be reused after that.
     */
    val compositeDisposable: CompositeDisposable = CompositeDisposable()
    val appPreferences = AppPreferences(AJIOApplication.getContext())

    /**
     * Looked up on every call rather than held.
     */
    private fun service(): ContentServiceHelper = AJIOApplication.getApiService(true)

    /**
     * Both outcomes become a DataCallback. An answer with null data is still SUCCESS with data
     * null, and an error is FAILURE carrying the server's DataError, or null when there is none.
     */
    private fun <T> receiver(emit: (DataCallback<T>) -> Unit) = object : ResponseReceiver<T> {
        override fun onResponse(response: Response<T>?) = emit(DataCallback.onSuccess(response?.data))
        override fun onError(response: Response<DataError>?) = emit(DataCallback.onFailed(response?.data))
    }

    /**
     * This Single never fails: a server error arrives through onSuccess as a FAILURE DataCallback,
     * and results are delivered on the main thread.
     */
    private fun <T> single(start: (ResponseReceiver<T>) -> Unit): Single<DataCallback<T>> =
        Single.create<DataCallback<T>> { emitter -> start(receiver { emitter.onSuccess(it) }) }
            .observeOn(AndroidSchedulers.mainThread())

    // region bottom tabs

    fun getAssetNameForStoreBottomBarCMSAjio(): String =
        if (ConfigUtils.isNewNavigationMasterEnabled()) "cmsBottomTabBarNewNav.json" else "cmsBottomTabBar.json"

    /**
     * Like the AJIO asset name, the new-navigation variant is chosen whenever the master
     * navigation flag is on.
     */
    fun getAssetNameForStoreBottomBarCMSLuxe(): String =
        if (ConfigUtils.isNewNavigationMasterEnabled()) "luxeCMSBottomTabBarNewNav.json" else "luxeCMSBottomTabBar.json"

    fun getAssetNameForStoreBottomBarCMSStreet(): String =
        if (ConfigUtils.isNewNavigationMasterEnabled()) "streetCMSBottomTabBarNewNav.json" else "streetCMSBottomTabBar.json"

    /** The tabs' closet entry stays as served: the tab models carry no field to override. */
    fun overrideCloset(bottomNavigationData: BottomNavigationData?) {}

    fun overrideCMSCloset(bottomNavigationData: BottomNavigationData?) {}

    /** Empty cache: load the bundled asset (and cache it); else post the cached tabs. */
    private fun condition(cached: String?) =
        if (TextUtils.isEmpty(cached)) ApiFetchAndCallConditions.SetLiveDataAndPreference
        else ApiFetchAndCallConditions.SetLiveDataAndCallApi

    /**
     * For example, with CMS tabs and new navigation on and an empty cached string,
     * BottomTabsFetchHandler gets SetLiveDataAndPreference. Any cached value gives
     * SetLiveDataAndCallApi instead. Without CMS, only the plain tab key is read.
     */
    fun getBottomTabsData(liveData: MutableLiveData<DataCallback<BottomNavigationData>>, isCMSBottomEnabled: Boolean) {
        if (isCMSBottomEnabled) {
            val cached = if (ConfigUtils.isNewNavigationMasterEnabled()) appPreferences.getCMSBottomTabBarNewNav() else appPreferences.getCMSBottomTabBar()
            BottomTabsFetchHandler(this, liveData).invoke(condition(cached))
        } else {
            BottomTabsHandler(this, liveData).invoke(condition(appPreferences.getBottomTabBar()))
        }
    }

    /**
     * Same choice as getBottomTabsData, using the Luxe preference keys and the Luxe handlers.
     */
    fun getLuxeBottomTabsData(liveData: MutableLiveData<DataCallback<BottomNavigationData>>, isLuxeCMSBottomEnabled: Boolean) {
        if (isLuxeCMSBottomEnabled) {
            val cached = if (ConfigUtils.isNewNavigationMasterEnabled()) appPreferences.getLuxeCMSBottomTabBarNewNav() else appPreferences.getLuxeCMSBottomTabBar()
            LuxeBottomTabsFetchHandler(this, liveData).invoke(condition(cached))
        } else {
            LuxeBottomTabsFetcher(this, liveData).invoke(condition(appPreferences.getLuxeBottomTabBar()))
        }
    }

    /**
     * Same choice again, using the Street preference keys and the Street handlers.
     */
    fun getStreetBottomTabsData(liveData: MutableLiveData<DataCallback<BottomNavigationData>>, isStreetCMSBottomEnabled: Boolean) {
        if (isStreetCMSBottomEnabled) {
            val cached = if (ConfigUtils.isNewNavigationMasterEnabled()) appPreferences.getStreetCMSBottomTabBarNewNav() else appPreferences.getStreetCMSBottomTabBar()
            StreetBottomTabsHandler(this, liveData).invoke(condition(cached))
        } else {
            StreetBottomTabsFetcher(this, liveData).invoke(condition(appPreferences.getStreetBottomTabBar()))
        }
    }

    /** Refreshes the cached AJIO tabs from the network; a failed reply leaves the cache as it is. */
    fun callBottomTabsApi(screenName: String): Single<DataCallback<BottomNavigationData>> =
        single<BottomNavigationData> { service().getBottomTabsData(it, "BackGround_BottomTabs", false) }
            .doOnSuccess { if (it.status == DataCallback.SUCCESS) appPreferences.setBottomTabBar(JsonUtils.toJson(it.data)) }

    /**
     * As with callBottomTabsApi, only a SUCCESS result overwrites the cached Luxe tabs.
     */
    fun callLuxeBottomTabsApi(screenName: String): Single<DataCallback<BottomNavigationData>> =
        single<BottomNavigationData> { service().getLuxeBottomTabsData(it, "BackGround_LuxeBottomTabs", false) }
            .doOnSuccess { if (it.status == DataCallback.SUCCESS) appPreferences.setLuxeBottomTabBar(JsonUtils.toJson(it.data)) }

    /**
     * No service names a CMS or a Street bottom-bar end point: the tabs stay those cached from the
     * bundled asset, and these report that nothing was fetched.
     */
    fun callCMSBottomTabsApi(screenName: String, type: String, store: String): Single<DataCallback<BottomNavigationData>> =
        Single.just(DataCallback())

    /**
     * A default DataCallback has status FAILURE and no data or error, so no cache write follows
     * from it.
     */
    fun callBottomStreetTabsApi(screenName: String): Single<DataCallback<BottomNavigationData>> =
        Single.just(DataCallback())

    // endregion

    val ajioCouponPromotions: Single<DataCallback<CouponPromotion?>>
        get() = single { service().getAjioCouponPromotions(it, "AjioCouponPromotions", null) }

    /**
     * Goes through the same single wrapper, so a failure is emitted as a FAILURE DataCallback on
     * the main thread.
     */
    fun initiateBuyCouponRequest(coupon: String): Single<DataCallback<ReturnExchange?>> =
        single { service().initiateBuyCouponRequest(it, coupon, "InitiateBuyCoupon", null) }

    /**
     * Unlike cancelRequests, this ends the container permanently.
     */
    fun onViewModelCleared() {
        compositeDisposable.dispose()
    }

    // region older landing page: results are posted to the given LiveData

    fun getHomeContent(pageId: String, liveData: android.arch.lifecycle.MutableLiveData<DataCallback<HomeContentData>>) {
        // Both success and failure are set straight into the LiveData, replacing its current
        // value.
        service().getHomeContent(receiver { liveData.value = it }, pageId, "HomePageContent", false, null)
    }

    /**
     * This overload takes the older support-library LiveData; the one below takes the androidx
     * type.
     */
    fun getHomeCategoryContent(liveData: android.arch.lifecycle.MutableLiveData<DataCallback<HomeCategory>>) {
        service().getHomeCategoryContent(receiver { liveData.value = it }, "HomeCategory", false, null)
    }

    /** The category menu for the current home view model (androidx LiveData). */
    fun getHomeCategoryContent(liveData: MutableLiveData<DataCallback<HomeCategory>>) {
        service().getHomeCategoryContent(receiver { liveData.value = it }, "HomeCategory", false, null)
    }

    fun getRecentlyViewedProducts(query: String, liveData: android.arch.lifecycle.MutableLiveData<DataCallback<RecentlyViewedProducts>>) {
        service().getRecentlyViewedProducts(receiver { liveData.value = it }, query, "RecentlyViewedProducts", false, null)
    }

    fun getAjioCouponPromotions(liveData: android.arch.lifecycle.MutableLiveData<DataCallback<CouponPromotion>>) {
        service().getAjioCouponPromotions(receiver { liveData.value = it }, "AjioCouponPromotions", null)
    }

    fun initiateBuyCouponRequest(coupon: String, liveData: android.arch.lifecycle.MutableLiveData<DataCallback<ReturnExchange>>) {
        service().initiateBuyCouponRequest(receiver { liveData.value = it }, coupon, "InitiateBuyCoupon", null)
    }

    fun newsletterSubscribe(query: QueryNewsLetterSubscription, liveData: android.arch.lifecycle.MutableLiveData<DataCallback<NewsLetterSubscriptionResponse>>) {
        service().newsletterSubscribe(receiver { liveData.value = it }, query, "NewsLetterSubscribe", null)
    }

    /**
     * This acts only on the service helper; the Rx subscriptions held in compositeDisposable are
     * left running.
     */
    fun cancelAll() {
        service().cancelAll()
    }

    /**
     * clear() disposes the current subscriptions but keeps the container usable for new ones.
     */
    fun cancelRequests() {
        compositeDisposable.clear()
    }

    // endregion

    companion object {
        /**
         * Turns a throwable into ApiErrorRepo's failure result labelled "HomePageContent". It is
         * typed Any for Java callers.
         */
        @JvmStatic
        fun handleHomeError(throwable: Throwable): Any =
            ApiErrorRepo.handleApiException<Any>(throwable, "HomePageContent")

        /**
         * Same as handleHomeError, but labelled "HomeCategory".
         */
        @JvmStatic
        fun handleHomeResponseError(throwable: Throwable): Any =
            ApiErrorRepo.handleApiException<Any>(throwable, "HomeCategory")
    }
}

// The bottom-tab loaders read and write the cached tabs as properties.
internal var AppPreferences.bottomTabBar: String?
    get() = getBottomTabBar(); set(value) = setBottomTabBar(value)
internal var AppPreferences.cmsBottomTabBar: String?
    get() = getCMSBottomTabBar(); set(value) = setCMSBottomTabBar(value)
/**
 * The new-navigation tab caches are kept under their own keys, so switching the navigation flag
 * never reads the other layout's tabs.
 */
internal var AppPreferences.cmsBottomTabBarNewNav: String?
    get() = getCMSBottomTabBarNewNav(); set(value) = setCMSBottomTabBarNewNav(value)
internal var AppPreferences.luxeBottomTabBar: String?
    get() = getLuxeBottomTabBar(); set(value) = setLuxeBottomTabBar(value)
internal var AppPreferences.luxeCMSBottomTabBar: String?
    get() = getLuxeCMSBottomTabBar(); set(value) = setLuxeCMSBottomTabBar(value)
internal var AppPreferences.luxeCMSBottomTabBarNewNav: String?
    get() = getLuxeCMSBottomTabBarNewNav(); set(value) = setLuxeCMSBottomTabBarNewNav(value)
internal var AppPreferences.streetBottomTabBar: String?
    get() = getStreetBottomTabBar(); set(value) = setStreetBottomTabBar(value)
internal var AppPreferences.streetCMSBottomTabBar: String?
    get() = getStreetCMSBottomTabBar(); set(value) = setStreetCMSBottomTabBar(value)
internal var AppPreferences.streetCMSBottomTabBarNewNav: String?
    get() = getStreetCMSBottomTabBarNewNav(); set(value) = setStreetCMSBottomTabBarNewNav(value)
