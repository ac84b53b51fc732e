/*
 * Fetches the unrated items for the home page from RatingsRepo and publishes each outcome to
 * observers as a DataCallback Success or Error through LiveData. Each subscription goes into a
 * CompositeDisposable. That container is cleared when the ViewModel is cleared, so a result still
 * pending is dropped rather than posted.
 */
package com.vallelia.ajio.ratings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.ratings.repo.RatingsRepo
import com.vallelia.ajio.services.data.Home.HomePageRatingResponse
import io.reactivex.disposables.CompositeDisposable

class RatingFeedbackViewModel : ViewModel() {
    val compositeDisposable = CompositeDisposable()

    /**
     * The getter reads unratedItemsLiveData each time it is accessed, so the field being declared
     * further down causes no null at construction.
     */
    val unratedItemsObservable: LiveData<DataCallback<HomePageRatingResponse>>
        get() = unratedItemsLiveData

    val unratedItemsLiveData =
        MutableLiveData<DataCallback<HomePageRatingResponse>>()

    fun getUnratedItems(lastXDaysOrder : String) {
        compositeDisposable.add(
            RatingsRepo.getHomePageUnratedItems(lastXDaysOrder)
                .subscribe(
                    { unratedItemsLiveData.value = DataCallback.Success(it) },
                    { unratedItemsLiveData.value = DataCallback.Error(it) }
                )
        )
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }
}
