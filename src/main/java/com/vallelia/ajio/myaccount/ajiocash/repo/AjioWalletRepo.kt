/*
 * Fetches the current user's wallet details and publishes the outcome to a LiveData the caller
 * supplies, while also returning a Single. A successful response with a body posts Success and
 * emits true. Any other HTTP response posts a parsed Error and emits false. A thrown failure posts
 * an error callback and is re-thrown to the subscriber.
 */
package com.vallelia.ajio.myaccount.ajiocash.repo

import androidx.lifecycle.MutableLiveData

import com.drarorel.ril.core.network.model.DataError
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.ajiocash.transform.AjioWalletTransform
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.services.network.connector.AjioApiConnector
import com.vallelia.ajio.utility.ServiceUtil

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

import retrofit2.Response

/**
 * Singleton whose API client is set on first access, so the application context must exist by then.
 */
object AjioWalletRepo {

    private val ajioCashApi = AjioApiConnector.getAjioCashApi()
    /**
     * A getter rather than a stored value, so each request reads the user's id and token again at
     * call time.
     */
    private val userInformation get() = UserInformation.getInstance(AJIOApplication.getContext())
    private val compositeDisposable = CompositeDisposable()

    // Builds a DataError from an unsuccessful API response
    private fun parseApiError(response: Response<*>, requestID: String, logServiceError: Boolean): DataError {
        return ApiErrorRepo.getApiError(response, requestID, logServiceError)
    }

    fun getWalletDetails(ajioWalletMLD: MutableLiveData<DataCallback<AjioWalletTransform?>>): Single<Boolean> {
        // "AJIOCashBonus" is also passed as the request id on every error path.
        return ajioCashApi.getAjioWallet(UrlHelper.getInstance().getApiUrl("ajio_cash", "cash_bonus", userInformation.userId),
                "Bearer ${ServiceUtil.getToken(userInformation)}", "AJIOCashBonus")
                .onErrorResumeNext { throwable: Throwable ->
                    ajioWalletMLD.postValue(handleApiException(throwable, "AJIOCashBonus", true, false))
                    Single.error(throwable)
                }
                .flatMap { response ->
                    if (response.isSuccessful && response.body() != null) {
                        ajioWalletMLD.postValue(DataCallback.Success(response.body()!!))
                        Single.just(true)
                    } else {
                        ajioWalletMLD.postValue(DataCallback.Error(parseApiError(response, "AJIOCashBonus", true)))
                        // An HTTP failure completes normally with false, so subscribers must check
                        // the value to tell it from success.
                        Single.just(false)
                    }
                }
                .onErrorResumeNext { throwable: Throwable ->
                    ajioWalletMLD.postValue(handleApiException(throwable, "AJIOCashBonus", true, false))
                    Single.error(throwable)
                }
    }

    /**
     * The generic T lets this produce a DataCallback for any LiveData type, such as
     * AjioWalletTransform in getWalletDetails.
     */
    fun <T> handleApiException(throwable: Throwable, requestID: String, logServiceError: Boolean, isBlockingCall: Boolean): DataCallback<T> {
        return ApiErrorRepo.handleApiException(throwable, requestID, isBlockingCall)
    }

    fun onCleared() {
        compositeDisposable.clear()
    }
}
