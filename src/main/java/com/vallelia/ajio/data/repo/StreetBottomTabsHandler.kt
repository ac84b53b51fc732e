/*
 * Fills the street bottom-navigation LiveData in the same way as BottomTabsHandler, but the
 * preference key is chosen by the new-navigation flag. SetLiveDataAndPreference reads the asset
 * named by repo.getAssetNameForStoreBottomBarCMSStreet, saves the raw JSON under the flag-selected
 * key and parses it. SetLiveDataAndCallApi parses the value stored under that same key. Work runs
 * on the io scheduler, results are set on the main thread, errors are dropped, and subscriptions
 * join the repo's compositeDisposable. Unlike BottomTabsHandler, no overrideCloset step is
 * applied.
 */
package com.vallelia.ajio.data.repo

import androidx.lifecycle.MutableLiveData
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.data.ApiFetchAndCallConditions
import com.vallelia.ajio.services.data.Home.BottomNavigationData
import com.vallelia.ajio.services.utils.JsonUtils
import com.vallelia.ajio.utility.ConfigUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException

internal class StreetBottomTabsHandler(
    private val repo: HomeRepo,
    private val streetBottomNavigationObservable: MutableLiveData<DataCallback<BottomNavigationData>>
) : (ApiFetchAndCallConditions?) -> Unit {

    override fun invoke(
        apiFetchAndCallConditions: ApiFetchAndCallConditions?
    ) {
        when (apiFetchAndCallConditions) {

            ApiFetchAndCallConditions.SetLiveDataAndPreference -> {
                repo.compositeDisposable.add(
                    Single.fromCallable { loadStreetTabsFromAssets(repo) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            StreetBottomTabsSuccessObserver(streetBottomNavigationObservable),
                            StreetBottomTabsIgnoreError
                        )
                )
            }

            ApiFetchAndCallConditions.SetLiveDataAndCallApi -> {
                repo.compositeDisposable.add(
                    Single.fromCallable { readStreetTabsFromPrefs(repo) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            StreetBottomTabsApiSuccessObserver(streetBottomNavigationObservable),
                            StreetBottomTabsApiIgnoreError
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
         * Reads the new-nav key when ConfigUtils.isNewNavigationMasterEnabled() is true, otherwise
         * the older key. If the flag changes between a save and a read, the read gets the other
         * key's value.
         */
        fun readStreetTabsFromPrefs(repo: HomeRepo): BottomNavigationData? =
            if (ConfigUtils.isNewNavigationMasterEnabled()) {
                JsonUtils.fromJson(repo.appPreferences.streetCMSBottomTabBarNewNav, BottomNavigationData::class.java)
            } else {
                JsonUtils.fromJson(repo.appPreferences.streetCMSBottomTabBar, BottomNavigationData::class.java)
            }

        fun loadStreetTabsFromAssets(repo: HomeRepo): BottomNavigationData? {
            var json: String? = null
            try {
                // As in BottomTabsHandler, a single read of available() bytes is done; an
                // IOException leaves json null.
                val `is` = AJIOApplication.context.assets.open(repo.getAssetNameForStoreBottomBarCMSStreet())
                val size = `is`.available()
                val buffer = ByteArray(size)
                `is`.read(buffer)
                `is`.close()
                json = String(buffer)
            } catch (ex: IOException) {
                // ignore
            }
            
            // This must use the same flag check as readStreetTabsFromPrefs so the cached path
            // finds this value; null is stored when the asset read failed.
            if (ConfigUtils.isNewNavigationMasterEnabled()) {
                repo.appPreferences.streetCMSBottomTabBarNewNav = json
            } else {
                repo.appPreferences.streetCMSBottomTabBar = json
            }
            return JsonUtils.fromJson(json, BottomNavigationData::class.java)
        }
    }
}
