package com.vallelia.ajio.home.landingpage.fragment

import android.content.ComponentCallbacks2
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import com.drarorel.ril.core.utils.AjioDateUtil
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.customviews.widgets.AjioImageView
import com.vallelia.ajio.devsettings.CMSPreviewInfo
import com.vallelia.ajio.fleek.utils.FleekGAUtils
import com.vallelia.ajio.home.AjioHomeActivity
import com.vallelia.ajio.home.landingpage.activity.NewAjioStoryActivity
import com.vallelia.ajio.home.landingpage.adapter.revamp.CategoryController
import com.vallelia.ajio.home.landingpage.listener.UIDelegateListener
import com.vallelia.ajio.home.landingpage.model.LandingItemInfo
import com.vallelia.ajio.home.landingpage.uidelegate.RefereeUIDelegate
import com.vallelia.ajio.home.landingpage.util.HomeCMSUtil
import com.vallelia.ajio.home.listener.GPSLocationListener
import com.vallelia.ajio.home.listener.HomeListener
import com.vallelia.ajio.home.listener.TabListener
import com.vallelia.ajio.home.viewmodel.AjioHomeViewModel
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.launch.ScreenOpener
import com.vallelia.ajio.launch.appupdate.AppSoftUpdateClickListener
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver
import com.vallelia.ajio.listener.OnBackClickListener
import com.vallelia.ajio.performance.constants.PerformanceTrace
import com.vallelia.ajio.plp.CropImageFragment
import com.vallelia.ajio.plp.OnImageSelectionListener
import com.vallelia.ajio.plp.PLPExtras
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickBackToTopListener
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickListener
import com.vallelia.ajio.search.listener.SearchBarCameraListener
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.InAppUpdateListener
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.accessibilityFocus
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import com.vallelia.ajio.utility.glide.AjioImageLoader
import com.vallelia.ajio.utility.preferences.AppPreferences
import com.vallelia.ajio.videoPlayer.callback.AjioVideoPlayerCallback
import com.vallelia.ajio.videoPlayer.player.AjioVideoPlayer
import com.vallelia.ajio.videoPlayer.ui.AjioVideoPlayerFullScreenFragment
import com.vallelia.ajio.videoPlayer.util.AjioVideoUtil
import com.vallelia.ajio.view.ActivityFragmentListener
import dagger.hilt.android.AndroidEntryPoint
import unnamed.screenNameForTab

@AndroidEntryPoint
class AjioHomeFragment : Hilt_AjioHomeFragment(), GPSLocationListener, OnBackClickListener, LuxeFooterClickListener, StoreCoachMarkFragment.OnStoreBSListener, UIDelegateListener, AppSoftUpdateClickListener, LuxeFooterClickBackToTopListener, InAppUpdateListener, SearchBarCameraListener, OnImageSelectionListener, ComponentCallbacks2, View.OnTouchListener, AjioVideoPlayerCallback {
    private var bannerData: BannerData? = null
    private var filterIcon: ImageView? = null
    private var floatingIcon: ImageView? = null
    private var muteButton: ImageView? = null
    private var coachIcon: ImageView? = null
    private var coachMarkTitleTxt: TextView? = null
    private var overlayView: View? = null
    private var cartIcon: ImageView? = null
    private var bannerImage: AjioImageView? = null
    private var logoImage: AjioImageView? = null
    private var closeIcon: ImageView? = null
    private var titleText: TextView? = null
    private var bannerContainer: ConstraintLayout? = null
    private var bannerLayout: ConstraintLayout? = null
    private var cardView: CardView? = null
    private var videoPlayer: AjioVideoPlayer? = null
    private var videoUrl: String? = null
    private var isCartVisible = false
    internal lateinit var activityFragmentListener: ActivityFragmentListener
    private lateinit var ajiohomeViewModel: AjioHomeViewModel
    private lateinit var homeListener: HomeListener
    private var accountIcon: ImageView? = null
    private var backIcon: ImageView? = null
    private lateinit var appPreferences: AppPreferences
    private var refereeUIDelegate: RefereeUIDelegate? = null
    private var categoryController: CategoryController? = null
    private val itemList = ArrayList<Any>()
    private lateinit var tabListener: TabListener
    lateinit var analyticsPageId: String

    /**
     * Handles a landing item action by its type code.
     */
    private fun startActivity(info: LandingItemInfo?, type: Int) {
        when (type) {
            3 -> {
                if (info != null) {
                    // While isCartVisible is set, the item's own storeId is replaced by "luxe" for
                    // the deep link.
                    val storeId = if (isCartVisible) "luxe" else info.storeId
                    DeepLinkResolver.getInstance().setCategoryList2(activity, info.page, info.urlLink, info.query, info.imageUrl, storeId, info.gameName)
                }
            }
            38 -> {
                if (activity != null) {
                    // This selects tab index 2 and records a click stamped with today's date as
                    // ddMMyyyy, then reads the count back.
                    tabListener.setSelectedTab(2)
                    closetViewModel.setClickCount(AjioDateUtil.getCurrentTimeFormatted("ddMMyyyy"))
                    closetViewModel.getClickCount()
                }
            }
            5 -> Utility.openGooglePlay(requireContext())
            6 -> {
                // The tab index is read once so the content lookup uses a single value.
                val position = selectedTabIndex
                // The dismissal is persisted and the rating view removed before the category data
                // is reloaded. If selectedTabIndex is null, the controller receives null data.
                appPreferences.setRatingOnLPDismissed(true)
                ajiohomeViewModel.addRemoveRatingView()
                if (categoryController != null) {
                    val data = if (position != null) ajiohomeViewModel.getHomeCategoryContent(position) else null
                    categoryController!!.setData(data)
                }
            }
            7 -> {
                if (info != null && info.bannerDetailsList != null) {
                    val bundle = Bundle()
                    bundle.putString("SELECTED_BANNER_TITLE", info.title)
                    bundle.putSerializable("SELECTED_BANNER_DETAIL_LIST", info.bannerDetailsList)
                    bundle.putInt("SELECTED_BANNER_POSITION", info.bannerPosition)
                    val view = info.view
                    if (activity != null) {
                        // The scene transition uses the tapped item's view under the name
                        // "ajioview_transition". overridePendingTransition(0, 0) turns off the
                        // default window animation.
                        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), view, "ajioview_transition")
                        bundle.putAll(options.toBundle())
                        NewAjioStoryActivity.startForResult(requireActivity(), bundle)
                        requireActivity().overridePendingTransition(0, 0)
                    }
                }
            }
            8 -> {
                if (activity != null && info != null) {
                    val bundle = Bundle()
                    bundle.putString("ORDER_NO", info.orderId)
                    activityFragmentListener.onFragmentInteraction("", 35, bundle)
                }
            }
            9 -> {
                if (activity != null) {
                    activityFragmentListener.onFragmentInteraction(TAG, 10, null)
                }
            }
            10 -> {
                val position = selectedTabIndex
                // The controller is reset only when removeOrderView() reports true and a
                // controller exists.
                if (ajiohomeViewModel.removeOrderView() && categoryController != null) {
                    val data = if (position != null) ajiohomeViewModel.getHomeCategoryContent(position) else null
                    categoryController!!.setData(data)
                }
            }
        }
    }

    private fun trackBannerImpressionForTopCategory(tabName: String, bannerName: String, position: Int, isSelected: Boolean) {
        AnalyticsManager.getInstance().newEEcommerceEventsRevamp.pushEECustomForTab(AnalyticsManager.screenNameForTab(), analyticsPageId, tabName, bannerName, position.toString(), isSelected)
    }

    /**
     * Open the Video details screen for full screen
     */
    fun openVideoFullScreen() {
        val bannerUrl = bannerData?.bannerUrl?:""
        FleekGAUtils.pushSelectContentEventForFleekIngress("ingress screen", getBannerId(bannerUrl), "fleek_ingress_banner", "explore ajio fleek", "", true)
        // The key comes from videoUrl at position 0. State is saved under it before the
        // full-screen fragment is created with the same key.
        val key = videoPlayer?.getKey(videoUrl,0)
        if (key != null) {
            saveVideoState(key)
        }
        // ctaSetting is shared through AjioVideoUtil and must be set before the full-screen
        // fragment is built.
        AjioVideoUtil.ctaSetting = bannerData?.ctaSettings
        val ajioVideoPlayerFullScreenFragment = AjioVideoPlayerFullScreenFragment.newInstance(bannerData, key)

        // This must only run while attached to an AjioHomeActivity. requireActivity() throws when
        // detached, and the cast throws for any other activity.
        val homeActivity = requireActivity() as AjioHomeActivity
        homeActivity.addChildFragment(homeActivity.parentFragment, ajioVideoPlayerFullScreenFragment,  true, AjioVideoPlayerFullScreenFragment::class.simpleName)

    }

    /**
     * Shows the floating banner of the bannerData.
     *
     * @param show - flag passed on to the floating image load.
     */
    fun showFloatingBanner(show: Boolean) {
        if (null != bannerData) {
            // This local copy is a non-null snapshot of bannerData for the rest of the method.
            val bannerData: BannerData = bannerData as BannerData
            val filterIconLayoutParams = ConstraintLayout.LayoutParams(bannerData.width, bannerData.height)
            backIcon?.accessibilityFocus()
            filterIcon?.layoutParams = filterIconLayoutParams

            // The appearance count rises only when the layout exists and is not yet visible, so
            // repeated calls while the banner is already showing are not counted again.
            if (bannerLayout != null && bannerLayout?.getVisibility() != View.VISIBLE) {
                appPreferences.setWidgetApperanceCount(AppPreferences(AJIOApplication.getContext()).getWidgetAppearanceCount() + 1)
            }
            bannerLayout?.visible()
            filterIcon?.visible()
            // In floating mode only the image and close icon are shown. The video container and
            // mute button are hidden.
            bannerContainer?.gone()
            muteButton?.gone()
            closeIcon?.visible()
            filterIcon?.let {
                AjioImageLoader.getInstance().loadFloatingSrcImage(bannerData.bannerUrl, it, bannerData.altText, show)
            }
            // The last argument is false here and true in openVideoFullScreen. A missing bannerUrl
            // is sent as an empty string.
            FleekGAUtils.pushSelectContentEventForFleekIngress("ingress screen", getBannerId(bannerData.bannerUrl ?: ""), "fleek_ingress_banner", "explore ajio fleek", "", false)
            // The countdown starts on every call, including when the banner was already visible.
            countDownTimer()
        }
    }

    private fun updateHomeTab(isNewNavHome: Boolean) {
        val revampTab = homeListener.getRevampTabDataAt(0)
        // isNewNavHome picks the first tab's primary data; otherwise its alternateData is used.
        // The name falls back to an empty string when absent.
        val tabInactiveImageUrl = if (isNewNavHome) revampTab?.inactiveImageUrl else revampTab?.alternateData?.inactiveImageUrl
        val tabAltText = if (isNewNavHome) revampTab?.inactiveAltText else revampTab?.alternateData?.inactiveAltText
        val tabName = if (isNewNavHome) revampTab?.name ?: "" else revampTab?.alternateData?.name ?: ""
        // Nothing on the tab changes unless an inactive image URL exists.
        if (tabInactiveImageUrl != null){
            val tab =  homeListener.getLuxeTabAt(0)
            tab?.customView?.let {
                it.contentDescription = tabAltText
                val tabIcon =  it.findViewById<ImageView>(R.id.tab_icon)
                // The icon is loaded only for a valid URL or the new-nav default value. The
                // description and title are updated either way.
                if(URLUtil.isValidUrl(tabInactiveImageUrl) || AppUtils.instance.isDefaultForNewNav(tabInactiveImageUrl)){
                     AjioImageLoader.getInstance().loadBottomTabImage(tabInactiveImageUrl,tabIcon)
                 }

                it.findViewById<TextView>(R.id.tab_title).text = tabName
            }
        }
    }

    private fun loadCategoryContent(position: Int) {
        // Start the luxe or home performance trace.
        if (isCartVisible){
            PerformanceTrace.startLuxeHomeTrace()
        } else {
            PerformanceTrace.startHomeTrace()
        }
        if (HomeCMSUtil.isHomeCMSEnable(ajiohomeViewModel.getCategoryPageId(position))) {
            if (LuxeUtil.isLuxeEnabled() || ConfigUtils.isNewNavigationMasterEnabled()) {
                // Revamped home/luxe
                val response = ajiohomeViewModel.isDataPresentInCMSCache()
                // A cached CMS response is rendered directly. Both traces are stopped, which
                // covers whichever one was started above.
                if (response != null) {
                    PerformanceTrace.stopHomeTrace()
                    PerformanceTrace.stopLuxeHomeTrace()
                    onCmsResponse(response)
                } else if (!ajiohomeViewModel.isTopTabFetching())
                   refreshCurrentScreen()
            } else{
                refreshCurrentScreen()
            }
        } else {
            // In CMS preview mode with a store other than AJIO or LUXE (case-insensitive), the
            // whole screen is refreshed instead of loading content for this position.
            if(UrlHelper.ISPREVIEW && !CMSPreviewInfo.selectedStore.equals("AJIO",true) && !CMSPreviewInfo.selectedStore.equals("LUXE",true)) {
                refreshCurrentScreen()
            } else
                ajiohomeViewModel.getCategoryContent(position)
        }
    }

    /**
     * Opens the image crop screen or the product list screen.
     */
    private fun openImageCropOrProductList(plpExtras: PLPExtras, targetPath: String?) {
        val isProductUploadAndCrop = ConfigUtils.checkIfImageCropperEnabled()
        if(isProductUploadAndCrop){
            try {
                // A null targetPath opens nothing. Any exception while adding the crop screen is
                // ignored.
                targetPath?.also {
                    if( activity!= null ) {
                        activityFragmentListener.addChildFragment(activityFragmentListener.parentFragment, CropImageFragment.newInstance(it, false, plpExtras), true, CropImageFragment.TAG)
                    }
                }
            } catch (e: Exception) { }
        }else{
            if (LuxeUtil.isLuxeEnabled()) {
                val productListFragment = ScreenOpener.getProductListFragment(plpExtras)
                if( activity!= null ) {
                    activityFragmentListener.addChildFragment(activityFragmentListener.parentFragment, productListFragment, true, null)
                }
            } else {
                val productListFragment = ScreenOpener.getProductListFragment(plpExtras)
                if( activity!= null ) {
                    activityFragmentListener.addChildFragment(activityFragmentListener.parentFragment, productListFragment, true, null)
                }
            }
        }
    }

    companion object {
        private val TAG = AjioHomeFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(bundle: Bundle): AjioHomeFragment {
            // The given bundle becomes the fragment's arguments unchanged.
            return AjioHomeFragment().apply { arguments = bundle }
        }
    }
}
