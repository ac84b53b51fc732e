/*
 * Fetches CMS navigation menus in two forms. The category navigation call builds a JSON body from
 * fixed channel, platform and tenant values plus the caller's store and navigation type. It posts
 * that body to either the preview URL or the regular CMS menu URL, depending on
 * UrlHelper.ISPREVIEW, and returns the result on the main thread. NavigationResponseHandler and
 * NavigationErrorHandler receive this repo, so they can call back into handleApiError and
 * handleApiException. The category tree call instead fails the Single on any unsuccessful
 * response. The companion prunes null children from that tree in place.
 */
package com.vallelia.ajio.home.repo.cms

import com.google.gson.JsonObject
import com.vallelia.ajio.data.model.CMSConfigInitializer
import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.devsettings.CMSPreviewInfo
import com.vallelia.ajio.services.data.Home.CmsNavigationData
import com.vallelia.ajio.services.data.Home.Navigation
import com.vallelia.ajio.services.data.Home.NavigationParent
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.services.network.connector.AjioApiConnector
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import unnamed.NavigationErrorHandler
import unnamed.NavigationResponseHandler
import unnamed.ReferralFlatMapper

class NavigationTypeRepo {
    private val navigationTypeApi = AjioApiConnector.getNavigationTypeApi()
    private val channel = "ANDROID"
    private val platform = "MOBILE"
    private val tenantId = "AJIO"

    // Used by the response mapper to turn an unsuccessful response into an error callback.
    fun <T> handleApiError(response: Response<T>, requestId: String): DataCallback<T> {
        return ApiErrorRepo.handleApiError(response, requestId)
    }

    fun getCMSCategoryNavigation(
        store: String,
        navigationType: String,
        requestId: String
    ): Single<DataCallback<CmsNavigationData>> {
        return JsonObject().run {
            // In preview mode the body gets a timeStamp only when a non-empty preview date exists;
            // for example, an empty date leaves the body without it, though the preview URL is
            // still used. The let result is discarded, and the if yields only the URL.
            val preview = if (UrlHelper.ISPREVIEW) {
                CMSPreviewInfo.getDateTime()?.takeIf { !it.isNullOrEmpty() }?.let { dateTime ->
                    addProperty("timeStamp", dateTime)
                }
                CMSConfigInitializer.getPreviewUrlForNav()
            } else {
                UrlHelper.getInstance().getApiUrl(
                    "homepage",
                    "cms_nav_menu"
                )
            }
            // These five properties are always sent, making six in total when a preview timestamp
            // was added above.
            addProperty("channel", this@NavigationTypeRepo.channel)
            addProperty("navigationType", navigationType)
            addProperty("platform", platform)
            addProperty("store", store)
            addProperty("tenantId", tenantId)

            val endUrl = preview
            // The JsonObject itself (this) is the request body. Because of observeOn, both the
            // response mapper and the error handler run on the Android main thread.
            navigationTypeApi.getCMSCategoryNavigation(
                endUrl,
                this,
                "application/json",
                requestId
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(
                    ReferralFlatMapper<Response<CmsNavigationData>, DataCallback<CmsNavigationData>>(
                        10,
                        NavigationResponseHandler(this@NavigationTypeRepo, requestId)
                    )
                )
                .onErrorReturn(NavigationErrorHandler(this@NavigationTypeRepo, 1, requestId))
        }
    }


    fun <T> handleApiException(
        throwable: Throwable,
        requestID: String
    ): DataCallback<T> {
        return ApiErrorRepo.handleApiException(throwable, requestID)
    }

    // The CMS category tree of a store in a catalogue; a failed call ends the Single with an error.
    fun getCMSNavigation(storeType: String, catalogID: String): Single<NavigationParent> {
        val requestId = "CMSNavigation"
        // No scheduler is set here, so the request runs on whatever thread subscribes unless the
        // caller adds subscribeOn.
        return navigationTypeApi.getCMSNavigation(
            UrlHelper.getInstance().getApiUrl("homepage", "cms_category_navigation"),
            storeType,
            catalogID,
            requestId
        ).map { response ->
            val body = response.body()
            // A successful status with an empty body is also treated as failure. The thrown
            // exception becomes the Single's onError, with ApiErrorRepo's message or
            // "CMSNavigation failed" as fallback.
            if (response.isSuccessful && body != null) body
            else throw IllegalStateException(
                ApiErrorRepo.getApiError(response, requestId, true).errorMessage?.message ?: "$requestId failed")
        }
    }

    companion object {
        // The tree as the menus show it: null entries dropped from the child lists at every level.
        @JvmStatic
        fun parseCMSNavigationData(navigationParent: NavigationParent): NavigationParent {
            // Mutates the given tree and returns the same instance; a parent with null
            // childDetails is returned untouched.
            navigationParent.childDetails?.let { dropNulls(it) }
            return navigationParent
        }

        private fun dropNulls(children: ArrayList<Navigation>) {
            // The null check covers entries that reach the list despite its non-null element type.
            children.removeAll { it == null }
            // Nulls are removed before recursing, so forEach never sees a null child; recursion
            // depth equals the tree's depth.
            children.forEach { child -> child.childDetails?.let { dropNulls(it) } }
        }
    }
}
