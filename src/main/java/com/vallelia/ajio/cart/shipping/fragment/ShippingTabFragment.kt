/*
 * Runs the shipping step of the cart checkout. It hosts a home-delivery page and a store-pickup
 * page in a tabbed ViewPager, and it answers delivery-date, tenant and address questions by asking
 * whichever page is current. The child pages turn the Proceed button on or off through
 * updateFooterBtnState. Proceed checks the current page and then asks that same page to fetch
 * payment transaction info. A cart summary can open as a bottom sheet, or as an overlay on the
 * child back stack that back presses and touches remove. Layout, toolbar and tab styling follow
 * the Luxe and Revamp flags, with Luxe checked first wherever both are tested.
 */
package com.vallelia.ajio.cart.shipping.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.tabs.TabLayout
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.FirebaseEvents
import com.vallelia.ajio.analytics.events.GAEcommerceEvents
import com.vallelia.ajio.cart.CartFragment
import com.vallelia.ajio.cart.shipping.OnHomeShippingClickListener
import com.vallelia.ajio.cart.shipping.OnStoreShippingClickListener
import com.vallelia.ajio.customviews.AjioLoaderView
import com.vallelia.ajio.customviews.CustomToolbarViewMerger
import com.vallelia.ajio.customviews.OnNavigationClickListener
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar
import com.vallelia.ajio.customviews.widgets.AjioProgressView
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.customviews.widgets.FragmentTitlesInterface
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Cart.Cart
import com.vallelia.ajio.services.query.QueryDeliveryAddress
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.RevampUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.view.BaseActivity
import java.util.HashMap
import unnamed.AnalyticsHelper
import unnamed.StringHelper

/**
 * Child pages, toolbar and views call back into this fragment through the interfaces it
 * implements. Page index 0 is home delivery and index 1 is store pickup, as the companion
 * constants define.
 */
class ShippingTabFragment : ShippingBaseFragment(), View.OnClickListener, FragmentTitlesInterface,
        View.OnTouchListener, OnHomeShippingClickListener, OnStoreShippingClickListener, OnNavigationClickListener {


    /**
     * Cache filled lazily by getCart from the parent CartFragment's list; it stays null until the
     * parent has a cart.
     */
    private var cart : Cart? = null

    /**
     * Set in onAttach by casting the context, so a host that is not an AppCompatActivity throws
     * there. Tab inflation, keyboard hiding and the host toolbar calls all read it.
     */
    private var mActivity: AppCompatActivity ?= null

    private var tabLayout: TabLayout? = null

    private var viewPager: ViewPager? = null

    private var progressView: AjioProgressView? = null
    private var ajioLoaderView: AjioLoaderView? = null

    private var priceTv: TextView? = null
    private var proceedBtn: AjioTextView? = null
    private var cartSummaryBtn: View? = null
    /**
     * The shimmer container and its ShimmerFrameLayout are toggled together by showProgressDialog
     * and dismissProgressDialog.
     */
    private var shimmerView: View? = null
    private var shippingShimmerView: ShimmerFrameLayout? = null

    /**
     * Overlay container for the classic order summary: addFragment makes it visible, a touch on it
     * dismisses the summary, and its background colour is animated.
     */
    private var slideParent: View? = null
    /**
     * Page references are assigned either by the adapter's getItem when a page is new or by
     * instantiateItem when the manager already holds one.
     */
    private var homeShippingFragment: HomeShippingFragment? = null
    private var storeShippingFragment: StoreShippingFragment? = null

    private var boldTypeface: Typeface? = null
    private var regularTypeface: Typeface? = null
    private var customToolbarViewMerger: CustomToolbarViewMerger? = null

    /**
     * Handler() binds to the looper of the thread that builds the fragment; the only use here is
     * clearing its queue in popFragment.
     */
    private val mHandler = Handler()



    /**
     * Delegates to the page at the current pager index, and returns null when the page is not
     * created yet or the index is neither constant.
     */
    public override fun getEddHashMap(): HashMap<String, String>? {
        return when {
            viewPager?.currentItem == HOME_SHIPPING_FRAGMENT -> homeShippingFragment?.eddHashMap
            viewPager?.currentItem == STORE_SHIPPING_FRAGMENT -> storeShippingFragment?.eddHashMap
            else -> null
        }
    }

    /**
     * Returns an empty string instead of null when the page is missing or the index is unknown;
     * the literals 0 and 1 match the page constants.
     */
    public override fun getEstimateDeliveryDate(): String {
        return if (viewPager?.currentItem == 0) (homeShippingFragment?.estimateDeliveryDate
                ?: "") else if (viewPager?.currentItem == 1) (storeShippingFragment?.estimateDeliveryDate
                ?: "") else ""
    }

    /**
     * Any index other than home falls through to the store page here, whereas getEddHashMap
     * returns null for an unknown index.
     */
    public override fun getTenantResponse(): String? {
        return if (viewPager?.currentItem == HOME_SHIPPING_FRAGMENT) homeShippingFragment?.tenantResponse else storeShippingFragment?.tenantResponse
    }

    /**
     * Resolved lazily: when the parent is a CartFragment whose list already has a cart, that cart
     * is cached. If the parent's cart is still null, nothing is cached and the next call tries
     * again.
     */
    public override fun getCart(): Cart? {
        if (this.cart == null) {
            if (parentFragment is CartFragment) {
                val cartFragment = parentFragment as CartFragment
                this.cart = cartFragment.cartListFragment?.cart
            }
        }
        return this.cart
    }

    /**
     * Reads the remote-config value on every call with no caching, so config updates are seen
     * straight away.
     */
    public override fun getEddErrorDialogBtnCount(): Long? {
        val configManager = ConfigManager.getInstance(AJIOApplication.getContext())
        return configManager.configProvider.getLong("shipping_edd_error_btn_count")
    }


    /**
     * ObjectAnimator calls setBackgroundColor on slideParent by reflection through the
     * "backgroundColor" property name, which is why the lint check is suppressed. Going forward it
     * fades from the start colour to the end colour over 700 ms. In reverse it plays end back to
     * start and then hides the overlay.
     */
    @SuppressLint("ObjectAnimatorBinding")
    private fun animateBackGround(isReverse: Boolean) {
        val colorFrom = UiUtils.getColor(R.color.category_bg_start_color)
        val colorTo = UiUtils.getColor(R.color.category_bg_end_color)
        val colorAnimation = ObjectAnimator.ofObject(slideParent, "backgroundColor", ArgbEvaluator(), colorFrom, colorTo)
        colorAnimation.duration = 700.toLong()
        if (isReverse) {
            // reverse() starts the animation at once; the end listener attached just after still
            // fires, because completion happens on a later frame.
            colorAnimation.reverse()
            colorAnimation.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    slideParent?.visibility = View.GONE
                }
            })
        } else {
            colorAnimation.start()
        }
    }

    /**
     * Returns true for an unknown index, which sends proceedToPaymentScreen into the branch that
     * needs an address or store id.
     */
    private fun isAddressChanged(): Boolean {
        return when {
            viewPager?.currentItem == HOME_SHIPPING_FRAGMENT -> homeShippingFragment?.isAddressChanged ?: false
            viewPager?.currentItem == STORE_SHIPPING_FRAGMENT -> storeShippingFragment?.isAddressChanged ?: false
            else -> true
        }
    }

    /**
     * The animated switch fires the selection listener, which restyles both tabs and resets the
     * footer button from the home page's data.
     */
    public override fun changeTabToHomeTab() {
        viewPager?.setCurrentItem(0, true)
    }

    /**
     * Hides the keyboard first, then hands off to the current page, which does the actual
     * payment-info request; nothing happens for an unknown index.
     */
    private fun moveToPayment(deliveryAddress: QueryDeliveryAddress) {
        UiUtils.hideSoftinput(mActivity)

        when {
            viewPager?.currentItem == HOME_SHIPPING_FRAGMENT -> homeShippingFragment?.getPaymentTransactionInfo(deliveryAddress)
            viewPager?.currentItem == STORE_SHIPPING_FRAGMENT -> storeShippingFragment?.getPaymentTransactionInfo(deliveryAddress)
        }
    }

    /**
     * Acts only when the host is a BaseActivity with a cart callback. If the parent CartFragment
     * has a cart, it first sends the checkout-progress ecommerce event with the literal step and
     * option values shown, then tells the callback to move to button 2.
     */
    public override fun changeTabToPaymentTab() {
        if (mActivity is BaseActivity && (mActivity as BaseActivity).cartFragmentCallBack != null) {
            if (parentFragment is CartFragment) {
                val cartFragment = parentFragment as CartFragment

                if (cartFragment.cartListFragment != null && cartFragment.cartListFragment?.cart != null) {
                    val cart : Cart? = cartFragment.cartListFragment?.cart

                    GAEcommerceEvents.sendCheckoutOptions(2, "Visa", cart?.entries, "shipping screen", "checkout_progress")
                }
            }
            (mActivity as BaseActivity).cartFragmentCallBack?.onButtonClick(2)
        }
    }

    /**
     * Clears pending handler work and plays the background reversal, which hides the overlay when
     * it ends, then pops the top child entry if one exists. The reversal runs even when the back
     * stack is empty.
     */
    private fun popFragment() {
        mHandler.removeCallbacksAndMessages(null)
        animateBackGround(true)
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
        }
    }

    /**
     * Forwards the back action to the parent CartFragment; with any other parent it does nothing.
     */
    fun callParentBackClick() {
        if (parentFragment is CartFragment) {
            (parentFragment as CartFragment).onBackClick()
        }
    }

    /**
     * Must run after setupWithViewPager, because the tabs only exist from then on. It swaps both
     * default tab views for custom ones and then adds a listener that restyles tabs on selection
     * changes.
     */
    private fun setTabCustomView() {
        for (i in 0..1) {
            val tab = tabLayout?.getTabAt(i)
            if (tab != null) {
                if (i == HOME_SHIPPING_FRAGMENT) {
                    tab.customView = getTabView(i)
                } else {
                    tab.customView = getTabView(i)
                }
            }
        }
        tabLayout?.let {
            val listener = object : TabLayout.OnTabSelectedListener {
                // On selection it hides the keyboard, scrolls that page's list to the top, applies
                // the selected label and style, logs the tab click, and sets the footer button
                // from that page's isDataValid. The button is disabled if the page does not exist
                // yet.
                override fun onTabSelected(tab: TabLayout.Tab) {
                    val tabView = tab.customView
                    UiUtils.hideSoftinput(mActivity)

                    val position = tab.position
                    val textView = tabView?.findViewById<AjioTextView>(R.id.tab_tv_text)
                    if (position == HOME_SHIPPING_FRAGMENT) {
                        homeShippingFragment?.recyclerView?.smoothScrollToPosition(0)
                        textView?.text = UiUtils.getString(R.string.home_delivery)

                        // The style chosen follows the same precedence as the layouts: Luxe is
                        // checked before Revamp, and the classic drawables are the fallback.
                        if (LuxeUtil.isAfterCartLuxEnabled()) {
                            textView?.setTextColor(UiUtils.getColor(R.color.luxe_color_E0E0E0))
                            textView?.typeface = boldTypeface
                            textView?.setBackgroundResource(R.drawable.lux_right_tab_selected_pickup_bg)
                        } else if (RevampUtils.isRevampEnabled()) {
                            textView?.setTextColor(UiUtils.getColor(R.color.white))
                            textView?.typeface = boldTypeface
                            textView?.setBackgroundResource(R.drawable.revamp_right_tab_selected_pickup_bg)
                        } else {
                            textView?.setTextColor(UiUtils.getColor(R.color.white))
                            textView?.setBackgroundResource(R.drawable.right_tab_selected_pickup_bg)
                        }

                        AnalyticsHelper.trackEvent(AnalyticsManager.Companion, "Pick from Store-Shipping",
                                "Click on Home pickup tab", "shipping screen")
                        updateFooterBtnState(homeShippingFragment?.isDataValid() ?: false, HOME_SHIPPING_FRAGMENT)
                    } else {
                        storeShippingFragment?.recyclerView?.smoothScrollToPosition(0)
                        if (LuxeUtil.isAfterCartLuxEnabled()) {
                            textView?.setTextColor(UiUtils.getColor(R.color.luxe_color_E0E0E0))
                            textView?.typeface = boldTypeface
                            textView?.setBackgroundResource(R.drawable.lux_right_tab_selected_pickup_bg)
                        } else if (RevampUtils.isRevampEnabled()) {
                            textView?.setTextColor(UiUtils.getColor(R.color.white))
                            textView?.typeface = boldTypeface
                            textView?.setBackgroundResource(R.drawable.revamp_left_tab_selected_pickup_bg)
                        } else {
                            textView?.setTextColor(UiUtils.getColor(R.color.white))
                            textView?.setBackgroundResource(R.drawable.left_tab_selected_pickup_bg)
                        }

                        textView?.text = UiUtils.getString(R.string.store_pickup)
                        AnalyticsHelper.trackEvent(AnalyticsManager.Companion, "Pick from Store-Shipping",
                                "Click on Store pickup tab", "shipping screen")
                        updateFooterBtnState(storeShippingFragment?.isDataValid() ?: false, STORE_SHIPPING_FRAGMENT)
                    }
                }

                // Mirrors onTabSelected with the unselected colours and drawables, and leaves the
                // label text as it is.
                override fun onTabUnselected(tab: TabLayout.Tab) {
                    val tabView = tab.customView
                    val position = tab.position
                    val textView = tabView?.findViewById<AjioTextView>(R.id.tab_tv_text)
                    if (position == HOME_SHIPPING_FRAGMENT) {
                        if (LuxeUtil.isAfterCartLuxEnabled()) {
                            textView?.typeface = regularTypeface
                            textView?.setTextColor(UiUtils.getColor(R.color.luxe_color_121212))
                            textView?.setBackgroundResource(R.drawable.lux_right_tab_unselected_pickup_bg)
                        } else if (RevampUtils.isRevampEnabled()) {
                            textView?.typeface = regularTypeface
                            textView?.setTextColor(UiUtils.getColor(R.color.accent_color_18))
                            textView?.setBackgroundResource(R.drawable.revamp_right_tab_unselected_pickup_bg)
                        } else {
                            textView?.setTextColor(UiUtils.getColor(R.color.color_999999))
                            textView?.setBackgroundResource(R.drawable.right_tab_unselected_pickup_bg)
                        }
                    } else {
                        if (LuxeUtil.isAfterCartLuxEnabled()) {
                            textView?.typeface = regularTypeface
                            textView?.setTextColor(UiUtils.getColor(R.color.luxe_color_121212))
                            textView?.setBackgroundResource(R.drawable.lux_left_tab_unselected_pickup_bg)
                        } else if (RevampUtils.isRevampEnabled()) {
                            textView?.typeface = regularTypeface
                            textView?.setTextColor(UiUtils.getColor(R.color.accent_color_18))
                            textView?.setBackgroundResource(R.drawable.revamp_left_tab_unselected_pickup_bg)
                        } else {
                            textView?.setBackgroundResource(R.drawable.left_tab_unselected_pickup_bg)
                            textView?.setTextColor(UiUtils.getColor(R.color.color_999999))
                        }
                    }
                }

                // Re-tapping the current tab changes nothing.
                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            }
            it.addOnTabSelectedListener(listener)
        }
    }

    /**
     * The shimmer is stopped and hidden only when asked, but the progress view and loader are
     * always dismissed, so a call with false still clears the blocking loader and leaves the
     * shimmer running.
     */
    public override fun dismissProgressDialog(hideShimmer: Boolean) {
        if (hideShimmer) {
            UiUtils.stopShimmer(shippingShimmerView)
            shimmerView?.visibility = View.GONE
        }
        progressView?.dismiss()
        ajioLoaderView?.stopLoader()
    }

    /**
     * Runs before the view exists, so mActivity is set before getTabView or onResume need it.
     */
    public override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as AppCompatActivity
    }

    /**
     * Returns true and pops when a summary overlay is on the child back stack, and false otherwise
     * so the caller handles back. For example, after addFragment the count is 1, so one back press
     * pops it and returns true. addFragment is the only place here that adds to the back stack.
     */
    public override fun onBackClick(): Boolean? {
        return if (childFragmentManager.backStackEntryCount > 0) {
            popFragment()
            true
        } else {
            false
        }
    }

    /**
     * Needs a cart from getCart and silently does nothing without one. It logs through
     * AnalyticsManager first. Revamp or Luxe shows a bottom-sheet summary; the classic mode slides
     * a full summary in through addFragment.
     */
    private fun showOrderSummaryFragment() {
        val cart = getCart()
        if (cart != null) {
            AnalyticsManager.getInstance().dg.sentPaymentDatagrinchEvents(getCart(), "Shipping")
            if (RevampUtils.isRevampEnabled() || LuxeUtil.isAfterCartLuxEnabled()) {
                val orderSummaryFragment = OrderSummaryBsFragment.newInstance(cart)
                orderSummaryFragment.show(childFragmentManager, "OrderSummaryBsFragment")
            } else {
                val orderSummaryFragment = OrderSummaryFragment.newInstance(cart)
                addFragment(orderSummaryFragment, "OrderSummaryFragment")
            }
        }
    }

    /**
     * Shows the overlay container and starts the forward colour fade alongside the fragment
     * transaction. The slide-up and slide-down animations apply to enter, exit, pop-enter and
     * pop-exit. The fragment goes into shipping_contentframe under its tag and onto the back
     * stack, so onBackClick and popFragment can remove it.
     */
    private fun addFragment(fragment: Fragment, tag: String) {
        val transaction = childFragmentManager.beginTransaction()
        slideParent?.visibility = View.VISIBLE
        transaction.setCustomAnimations(R.anim.cc_slide_up, R.anim.cc_slide_down, R.anim.cc_slide_up, R.anim.cc_slide_down)
        animateBackGround(false)
        transaction.add(R.id.shipping_contentframe, fragment, tag)
        transaction.addToBackStack(tag)
        transaction.commit()
    }

    override fun onClick(v: View) {

        when (v.id) {
            R.id.shipping_cart_summary_layout -> {
                // Opening is allowed only when the child back stack is empty, so repeated taps do
                // not stack a second overlay.
                if (childFragmentManager.backStackEntryCount == 0) {
                    showOrderSummaryFragment()
                    AnalyticsHelper.trackEvent(AnalyticsManager.Companion, "Pick from Store-Shipping",
                            "View detailed order summary", "shipping screen")
                }
            }

            R.id.shipping_tv_proceed -> {
                // The Firebase event carries an empty bundle; the proceed checks then run in
                // proceedToPaymentScreen.
                val bundleFB = Bundle()
                FirebaseEvents.getInstance().sendEvent("proceed_to_payment", bundleFB)
                proceedToPaymentScreen()
            }
        }
    }

    /**
     * On the store tab, invalid contact info stops the call with no further action. If the current
     * page reports no address change, an empty QueryDeliveryAddress is passed on. Otherwise the
     * home tab fills addressId from the cart delivery address and the store tab fills storeId from
     * the selected store node. Each proceeds only when that id is non-empty. For example, a home
     * tab with address id "A1" proceeds with addressId "A1", while a null address becomes "" and
     * stops.
     */
    override fun proceedToPaymentScreen() {
        val addressInfo = QueryDeliveryAddress()
        if(viewPager?.currentItem == STORE_SHIPPING_FRAGMENT) {
            storeShippingFragment?.let {
                if(!it.isContactInfoValid()) {
                    return
                }
            }
        }

        AnalyticsHelper.trackEvent(AnalyticsManager.Companion, "Show Payment Screen", "Proceed To Payment Button", "shipping screen")
        // Check for address
        if (!isAddressChanged()) {
            moveToPayment(addressInfo)
        } else {
            // check the tab position
            if (viewPager?.currentItem == HOME_SHIPPING_FRAGMENT) {
                // Starting at an empty string means a missing home page also ends in the empty
                // check and no navigation.
                var deliveryAddressId : String? = ""
                homeShippingFragment?.let {
                    deliveryAddressId = it.cartDeliveryAddress?.id ?: ""
                }
                if (!TextUtils.isEmpty(deliveryAddressId)) {
                    addressInfo.addressId = deliveryAddressId
                    moveToPayment(addressInfo)
                }
            } else if (viewPager?.currentItem == STORE_SHIPPING_FRAGMENT) {
                var deliveryAddressId : String? = ""
                storeShippingFragment?.let {
                    deliveryAddressId = it.getSelectedStoreNode()?.storeNodeID ?: ""
                }
                if (!TextUtils.isEmpty(deliveryAddressId)) {
                    // The store id is read again from the selected node; the local value serves
                    // only as the emptiness check.
                    addressInfo.storeId = storeShippingFragment?.getSelectedStoreNode()?.storeNodeID
                    moveToPayment(addressInfo)
                }
            }
        }
    }

    /**
     * The toolbar merger exists only in Revamp or Luxe mode; later uses go through safe calls, so
     * the classic layout skips them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (RevampUtils.isRevampEnabled() || LuxeUtil.isAfterCartLuxEnabled()) {
            customToolbarViewMerger = CustomToolbarViewMerger(this)
        }
    }

    /**
     * With both flags on, the Luxe layout wins; only the two newer layouts contain views for the
     * toolbar merger to bind.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return if (LuxeUtil.isAfterCartLuxEnabled()) {
            val rootView = inflater.inflate(R.layout.fragment_shipping_lux_tab, container, false)
            customToolbarViewMerger?.initViews(rootView)
            rootView
        } else if (RevampUtils.isRevampEnabled()) {
            val rootView = inflater.inflate(R.layout.fragment_shipping_revamp_tab, container, false)
            customToolbarViewMerger?.initViews(rootView)
            rootView
        } else {
            inflater.inflate(R.layout.fragment_shipping_tab, container, false)
        }
    }

    /**
     * Skips the back press when the activity is gone or already finishing.
     */
    override fun onNavigationClick() {
        if (getActivity() != null && !getActivity()!!.isFinishing) {
            getActivity()?.onBackPressed()
        }
    }

    /**
     * Listeners are attached to both pages again on each resume, so pages recreated by the pager
     * still report back. Only classic mode configures the host activity's toolbar, while the
     * activity's tab layout is hidden in every mode.
     */
    override fun onResume() {
        super.onResume()
        homeShippingFragment?.setOnHomeShippingClickListener(this)
        storeShippingFragment?.setOnStoreShippingClickListener(this)
        AnalyticsHelper.trackScreen(AnalyticsManager.Companion, "shipping screen")
        UiUtils.hideSoftinput(mActivity)
        if (mActivity is BaseActivity && !(mActivity as BaseActivity).isFinishing) {
            if (!RevampUtils.isRevampEnabled() && !LuxeUtil.isAfterCartLuxEnabled()) {
                (mActivity as BaseActivity).showToolbar()
                (mActivity as BaseActivity).setToolbarState(this)
                (mActivity as BaseActivity).showUpButton(true, 3, R.drawable.nav_back, getToolbarTitle())
            }
            (mActivity as BaseActivity).hideTabLayout()
        }
    }

    /**
     * Only ACTION_DOWN on the overlay container dismisses the summary. Returning false lets the
     * touch continue to other handlers.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN && v.id == R.id.shipping_contentframe_layout) {
            popFragment()
        }
        return false
    }

    /**
     * Order matters here. Typefaces are loaded first because getTabView and the tab listener read
     * them. The toolbar is set up per flag, views are bound, and the footer is initialised. The
     * adapter and tabs are wired last, and then setTabCustomView restyles the tabs.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        boldTypeface = UiUtils.getCustomFont(AJIOApplication.getContext(), 10)
        regularTypeface = UiUtils.getCustomFont(AJIOApplication.getContext(), 9)
        shimmerView = view.findViewById(R.id.shipping_tab_shimmer)
        shippingShimmerView = view.findViewById(R.id.shipping_shimmer_view)
        // Luxe hides the shared toolbar layout and installs its own toolbar as the support action
        // bar; its back arrow runs onNavigationClick.
        if (LuxeUtil.isAfterCartLuxEnabled()) {
            (activityFragmentListener)?.apply {
                hideToolbarLayout()
            }

            val toolbar: Toolbar? = view.findViewById(R.id.shipping_toolbar_luxe)
            val toolbarTitle: TextView = view.findViewById(R.id.luxe_shipping_toolbar_title)
            (activity as? AppCompatActivity)?.apply { setSupportActionBar(toolbar) }
            toolbar?.setNavigationOnClickListener { onNavigationClick() }
            toolbarTitle.text = UiUtils.getString(R.string.delivery_details)
            toolbar?.setNavigationIcon(R.drawable.ic_luxe_back_arrow)
        } else if (RevampUtils.isRevampEnabled()) {
            activityFragmentListener?.hideToolbarLayout()
            (activity as? AppCompatActivity)?.apply { setSupportActionBar(customToolbarViewMerger?.toolbar) }
            customToolbarViewMerger?.setNavigationClick()
            customToolbarViewMerger?.toolbar?.invalidate()
            customToolbarViewMerger?.setSubTitleVisibility(View.GONE)
            customToolbarViewMerger?.setTitleText(UiUtils.getString(R.string.delivery_details))
        }
        val tvViewDetails = view.findViewById<AjioTextView>(R.id.fragment_shipping_lbl_viewDetails)
        tvViewDetails?.underlineText()
        viewPager = view.findViewById(R.id.pick_from_store_viewpager)
        tabLayout = view.findViewById(R.id.pickfrom_store_tab)
        progressView = view.findViewById(R.id.shipping_progress_bar)
        ajioLoaderView = view.findViewById(R.id.shipping_loader)
        cartSummaryBtn = view.findViewById(R.id.shipping_cart_summary_layout)
        proceedBtn = view.findViewById(R.id.shipping_tv_proceed)
        slideParent = view.findViewById(R.id.shipping_contentframe_layout)
        slideParent?.setOnTouchListener(this)
        priceTv = view.findViewById(R.id.fragment_address_list_tv_price)
        proceedBtn?.setOnClickListener(this)
        cartSummaryBtn?.setOnClickListener(this)
        // Proceed starts disabled and is only enabled later through updateFooterBtnState, when a
        // page reports valid data.
        proceedBtn?.isEnabled = false
        if (getCart() != null) {
            cartSummaryBtn?.isEnabled = true
            // The price is shown only when formattedValue is non-empty, but the text is built from
            // the raw value parsed as a float, with "0" as the fallback. For example, a value of
            // "1499.0" is parsed to 1499.0 and passed to PriceFormattingUtils.
            if (getCart()?.totalPriceWithTax != null) {
                val formattedValue = getCart()?.totalPriceWithTax?.formattedValue
                if (!TextUtils.isEmpty(formattedValue)) {
                    priceTv?.text = PriceFormattingUtils.getRsSymbolFormattedString(
                            Utility.parseFloatValue(getCart()?.totalPriceWithTax?.value ?: "0"))
                }
            }
        } else {
            // Without a cart the summary cannot open, so its button is disabled.
            cartSummaryBtn?.isEnabled = false
        }
        // Pages live in childFragmentManager, nested under this fragment. setupWithViewPager
        // creates the tabs from getPageTitle before setTabCustomView replaces their views.
        val pickUpDropViewPagerAdapter = PickUpDropViewPagerAdapter(childFragmentManager)
        viewPager?.adapter = pickUpDropViewPagerAdapter
        tabLayout?.setupWithViewPager(viewPager)
        setTabCustomView()
    }

    /**
     * Shows either the shimmer or the blocking loader, never both in one call.
     */
    public override fun showProgressDialog(showShimmer: Boolean) {
        if (showShimmer) {
            shimmerView?.visibility = View.VISIBLE
            UiUtils.startShimmer(shippingShimmerView)
        } else {
            progressView?.show()
            ajioLoaderView?.startLoader()
        }
    }

    /**
     * Only isEnable is applied; fragmentId has no effect on the button.
     */
    public override fun updateFooterBtnState(isEnable: Boolean, fragmentId: Int) {
        proceedBtn?.isEnabled = isEnable
    }

    /**
     * FragmentPagerAdapter keeps its pages in the fragment manager. getItem runs only when no
     * fragment exists yet for a position, so instantiateItem is where restored pages get their
     * references and listeners back.
     */
    inner class PickUpDropViewPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        /**
         * Every position other than home yields the store page, and each page is created once and
         * then reused.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                HOME_SHIPPING_FRAGMENT -> {
                    if (homeShippingFragment == null) {
                        homeShippingFragment = HomeShippingFragment()
                        homeShippingFragment?.let {
                            it.setOnHomeShippingClickListener(this@ShippingTabFragment)
                        }

                    }
                    homeShippingFragment as HomeShippingFragment
                }
                else ->{
                    if (storeShippingFragment == null) {
                        storeShippingFragment = StoreShippingFragment()
                        storeShippingFragment?.let {
                            it.setOnStoreShippingClickListener(this@ShippingTabFragment)
                        }
                    }
                    storeShippingFragment as StoreShippingFragment
                }
            }
        }

        /**
         * The fragment may be new or restored from the manager. Either way, the field and the
         * click listener are updated so the delegating methods reach the live instance.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position)
            when (fragment) {
                is HomeShippingFragment -> {
                    homeShippingFragment = fragment
                    fragment.setOnHomeShippingClickListener(this@ShippingTabFragment)
                }
                is StoreShippingFragment -> {
                    storeShippingFragment = fragment
                    fragment.setOnStoreShippingClickListener(this@ShippingTabFragment)
                }
            }
            return fragment
        }

        /**
         * Fixed at two pages, matching the 0..1 loop in setTabCustomView.
         */
        override fun getCount(): Int {
            return 2
        }

        /**
         * These titles only label the default tabs, which setTabCustomView then replaces.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                HOME_SHIPPING_FRAGMENT -> UiUtils.getString(R.string.home_delivery)
                STORE_SHIPPING_FRAGMENT -> UiUtils.getString(R.string.store_pickup)
                else -> ""
            }
        }
    }

    /**
     * The view is inflated with no parent, because the tab adopts it as its custom view. Revamp
     * and Luxe share one layout. Position 0 gets the selected style and the other position the
     * unselected one. The selection listener is added only after the tabs exist, so this initial
     * styling is what the first page shows.
     */
    fun getTabView(position: Int): View{
        val inflater = LayoutInflater.from(mActivity)
        val v : View = if (!RevampUtils.isRevampEnabled() && !LuxeUtil.isAfterCartLuxEnabled()){
            inflater.inflate(R.layout.tab_pick_drop, null, false)
        }else{
            inflater.inflate(R.layout.tab_pick_drop_revamp, null, false)
        }
        val textView = v.findViewById<AjioTextView>(R.id.tab_tv_text)

        // In Luxe mode the label is shown all caps, whatever its text.
        if(LuxeUtil.isAfterCartLuxEnabled()) {
            textView.isAllCaps = true
        }

        if (position == HOME_SHIPPING_FRAGMENT) {

            textView.text = UiUtils.getString(R.string.home_delivery)

            if (LuxeUtil.isAfterCartLuxEnabled()) {
                textView.typeface = boldTypeface
                textView.setTextColor(UiUtils.getColor(R.color.luxe_color_E0E0E0))
                textView.setBackgroundResource(R.drawable.lux_right_tab_selected_pickup_bg)
            } else if (RevampUtils.isRevampEnabled()) {
                textView.setTextColor(UiUtils.getColor(R.color.white))
                textView.typeface = boldTypeface
                textView.setBackgroundResource(R.drawable.revamp_right_tab_selected_pickup_bg)
            } else {
                textView.setTextColor(UiUtils.getColor(R.color.white))
                textView.setBackgroundResource(R.drawable.right_tab_selected_pickup_bg)
            }
        }
        else {
            if (LuxeUtil.isAfterCartLuxEnabled()) {
                textView?.typeface = regularTypeface
                textView.setTextColor(UiUtils.getColor(R.color.luxe_color_121212))
                textView.setBackgroundResource(R.drawable.lux_left_tab_unselected_pickup_bg)
            } else if (RevampUtils.isRevampEnabled()) {
                textView?.typeface = regularTypeface
                textView?.setTextColor(UiUtils.getColor(R.color.accent_color_18))
                textView.setBackgroundResource(R.drawable.revamp_left_tab_unselected_pickup_bg)
            } else {
                textView.setTextColor(UiUtils.getColor(R.color.color_999999))
                textView.setBackgroundResource(R.drawable.left_tab_unselected_pickup_bg)
            }

            textView.text = UiUtils.getString(R.string.store_pickup)
        }
        return v
    }

    /**
     * Title queries from FragmentTitlesInterface return null here except getToolbarTitle, and the
     * display mode is TITLE.
     */
    override fun getProductListTitle(): String? {
        return null
    }

    override fun getProductListDetail(): String? {
        return null
    }

    override fun getAjioTitle(): String? {
        return null
    }

    override fun getToolbarTitle(): String? {
        return UiUtils.getString(R.string.delivery_details)
    }

    override fun getDisplayMode(): AjioCustomToolbar.DisplayMode? {
        return AjioCustomToolbar.DisplayMode.TITLE
    }

    /**
     * Returns null before onAttach has run.
     */
    fun getAppCompatActivity(): AppCompatActivity? {
        return mActivity
    }

    public override fun hasBackButton(): Boolean? {
        return null
    }

    companion object {

        /**
         * Page indices shared by the adapter, the tab styling, and every method that delegates by
         * currentItem.
         */
        const val HOME_SHIPPING_FRAGMENT = 0
        const val STORE_SHIPPING_FRAGMENT = 1

        const val TAG = "ShippingTabFragment"
        const val ITEM_ADDEDTO_CLOSET = 0
        const val ITEM_ALREADY_IN_CLOSET = 1
        const val CHANGE_ADDRESS = 6548
        const val FIND_STORE = 6549
    }
}
