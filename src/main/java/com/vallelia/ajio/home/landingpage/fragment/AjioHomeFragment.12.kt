package com.vallelia.ajio.home.landingpage.fragment

import android.annotation.SuppressLint
import android.content.ComponentCallbacks2
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.common.util.Util
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.analytics.handler.AnalylticsGAHolderForProduct
import com.vallelia.ajio.analytics.handler.AnalyticsGAEventHandler
import com.vallelia.ajio.data.model.CMSConfigInitializer
import com.vallelia.ajio.earlyaccess.EarlyAccessViewModel
import com.vallelia.ajio.fleek.utils.FleekGAUtils
import com.vallelia.ajio.home.AjioHomeActivity
import com.vallelia.ajio.home.landingpage.listener.UIDelegateListener
import com.vallelia.ajio.home.landingpage.uidelegate.RefereeUIDelegate
import com.vallelia.ajio.home.listener.GPSLocationListener
import com.vallelia.ajio.home.listener.TabListener
import com.vallelia.ajio.home.listener.ToolbarListener
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.kmm.shared.model.home.transform.ScreenInfo
import com.vallelia.ajio.kmm.shared.model.request.HomeReq
import com.vallelia.ajio.launch.appupdate.AppSoftUpdateClickListener
import com.vallelia.ajio.listener.OnBackClickListener
import com.vallelia.ajio.login.CustomerStoreType
import com.vallelia.ajio.notifications.data.NotificationViewModel
import com.vallelia.ajio.plp.OnImageSelectionListener
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickBackToTopListener
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickListener
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.search.data.SearchTrack
import com.vallelia.ajio.search.listener.SearchBarCameraListener
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.startup.StartTimeObj
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import com.vallelia.ajio.utility.InAppUpdateListener
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.SaleUtil
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.customview.InAppBottomUpdatesView
import com.vallelia.ajio.utility.preferences.AppPreferences
import com.vallelia.ajio.videoPlayer.MediaAction
import com.vallelia.ajio.videoPlayer.callback.AjioVideoPlayerCallback
import com.vallelia.ajio.videoPlayer.model.VideoModel
import com.vallelia.ajio.videoPlayer.player.AjioMultiVideoPlayer
import com.vallelia.ajio.videoPlayer.player.AjioVideoPlayer
import com.vallelia.ajio.videoPlayer.util.AjioVideoUtil
import dagger.hilt.android.AndroidEntryPoint
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import unnamed.AnalyticsHelper
import unnamed.GoogleDdlHelper
import unnamed.HomeViewModelProvider

@AndroidEntryPoint
class AjioHomeFragment : Hilt_AjioHomeFragment(),
    GPSLocationListener, OnBackClickListener,
    LuxeFooterClickListener, StoreCoachMarkFragment.OnStoreBSListener, UIDelegateListener,
    AppSoftUpdateClickListener, LuxeFooterClickBackToTopListener, InAppUpdateListener, SearchBarCameraListener, OnImageSelectionListener,
    ComponentCallbacks2, View.OnTouchListener, AjioVideoPlayerCallback {

    lateinit var tabListener: TabListener

    lateinit var toolbarListener : ToolbarListener

    lateinit var appPreferences: AppPreferences
    val earlyAccessViewModel = lazy(HomeViewModelProvider(this, 4))
    var refereeUIDelegate: RefereeUIDelegate? = null
    lateinit var customEvents: NewCustomEventsRevamp
    lateinit var analyticsPageId : String
    lateinit var analyticsPageTitle : String
    lateinit var notificationViewModelLazy: Lazy<NotificationViewModel>

    var elapsedTime: Long = 0L

    var loadDurationSeconds: Long = 0L
    var isBottomNavVisible: Boolean = false
    lateinit var videoModel: VideoModel
    var dragDeltaX = 0f
    var dragDeltaY = 0f
    var dragStartViewX = 0f
    var dragStartViewY = 0f
    var scaleFactor = 0f
    var touchDownRawX = 0f

    var textView: TextView? = null
    var isCartVisible: Boolean = false
    var recyclerView: RecyclerView? = null
    var bannerLayout: ConstraintLayout? = null
    var primaryLayout: ConstraintLayout? = null
    var muteButton: ImageView? = null
    var isRefreshing: Boolean = false
    var hasVideoSeeked: Boolean = false
    var offerCard: CardView? = null
    var isVideoMuted: Boolean = false
    var playbackPosition: Long = 0L
    var bannerData: BannerData? = null
    var prefs: SharedPreferences? = null
    var googleDdlHelper: GoogleDdlHelper? = null
    var inAppUpdatesView: InAppBottomUpdatesView? = null
    var secondaryLayout: ConstraintLayout? = null
    var multiVideoPlayer: AjioMultiVideoPlayer? = null
    var tertiaryLayout: ConstraintLayout? = null
    var videoPlayer: AjioVideoPlayer? = null
    var linearLayout: LinearLayout? = null
    var imageView: ImageView? = null
    lateinit var bundle: Bundle

    override fun onResume() {
        super.onResume()
        // All UI work is skipped when detached or while the activity is finishing, because
        // requireActivity() and the listeners need a live activity.
        if (activity != null && !requireActivity().isFinishing) {
            (activity as? AjioHomeActivity)?.updateStatusBarColor(
                UiUtils.getColor(R.color.accent_color_11))
            (activity as? AjioHomeActivity)?.checkAndSetHomeBaseIfRequired(true)
            notificationViewModelLazy.value.updateNoti()

            if(!ConfigUtils.isNewNavigationMasterEnabled()){
                tabListener.showTabLayout(true)
            }
            toolbarListener.hideToolbarLayout()
            if (ConfigUtils.isRetainSearchQueryEnabled()) {
                // Returning home empties the stored search queries and resets the from-search
                // flag.
                if (!SearchTrack.getSearchQueriesStack().isNullOrEmpty()) {
                    SearchTrack.getSearchQueriesStack().clear()
                }
                SearchTrack.setFromSearchScreen(false)
            }
            if(!LuxeUtil.isLuxeEnabled()) {
                // A new RefereeUIDelegate is built on every resume, only for the non-Luxe store
                // and only once offerCard exists.
                offerCard?.let { refereeUIDelegate = RefereeUIDelegate(it,"landing screen") }
            }

            if(AppUtils.getInstance().shouldShowFloatingWidget()) {
                // Only initialize when no player exists yet on API > 23
                val shouldPlay = if (Util.SDK_INT > 23) videoPlayer?.getPlayer() == null else true
                if(shouldPlay) {
                    videoPlayer?.initializePlayer(
                        playbackPosition = playbackPosition,
                        currentWindow = 0
                    )
                }
                // The mute state is applied after the player is (re)initialized. The button icon
                // and content description offer the opposite action.
                if (isVideoMuted) {
                    videoPlayer?.mute()
                    muteButton?.contentDescription = UiUtils.getString(R.string.video_unmute)
                    muteButton?.setImageResource(R.drawable.ic_mute)
                } else {
                    videoPlayer?.unMute()
                    muteButton?.contentDescription = UiUtils.getString(R.string.video_mute)
                    muteButton?.setImageResource(R.drawable.ic_unmute)
                }
            }
            StartTimeObj.logStartTime()
        }
    }

    override fun onStart() {
        super.onStart()
        isBottomNavVisible = true
        if (isGoogleDdlEnabled()) {
            googleDdlHelper?.let {
                prefs?.registerOnSharedPreferenceChangeListener(it)
            }
        }

        // The onboarding banner request is sent only when an onboarding URL is set, onboarding has
        // not been shown, the user is an early-access member, the early-access sale is on and the
        // cart is not visible.
        if (SaleUtil.getOnBoardingCMSPageUrl()
                .isNotEmpty() && !userInformation.isOnBoardingShown()
            && UserInformation.getInstance(activity).isEarlyAccessMember() && SaleUtil
                .isEarlyAccessSaleEnabled() && !isCartVisible
        ) {
            val reqUrl = HomeReq(
                SaleUtil.getOnBoardingCMSPageUrl(),
                customerType = appPreferences.getCustomerType(),
                shouldRetireRcsWallet = ConfigUtils.shouldRetireRcsWallet
            )
            reqUrl.store = if (LuxeUtil.isLuxeEnabled()) "LUXE" else "AJIO"

            val queryMap = HashMap<String, String?>()
            val apiUrl =
                UrlHelper.getInstance().getApiUrl("homepage", "home_cms")
            ConfigManager.getInstance(AJIOApplication.getContext())
                .getConfigProvider().getString("unisex_home_page_id")
            var userId: String? = ""
            if (CMSConfigInitializer.isEnableHomeClusterParam()) userId =
                CustomerStoreType.getClusterId("")
            // userGroup is added only for a non-empty cluster id, so an empty id sends no group.
            if (!userId.isNullOrEmpty()) {
                queryMap["userGroup"] = userId
            }
            (earlyAccessViewModel.value as EarlyAccessViewModel).fetchCMSBannerData(
                ScreenInfo(
                    UiUtils.getScreenWidth(),
                    UiUtils.getScreenHeight()
                ), apiUrl, reqUrl, null
            )

            // Collection is tied to the view lifecycle and suspends while the view is below
            // STARTED.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                (earlyAccessViewModel.value as EarlyAccessViewModel).mutableWidgetData.collect { }
            }
        }

        // On API 24+ the players are set up here and stopped in onStop, and onResume only creates
        // one when none exists yet. The broadcast sends START to receivers of
        // "media_stop_notification".
        if (Util.SDK_INT > 23) {
            val action = MediaAction.START
            val filter = "media_stop_notification"
            val mIntent = Intent(filter)
            mIntent.putExtra("action_type", action)
            LocalBroadcastManager.getInstance(requireContext())
                .sendBroadcast(mIntent)
            multiVideoPlayer?.initializeMediaPlayerList()
            AjioVideoUtil.setVideoPlayer(multiVideoPlayer)
            if(AppUtils.getInstance().shouldShowFloatingWidget()) {
                // videoModel is lateinit, so reading it before assignment throws. Position and
                // mute are restored from it before the player is created, so playback resumes
                // where it left off.
                videoModel.let {
                    // Keeps track of the playback position for the floating widget
                    playbackPosition = it.playbackPosition ?: 0L
                    isVideoMuted = it.isMuted
                }
                videoPlayer?.initializePlayer(
                    playbackPosition = playbackPosition,
                    currentWindow = 0
                )
            }
        }
    }

    override fun onStateReady() {
        if (elapsedTime == 0L)
            elapsedTime = System.currentTimeMillis()
        if (loadDurationSeconds == 0L)
            // Whole seconds between elapsedTime and now, e.g. 2500 ms gives 2. Once non-zero the
            // value is kept.
            loadDurationSeconds =
                TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - elapsedTime)
        // The appearance count goes up only when the banner changes from not visible to visible.
        // This check must run before visible() below, so repeated ready callbacks while it is
        // shown do not count again.
        if (bannerLayout != null && bannerLayout?.visibility != View.VISIBLE) {
            appPreferences.setWidgetApperanceCount(AppPreferences(AJIOApplication.getContext()).getWidgetAppearanceCount() + 1)
        }
        bannerLayout?.visible()
        videoPlayer?.play()
        FleekGAUtils.pushSelectContentEventForFleekIngress(
            "ingress screen",
            getBannerId(bannerData?.bannerUrl ?: ""),
            "fleek_ingress_banner",
            "explore ajio fleek",
            "",
            false
        )
    }

    override fun onStateEnded() {
        isRefreshing = false
        // With auto-dismiss the video is stopped and the banner hidden at the end. Otherwise it
        // rewinds to 0 and the saved mute state is reapplied, so playback loops.
        if (ConfigUtils.getFloatingWidgetEnableAutoDismiss("enableAutoDismiss")) {
            stopVideo()
            bannerLayout?.gone()
        } else {
            hasVideoSeeked = true
            videoPlayer?.getPlayer()?.seekTo(0)
            if (isVideoMuted) {
                videoPlayer?.mute()
            } else {
                videoPlayer?.unMute()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        isBottomNavVisible = false
        if (isGoogleDdlEnabled()) {
            googleDdlHelper?.let {
                prefs?.unregisterOnSharedPreferenceChangeListener(it)
                // googleDdlHelper is cleared after unregistering, so the next onStart registers
                // nothing unless a new helper is assigned.
                googleDdlHelper = null
            }
        }

        AnalylticsGAHolderForProduct.clearAllRemainingEvents()

        // This mirrors onStart: on API 24+ playback is paused and STOP is broadcast when the
        // fragment stops.
        if (Util.SDK_INT > 23) {
            multiVideoPlayer?.pauseVideoOnAppInBackground()
            val action = MediaAction.STOP
            val filter = "media_stop_notification"
            val mIntent = Intent(filter)
            mIntent.putExtra("action_type", action)
            LocalBroadcastManager.getInstance(requireContext())
                .sendBroadcast(mIntent)
            if(AppUtils.getInstance().shouldShowFloatingWidget()) {
                stopVideo()
            }
        }
        val message: Message = Message()
        message.what = 1004
        AnalyticsGAEventHandler.getInstance().sendMessage (message)
    }

    override fun onUpdateStatusChanges(status:Int) {
        when(status){
            4->{
                // The view event is logged only while inAppUpdatesView is still hidden. That is
                // why this runs before setUIForState updates the view for the new status.
                if(inAppUpdatesView?.visibility==View.GONE){
                    val ecAppUpdateInteractionEventData = customEvents.getEC_APP_UPDATE_INTERACTION()
                    val installNowCtaViewEvent = customEvents.getINSTALL_NOW_CTA_VIEW()
                    val analyticsManager = AnalyticsManager
                    customEvents.newPushCustomEvent(
                        ecAppUpdateInteractionEventData, installNowCtaViewEvent, "", "event_app_update_interaction",
                        AnalyticsHelper.getAnalyticsValue(analyticsManager), AnalyticsHelper.getAnalyticsValue(analyticsManager),
                        analyticsPageId, null, analyticsPageTitle
                    )
                }
            }

        }
        inAppUpdatesView?.setUIForState(status)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        event?.let {
            when (it.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // The view's start position and the raw touch point are stored so each MOVE
                    // places the view at start plus total finger travel, not under the finger
                    // itself. scaleFactor holds the down rawY for the tap check on UP.
                    dragStartViewX = view?.x ?: 0f
                    dragStartViewY = view?.y ?: 0f
                    dragDeltaX = it.rawX
                    dragDeltaY = it.rawY
                    touchDownRawX = it.rawX
                    scaleFactor = it.rawY
                    // Returning true on ACTION_DOWN claims the gesture, so this listener keeps
                    // getting the MOVE and UP events that follow.
                    return true
                }

                MotionEvent.ACTION_MOVE -> {
                    // Example: the view starts at x 100 and the finger went down at raw x 300.
                    // With the finger now at 250, left is 100 + (250 - 300) = 50.
                    val left: Float = dragStartViewX + (it.rawX - dragDeltaX)
                    val upperY: Float = dragStartViewY + (it.rawY - dragDeltaY)
                    val right: Float
                    val lowerY: Float

                    right = dragStartViewX + (it.rawX - dragDeltaX) + (view?.width ?: 0)
                    lowerY = dragStartViewY + (it.rawY - dragDeltaY) + (view?.height ?: 0)

                    val windowWidth = UiUtils.getWindowWidth(activity).toFloat()

                    // Horizontal position is clamped to 0..(windowWidth - view width), so the
                    // widget can never be dragged past either screen edge.
                    if (left >= 0 && right <= windowWidth) {
                        view?.x = left
                    } else if (left < 0)
                        view?.x = 0f
                    else if (right > windowWidth) {
                        if (view != null) {
                            view.x = (windowWidth - view.width)
                        }
                    }

                    // check up and down

                    val heightTabLayout = (activity as? AjioHomeActivity)?.let {
                        if (LuxeUtil.isLuxeEnabled()) it.getBottomLuxeTabLayout()?.height
                                ?: 0 else it.getBottomAjioTabLayout()?.height ?: 0
                    } ?: 0
                    val heightWindow =  UiUtils.getWindowHeight(activity)
                    val upperlimit = recyclerView?.y ?: 0f
                    // The tab bar height is read from the Luxe or Ajio layout, whichever store is
                    // active. With no AjioHomeActivity or no tab layout it counts as 0.
                    val lowerlimit = heightWindow - heightTabLayout
                    // Vertically the view stays between the top of recyclerView and the top of the
                    // bottom tab bar. A missing recyclerView puts the upper bound at 0.
                    if (upperY >= upperlimit && lowerY <= lowerlimit) {
                        view?.y = upperY
                    } else if (upperY < upperlimit)
                        view?.y = recyclerView?.y ?: 0f
                    else if (lowerY > lowerlimit) {
                        if (view != null) {
                            view.y = (lowerlimit - view.height).toFloat()
                        }
                    }


                    return true
                }

                MotionEvent.ACTION_UP -> {
                    //Ensure single tap even on movement
                    val max = abs(touchDownRawX - it.rawX)
                    val may = abs(scaleFactor - it.rawY)
                    val threshold: Float = context?.let {
                        ViewConfiguration.get(it).scaledTouchSlop.toFloat()
                    } ?: run { 0f }
                    // A release counts as a tap only when the finger moved no more than the system
                    // touch slop on both axes since ACTION_DOWN. Without a context the slop is 0,
                    // so only a release at the exact down point opens full screen.
                    if (max <= threshold && may <= threshold) {
                        openVideoFullScreen()
                    }
                    return true
                }

                else -> {}
            }
        }
        // Null events and actions other than DOWN, MOVE and UP are not consumed.
        return false
    }


}
