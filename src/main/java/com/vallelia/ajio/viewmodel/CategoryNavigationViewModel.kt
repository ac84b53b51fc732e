/*
 * Serves category and brand navigation trees to observers through LiveData, each value wrapped in
 * DataCallback. The navigation loaders work cache-first: they read stored JSON from
 * AppPreferences, parse it and post it at once. They then fetch the remote tree and post and store
 * it only when its version differs from the stored version. CMS navigation picks one of three
 * preference slots and LiveData holders by store id, while the plain and luxe loaders each have
 * their own slot. Brand and store-info calls post results straight from the repositories, and
 * every subscription is kept in compositeDisposable until onCleared clears it.
 */
package com.vallelia.ajio.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.vallelia.ajio.data.model.CMSConfigInitializer
import com.vallelia.ajio.data.repo.CategoryNavigationRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.home.repo.cms.NavigationTypeRepo
import com.vallelia.ajio.services.data.Home.BrandCategoryData
import com.vallelia.ajio.services.data.Home.CmsNavigationData
import com.vallelia.ajio.services.data.Home.NavigationParent
import com.vallelia.ajio.services.data.sis.StoreMetaData
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.services.utils.JsonUtils
import com.vallelia.ajio.utility.StoreType
import com.vallelia.ajio.utility.preferences.AppPreferences
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class CategoryNavigationViewModel(application: Application) : AndroidViewModel(application) {
    private val categoryNavigationRepo: CategoryNavigationRepo = CategoryNavigationRepo(application)
    /**
     * Each private mutable holder is exposed read-only through a matching property or getter
     * below, so only this ViewModel posts values.
     */
    private val storeInfoLiveData = MutableLiveData<DataCallback<StoreMetaData>>()
    private val brandCatLiveData = MutableLiveData<DataCallback<BrandCategoryData>>()
    private val cmsBrandCatLiveData = MutableLiveData<DataCallback<CmsNavigationData>>()
    private val categoryNavigationLiveData = MutableLiveData<DataCallback<NavigationParent>>()
    /**
     * Filled by getCMSCategoryNavigation for any store id that is neither luxe nor street.
     */
    private val cmsCategoryNavigationLiveData = MutableLiveData<DataCallback<NavigationParent>>()
    /**
     * Shared by the luxe branch of getCMSCategoryNavigation and by getLuxCategoryNavigation, so
     * observers cannot tell which loader produced a value.
     */
    private val luxCategoryLiveData = MutableLiveData<DataCallback<NavigationParent>>()
    /**
     * Filled only by the street branch of getCMSCategoryNavigation.
     */
    private val streetCategoryLiveData = MutableLiveData<DataCallback<NavigationParent>>()
    /**
     * Public, so callers can add their own subscriptions; onCleared clears it rather than
     * disposing it, so it still accepts additions afterwards.
     */
    val compositeDisposable = CompositeDisposable()
    private val navigationTypeRepo: NavigationTypeRepo = NavigationTypeRepo()
    /**
     * Created on the first .value access, which the loaders make on the calling thread before any
     * scheduler switch.
     */
    private val appPreferencesLazy: Lazy<AppPreferences> = lazy { AppPreferences(getApplication<Application>()) }
    /**
     * Resolved only when isUserOnline is first read.
     */
    private val userInfoLazy: Lazy<UserInformation> = lazy { UserInformation.getInstance(application) }

    val storeInfoObservable: LiveData<DataCallback<StoreMetaData>>
        get() = storeInfoLiveData

    val brandCatDataObservable: LiveData<DataCallback<BrandCategoryData>>
        get() = brandCatLiveData

    val cmsBrandCatDataObservable: LiveData<DataCallback<CmsNavigationData>>
        get() = cmsBrandCatLiveData

    val categoryNavigationObservable: LiveData<DataCallback<NavigationParent>>
        get() = categoryNavigationLiveData

    fun getCMSCategoryNavigationObservable(): LiveData<DataCallback<NavigationParent>> =
        cmsCategoryNavigationLiveData

    val luxCategoryObservable: LiveData<DataCallback<NavigationParent>>
        get() = luxCategoryLiveData

    val streetCategoryObservable: LiveData<DataCallback<NavigationParent>>
        get() = streetCategoryLiveData

    /**
     * The store id is matched case-insensitively. The STORE_LUXE id uses the luxe slot and
     * luxCategoryLiveData, and the STORE_STREET id uses the street slot and
     * streetCategoryLiveData. Any other value uses the general CMS slot and
     * cmsCategoryNavigationLiveData.
     */
    fun getCMSCategoryNavigation(store: String) {
        val storeTmp = store
        // Records whether a cached tree was posted; the later flatMap ignores it, so the remote
        // fetch runs either way.
        var observable: Single<Boolean>
        if (storeTmp.equals(StoreType.STORE_LUXE.storeId, true)) {
            val luxCMSNavJson: String? = appPreferencesLazy.value.getAllLuxeCMSNavigationNodes()
            // Null or empty JSON skips parsing, and a parse that returns null posts nothing.
            if (!luxCMSNavJson.isNullOrEmpty()) {
                val navParent: NavigationParent? = JsonUtils.fromJson(
                    luxCMSNavJson,
                    NavigationParent::class.java
                )
                observable =
                    if (navParent != null) {
                        // The cached tree is posted before the remote fetch is even subscribed, so
                        // observers get it first.
                        luxCategoryLiveData.postValue(DataCallback.onSuccess(navParent))
                        Single.just(true)
                    } else {
                        Single.just(false)
                    }
            } else {
                observable = Single.just(false)
            }
        } else if (storeTmp.equals(StoreType.STORE_STREET.storeId, true)) {
            val streetCMSNavJson: String? = appPreferencesLazy.value.getAllStreetCMSNavigationNodes()
            if (!streetCMSNavJson.isNullOrEmpty()) {
                val navParent: NavigationParent? = JsonUtils.fromJson(
                    streetCMSNavJson,
                    NavigationParent::class.java
                )
                observable =
                    if (navParent != null) {
                        streetCategoryLiveData.postValue(DataCallback.onSuccess(navParent))
                        Single.just(true)
                    } else {
                        Single.just(false)
                    }
            } else {
                observable = Single.just(false)
            }
        } else {
            val cmsNavJson: String? = appPreferencesLazy.value.getAllCMSNavigationNodes()
            if (!cmsNavJson.isNullOrEmpty()) {
                val navParent: NavigationParent? = JsonUtils.fromJson(
                    cmsNavJson,
                    NavigationParent::class.java
                )
                observable =
                    if (navParent != null) {
                        cmsCategoryNavigationLiveData.postValue(DataCallback.onSuccess(navParent))
                        Single.just(true)
                    } else {
                        Single.just(false)
                    }
            } else {
                observable = Single.just(false)
            }
        }
        // flatMap discards the cache flag and always calls getCMSNavigation with the unmodified
        // store string and a fixed catalog id. Errors from the fetch or the version step become
        // false, the subscription happens on Schedulers.io(), and both subscribe callbacks are
        // empty.
        val disposable = observable.flatMap {
            navigationTypeRepo.getCMSNavigation(
                storeType = store,
                catalogID = "rilfnlProductCatalog"
            )
                .flatMap { navParent ->
                    if (storeTmp.equals(StoreType.STORE_LUXE.storeId, true)) {
                        // Versions compare case-insensitively. A stored "v12" against a remote
                        // "V12" counts as equal, so nothing is posted or written and the chain
                        // emits false. Against "v13", the parsed tree is posted, the response is
                        // saved as JSON and the new version is stored.
                        if (!appPreferencesLazy.value.getLuxeCMSNavigationVersion()
                                .equals(navParent.getV(), true)
                        ) {
                            // Observers receive the output of parseCMSNavigationData, while
                            // preferences keep the response itself as JSON; the cache branch above
                            // posts that stored JSON on a later call.
                            luxCategoryLiveData.postValue(
                                DataCallback.onSuccess(
                                    NavigationTypeRepo.parseCMSNavigationData(
                                        navParent
                                    )
                                )
                            )
                            appPreferencesLazy.value.setAllCMSLuxeNavigationNodes(
                                JsonUtils.toJson(
                                    navParent
                                )
                            )
                            // The version is written after the nodes.
                            appPreferencesLazy.value.setLuxeCMSNavigationVersion(navParent.getV())
                            Single.just(true)
                        } else {
                            Single.just(false)
                        }
                    } else if (storeTmp.equals(StoreType.STORE_STREET.storeId, true)) {
                        if (!appPreferencesLazy.value.getStreetCMSNavigationVersion()
                                .equals(navParent.getV(), true)
                        ) {
                            streetCategoryLiveData.postValue(
                                DataCallback.onSuccess(
                                    NavigationTypeRepo.parseCMSNavigationData(
                                        navParent
                                    )
                                )
                            )
                            appPreferencesLazy.value.setAllCMSStreetNavigationNodes(
                                JsonUtils.toJson(
                                    navParent
                                )
                            )
                            appPreferencesLazy.value.setStreetCMSNavigationVersion(navParent.getV())
                            Single.just(true)
                        } else {
                            Single.just(false)
                        }
                    } else if (!appPreferencesLazy.value.getCMSNavigationVersion().equals(navParent.getV(), true)) {
                        cmsCategoryNavigationLiveData.postValue(
                            DataCallback.onSuccess(
                                NavigationTypeRepo.parseCMSNavigationData(
                                    navParent
                                )
                            )
                        )
                        appPreferencesLazy.value.setAllCMSNavigationNodes(JsonUtils.toJson(navParent))
                        appPreferencesLazy.value.setCMSNavigationVersion(navParent.getV())
                        Single.just(true)
                    } else {
                        Single.just(false)
                    }
                }
                .onErrorReturn { false }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { },
                { }
            )
        // Kept so that onCleared can cancel a fetch that is still running.
        compositeDisposable.add(disposable)
    }

    /**
     * Uses the same cache-then-fetch steps for the general tree, but posts the remote tree as
     * returned, without CMS parsing, and uses the plain navigation node and version slots.
     */
    fun getCategoryNavigation() {
        val navJson: String? = appPreferencesLazy.value.getAllNavigationNodes()
        var observable: Single<Boolean>
        if (!navJson.isNullOrEmpty()) {
            val navParent: NavigationParent? = JsonUtils.fromJson(
                navJson,
                NavigationParent::class.java
            )
            observable =
                if (navParent != null) {
                    categoryNavigationLiveData.postValue(DataCallback.onSuccess(navParent))
                    Single.just(true)
                } else {
                    Single.just(false)
                }
        } else {
            observable = Single.just(false)
        }
        val disposable = observable.flatMap {
            categoryNavigationRepo.getCategoryNavigation()
                .flatMap { navParent ->
                    if (!appPreferencesLazy.value.getNavigationVersion().equals(navParent.getV(), true)) {
                        // Reached only when the stored and remote versions differ, ignoring case;
                        // a failed fetch posts nothing and keeps the old cache.
                        categoryNavigationLiveData.postValue(DataCallback.onSuccess(navParent))
                        appPreferencesLazy.value.setAllNavigationNodes(JsonUtils.toJson(navParent))
                        appPreferencesLazy.value.setNavigationVersion(navParent.getV())
                        Single.just(true)
                    } else {
                        Single.just(false)
                    }
                }
                .onErrorReturn { false }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { },
                { }
            )
        compositeDisposable.add(disposable)
    }

    /**
     * The repository already returns DataCallback values, so success is posted without wrapping.
     * No scheduler is set here, so threading follows the repository's Single.
     */
    fun getCmsLuxBrandCategory() {
        val disposable = navigationTypeRepo.getCMSCategoryNavigation(
            "LUXE",
            "BRANDS",
            "LuxCmsBrandCategory"
        )
            .subscribe(
                { cmsBrandCatLiveData.postValue(it) },
                { cmsBrandCatLiveData.postValue(DataCallback.onFailure(it)) }
            )
        compositeDisposable.add(disposable)
    }

    /**
     * Wraps the raw BrandCategoryData and sends both outcomes to brandCatLiveData, not to
     * cmsBrandCatLiveData.
     */
    fun getLuxBrandCategory(catalogType: String, brand: String) {
        val disposable = categoryNavigationRepo.getLuxBrandCategory(catalogType, brand)
            .subscribe(
                { brandCatLiveData.postValue(DataCallback.onSuccess(it)) },
                { brandCatLiveData.postValue(DataCallback.onFailure(it)) }
            )
        compositeDisposable.add(disposable)
    }

    /**
     * Luxe variant of getCategoryNavigation, with its own node and version slots. It posts to
     * luxCategoryLiveData, the same holder the luxe CMS path uses.
     */
    fun getLuxCategoryNavigation() {
        val navJson: String? = appPreferencesLazy.value.getAllLuxeNavigationNodes()
        var observable: Single<Boolean>
        if (!navJson.isNullOrEmpty()) {
            val navParent: NavigationParent? = JsonUtils.fromJson(
                navJson,
                NavigationParent::class.java
            )
            observable =
                if (navParent != null) {
                    luxCategoryLiveData.postValue(DataCallback.onSuccess(navParent))
                    Single.just(true)
                } else {
                    Single.just(false)
                }
        } else {
            observable = Single.just(false)
        }
        val disposable = observable.flatMap {
            categoryNavigationRepo.getLuxNavigationRepo()
                .flatMap { navParent ->
                    if (!appPreferencesLazy.value.getLuxeNavigationVersion().equals(navParent.getV(), true)) {
                        luxCategoryLiveData.postValue(DataCallback.onSuccess(navParent))
                        appPreferencesLazy.value.setAllLuxeNavigationNodes(JsonUtils.toJson(navParent))
                        appPreferencesLazy.value.setLuxeNavigationVersion(navParent.getV())
                        Single.just(true)
                    } else {
                        Single.just(false)
                    }
                }
                .onErrorReturn { false }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { },
                { }
            )
        compositeDisposable.add(disposable)
    }

    /**
     * The CMS config flag chooses between the CMS brand source, which posts to
     * cmsBrandCatDataObservable, and the catalog brand lookup, which posts to
     * brandCatDataObservable; observers must watch the matching one.
     */
    fun getLuxeBrand() {
        if (CMSConfigInitializer.isLuxeBrandEnabled()) {
            getCmsLuxBrandCategory()
        } else {
            getLuxBrandCategory("rilfnlProductCatalog", "luxebrands")
        }
    }

    /**
     * Only a non-null result is posted. Errors are dropped, so storeInfoObservable keeps its
     * previous value when the call fails.
     */
    fun getStoreInfo(isNewNavigation: Boolean, isFleek: Boolean) {
        val disposable = categoryNavigationRepo.getStoreInfo(isNewNavigation, isFleek)
            .subscribe(
                { storeMetaData ->
                    if (storeMetaData != null) {
                        storeInfoLiveData.postValue(DataCallback.onSuccess(storeMetaData))
                    }
                },
                { }
            )
        compositeDisposable.add(disposable)
    }

    /**
     * Read afresh on each access from the lazily created UserInformation.
     */
    val isUserOnline: Boolean
        get() = userInfoLazy.value.isUserOnline()

    override fun onCleared() {
        super.onCleared()
        // clear disposes every pending subscription but leaves the container usable for new ones.
        compositeDisposable.clear()
    }
}
