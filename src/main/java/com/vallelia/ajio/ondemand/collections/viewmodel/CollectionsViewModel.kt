/*
 * Lets a screen request capsule data from the collections repository and observe the results. Each
 * request method wraps the capsule ID in a CapsuleQuery and gives the repository the matching
 * private MutableLiveData. The getters expose those same objects as read-only LiveData, so
 * observers must subscribe through the getter that pairs with the request they make.
 */
package com.vallelia.ajio.ondemand.collections.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.vallelia.ajio.data.repo.BaseRepo
import com.vallelia.ajio.data.repo.CollectionsRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Capsule.Capsule
import com.vallelia.ajio.services.data.Capsule.CapsuleList
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.query.CapsuleQuery

class CollectionsViewModel(repo: BaseRepo) : ViewModel() {
    private val allCapsulesObservable = MutableLiveData<DataCallback<CapsuleList>>()
    private val loadCapsuleProductObservable = MutableLiveData<DataCallback<Capsule>>()
    private val particularCapsuleObservable = MutableLiveData<DataCallback<Capsule>>()
    /**
     * The cast happens at construction, so passing any BaseRepo that is not a CollectionsRepo
     * throws ClassCastException when the ViewModel is created.
     */
    private val mCollectionsRepo = repo as CollectionsRepo
    var capsuleProducts: HashMap<String, List<Product>> = HashMap()

    /**
     * Only the repository's requests are cancelled; the observables here keep whatever value they
     * last held.
     */
    fun cancelRequest() {
        mCollectionsRepo.cancelRequests()
    }

    fun getAllCapsulesObservable(): LiveData<DataCallback<CapsuleList>> {
        return allCapsulesObservable
    }

    fun getLoadCapsuleProductObservable(): LiveData<DataCallback<Capsule>> {
        return loadCapsuleProductObservable
    }

    fun getParticularCapsuleObservable(): LiveData<DataCallback<Capsule>> {
        return particularCapsuleObservable
    }

    fun getAllCapsules(capsuleID: String) {
        val mCapsuleQuery = CapsuleQuery(capsuleID)
        mCollectionsRepo.getAllCapsules(mCapsuleQuery, allCapsulesObservable)
    }

    fun getParticularCapsule(capsuleID: String) {
        val mCapsuleQuery = CapsuleQuery(capsuleID)
        mCollectionsRepo.getParticularCapsule(mCapsuleQuery, particularCapsuleObservable)
    }

    fun loadCapsuleProduct(capsuleID: String) {
        val mCapsuleQuery = CapsuleQuery(capsuleID)
        mCollectionsRepo.loadCapsuleProduct(mCapsuleQuery, loadCapsuleProductObservable)
    }
}
