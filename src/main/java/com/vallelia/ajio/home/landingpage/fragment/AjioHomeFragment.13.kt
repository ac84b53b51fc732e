package com.vallelia.ajio.home.landingpage.fragment

import android.content.ComponentCallbacks2
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.tabs.TabLayout
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.cart.cartlist.util.WrapperLinearLayoutManager
import com.vallelia.ajio.customviews.widgets.AjioImageView
import com.vallelia.ajio.data.model.CMSConfigInitializer
import com.vallelia.ajio.home.landingpage.CommonCmsViewDelegate
import com.vallelia.ajio.home.landingpage.ScrollStateHolder
import com.vallelia.ajio.home.landingpage.listener.UIDelegateListener
import com.vallelia.ajio.home.listener.CartClosetListener
import com.vallelia.ajio.home.listener.GPSLocationListener
import com.vallelia.ajio.home.listener.HomeListener
import com.vallelia.ajio.home.listener.TabListener
import com.vallelia.ajio.home.listener.ToolbarListener
import com.vallelia.ajio.home.viewmodel.AjioHomeViewModel
import com.vallelia.ajio.launch.appupdate.AppSoftUpdateClickListener
import com.vallelia.ajio.listener.OnBackClickListener
import com.vallelia.ajio.plp.OnImageSelectionListener
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickBackToTopListener
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickListener
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.rto.util.RtoUtil
import com.vallelia.ajio.search.listener.SearchBarCameraListener
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.InAppUpdateListener
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.StoreType
import com.vallelia.ajio.utility.StoreUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import com.vallelia.ajio.utility.glide.AjioImageLoader
import com.vallelia.ajio.utility.preferences.AppPreferences
import com.vallelia.ajio.videoPlayer.callback.AjioVideoPlayerCallback
import com.vallelia.ajio.videoPlayer.player.VideoAutoPlayHelper
import dagger.hilt.android.AndroidEntryPoint
import unnamed.FragmentClickHandler
import unnamed.RemoteConfigReader

/**
 * Home landing screen that switches between the Ajio and Luxe stores, swaps their toolbars and
 * loads CMS tab content into one RecyclerView.
 */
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

    lateinit var ajiohomeViewModel: AjioHomeViewModel

    lateinit var commonCmsViewDelegate: CommonCmsViewDelegate

    lateinit var scrollStateHolder: ScrollStateHolder

    private lateinit var appPreferences: AppPreferences
    /**
     * Read once when the fragment is built. It does not follow later store switches, unlike the
     * live ConfigUtils checks in switchToAjio and switchToLuxe.
     */
    private val isNewNavigationEnabled: Boolean =
        ConfigUtils.isNewNavigationMasterEnabled() && !StoreUtils.isLuxeEnabled()

    lateinit var luxeClickListener: FragmentClickHandler
    var isCartVisible: Boolean = false

    lateinit var tabListener: TabListener
    lateinit var toolbarListener: ToolbarListener
    lateinit var homeListener: HomeListener
    lateinit var cartClosetListener: CartClosetListener

    var fragmentView: View? = null
    var isFirstLoad: Boolean = false
    var gaScreenName: String = ""

    companion object {
        private const val LUXE_LOGO = R.drawable.luxe_toolbar_ic
    }

    // Toolbar Elements
    private var ajioToolbarLayout: ConstraintLayout? = null
    // Legacy Navigation Container
    private var legacyNavigationContainer: ConstraintLayout? = null
    private var ajioSearchBarIcon: ImageView? = null
    private var ajioSearchBarText: TextView? = null
    var logoImage: AjioImageView? = null
    private var ajioSearchCard: CardView? = null
    private var ajioSearchLottie: LottieAnimationView? = null
    private var ajioCameraIcon: ImageView? = null
    private var headerLayout: ConstraintLayout? = null
    private var bottomBarLayout: ConstraintLayout? = null

    // Fragment Components
    private var recyclerView: RecyclerView? = null
    private var titleTextView: TextView? = null
    private var ajioStaticToolbarLayout: ConstraintLayout? = null
    private var tabLayout: TabLayout? = null
    private var shimmerLayout: ShimmerFrameLayout? = null
    private var shimmerContainer: FrameLayout? = null

    //Luxe Elements
    private val itemList = ArrayList<Any>()
    private var itemList2: ArrayList<Any>? = null
    private var luxeToolbar: Toolbar? = null
    lateinit var imageUri: Uri
    private var contentCache: HashMap<Any, Any>? = null
    private var isBackPressed: Boolean = false
    private var coachMarkCloseIcon: ImageView? = null
    // region ---------- Lifecycle ----------
    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)
        // Stored before init() runs so anything init() does can reach the root view.
        fragmentView = view
        init()

        recyclerView?.apply {
            layoutManager = WrapperLinearLayoutManager(this@AjioHomeFragment.context)
            // The page id goes to the delegate before setAdapter, so the adapter starts on the
            // current page.
            commonCmsViewDelegate.setCurrentPageId(ajiohomeViewModel.currentPageID)
            commonCmsViewDelegate.setAdapter(this, scrollStateHolder)
            VideoAutoPlayHelper.Builder(this)
                .minLimitVisibility(70)
                .build()
            // Number of CMS item views kept in the RecyclerView cache, from remote config
            val cacheSize = RemoteConfigReader.getInt(
                AJIOApplication.Companion,
                ConfigManager.Companion,
                "cms_list_cache_size"
            )
            // Zero, negative or missing config keeps RecyclerView's default view cache.
            if (cacheSize > 0) {
                setItemViewCacheSize(cacheSize)
            }
        }
    }

    fun fetchRtoDataIfEligible() {
        if (getUserInformation()?.isUserOnline == true) {
            val rtoData =
                lazyRtoViewModel.value.rtoFirebaseData
            if (rtoData?.isRTOEnabled == true && !RtoUtil.isRtoDialogShown) {
                lazyRtoViewModel.value.getRtoData()
            }
        }
    }

    /**
     * Returns -1 in Luxe when a default Luxe tab exists but nothing is selected. Returns null only
     * in Luxe with no default tab and no tab layout.
     */
    fun getSelectedTabIndex(): Int? {
        return if (LuxeUtil.isLuxeEnabled()) {
            if (ajiohomeViewModel.getDefaultLuxeTab() != null) {
                if (ajiohomeViewModel.getCurrentTabSelected() != -1) ajiohomeViewModel.getCurrentTabSelected() else -1
            } else {
                tabLayout?.selectedTabPosition
            }
        } else {
            // Outside Luxe, "no selection" (-1) falls back to the first tab.
            if (ajiohomeViewModel.getCurrentTabSelected() == -1) 0 else ajiohomeViewModel.getCurrentTabSelected()
        }
    }


    /**
     * An online user with an email whose user type is not fetched yet gets the shimmer and the
     * fetch. Otherwise categories load now, and pincode is validated only for offline or
     * email-less users.
     */
    fun checkUserTypeAndLoad() {
        val emailId = getUserInformation().userEmailId
        if (getUserViewModel().isUserOnline &&
            !TextUtils.isEmpty(emailId)
        ) {
            // TextUtils.isEmpty is true for null, so the emailId!! below cannot throw.
            if (!homeListener.isUserTypeApiCalled) {
                UiUtils.startShimmer(shimmerLayout, shimmerContainer)
                getUserViewModel().getUserType(
                    emailId!!,
                    "User_Type"
                )
            } else {
                loadCategories()
            }
        } else {
            loadCategories()
            validatePincode()
        }
    }
    /**
     * Same checks as checkUserTypeAndLoad, but with no shimmer and no category load. It does
     * nothing once the user type has been requested.
     */
    fun prefetchUserType() {
        val emailId = getUserInformation().userEmailId
        if (getUserViewModel().isUserOnline &&
            !TextUtils.isEmpty(emailId)
        ) {
            if (!homeListener.isUserTypeApiCalled) {
                getUserViewModel()
                    .getUserType(emailId!!, "BackGround_User_Type")
            }
        }
    }

    /**
     * A null id leaves all state unchanged. A real id leaves home-base mode and is copied into the
     * first navigation category.
     */
    fun setCurrentPageId(id: String?) {
        if (id != null) {
            ajiohomeViewModel.setHomeBase(false)
            ajiohomeViewModel.currentPageID = id
            val navigationCategoryDetail = ajiohomeViewModel.getNewNavigationCategories()?.get(0)
            if (navigationCategoryDetail != null) {
                navigationCategoryDetail.nativeCategoryPageId = id
            }
            isFirstLoad = true
        }
    }

    fun setHomebase(isForceHomeStop: Boolean) {
        ajiohomeViewModel.setHomeBase(true)
        ajiohomeViewModel.blockAjioHomeSet = isForceHomeStop
    }
    /**
     * With new navigation only the Ajio toolbar shows; otherwise the header and search card show.
     * The Luxe toolbar, bottom bar and tabs are always hidden.
     */
    fun switchToAjio(isChanged: Boolean) {
        LuxeUtil.setLuxe(false, isChanged)
        StoreUtils.setStoreAsAjio()
        logoImage?.apply {
            AjioImageLoader.getInstance().loadImageWithErrorPlaceHolder(
                appPreferences.getStoreLogo(
                    StoreType.STORE_AJIO.storeId
                ),
                this, R.drawable.ajio_logo_toolbar, UiUtils.getString(R.string.acc_ajio_logo)
            )
        }
        luxeToolbar?.gone()
        if(!ConfigUtils.isNewNavigationMasterEnabled()) {
            headerLayout?.visible()
            ajioSearchCard?.visible()
            legacyNavigationContainer?.gone()
            ajioToolbarLayout?.gone()
        }
        else{
            headerLayout?.gone()
            ajioSearchCard?.gone()
            legacyNavigationContainer?.gone()
            ajioToolbarLayout?.visible()
        }
        bottomBarLayout?.gone()
        tabLayout?.gone()
        // Only a real store change resets tab, page and content and reloads the selected tab.
        if (isChanged) {
            isCartVisible = false
            isBackPressed = true
            ajiohomeViewModel.currentTabPosition = -1
            // Missing preferences become empty strings, so page id and name are never null here.
            val coreCategoryName = appPreferences.getCoreCategoryName() ?: ""
            ajiohomeViewModel.currentPageID = appPreferences.getCoreCategoryId() ?: ""
            ajiohomeViewModel.currentPageName = coreCategoryName
            ajiohomeViewModel.clearHomeContentData()
            AnalyticsManager.getInstance().gtmEvents.screenName = "landing screen/ajio"
            getSelectedTabIndex()
                ?.let {
                    updateTabContent(null, it) }
        }
        // The listener is told after local state is reset, with the same flag.
        homeListener.switchToAjio(isChanged)
    }

    /**
     * Header and search card are always hidden. The legacy navigation container shows only with
     * new navigation; otherwise the Luxe toolbar shows.
     */
    fun switchToLuxe(isChanged: Boolean) {
        LuxeUtil.setLuxe(true, isChanged)
        headerLayout?.gone()
        ajioSearchCard?.gone()
        if(!ConfigUtils.isNewNavigationMasterEnabled()) {
            luxeToolbar?.visible()
            legacyNavigationContainer?.gone()
            ajioToolbarLayout?.gone()
        }
        else{
            luxeToolbar?.gone()
            legacyNavigationContainer?.visible()
            ajioToolbarLayout?.gone()
        }
        coachMarkCloseIcon?.apply {
            AjioImageLoader.getInstance().loadImageWithErrorPlaceHolder(
                appPreferences.getStoreLogo(
                    StoreType.STORE_LUXE.storeId
                ),
                this, LUXE_LOGO, UiUtils.getString(R.string.acc_luxe_logo)
            )
        }
        // Set even when the store did not change.
        ajiohomeViewModel.currentPageName = "Luxe"
        if (isChanged) {
            // Luxe shows the cart; switchToAjio hides it.
            isCartVisible = true
            isBackPressed = true
            ajiohomeViewModel.currentTabPosition = -1
            ajiohomeViewModel.clearHomeContentData()
            // Luxe categories are fetched only when new navigation was off when the fragment was
            // built.
            if (!isNewNavigationEnabled) {
                ajiohomeViewModel.getLuxeCategory(CMSConfigInitializer.isLuxeTopCategoryEnabled())
            }
            AnalyticsManager.getInstance().gtmEvents.screenName = "landing screen/luxe"
            getSelectedTabIndex()
                ?.let {
                    updateTabContent(null, it)
                }
        }
        homeListener.switchToLuxe(isChanged)
    }

    fun updateSearchBar(lottieJson: String, storedConfigKey: String) {
        // Search container, animation and camera icon all share the Luxe click handler.
        ajioStaticToolbarLayout?.setOnClickListener(luxeClickListener)
        ajioSearchLottie?.setOnClickListener(luxeClickListener)
        ajioCameraIcon?.setOnClickListener(luxeClickListener)
        val finalSearchText: String = ConfigUtils.getSearchBarTextFromTopBarConfig(storedConfigKey)
        ajioSearchBarText?.apply {
            text = finalSearchText
        }

        ajioSearchLottie?.apply {
            // The accessibility text includes the search hint, so screen readers announce the same
            // text that is shown.
            contentDescription = String.format(
                this@AjioHomeFragment.resources.getString(R.string.acc_search_box_ajio),
                finalSearchText
            )
        }
        ajioStaticToolbarLayout?.apply {
            contentDescription = String.format(
                this@AjioHomeFragment.resources.getString(R.string.acc_search_box_ajio),
                finalSearchText
            )
        }

        ajioSearchBarIcon?.apply {
            Glide.with(context)
                .load(ConfigUtils.getStoreIconFromTopBarConfig(storedConfigKey))
                .into(this)
        }
        fun setFallbackSearchIcon() {
            ajioSearchLottie?.gone()
            ajioStaticToolbarLayout?.visible()
        }

        // An empty JSON hides the animation and shows the static search bar. A non-empty one
        // leaves visibility unchanged here.
        if (lottieJson.isNotEmpty()) {
            ajioSearchLottie?.apply {
                // The cache key is per config key, so each store's animation is parsed and cached
                // separately.
                setAnimationFromJson(lottieJson, "${storedConfigKey}_lottie_json")

                // Lottie's repeatCount counts plays after the first, so a config of 3 becomes 2
                // and the animation plays 3 times.
                repeatCount =
                    ConfigUtils.getSearchAnimationRepeatCountFromTopBarConfig(storedConfigKey)
                        .toInt() - 1
            }
        } else {
            setFallbackSearchIcon()
        }
    }
}
