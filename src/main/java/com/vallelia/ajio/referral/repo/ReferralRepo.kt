/*
 * Makes the referral network calls and turns each into a Single<Boolean> chain. Each call first
 * hands errors from the raw Retrofit Single to ReferralLambda, then hands the response to a mapper
 * or handler class that receives this repo and the LiveData. getReferralData strings the calls
 * together with flatMap, so each step subscribes only after the previous one emits. The repo
 * supplies the pieces those classes share: the bearer token, the client type and version values,
 * and the error helpers that pass through to ApiErrorRepo.
 */
package com.vallelia.ajio.referral.repo

import android.content.Context
import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.drarorel.ril.core.network.model.DataError
import com.drarorel.ril.core.utils.CoreUtils
import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.ApiServices
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.RequestID
import com.vallelia.ajio.services.data.referral.transform.ReferralAjioWalletTransform
import com.vallelia.ajio.services.data.referral.transform.ReferralFAQTransform
import com.vallelia.ajio.services.data.referral.transform.ReferralImageDataTransform
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.services.data.user.UserProfileData
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.services.network.api.UserApi
import com.vallelia.ajio.services.network.connector.AjioApiConnector
import com.vallelia.ajio.services.utils.ApiConstant
import com.vallelia.ajio.utility.ServiceUtil
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Single
import retrofit2.Response
import unnamed.ReferralBannerMapper
import unnamed.ReferralCashResponseHandler
import unnamed.ReferralConfigResponseHandler
import unnamed.ReferralFaqResponseMapper
import unnamed.ReferralLambda
import unnamed.ReferralResponseMapper
import javax.inject.Inject

/**
 * Fetches the referral banner, the referral wallet, the referral configs and the FAQ. Every call
 * posts its result (or its error) into the LiveData it is handed and emits whether it succeeded;
 * a thrown error is posted too and still fails the Single.
 */
class ReferralRepo @Inject constructor(@ApplicationContext context: Context) {

    /**
     * Created together with the repo, while userApi is built on first use and only the profile
     * path needs it.
     */
    private val referralApi = AjioApiConnector.getReferralApi()
    private val userApi: UserApi by lazy { ApiServices.create(UserApi::class.java) }
    val userInformation: UserInformation = UserInformation.getInstance(context)
    /**
     * For example, on a device with SDK_INT 33 this is "Android/33".
     */
    private val clientType = "Android/" + Build.VERSION.SDK_INT
    /**
     * Read once when the repo is constructed.
     */
    private val clientVersion: String = CoreUtils.getVersionName(context)

    /**
     * Read on every call, so a changed token is used by the next request.
     */
    private fun token(): String = "Bearer " + ServiceUtil.getToken(userInformation)

    /**
     * Passes the response and request id to ApiErrorRepo with the flag set to true; the companion
     * accessor calls it too.
     */
    fun parseApiError(response: Response<*>, requestId: String): DataError =
        ApiErrorRepo.getApiError(response, requestId, true)

    /**
     * Generic in T, so each caller gets a DataCallback typed to match its own LiveData.
     */
    fun <T> handleApiException(throwable: Throwable, requestId: String, isBlockingCall: Boolean): DataCallback<T> =
        ApiErrorRepo.handleApiException(throwable, requestId, isBlockingCall)

    /**
     * The banner, then the referral wallet, then the FAQ; each later call runs only when the one
     * before it succeeded. Without a referral code the banner is not fetched and only the FAQ is.
     */
    @Suppress("UNCHECKED_CAST")
    fun getReferralData(
        imageLiveData: MutableLiveData<DataCallback<ReferralImageDataTransform>>,
        cashLiveData: MutableLiveData<DataCallback<ReferralAjioWalletTransform>>,
        faqLiveData: MutableLiveData<DataCallback<ReferralFAQTransform>>,
        isReferralCodeAvailable: Boolean
    ): Single<*> {
        if (!isReferralCodeAvailable) {
            // her code comes with her profile; with it, the banner, then the FAQ
            val url = UrlHelper.getInstance().getApiUrl("my_account", "get_profile")
            // The profile is requested under the REFERRAL_CODE request id. Its errors are turned
            // back into a Single by ReferralResponseMapper before the success mapping runs, so
            // later steps still receive an item.
            return userApi.getUserProfile(url, token(), RequestID.REFERRAL_CODE)
                .onErrorResumeNext { t: Throwable -> ReferralResponseMapper(this, 1).invoke(t) as Single<Response<UserProfileData>> }
                .flatMap { resp -> ReferralResponseMapper(this, 0).invoke(resp) as Single<Boolean> }
                .flatMap { success -> ReferralLambda(this, imageLiveData as MutableLiveData<Any>, 6).onReferralCodeResult(success) as Single<Any> }
                .flatMap { getFAQ(faqLiveData, "referral") }
        }
        // With a code, the banner comes first, the next step is given cashLiveData, and the FAQ is
        // requested last under the "referral" page label.
        return getImageData(imageLiveData)
            .flatMap { success -> ReferralLambda(this, cashLiveData as MutableLiveData<Any>, 7).onReferralCodeResult(success) as Single<Any> }
            .flatMap { getFAQ(faqLiveData, "referral") }
    }

    @Suppress("UNCHECKED_CAST")
    fun getImageData(liveData: MutableLiveData<*>): Single<Boolean> {
        val url = UrlHelper.getInstance().getApiUrl(ApiConstant.SECTION_REFERRAL, "referral_banner")
        // The unchecked cast lets one error path accept any LiveData; the caller must pass one
        // whose value type matches what the handlers post.
        val ld = liveData as MutableLiveData<Any>
        // No token is sent for the banner, unlike the other referral calls here.
        return referralApi.getReferralImage(url, RequestID.REFERRAL_BANNER)
            .onErrorResumeNext { t: Throwable -> ReferralLambda(ld, this, 4).onReferralError(t) as Single<retrofit2.Response<com.vallelia.ajio.services.data.Home.HomeContentData>> }
            .flatMap { resp -> ReferralBannerMapper(this, liveData as MutableLiveData<DataCallback<Any>>).invoke(resp) }
    }

    @Suppress("UNCHECKED_CAST")
    fun getCashInfo(liveData: MutableLiveData<*>): Single<Boolean> {
        // The user id goes into the path, so it must be known before this call.
        val url = UrlHelper.getInstance().getApiUrl(ApiConstant.SECTION_REFERRAL, ApiConstant.KEY_REFERRAL_WALLET_BALANCE, userInformation.userId)
        val ld = liveData as MutableLiveData<Any>
        return referralApi.getReferralCash(url, token(), clientType, clientVersion, RequestID.REFERRAL_CASH)
            .onErrorResumeNext { t: Throwable -> ReferralLambda(ld, this, 0).onReferralError(t) as Single<Response<com.vallelia.ajio.services.data.referral.ReferralAjioWallet>> }
            .flatMap { resp -> ReferralCashResponseHandler(liveData as MutableLiveData<DataCallback<ReferralAjioWalletTransform>>, this).invoke(resp) }
    }

    @Suppress("UNCHECKED_CAST")
    fun getFAQ(liveData: MutableLiveData<*>, pageLabel: String): Single<Boolean> {
        // pageLabel becomes part of the FAQ URL.
        val url = UrlHelper.getInstance().getApiUrl(ApiConstant.SECTION_REFERRAL, ApiConstant.KEY_REFERRAL_FAQ, pageLabel)
        val ld = liveData as MutableLiveData<Any>
        // Sends the same token, client type and version as the cash and config calls.
        return referralApi.getReferralFAQ(url, token(), clientType, clientVersion, RequestID.REFERRAL_FAQ)
            .onErrorResumeNext { t: Throwable -> ReferralLambda(ld, this, 2).onReferralError(t) as Single<Response<com.vallelia.ajio.services.data.referral.ReferralFAQ>> }
            .flatMap { resp -> ReferralFaqResponseMapper(this, liveData as MutableLiveData<Any?>).invoke(resp) }
    }

    @Suppress("UNCHECKED_CAST")
    fun getReferralEarnCash(liveData: MutableLiveData<*>): Single<Boolean> {
        val url = UrlHelper.getInstance().getApiUrl(ApiConstant.SECTION_REFERRAL, ApiConstant.KEY_REFERRAL_CONFIGS)
        val ld = liveData as MutableLiveData<Any>
        // Stands alone: getReferralData does not call this; its result goes only to the LiveData
        // passed in.
        return referralApi.getReferralConfigs(url, token(), clientType, clientVersion, RequestID.REFERRAL_CONFIGS)
            .onErrorResumeNext { t: Throwable -> ReferralLambda(ld, this, 9).onReferralError(t) as Single<Response<com.vallelia.ajio.services.data.referral.ReferralConfigCash>> }
            .flatMap { resp -> ReferralConfigResponseHandler(this, liveData as MutableLiveData<DataCallback<com.vallelia.ajio.services.data.referral.ReferralConfigCash>>).invoke(resp) }
    }

    companion object {
        /** The accessor the config handler calls to reach parseApiError. */
        @JvmStatic
        fun `_access$parseApiError`(repo: ReferralRepo, response: Response<*>, requestId: String): DataError =
            repo.parseApiError(response, requestId)
    }
}
