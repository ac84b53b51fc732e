/*
 * Backs the Luxe category navigation screen. It loads the navigation tree, builds a listing source
 * string from the selected category levels, opens listings through deep links and logs screen
 * analytics. getLuxeCMSCategoryNavigation reads stored preferences to decide whether a cached tree
 * is usable, asks the repository on an IO thread and posts the result to a LiveData that the
 * screen observes. Taps go through the navigateToNextScreenLuxeCategory overloads, which record
 * the third and fourth level names before onCategoryClick reads all four levels. setActivity has
 * to run first, because the activity is both the deep-link host and the listener used to switch
 * stores.
 */
package com.vallelia.ajio.home.category.revamp.compose.viewmodel

import android.app.Application
import android.os.Bundle
import android.text.TextUtils

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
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
import com.vallelia.ajio.services.data.Login.LoginSignupBenefitsBannerData
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.services.utils.JsonUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.StoreUtils
import com.vallelia.ajio.utility.preferences.AppPreferences
import com.vallelia.ajio.viewmodel.LoginViewModel

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import unnamed.AnalyticsHelper

class LuxeCategoryViewModel(val mApplication: Application) : AndroidViewModel(mApplication) {

    /**
     * Holds every subscription started here. onCleared clears it, so a response that arrives after
     * the screen is gone is disposed instead of written to the LiveData.
     */
    val compositeDisposable = CompositeDisposable()
    /**
     * Preferences and user information are created on first use, not when the view model is built.
     */
    private val appPreferences = lazy {
        AppPreferences(mApplication)
    }

    private val categoryNavigationRepo: CategoryNavigationRepo =
        CategoryNavigationRepo(mApplication)
    private val userInformation = lazy {
        UserInformation.getInstance(mApplication)
    }
    private var navigationClickListener: OnNavigationClickListener? = null
    /**
     * Compose snapshot state: composables that read navigationParent recompose when it is assigned
     * through the public property below.
     */
    private var navigationParentState : NavigationParent? by mutableStateOf(null)

    var navigationParent : NavigationParent?
        get() = navigationParentState
        set(value) {navigationParentState = value}

    /**
     * Private mutable holder that callers see only as read-only LiveData. Success and failure both
     * arrive as a DataCallback.
     */
    private val cmsCategoryNavigationLiveData: MutableLiveData<DataCallback<NavigationParent>> =
        MutableLiveData()

    fun getCMSCategoryNavigationObservable(): LiveData<DataCallback<NavigationParent>> =
        cmsCategoryNavigationLiveData

    private var homeActivity: AjioHomeActivity? = null

    /**
     * Names of the selected category levels, joined by onCategoryClick into the listing source.
     * Empty levels are skipped there, which is why they start as empty strings.
     */
    var luxeScreen1: String? = ""
    var luxeScreen2: String? = ""
    var luxeScreen3: String? = ""
    var luxeScreen4: String? = ""

    /**
     * The error texts are looked up on every read for the current store type, so they follow a
     * store switch without rebuilding this model.
     */
    val errorTitle: String?
        get() = ConfigUtils.getStoreCategoryErrorTitle(StoreUtils.getStoreType())

    val errorSubTitle: String?
        get() = ConfigUtils.getStoreCategoryErrorSubTitle(StoreUtils.getStoreType())

    val errorButtonText: String?
        get() = ConfigUtils.getStoreCategoryErrorButtonText(StoreUtils.getStoreType())

    /**
     * Parsed again from the remote config JSON on each read. The result is nullable.
     */
    val storeSwitchBannerData: NavigationParent?
        get() = JsonUtils.fromJson(
            ConfigUtils.getNavigationBannerForLuxe(),
            NavigationParent::class.java
        )

    fun getLuxeCMSCategoryNavigation() {
        // The cache counts as usable only when the stored string is non-empty and parses to a
        // NavigationParent. An empty or unparsable cache leads to isCache false.
        val sourceDataFromPreference =
            appPreferences.value.getAllLuxeCMSNavigationNodes()
        var source: Single<Boolean> = Single.just(false)

        if (!sourceDataFromPreference.isNullOrEmpty()
            && JsonUtils.fromJson(
                sourceDataFromPreference, NavigationParent::class.java
            ) != null
        ) {
            source = Single.just(true)
        }
        // The cache check runs on the calling thread and its result reaches the repository as
        // isCache. The repository work runs on the IO scheduler, and both success and error are
        // posted on the main thread, with errors wrapped by DataCallback.onError.
        val disposable = source.flatMap { isCache ->
            categoryNavigationRepo.getCMSCategoryNavigationObservable(
                isCache
            )
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { navigation -> cmsCategoryNavigationLiveData.value = navigation },
                { error -> cmsCategoryNavigationLiveData.value = DataCallback.onError(error) }
            )
        compositeDisposable.add(disposable)
    }

    /**
     * Wraps each child, in order, in a CategoryNavigation that starts collapsed. A null list gives
     * an empty list.
     */
    fun getNavigationData(childDetails: List<CMSNavigation>?) : List<CategoryNavigation>{
        val navigationList: MutableList<CategoryNavigation> = ArrayList()

        childDetails?.forEach {
            navigationList.add(CategoryNavigation(it, false))
        }
        return navigationList
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    fun isUserOnline(): Boolean {
        return userInformation.value.isUserOnline
    }

    fun getLoginBenefitsBannerData(loginViewModel: LoginViewModel) {
        // Signed-in users never get the signup benefits banner, so nothing is requested for them.
        if (isUserOnline()) {
            return
        }
        val configManager = ConfigManager.getInstance(mApplication)
        if (configManager.configProvider.getBoolean("enable_Signup_popup")) {
            // When the session flag shows the banner API has already run, the stored result is
            // reused and forwarded only if it is non-null. Otherwise a new request is made with
            // the screen name.
            if (LoginSignupBenefitsBannerSessionData.isLoginSignupBenefitsBannerApiCalled) {
                val data: LoginSignupBenefitsBannerData? =
                    LoginSignupBenefitsBannerSessionData.loginSignupBenefitsBannerData
                if (data != null) {
                    loginViewModel.setNewBenefitsBannerObservable(data)
                }
            } else {
                loginViewModel.getLoginSignupBenefitsBannerData("login/signup screen")
            }
        }
    }


    /**
     * The activity is kept as the deep-link host for onCategoryClick and as the listener for
     * switchToStore. switchToStore does nothing while that listener is still null.
     */
    fun setActivity(activity: AjioHomeActivity) {
        homeActivity = activity
        navigationClickListener = activity
    }

    fun onCategoryClick(
        cmsNavigation: CMSNavigation?,
        viewModel: LuxeCategoryViewModel
    ) {
        // Because ! binds before ==, this branch runs only when the url is non-null and non-empty.
        // A null cmsNavigation gives a null url, so the tap is ignored.
        if (!cmsNavigation?.url.isNullOrEmpty() == true) {
            // Build the PLP source from the selected screen levels
            var screen = viewModel.luxeScreen1

            // Each later non-empty level is passed to AnalyticsHelper.concat with a "-" separator.
            // For example, levels "Women", "", "Bags", "" lead to concat("Women", "-", "Bags").
            if (!TextUtils.isEmpty(viewModel.luxeScreen2)) {
                screen = AnalyticsHelper.concat(screen, "-", viewModel.luxeScreen2)
            }
            if (!TextUtils.isEmpty(viewModel.luxeScreen3)) {
                screen = AnalyticsHelper.concat(screen, "-", viewModel.luxeScreen3)
            }
            if (!TextUtils.isEmpty(viewModel.luxeScreen4)) {
                screen = AnalyticsHelper.concat(screen, "-", viewModel.luxeScreen4)
            }
            // The listing type and source string are stored in PlpDelegate before the deep link is
            // resolved with the event name "nav".
            PlpDelegate.setPlpGAEnum(PlpGAEnum.PLP_MENU)
            PlpDelegate.setPlpSourceStr(screen)

            DeepLinkResolver.getInstance()
                .setPageLinkWithEventName(homeActivity, cmsNavigation?.url, "nav")
        }
    }

    fun pushOpenScreenEvent(title:String) {
        // The analytics bundle holds the given title as page type and fixed CMS and page-type
        // values. It adds the customer cluster only when that is non-empty, plus the cart count
        // read from preferences.
        val initialBundle = Bundle()
        initialBundle.putString("page_type", title)
        initialBundle.putBoolean("served_from_cms", true)
        initialBundle.putString("ecomm_pageType", "navigation - all categories screen")

        var clusterName = CustomerStoreType.getClusterId(StoreUtils.getStoreType())
        if (clusterName.isNotEmpty()) {
            initialBundle.putString(
                "user_personalization_bucket",
                clusterName
            )
        }

        initialBundle.putInt("number_of_items_on_cart", appPreferences.value.cartCount)
        AnalyticsHelper.logScreenEvent(
            AnalyticsManager.Companion,
            "navigation - all categories screen",
            initialBundle
        )
    }

    fun logScreenView() {
        CategoryRevampEventLogger.logScreenViewEvent(
            "hamburger navigation screen"
        )
    }

    fun switchToStore() {
        navigationClickListener?.switchToAjio(true)
    }

    /** The AJIO switch banner at the foot of the Luxe categories: switches the home to AJIO. */
    fun getAjioSwitchToStoreCMS() {
        switchToStore()
    }

    /**
     * A level-3 category row: its name becomes the third screen level; a category with children
     * opens or closes its list, one without opens its listing.
     */
    fun navigateToNextScreenLuxeCategory(category: CategoryNavigation) {
        luxeScreen3 = category.categoryNav.name
        // Clears the fourth level so that a name left from an earlier child tap is not added to
        // this category's source string.
        luxeScreen4 = ""
        if (category.categoryNav.childDetails.isNullOrEmpty()) {
            onCategoryClick(category.categoryNav, this)
        } else {
            // A category with children only toggles its expanded flag. No listing opens and no
            // deep link fires.
            category.isExpanded = !category.isExpanded
        }
    }

    /** A child row under a level-3 category: its name is the fourth screen level; its listing opens. */
    fun navigateToNextScreenLuxeCategory(navigation: CMSNavigation) {
        // luxeScreen3 is left as it is, so the source uses whatever third level was last set.
        luxeScreen4 = navigation.name
        onCategoryClick(navigation, this)
    }
}
