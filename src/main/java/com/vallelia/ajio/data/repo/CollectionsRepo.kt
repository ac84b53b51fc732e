/*
 * Loads capsule collections, namely the full capsule list, one capsule and a capsule's products,
 * and posts each result to a LiveData supplied by the caller. Each method starts one asynchronous
 * call on the helper from ContentServiceHelperBuilder under a fixed tag, and these three tags are
 * the ones cancelRequests cancels. Unlike the closet and credits repos, the receivers here accept
 * a nullable Response and skip it when it is null.
 */
package com.vallelia.ajio.data.repo

import androidx.lifecycle.MutableLiveData
import com.drarorel.ril.core.network.model.DataError
import com.calvitro.mobile.lib.http.response.Response
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.services.data.Capsule.Capsule
import com.vallelia.ajio.services.data.Capsule.CapsuleList
import com.vallelia.ajio.services.query.CapsuleQuery
import com.vallelia.ajio.services.response.ResponseReceiver
import com.vallelia.ajio.services.service.ContentServiceHelperBuilder

class CollectionsRepo : BaseRepo {
    /**
     * Must stay in step with the tags given in the three load methods below, because
     * cancelRequests cancels only what is listed here.
     */
    private val requestIds = arrayOf(
        "CapsuleProducts",
        "AllCapsules",
        "ParticularCapsuleProducts"
    )

    fun cancelRequests() {
        requestIds.forEach {
            ContentServiceHelperBuilder.getInstance(AJIOApplication.getContext()).build(true).cancel(it)
        }
    }

    fun getAllCapsules(
        query: CapsuleQuery,
        capsuleListLiveData: MutableLiveData<DataCallback<CapsuleList>>
    ) {
        ContentServiceHelperBuilder.getInstance(AJIOApplication.getContext()).build(true)
            .getAllCapsuleLists(object : ResponseReceiver<CapsuleList> {
                override fun onResponse(response: Response<CapsuleList>?) {
                    // A null response leaves the LiveData untouched, so an observer waiting on
                    // this load gets neither a success nor a failure.
                    response?.let { capsuleListLiveData.value = DataCallback.onSuccess(it.data) }
                }

                override fun onError(response: Response<DataError>?) {
                    response?.let { capsuleListLiveData.value = DataCallback.onFailed(it.data) }
                }
            }, query, "AllCapsules", true, null)
    }

    /**
     * This method and loadCapsuleProduct both post a Capsule but use different helper calls and
     * tags; if a caller passes the same LiveData to both, whichever response arrives later wins.
     */
    fun getParticularCapsule(
        query: CapsuleQuery,
        capsuleProductLiveData: MutableLiveData<DataCallback<Capsule>>
    ) {
        ContentServiceHelperBuilder.getInstance(AJIOApplication.getContext()).build(true)
            .getParticularCapsule(object : ResponseReceiver<Capsule> {
                override fun onResponse(response: Response<Capsule>?) {
                    response?.let { capsuleProductLiveData.value = DataCallback.onSuccess(it.data) }
                }

                override fun onError(response: Response<DataError>?) {
                    response?.let { capsuleProductLiveData.value = DataCallback.onFailed(it.data) }
                }
            }, query, "ParticularCapsuleProducts", true, null)
    }

    fun loadCapsuleProduct(
        query: CapsuleQuery,
        capsuleProductLiveData: MutableLiveData<DataCallback<Capsule>>
    ) {
        ContentServiceHelperBuilder.getInstance(AJIOApplication.getContext()).build(true)
            .loadCapsuleProducts(object : ResponseReceiver<Capsule> {
                override fun onResponse(response: Response<Capsule>?) {
                    response?.let { capsuleProductLiveData.value = DataCallback.onSuccess(it.data) }
                }

                override fun onError(response: Response<DataError>?) {
                    response?.let { capsuleProductLiveData.value = DataCallback.onFailed(it.data) }
                }
            }, query, "CapsuleProducts", true, null)
    }
}
