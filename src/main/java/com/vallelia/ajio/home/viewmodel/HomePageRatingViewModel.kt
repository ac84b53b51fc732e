/*
 * Loads the home page's unrated items for the ratings prompt. getHomePageUnratedItems wraps each
 * repository emission in DataCallback.Success and subscribes with two RatingResultHandler
 * consumers built on this ViewModel. The subscription is held in compositeDisposable, which
 * onCleared clears.
 */
package com.vallelia.ajio.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.ratings.repo.RatingsRepo
import com.vallelia.ajio.services.data.Home.HomePageRatingResponse

import io.reactivex.disposables.CompositeDisposable

import unnamed.Function1Consumer2
import unnamed.RatingResultHandler

class HomePageRatingViewModel : ViewModel() {



    var shouldHideHomePageRatingView = MutableLiveData<Boolean>()
    val compositeDisposable: CompositeDisposable = CompositeDisposable()

    val homePageUnratedItemsLiveData = MutableLiveData<DataCallback<HomePageRatingResponse>>()
    /**
     * A getter over the same MutableLiveData, so observers get a read-only view of the value the
     * handlers set.
     */
    val homePageUnratedItemsObservable: LiveData<DataCallback<HomePageRatingResponse>>
        get() = homePageUnratedItemsLiveData

    fun getHomePageUnratedItems(lastXDaysOrder: String) {
        val observable = RatingsRepo.getHomePageUnratedItems(lastXDaysOrder).map { DataCallback.Success(it) }
        val disposable = observable.subscribe(Function1Consumer2(1, RatingResultHandler(this, 0)), Function1Consumer2(2, RatingResultHandler(this, 1)))
        compositeDisposable.add(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }


}
