package com.vallelia.ajio.home.landingpage.fragment

import android.content.ComponentCallbacks2
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.data.model.CMSConfigInitializer
import com.vallelia.ajio.devsettings.CMSPreviewInfo
import com.vallelia.ajio.home.AjioHomeActivity
import com.vallelia.ajio.home.landingpage.listener.UIDelegateListener
import com.vallelia.ajio.home.landingpage.util.HomeCMSUtil
import com.vallelia.ajio.home.landingpage.view.PermissionsBottomSheetDialogFragment
import com.vallelia.ajio.home.landingpage.widgets.GPSLocation
import com.vallelia.ajio.home.listener.GPSLocationListener
import com.vallelia.ajio.home.listener.ToolbarListener
import com.vallelia.ajio.home.viewmodel.AjioHomeViewModel
import com.vallelia.ajio.jiobannerads.BannerAdViewModel
import com.vallelia.ajio.kmm.shared.Platform
import com.vallelia.ajio.kmm.shared.model.home.transform.ScreenInfo
import com.vallelia.ajio.kmm.shared.model.request.HomeReq
import com.vallelia.ajio.launch.appupdate.AppSoftUpdateClickListener
import com.vallelia.ajio.listener.OnBackClickListener
import com.vallelia.ajio.login.CustomerStoreType
import com.vallelia.ajio.plp.OnImageSelectionListener
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickBackToTopListener
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickListener
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.search.listener.SearchBarCameraListener
import com.vallelia.ajio.services.data.user.LocationData
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.store.fragment.StoreLandingPageFragment
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.BannerAdsUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.InAppUpdateListener
import com.vallelia.ajio.utility.StoreType
import com.vallelia.ajio.utility.StoreUtils
import com.vallelia.ajio.utility.TimeUtil
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.preferences.AppPreferences
import com.vallelia.ajio.videoPlayer.callback.AjioVideoPlayerCallback
import com.vallelia.ajio.videoPlayer.util.AjioVideoUtil
import com.vallelia.ajio.view.ActivityFragmentListener
import com.vallelia.ajio.view.ParentFragments
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import unnamed.ConfigFlagUtils
import java.util.HashMap
import java.util.Locale

@AndroidEntryPoint
class AjioHomeFragment : Hilt_AjioHomeFragment(), GPSLocationListener, OnBackClickListener, LuxeFooterClickListener, StoreCoachMarkFragment.OnStoreBSListener, UIDelegateListener, AppSoftUpdateClickListener, LuxeFooterClickBackToTopListener, InAppUpdateListener, SearchBarCameraListener, OnImageSelectionListener, ComponentCallbacks2, View.OnTouchListener, AjioVideoPlayerCallback {
    var gpsLocation: GPSLocation? = null

    var headerLayout: ConstraintLayout? = null

    var tabLayout: TabLayout? = null

    var logoImageView: ImageView? = null

    var pendingItems: ArrayList<String>? = null

    lateinit var ajiohomeViewModel: AjioHomeViewModel

    var cmsDataFlag: Boolean? = null

    lateinit var activityFragmentListener: ActivityFragmentListener

    var cameraImageView: ImageView? = null

    var toolbarListener: ToolbarListener? = null

    var cameraProgressIndicator: CircularProgressIndicator? = null

    var tabItems: ArrayList<Any>? = null

    var loadingView: View? = null

    lateinit var appPreferences: AppPreferences

    var cardView: CardView? = null

    var contentLayout: LinearLayout? = null

    var cardImageView: ImageView? = null

    var permissionsDialog: PermissionsBottomSheetDialogFragment? = null

    val itemList: ArrayList<Any> = ArrayList()

    /**
     * Evaluated once when the fragment is constructed, so later config or store changes are not
     * reflected in this instance.
     */
    val isNewNavigationEnabled: Boolean = ConfigUtils.isNewNavigationMasterEnabled() && !StoreUtils.isLuxeEnabled()

    /**
     * Created on first access and scoped to this fragment.
     */
    val bannerAdViewModel: BannerAdViewModel by lazy { ViewModelProvider(this).get(BannerAdViewModel::class.java) }

    var clusterId: String? = null

    val rvListener = object : RecyclerView.OnScrollListener() {
    }

    val homeLuxeCategoriesOnSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    fun refreshHomeData() {
        ajiohomeViewModel.setTopTabFetching(true)
        // 8 is View.GONE.
        loadingView?.visibility = 8
        // Old-navigation preview switches the visible store first. Street is checked first, LUXE
        // next, and anything else, including null, falls back to AJIO.
        if (UrlHelper.ISPREVIEW && !ConfigUtils.isNewNavigationMasterEnabled()) {
            val selectedStore: String? = CMSPreviewInfo.getSelectedStore()
            if (!(selectedStore == StoreType.STORE_STREET.getStoreId())) {
                if (selectedStore == StoreType.STORE_LUXE.getStoreId()) {
                    switchToLuxe(false)
                } else {
                    switchToAjio(false)
                }
            } else {
                switchToStreet(false)
            }
        }
        // Street with old navigation always uses the unisex street page. This replaces any page id
        // set before this point.
        if (StoreUtils.isStreetEnabled() && !isNewNavigationEnabled) {
            ajiohomeViewModel.setCurrentPageID(ConfigUtils.getUnisexPageIDForStreet())
        }
        // With an empty page id nothing is fetched. Tab fetching is still marked as started and
        // the loading view stays hidden.
        if (ajiohomeViewModel.getCurrentPageID().length > 0) {
            val id: String = ajiohomeViewModel.getCurrentPageID()
            val customerType: String? = appPreferences.getCustomerType()
            val shouldRetireRcsWallet: Boolean = ConfigUtils.getShouldRetireRcsWallet()
            val req: HomeReq = HomeReq(pageId = id, customerType = customerType, shouldRetireRcsWallet = shouldRetireRcsWallet)
            val companion: ConfigManager.Companion = ConfigManager.Companion
            val companion2: AJIOApplication.Companion = AJIOApplication.Companion
            // Location fields are added only when the locale flag is on and location data is
            // stored. Otherwise the request carries none of them.
            if (ConfigFlagUtils.isEnabled(companion2, companion, "enable_locale")) {
                val locationData: LocationData? = appPreferences.getLocationData()
                if (locationData != null) {
                    req.setCity(locationData.getCity())
                    req.setState(locationData.getState())
                    req.setZone(locationData.getZone())
                    req.setPincode(locationData.getPincode())
                }
            }
            req.setSTLEnabled(true)
            req.setRecentlyViewedEnabled(true)
            req.setLoggedIn(if (UserInformation.getInstance(companion2.getContext()).isUserOnline()) "LOGGED_IN" else "NON_LOGGED_IN")
            val hashMap: HashMap<String, String> = HashMap()
            // The returned value is not used.
            companion.getInstance(companion2.getContext()).getConfigProvider().getString("unisex_home_page_id")
            // This flag only affects the Cookie header built for the edge worker. It is not sent
            // in the request maps.
            val enableHomeClusterParam: Boolean = if (CMSConfigInitializer.isEnableHomeClusterParam()) ajiohomeViewModel.getCurrentPageID().length > 0 && CMSConfigInitializer.isEnableHomeClusterParam() else false
            // The cluster id is looked up only when the cluster flag is on. The field keeps ""
            // instead of null, so it is never null after a refresh with a page id.
            val clusterId: String? = if (CMSConfigInitializer.isEnableHomeClusterParam()) CustomerStoreType.getClusterId(StoreUtils.getStoreType()) else null
            if (clusterId != null && !clusterId.isEmpty()) {
                hashMap.put("userGroup", clusterId)
            }
            this.clusterId = clusterId ?: ""
            val cmsFlagsForApi: String = HomeCMSUtil.getCmsFlagsForApi()
            // Experiments are sent only when the CMS flag string is non-empty.
            if (cmsFlagsForApi.length > 0) {
                hashMap.put("experiments", cmsFlagsForApi)
            }
            req.setStore(StoreUtils.getStoreType().uppercase(Locale.ROOT))
            req.setVideoEnableOnCMS(true)
            req.setVideoEnableOnSTL(true)
            req.setProductWidgetEnabled(true)
            // These config-based calls run after the `true` assignments above, so they decide the
            // product-widget and video flags that are sent.
            req.setProductWidgetEnabled(CMSConfigInitializer.isProductWidgetEnabled())
            val ajioVideoUtil: AjioVideoUtil = AjioVideoUtil
            // `== true` maps a null result to false.
            req.setVideoEnableOnCMS(ajioVideoUtil.isVideoEnableOnCMS() == true)
            req.setVideoEnableOnSTL(ajioVideoUtil.isVideoEnableOnSTL() == true)
            req.setApiVersion(ConfigUtils.getApiVersionFromConfig())
            val previewUrlForHome: String?
            if (UrlHelper.ISPREVIEW) {
                // In CMS preview mode the previewed store, page and user override the live request
                val info: CMSPreviewInfo = CMSPreviewInfo
                val dateTime: String? = info.getDateTime()
                if (dateTime != null && dateTime.length > 0) {
                    req.setTimeStamp(dateTime)
                }
                val parentFragment: Fragment? = getParentFragment()
                // In preview the store comes from CMSPreviewInfo and replaces the live store type
                // set above. The comparison ignores case.
                req.setStore(info.getSelectedStore())
                // Any preview store other than AJIO, LUXE or street opens its own landing page and
                // returns before ads or home data are requested.
                if (!req.getStore().equals("AJIO", true) && !req.getStore().equals("LUXE", true) && !req.getStore().equals(StoreType.STORE_STREET.getStoreId(), true)) {
                    val bundle: Bundle = Bundle()
                    bundle.putString("STORE_ID", info.getSelectedStore())
                    val companion3: StoreLandingPageFragment.Companion = StoreLandingPageFragment.Companion
                    val newInstance: StoreLandingPageFragment = companion3.newInstance(req.getStore()!!, bundle)
                    (requireActivity() as AjioHomeActivity).addOrReplaceFragment(newInstance, false, "")
                    return
                }
                // A parent that is not ParentFragments counts as a stack of 1. The preview page,
                // user and group overrides apply only at the root of the stack.
                val stackCount: Int = if (parentFragment is ParentFragments) parentFragment.getStackCount() else 1
                val pageId: Int = info.getPageId()
                if (stackCount == 1) {
                    // A page id of -1 means none is set. In that case the page URL is used, but
                    // only when it is non-empty.
                    if (pageId != -1) {
                        req.setPageID(pageId)
                        req.setPageUrl(null)
                    } else {
                        val pageUrl: String? = info.getPageUrl()
                        if (pageUrl != null && pageUrl.length > 0) {
                            req.setPageUrl(info.getPageUrl())
                        }
                    }
                    req.setLoggedIn(info.getUserStatus())
                    req.setUserType(info.getUserType())
                    // This changes the client version on Platform itself, not just this request,
                    // and nothing here restores it.
                    Platform.setClientVersion(info.getAppVersion())
                    val userGroup: String? = info.getUserGroup()
                    if (userGroup != null && userGroup.length > 0) {
                        // HashMap.put replaces any cluster userGroup added earlier, so the preview
                        // group wins.
                        hashMap.put("userGroup", info.getUserGroup()!!)
                    }
                    val userSubGroup: String? = info.getUserSubGroup()
                    if (userSubGroup != null && userSubGroup.length > 0) {
                        hashMap.put("userSubGroup", info.getUserSubGroup()!!)
                    }
                }
                val previewAdBufferTime: Int = CMSConfigInitializer.getPreviewAdBufferTime()
                // JioAds run in preview only while the preview time is within
                // getPreviewAdBufferTime minutes of now. For example, with a buffer of 30, a
                // difference of 45 disables them.
                info.setShouldCallJioAds(TimeUtil.getDifferenceToCurrentTimeInMinuteFromPreview() <= previewAdBufferTime)
                previewUrlForHome = CMSConfigInitializer.getPreviewUrlForHome()
            } else {
                previewUrlForHome = UrlHelper.getInstance().getApiUrl("homepage", "home_cms")
            }
            // The first map carries userGroup, userSubGroup and experiments. This second one
            // carries only the optional Cookie header.
            val hashMap2: HashMap<String, String> = HashMap()
            val addAdditionalHeaderForAkamaiEdgeworker: String? = AppUtils.getInstance().addAdditionalHeaderForAkamaiEdgeworker(req.getStore(), previewUrlForHome, enableHomeClusterParam)
            if (addAdditionalHeaderForAkamaiEdgeworker != null && !addAdditionalHeaderForAkamaiEdgeworker.isEmpty()) {
                hashMap2.put("Cookie", addAdditionalHeaderForAkamaiEdgeworker)
            }
            if (BannerAdsUtils.shouldCallJioAdsApi()) {
                val value: BannerAdViewModel = bannerAdViewModel
                val bannerAdsHomepageSpotId: String = ConfigUtils.getBannerAdsHomepageSpotId()
                // A missing page URL is passed to the ad call as an empty string.
                val pageUrl: String = req.getPageUrl() ?: ""
                value.callBannerAdHomeApi(bannerAdsHomepageSpotId, pageUrl, req.getStore(), req.getLoggedIn(), req.getUserType(), ajiohomeViewModel.isHomeScreen())
            } else {
                // When ads are not requested, cmsDataFlag is set to false. Otherwise it keeps its
                // previous value.
                cmsDataFlag = false
            }
            val screenWidth: Int = UiUtils.getScreenWidth()
            val screenHeight: Int = UiUtils.getScreenHeight()
            ajiohomeViewModel.fetchHomeData(ScreenInfo(screenWidth, screenHeight), previewUrlForHome, req, hashMap, hashMap2)
        }
    }

    fun checkMandatoryPermissions() {
        getUserViewModel().resetLocaleState()
        // The shown flag is stored as the inverse of whether the dialog is needed. When no dialog
        // is needed it reads as already shown, pendingItems stays empty, and the flow goes
        // straight to saving location.
        appPreferences.setMandatoryOnStartPermissionsDialogShown(!UiUtils.isMandatoryOnStartPermissionsDialogNeeded())
        // Reset on every call, so permissions from an earlier run never carry over.
        this.pendingItems = ArrayList()
        if (!appPreferences.getMandatoryOnStartPermissionsDialogShown()) {
            val companion: ConfigManager.Companion = ConfigManager.Companion
            if (ConfigFlagUtils.isEnabled(AJIOApplication.Companion, companion, "mandatory_on_start_permissions")) {
                val arrayList: ArrayList<String>? = pendingItems
                if (arrayList != null) {
                    arrayList.add("android.permission.ACCESS_FINE_LOCATION")
                }
                val arrayList2: ArrayList<String>? = pendingItems
                if (arrayList2 != null) {
                    arrayList2.add("android.permission.ACCESS_COARSE_LOCATION")
                }
                val arrayList3: ArrayList<String>? = pendingItems
                if (arrayList3 != null) {
                    arrayList3.add("android.permission.READ_PHONE_STATE")
                }
            }
            // The list is replaced by whatever findPermissionsToRequest returns, and that result
            // is persisted as JSON.
            this.pendingItems = UiUtils.findPermissionsToRequest(pendingItems!!)
            val permissionsRejectedString: String = Gson().toJson(pendingItems)
            appPreferences.setPermissionsNotGrantedList(permissionsRejectedString)
        }
        val companion3: ConfigManager.Companion = ConfigManager.Companion
        val companion4: AJIOApplication.Companion = AJIOApplication.Companion
        val isMandatoryOnStartPermissionsEnabled: Boolean = ConfigFlagUtils.isEnabled(companion4, companion3, "mandatory_on_start_permissions")
        if (isMandatoryOnStartPermissionsEnabled) {
            if (isMandatoryOnStartPermissionsEnabled) {
                this.gpsLocation = GPSLocation(getActivity(), this)
            }
            if (Build.VERSION.SDK_INT >= 23) {
                val permissions: Collection<*>? = pendingItems
                if (permissions != null && !permissions.isEmpty()) {
                    if (!appPreferences.getMandatoryOnStartPermissionsDialogShown()) {
                        // With the dialog flag on, the sheet is shown and the method returns. If
                        // the parent fragment is missing or either fragment is not added, it
                        // returns without requesting permissions and without calling
                        // onPermissionsFlowFinished.
                        if (ConfigFlagUtils.isEnabled(companion4, companion3, "android_mandatory_on_start_perm_dialog_enable")) {
                            if (activityFragmentListener.getParentFragment() != null) {
                                val parentFragment: Fragment? = activityFragmentListener.getParentFragment()
                                if (parentFragment != null && parentFragment.isAdded() && this.isAdded()) {
                                    val bundle: Bundle = Bundle()
                                    // getDescriptionForBottomSheet returns a triple of title,
                                    // description and permission list. It is called once per key.
                                    bundle.putString("permission_dialog_title", UiUtils.getDescriptionForBottomSheet(pendingItems!!).first)
                                    bundle.putString("permission_dialog_description", UiUtils.getDescriptionForBottomSheet(pendingItems!!).second)
                                    bundle.putString("permission_list", UiUtils.getDescriptionForBottomSheet(pendingItems!!).third)
                                    try {
                                        val dialog = PermissionsBottomSheetDialogFragment()
                                        this.permissionsDialog = dialog
                                        dialog.setCancelable(false)
                                        // Non-cancelable, with request code 1770 on this fragment
                                        // as target, so the sheet cannot be dismissed without
                                        // going through its own result.
                                        permissionsDialog?.setTargetFragment(this, 1770)
                                        permissionsDialog?.setArguments(bundle)
                                        val permissionsBottomSheetDialogFragment: PermissionsBottomSheetDialogFragment? = permissionsDialog
                                        if (permissionsBottomSheetDialogFragment != null) {
                                            val parentFragment1: Fragment = activityFragmentListener.getParentFragment()!!
                                            permissionsBottomSheetDialogFragment.show(parentFragment1.getChildFragmentManager(), "PermissionsDialog")
                                        }
                                        return
                                    } catch (e: Exception) {
                                        // If the dialog cannot be shown, treat it as shown and request directly
                                        Timber.e(e)
                                        appPreferences.setMandatoryOnStartPermissionsDialogTime(System.currentTimeMillis())
                                        appPreferences.setMandatoryOnStartPermissionsDialogShown(true)
                                        requestPermissionsIfNeeded()
                                        return
                                    }
                                }
                            }
                            return
                        }
                        appPreferences.setMandatoryOnStartPermissionsDialogTime(System.currentTimeMillis())
                        appPreferences.setMandatoryOnStartPermissionsDialogShown(true)
                        requestPermissionsIfNeeded()
                    }
                    // Every path with pending permissions ends here or earlier, so
                    // onPermissionsFlowFinished and saveLocationSafely are reached only when
                    // nothing is pending or the SDK is below 23.
                    return
                }
            }
            if (isMandatoryOnStartPermissionsEnabled) {
                saveLocationSafely()
            }
            onPermissionsFlowFinished()
        } else {
            // With the flag off, location is not saved and no GPSLocation is created.
            onPermissionsFlowFinished()
        }
    }

    fun isStoreSwitchEnabled(): Boolean {
        val context: Context? = getContext()
        // Without an attached context this reports the store switch as disabled.
        return if (context != null) ConfigManager.getInstance(context).getConfigProvider().getBoolean("flag_store_switch") else false
    }

    companion object {
        @JvmStatic
        fun newInstance(pageId: String?, bundle: Bundle?): AjioHomeFragment {
            // The caller's bundle is copied, so adding pageId never modifies it. Any "pageId"
            // already in the bundle is overwritten, even with null.
            val args: Bundle = if (bundle != null) Bundle(bundle) else Bundle()
            args.putString("pageId", pageId)
            val myFragment: AjioHomeFragment = AjioHomeFragment()
            myFragment.setArguments(args)
            return myFragment
        }
    }
}
