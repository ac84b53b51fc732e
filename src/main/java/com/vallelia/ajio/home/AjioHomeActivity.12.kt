package com.vallelia.ajio.home

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.ActionMode
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.cart.CartFragment
import com.vallelia.ajio.couponoffers.CouponFragmentInteractionListener
import com.vallelia.ajio.customviews.widgets.OnFragmentInteractionListener
import com.vallelia.ajio.flashsale.FSInitActivity
import com.vallelia.ajio.flashsale.FlashSaleBaseActivity
import com.vallelia.ajio.fleek.stories.screen.main.PageViewOperator
import com.vallelia.ajio.fleek.utils.IStoreType
import com.vallelia.ajio.home.category.NavigationMenuClickListener
import com.vallelia.ajio.home.category.revamp.LuxBrandFragment
import com.vallelia.ajio.home.category.revamp.OnNavigationClickListener
import com.vallelia.ajio.home.landingpage.fragment.AjioHomeFragment
import com.vallelia.ajio.home.listener.CartClosetListener
import com.vallelia.ajio.home.listener.HomeListener
import com.vallelia.ajio.home.listener.TabListener
import com.vallelia.ajio.home.listener.TabSelectedListener
import com.vallelia.ajio.home.listener.ToolbarListener
import com.vallelia.ajio.login.listener.LoginListener
import com.vallelia.ajio.myaccount.myaccount.fragment.NewMyAccountFragment
import com.vallelia.ajio.myaccount.sharedwithme.callbacks.SWMLFragmentListener
import com.vallelia.ajio.myaccount.sharedwithme.callbacks.SharedWithMeDetailListener
import com.vallelia.ajio.pdp.callbacks.ProductDetailListener
import com.vallelia.ajio.plp.listener.PLPListener
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.StoreUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.visible
import com.vallelia.ajio.view.ActivityFragmentListener
import com.vallelia.ajio.view.AjioCashFragmentListener
import com.vallelia.ajio.view.IActivityHomeCheckListener
import com.vallelia.ajio.view.MyAcountFragmentsListener
import com.vallelia.ajio.view.ParentFragments
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.TimeZone

/**
 * home activity class for ajio component
 */
@AndroidEntryPoint
class AjioHomeActivity : AjioHomeParentActivity(),
    NavigationMenuClickListener, OnFragmentInteractionListener,
    CouponFragmentInteractionListener, HomeNavigationListener,
    ActivityFragmentListener, ProductDetailListener,
    MyAcountFragmentsListener, AjioCashFragmentListener,
    SharedWithMeDetailListener, SWMLFragmentListener,
    ActionMode.Callback, OnNavigationClickListener, LuxBrandFragment.OnLuxBrandClickListener,
    ToolbarListener, TabListener, CartClosetListener, LoginListener, HomeListener,
    PLPListener, PageViewOperator, IActivityHomeCheckListener {

    private var cartCountView: TextView? = null

    private var countDownTimer: CountDownTimer? = null

    /**
     * This is set when Fleek is entered through a store switch.
     */
    private var fleekFromSwitchStore: Boolean = false

    /**
     * This is true between the start of a store switch and its end, as signalled through
     * switchingStoreNew. It keeps the tab bars hidden during that time.
     */
    private var isStoreSwitching: Boolean = false

    /**
     * Ajio and Luxe each have their own listener so that each tab set keeps its own back stack.
     */
    private val ajioTabSelectedListener = TabSelectedListener(this)
    private val luxeTabSelectedListener = TabSelectedListener(this)

    /**
     * Switches to the Ajio store, optionally animating the bottom tab layouts.
     */
    override fun switchToAjio(isAnimRequired: Boolean) {
        // The animated path runs only when both tab layouts exist. Otherwise no tab or store state
        // changes here, but the category fragment is still shown and the store type is still
        // reset.
        if (isAnimRequired) {
            bottomLuxeTabLayout?.let {
                if (null != bottomAjioTabLayout) {
                    if (!ConfigUtils.isNewNavigationMasterEnabled()) {
                        bottomLuxeTabLayout?.visible()
                        tabDivider?.visibility = View.VISIBLE
                    }
                    animateTabLayout(it, object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {
                            // The animation callbacks can fire after the activity has started
                            // finishing, so they skip all tab and store changes then.
                            if (!isFinishing) {
                                switchTab(0)
                                if (null != bottomLuxeTabLayout) {
                                    bottomLuxeTabLayout?.visibility = View.GONE
                                    tabDivider?.visibility = View.GONE
                                }
                                // Only the back stack of the store being left is cleared, so the
                                // Luxe tabs start fresh on the next switch.
                                luxeTabSelectedListener.clearAllBackStack()
                                LuxeUtil.changeLuxeStatus(false)
                                StoreUtils.setStoreAsAjio()
                                LuxeUtil.setLuxe(false, true)
                                setHome(false)
                            }
                        }

                        override fun onAnimationEnd(animation: Animation) {
                            if (!isFinishing) {
                                setupBottomTabs()
                                bottomAjioTabLayout?.let { layout ->
                                    if (ConfigUtils.isNewNavigationMasterEnabled()) {
                                        // While a store switch is in progress the bar stays
                                        // hidden, matching what switchingStoreNew set up.
                                        if (!isStoreSwitching) {
                                            bottomAjioTabLayout?.visibility = View.VISIBLE
                                            tabDivider?.visibility = View.VISIBLE
                                        }
                                    } else {
                                        layout.animateFromBottom()
                                    }
                                }
                                updateCartWishCount()
                            }
                        }

                        override fun onAnimationRepeat(animation: Animation) {
                            //Do nothing
                        }
                    })
                    refreshNavigationView(null, null)
                }
            }
        } else {
            if (null != bottomLuxeTabLayout) {
                bottomLuxeTabLayout?.visibility = View.GONE
                tabDivider?.visibility = View.GONE
            }
            if (null != bottomAjioTabLayout && !isStoreSwitching) {
                bottomAjioTabLayout?.visibility = View.VISIBLE
                tabDivider?.visibility = View.VISIBLE
            }

            LuxeUtil.changeLuxeStatus(false)
            LuxeUtil.setLuxe(false, true)

            StoreUtils.setStoreAsAjio()
            bottomAjioTabLayout?.let {
                // Tabs are built only when the layout is still empty, so switching back does not
                // rebuild existing tabs.
                if (it.tabCount == 0) {
                    setupBottomTabs()
                }
            }
            updateCartWishCount()
            refreshNavigationView(null, null)
        }
        showCategoryFragment()
        // The store type is reset after every switch so it is derived again for the new store.
        IStoreType.reset()
    }

    /**
     * Both back stacks are cleared because leaving for Fleek leaves neither tab set active. The
     * tab layouts are not touched here.
     */
    override fun switchToFleek() {
        LuxeUtil.changeLuxeStatus(false)
        LuxeUtil.setLuxe(false, true)
        StoreUtils.setStoreAsAjiogram()
        fleekFromSwitchStore = true

        luxeTabSelectedListener.clearAllBackStack()
        ajioTabSelectedListener.clearAllBackStack()
        setHome(false)
    }

    override fun switchToLuxe(isAnimRequired: Boolean) {
        if (isAnimRequired) {
            bottomAjioTabLayout?.let { ajioTabLayout ->
                if (null != bottomLuxeTabLayout) {
                    // With the new navigation enabled, the Ajio bar is not made visible before the
                    // animation; it is only hidden in onAnimationStart.
                    if (ConfigUtils.isNewNavigationMasterEnabled()) {
                        // No Custom Animation
                    } else {
                        if (!isStoreSwitching) {
                            bottomAjioTabLayout?.visible()
                        }
                    }

                    animateTabLayout(ajioTabLayout, object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {
                            if (!isFinishing) {
                                switchTab(0)
                                if (null != bottomAjioTabLayout) {
                                    bottomAjioTabLayout?.visibility = View.GONE
                                    tabDivider?.visibility = View.GONE
                                }
                                ajioTabSelectedListener.clearAllBackStack()
                                StoreUtils.setStoreAsLuxe()
                                LuxeUtil.changeLuxeStatus(true)
                                LuxeUtil.setLuxe(true, true)
                                setHome(false)
                            }
                        }

                        override fun onAnimationEnd(animation: Animation) {
                            if (!isFinishing) {
                                setupBottomTabs()
                                bottomLuxeTabLayout?.let { layout ->
                                    if (ConfigUtils.isNewNavigationMasterEnabled()) {
                                        if (!isStoreSwitching) {
                                            bottomLuxeTabLayout?.visibility = View.VISIBLE
                                            tabDivider?.visibility = View.VISIBLE
                                        }
                                    } else {
                                        layout.animateFromBottom()
                                    }
                                }
                                updateCartWishCount()
                            }
                        }

                        override fun onAnimationRepeat(animation: Animation) {
                            //Do nothing
                        }
                    })
                    refreshLuxNavigationView(null)
                }
            }
        } else {
            // The Ajio bar and divider are hidden first. The divider is then shown again with the
            // Luxe bar unless a store switch is in progress.
            bottomAjioTabLayout?.visibility = View.GONE
            tabDivider?.visibility = View.GONE
            if (!isStoreSwitching) {
                bottomLuxeTabLayout?.visibility = View.VISIBLE
                tabDivider?.visibility = View.VISIBLE
            }
            LuxeUtil.changeLuxeStatus(true)
            LuxeUtil.setLuxe(true, true)

            bottomLuxeTabLayout?.let {
                if (it.tabCount == 0) {
                    setupBottomTabs()
                }
            }
            updateCartWishCount()
            refreshLuxNavigationView(null)
        }
        showCategoryFragment()
        IStoreType.reset()
    }

    override fun switchToStreet(isAnimRequired: Boolean) {
        if (isAnimRequired) {
            // Although the variable is named ajioTabLayout, it holds the Luxe layout, which is the
            // one animated out when moving to Street.
            bottomLuxeTabLayout?.let { ajioTabLayout ->
                if (null != bottomAjioTabLayout) {
                    if (ConfigUtils.isNewNavigationMasterEnabled()) {
                        // No Custom Animation
                    } else {
                        if (!isStoreSwitching) {
                            bottomLuxeTabLayout?.visible()
                        }
                    }

                    animateTabLayout(ajioTabLayout, object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {
                            if (!isFinishing) {
                                switchTab(0)
                                if (null != bottomLuxeTabLayout) {
                                    bottomLuxeTabLayout?.visibility = View.GONE
                                    tabDivider?.visibility = View.GONE
                                }
                                luxeTabSelectedListener.clearAllBackStack()
                                LuxeUtil.changeLuxeStatus(false)
                                LuxeUtil.setLuxe(false, true)
                                StoreUtils.setStoreAsStreet()
                                setHome(false)
                            }
                        }

                        override fun onAnimationEnd(animation: Animation) {
                            if (!isFinishing) {
                                setupBottomTabs()
                                bottomAjioTabLayout?.let { layout ->
                                    if (ConfigUtils.isNewNavigationMasterEnabled()) {
                                        if (!isStoreSwitching) {
                                            bottomAjioTabLayout?.visibility = View.VISIBLE
                                            tabDivider?.visibility = View.VISIBLE
                                        }
                                    } else {
                                        layout.animateFromBottom()
                                    }
                                }
                                updateCartWishCount()
                            }
                        }

                        override fun onAnimationRepeat(animation: Animation) {
                            //Do nothing
                        }
                    })
                    refreshNavigationView(null, null)
                }
            }
        } else {
            if (null != bottomLuxeTabLayout) {
                bottomLuxeTabLayout?.visibility = View.GONE
                tabDivider?.visibility = View.GONE
            }
            if (null != bottomAjioTabLayout && !isStoreSwitching) {
                bottomAjioTabLayout?.visibility = View.VISIBLE
                tabDivider?.visibility = View.VISIBLE
            }

            LuxeUtil.changeLuxeStatus(false)
            LuxeUtil.setLuxe(false, true)

            StoreUtils.setStoreAsStreet()
            bottomAjioTabLayout?.let {
                if (it.tabCount == 0) {
                    setupBottomTabs()
                }
            }
            updateCartWishCount()
            refreshNavigationView(null, null)
        }
        showCategoryFragment()
        IStoreType.reset()
    }

    /**
     * Passing true hides both bars, the divider and all tabs. Passing false only clears the flag
     * and makes nothing visible again.
     */
    override fun switchingStoreNew(isSwitching: Boolean) {
        if (isSwitching) {
            bottomLuxeTabLayout?.visibility = View.GONE
            bottomAjioTabLayout?.visibility = View.GONE
            tabDivider?.visibility = View.GONE
            hideAllTabs()
        }
        // Callers read this flag later, so it is stored after the views are hidden.
        isStoreSwitching = isSwitching
    }

    /**
     * This does nothing unless the content container holds a ParentFragments. Only a visible child
     * of a known type is refreshed.
     */
    private fun refreshFragmentWithIntent(intent: Intent?) {
        val parentContainer: Fragment? = supportFragmentManager.findFragmentById(R.id.content)
        if (parentContainer !is ParentFragments) {
            return
        }

        val childFragment: Fragment? = parentContainer.childFragmentManager.findFragmentById(R.id.home_content)
        when (childFragment) {
            is NewMyAccountFragment -> {
                if (childFragment.isVisible) {
                    childFragment.updateProfileView(intent)
                }
            }
            is CartFragment -> {
                if (childFragment.isVisible) {
                    // The cart list is told about the login before reloading, so the reload
                    // reflects the logged-in user.
                    childFragment.cartListFragment?.loginSuccess()
                    childFragment.cartListFragment?.loadCartData(false)
                }
            }
            is AjioHomeFragment -> {
                if (childFragment.isVisible) {
                    childFragment.init()
                }
            }
        }
    }

    override fun toClosetScreen() {
        val bundle = Bundle()
        // The "gotocloset" flag asks the restarted home screen to open the closet.
        bundle.putBoolean("gotocloset", true)
        forceStart(this, bundle)
    }

    override fun toPdpFromDetail(productCode: String) {
        openProductPage(productCode, false)
    }

    private fun checkFlashSale() {
        // The payment-progress flag is reset on every call, even when the flash sale is disabled
        // in remote config.
        appPreferences.setPaymentProgress(false)
        if (ConfigManager.getInstance(this).configProvider.getBoolean("flash_sale_enabled")) {
            homeViewModel.mapperToFlashSale(appPreferences.flashTimeInfo)?.let { flashSaleInfo ->
                val currentTime = Calendar.getInstance(TimeZone.getTimeZone("IST")).timeInMillis
                // While the sale is live, the sale info is passed as a parcelable inside a bundle
                // under the same "FSINITExtras" key used for the extra.
                if (flashSaleInfo.isSaleHappeningNow()) {
                    val flashExtras = Intent(this, FSInitActivity::class.java)
                    val flashExtrasBundle = Bundle()
                    flashExtrasBundle.putParcelable("FSINITExtras", flashSaleInfo)
                    flashExtras.putExtra("FSINITExtras", flashExtrasBundle)
                    startActivity(flashExtras)
                } else {
                    val timerTime = flashSaleInfo.isInPreviewTimerRadar(
                        currentTime,
                        ConfigManager.getInstance(this).configProvider.getInt("flash_sale_navigation_timer_activation")
                    )
                    // A negative timerTime means the preview is outside the activation window and
                    // nothing happens. Zero means the preview is due now. Any other value is the
                    // moment the preview starts.
                    when {
                        timerTime < 0 -> {
                            //Do Nothing
                        }
                        timerTime == 0L -> {
                            val intent = Intent(this, FlashSaleBaseActivity::class.java)
                            // CLEAR_TASK with NEW_TASK removes this task's activities, and
                            // finish() ends this one too, so the back button cannot return to
                            // home.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            startActivity(intent)
                            finish()
                        }
                        // A timer is started only while the field is null, so repeated calls do
                        // not stack a second countdown on top of one already created.
                        countDownTimer == null -> {
                            // timerTime is treated as an absolute epoch time, so this gives the
                            // milliseconds left. For example, if the preview starts 90000 ms from
                            // now, the timer runs for 90000 ms with a tick each second and then
                            // opens the flash sale screen.
                            var remainingTime = timerTime - Calendar.getInstance(TimeZone.getTimeZone("IST")).timeInMillis
                            // Counts down to the flash sale preview, then opens the flash sale screen
                            countDownTimer = object : CountDownTimer(remainingTime, 1000L) {
                                override fun onTick(millisUntilFinished: Long) {
                                    remainingTime = millisUntilFinished
                                }

                                override fun onFinish() {
                                    val intent = Intent(this@AjioHomeActivity, FlashSaleBaseActivity::class.java)
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    startActivity(intent)
                                    finish()
                                }
                            }.start()
                        }
                        else -> {
                            //Do Nothing
                        }
                    }
                }
            }
        }
    }

    override fun updateCartWishCount() {
        val cartCount = appPreferences.cartCount
        cartCountView?.let {
            // An empty cart is either shown as "0" on the default badge or hidden entirely,
            // depending on the "enable_highlight_empty_cart" flag.
            if (cartCount == 0) {
                if (ConfigManager.getInstance(AJIOApplication.application).configProvider.getBoolean("enable_highlight_empty_cart")) {
                    it.visibility = View.VISIBLE
                    it.text = cartCount.toString()
                    it.background = AppCompatResources.getDrawable(this, R.drawable.circular_default_cart_count_bg)
                } else {
                    it.visibility = View.GONE
                }
            } else {
                // In Luxe the badge keeps its current background; only Ajio switches to the revamp
                // drawable.
                if (!LuxeUtil.isLuxeEnabled()) {
                    it.background = AppCompatResources.getDrawable(this, R.drawable.circulartextview_design_revamp)
                }
                it.visibility = View.VISIBLE
                // Counts of 10 or more are capped in the badge, so 12 shows as 9 with a
                // superscript plus.
                if (cartCount > 9) {
                    it.text = UiUtils.fromHtml("9<sup>+</sup>")
                } else {
                    it.text = cartCount.toString()
                }
            }
        }
    }
}
