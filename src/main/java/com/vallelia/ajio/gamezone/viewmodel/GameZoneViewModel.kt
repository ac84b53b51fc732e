/*
 * Fetches game zone rewards for a game code, session and score through the repository and exposes
 * the outcome as LiveData. Each request runs on the IO scheduler, delivers on the main thread and
 * is held in the composite disposable, which is cleared when the view model is cleared so pending
 * requests stop publishing.
 */
package com.vallelia.ajio.gamezone.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.data.repo.GameZoneRepo
import com.vallelia.ajio.services.data.gamezop.GameZoneRewards
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

@SuppressLint("CheckResult")
class GameZoneViewModel(application: Application) : AndroidViewModel(application) {

    val compositeDisposable = CompositeDisposable()
    private val gameZoneRepo: GameZoneRepo = GameZoneRepo(application)

    private val mutableGameZoneRewards: MutableLiveData<DataCallback<GameZoneRewards>> = MutableLiveData()
    val gameZoneRewardsObservable: LiveData<DataCallback<GameZoneRewards>>
        get() = mutableGameZoneRewards

    /**
     * Any error is replaced by a DataFailure carrying a fixed generic message, so observers never
     * see the original throwable; successful responses are set as returned.
     */
    fun getGameZoneRewards(gameCode: String, sessionId: String, score: Int) {
        compositeDisposable.add(
            gameZoneRepo.getGameZoneRewards(gameCode, sessionId, score)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> mutableGameZoneRewards.value = response },
                    { throwable: Throwable? -> mutableGameZoneRewards.value = DataCallback.DataFailure(Throwable("Something went wrong")) }
                )
        )
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

}
