package com.vallelia.ajio.home.landingpage.fragment

import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.common.util.Util
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.analytics.events.NewEEcommerceEventsRevamp
import com.vallelia.ajio.customviews.widgets.AjioImageView
import com.vallelia.ajio.customviews.widgets.OnFragmentInteractionListener
import com.vallelia.ajio.home.landingpage.CommonCmsViewDelegate
import com.vallelia.ajio.home.landingpage.ScrollStateHolder
import com.vallelia.ajio.home.landingpage.listener.UIDelegateListener
import com.vallelia.ajio.home.landingpage.uidelegate.RefereeUIDelegate
import com.vallelia.ajio.home.listener.GPSLocationListener
import com.vallelia.ajio.home.listener.TabListener
import com.vallelia.ajio.home.repo.AjioHomeRepo
import com.vallelia.ajio.home.viewmodel.AjioHomeViewModel
import com.vallelia.ajio.launch.appupdate.AppSoftUpdateClickListener
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver
import com.vallelia.ajio.listener.OnBackClickListener
import com.vallelia.ajio.performance.constants.PerformanceTrace
import com.vallelia.ajio.plp.ImageSearchHelper
import com.vallelia.ajio.plp.OnImageSelectionListener
import com.vallelia.ajio.plp.PLPExtras
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickBackToTopListener
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickListener
import com.vallelia.ajio.plp.data.NewPlpViewModel
import com.vallelia.ajio.search.listener.SearchBarCameraListener
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.InAppUpdateListener
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.glide.AjioImageLoader
import com.vallelia.ajio.utility.preferences.AppPreferences
import com.vallelia.ajio.videoPlayer.callback.AjioVideoPlayerCallback
import com.vallelia.ajio.videoPlayer.player.AjioMultiVideoPlayer
import com.vallelia.ajio.videoPlayer.player.AjioVideoPlayer
import com.vallelia.ajio.videoPlayer.util.AjioVideoUtil
import com.vallelia.ajio.viewmodel.ViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Calendar
import timber.log.Timber
import unnamed.AjioHomeRunnable
import unnamed.AnalyticsHelper
import unnamed.GoogleDdlHelper
import unnamed.LocationSettingsCallback
import unnamed.ParcelableReader

@AndroidEntryPoint
class AjioHomeFragment :
    Hilt_AjioHomeFragment(),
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

    private var isCartVisible: Boolean = false
    private lateinit var logoImage: AjioImageView
    private var tabLayout: TabLayout? = null
    private lateinit var accountIcon: ImageView
    private lateinit var bottomBarLayout: ConstraintLayout
    private var recyclerView: RecyclerView? = null
    private lateinit var scrollStateHolder: ScrollStateHolder
    private var cmsViewDelegate: CommonCmsViewDelegate? = null
    private var refereeUIDelegate: RefereeUIDelegate? = null
    private lateinit var homeViewModel: AjioHomeViewModel
    private lateinit var appPreferences: AppPreferences
    private lateinit var prefs: SharedPreferences
    private var startTimeMillis: Long = 0L
    private val itemList = mutableListOf<Any>()
    private var application: Application? = null
    private lateinit var fragmentInteractionListener: OnFragmentInteractionListener
    private var googleDdlHelper: GoogleDdlHelper? = null
    private val plpData: NewPlpViewModel by lazy() {
        ViewModelProvider(this).get(NewPlpViewModel::class.java)
    }
    private lateinit var eCommerceEvents: NewEEcommerceEventsRevamp
    private lateinit var customEvents: NewCustomEventsRevamp
    private lateinit var gaScreenName: String
    private lateinit var analyticsPageId: String
    private lateinit var analyticsPageTitle: String
    private var videoUrl: String? = null
    private var multiVideoPlayer: AjioMultiVideoPlayer? = null
    private var videoPlayer: AjioVideoPlayer? = null
    private lateinit var tabListener: TabListener
    private var pendingItems: ArrayList<String>? = null
    private val savedArguments = Bundle()
    /**
     * tabListener and fragmentInteractionListener are lateinit and are read when the delegate is
     * built below, so both must be assigned before onCreate runs or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This throws if the fragment is not attached to an activity.
        application = activity!!.application
        val repo = AjioHomeRepo
        val viewModelFactory = ViewModelFactory.getVMInstance()
        viewModelFactory.setRepo(repo, requireActivity().application)
        homeViewModel = ViewModelProvider(this, viewModelFactory).get(AjioHomeViewModel::class.java)
        homeViewModel.setBlockAjioHomeSet(false)
        setHasOptionsMenu(false)
        appPreferences = AppPreferences(requireActivity().applicationContext)
        // A player that fails to build is only logged. multiVideoPlayer stays null, and every
        // later use goes through ?.
        try {
            multiVideoPlayer = AjioMultiVideoPlayer(requireContext())
        } catch (e: Exception) {
            Timber.d(e.message.toString())
        }
        isCartVisible = LuxeUtil.isLuxeEnabled()
        getUserInformation().getUserEmailId()
        cmsViewDelegate = CommonCmsViewDelegate(requireActivity(), getClosetViewModel(), tabListener, this, this, this, null, onGAEventHandlerListener,
                this, this, isCartVisible, plpData, fragmentInteractionListener,
                onGACuratedWidgetOptionsEventHandlerListener)
        cmsViewDelegate?.initNotifyMeData()


        arguments?.let {
            if (it.containsKey("deeplinkData")) {
                val deeplinkData: Intent?
                if (Build.VERSION.SDK_INT >= 33) {
                    deeplinkData = ParcelableReader.readDeeplinkData(it) as Intent?
                } else {
                    @Suppress("DEPRECATION")
                    deeplinkData = it.getParcelable<Parcelable>("deeplinkData") as? Intent
                }
               if (deeplinkData != null) {
                    DeepLinkResolver.getInstance().setDeepLinking(activity, deeplinkData,
                            false)

                    // Use the cohort link data while no cohort data is stored for the guest user
                    // or the stored value did not come from the customer API
                    if (ConfigUtils.isCohortLinkEnabled()) {
                        // This is true when no cohort data is stored for the guest user.
                        val isCohortCheckForGuestUserPerformed = getUserInformation().getCohortDataForGuestAjioStoreUser().isEmpty()
                        val isCohortNotCheckedFromCustomerApi = getUserInformation().isAjioStoreGuestCohortValueFromCustomerApi() == false
                        if (isCohortCheckForGuestUserPerformed || isCohortNotCheckedFromCustomerApi)
                            // The false flag records that this cohort value did not come from the
                            // customer API, so a later link can still replace it.
                            getUserInformation().setCohortDataForGuestAjioStoreUser(getUserInformation().getCohortLinkData(), false)
                    }

                }
            }
        }
        // prefs is assigned only here. Reading it while Google DDL is disabled throws
        // UninitializedPropertyAccessException.
        if (isGoogleDdlEnabled()) {
            prefs = AJIOApplication.getContext()
                    .getSharedPreferences("google.analytics.deferred.deeplink.prefs",
                            Context.MODE_PRIVATE)
            googleDdlHelper = GoogleDdlHelper(this)
        }
        // The start time is taken either way; only the trace type differs between luxe and regular
        // home.
        if (isCartVisible) {
            startTimeMillis = Calendar.getInstance().timeInMillis
            PerformanceTrace.startLuxeHomeTrace()
        } else {
            startTimeMillis = Calendar.getInstance().timeInMillis
            PerformanceTrace.startHomeTrace()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The luxe mode and screen name are set before inflation, from the value read in onCreate.
        LuxeUtil.setLuxe(isCartVisible)
        if (isCartVisible) {
            AnalyticsManager.getInstance().gtmEvents.screenName = "landing screen/luxe"
        } else {
            AnalyticsManager.getInstance().gtmEvents.screenName = "landing screen/ajio"
        }
        scrollStateHolder = ScrollStateHolder(homeViewModel.getBundle())
        return inflater.inflate(R.layout.fragment_ajio_home, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // On API 24 and up the players are released here; on 23 and below they are stopped in
        // onPause instead. Each device takes exactly one of the two paths.
        if (Util.SDK_INT > 23) {
            multiVideoPlayer?.releaseMediaPlayerList()
            if (AppUtils.getInstance().shouldShowFloatingWidget()) stopVideo()
        }
        AjioVideoUtil.removeAllMediaData()
    }

    /**
     * The scroll state is saved before super.onDestroyView while recyclerView still holds its
     * layout manager. It goes into a bundle kept by the view model, which outlives the view, so
     * the next onCreateView can rebuild ScrollStateHolder from it.
     */
    override fun onDestroyView() {
        // The receiver is unregistered only while attached, since requireActivity would throw
        // otherwise.
        if (activity != null) {
            LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(rvListener)
        }
        appPreferences.setLuxSelectedPage("")
        try {
            // Image memory is cleared only while the activity stays alive. Any error is logged,
            // and teardown goes on.
            if (activity != null && !requireActivity().isFinishing) {
                AjioImageLoader.getInstance().clearAppMemory()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        tabLayout?.removeOnTabSelectedListener(homeLuxeCategoriesOnSelectedListener)
        refereeUIDelegate?.onViewDestroy()
        // Only the first departure after landing is reported as "landing screen". Clearing the
        // flag makes later departures use gaScreenName.
        if (customEvents.isUserLanding) {
            customEvents.isUserLanding = false
            eCommerceEvents.setPreviousScreenData("landing screen", "landing screen")
        } else if (gaScreenName.equals("home landing screen")) {
            eCommerceEvents.setPreviousScreenData(gaScreenName, "home landing screen")
        } else {
            eCommerceEvents.setPreviousScreenData(gaScreenName, "landing screen")
        }
        val listState = recyclerView?.layoutManager?.onSaveInstanceState()
        // A null list state is still stored under this key, replacing any earlier value.
        savedArguments.putParcelable("IDEAL_KEY", listState)
        homeViewModel.setBundle(savedArguments)
        scrollStateHolder.onSaveInstanceState(homeViewModel.getBundle())
        super.onDestroyView()
    }

    override fun onFooterClick(link: String) {
        DeepLinkResolver.getInstance().setPageLink(activity, link, false)
    }

    override fun onImageCapture(plpExtras: PLPExtras) {
        // A null path becomes an empty one, so File never receives null.
        val imageUri = Uri.fromFile(File(plpExtras.searchImageFilePath ?: "")).toString()
        openImageCropOrProductList(plpExtras, imageUri)
    }

    override fun onImageSearchDismiss(isUserDismiss: Boolean) {
        if (isUserDismiss) {
            customEvents.newPushCustomEvent(customEvents.EC_IMAGE_SEARCH, "upload image icon interactions", "pop up close",
                    "event_upload_image_icon_interactions", AnalyticsHelper.getScreenName(AnalyticsManager.Companion), "home landing screen", this.analyticsPageId, null, this.analyticsPageTitle)
        }
    }

    override fun onImageSelect(plpExtras: PLPExtras) {
        val imageUri = plpExtras.searchImageUri.toString()
        openImageCropOrProductList(plpExtras, imageUri)
    }

    override fun onOpenGalleryClick() {
        ImageSearchHelper.getInstance(requireContext(), requireActivity().activityResultRegistry, this)
                .checkGalleryPermission()
        customEvents.newPushCustomEvent(customEvents.EC_IMAGE_SEARCH, "upload image icon interactions", "Select from gallery",
                "event_upload_image_icon_interactions", AnalyticsHelper.getScreenName(AnalyticsManager.Companion), "home landing screen", this.analyticsPageId, null, this.analyticsPageTitle)
    }

    override fun onPause() {
        super.onPause()
        var videoKey: String? = null
        // Only position 0 of videoUrl is looked up. State is saved only when a player exists and
        // returns a key.
        videoKey = videoPlayer?.getKey(videoUrl, 0)
        if (videoKey != null) {
            saveVideoState(videoKey)
        }
        // Counterpart of the SDK_INT > 23 branch in onDestroy.
        if (Util.SDK_INT <= 23) {
            stopVideo()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        var permissionsNotGranted = ArrayList<String>()
        when (requestCode) {
            1771 -> {
                Handler(Looper.getMainLooper()).postDelayed(AjioHomeRunnable(this, 7), 500)
                pendingItems?.let { items ->
                    items.forEach {
                        if (!UiUtils.hasPermission(it)) {
                            permissionsNotGranted.add(it)
                        }
                        when (it) {
                            // The settings-dialog check runs for POST_NOTIFICATIONS whether or not
                            // it was granted.
                            android.Manifest.permission.POST_NOTIFICATIONS -> {
                                UiUtils.checkifSettingsDialogNeeded(activity, true)
                            }
                        }
                    }
                    // The list is written even when empty, so a list from an earlier request is
                    // overwritten once everything is granted.
                    val permsNotGranted = Gson().toJson(permissionsNotGranted)
                    appPreferences.setPermissionsNotGrantedList(permsNotGranted)
                    // Once every permission is granted, ask for high accuracy location settings
                    if (permissionsNotGranted.size == 0 || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        // Cleared only on this path, so denied items stay pending for a later
                        // request.
                        pendingItems?.clear()

                        context?.let {
                            val googleApiClient = GoogleApiClient.Builder(it)
                                    .addApi(LocationServices.API)
                                    .build()
                            googleApiClient.connect()

                            val locationRequest = LocationRequest.create()
                            // High accuracy with updates every 10000 ms (10 s) and no faster than
                            // 5000 ms (5 s).
                            locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                            locationRequest.interval = 10000
                            locationRequest.fastestInterval = 5000

                            val builder = LocationSettingsRequest.Builder()
                                    .addLocationRequest(locationRequest)

                            // This asks Play services to show the location settings dialog
                            // whenever the settings are not met.
                            builder.setAlwaysShow(true)
                            val result: PendingResult<LocationSettingsResult> = LocationServices.SettingsApi
                                    .checkLocationSettings(googleApiClient, builder.build())
                            result.setResultCallback(LocationSettingsCallback(this))
                        }
                    }
                }
            }
        }
    }

}
