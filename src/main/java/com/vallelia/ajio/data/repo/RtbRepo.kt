package com.vallelia.ajio.data.repo

import android.content.Context
import com.vallelia.ajio.services.network.api.RtbApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Sends the real-time-bidding pings that ad banners carry (a plain GET to the banner's url), tagged
 * with the screen that sent them. The answer is not read: callers only fire and forget.
 */
class RtbRepo(private val context: Context) : BaseRepo {

    private val rtbApi: RtbApi by lazy { ApiServices.create(RtbApi::class.java) }

    fun sendRTBRequest(url: String, screenName: String): Single<Any> {
        return rtbApi.sendRTBRequest(url, REQUEST_ID)
            .map<Any> { response ->
                response.body()?.close()
                if (response.isSuccessful) DataCallback.onSuccess(response.code())
                else ApiErrorRepo.handleApiError(response, REQUEST_ID, false, screenName)
            }
            .onErrorReturn { handleApiError(url, screenName, it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    companion object {
        private const val REQUEST_ID = "RTBRequest"

        /** The failed ping as a DataCallback error, logged under the screen that sent it. */
        @JvmStatic
        fun handleApiError(url: String, screenName: String, throwable: Throwable): Any {
            return ApiErrorRepo.handleApiException<Any>(throwable, REQUEST_ID, false, screenName, url)
        }
    }
}
