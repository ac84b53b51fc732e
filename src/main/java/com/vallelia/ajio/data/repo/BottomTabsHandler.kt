/*
 * Fills the bottom-navigation LiveData from one of two sources, chosen by the condition passed in.
 * SetLiveDataAndPreference reads the bundled bottomTabBar.json asset, stores the raw text in app
 * preferences and parses it. SetLiveDataAndCallApi parses what preferences already hold. Both run
 * the work on the io scheduler, deliver results on the main thread to a success observer that
 * posts DataCallback.onSuccess, and drop errors silently. Each subscription is added to the repo's
 * compositeDisposable, so disposing it cancels pending loads.
 */
package com.vallelia.ajio.data.repo

import androidx.lifecycle.MutableLiveData
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.data.ApiFetchAndCallConditions
import com.vallelia.ajio.services.data.Home.BottomNavigationData
import com.vallelia.ajio.services.utils.JsonUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException

internal class BottomTabsHandler(
    private val repo: HomeRepo,
    private val bottomNavigationObservable: MutableLiveData<DataCallback<BottomNavigationData>>
) : (ApiFetchAndCallConditions?) -> Unit {

    override fun invoke(
        apiFetchAndCallConditions: ApiFetchAndCallConditions?
    ) {
        when (apiFetchAndCallConditions) {

            // The asset path also refreshes the stored preference copy, so a later
            // SetLiveDataAndCallApi read finds it.
            ApiFetchAndCallConditions.SetLiveDataAndPreference -> {
                repo.compositeDisposable.add(
                    Single.fromCallable { loadBottomTabsFromAssets(repo) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            BottomTabsSuccessObserver(bottomNavigationObservable),
                            BottomTabsIgnoreError
                        )
                )
            }

            ApiFetchAndCallConditions.SetLiveDataAndCallApi -> {
                repo.compositeDisposable.add(
                    Single.fromCallable { readBottomTabsFromPrefs(repo) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            BottomTabsApiSuccessObserver(bottomNavigationObservable),
                            BottomTabsApiIgnoreError
                        )
                )
            }

            else -> {
                // other conditions (or none) need no action here
            }
        }
    }

    companion object {
        /**
         * The parsed result goes through repo.overrideCloset before it reaches the success
         * observer, the same as on the asset path.
         */
        fun readBottomTabsFromPrefs(repo: HomeRepo): BottomNavigationData? {
            val bottomNavigationData =
                JsonUtils.fromJson(repo.appPreferences.bottomTabBar, BottomNavigationData::class.java)
            repo.overrideCloset(bottomNavigationData)
            return bottomNavigationData
        }

        fun loadBottomTabsFromAssets(repo: HomeRepo): BottomNavigationData? {
            var json: String? = null
            try {
                // available() is taken as the full asset length and a single read fills the
                // buffer; on IOException json stays null.
                val `is` = AJIOApplication.context.assets.open("bottomTabBar.json")
                val size = `is`.available()
                val buffer = ByteArray(size)
                `is`.read(buffer)
                `is`.close()
                json = String(buffer)
            } catch (ex: IOException) {
                // ignore
            }
            // This runs even when json is null, so a failed asset read stores null in preferences.
            repo.appPreferences.bottomTabBar = json
            val bottomNavigationData =
                JsonUtils.fromJson(json, BottomNavigationData::class.java)
            repo.overrideCloset(bottomNavigationData)
            return bottomNavigationData
        }
    }
}
