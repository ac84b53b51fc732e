/*
 * Does the same job as BottomTabsFetchHandler for the Luxe bottom navigation and publishes into
 * its own LiveData. SetLiveDataAndPreference loads the Luxe asset, caches its JSON under a Luxe
 * preference key and parses it. SetLiveDataAndCallApi parses the cached Luxe JSON. Other
 * conditions and null do nothing. Work runs on the io scheduler, results arrive on the main
 * thread, and each subscription joins the repo's composite disposable. Unlike the main handler,
 * neither path calls repo.overrideCMSCloset.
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
import java.util.concurrent.Callable
import kotlin.text.Charsets

internal class LuxeBottomTabsFetchHandler(
    private val repo: HomeRepo,
    private val luxeBottomNavigationObservable: MutableLiveData<DataCallback<BottomNavigationData>>
) : (ApiFetchAndCallConditions?) -> Unit {

    override fun invoke(condition: ApiFetchAndCallConditions?) {
        when (condition) {
            ApiFetchAndCallConditions.SetLiveDataAndPreference -> {
                // This subscription shares the repo's composite disposable with the main-tab
                // handler, so disposing the composite cancels both.
                repo.compositeDisposable.add(
                    Single.fromCallable(Callable {
                        return@Callable loadLuxeBottomTabsFromAsset(repo)
                    })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            {
                                // The value is set on the main thread because of the preceding
                                // observeOn.
                                luxeBottomNavigationObservable.value = DataCallback.onSuccess(it!!)
                            },
                            {

                            }
                        )
                )
            }
            // This case returns data only if loadLuxeBottomTabsFromAsset or another earlier write
            // has already stored JSON under the matching Luxe key.
            ApiFetchAndCallConditions.SetLiveDataAndCallApi -> {
                repo.compositeDisposable.add(
                    Single.fromCallable(Callable { return@Callable readCachedLuxeBottomTabs(repo) })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            {
                                luxeBottomNavigationObservable.value = DataCallback.onSuccess(it!!)
                            },
                            {

                            }
                        )
                )
            }
            else -> {}
        }
    }


    companion object {
        internal fun loadLuxeBottomTabsFromAsset(repo: HomeRepo): BottomNavigationData? {
            val jsonCloset = try {
                // The asset name comes from the repo's Luxe-specific getter, which is the only
                // input that differs from the main handler's asset load.
                val ims = AJIOApplication.context.assets.open(repo.getAssetNameForStoreBottomBarCMSLuxe())
                val size = ims.available()
                val buf = ByteArray(size)
                ims.read(buf)
                ims.close()
                String(buf, Charsets.UTF_8)
            } catch (ex: IOException) {
                null
            }
            // The flag picks between the new-navigation and the old Luxe preference keys, and
            // readCachedLuxeBottomTabs applies the same choice.
            if (ConfigUtils.isNewNavigationMasterEnabled()) {
                repo.appPreferences.luxeCMSBottomTabBarNewNav = jsonCloset
            } else {
                repo.appPreferences.luxeCMSBottomTabBar = jsonCloset
            }
            // The parsed result is returned without any CMS override.
            return JsonUtils.fromJson(jsonCloset, BottomNavigationData::class.java)
        }

        private fun readCachedLuxeBottomTabs(repo: HomeRepo): BottomNavigationData? {
            return if (ConfigUtils.isNewNavigationMasterEnabled()) {
                JsonUtils.fromJson(repo.appPreferences.luxeCMSBottomTabBarNewNav, BottomNavigationData::class.java)
            } else {
                JsonUtils.fromJson(repo.appPreferences.luxeCMSBottomTabBar, BottomNavigationData::class.java)
            }
        }
    }
}
