/*
 * Requests prime point totals, three paged point lists, a points description and a
 * register-or-link action, and reports each outcome only through a MutableLiveData of DataCallback
 * that the caller supplies. Every method follows one pattern: it builds an anonymous
 * ResponseReceiver and hands it to the service from
 * RepoHelpers.getService(AJIOApplication.Companion, true). Successes go through
 * RepoHelpers.handleResponse, and errors become DataCallback.onFailed. Callers must observe their
 * live data, since no method returns a result and the class keeps no state between calls.
 */
package com.vallelia.ajio.data.repo

import androidx.lifecycle.MutableLiveData
import com.drarorel.ril.core.network.model.DataError
import com.calvitro.mobile.lib.http.response.Response
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.services.data.Home.JioPrimePointsSuccessPojo
import com.vallelia.ajio.services.data.Home.JioPrimeSuccessPojo
import com.vallelia.ajio.services.data.JioPrime.JioPendingPoints
import com.vallelia.ajio.services.data.user.PrimeAnswer
import com.vallelia.ajio.services.response.ResponseReceiver
import unnamed.RepoHelpers
import unnamed.StringHelper

/**
 * Each call creates its own receiver, so requests share nothing here, but two calls given the same
 * live data overwrite each other's value and the last response to arrive wins.
 */
class PrimeRepo : BaseRepo {

    fun getPendingPoints(
        primeLiveData: MutableLiveData<DataCallback<JioPendingPoints>>,
        page: Int,
        pageSize: Int
    ) {

        // The receiver is the only route back to the caller. onResponse leaves unwrapping and the
        // success or failure decision to handleResponse, using the same "response.data" string as
        // every other method in this class.
        val response = object : ResponseReceiver<JioPendingPoints> {
            override fun onResponse(response: Response<JioPendingPoints>) {
                RepoHelpers.handleResponse(response, "response.data", DataCallback.Companion, primeLiveData)
            }

            override fun onError(response: Response<DataError>) {
                // The value is assigned directly rather than posted, so MutableLiveData requires
                // this callback to run on the main thread.
                primeLiveData.value = DataCallback.onFailed(response.data)
            }
        }

        // page and pageSize are passed on unchanged, and page also feeds the tag. For example,
        // page 3 with pageSize 10 builds the tag from "BackGround_pending" and 3, then sends 3 and
        // 10 to getPrimePendingPoints.
        RepoHelpers.getService(AJIOApplication.Companion, true).getPrimePendingPoints(
            response,
            false,
            StringHelper.buildRequestTag("BackGround_pending", page),
            page, pageSize, null
        )
    }


    /**
     * Takes no paging arguments, so every call asks for the same totals and replaces the previous
     * value in the live data.
     */
    fun getPoints(primeLiveData: MutableLiveData<DataCallback<JioPrimePointsSuccessPojo>>) {

        val response = object : ResponseReceiver<JioPrimePointsSuccessPojo> {
            override fun onResponse(response: Response<JioPrimePointsSuccessPojo>) {
                RepoHelpers.handleResponse(response, "response.data", DataCallback.Companion, primeLiveData)
            }

            override fun onError(response: Response<DataError>) {
                primeLiveData.value = DataCallback.onFailed(response.data)
            }
        }

        // reqRegAndLinkJioPrime passes the same "jio_prime_registered_link" string in this
        // position.
        RepoHelpers.getService(AJIOApplication.Companion, true).reqPrimePoints(
            response,
            "jio_prime_registered_link", true, null
        )
    }


    fun getPointsDescription(
        primeLiveData: MutableLiveData<DataCallback<PrimeAnswer>>,
        statusCode: String
    ) {

        val response = object : ResponseReceiver<PrimeAnswer> {
            override fun onResponse(response: Response<PrimeAnswer>) {
                RepoHelpers.handleResponse(response, "response.data", DataCallback.Companion, primeLiveData)
            }

            override fun onError(response: Response<DataError>) {
                primeLiveData.value = DataCallback.onFailed(response.data)
            }
        }

        // statusCode goes last and the tag is fixed, so requests for different status codes share
        // one tag.
        RepoHelpers.getService(AJIOApplication.Companion, true).getWhatAreJioPrimePoints(
            response,
            "BackGround_jio_prime_desc",
            null, statusCode
        )
    }


    /**
     * Uses the same JioPendingPoints type as getPendingPoints, so the pending and redeemable lists
     * differ only in service method and tag prefix.
     */
    fun getRedeemablePoints(
        primeLiveData: MutableLiveData<DataCallback<JioPendingPoints>>,
        page: Int,
        pageSize: Int
    ) {

        val response = object : ResponseReceiver<JioPendingPoints> {
            override fun onResponse(response: Response<JioPendingPoints>) {
                RepoHelpers.handleResponse(response, "response.data", DataCallback.Companion, primeLiveData)
            }

            override fun onError(response: Response<DataError>) {
                primeLiveData.value = DataCallback.onFailed(response.data)
            }
        }

        RepoHelpers.getService(AJIOApplication.Companion, true).getPrimeRedeemablePoints(
            response,
            false,
            StringHelper.buildRequestTag("BackGround_redeemable", page),
            page, pageSize, null
        )
    }


    fun getRedeemedPoints(
        primeLiveData: MutableLiveData<DataCallback<JioPendingPoints>>,
        page: Int,
        pageSize: Int
    ) {

        val response = object : ResponseReceiver<JioPendingPoints> {
            override fun onResponse(response: Response<JioPendingPoints>) {
                RepoHelpers.handleResponse(response, "response.data", DataCallback.Companion, primeLiveData)
            }

            override fun onError(response: Response<DataError>) {
                primeLiveData.value = DataCallback.onFailed(response.data)
            }
        }

        // The tag prefix here is "redeemed" and has no "BackGround_" part, unlike the other two
        // paged calls.
        RepoHelpers.getService(AJIOApplication.Companion, true).getPrimeRedeemedPoints(
            response,
            false,
            StringHelper.buildRequestTag("redeemed", page),
            page, pageSize, null
        )
    }


    fun reqRegAndLinkJioPrime(
        primeLiveData: MutableLiveData<DataCallback<JioPrimeSuccessPojo>>,
        isJioPrimeStatus: Boolean,
        isLink: Boolean
    ) {

        val response = object : ResponseReceiver<JioPrimeSuccessPojo> {
            override fun onResponse(response: Response<JioPrimeSuccessPojo>) {
                RepoHelpers.handleResponse(response, "response.data", DataCallback.Companion, primeLiveData)
            }

            override fun onError(response: Response<DataError>) {
                primeLiveData.value = DataCallback.onFailed(response.data)
            }
        }

        // Both flags are forwarded in order after the tag, followed by a fixed false and null.
        RepoHelpers.getService(AJIOApplication.Companion, true).reqRegAndLinkJioPrime(
            response,
            "jio_prime_registered_link", isJioPrimeStatus, isLink, false, null
        )
    }
}
