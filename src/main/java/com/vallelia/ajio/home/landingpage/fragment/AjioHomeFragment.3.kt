package com.vallelia.ajio.home.landingpage.fragment

import android.content.ComponentCallbacks2
import android.view.View
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.customviews.widgets.AjioImageView
import com.vallelia.ajio.earlyaccess.EarlyAccessViewModel
import com.vallelia.ajio.home.landingpage.listener.UIDelegateListener
import com.vallelia.ajio.home.listener.GPSLocationListener
import com.vallelia.ajio.home.listener.HomeListener
import com.vallelia.ajio.home.listener.TabListener
import com.vallelia.ajio.home.viewmodel.AjioHomeViewModel
import com.vallelia.ajio.launch.appupdate.AppSoftUpdateClickListener
import com.vallelia.ajio.listener.OnBackClickListener
import com.vallelia.ajio.notifications.data.NotificationViewModel
import com.vallelia.ajio.plp.OnImageSelectionListener
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickBackToTopListener
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickListener
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.rto.RtoViewModel
import com.vallelia.ajio.search.data.SearchViewModel
import com.vallelia.ajio.search.listener.SearchBarCameraListener
import com.vallelia.ajio.services.data.Home.NativeCategoryNavigationListDetail
import com.vallelia.ajio.services.data.user.LocationData
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.InAppUpdateListener
import com.vallelia.ajio.utility.StoreUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.glide.AjioImageLoader
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.preferences.AppPreferences
import com.vallelia.ajio.videoPlayer.callback.AjioVideoPlayerCallback
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AnalyticsTabSource
import unnamed.ColorResolver

@AndroidEntryPoint
class AjioHomeFragment : Hilt_AjioHomeFragment(), GPSLocationListener,
    OnBackClickListener, LuxeFooterClickListener, StoreCoachMarkFragment.OnStoreBSListener,
    UIDelegateListener, AppSoftUpdateClickListener,
    LuxeFooterClickBackToTopListener, InAppUpdateListener, SearchBarCameraListener,
    OnImageSelectionListener, ComponentCallbacks2, View.OnTouchListener,
    AjioVideoPlayerCallback {

    lateinit var ajiohomeViewModel: AjioHomeViewModel
    lateinit var homeListener: HomeListener
    lateinit var appPreferences: AppPreferences

    var tabListener: TabListener? = null
    var itemList: ArrayList<*>? = null

    private val earlyAccessViewModel: EarlyAccessViewModel by lazy {
        ViewModelProvider(this)[EarlyAccessViewModel::class.java]
    }
    private val searchViewModel: SearchViewModel by viewModels()
    private val notificationViewModel: NotificationViewModel by viewModels()

    private val rtoViewModel: RtoViewModel
        get() = lazyRtoViewModel.value

    /**
     * Evaluates to "AjioHomeFragment" and is sent as the page id with the tab analytics.
     */
    private val analyticsPageId: String = AjioHomeFragment::class.java.simpleName

    private var ignoreTabSelection: Boolean = false

    private val rvListener = object : RecyclerView.OnScrollListener() {
    }

    private val neNavCategoryTabListner = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    // ui references
    var floatingIcon: ImageView? = null
    var ajioLogo: ImageView? = null
    var newNavTabLayout: TabLayout? = null
    var newNavigationTabBarContainer: View? = null
    var bottomBarLayout: ConstraintLayout? = null
    var floatingViewLayout: ConstraintLayout? = null
    var overlayView: View? = null

    /**
     * Rebuilds the top category tabs from categories, but only while tab 1 is missing or still a
     * shimmer placeholder. An empty list hides the bar and leaves any existing tabs in place.
     */
    private fun addNewNavTopCategories(categories: ArrayList<NativeCategoryNavigationListDetail>) {
        val tabCount = newNavTabLayout?.tabCount ?: 0
        // Only the tag of the second tab is checked. With one tab or none, the list is always
        // rebuilt.
        if (tabCount > 1) {
            // Real categories are already shown, nothing to replace
            val tag = newNavTabLayout?.getTabAt(1)?.tag
            if (tag != null && tag is NativeCategoryNavigationListDetail && !tag.isShimmer) {
                return
            }
        }
        if (StoreUtils.isLuxeEnabled()) {
            // The Luxe background is skipped when the fragment has no context.
            val context = context
            if (context != null) {
                val backgroundColor = ColorResolver.getColor(R.color.black, context)
                newNavigationTabBarContainer?.setBackgroundColor(backgroundColor)
            }
        }
        if (categories.isEmpty()) {
            newNavigationTabBarContainer?.gone()
        } else {
            newNavTabLayout?.removeAllTabs()
            val textColor = ContextCompat.getColor(AJIOApplication.getContext(), R.color.color_636363)
            var hasShimmer = false
            for (index in 0 until categories.size) {
                val category = categories[index]
                val tab: TabLayout.Tab?
                if (category.isShimmer) {
                    tab = newNavTabLayout?.newTab()?.setCustomView(R.layout.shimmer_tab_item_new_nav)
                    tab?.customView?.isClickable = true
                    hasShimmer = true
                } else if (category.defaultNode) {
                    tab = newNavTabLayout?.newTab()?.setCustomView(R.layout.new_nav_home_tab_item)
                } else {
                    tab = newNavTabLayout?.newTab()?.setCustomView(R.layout.new_navigation_tab_item)
                }
                if (tab != null) {
                    if (!category.isShimmer) {
                        // Falls back to the category name when there is no alt text. The default
                        // node overrides this with the fixed home description below.
                        tab.customView?.contentDescription =
                            category.inactiveAltText ?: category.nativeCategoryName
                        val categoryLabel = tab.customView?.findViewById<TextView>(R.id.category_label)
                        val categoryImage: AppCompatImageView? =
                            tab.customView?.findViewById<AjioImageView>(R.id.category_img)
                        if (category.defaultNode) {
                            tab.customView?.contentDescription =
                                UiUtils.getString(R.string.acc_top_navigation_active_home)
                            if (StoreUtils.isLuxeEnabled()) {
                                categoryImage?.setImageResource(R.drawable.luxe_home_selected_nav)
                            } else {
                                categoryImage?.setImageResource(R.drawable.home_selected_ajio_tab)
                            }
                        } else {
                            categoryLabel?.text = category.nativeCategoryName
                            if (categoryImage != null) {
                                AjioImageLoader.getInstance().loadImageWithErrorPlaceHolder(
                                    category.imgUrlForTab, categoryImage, R.drawable.bg_tab_image
                                )
                            }
                        }
                        categoryLabel?.setTextColor(textColor)
                    }
                    tab.tag = category
                    newNavTabLayout?.addTab(tab)
                }
            }
            // Taps on the tab bar stay disabled while any shimmer placeholder is shown.
            newNavTabLayout?.isClickable = !hasShimmer
            newNavTabLayout?.addOnTabSelectedListener(neNavCategoryTabListner)
            // -1 means no stored position, so the first tab is used.
            val currentTabPosition = if (ajiohomeViewModel.currentTabPosition != -1) {
                ajiohomeViewModel.currentTabPosition
            } else {
                0
            }
            // TabLayout selects the first added tab on its own, so selecting tab 0 again would
            // only count as a reselect. Clearing the selection first makes the next call report a
            // fresh selection.
            if (currentTabPosition == 0) {
                newNavTabLayout?.selectTab(null)
            }
            ignoreTabSelection = false
            // If the stored position is past the new tab count, getTabAt gives null and no tab
            // ends up selected.
            newNavTabLayout?.let { it.selectTab(it.getTabAt(currentTabPosition)) }
            // Placeholder tabs always load content for the position. Real tabs load it only when
            // the view model is not on the home base.
            if (!hasShimmer) {
                if (!ajiohomeViewModel.isHomeBase()) {
                    loadCategoryContent(currentTabPosition)
                }
            } else {
                loadCategoryContent(currentTabPosition)
            }
            // Tab analytics are pushed only when isEmptyTabs rejects the list.
            if (!ajiohomeViewModel.isEmptyTabs(categories)) {
                AnalyticsManager.getInstance().newEEcommerceEventsRevamp.pushEECustomForTabs(
                    AnalyticsTabSource.from(AnalyticsManager), analyticsPageId, categories
                )
            }
        }
    }

    private fun closeFloatingView() {
        // Playback is stopped before the layout is hidden, so the video does not keep running out
        // of view.
        stopVideo()
        floatingViewLayout?.gone()
    }

    /**
     * Passes the remote-config value "price_drop_min_value" as a Long along with the product
     * codes.
     */
    private fun getClosetPriceFromDb(productCodes: List<String>) {
        getClosetViewModel().getClosetFromDb(
            productCodes,
            ConfigManager.getInstance(AJIOApplication.getContext()).configProvider
                .getLong("price_drop_min_value")
        )
    }

    /**
     * Fills tab 0 of the bottom bar from either its primary fields or its alternateData fields.
     * When the chosen image URL is null, nothing changes, not even the title.
     */
    private fun loadAjioTabIcon(usePrimaryData: Boolean) {
        val revampTabData = homeListener.getRevampTabDataAt(0)
        val inactiveImageUrl = if (usePrimaryData) {
            revampTabData?.inactiveImageUrl
        } else {
            revampTabData?.alternateData?.inactiveImageUrl
        }
        val name = if (usePrimaryData) {
            revampTabData?.name ?: ""
        } else {
            revampTabData?.alternateData?.name ?: ""
        }
        if (inactiveImageUrl != null) {
            val customView = homeListener.getAjioTabAt(0)?.customView
            if (customView != null) {
                if (usePrimaryData) {
                    customView.contentDescription = revampTabData?.inactiveAltText
                } else {
                    customView.contentDescription = revampTabData?.alternateData?.inactiveAltText
                }
                val tabIcon = customView.findViewById<ImageView>(R.id.tab_icon)
                // The icon is only loaded for a valid URL or a value isDefaultForNewNav accepts.
                // Otherwise the old icon stays, but the title is still replaced, with "" when the
                // name is null.
                if (URLUtil.isValidUrl(inactiveImageUrl) ||
                    AppUtils.getInstance().isDefaultForNewNav(inactiveImageUrl)
                ) {
                    AjioImageLoader.getInstance().loadBottomTabImage(inactiveImageUrl, tabIcon)
                }
                customView.findViewById<TextView>(R.id.tab_title).text = name
            }
        }
    }

    /**
     * Nothing is pushed for a null location or an offline user.
     */
    private fun logLocaleEvent(locationData: LocationData?) {
        if (locationData != null && getUserViewModel().isUserOnline()) {
            // Only push when the locale differs from the stored one
            if (appPreferences.locationData != null &&
                !LocationData.isDiffLocaleData(appPreferences.locationData, locationData)
            ) {
                return
            }
            AnalyticsManager.getInstance().ct.pushLocaleData(locationData)
        }
    }
}
