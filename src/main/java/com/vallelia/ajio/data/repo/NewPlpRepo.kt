package com.vallelia.ajio.data.repo

import android.app.Application
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.vallelia.ajio.services.data.ImageSearchResponse
import com.vallelia.ajio.services.data.Product.ImageUploadResponseModel
import com.vallelia.ajio.services.data.Product.NewUserBanner
import com.vallelia.ajio.services.data.RequestID
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.services.network.api.PlpApi
import com.vallelia.ajio.services.query.ProductListQuery
import com.vallelia.ajio.services.utils.ApiConstant
import com.vallelia.ajio.services.utils.JsonUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody

/**
 * The product listing's repository. The banner the listing shows to new users is set in the app's
 * remote config (under "new_user_banner", a JSON NewUserBanner); with none set, the banner is empty
 * (no image, no customer types) and the listing shows none.
 */
class NewPlpRepo(private val application: Application, private val plpApi: PlpApi) : BaseRepo {

    val newUserBanner: Single<NewUserBanner>
        get() = Single.fromCallable {
            val json = FirebaseRemoteConfig.getInstance().getString(ApiConstant.KEY_NEW_USER_BANNER)
            (if (json.isNullOrEmpty()) null else JsonUtils.fromJson(json, NewUserBanner::class.java)) ?: NewUserBanner()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /** Uploads an image to the given upload address; suspends until the call returns. */
    suspend fun uploadImage(uploadImageUrl: String, image: RequestBody) = plpApi.uploadImage(uploadImageUrl, image)

    /** Asks where to upload an image search photo ("url_plp_get_image_upload_url"); null when the call fails. */
    suspend fun getImageUploadUrl(objectExtension: String): ImageUploadResponseModel? = try {
        val response = plpApi.getImageUploadUrl(UrlHelper.getInstance().getApiUrl("plp", "get_image_upload_url"), objectExtension)
        if (response.isSuccessful) response.body() else null
    } catch (e: Exception) {
        ApiErrorRepo.handleApiException<Any>(e, RequestID.GET_UPLOAD_URL)
        null
    }

    /**
     * The products found for an image search at url (built by the listing, image name or category
     * included); null when the call fails. The query holds the listing's own flags, not sent.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun getProductsFromImageSearch(url: String, query: ProductListQuery): ImageSearchResponse? = try {
        val response = plpApi.getProductsFromImageSearch(url)
        if (response.isSuccessful) response.body() else null
    } catch (e: Exception) {
        ApiErrorRepo.handleApiException<Any>(e, RequestID.GET_IMAGE_SEARCH_PRODUCTS_URL)
        null
    }

    companion object {
        private const val REQUEST_ID = "PlpNewUserBanner"

        /** A failed listing call as a DataCallback error, logged under the listing's request id. */
        @JvmStatic
        fun handlePlpError(throwable: Throwable): Any {
            return ApiErrorRepo.handleApiException<Any>(throwable, REQUEST_ID)
        }
    }
}
