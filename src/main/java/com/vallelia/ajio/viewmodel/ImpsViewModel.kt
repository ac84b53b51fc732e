/*
 * Runs two RxJava requests: a detail lookup for one ifsc code and a submission of QueryImps data.
 * Each result or failure is posted as a DataCallback to its own LiveData. Calls subscribe on
 * Schedulers.io(), deliver on the main thread and stay in compositeDisposable until onCleared
 * disposes it. A separate Boolean LiveData carries the submit-click state set by the UI.
 */
package com.vallelia.ajio.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.data.repo.ImpsRepo
import com.vallelia.ajio.services.data.Order.IfscResponse
import com.vallelia.ajio.services.data.Order.ImpsData
import com.vallelia.ajio.services.query.QueryImps
import com.vallelia.ajio.utility.preferences.AppPreferences
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ImpsViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Created on first access, which happens in getImps to read getAdId.
     */
    private val appPreferencesLazy: Lazy<AppPreferences> = lazy { AppPreferences(getApplication<Application>()) }
    val compositeDisposable = CompositeDisposable()
    private val impsRepo = ImpsRepo()

    private val ifscResponseLiveData = MutableLiveData<DataCallback<IfscResponse>>()
    val ifscResponseObservable: LiveData<DataCallback<IfscResponse>>
        get() = ifscResponseLiveData

    private val impsDataLiveData = MutableLiveData<DataCallback<ImpsData>>()
    val impsDataObservable: LiveData<DataCallback<ImpsData>>
        get() = impsDataLiveData

    private val submitClickLiveData = MutableLiveData<Boolean>()
    val submitClick: LiveData<Boolean>
        get() = submitClickLiveData

    var ifscCode: String = ""

    fun getIfscDetail(ifscCode: String) {
        val ifscDetailApi: Single<IfscResponse> = impsRepo.getIfscDetail(ifscCode)
        val disposable = ifscDetailApi.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Null results are skipped, so only a non-null response or an error reaches
                    // ifscResponseLiveData.
                    if (null != it) {
                        ifscResponseLiveData.postValue(DataCallback.onSuccess(it))
                    }
                },
                {
                    ifscResponseLiveData.postValue(DataCallback.onFailure(it))
                })
        compositeDisposable.add(disposable)
    }

    fun getImps(queryImps: QueryImps) {
        // The stored ad id, which may be null, is passed to the repository together with the
        // query.
        val adId: String? = appPreferencesLazy.value.getAdId()
        val impsDetailApi = impsRepo.getImps(queryImps, adId)
        val disposable = impsDetailApi.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if (null != it) {
                        impsDataLiveData.postValue(DataCallback.onSuccess(it))
                    }
                },
                {
                    impsDataLiveData.postValue(DataCallback.onFailure(it))
                })
        compositeDisposable.add(disposable)
    }

    fun setSubmitClick(submitclickState: Boolean) {
        // setValue delivers synchronously and must run on the main thread, unlike the postValue
        // calls above.
        submitClickLiveData.setValue(submitclickState)
    }

    override fun onCleared() {
        // dispose, unlike clear, makes compositeDisposable dispose any later addition immediately,
        // so a request started after onCleared never runs.
        compositeDisposable.dispose()
        super.onCleared()
    }
}
