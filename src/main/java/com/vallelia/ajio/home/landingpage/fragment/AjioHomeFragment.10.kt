package com.vallelia.ajio.home.landingpage.fragment

import android.app.Activity
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.drarorel.ril.core.utils.CoreUtils
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.analytics.events.VideoComponentEvents
import com.vallelia.ajio.customviews.widgets.OnFragmentInteractionListener
import com.vallelia.ajio.data.model.CMSConfigInitializer
import com.vallelia.ajio.home.landingpage.adapter.revamp.CategoryController
import com.vallelia.ajio.home.landingpage.listener.UIDelegateListener
import com.vallelia.ajio.home.landingpage.model.LandingItemInfo
import com.vallelia.ajio.home.listener.CartClosetListener
import com.vallelia.ajio.home.listener.GPSLocationListener
import com.vallelia.ajio.home.listener.HomeListener
import com.vallelia.ajio.home.listener.TabListener
import com.vallelia.ajio.home.listener.ToolbarListener
import com.vallelia.ajio.home.viewmodel.AjioHomeViewModel
import com.vallelia.ajio.kmm.shared.model.BaseResponse
import com.vallelia.ajio.launch.appupdate.AppSoftUpdateClickListener
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver
import com.vallelia.ajio.launch.utils.JioAdsUtil
import com.vallelia.ajio.listener.BackButtonHandlerInterface
import com.vallelia.ajio.listener.OnBackClickListener
import com.vallelia.ajio.plp.ImageSearchHelper
import com.vallelia.ajio.plp.OnImageSelectionListener
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickBackToTopListener
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickListener
import com.vallelia.ajio.search.listener.SearchBarCameraListener
import com.vallelia.ajio.services.data.sis.StoreInfo
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.utility.ServiceUtil
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.InAppUpdateListener
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.NavigationRevampUtils
import com.vallelia.ajio.utility.StoreUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.accessibilityFocus
import com.vallelia.ajio.utility.getVideoName
import com.vallelia.ajio.utility.preferences.AppPreferences
import com.vallelia.ajio.videoPlayer.callback.AjioVideoPlayerCallback
import com.vallelia.ajio.videoPlayer.player.AjioVideoPlayer
import com.vallelia.ajio.view.ActivityFragmentListener
import com.vallelia.ajio.viewmodel.AddressViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit
import timber.log.Timber
import unnamed.AjioHomeRunnable
import unnamed.RecyclerViewRunnable

@AndroidEntryPoint
class AjioHomeFragment : Hilt_AjioHomeFragment(), GPSLocationListener,
    OnBackClickListener, LuxeFooterClickListener,
    StoreCoachMarkFragment.OnStoreBSListener, UIDelegateListener,
    AppSoftUpdateClickListener, LuxeFooterClickBackToTopListener, InAppUpdateListener,
    SearchBarCameraListener, OnImageSelectionListener, ComponentCallbacks2,
    View.OnTouchListener, AjioVideoPlayerCallback {

    lateinit var customEvents: NewCustomEventsRevamp

    lateinit var appPreferences: AppPreferences

    private lateinit var activityFragmentListener: ActivityFragmentListener
    private lateinit var tabListener: TabListener
    private var toolbarListener: ToolbarListener? = null
    private lateinit var homeListener: HomeListener
    private var cartClosetListener: CartClosetListener? = null
    private var fragmentInteractionListener: OnFragmentInteractionListener? = null

    private var recyclerView: RecyclerView? = null

    private var videoPlayer: AjioVideoPlayer? = null

    // GTM variables
    private var startTimeMillis: Long = 0
    private var loadDurationSeconds: Long = 0
    private var videoStartTimeMillis: Long = 0
    private var isVideoMuted = false
    private var videoUrl: String? = null

    private var muteButton: ImageView? = null

    private var categoryController: CategoryController? = null

    private var constraintLayout: ConstraintLayout? = null
    private var isAnimating = false

    /**
     * Computed once, when the fragment is created. Config changes after that are not seen here.
     * This is also false whenever a luxe store is enabled.
     */
    private val isNewNavigationEnabled = ConfigUtils.isNewNavigationMasterEnabled() && !StoreUtils.isLuxeEnabled()
    private lateinit var analyticsPageId: String
    private lateinit var analyticsPageTitle: String

    private var isCartVisible = false

    // Set when the menu items (and luxe categories) have to be loaded again
    private var shouldFetchMenuItems = false

    private var storeChooserExtra: String? = null

    private lateinit var ajiohomeViewModel: AjioHomeViewModel
    private val addressViewModel: AddressViewModel by activityViewModels()

    private val handler = Handler(Looper.getMainLooper())

    private val runnable: Runnable = AjioHomeRunnable(this, 0)

    override fun isPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            // Set only once, on the first play after the video starts loading. Later plays keep
            // that first value, and it is what the mute/unmute event reports.
            if (loadDurationSeconds == 0L) {
                loadDurationSeconds =
                    TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - videoStartTimeMillis)
            }
            muteButton?.accessibilityFocus()
            // Posted on the main-thread handler each time playback starts, one second after the
            // play.
            handler.postDelayed(runnable, 1000L)
        }
    }

    fun fetchMenuItemsIfNeeded() {
        // The flag is cleared after one fetch, so repeated calls do nothing until it is set again.
        if (shouldFetchMenuItems) {
            if (LuxeUtil.isLuxeEnabled()) {
                // Luxe categories come from CMS only when the luxe top category is enabled and new
                // navigation is off. Otherwise they come from the API.
                if (CMSConfigInitializer.isLuxeTopCategoryEnabled() && !isNewNavigationEnabled) {
                    ajiohomeViewModel.getLuxeHomeCategoryCMS()
                } else {
                    ajiohomeViewModel.getLuxeHomeCategoryFromApi()
                }
            }
            homeListener.fetchMenuItems()
            shouldFetchMenuItems = false
        }
    }

    fun scheduleLayoutAction() {
        // isAnimating stays true after scheduling, so calls made while it is set post nothing.
        if (constraintLayout?.visibility == View.VISIBLE && !isAnimating) {
            isAnimating = true
            Handler(Looper.getMainLooper()).postDelayed(AjioHomeRunnable(this, 3), 1000L)
        }
    }

    fun launchSwitchStoreFragment(isFromStoreIcon: Boolean, showAllStores: Boolean) {
        val storeList: ArrayList<StoreInfo>?
        val storeTitle: String?
        val storeSubTitle: String?
        if (ConfigUtils.isNewNavigationMasterEnabled()) {
            storeList = NavigationRevampUtils.storeList
            storeTitle = NavigationRevampUtils.storeTitle
            storeSubTitle = NavigationRevampUtils.storeSubTitle
        } else {
            storeList = homeListener.storeInfoList
            storeTitle = homeListener.storeInfoHeaderTitle
            storeSubTitle = homeListener.storeInfoHeaderSubTitle
        }
        // The sheet is shown through the parent's child fragment manager, and
        // requireParentFragment throws without a parent. So both fragments must be attached. An
        // empty or null store list shows nothing.
        if (parentFragment?.isAdded == true && isAdded && !storeList.isNullOrEmpty()) {
            // show can throw once the fragment manager has saved its state. Any failure is logged,
            // and no sheet is shown.
            try {
                val fragment = StoreChooserBSFragment.newInstance(
                    storeList, storeTitle, storeSubTitle, isFromStoreIcon, showAllStores,
                    ajiohomeViewModel.akamaiPersonalization, storeChooserExtra
                )
                // Results from the chooser come back to this fragment under this request code.
                fragment.setTargetFragment(this, 1789)
                fragment.show(requireParentFragment().childFragmentManager, "StoreChooserBSFragment")
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement each of these listeners, or attaching fails with
        // ClassCastException. CartClosetListener is only logged when absent, and the back listener
        // is registered only if the host supports it.
        activityFragmentListener = if (context is ActivityFragmentListener) {
            context
        } else {
            throw ClassCastException("$context must implement ActivityFragmentListener")
        }
        // tab listener
        tabListener = if (context is TabListener) {
            context
        } else {
            throw ClassCastException("$context must implement TabListener")
        }
        // toolbar listener
        toolbarListener = if (context is ToolbarListener) {
            context
        } else {
            throw ClassCastException("$context must implement ToolbarListener")
        }
        homeListener = if (context is HomeListener) {
            context
        } else {
            throw ClassCastException("$context must implement HomeListener")
        }
        if (context is CartClosetListener) {
            cartClosetListener = context
        } else {
            Timber.e("$context must implement CartClosetListener")
        }
        if (context is CartClosetListener) {
            cartClosetListener = context
        } else {
            Timber.e("$context must implement CartClosetListener")
        }

        if (context is BackButtonHandlerInterface) {
            context.addBackClickListener(this)
        }
        fragmentInteractionListener = if (context is OnFragmentInteractionListener) {
            context
        } else {
            throw ClassCastException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            5 -> {
                // Cancelled results and results without data are ignored.
                if (data == null || resultCode != Activity.RESULT_OK) return
                if (data.data != null) {
                    DeepLinkResolver.getInstance().setDeepLinking(activity, data)
                    AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent(
                        "Noti_click",
                        "NotificationCenter"
                    )
                }
            }
            10 -> {
                if (data == null || resultCode != Activity.RESULT_OK) return
                getOrders()
                homeListener.goToOrdersAndPaymentResult(data)
            }
            15 -> {
                if (data == null || resultCode != Activity.RESULT_OK) return
                val categoryId = data.extras?.getString("CORE_CATEGORY_ID")
                // If the returned category is the page already shown, nothing is reloaded.
                if (!TextUtils.isEmpty(categoryId) &&
                    categoryId.equals(ajiohomeViewModel.currentPageID, ignoreCase = true)
                ) return
                val launchScreenType = data.extras?.getString("CORE_CATEGORY_SCREEN_TYPE")
                // An empty or "landingpage" screen type reloads this page from the extras. Any
                // other type is handed to the activity as a category detail link.
                if (TextUtils.isEmpty(launchScreenType) || launchScreenType.equals("landingpage", ignoreCase = true)) {
                    ajiohomeViewModel.processBundleData(data.extras)
                    getOrders()
                } else {
                    activityFragmentListener.onFragmentInteraction("category_detail_link", 0, data.extras)
                }
            }
            33 -> {
                if (categoryController != null) {
                    if (data == null || resultCode != Activity.RESULT_OK) return
                    data.hasExtra("LANDING_PAGE_INFO")
                    // API 33 and later use the typed lookup. Older versions use a safe cast, so an
                    // extra of another type gives null and nothing happens.
                    val items = if (Build.VERSION.SDK_INT >= 33) {
                        data.getSerializableExtra("LANDING_PAGE_INFO", LandingItemInfo::class.java)
                    } else {
                        data.getSerializableExtra("LANDING_PAGE_INFO") as? LandingItemInfo
                    }
                    if (items != null) {
                        // While the cart is visible, the store id is forced to "luxe", whatever
                        // the item carries.
                        val storeId = if (isCartVisible) "luxe" else items.storeId
                        DeepLinkResolver.getInstance().setCategoryList2(
                            activity, items.page, items.urlLink, items.query,
                            items.imageUrl, storeId, ""
                        )
                    }
                }
            }
            46 -> init()
            102 -> if (resultCode == Activity.RESULT_OK) {
                saveLocationSafely()
            }
            1770 -> requestPermissionsIfNeeded()
            1773 -> {
                if (resultCode == Activity.RESULT_OK) {
                    Timber.d("settings dislog inside ok resultcode " + resultCode)
                } else {
                    UiUtils.hasPermission("android.permission.POST_NOTIFICATIONS")
                    Timber.d("settings dislog inside ok resultcode " + resultCode)
                }
            }
        }

        // Reached only when no branch returned early. Ignored results for codes 5, 10, 15 and 33
        // return before this call.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackClick(): Boolean {
        if (isVisible) {
            // A null tab layout gives a null position, which is not 0. In that case the first tab
            // is selected and the back press is consumed.
            val homeTab = tabListener.tabLayout?.selectedTabPosition
            val isHomeTabSelected = homeTab == 0
            if (!isHomeTabSelected) {
                tabListener.setSelectedTab(0)
                return true
            }
        }
        return false
    }

    override fun onBackToTopClick() {
        val view = recyclerView
        // Posted only while the fragment is attached and not being removed.
        if (view != null && isAdded && !isRemoving) {
            view.post(RecyclerViewRunnable(view, 0))
        }
    }

    override fun onCapturePhotoClick() {
        val mContext = requireContext()
        val activityResultRegistry = requireActivity().activityResultRegistry
        ImageSearchHelper.getInstance(mContext, activityResultRegistry, this)
            .checkCameraPermission()
        customEvents.newPushCustomEvent(
            customEvents.EC_IMAGE_SEARCH, "upload image icon interactions", "Click a photo",
            "event_upload_image_icon_interactions", AnalyticsManager.getInstance().userType,
            "home landing screen", analyticsPageId, null, analyticsPageTitle
        )
    }

    override fun locationReceived(lati: Double, longi: Double) {
        userViewModel.latitude = lati
        userViewModel.longitude = longi
        userViewModel.setGPSState(102)
        JioAdsUtil.fireLocationOnAppLaunch(lati, longi)
    }

    private fun getElapsedSeconds(): Float {
        return try {
            val elapsedMillis = Calendar.getInstance().timeInMillis - startTimeMillis
            // Rounds to two decimals, for example 1234 ms gives 1.234, formatted as "1.23" and
            // parsed back to 1.23. Any failure in formatting or parsing yields 0.
            val decimalFormat = DecimalFormat("#.##")
            decimalFormat.format(elapsedMillis / 1000f).toFloat()
        } catch (e: Exception) {
            Timber.e(e)
            0f
        }
    }

    fun manageMuteUnmute() {
        // isVideoMuted holds the state before the tap. It is flipped after the player is updated,
        // so the event logs the new state.
        if (isVideoMuted) {
            muteButton?.contentDescription = UiUtils.getString(R.string.video_mute)
            videoPlayer?.unMute()
            muteButton?.setImageResource(R.drawable.ic_unmute)
        } else {
            muteButton?.contentDescription = UiUtils.getString(R.string.video_unmute)
            videoPlayer?.mute()
            muteButton?.setImageResource(R.drawable.ic_mute)
        }
        isVideoMuted = !isVideoMuted

        VideoComponentEvents.getInstance().logMuteUnMuteEvent(
            "video_banner_interactions", true, isVideoMuted, getVideoName(videoUrl),
            false, loadDurationSeconds, "video_screen_interaction"
        )
    }

    private fun getErrorMessage(response: BaseResponse?): String {
        // Falls back to the generic message when any part of the chain is null or the description
        // is empty.
        return response?.statusInfo?.status?.messageDescription?.takeIf { it.isNotEmpty() }
            ?: UiUtils.getString(R.string.something_wrong_msg)
    }

    /**
     * Validates the saved pincode with the user's token, or marks the pincode
     * state as missing when no pincode is saved.
     */
    private fun validatePincode() {
        if (TextUtils.isEmpty(appPreferences.userPincode)) {
            // No saved pincode, so no request is sent.
            userViewModel.pincodeState = 103
        } else {
            val headers = HashMap<String, String>().apply {
                // For example "Android/34" on API level 34.
                put("client_type", "Android/${Build.VERSION.SDK_INT}")
                put(
                    "client_version",
                    CoreUtils.getVersionName(AJIOApplication.context)
                )
            }

            val token = ServiceUtil.getToken(UserInformation.getInstance(AJIOApplication.context))
            // Without a token nothing is sent, and the pincode state is left unchanged.
            token?.let {
                // The non-null assertion relies on the emptiness check above.
                addressViewModel.checkPostalCodeNew("", it, headers, appPreferences.userPincode!!)
            }
        }
    }

}
