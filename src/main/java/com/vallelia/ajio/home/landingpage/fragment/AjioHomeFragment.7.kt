package com.vallelia.ajio.home.landingpage.fragment

import android.content.ComponentCallbacks2
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.tabs.TabLayout
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioImageView
import com.vallelia.ajio.customviews.widgets.managers.FontsManager
import com.vallelia.ajio.home.landingpage.listener.UIDelegateListener
import com.vallelia.ajio.home.listener.GPSLocationListener
import com.vallelia.ajio.home.listener.HomeListener
import com.vallelia.ajio.home.listener.TabListener
import com.vallelia.ajio.home.viewmodel.AjioHomeViewModel
import com.vallelia.ajio.launch.appupdate.AppSoftUpdateClickListener
import com.vallelia.ajio.listener.OnBackClickListener
import com.vallelia.ajio.plp.OnImageSelectionListener
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickBackToTopListener
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickListener
import com.vallelia.ajio.search.listener.SearchBarCameraListener
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.InAppUpdateListener
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.StoreType
import com.vallelia.ajio.utility.StoreUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.glide.AjioImageLoader
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.preferences.AppPreferences
import com.vallelia.ajio.utility.visible
import com.vallelia.ajio.videoPlayer.callback.AjioVideoPlayerCallback
import com.vallelia.ajio.view.ActivityFragmentListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AjioHomeFragment :
    BaseStoreFragment(),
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

    private var ajioToolbarLayout: ConstraintLayout? = null
    private var legacyNavigationContainer: ConstraintLayout? = null
    private var headerLayout: ConstraintLayout? = null
    private var bottomBarLayout: ConstraintLayout? = null
    private var luxeToolbar: Toolbar? = null
    private var ajioSearchCard: CardView? = null
    private var tabLayout: TabLayout? = null
    private var logoImage: AjioImageView? = null
    private var tabLayout2: TabLayout? = null
    private var newNavigationTabBarContainer: View? = null
    private var fragmentView: View? = null

    private lateinit var splashLayout: ConstraintLayout
    private lateinit var coachMarkView: LinearLayout
    private lateinit var splashImageView: ImageView
    private lateinit var coachIcon: ImageView
    private lateinit var coackMarkTitleTxt: TextView
    private lateinit var coackMarkSubTitleTxt: TextView
    private lateinit var coachMarkDownArrow: View
    private lateinit var progressTxt: TextView
    private lateinit var progressBar: CircularProgressIndicator
    private lateinit var tabListener: TabListener
    private lateinit var activityFragmentListener: ActivityFragmentListener
    private lateinit var homeListener: HomeListener
    private lateinit var appPreferences: AppPreferences
    private lateinit var ajiohomeViewModel: AjioHomeViewModel

    /**
     * Only ShapeDrawable, GradientDrawable and ColorDrawable backgrounds are recoloured; any other
     * background type is left as it is. Color.parseColor throws IllegalArgumentException if the
     * configured colour string can't be parsed.
     */
    fun applyMetaConfigTheme(seasonTheme: String) {
        val splashBackground: Drawable = splashLayout.background
        if (splashBackground is ShapeDrawable) {
            val shapeDrawable = splashBackground as ShapeDrawable
            shapeDrawable.paint.color = Color.parseColor(getSplashBgColor(seasonTheme))
        } else if (splashBackground is GradientDrawable) {
            val gradientDrawable = splashBackground as GradientDrawable
            gradientDrawable.setColor(Color.parseColor(getSplashBgColor(seasonTheme)))
        } else if (splashBackground is ColorDrawable) {
            val colorDrawable = splashBackground as ColorDrawable
            colorDrawable.color = Color.parseColor(getSplashBgColor(seasonTheme))
        }

        // Check if the background of coachMarkView is a ShapeDrawable
        val coachMarkBackground: Drawable = coachMarkView.background
        if (coachMarkBackground is ShapeDrawable) {
            val shapeDrawable = coachMarkBackground as ShapeDrawable
            shapeDrawable.paint.color = Color.parseColor(getSplashBgColor(seasonTheme))
        } else if (coachMarkBackground is GradientDrawable) {
            // If it's a GradientDrawable, directly modify the color
            val gradientDrawable = coachMarkBackground as GradientDrawable
            gradientDrawable.setColor(Color.parseColor(getSplashBgColor(seasonTheme)))
        } else if (coachMarkBackground is ColorDrawable) {
            // If it's a ColorDrawable, directly modify the color
            val colorDrawable = coachMarkBackground as ColorDrawable
            colorDrawable.color = Color.parseColor(getSplashBgColor(seasonTheme))
        }

        // Apply SplashImage
        val splashImage: String = ConfigUtils.getSplashImageIconFromMetaConfig(seasonTheme)
        // An empty config value keeps the image already shown; the same rule applies to the title,
        // description and progress text below.
        if (splashImage.isNotEmpty()) {
            AjioImageLoader.getInstance().loadImage(splashImage, splashImageView)
            AjioImageLoader.getInstance().loadImage(splashImage, coachIcon)
        }

        // Apply CoachMarkDesc and CoachMarkTitle
        val coachMarkTitle: String = ConfigUtils.getCoachMarkTitleFromMetaConfig(seasonTheme)
        val coachMarkDesc: String = ConfigUtils.getCoachMarkDescFromMetaConfig(seasonTheme)

        if (coachMarkTitle.isNotEmpty()) {
            coackMarkTitleTxt.text = coachMarkTitle
        }

        if (coachMarkDesc.isNotEmpty()) {
            coackMarkSubTitleTxt.text = coachMarkDesc
        }

        // Calculate padding for coach icons
        val paddingKey = coachIcon.resources.getDimension(R.dimen.dp19)
        val paddingKey2 = coachIcon.resources.getDimension(R.dimen.dp11)

        // Lowercased so theme names match regardless of case. An unknown theme keeps the current
        // padding. Street uses dp3 horizontally and dp11 vertically, ajio dp11/dp19, and luxe
        // dp4/dp19.
        when (seasonTheme.lowercase()) {
            "street" -> {
                coachIcon.setPadding(
                    coachIcon.resources.getDimension(R.dimen.dp3).toInt(),
                    paddingKey2.toInt(),
                    coachIcon.resources.getDimension(R.dimen.dp3).toInt(),
                    paddingKey2.toInt()
                )
            }

            "ajio" -> {
                coachIcon.setPadding(
                    paddingKey2.toInt(),
                    paddingKey.toInt(),
                    paddingKey2.toInt(),
                    paddingKey.toInt()
                )
            }

            "luxe" -> {
                coachIcon.setPadding(
                    coachIcon.resources.getDimension(R.dimen.dp4).toInt(),
                    paddingKey.toInt(),
                    coachIcon.resources.getDimension(R.dimen.dp4).toInt(),
                    paddingKey.toInt()
                )
            }
        }

        // Adjust layout margin based on the number of tabs
        val space = tabListener.switchStoreTabPosition
        val spacing = coachMarkDownArrow.resources.getDimension(R.dimen.dp2)

        // Only three or four tabs move the arrow, to 60dp and 43dp start margins. Any other count
        // keeps the existing margin.
        when (tabListener.tabsCount) {
            3 -> {
                // Three Tabs
                val threeTabsMargin = coachMarkDownArrow.resources.getDimension(R.dimen.dp60)
                val layoutParams = coachMarkDownArrow.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.marginStart = threeTabsMargin.toInt()
                // Reassigning layoutParams is what makes the view request a new layout; mutating
                // the params alone does not.
                coachMarkDownArrow.layoutParams = layoutParams
            }

            4 -> {
                // Four Tabs
                val fourTabsMargin = coachMarkDownArrow.resources.getDimension(R.dimen.dp43)
                val layoutParams = coachMarkDownArrow.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.marginStart = fourTabsMargin.toInt()
                coachMarkDownArrow.layoutParams = layoutParams
            }
        }

        // Apply ProgressbarText and ProgressbarTextColor
        val progressText: String =
            ConfigUtils.getSplashLoaderTextFromMetaConfig(seasonTheme)
        val progressTextColor: String =
            ConfigUtils.getSplashLoaderTextColorFromMetaConfig(seasonTheme)

        if (progressText.isNotEmpty()) {
            progressTxt.text = progressText
        }

        if (progressTextColor.isNotEmpty()) {
            // One colour is used for both the loader text and the progress indicator, so they
            // always match.
            progressTxt.setTextColor(Color.parseColor(progressTextColor))
            progressBar.setIndicatorColor(Color.parseColor(progressTextColor))
        }
    }

    /**
     * Only the bar for the current store (luxe or ajio) is looked up and shown. If fragmentView is
     * null, both fields stay null and nothing is shown.
     */
    fun initTabLayouts() {
        newNavigationTabBarContainer =
            fragmentView?.findViewById(R.id.newNavigationTabBarContainer)
        tabLayout2 = if (StoreUtils.isLuxeEnabled) {
            fragmentView?.findViewById(R.id.newNavigationLuxeTabBar)
        }else {
            fragmentView?.findViewById(R.id.newNavigationAjioTabBar)
        }
        newNavigationTabBarContainer?.let {
            it.visible()
        }
        tabLayout2?.let {
            it.visible()
        }
    }

    fun getBannerId(bannerUrl: String): String {
        val bannerId = if (bannerUrl.contains("?")) {
            bannerUrl.substring(
                bannerUrl.lastIndexOf("/") + 1,
                bannerUrl.indexOf("?")
            )
        } else {
            bannerUrl.substring(bannerUrl.lastIndexOf("/") + 1)
        }
        return bannerId
    }

    fun showSomethingWrongNotification() {
        // requireActivity() is reached only after the null check, so it cannot throw here. isAdded
        // guards against showing the notification from a detached fragment.
        if (activity != null && !requireActivity().isFinishing && isAdded) {
            if (activity != null && !requireActivity().isFinishing) {
                activityFragmentListener.showNotificationActivityFragment(
                    UiUtils.getString(R.string.something_wrong_msg),
                    String.format(
                        UiUtils.getString(R.string.acc_error_message), UiUtils.getString(
                            R.string.something_wrong_msg
                        )
                    )
                )
            }
        }
    }

    fun refreshStoreMode(isChanged: Boolean) {
        // With the street master flag on, luxe is switched off and the store is forced to street.
        // Which header is shown depends on whether the new navigation is enabled.
        if (ConfigUtils.isStreetMasterFlagOn) {
            LuxeUtil.setLuxe(false, false)
            luxeToolbar?.gone()
            if (!ConfigUtils.isNewNavigationMasterEnabled) {
                headerLayout?.visible()
                ajioSearchCard?.visible()
                legacyNavigationContainer?.gone()
                ajioToolbarLayout?.gone()
            } else {
                headerLayout?.gone()
                ajioSearchCard?.gone()
                legacyNavigationContainer?.gone()
                ajioToolbarLayout?.visible()
            }

            bottomBarLayout?.gone()
            tabLayout?.gone()

            StoreUtils.setStoreAsStreet()
            logoImage?.let {
                // Falls back to the bundled street_logo if the stored logo URL fails to load.
                AjioImageLoader.getInstance().loadImageWithErrorPlaceHolder(
                    appPreferences.getStoreLogo(
                        StoreType.STORE_STREET.storeId
                    ), it, R.drawable.street_logo
                )
            }

            homeListener.switchToStreet(false)
        } else {
            // With the flag off, the fragment always returns to the ajio store.
            switchToAjio(false)
        }
    }

    fun applyFontStyle(tView: TextView?, isBold: Boolean) {
        // A null view is ignored. If the font can't be resolved, the view keeps its current
        // typeface.
        if (tView != null) {
            if (isBold) {
                // Muli bold
                val typeface = FontsManager.getInstance().getTypefaceWithFont(
                    requireContext(), 10
                )
                if (typeface != null) {
                    tView.typeface = typeface
                }
            } else {
                // Muli regular
                val typeface = FontsManager.getInstance().getTypefaceWithFont(
                    requireContext(), 9
                )
                if (typeface != null) {
                    tView.typeface = typeface
                }
            }
        }
    }

    fun checkAndInitClosetApi() {
        // The wishlist is fetched only when the closet card is enabled and the home response
        // contains a closet.
        if (UiUtils.isClosetCardInHomeEnabled) {
            if (ajiohomeViewModel.isClosetInResponse) {
                closetViewModel.showBackGroundWishList(0, 5)
            }
        }
    }

    /**
     * Cached CMS data, the tabs and the current position are all reset before refreshHomeData(),
     * so the refresh can't reuse stale tabs.
     */
    fun clearTheTabsCachedData() {
        ajiohomeViewModel.clearTabsHomeCMSDataCache()
        tabLayout2?.removeAllTabs()
        // Nulled so the tab bar is looked up again by initTabLayouts() rather than reused.
        tabLayout2 = null
        ajiohomeViewModel.setCurrentTabPosition(-1)
        ajiohomeViewModel.emptyNavigationCategories()
        refreshHomeData()
    }
    /**
     * The configured duration is in seconds and is multiplied by 1000 to get milliseconds, e.g. 8
     * becomes 8000 ms. Ticks fire every second but do nothing; only onFinish acts.
     */
    fun countDownTimer() {
        object : CountDownTimer(
            ConfigUtils.getFloatingWidgetautoDismissDuration(
                "autoDismissDuration"
            ) * 1000, 1000
        ) {
            override fun onTick(p0: Long) {}
            override fun onFinish() {
                // The auto-dismiss flag is read when the timer expires, not when it starts, so a
                // config change during the countdown still takes effect.
                if (ConfigUtils.getFloatingWidgetEnableAutoDismiss("enableAutoDismiss")) {
                    closeFloatingView()
                }
            }
        }.start()
    }

    /**
     * Returns null until the lateinit view model is assigned, so early callers don't hit
     * UninitializedPropertyAccessException.
     */
    override val currentPageId: String?
        get() = if (::ajiohomeViewModel.isInitialized) ajiohomeViewModel.currentPageID else null
}
