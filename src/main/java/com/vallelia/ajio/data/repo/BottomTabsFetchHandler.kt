/*
 * Turns a fetch condition into a bottom-navigation load whose result is published to a LiveData.
 * The SetLiveDataAndPreference case reads the bottom-bar JSON from an app asset, copies it into
 * preferences and parses it. The SetLiveDataAndCallApi case parses the JSON already held in
 * preferences. Any other condition, including null, does nothing. Both cases do their work on the
 * io scheduler, deliver the result on the main thread and register the subscription with the
 * repo's composite disposable. ConfigUtils.isNewNavigationMasterEnabled() decides which preference
 * key is used and whether repo.overrideCMSCloset runs.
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

internal class BottomTabsFetchHandler(
    private val repo: HomeRepo,
    private val bottomNavigationObservable: MutableLiveData<DataCallback<BottomNavigationData>>
) : (ApiFetchAndCallConditions?) -> Unit {

    override fun invoke(condition: ApiFetchAndCallConditions?) {
        when (condition) {
            ApiFetchAndCallConditions.SetLiveDataAndPreference -> {
                // Registering with the repo's composite disposable means that disposing the
                // composite cancels a load that has not finished yet.
                repo.compositeDisposable.add(
                    Single.fromCallable(Callable {
                        return@Callable loadBottomTabsFromAsset(repo)
                    })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            {
                                // Assigning value directly works here because observeOn has
                                // already moved delivery to the main thread.
                                bottomNavigationObservable.value = DataCallback.onSuccess(it!!)
                            },
                            {

                            }
                        )
                )
            }
            // This case reads no asset, so it yields data only if the matching preference was
            // written earlier, for example by loadBottomTabsFromAsset.
            ApiFetchAndCallConditions.SetLiveDataAndCallApi -> {
                repo.compositeDisposable.add(
                    Single.fromCallable(Callable { return@Callable readCachedBottomTabs(repo) })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            {
                                bottomNavigationObservable.value = DataCallback.onSuccess(it!!)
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
        /**
         * This function is internal, so it can be called from elsewhere in the module as well as
         * from invoke. If opening or reading the asset throws IOException, jsonCloset becomes
         * null, and that null is still written to the preference and passed to JsonUtils.fromJson.
         */
        internal fun loadBottomTabsFromAsset(repo: HomeRepo): BottomNavigationData? {
            val jsonCloset = try {
                val ims = AJIOApplication.context.assets.open(repo.getAssetNameForStoreBottomBarCMSAjio())
                val size = ims.available()
                val buf = ByteArray(size)
                ims.read(buf)
                ims.close()
                String(buf, Charsets.UTF_8)
            } catch (ex: IOException) {
                null
            }
            // The flag chooses between two preference keys, so the copies for the new and the old
            // navigation are stored separately.
            if (ConfigUtils.isNewNavigationMasterEnabled()) {
                repo.appPreferences.cmsBottomTabBarNewNav = jsonCloset
            } else {
                repo.appPreferences.cmsBottomTabBar = jsonCloset
            }
            val cmsData = JsonUtils.fromJson(jsonCloset, BottomNavigationData::class.java)
            // The CMS override runs only when the new navigation flag is off, after parsing and
            // before the data is returned.
            if (!ConfigUtils.isNewNavigationMasterEnabled()) repo.overrideCMSCloset(cmsData)
            return cmsData
        }

        private fun readCachedBottomTabs(repo: HomeRepo): BottomNavigationData? {
            // The key is chosen with the same flag as in the asset path, so this reads back
            // whatever loadBottomTabsFromAsset last stored under that key.
            val cmsData: BottomNavigationData? = if (ConfigUtils.isNewNavigationMasterEnabled()) {
                JsonUtils.fromJson(repo.appPreferences.cmsBottomTabBarNewNav, BottomNavigationData::class.java)
            } else {
                JsonUtils.fromJson(repo.appPreferences.cmsBottomTabBar, BottomNavigationData::class.java)
            }
            if (!ConfigUtils.isNewNavigationMasterEnabled()) repo.overrideCMSCloset(cmsData)
            return cmsData
        }
    }
}
