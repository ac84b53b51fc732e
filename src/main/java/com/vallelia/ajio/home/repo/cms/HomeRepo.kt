/*
 * Builds the home screen's network calls as RxJava Singles on one shared home API client. Each
 * call resolves its endpoint through ApiResolver and runs the request on the network IO scheduler.
 * The response is then mapped on the computation scheduler through a ReferralFlatMapper wrapping a
 * screen-specific mapper. Content and luxe-category failures are recovered by HomeApiErrorHandler,
 * so they arrive as a DataCallback value. Recently-viewed failures reach the subscriber's onError.
 * The two error helpers only forward to ApiErrorRepo.
 */
package com.vallelia.ajio.home.repo.cms

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.flashsale.network.AppExecutors
import com.vallelia.ajio.network.flashsale.utils.ApiResolver
import com.vallelia.ajio.services.data.Home.HomeCategory
import com.vallelia.ajio.services.data.Home.HomeContentData
import com.vallelia.ajio.services.data.Product.RecentlyViewedProducts
import com.vallelia.ajio.services.data.user.ApiResponse
import com.vallelia.ajio.services.network.connector.AjioApiConnector
import com.vallelia.ajio.utility.preferences.AppPreferences
import io.reactivex.Single
import retrofit2.Response
import unnamed.HomeApiErrorHandler
import unnamed.HomeCategoryResponseHandler2
import unnamed.HomePageContentMapper
import unnamed.ReferralFlatMapper
import unnamed.RecentlyViewedMapper

object HomeRepo {
    /**
     * Both fields are created once, when HomeRepo is first used; the preferences come from the
     * application context, not from a screen.
     */
    private val homeApi = AjioApiConnector.getHomeApi()
    val appPreferences = AppPreferences(AJIOApplication.getContext())

    // Used by the response mappers to turn an unsuccessful response into an error callback.
    fun <T> parseApiError(
        response: Response<T>,
        requestId: String,
        isBlockingCall: Boolean,
        screenName: String
    ): DataCallback<T> {
        return ApiErrorRepo.handleApiError(response, requestId, isBlockingCall, screenName)
    }

    fun getCategoryContent(nativeCategoryPageId: String?, screenName: String): Single<DataCallback<HomeContentData?>> {
        // A null page id becomes the text "null" here, because toString on a nullable value never
        // throws.
        val url = ApiResolver.resolveFor(
            "homepage",
            "home_content", nativeCategoryPageId.toString()
        )
        // Without observeOn, the mapper would run on the network thread. The trailing cast is
        // unchecked, so a handler returning another type fails only when a subscriber reads the
        // value.
        return homeApi.getHomeContent(url, "HomePageContent")
            .subscribeOn(AppExecutors.Companion.getInstance().networkIOScheduler)
            .observeOn(AppExecutors.Companion.getInstance().computationIOScheduler)
            .map(
                ReferralFlatMapper<Response<HomeContentData>, Any>(
                    8,
                    HomePageContentMapper(screenName)
                )
            )
            .onErrorReturn(HomeApiErrorHandler(url, screenName, 2)) as Single<DataCallback<HomeContentData?>>
    }

    fun getLuxeHomeCategory(screenName: String): Single<DataCallback<HomeCategory?>> {
        val url = ApiResolver.resolveFor(
            "homepage",
            "luxe_categories"
        )
        // Same pipeline as the content call, with the category mapper and a different handler
        // argument.
        return homeApi.getHomeCategory(url, "HomeCategoryContent")
            .subscribeOn(AppExecutors.Companion.getInstance().networkIOScheduler)
            .observeOn(AppExecutors.Companion.getInstance().computationIOScheduler)
            .map(
                ReferralFlatMapper<Response<HomeCategory>, Any>(
                    7,
                    HomeCategoryResponseHandler2(screenName)
                )
            )
            .onErrorReturn(HomeApiErrorHandler(url, screenName, 1)) as Single<DataCallback<HomeCategory?>>
    }

    fun getRecentlyViewed(
        query: String,
        screenName: String
    ): Single<ApiResponse<RecentlyViewedProducts?>?> {
        val endUrl = ApiResolver.resolveFor(
            "pdp",
            "recently_viewed_list",
            query
        )
        // With no onErrorReturn, a thrown network or mapping error ends this Single with onError
        // rather than a DataCallback.
        return homeApi.getRecentlyViewed(endUrl)
            .subscribeOn(AppExecutors.Companion.getInstance().networkIOScheduler)
            .observeOn(AppExecutors.Companion.getInstance().computationIOScheduler)
            .map(
                ReferralFlatMapper<Response<RecentlyViewedProducts>, ApiResponse<RecentlyViewedProducts?>>(
                    9,
                    RecentlyViewedMapper
                )
            ) as Single<ApiResponse<RecentlyViewedProducts?>?>
    }

    fun <T> handleApiException(
        throwable: Throwable,
        url: String?,
        requestId: String,
        isBlockingCall: Boolean,
        screenName: String
    ): DataCallback<T> {
        // Forwards only the request id, blocking flag and screen name to ApiErrorRepo.
        return ApiErrorRepo.handleApiException(throwable, requestId, isBlockingCall, screenName)
    }
}
