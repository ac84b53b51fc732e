package com.vallelia.ajio.home.landingpage.fragment

import android.content.ComponentCallbacks2
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.getkeepsafe.taptargetview.TapTargetView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.tabs.TabLayout
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.events.FacebookSDKHelper
import com.vallelia.ajio.closet.WishlistSyncUtil
import com.vallelia.ajio.customviews.widgets.AjioImageView
import com.vallelia.ajio.customviews.widgets.managers.FontsManager
import com.vallelia.ajio.data.model.CMSConfigInitializer
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.home.landingpage.GAHelper
import com.vallelia.ajio.home.landingpage.listener.UIDelegateListener
import com.vallelia.ajio.home.listener.GPSLocationListener
import com.vallelia.ajio.home.listener.HomeListener
import com.vallelia.ajio.home.listener.TabListener
import com.vallelia.ajio.home.viewmodel.AjioHomeViewModel
import com.vallelia.ajio.launch.appupdate.AppSoftUpdateChecker
import com.vallelia.ajio.launch.appupdate.AppSoftUpdateClickListener
import com.vallelia.ajio.launch.appupdate.AppSoftUpdateInfo
import com.vallelia.ajio.listener.OnBackClickListener
import com.vallelia.ajio.plp.OnImageSelectionListener
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickBackToTopListener
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickListener
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.search.listener.SearchBarCameraListener
import com.vallelia.ajio.services.data.Home.HomeCategory
import com.vallelia.ajio.services.data.Product.RecentlyViewedProducts
import com.vallelia.ajio.services.data.user.ApiResponse
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.CoachMarkUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.InAppUpdateListener
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.NavigationRevampUtils
import com.vallelia.ajio.utility.StoreType
import com.vallelia.ajio.utility.StoreUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.preferences.AppPreferences
import com.vallelia.ajio.utility.visible
import com.vallelia.ajio.videoPlayer.callback.AjioVideoPlayerCallback
import com.vallelia.ajio.videoPlayer.player.AjioVideoPlayer
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Ref
import unnamed.ConfigFlagUtil
import unnamed.FragmentClickHandler
import unnamed.FragmentRefRunnable
import unnamed.FragmentRunnable
import unnamed.ViewRunnable

@AndroidEntryPoint
class AjioHomeFragment : Hilt_AjioHomeFragment(),
    GPSLocationListener,
    OnBackClickListener,
    LuxeFooterClickListener,
    StoreCoachMarkFragment.OnStoreBSListener,
    UIDelegateListener,
    AppSoftUpdateClickListener,
    LuxeFooterClickBackToTopListener,
    InAppUpdateListener,
    SearchBarCameraListener,
    OnImageSelectionListener,
    ComponentCallbacks2,
    View.OnTouchListener,
    AjioVideoPlayerCallback {
    companion object

    private var ajioCameraIcon: ImageView? = null
    private var cartIcon: ImageView? = null
    private var isImageSearchCoachMarkShown = false
    var epoxyRecyclerView: EpoxyRecyclerView? = null
    private var recyclerView: RecyclerView? = null
    private var titleTextView: TextView? = null
    private var tabLayout: TabLayout? = null
    private var shimmerLayout: ShimmerFrameLayout? = null
    private var shimmerContainer: FrameLayout? = null
    private var headerTextView: TextView? = null
    private var bannerImageView: ImageView? = null
    private var coachMarkCloseIcon: ImageView? = null
    private var cameraIcon: AjioImageView? = null
    private lateinit var ajiohomeViewModel: AjioHomeViewModel

    private var cmsShimmerView: View? = null
    private var startTimeMillis = 0L
    private var rootLayout: ConstraintLayout? = null
    private var videoPlayer: AjioVideoPlayer? = null

    private var tabListener: TabListener? = null
    private lateinit var homeLuxeCategoriesOnSelectedListener: TabLayout.OnTabSelectedListener
    private lateinit var luxeClickListener: FragmentClickHandler
    private var homeListener: HomeListener? = null
    private var progressIndicator: CircularProgressIndicator? = null
    private var categoryItemList: ArrayList<*>? = null
    private val itemList = ArrayList<Any>()
    private var loadingView: View? = null
    private lateinit var appPreferences: AppPreferences

    /**
     * Always returns true. Status 0 renders the page, 1 shows the network error, and any other
     * status only records an "unknown" page view. The shimmer is stopped first in every case,
     * including a null callback.
     */
    private fun processCategoryContent(callback: DataCallback<Int>?): Boolean {
        UiUtils.stopShimmer(shimmerLayout, shimmerContainer)
        val status = callback?.status
        if (callback != null && status == 0) {
            recyclerView?.gone()
            epoxyRecyclerView?.visible()
            // A status of 0 is expected to carry the page index; null data here throws.
            val pageIndex: Int = callback.data!!
            GAHelper.setPageType(ajiohomeViewModel.pageTitleMap[pageIndex])
            val pageTitle = ajiohomeViewModel.pageTitleMap[pageIndex]
            // Load time is reported once: resetting startTimeMillis to 0 makes later callbacks
            // skip this block.
            if (startTimeMillis > 0L) {
                trackPageLoadTime(getPageLoadTime(), pageTitle)
                startTimeMillis = 0L
            }
            // The page index may have no title in the map, so an empty title is tracked then.
            trackPageView(ajiohomeViewModel.pageTitleMap[pageIndex] ?: "")
            val selectedIndex = getSelectedCategoryIndex()
            // Null when no category is selected; the model update and the content block below are
            // both skipped.
            if (selectedIndex != null) {
                ajiohomeViewModel.updateModelBasedOnFlag(selectedIndex, getUserViewModel().isUserOnline())
            }
            if (!LuxeUtil.isLuxeEnabled()) {
                ajiohomeViewModel.addRemoveRatingView()
            }
            // Only the currently selected category drives content, orders and closet sync
            if (selectedIndex != null && selectedIndex == pageIndex) {
                if (ConfigFlagUtil.isEnabled(AJIOApplication.Companion, ConfigManager.Companion, "enable_locale") &&
                    !LuxeUtil.isLuxeEnabled()
                ) {
                    val homeCategoryContent = ajiohomeViewModel.getHomeCategoryContent(selectedIndex)
                    // Location filtering needs saved location data and content with page details;
                    // otherwise the content is shown unfiltered.
                    if (appPreferences.locationData != null && homeCategoryContent != null &&
                        homeCategoryContent.pageDetails != null
                    ) {
                        ajiohomeViewModel.filterBannerForLocation(
                            homeCategoryContent,
                            appPreferences.locationData,
                            selectedIndex
                        )
                    } else {
                        showHomeContent(homeCategoryContent, selectedIndex)
                    }
                } else {
                    showHomeContent(ajiohomeViewModel.getHomeCategoryContent(selectedIndex), selectedIndex)
                }
                if (ajiohomeViewModel.isRVEnabled() && !LuxeUtil.isLuxeEnabled()) {
                    ajiohomeViewModel.getRVRowCount()
                }
                getOrders()
                checkAndInitClosetApi()
                WishlistSyncUtil.syncClosetProducts(getUserViewModel().isUserOnline())
            }
            // The update check is skipped while the user has chosen to update later.
            if (AppSoftUpdateChecker.isSoftUpdateRequired() && !AppSoftUpdateInfo.appUpdateLater) {
                ajiohomeViewModel.checkAppUpdate(requireActivity())
            }
            FacebookSDKHelper.initialize()
            ajiohomeViewModel.checkFacebookDeferredDeepLink()
        } else if (status == 1) {
            trackPageView("unknown")
            showNetworkError()
            hideCategoryViews()
        } else {
            trackPageView("unknown")
        }
        return true
    }

    /**
     * Returns false only for a null callback, after the shimmer has already stopped. Statuses
     * other than 0 and 1 are ignored.
     */
    private fun processLuxeHomeCategory(callback: DataCallback<HomeCategory>?): Boolean {
        UiUtils.stopShimmer(shimmerLayout, shimmerContainer)
        if (callback == null) {
            return false
        }
        when (callback.status) {
            0 -> {
                if (startTimeMillis > 0L) {
                    trackPageLoadTime(getPageLoadTime(), "luxe")
                    startTimeMillis = 0L
                }
                // A status of 0 is expected to carry the category; null data here throws.
                val parsedCategories = ajiohomeViewModel.parseLuxeCategories(callback.data!!)
                if (parsedCategories != null) {
                    val categories = if (ajiohomeViewModel.isHomeBase()) {
                        ajiohomeViewModel.processForLuxeDefaultTab(parsedCategories)
                    } else {
                        parsedCategories
                    }
                    // Clearing first keeps a repeated response from adding the tabs twice.
                    tabLayout?.removeAllTabs()
                    // The first child of the TabLayout is taken as the strip holding the tab
                    // views. The type check skips the divider setup if it is not a LinearLayout.
                    val tabStrip = tabLayout?.getChildAt(0)
                    if (tabStrip is LinearLayout) {
                        tabStrip.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                        val separator = UiUtils.getDrawable(R.drawable.luxe_tab_separator)
                        // LinearLayout divider padding is in pixels.
                        tabStrip.dividerPadding = 8
                        tabStrip.dividerDrawable = separator
                    }
                    // Holds the index for the posted runnable and stays 0 when no category matches
                    // the current page.
                    val selectedTabIndex = Ref.IntRef()
                    var isSelectedTabFound = false
                    for (index in 0 until categories.size) {
                        val detail = categories[index]
                        // Only categories of type "core" become tabs.
                        if (detail.nativeCategoryType.equals("core", ignoreCase = true)) {
                            val tab = tabLayout?.newTab()?.setCustomView(R.layout.tab_home_category_luxe)
                            if (tab != null) {
                                // Falls back to the category name when there is no alt text.
                                tab.setContentDescription(detail.inactiveAltText ?: detail.nativeCategoryName)
                                val tabTitle = tab.customView?.findViewById<TextView>(R.id.tvTabTitle)
                                tabTitle?.text = detail.nativeCategoryName
                                tabLayout?.addTab(tab)
                                // Remember the first tab matching the current page to select it later
                                if (!isSelectedTabFound && !TextUtils.isEmpty(ajiohomeViewModel.currentPageID)) {
                                    if (detail.nativeCategoryPageId.equals(
                                            ajiohomeViewModel.currentPageID,
                                            ignoreCase = true
                                        )
                                    ) {
                                        selectedTabIndex.element = index
                                        isSelectedTabFound = true
                                    }
                                }
                            }
                        }
                    }
                    // Attached after the tabs are added. TabLayout selects the first added tab on
                    // its own, and that selection then reaches no listener from this call.
                    tabLayout?.addOnTabSelectedListener(homeLuxeCategoriesOnSelectedListener)
                    // Posted so the selection runs after the new tabs have been laid out.
                    tabLayout?.post(FragmentRefRunnable(this, selectedTabIndex, 29))
                } else {
                    // Parsing gave no categories: the loading view is shown, luxe content loads
                    // directly, and the runnable fires after 1000 ms.
                    loadingView?.visible()
                    Handler(Looper.getMainLooper()).postDelayed(FragmentRunnable(this, 0), 1000L)
                    cmsShimmerView?.gone()
                    loadLuxeContent()
                    // Only the stored response of the enabled category source is reset to empty.
                    if (CMSConfigInitializer.isLuxeTopCategoryEnabled()) {
                        appPreferences.setLuxeCMSCategoryResponse("")
                    } else {
                        appPreferences.setLuxeCategoryResponse("")
                    }
                }
            }
            1 -> {
                showNetworkError()
                // Besides the error view, the banner and coach-mark close icon are wired to the
                // luxe click handler.
                updateLuxeErrorView(true)
                bannerImageView?.setOnClickListener(luxeClickListener)
                coachMarkCloseIcon?.setOnClickListener(luxeClickListener)
            }
        }
        return true
    }

    /**
     * Failures, null lists and empty lists all reach showRecentlyViewedProducts as null, so it
     * only ever gets a non-empty list or null.
     */
    private fun processRecentlyViewedProducts(response: ApiResponse<RecentlyViewedProducts>?) {
        if (response is ApiResponse.ApiSuccess) {
            val products = response.data.products
            if (products != null && products.isNotEmpty()) {
                showRecentlyViewedProducts(products)
                return
            }
            showRecentlyViewedProducts(null)
        } else {
            showRecentlyViewedProducts(null)
        }
    }

    private fun scrollToTopRecylerView() {
        val view = recyclerView
        // Skipped when the fragment is detached or being removed. Posting defers the scroll until
        // pending layout work has run.
        if (view != null && isAdded && !isRemoving) {
            view.post(ViewRunnable(view, 1))
        }
    }

    private fun showCoachMarkAfterAnimationComplete() {
        // Needs the general coach-mark check to pass and the UTA coach mark not to be hidden.
        if (canShowCoachMark() && !AppUtils.hideUTACoachMark()) {
            // Only for a store without its own coach mark, outside the luxe store, and when no
            // interstitial has been shown.
            if (!ajiohomeViewModel.isCoachMarkForStore(StoreUtils.getStoreType()) &&
                StoreUtils.getStoreType() != StoreType.STORE_LUXE.storeId &&
                !NavigationRevampUtils.isInterstitialShown()
            ) {
                val imageSearchView: ImageView? =
                    if (ConfigUtils.isNewNavigationMasterEnabled()) ajioCameraIcon else cameraIcon
                if (ajiohomeViewModel.canDisplayImageSearchCoachMark() && imageSearchView != null) {
                    // Set before the coach mark is displayed, so the flag is true even if showing
                    // it fails.
                    isImageSearchCoachMarkShown = true
                    CoachMarkUtils.setCouchMarView3(
                        activity,
                        imageSearchView,
                        R.color.color_2c4152,
                        R.string.closet_image_search,
                        16,
                        R.string.closet_image_search_desc,
                        12,
                        50,
                        FontsManager.getInstance().getTypefaceWithFont(AJIOApplication.getContext(), 10),
                        FontsManager.getInstance().getTypefaceWithFont(AJIOApplication.getContext(), 9),
                        object : TapTargetView.Listener() {}
                    )
                }
            }
        }
    }
}
