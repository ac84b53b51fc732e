package com.vallelia.ajio.home.landingpage.fragment

import android.content.ComponentCallbacks2
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.customviews.widgets.AjioImageView
import com.vallelia.ajio.data.repo.OrderListFunctionalRepo
import com.vallelia.ajio.home.landingpage.listener.UIDelegateListener
import com.vallelia.ajio.home.listener.GPSLocationListener
import com.vallelia.ajio.home.listener.HomeListener
import com.vallelia.ajio.home.viewmodel.AjioHomeViewModel
import com.vallelia.ajio.launch.appupdate.AppSoftUpdateClickListener
import com.vallelia.ajio.listener.OnBackClickListener
import com.vallelia.ajio.myaccount.order.viewmodel.OrderListViewModel
import com.vallelia.ajio.plp.OnImageSelectionListener
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickBackToTopListener
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickListener
import com.vallelia.ajio.search.listener.SearchBarCameraListener
import com.vallelia.ajio.utility.InAppUpdateListener
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import com.vallelia.ajio.videoPlayer.callback.AjioVideoPlayerCallback
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import unnamed.AnalyticsEvents
import unnamed.AnalyticsHelper
import unnamed.FragmentClickHandler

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
    ComponentCallbacks2, View.OnTouchListener, AjioVideoPlayerCallback {

    lateinit var homeListener: HomeListener

    var floatingIcon: ImageView? = null
    var cartIcon: ImageView? = null
    var logoImage: AjioImageView? = null

    var dropdownIcon: AjioImageView? = null
    var titleTextView: TextView? = null
    var bannerImageView: ImageView? = null
    var coachMarkCloseIcon: ImageView? = null

    var tabLayout2: TabLayout? = null
    var tabLayout: TabLayout? = null
    var itemList2: ArrayList<Any>? = arrayListOf()
    var coachMarkEnabled: Boolean? = null
    lateinit var ajiohomeViewModel: AjioHomeViewModel

    /**
     * The OrderListViewModel is only built the first time getOrders passes its checks and reads
     * value, not when the fragment is created.
     */
    val lazyLocation = lazy { ViewModelProvider(this)[OrderListViewModel::class.java] }

    val customEvents: NewCustomEventsRevamp = NewCustomEventsRevamp.getInstance()

    lateinit var analyticsPageId: String

    lateinit var analyticsPageTitle: String

    fun getOrders() {
        // Orders are fetched only for an online user, a home card position above zero, and Luxe
        // switched off; otherwise this does nothing.
        if (getUserViewModel().isUserOnline && UiUtils.getHomePageCardPosition() > 0 && !LuxeUtil.isLuxeEnabled()) {
            lazyLocation.value.getOrderListInBackground(false, 0, OrderListFunctionalRepo.currentOrderDateRangeKey, UiUtils.getReturnRefundConfig(),
                    UiUtils.getNewOrderDetailConfig())
        }
    }

    fun onStoreLogoClick() {
        AnalyticsEvents.pushButtonTap(AnalyticsManager, "store switcher", "menu open", "landing screen")
        customEvents.newPushCustomEvent(customEvents.EC_USER_INTERACTION, "logo click",
                homeListener.getStoreInfoHeaderTitle().toString(), "logo_click", AnalyticsHelper.previousScreenName(AnalyticsManager), "home landing screen",
                analyticsPageId, null, analyticsPageTitle)
        launchSwitchStoreFragment(false, false)
    }

    val luxeClickListener = FragmentClickHandler(this)

    fun handleLuxeHomeButtonClick() {
        // Returns early when Luxe is off, the tab strip is missing or not visible, there is no
        // default Luxe tab, or no tab is selected (-1).
        if (!LuxeUtil.isLuxeEnabled() || tabLayout == null || tabLayout!!.visibility != View.VISIBLE || ajiohomeViewModel.defaultLuxeTab == null || ajiohomeViewModel.currentTabSelected == -1)
            return

        val previousTab: TabLayout.Tab? = tabLayout?.getTabAt(ajiohomeViewModel.currentTabSelected)
        applyFontStyle(previousTab?.customView?.findViewById<TextView>(R.id.tvTabTitle), false)
        // Setting both indexes to -1 means a repeated click hits the guard above and returns.
        ajiohomeViewModel.currentTabPosition = -1
        ajiohomeViewModel.currentTabSelected = -1
        loadCategoryContent(-1)
        // Posted so the scroll back to the first tab runs after the tab strip has handled the
        // pending style and content changes.
        tabLayout?.post { tabLayout?.setScrollPosition(0, 0f, false) }

    }

    fun homeClicked() {
        ajiohomeViewModel.currentTabPosition = -1
        setHomebase(true)

        if (LuxeUtil.isLuxeEnabled()) {
            homeListener.setRevampTabDataAt(0, "/switch-stores")
            updateHomeTab(true)
            loadCategoryContent(-1)
            tabLayout?.selectTab(null)
        } else {
            // Clearing the selection first makes selecting tab 0 fire onTabSelected even when it
            // was already selected, rather than only onTabReselected.
            tabLayout2?.selectTab(null)
            tabLayout2?.selectTab(tabLayout2?.getTabAt(0))
        }
    }

    fun updateStoreSwitchViews(isHomeBaseTrigger: Boolean) {
        // coachMarkEnabled is nullable; a null value counts as disabled here.
        val isCoachmarkAndHomeAbEnabled = coachMarkEnabled == true && ajiohomeViewModel.isHomeBase && isStoreSwitchEnabled()

        // One shared handler serves the banner, close icon, logo, dropdown and title.
        val listener = luxeClickListener
        // Shows or hides the store switcher views and wires their click listener
        if (isHomeBaseTrigger) {
            if (isCoachmarkAndHomeAbEnabled) {
                bannerImageView?.visible()
                bannerImageView?.setOnClickListener(listener)
                coachMarkCloseIcon?.setOnClickListener(listener)
            } else {
                bannerImageView?.gone()
                coachMarkCloseIcon?.setOnClickListener(null)
            }
        } else {
            // Outside the home-base trigger, the switcher also needs the Luxe master flag.
            if (LuxeUtil.isLuxeMasterFlagEnable() && isCoachmarkAndHomeAbEnabled) {
                dropdownIcon?.visible()
                logoImage?.setOnClickListener(listener)
                dropdownIcon?.setOnClickListener(listener)
                titleTextView?.setOnClickListener(listener)
            } else {
                dropdownIcon?.gone()
                logoImage?.setOnClickListener(null)
                dropdownIcon?.setOnClickListener(null)
                titleTextView?.setOnClickListener(null)
            }
        }
    }

}
