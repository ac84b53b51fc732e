package com.vallelia.ajio.home.repo

import android.os.Build
import com.google.gson.JsonObject
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.data.database.DatabaseCreator
import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.BaseRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.home.landingpage.model.AppUpdateWidgetInfo
import com.vallelia.ajio.home.landingpage.widgets.LandingPageUtil
import com.vallelia.ajio.kmm.shared.model.BaseResponse
import com.vallelia.ajio.kmm.shared.model.home.transform.HomeData
import com.vallelia.ajio.kmm.shared.model.home.transform.ScreenInfo
import com.vallelia.ajio.kmm.shared.model.request.HomeReq
import com.vallelia.ajio.kmm.shared.repo.HomeRepo
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Home.HomeCategory
import com.vallelia.ajio.services.data.Home.HomeContentData
import com.vallelia.ajio.services.data.Home.NavigationParent
import com.vallelia.ajio.services.data.Home.NewPageDetails
import com.vallelia.ajio.services.data.Product.RecentlyViewedProducts
import com.vallelia.ajio.services.data.Product.WidgetRecord
import com.vallelia.ajio.services.data.RequestID
import com.vallelia.ajio.services.data.options.CuratedWidget
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.services.network.api.RVApi
import com.vallelia.ajio.services.network.connector.AjioApiConnector
import com.vallelia.ajio.services.utils.JsonUtils
import com.vallelia.ajio.data.repo.ApiServices
import com.vallelia.ajio.utility.preferences.AppPreferences
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response
import unnamed.AppVersionHelper

/**
 * The home screen's data: the CMS home pages (through the shared module), the category pages and
 * the Luxe categories, the CMS navigation, the product and recently viewed widgets, the curated
 * widgets, and the app update banner placed into a page. One instance serves the whole app; the
 * view-model factory hands it to AjioHomeViewModel. The Rx calls answer on the main thread; an
 * unsuccessful response fails the Single with an HttpException, unless the call answers with a
 * DataCallback, which then carries the error.
 */
object AjioHomeRepo : BaseRepo {

    private val homeApi by lazy { AjioApiConnector.getHomeApi() }
    private val navigationTypeApi by lazy { AjioApiConnector.getNavigationTypeApi() }
    private val rvApi: RVApi by lazy { ApiServices.create(RVApi::class.java) }

    /** The preferences the repo keeps its cached responses in. */
    val instance: AppPreferences by lazy { AppPreferences(AJIOApplication.getContext()) }

    suspend fun getHomeData(
        screenInfo: ScreenInfo,
        url: String,
        homeReq: HomeReq,
        extraBodyParams: Map<String, String>? = null,
        extraHeaders: Map<String, String>? = null
    ): BaseResponse<HomeData> = HomeRepo.getHomeData(screenInfo, url, homeReq, extraBodyParams, extraHeaders)

    fun getCategoryContent(nativeCategoryPageId: String?, screenName: String): Single<HomeContentData> {
        val url = UrlHelper.getInstance().getApiUrl("homepage", "home_content", nativeCategoryPageId)
        return homeApi.getHomeContent(url, "HomePageContent")
            .map { response -> bodyOf(response, "HomePageContent", screenName) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /** The Luxe categories; the response is also kept in the preferences. */
    fun getLuxeHomeCategory(screenName: String): Single<HomeCategory> {
        val url = UrlHelper.getInstance().getApiUrl("homepage", "luxe_categories")
        return homeApi.getHomeCategory(url, "HomeCategoryContent")
            .map { response ->
                val body = bodyOf(response, "HomeCategoryContent", screenName)
                instance.setLuxeCategoryResponse(JsonUtils.toJson(body))
                body
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /** The CMS category navigation of [store] ("TOP_BAR" unless another [navigationType] is asked for). */
    fun getCMSCategoryNavigation(store: String, navigationType: String = "TOP_BAR"): Single<NavigationParent> {
        val body = JsonObject()
        body.addProperty("channel", "ANDROID")
        body.addProperty("navigationType", navigationType)
        body.addProperty("platform", "MOBILE")
        body.addProperty("store", store)
        body.addProperty("tenantId", "AJIO")
        val url = UrlHelper.getInstance().getApiUrl("homepage", "cms_nav_menu")
        return navigationTypeApi.getCMSCategoryNavigation(url, body, "application/json", "BackGround_AllCMSCategories")
            .map { response ->
                val navigationParent = NavigationParent()
                navigationParent.data = bodyOf(response, "BackGround_AllCMSCategories", "").data
                navigationParent
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getRecentlyViewed(query: String, screenName: String): Single<RecentlyViewedProducts> {
        val url = UrlHelper.getInstance().getApiUrl("pdp", "recently_viewed_list", query)
        return homeApi.getRecentlyViewed(url)
            .map { response -> bodyOf(response, "RecentlyViewedProducts", screenName) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /** The products of a product widget (or the recently viewed row) for [query]. */
    fun getHomePageProducts(
        query: String,
        requestId: String,
        isBlockingCall: Boolean,
        includeOutOfStock: Boolean
    ): Single<DataCallback<RecentlyViewedProducts>> {
        val url = UrlHelper.getInstance().getApiUrl("pdp", "recently_viewed_list", query)
        val fields = HashMap<String, String>()
        if (includeOutOfStock) fields["includeOutOfStock"] = "true"
        return rvApi.getRvProducts(
            url, "Android/" + Build.VERSION.SDK_INT,
            AppVersionHelper.getVersionName(AJIOApplication.getContext()), fields, requestId
        )
            .map { response ->
                val body = response.body()
                if (response.isSuccessful && body != null) DataCallback.onSuccess(body)
                else ApiErrorRepo.handleApiError<RecentlyViewedProducts>(response, requestId, isBlockingCall)
            }
            .onErrorReturn { ApiErrorRepo.handleApiException(it, requestId, isBlockingCall) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /** The curated widget [widgetRecord] describes (its feed, level, store and category). */
    fun getCuratedWidgetOptions(widgetRecord: WidgetRecord): Single<DataCallback<CuratedWidget>> {
        val requestId = RequestID.NEW_CURATED_WIDGET_CALL_HOME
        val url = UrlHelper.getInstance().getApiUrl("homepage", "home_curated_widget")
        val query = HashMap<String, String>()
        widgetRecord.feedLogic?.let { query["feedLogic"] = it }
        widgetRecord.widgetLevel?.let { query["widgetLevel"] = it }
        widgetRecord.noOfProduct?.let { query["noOfProduct"] = it }
        widgetRecord.storeId?.let { query["storeId"] = it }
        widgetRecord.categoryCode?.let { query["categoryCode"] = it }
        widgetRecord.widgetType?.let { query["widgetType"] = it }
        return homeApi.getCuratedWidget(url, query, requestId)
            .map { response ->
                val body = response.body()
                if (response.isSuccessful && body != null) DataCallback.onSuccess(body)
                else handleApiError(response, requestId)
            }
            .onErrorReturn { handleApiException(it, requestId) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /** How many recently viewed products this device has. */
    suspend fun getRecentlyViewedRowCount(): Int = withContext(Dispatchers.IO) {
        recentlyViewedDao()?.fetchRecentlyViewedInOrder()?.size ?: 0
    }

    /** Each recently viewed product's price by its code, and under ALL_IDs their codes, latest first; null when there are none. */
    suspend fun getRecentlyViewedPrices(): HashMap<String, String>? = withContext(Dispatchers.IO) {
        recentlyViewedDao()?.fetchRecentlyViewedInOrder()?.takeIf { it.isNotEmpty() }?.let { viewed ->
            HashMap(viewed.associate { it.productId to it.sellingPrice.toString() }).apply { put("ALL_IDs", viewed.joinToString(",") { it.productId }) }
        }
    }

    /** Keeps the Luxe categories built from the CMS navigation. */
    fun storeCategoryResponseInPref(homeCategory: HomeCategory?) {
        instance.setLuxeCMSCategoryResponse(JsonUtils.toJson(homeCategory))
    }

    /**
     * Where the app update banner goes in [content]: the configured "app_update_banner_pos" when
     * it lies inside the page (the end of the page counts), else -1.
     */
    fun getAppUpdateWidgetPos(content: HomeContentData?, source: String): Int {
        val size = content?.pageDetails?.size ?: return -1
        val pos = ConfigManager.getInstance(AJIOApplication.getContext()).configProvider.getInt("app_update_banner_pos")
        return if (pos in 0..size) pos else -1
    }

    /**
     * Puts the app update banner with [appUpdateWidgetInfo]'s status into [cardData] at its
     * position, or updates the status of the banner already there. True when the page changed.
     */
    fun addAppUpdateWidgetHelper(appUpdateWidgetInfo: AppUpdateWidgetInfo, cardData: HomeContentData?): Boolean {
        val pageDetails = cardData?.pageDetails ?: return false
        val existing = pageDetails.firstOrNull { LandingPageUtil.APP_UPDATE_BANNER == it?.typeCode }
        if (existing != null) {
            if (existing.appUpdateStatus == appUpdateWidgetInfo.updateStatus) return false
            existing.appUpdateStatus = appUpdateWidgetInfo.updateStatus
            return true
        }
        val pos = appUpdateWidgetInfo.widgetPos
        if (pos < 0 || pos > pageDetails.size) return false
        val banner = NewPageDetails()
        banner.typeCode = LandingPageUtil.APP_UPDATE_BANNER
        banner.appUpdateStatus = appUpdateWidgetInfo.updateStatus
        pageDetails.add(pos, banner)
        return true
    }

    fun <T> handleApiError(response: Response<T>, requestId: String): DataCallback<T> =
        ApiErrorRepo.handleApiError(response, requestId)

    fun <T> handleApiException(throwable: Throwable, requestId: String): DataCallback<T> =
        ApiErrorRepo.handleApiException(throwable, requestId)

    private fun <T> bodyOf(response: Response<T>, requestId: String, screenName: String): T {
        val body = response.body()
        if (response.isSuccessful && body != null) return body
        ApiErrorRepo.getApiError(response, requestId, true)
        throw HttpException(response)
    }

    private fun recentlyViewedDao() = DatabaseCreator.getInstance().let {
        it.createDb(AJIOApplication.getContext())
        it.getDatabase()?.recentlyViewedDao()
    }
}
