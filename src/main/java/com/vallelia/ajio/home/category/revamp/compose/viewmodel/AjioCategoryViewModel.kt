/*
 * Holds the state and actions behind the category navigation screens. It loads the CMS category
 * tree for a store, caches its JSON in preferences and publishes success or error on LiveData. As
 * the user goes deeper it records up to three screen-name levels, which become the listing source
 * when a leaf category opens by deep link. setActivity must run first: deep links and store
 * switches use the home activity it stores. Activity lifecycle callbacks drop that reference when
 * the activity is destroyed.
 */
package com.vallelia.ajio.home.category.revamp.compose.viewmodel

import com.vallelia.ajio.home.category.revamp.compose.composable.AjioCategoryClickLambda
import androidx.navigation.NavHostController
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.data.repo.CategoryNavigationRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.home.AjioHomeActivity
import com.vallelia.ajio.home.category.model.CategoryNavigation
import com.vallelia.ajio.home.category.revamp.OnNavigationClickListener
import com.vallelia.ajio.home.category.revamp.compose.Utils.CategoryRevampEventLogger
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver
import com.vallelia.ajio.login.CustomerStoreType
import com.vallelia.ajio.login.fragment.LoginSignupBenefitsBannerSessionData
import com.vallelia.ajio.plp.PlpGAEnum
import com.vallelia.ajio.plp.delegates.PlpDelegate
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Home.CMSNavigation
import com.vallelia.ajio.services.data.Home.NavigationParent
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.services.utils.JsonUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.StoreType
import com.vallelia.ajio.utility.StoreUtils
import com.vallelia.ajio.utility.preferences.AppPreferences
import com.vallelia.ajio.viewmodel.LoginViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import unnamed.AnalyticsHelper

class AjioCategoryViewModel(mApplication: Application) :
    AndroidViewModel(mApplication) {
    val mApplication = mApplication
    val compositeDisposable = CompositeDisposable()

    /**
     * This is null until setActivity runs, and again after that activity is destroyed or the
     * ViewModel is cleared. It is passed to DeepLinkResolver as it stands, so it may be null
     * there.
     */
    private var homeActivity: AjioHomeActivity? = null
    /**
     * This is the same activity viewed as a listener. Store switches are made through it, and they
     * do nothing while it is null.
     */
    private var navigationClickListener: OnNavigationClickListener? = null

    /**
     * A ViewModel can outlive its activity, so these callbacks exist only to release the stored
     * activity when it is destroyed.
     */
    private val activityCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {
            // This is an identity check, so destroying any other activity leaves the references in
            // place.
            if (activity === homeActivity) {
                homeActivity = null
                navigationClickListener = null
            }
        }
    }

    private val userInformation: UserInformation by lazy { UserInformation.getInstance(mApplication) }
    private val secondaryNavigationLiveData = MutableLiveData<Any>()
    private val appPreferences: AppPreferences by lazy { AppPreferences(mApplication) }

    private val categoryNavigationRepo: CategoryNavigationRepo
    /**
     * getCMSCategoryNavigation fills this with success or error, and it is exposed read-only
     * below.
     */
    private val cmsCategoryNavigation: MutableLiveData<DataCallback<NavigationParent>>

    /**
     * These are screen-name levels 1 to 3. setCMSNavigationTileData sets the first, and the
     * navigateToItemDetailsPage overloads set the other two.
     */
    var ajioScreen1: String? = ""
    var ajioScreen2: String? = ""
    var ajioScreen3: String? = ""

    init {
        categoryNavigationRepo = CategoryNavigationRepo(mApplication)
        cmsCategoryNavigation = MutableLiveData<DataCallback<NavigationParent>>()
    }

    val cmsCategoryNavigationObservable: LiveData<DataCallback<NavigationParent>>
        /**
         * Without this annotation Kotlin would name the Java getter
         * getCmsCategoryNavigationObservable.
         */
        @JvmName("getCMSCategoryNavigationObservable")
        get() = cmsCategoryNavigation

    /**
     * These error texts are read again on every access, so they follow the store type that is
     * current at that moment.
     */
    val errorButtonText: String?
        get() = ConfigUtils.getStoreCategoryErrorButtonText(StoreUtils.getStoreType())

    val errorSubTitle: String?
        get() = ConfigUtils.getStoreCategoryErrorSubTitle(StoreUtils.getStoreType())

    val errorTitle: String?
        get() = ConfigUtils.getStoreCategoryErrorTitle(StoreUtils.getStoreType())

    /**
     * Fetches the category tree for a store. The street store keeps its cache under its own
     * preference key, and every other store shares one key.
     */
    fun getCMSCategoryNavigation(store: String) {
        // Cache check; its result is not used and the load below always starts from false
        if (store.equals(StoreType.STORE_STREET.storeId, true)) {
            val data = appPreferences.getAllStreetCMSNavigationNodes()
            if (!data.isNullOrEmpty() && JsonUtils.fromJson(
                    data,
                    NavigationParent::class.java
                ) != null
            ) {
                Single.just(true)
            } else {
                Single.just(false)
            }
        } else {
            val data = appPreferences.getAllCMSNavigationNodes()
            if (!data.isNullOrEmpty() && JsonUtils.fromJson(
                    data,
                    NavigationParent::class.java
                ) != null
            ) {
                Single.just(true)
            } else {
                Single.just(false)
            }
        }

        // The seed value is ignored by flatMap. It only starts a chain that always fetches from
        // the repository, with an empty first argument.
        Single.just(false)
            .flatMap { _ ->
                val result: Single<NavigationParent?> =
                    categoryNavigationRepo.getCMSCategories("", store)
                        .doOnSuccess {
                            // The JSON is saved before the value is emitted, so the cache is
                            // written even if the subscriber has already gone.
                            val json = JsonUtils.toJson(it)
                            // The store id is compared ignoring case, just as in the cache check
                            // above.
                            if (store.equals(StoreType.STORE_STREET.storeId, true)) {
                                appPreferences.setAllCMSStreetNavigationNodes(json)
                            } else {
                                appPreferences.setAllCMSNavigationNodes(json)
                            }
                        }
                result
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result -> cmsCategoryNavigation.postValue(DataCallback.success(result)) },
                { throwable -> cmsCategoryNavigation.postValue(DataCallback.error(throwable)) }
            )
            .let {
                // Adding the request here lets onCleared dispose it. Once the container is
                // disposed, RxJava disposes any newly added subscription at once.
                compositeDisposable.add(it)
            }
    }

    /**
     * Returns what follows the last slash. For example, "/men/clothing/shirts" gives "shirts", a
     * path with no slash gives the whole string, and a trailing slash gives "".
     */
    fun getCategoryNameFromPath(path: String): String =
        path.substringAfterLast("/")

    /**
     * Acts only for users who are not online and when the remote flag "enable_Signup_popup" is on.
     * If the API was already called this session, the cached data is reused, and nothing happens
     * when that data is null. Otherwise a fresh request is made.
     */
    fun getLoginBenefitsBannerData(loginViewModel: LoginViewModel) {
        if (!isUserOnline() && ConfigManager.getInstance(mApplication)
                .configProvider.getBoolean("enable_Signup_popup")
        ) {
            if (LoginSignupBenefitsBannerSessionData.isLoginSignupBenefitsBannerApiCalled) {
                LoginSignupBenefitsBannerSessionData.loginSignupBenefitsBannerData?.let {
                    loginViewModel.setNewBenefitsBannerObservable(it)
                }
            } else {
                loginViewModel.getLoginSignupBenefitsBannerData("login/signup screen")
            }
        }
    }

    /**
     * Each child is wrapped collapsed, in its original order. A null list gives an empty list.
     */
    fun getNavigationData(childDetails: List<CMSNavigation>?): List<CategoryNavigation> {
        val categories = mutableListOf<CategoryNavigation>()
        childDetails?.forEach { category ->
            categories.add(
                CategoryNavigation(category, false)
            )
        }
        return categories
    }

    fun getStoreSwitchBannerData(): NavigationParent? = JsonUtils.fromJson(
        ConfigUtils.getNavigationBannerForAjio(),
        NavigationParent::class.java
    )

    /**
     * The screen names are read from the viewModel argument, which need not be this instance.
     */
    fun handleCategoryClick(category: CMSNavigation, viewModel: AjioCategoryViewModel) {
        onCategoryClick(category, viewModel)
    }

    fun isUserOnline(): Boolean {
        return userInformation.isUserOnline
    }

    fun onCategoryClick(cmsNavigation: CMSNavigation?, viewModel: AjioCategoryViewModel) {
        val url = cmsNavigation?.url
        // A category with a null or empty url does nothing, including no logging.
        if (!url.isNullOrEmpty()) {
            DeepLinkResolver.getInstance()
                .setPageLinkWithEventName(
                    homeActivity,
                    url,
                    "nav",
                    true
                )
            // Levels 2 and 3 are appended only when non-empty. For example, levels "Men", "" and
            // "Shirts" skip level 2 and join "Men" and "Shirts" with "-".
            var screenName = viewModel.ajioScreen1
            if (!TextUtils.isEmpty(viewModel.ajioScreen2)) {
                screenName = AnalyticsHelper.joinWithSeparator(
                    screenName,
                    "-",
                    viewModel.ajioScreen2
                )
            }
            if (!TextUtils.isEmpty(viewModel.ajioScreen3)) {
                screenName = AnalyticsHelper.joinWithSeparator(
                    screenName,
                    "-",
                    viewModel.ajioScreen3
                )
            }
            // These are static settings on PlpDelegate, so each leaf click overwrites the values
            // the previous one left.
            PlpDelegate.setPlpGAEnum(PlpGAEnum.PLP_MENU)
            PlpDelegate.setPlpSourceStr(screenName)
            with(CategoryRevampEventLogger) {
                logButtonTap(cmsNavigation?.name)
            }
        }
    }

    fun pushOpenScreenEvent(pageTitle: String) {
        val bundle = Bundle()
        bundle.putString("page_type", pageTitle)
        bundle.putBoolean("served_from_cms", true)
        bundle.putString("ecomm_pageType", "navigation - all categories screen")
        val cId = CustomerStoreType.getClusterId(StoreUtils.getStoreType())
        // The personalisation bucket is sent only when the store has a non-empty cluster id.
        if (cId.isNotEmpty()) {
            bundle.putString("user_personalization_bucket", cId)
        }
        bundle.putInt("number_of_items_on_cart", appPreferences.getCartCount())
        AnalyticsHelper.trackEvent(AnalyticsManager.Companion, "navigation - all categories screen", bundle)
    }

    /**
     * Unregistering first stops repeated calls from registering the callbacks twice. The as-cast
     * throws at run time if the activity does not implement OnNavigationClickListener.
     */
    fun setActivity(ajioHomeActivity: AjioHomeActivity) {
        this.homeActivity = ajioHomeActivity
        mApplication.unregisterActivityLifecycleCallbacks(activityCallbacks)
        mApplication.registerActivityLifecycleCallbacks(activityCallbacks)
        this.navigationClickListener = ajioHomeActivity as OnNavigationClickListener
    }

    /**
     * The callbacks are unregistered and the references dropped before pending requests are
     * disposed. After this, the LiveData gets no further posts.
     */
    override fun onCleared() {
        mApplication.unregisterActivityLifecycleCallbacks(activityCallbacks)
        homeActivity = null
        navigationClickListener = null
        compositeDisposable.dispose()
        super.onCleared()
    }

    fun logScreenView() {
        CategoryRevampEventLogger.logScreenViewEvent("hamburger navigation screen")
    }

    /**
     * Always switches to Luxe, with true.
     */
    fun switchToStore() {
        navigationClickListener?.switchToLuxe(true)
    }

    /** A level-1 tile was tapped: it names the first screen level; the deeper levels start empty. */
    fun setCMSNavigationTileData(category: CMSNavigation) {
        // The deeper levels are cleared so that names from an earlier path do not reach the next
        // listing source.
        ajioScreen1 = category.name
        ajioScreen2 = ""
        ajioScreen3 = ""
    }

    /**
     * The switch-store banner: switches the home to the store the banner names (Luxe when it
     * names none).
     */
    fun handleSwitchStoreNavigation(viewModel: AjioCategoryViewModel, switchStoreId: String?) {
        // This uses the listener of the given viewModel. A null or unmatched store id falls to the
        // else branch, which switches to Luxe.
        when (switchStoreId) {
            StoreType.STORE_AJIO.storeId -> viewModel.navigationClickListener?.switchToAjio(true)
            StoreType.STORE_STREET.storeId -> viewModel.navigationClickListener?.switchToStreet(true)
            else -> viewModel.switchToStore()
        }
    }

    /** A category of the grid: one with children opens level 2, one without its listing. */
    fun onCategoryClicked(navController: NavHostController, category: CMSNavigation) {
        // A new click object bound to this ViewModel is built for each tap.
        AjioCategoryClickLambda(navController, this).invoke(category)
    }

    /** The title of the level-2 screen: the level-1 category it was opened from. */
    data class CategoryTitle(val content: String)

    /**
     * A null level 1 gives an empty title.
     */
    fun getTitle(): CategoryTitle = CategoryTitle(ajioScreen1 ?: "")

    /** Which other cards a tap on [tapped] closes: every card now open. */
    fun shouldIgnoreClickInterceps(other: CategoryNavigation, tapped: CategoryNavigation): Boolean =
        other.isExpanded

    /**
     * A level-3 row: one with children opens or closes its list (the row is replaced in
     * [navigations] so the screen redraws); one without opens its listing.
     */
    fun navigateToItemDetailsPage(navigations: MutableList<CategoryNavigation>, index: Int, navigation: CategoryNavigation) {
        // Level 2 is set even when the row only expands or collapses, and level 3 is always reset.
        ajioScreen2 = navigation.categoryNav.name
        ajioScreen3 = ""
        if (navigation.categoryNav.childDetails.isNullOrEmpty()) {
            onCategoryClick(navigation.categoryNav, this)
        } else if (index in navigations.indices) {
            // An index outside the list changes nothing. For example, a collapsed row at index 2
            // is replaced by a copy with isExpanded true.
            navigations[index] = navigation.copy(isExpanded = !navigation.isExpanded)
        }
    }

    /** A level-4 row: its name is the third screen level; its listing opens. */
    fun navigateToItemDetailsPage(navigation: CMSNavigation?) {
        // A null navigation sets level 3 to null, which the screen-name join then skips.
        // onCategoryClick then returns without acting because there is no url.
        ajioScreen3 = navigation?.name
        onCategoryClick(navigation, this)
    }
}
