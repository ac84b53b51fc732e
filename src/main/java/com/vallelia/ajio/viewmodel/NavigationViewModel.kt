/*
 * Holds navigation categories and store info for the UI. getCategories and getStoreInfo ask the
 * repo to post into their own private LiveData, which is read through the matching observable
 * getters. The store info list is only set and read by callers; neither repo call fills it. When
 * the view model is cleared, the repo is told.
 */
package com.vallelia.ajio.viewmodel

import androidx.lifecycle.LiveData
import com.vallelia.ajio.data.repo.BaseRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.data.repo.NavigationRepo
import com.vallelia.ajio.services.data.Home.NavigationParent
import com.vallelia.ajio.services.data.sis.StoreInfo
import com.vallelia.ajio.services.data.sis.StoreMetaData
import java.util.ArrayList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

class NavigationViewModel(repo: BaseRepo) : ViewModel() {

    /**
     * Construction fails with ClassCastException if the repo is not a NavigationRepo.
     */
    val mNavigationRepo: NavigationRepo = repo as NavigationRepo

    private val categoriesObservable: MutableLiveData<DataCallback<NavigationParent>> = MutableLiveData()

    private val storeInfoObservable: MutableLiveData<DataCallback<StoreMetaData>> = MutableLiveData()

    /**
     * Stays null until setStoreInfoList is called.
     */
    private var storeInfoList: ArrayList<StoreInfo>? = null

    fun getCategories() {
        mNavigationRepo.getCategories(categoriesObservable)
    }

    fun getCategoriesObservable(): LiveData<DataCallback<NavigationParent>> {
        return categoriesObservable
    }

    fun getStoreInfo() {
        mNavigationRepo.getStoreInfo(storeInfoObservable)
    }

    fun getStoreInfoObservable(): LiveData<DataCallback<StoreMetaData>> {
        return storeInfoObservable
    }

    fun getStoreInfoList(): ArrayList<StoreInfo>? {
        return storeInfoList
    }

    fun setStoreInfoList(storeInfoList: ArrayList<StoreInfo>?) {
        this.storeInfoList = storeInfoList
    }

    /**
     * Widened from protected to public, so code outside the view model can also trigger the repo
     * cleanup.
     */
    public override fun onCleared() {
        super.onCleared()
        mNavigationRepo.onViewModelCleared()
    }
}
