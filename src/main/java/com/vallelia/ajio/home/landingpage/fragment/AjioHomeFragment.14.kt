package com.vallelia.ajio.home.landingpage.fragment

import android.content.ComponentCallbacks2
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.events.FacebookSDKHelper
import com.vallelia.ajio.closet.WishlistSyncUtil
import com.vallelia.ajio.customviews.widgets.AjioImageView
import com.vallelia.ajio.data.model.CMSConfigInitializer
import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.home.landingpage.CommonCmsViewDelegate
import com.vallelia.ajio.home.landingpage.GAHelper
import com.vallelia.ajio.home.landingpage.adapter.revamp.CategoryController
import com.vallelia.ajio.home.landingpage.listener.UIDelegateListener
import com.vallelia.ajio.home.landingpage.uidelegate.RefereeUIDelegate
import com.vallelia.ajio.home.landingpage.util.HomeCMSUtil
import com.vallelia.ajio.home.listener.GPSLocationListener
import com.vallelia.ajio.home.listener.HomeListener
import com.vallelia.ajio.home.viewmodel.AjioHomeViewModel
import com.vallelia.ajio.jiobannerads.BannerAdViewModel
import com.vallelia.ajio.kmm.shared.model.BaseResponse
import com.vallelia.ajio.kmm.shared.model.ResponseStatusType
import com.vallelia.ajio.kmm.shared.model.home.CMSData
import com.vallelia.ajio.kmm.shared.model.home.VideoSetting
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.kmm.shared.model.home.transform.HomeData
import com.vallelia.ajio.launch.appupdate.AppSoftUpdateChecker
import com.vallelia.ajio.launch.appupdate.AppSoftUpdateClickListener
import com.vallelia.ajio.launch.appupdate.AppSoftUpdateInfo
import com.vallelia.ajio.listener.OnBackClickListener
import com.vallelia.ajio.plp.OnImageSelectionListener
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickBackToTopListener
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickListener
import com.vallelia.ajio.search.listener.SearchBarCameraListener
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.BannerAdsUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.InAppUpdateListener
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.StoreUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.accessibilityFocus
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import com.vallelia.ajio.utility.customview.InAppBottomUpdatesView
import com.vallelia.ajio.videoPlayer.callback.AjioVideoPlayerCallback
import com.vallelia.ajio.videoPlayer.player.AjioVideoPlayer
import com.vallelia.ajio.view.ActivityFragmentListener
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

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

    private var constraintLayout: ConstraintLayout? = null
    private var floatingIcon: ImageView? = null
    private var loadingView: View? = null
    private var epoxyRecyclerView: EpoxyRecyclerView? = null
    private var recyclerView: RecyclerView? =null
    private var progressIndicator: CircularProgressIndicator? = null
    private lateinit var homeListener: HomeListener
    private lateinit var activityFragmentListener: ActivityFragmentListener
    lateinit var ajiohomeViewModel: AjioHomeViewModel
    private var fragmentView: View? = null
    private var titleTextView: TextView? = null
    var bannerData: BannerData? = null
    private var categoryController: CategoryController? = null
    private var bottomContainer: ConstraintLayout? = null
    private var bannerContainer: ConstraintLayout? = null
    private var bannerImage: AjioImageView? = null
    private var videoPlayer: AjioVideoPlayer? = null
    private var miniPlayerView: PlayerView? = null
    private var muteButton: ImageView? = null
    private var isVideoMuted: Boolean = false
    private var playbackPosition: Long = 0L
    private var shimmerLayout: ShimmerFrameLayout? = null
    private var shimmerContainer: FrameLayout? = null
    private var ajioLogo: ImageView? = null
    private var coachMarkView: LinearLayout? = null
    /**
     * Evaluated once when the fragment is created, so config changes made later do not affect this
     * instance.
     */
    private val isNewNavigationEnabled = (ConfigUtils.isNewNavigationMasterEnabled()
            && !StoreUtils.isLuxeEnabled())
    private var isOpenScreenPending = false
    open val itemList: ArrayList<Any> = arrayListOf()
    private var cmsDataFlag: Boolean? = false
    private val bannerAdViewModel by lazy { ViewModelProvider(this)[BannerAdViewModel::class.java] }
    private var itemList2: ArrayList<Any>? = null
    private var clusterId: String? = null

    /**
     * Picks one category source in priority order: new navigation first, then Luxe, otherwise the
     * default content at index 0.
     */
    fun loadCategories() {
        if(isNewNavigationEnabled){
            ajiohomeViewModel.getNewNavigationCategories()
        }
        else if (LuxeUtil.isLuxeEnabled()) {
            ajiohomeViewModel.getLuxeCategory(CMSConfigInitializer.isLuxeTopCategoryEnabled())
        } else {
            loadCategoryContent(0)
        }
    }

    /**
     * Setting appUpdateLater stops later CMS responses from calling checkAppUpdate, and the banner
     * is removed from both the controller and the CMS delegate.
     */
    override fun updateLater() {
        AppSoftUpdateInfo.appUpdateLater = true
        categoryController?.removeAppUpdateBanner()
        if (HomeCMSUtil.isHomeCMSEnable(ajiohomeViewModel.currentPageID))
            commonCmsViewDelegate.removeAppUpdate()
    }
    private var inAppUpdatesView: InAppBottomUpdatesView? = null

    private var startTimeMillis: Long = 0L
    private var videoUrl: String?=null
    private lateinit var commonCmsViewDelegate: CommonCmsViewDelegate
    private var refereeUIDelegate: RefereeUIDelegate?=null

    /**
     * Handles every home CMS response. Loading responses and responses that arrive while the
     * fragment is detached only refresh the banner and leave the shimmer running.
     */
    fun onCmsResponse(response: BaseResponse) {

        if (response.responseStatusType == ResponseStatusType.API_LOADING || !isAdded) {
            checkBannerVisibility()
            return
        }

        UiUtils.stopShimmer(shimmerLayout, shimmerContainer)

        Timber.d("cms callback: ${response.responseStatusType}")
        // On success, null data skips all the handling below. Non-null data must be a HomeData, or
        // the cast throws.
        if (response.responseStatusType == ResponseStatusType.API_SUCCESS) {
            (response.data as HomeData?) ?.let {
                // Data passed for ads injection

                val handle = if(ConfigUtils.isNewNavigationMasterEnabled()) {
                    (ajiohomeViewModel.isDataPresentInCMSCache() == null)
                }
                else if (!LuxeUtil.isLuxeEnabled()) {
                    true
                } else {
                    (ajiohomeViewModel.isDataPresentInCMSCache() == null)
                }

                // Ads are merged when new navigation and Luxe are both off. Otherwise they are
                // merged only when the CMS cache has no data, so cached pages are not merged a
                // second time.
                if(handle) {
                    if (BannerAdsUtils.isJioAdsEnabledForHomepage()) {
                        BannerAdsUtils.mergeHomeDataWithBannerAds(
                            it,
                            bannerAdViewModel.homePageBannerAdsMap
                        )
                    }
                }

                ajiohomeViewModel.addToHomeDataPerSessionMap(response)
                // Assumes statusInfo is a CMSData; any other type throws ClassCastException.
                ajiohomeViewModel.akamaiPersonalization = (response.statusInfo as CMSData).usergroup
                // The ads map is cleared only after the merge above, so the next response starts
                // with an empty map.
                bannerAdViewModel.resetAdsMap()
                cmsDataFlag = null

                // A page title is shown only on non-base pages that do not show the top logo.
                if (!ajiohomeViewModel.isHomeBase && !ajiohomeViewModel.canShowTopAjioLogo()) {
                    titleTextView?.let { textView ->
                        textView.text = it.pageName
                        textView.visible()
                    }
                } else {
                    titleTextView?.gone()
                }
                GAHelper.setPageType(it.pageTitle)

                val pageName = it.pageName
                // A positive start time means a load timing is pending. Resetting it to 0 reports
                // each timing once.
                if (startTimeMillis > 0L) {
                    trackScreenLoad(getElapsedSeconds(),pageName)
                    startTimeMillis = 0L
                }

                // A pending flag suppresses exactly one open-screen event. It is cleared either
                // way, so the next response pushes the event again.
                if (!isOpenScreenPending) {
                    ajiohomeViewModel.pushOpenScreenEvent(it.pageTitle ?: "", clusterId)
                }
                isOpenScreenPending = false

                (it.homeRowData)?.let { homeRowDataList ->
                    recyclerView?.visible()
                    epoxyRecyclerView?.gone()
                    // The same list instance is refilled rather than replaced, because it is the
                    // list handed to the CMS delegate below.
                    itemList.clear()
                    itemList.addAll(homeRowDataList)
                    if (LuxeUtil.isLuxeEnabled()) {
                        ajiohomeViewModel.populateLuxeBottomLinks(itemList)
                    }

                        // Checks for a soft update only when one is required and the user has not
                        // chosen to update later.
                        if (AppSoftUpdateChecker.isSoftUpdateRequired() && !AppSoftUpdateInfo.appUpdateLater) {
                            val activity = requireActivity()
                            ajiohomeViewModel.checkAppUpdate(activity)
                        }

                    FacebookSDKHelper.initialize()
                    ajiohomeViewModel.checkFacebookDeferredDeepLink()

                    if (ajiohomeViewModel.isRVEnabled && !LuxeUtil.isLuxeEnabled()) {
                        ajiohomeViewModel.getRVRowCount()
                    }

                    // The list must be set before the notify call, or the adapter redraws stale
                    // rows.
                    commonCmsViewDelegate.setHomeDataList(itemList)
                        commonCmsViewDelegate.notifyDataSetChanged()


                    loadingView?.gone()
                    commonCmsViewDelegate.checkForHomeWidgetsinCms()

                    getOrders()
                    commonCmsViewDelegate.checkAndInitClosetApi()
                    WishlistSyncUtil.syncClosetProducts(getUserViewModel().isUserOnline)

                    loadHomeCategoriesAndMenu()

                    if (homeListener.isUserTypeApiFailed)
                        prefetchUserType()
                }
                // Only the first floating banner is used. Types other than exactly "GIF", "VIDEO"
                // or "IMAGE" show nothing.
                if(AppUtils.getInstance().shouldShowFloatingWidget()){
                    it.floatingWidget?.banners?.firstOrNull()?.let { data ->
                        bannerData = data
                        when(data.bannerType){
                            "GIF" -> {
                                showFloatingBanner(true)
                            }
                            "VIDEO" -> {
                                bannerData?.let {
                                    val width = it.width
                                    val height = it.height
                                    // Width and height go into the layout params unchanged, so
                                    // they are read as pixels or as the special
                                    // MATCH_PARENT/WRAP_CONTENT values.
                                    bannerContainer?.layoutParams =
                                        ConstraintLayout.LayoutParams(width, height)

                                    videoUrl = "${it.bannerUrl}"

                                    muteButton?.visible()
                                    muteButton?.accessibilityFocus()
                                    videoPlayer = AjioVideoPlayer(
                                        requireContext(),
                                        miniPlayerView,
                                        this,
                                        videoUrl
                                    )
                                    videoPlayer?.shouldLoop(VideoSetting(loop = true))
                                    videoPlayer?.playWhenReady = true
                                    // Resumes from the saved playback position in the first
                                    // window, so a recreated player does not restart from zero.
                                    videoPlayer?.initializePlayer(playbackPosition = playbackPosition, currentWindow = 0)

                                    // viewLifecycleOwner throws when the fragment has no view, so
                                    // progress is observed only while a view exists.
                                    if (view != null) {
                                        videoPlayer?.getDurationProgressData()?.observe(
                                            viewLifecycleOwner,
                                            { progress ->
                                                progressIndicator?.progress = progress.toInt()
                                            }
                                        )
                                    }

                                    // Without muteOnMinimizedScreen, isVideoMuted is forced to
                                    // true before the call so the toggle starts from a fixed
                                    // state. With it, the call works from whatever isVideoMuted
                                    // already holds.
                                    if (it.audioSettings?.muteOnMinimizedScreen == true) {
                                        manageMuteUnmute()
                                    } else {
                                        isVideoMuted = true
                                        manageMuteUnmute()
                                    }
                                }
                            }
                            "IMAGE"->{
                                showFloatingBanner(false)
                            }
                        }

                    }

                }


            }
        } else {
            // Any non-success response clears the rows so stale content is not left on screen.
            itemList.clear()
            commonCmsViewDelegate.notifyDataSetChanged()
                if (ConfigUtils.isNewNavigationMasterEnabled()) {
                    // With new navigation, the loading view appears at once and the list is hidden
                    // 1000 ms later. Otherwise a toast shows the error, with an accessibility
                    // string built from the same message.
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({ recyclerView?.gone() }, 1000L)
                    loadingView?.visible()
                } else {
                    activityFragmentListener.showToastNotification(
                        AJIOApplication.getContext(),
                        getErrorMessage(response),
                        Toast.LENGTH_SHORT,
                        String.format(
                            AJIOApplication.getContext().getString(R.string.acc_error_message_page_load_fail),
                            getErrorMessage(response)
                        )
                    )
                }
            // Only a failure still loads categories and the menu. An exception is logged only when
            // it carries a throwable.
            if (response.responseStatusType == ResponseStatusType.API_FAILURE) {
                ApiErrorRepo.logApiErrorKMM(
                    response,
                    "HOME_CMS",
                    true,
                    "landing screen",
                    "Forward"
                )
                loadHomeCategoriesAndMenu()
            } else if (response.responseStatusType == ResponseStatusType.API_EXCEPTION) {
                response.throwable?.let {
                    ApiErrorRepo.logApiException(
                        it,
                        "HOME_CMS",
                        true,
                        "landing screen",
                        "Forward"
                    )
                }
            }

            // A failed user-type call is retried on both the success and the error path.
            if (homeListener.isUserTypeApiFailed)
                prefetchUserType()
        }
        // Runs on every path except the early return, which makes its own call.
        checkBannerVisibility()
    }

}
