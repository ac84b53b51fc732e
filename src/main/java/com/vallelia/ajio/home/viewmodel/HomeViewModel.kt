/*
 * Android view model for the home screen that starts requests through the home, user, cart,
 * category and rtb repositories and hands their results to the UI as LiveData. Every Rx
 * subscription made here goes into one CompositeDisposable. Most success and error handlers turn
 * the repository's DataCallback into a fresh DataCallback on a private MutableLiveData, and
 * observers read it through a read-only getter. Bottom tabs and category content are filled by the
 * home repository itself, which is given the MutableLiveData directly. Most handlers use setValue,
 * so they depend on main-thread delivery; only the flash-sale info posts. onCleared disposes all
 * held subscriptions and then notifies the home repository.
 */
package com.vallelia.ajio.home.viewmodel

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.cart.CartRepository
import com.vallelia.ajio.cart.cartlist.util.CartSessionData
import com.vallelia.ajio.data.repo.BaseRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.data.repo.HomeRepo
import com.vallelia.ajio.data.repo.RtbRepo
import com.vallelia.ajio.data.repo.UserRepo
import com.vallelia.ajio.flashsale.home.FSSaleTimeInfoRepo
import com.vallelia.ajio.flashsale.util.FlashSaleRemoteConfigForwarder
import com.vallelia.ajio.flashsale.util.FlashSaleUtil
import com.vallelia.ajio.flashsale.util.TransformException
import com.vallelia.ajio.home.data.CategoryDataRepository
import com.vallelia.ajio.home.data.HomeInitData
import com.vallelia.ajio.services.data.Cart.CartCount
import com.vallelia.ajio.services.data.CouponPromotion.CouponPromotion
import com.vallelia.ajio.services.data.Home.BottomNavigationData
import com.vallelia.ajio.services.data.Home.HomeCategory
import com.vallelia.ajio.services.data.Home.NativeCategoryNavigationListDetail
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse
import com.vallelia.ajio.services.data.flashsale.saletimeinfo.FlashSaleInfo
import com.vallelia.ajio.services.data.returnexchange.ReturnExchange
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.services.data.user.UserProfileData
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.StoreType
import com.vallelia.ajio.utility.StoreUtils
import java.util.Locale
import kotlinx.coroutines.launch
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import timber.log.Timber
import unnamed.FlashSaleTimeInfoErrorHandler
import unnamed.NotificationPermissionLogger

class HomeViewModel(application: Application, repo: BaseRepo) :
    AndroidViewModel(application) {
    var needToRetain: Boolean = false
    var needInit: Boolean = false
    var bottomNavigationData: BottomNavigationData? = null
    var luxeBottomNavigationData: BottomNavigationData? = null
    var streetBottomNavigationData: BottomNavigationData? = null
    var referralAmount: Float = 0.0f
    var referrerAmount: Float = 0.0f
    var orderDeeplinkBundle: Bundle? = null
    /**
     * Resolved on first use, so the singleton is not fetched until isUserOnline or updateCart
     * first reads it.
     */
    private val userInformation by lazy { UserInformation.getInstance(AJIOApplication.getContext()) }
    /**
     * The repo argument must be a HomeRepo; otherwise this cast throws ClassCastException while
     * the view model is being built.
     */
    private val homeRepo = repo as HomeRepo
    private val userRepo = UserRepo(AJIOApplication.getContext())
    private val cartRepository: CartRepository = CartRepository(application)
    private val categoryDataRepository: CategoryDataRepository =
        CategoryDataRepository(application)
    private val rtbRepo = RtbRepo(application)
    /**
     * Filled by homeRepo.getHomeCategoryContent, which receives this MutableLiveData and sets it
     * itself.
     */
    private val homeCategoryContent = MutableLiveData<DataCallback<HomeCategory>>()
    /**
     * Each of the three bottom-navigation holders is handed to the matching homeRepo
     * get...BottomTabsData call, one per store type.
     */
    private val bottomNavigation = MutableLiveData<DataCallback<BottomNavigationData>>()
    private val luxeBottomNavigation = MutableLiveData<DataCallback<BottomNavigationData>>()
    private val streetBottomNavigation = MutableLiveData<DataCallback<BottomNavigationData>>()
    private val buyCouponResult = MutableLiveData<DataCallback<ReturnExchange>>()
    /**
     * Read-only alias of buyCouponResult, returned by initiateBuyCouponRequestObservable.
     */
    private val buyCouponResultObservable: LiveData<DataCallback<ReturnExchange>> = buyCouponResult

    private val ajioCouponPromotions = MutableLiveData<DataCallback<CouponPromotion>>()
    val ajioCouponPromotionsObservable: LiveData<DataCallback<CouponPromotion>> =
        ajioCouponPromotions
    /**
     * Holds the last cart and wishlist count from updateCart; failures never reach it, so it keeps
     * its previous value.
     */
    private val notiCount = MutableLiveData<CartCount>()
    val notiCountLD: LiveData<CartCount> = notiCount
    private val userProfile = MutableLiveData<DataCallback<UserProfileData>>()
    private val pageLiveData: MutableLiveData<Any> = MutableLiveData()
    /**
     * Input to getScreenName; an empty value means there is no screen name.
     */
    var currentPageName: String = ""
    private val recentlyViewed = MutableLiveData<HashMap<String, String>>()
    var coupon: String = ""
    var pageType: String = ""
    var urlLink: String = ""
    /**
     * Holds every Rx subscription this class makes, so that onCleared can cancel them together.
     */
    private val disposables = CompositeDisposable()

    private val flashSaleInfoRepo = FSSaleTimeInfoRepo(application.applicationContext)
    /**
     * Public and mutable, so outside code can set it too; observeFlashSaleInfo returns this same
     * instance.
     */
    val flashSaleInfoData = MutableLiveData<FlashSaleResponse<FlashSaleInfo?>>()

    /**
     * The repo delivers on a computation thread, so the response is posted; a failure goes to
     * FlashSaleTimeInfoErrorHandler (the configured fallback, else the error).
     */
    fun getFlashSaleInfo() {
        disposables.add(
            flashSaleInfoRepo.getFlashSaleInfo().subscribe(
                Consumer { flashSaleInfoData.postValue(it) },
                Consumer(::onErrorFF)
            )
        )
    }

    /**
     * A new handler is built for each failure and is given this view model to act on.
     */
    private fun onErrorFF(throwable: Throwable) {
        FlashSaleTimeInfoErrorHandler(this).invoke(throwable)
    }

    /**
     * A SUCCESS with null data leaves flashSaleInfoData unchanged. An ERROR without an exception
     * is wrapped as a plain Exception before TransformException.transform. Any other status does
     * nothing. It uses setValue, so it must run on the main thread.
     */
    private fun onSuccessFeaturedFC(flashSalePAgeFC: DataCallback<FlashSaleInfo?>) {
        when (flashSalePAgeFC.status) {
            DataCallback.SUCCESS -> {
                flashSalePAgeFC.data?.let { flashSaleInfoData.value = FlashSaleResponse.ApiSuccess(it) }
            }
            DataCallback.ERROR -> {
                flashSaleInfoData.value = FlashSaleResponse.ApiException(TransformException.transform(flashSalePAgeFC.exception ?: Exception()))
            }
        }
    }

    /**
     * Read from UserInformation on every access, not cached.
     */
    val isUserOnline: Boolean get() {
        return userInformation.isUserOnline
    }

    /**
     * Example: " Women " gives "Women landing screen" and an empty name gives null. A blank name
     * such as "  " passes the empty check and gives " landing screen".
     */
    fun getScreenName(): String? {
        return if (TextUtils.isEmpty(currentPageName)) null else currentPageName.trim() + " landing screen"
    }

    /**
     * Gets the user profile data
     */
    fun getUserProfile() {
        // Passing false marks a foreground fetch; both the returned DataCallback and a thrown
        // error end up in userProfile.
        disposables.add(
            userRepo!!.getUserProfile(
                false
            ).subscribe(
                Consumer { listDataCallback: DataCallback<UserProfileData?> -> onSuccessUserProfile(listDataCallback) },
                Consumer { throwable: Throwable -> onErrorUserProfile(throwable) })
        )
    }

    /**
     * Gets the user profile data in background
     */
    fun getUserProfileBackground() {
        // Shares userProfile with getUserProfile, but a thrown error goes to an empty handler, so
        // observers only see outcomes the repo returns as a DataCallback.
        disposables.add(
            userRepo!!.getUserProfile(
                true
            ).subscribe(
                Consumer { listDataCallback: DataCallback<UserProfileData?> -> onSuccessUserProfileBackground(listDataCallback) },
                Consumer { throwable: Throwable -> onErrorUserProfileBackground(throwable) })
        )
    }

    /**
     * Chooses the request from StoreUtils.getStoreType(). For each of the three store ids checked,
     * the matching CMS flag selects callCMSBottomTabsApi, and otherwise the store's own tabs call.
     * Any other store id sends nothing. The subscriptions have no handlers, so no response is read
     * here.
     */
    fun callBottomTabsApi(
        isCMSBottomEnabled: Boolean,
        screenName: String,
        isLuxeCMSBottomEnabled: Boolean,
        isCMSEnabledForStreet: Boolean
    ) {
        if (StoreUtils.getStoreType() == StoreType.STORE_AJIO.storeId) {
            if (isCMSBottomEnabled) {
                // The CMS slot name depends on the new-navigation config: "BOTTOM_BAR" when it is
                // off, "BOTTOM_BAR_NAV_2.0" when it is on. The store code is uppercased with
                // Locale.ROOT, so the device locale cannot change the letters.
                disposables.add(
                    homeRepo!!.callCMSBottomTabsApi(
                        screenName, if (!ConfigUtils.isNewNavigationMasterEnabled()) "BOTTOM_BAR" else "BOTTOM_BAR_NAV_2.0", "ajio".uppercase(
                            Locale.ROOT
                        )
                    ).subscribe()
                )
            } else {
                disposables.add(
                    homeRepo!!.callBottomTabsApi(
                        screenName
                    ).subscribe()
                )
            }
        } else if (StoreUtils.getStoreType() == StoreType.STORE_LUXE.storeId) {
            if (isLuxeCMSBottomEnabled) {
                // Same slot choice as above; "luxe" uppercased with Locale.ROOT is always "LUXE".
                disposables.add(
                    homeRepo.callCMSBottomTabsApi(
                        screenName, if (!ConfigUtils.isNewNavigationMasterEnabled()) "BOTTOM_BAR" else "BOTTOM_BAR_NAV_2.0", "luxe".uppercase(
                            Locale.ROOT
                        )
                    ).subscribe()
                )
            } else {
                disposables.add(
                    homeRepo.callLuxeBottomTabsApi(
                        screenName
                    ).subscribe()
                )
            }
        } else if (StoreUtils.getStoreType() == StoreType.STORE_STREET.storeId) {
            if (isCMSEnabledForStreet) {
                // The store code here comes from the street store id itself, uppercased the same
                // way.
                disposables.add(
                    homeRepo.callCMSBottomTabsApi(
                        screenName, if (!ConfigUtils.isNewNavigationMasterEnabled()) "BOTTOM_BAR" else "BOTTOM_BAR_NAV_2.0", StoreType.STORE_STREET.storeId.uppercase(
                            Locale.ROOT
                        )
                    ).subscribe()
                )
            } else {
                disposables.add(
                    homeRepo.callBottomStreetTabsApi(
                        screenName
                    ).subscribe()
                )
            }
        }
    }

    /**
     * Results reach ajioCouponPromotions through the two handlers; a thrown error and an ERROR
     * status both become DataCallback.error.
     */
    fun getAjioCouponPromotions() {
        disposables.add(
            homeRepo.ajioCouponPromotions.subscribe(
                Consumer(::onSuccessAjioCouponPromotions),
                Consumer(::onErrorAjioCouponPromotions)
            )
        )
    }

    private fun onErrorAjioCouponPromotions(throwable: Throwable) {
        ajioCouponPromotions.value = DataCallback.error(throwable)
    }

    /**
     * Because of the !!, a SUCCESS without data or an ERROR without an exception throws instead of
     * updating the LiveData; any other status leaves it unchanged.
     */
    private fun onSuccessAjioCouponPromotions(promotionsDataCallback: DataCallback<CouponPromotion?>) {
        when (promotionsDataCallback.status) {
            DataCallback.SUCCESS -> ajioCouponPromotions.value =
                DataCallback.success(promotionsDataCallback.data!!)
            DataCallback.ERROR -> ajioCouponPromotions.value =
                DataCallback.error(promotionsDataCallback.exception!!)
        }
    }

    /**
     * Hands bottomNavigation to the repo, which fills it, and passes the CMS flag along.
     */
    fun getBottomTabsData(isCMSBottomEnabled: Boolean) {
        homeRepo!!.getBottomTabsData(bottomNavigation, isCMSBottomEnabled)
    }

    val bottomNavigationObservable: LiveData<DataCallback<BottomNavigationData>>
        get() = bottomNavigation
    val homeCategoryContentObservable: LiveData<DataCallback<HomeCategory>>
        get() = homeCategoryContent

    /** Requests the category menu; the result arrives through homeCategoryContentObservable. */
    fun getHomeCategoryContent() {
        homeRepo.getHomeCategoryContent(homeCategoryContent)
    }

    /** Cancels the home requests still pending (CategoryDetailsFragment calls it on detach). */
    fun cancelRequests() {
        homeRepo.cancelRequests()
    }

    /**
     * Delegates to the category repository, which builds the HomeInitData for the given node and
     * request code; the result can be null.
     */
    fun sendCategoryDataForCategory(
        data: NativeCategoryNavigationListDetail?,
        requestCode: Int
    ): HomeInitData? {
        return categoryDataRepository.sendCategoryDataForCategory(
            data,
            requestCode
        )
    }

    /**
     * Sends the coupon argument as given; the coupon property of this class is not read here.
     */
    fun initiateBuyCouponRequest(coupon: String) {
        disposables.add(
            homeRepo!!.initiateBuyCouponRequest(coupon).subscribe(
                Consumer(::onSuccessInitiateBuyCouponRequest),
                Consumer(::onErrorInitiateBuyCouponRequest)
            )
        )
    }

    /**
     * Same mapping as for promotions: a missing data or exception value throws at the !! instead
     * of setting buyCouponResult.
     */
    private fun onSuccessInitiateBuyCouponRequest(buyCoupon: DataCallback<ReturnExchange?>) {
        when (buyCoupon.status) {
            DataCallback.SUCCESS -> buyCouponResult.value =
                DataCallback.success(
                    buyCoupon.data!!
                )
            DataCallback.ERROR -> buyCouponResult.value =
                DataCallback.error(
                    buyCoupon.exception!!
                )
        }
    }

    private fun onErrorInitiateBuyCouponRequest(throwable: Throwable) {
        buyCouponResult.value = DataCallback.error(throwable)
    }

    val initiateBuyCouponRequestObservable: LiveData<DataCallback<ReturnExchange>>
        get() = buyCouponResultObservable

    fun getLuxeBottomTabsData(isLuxeCMSBottomEnabled: Boolean) {
        homeRepo.getLuxeBottomTabsData(luxeBottomNavigation, isLuxeCMSBottomEnabled)
    }

    val luxeBottomNavigationObservable: LiveData<DataCallback<BottomNavigationData>>
        get() = luxeBottomNavigation

    fun getStreetBottomTabsData(isStreetCMSBottomEnabled: Boolean) {
        homeRepo.getStreetBottomTabsData(streetBottomNavigation, isStreetCMSBottomEnabled)
    }

    val streetBottomNavigationObservable: LiveData<DataCallback<BottomNavigationData>>
        get() = streetBottomNavigation

    /**
     * Runs only for an online user or when a guest cart GUID exists, and only if checkValidUserID
     * passes. Errors are swallowed, so notiCount keeps its last value.
     */
    fun updateCart() {
        if (userInformation.isUserOnline || CartSessionData.isGUIDPresent()) {
            if (!cartRepository.checkValidUserID()) {
                return
            }
            disposables.add(
                cartRepository.getCartWishListCount().subscribe(
                    Consumer(::onSuccessCartCount),
                    Consumer<Throwable> { })
            )
        }
    }

    private fun onSuccessCartCount(cartCount: CartCount?) {
        notiCount.value = cartCount
    }

    private fun onErrorUserProfile(throwable: Throwable) {
        userProfile.value = DataCallback.error(throwable)
    }

    /**
     * A SUCCESS without data or an ERROR without an exception throws at the !! instead of updating
     * userProfile.
     */
    private fun onSuccessUserProfile(UserProfileDataCallback: DataCallback<UserProfileData?>) {
        when (UserProfileDataCallback.status) {
            DataCallback.SUCCESS -> userProfile.value =
                DataCallback.success(UserProfileDataCallback.data!!)
            DataCallback.ERROR -> userProfile.value =
                DataCallback.error(UserProfileDataCallback.exception!!)
        }
    }

    private fun onErrorUserProfileBackground(throwable: Throwable) {
    }

    private fun onSuccessUserProfileBackground(UserProfileDataCallback: DataCallback<UserProfileData?>) {
        when (UserProfileDataCallback.status) {
            DataCallback.SUCCESS -> userProfile.value =
                DataCallback.success(UserProfileDataCallback.data!!)
            DataCallback.ERROR -> userProfile.value =
                DataCallback.error(UserProfileDataCallback.exception!!)
        }
    }

    /**
     * Disposing first stops any pending callback from setting LiveData after clearing, and the
     * isDisposed check makes a repeated call harmless; homeRepo is notified afterwards.
     */
    override fun onCleared() {
        super.onCleared()
        if (!disposables.isDisposed) disposables.dispose()
        homeRepo.onViewModelCleared()
    }

    val userProfileObservable: LiveData<DataCallback<UserProfileData>>
        get() = userProfile

    fun deleteUserInformation() {
        userRepo.deleteUserInformation()
    }

    /**
     * Always labelled "landing screen"; the result and errors are ignored. The subscription is
     * kept in disposables only so onCleared cancels it if it is still pending.
     */
    fun sendRTBRequest(Url: String) {
        disposables.add(
            rtbRepo.sendRTBRequest(Url, "landing screen")
                .subscribe(
                    Consumer<Any> { },
                    Consumer<Throwable> { }
                )
        )
    }

    fun mapperToFlashSale(dataInString: String?): FlashSaleInfo? {
        return FlashSaleUtil.mapperToFlashSale(dataInString)
    }

    /**
     * Pushes the user's phone number to the CleverTap profile when the profile has none yet
     */
    private fun createClevertapEvent() {
        try {
            // The !! throws when no instance is available; the catch below logs that instead of
            // letting it crash.
            val cleverTapAPIInstance = AJIOApplication.getContext().cleverTapAPIInstance!!
            cleverTapAPIInstance.enablePersonalization()
            val phone = cleverTapAPIInstance.getProperty("Phone") as? String
            if (phone.isNullOrEmpty()) {
                val userPhoneNumber =
                    UserInformation.getInstance(AJIOApplication.getContext()).userPhoneNumber
                if (!userPhoneNumber.isNullOrEmpty()) {
                    val map = HashMap<String, Any>()
                    // The country code and the number are joined with no separator before being
                    // pushed under "Phone".
                    map["Phone"] = AppUtils.getInstance().customerCountryCode + userPhoneNumber
                    cleverTapAPIInstance.pushProfile(map)
                }
            }
        } catch (e: Exception) {
            Timber.e("Exception while logging clevertap events:" + e.message)
        }
    }

    fun sendClevertapEvent() {
        // viewModelScope runs on the main dispatcher, so the work still happens on the main
        // thread; the launch only ties it to the view model's lifetime.
        viewModelScope.launch {
            createClevertapEvent()
        }
    }

    fun sendNotificationPermissionEvent() {
        // Same scope as above, so the logger call stops being started once the view model is
        // cleared.
        viewModelScope.launch { NotificationPermissionLogger().sendNotificationPermissionEvent() }
    }

    /**
     * Returned as MutableLiveData, so callers can set values on it; nothing in this class writes
     * to it.
     */
    fun observeFetchRecentlyViewed(): MutableLiveData<HashMap<String, String>> {
        return recentlyViewed
    }

    /**
     * Comes from the shared FlashSaleRemoteConfigForwarder, not from state owned by this view
     * model.
     */
    fun observeFlashSaleFlagStatusChange(): LiveData<Boolean> {
        return FlashSaleRemoteConfigForwarder.observeFlashSaleFlagEnabled
    }

    fun observeFlashSaleInfo(): LiveData<FlashSaleResponse<FlashSaleInfo?>> {
        return flashSaleInfoData
    }
}
