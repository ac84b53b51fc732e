/*
 * Loads the luxe bottom tab bar data off the main thread and posts the parsed result to a LiveData
 * as a success callback. SetLiveDataAndPreference reads the bundled asset, saves its raw text to
 * the repo's preferences, then parses it; SetLiveDataAndCallApi only parses the text already in
 * preferences, which an earlier asset load stores. Each load runs on the IO scheduler, delivers on
 * the main thread, and its subscription joins the repo's composite disposable; any other
 * condition, null included, does nothing.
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
import kotlin.text.Charsets

/**
 * Depending on the given condition, loads the luxe bottom tab bar either from the bundled
 * asset (also storing it in preferences) or from preferences, and posts it to
 * [luxeBottomNavigationObservable].
 */
internal class LuxeBottomTabsFetcher(
    private val repo: HomeRepo,
    private val luxeBottomNavigationObservable: MutableLiveData<DataCallback<BottomNavigationData>>,
) : (ApiFetchAndCallConditions?) -> Unit {
    override fun invoke(fetchAndCallCondition: ApiFetchAndCallConditions?) {
        when (fetchAndCallCondition) {
            // fromCallable turns a null return into an error, which the empty handler swallows, so
            // the LiveData keeps its old value; setting value directly is allowed because delivery
            // is on the main thread.
            ApiFetchAndCallConditions.SetLiveDataAndPreference -> repo.compositeDisposable.add(

                Single.fromCallable {
                    loadLuxeBottomTabBarFromAssets(repo)
                }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { bottomNavigationData ->
                            luxeBottomNavigationObservable.value =
                                DataCallback.onSuccess(bottomNavigationData!!)
                        },
                        { }
                    )
            )

            // Touches no asset; it reads back whatever the asset branch last stored in
            // preferences.
            ApiFetchAndCallConditions.SetLiveDataAndCallApi -> repo.compositeDisposable.add(

                Single.fromCallable {
                    readLuxeBottomTabBarPreference(repo)
                }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { bottomNavigationData ->
                            luxeBottomNavigationObservable.value =
                                DataCallback.onSuccess(bottomNavigationData!!)
                        },
                        { }
                    )
            )

            else -> {}
        }
    }

    /** Reads luxeBottomTabBar.json from assets, stores it in preferences and parses it. */
    private fun loadLuxeBottomTabBarFromAssets(repo: HomeRepo): BottomNavigationData? {
        // Stays null if opening or reading the asset throws; that null is then saved and parsed.
        var data: String? = null
        try {
            val `is` = AJIOApplication.context.assets.open("luxeBottomTabBar.json")
            val size = `is`.available()
            val buffer = ByteArray(size)
            `is`.read(buffer)
            `is`.close()

            data = String(buffer, Charsets.UTF_8)

        } catch (ex: IOException) {
        }

        // Saved before parsing, so the raw text is kept even if it fails to parse.
        repo.appPreferences.luxeBottomTabBar = data
        return JsonUtils.fromJson(data, BottomNavigationData::class.java)
    }

    /** Parses the luxe bottom tab bar stored in preferences. */
    private fun readLuxeBottomTabBarPreference(repo: HomeRepo): BottomNavigationData? {
        val data: BottomNavigationData? = JsonUtils.fromJson(
            repo.appPreferences.luxeBottomTabBar, BottomNavigationData::class.java
        )
        return data
    }
}
