package com.vallelia.ajio.pdprefresh.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.lottie.LottieAnimationView
import com.facebook.shimmer.ShimmerFrameLayout
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar
import com.vallelia.ajio.customviews.widgets.AjioProgressView
import com.vallelia.ajio.home.listener.HomeListener
import com.vallelia.ajio.listener.FragmentActivityResultListener
import com.vallelia.ajio.listener.onFragmentBackClickListener
import com.vallelia.ajio.pdp.PDPUIDelegateListener
import com.vallelia.ajio.pdp.callbacks.BannerClickListner
import com.vallelia.ajio.pdp.callbacks.OnColorClickListener
import com.vallelia.ajio.pdp.callbacks.OnProductClickListener
import com.vallelia.ajio.pdp.callbacks.OnPromotionClickListener
import com.vallelia.ajio.pdp.callbacks.OnSizeClickListener
import com.vallelia.ajio.pdp.callbacks.ProductDetailListener
import com.vallelia.ajio.pdp.callbacks.ReferralClickListener
import com.vallelia.ajio.pdprefresh.callbacks.DiscoverBrandCallback
import com.vallelia.ajio.pdprefresh.callbacks.MoreProductOfferCallback
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoSetter
import com.vallelia.ajio.pdprefresh.callbacks.SimilarPopListener
import com.vallelia.ajio.pdprefresh.callbacks.StylishIdeasCallback
import com.vallelia.ajio.pdprefresh.controller.NewPDPController
import com.vallelia.ajio.pdprefresh.customview.PDPCustomDoDView
import com.vallelia.ajio.pdprefresh.fragments.uidelegate.NewPDPSizeChartUIDelegate
import com.vallelia.ajio.pdprefresh.models.ReferralWidgetInfo
import com.vallelia.ajio.permission.Permission
import com.vallelia.ajio.permission.PermissionManager
import com.vallelia.ajio.permission.PermissionTrigger
import com.vallelia.ajio.plp.callbacks.AssuredGiftClickListener
import com.vallelia.ajio.plp.callbacks.BrandDescriptionClickListener
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickListener
import com.vallelia.ajio.ratings.listeners.RateReviewClickListener
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.utility.InAppUpdateListener
import com.vallelia.ajio.utility.StoreUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.customview.InAppBottomUpdatesView
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import com.vallelia.ajio.videoPlayer.player.AjioMultiVideoPlayer
import com.vallelia.ajio.viewmodel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Product details screen. It passes itself as most of the listeners to the controller, the size
 * chart delegate and the deal view, so one instance backs every callback on this page.
 */
@AndroidEntryPoint
class NewProductDetailsFragment :
    Hilt_NewProductDetailsFragment(),
    PDPInfoProvider,
    PDPInfoSetter,
    PDPUIDelegateListener,
    OnPromotionClickListener,
    MoreProductOfferCallback,
    OnColorClickListener,
    OnSizeClickListener,
    View.OnClickListener,
    View.OnTouchListener,
    OnProductClickListener,
    onFragmentBackClickListener,
    LuxeFooterClickListener,
    BrandDescriptionClickListener,
    ReferralClickListener,
    FragmentActivityResultListener,
    SimilarPopListener,
    AssuredGiftClickListener,
    InAppUpdateListener,
    RateReviewClickListener,
    BannerClickListner,
    StylishIdeasCallback,
    DiscoverBrandCallback {

    /**
     * Must be assigned before onViewCreated, because the controller receives it there. Reading it
     * unset throws UninitializedPropertyAccessException.
     */
    private lateinit var productDetailListener: ProductDetailListener
    /**
     * Must be assigned before onViewCreated. The drawer lock and the luxe toolbar cart and
     * wishlist actions all read it.
     */
    private lateinit var homeListener: HomeListener
    private var layoutManager: LinearLayoutManager? = null
    private var controller: NewPDPController? = null
    private var priceErrorView: View? = null
    private var recyclerView: RecyclerView? = null
    private lateinit var pdpShimmerLayout: ShimmerFrameLayout
    private lateinit var mainPdpLayout: View
    private lateinit var footerView: View
    private var shareButton: ImageButton? = null
    private lateinit var addToCloset: ImageButton
    private var addedToClosetView: View? = null
    private var addToCartButton: LinearLayout? = null
    private var actionButtonText: TextView? = null
    private var addToCartImageView: ImageView? = null
    private var priceErrorText: TextView? = null
    private var confettiAnimationView: LottieAnimationView? = null
    private var shopTheLookBackground: View? = null
    private lateinit var shadowLayout: View
    private lateinit var footerViewParent: LinearLayout
    private lateinit var sliderSizeView: View
    private lateinit var mainSizeLayout: LinearLayout
    private var customDoDView: PDPCustomDoDView? = null
    private lateinit var loginViewModel: LoginViewModel
    private lateinit var ajioVideoPlayer: AjioMultiVideoPlayer
    private val permissionManager = PermissionManager.from(this).init().request(Permission.Notification)
        .rationaleTrigger(PermissionTrigger.RATINGS)

    private var bagView: View? = null
    private var inAppUpdateWidget: InAppBottomUpdatesView? = null
    private var sizeChartDelegate: NewPDPSizeChartUIDelegate? = null
   private var toolbar: Toolbar? = null
    /**
     * Lazy because requireContext() throws until the fragment is attached. The first read here
     * happens in onViewCreated, after attachment.
     */
    private val userInformation by lazy {
        UserInformation.getInstance(requireContext())
    }

    override fun onViewCreated(mainView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(mainView, savedInstanceState)
        toolbar=view?.findViewById(R.id.luxe_plp_toolbar)
        getTabListener().showTabLayout(false)
        // Non-luxe full PDP borrows the activity's shared toolbar, and half PDP leaves the toolbar
        // as it is. Luxe hides the shared toolbar layout and uses the toolbar inside this layout
        // instead.
        if (!isLuxe) {
            if (!isHalfPDP) {
                setHasOptionsMenu(true)
               activity?.let {
                    val fragmentActivity = it as AppCompatActivity
                    fragmentActivity.setSupportActionBar(getToolbarListener().toolbar)
                    getToolbarListener().showToolbarLayout()
                    getToolbarListener().toolbar?.setDisplayMode(AjioCustomToolbar.DisplayMode.TITLE)
                    getToolbarListener().toolbar?.setTitle("")
                    fragmentActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                    fragmentActivity.supportActionBar?.setHomeAsUpIndicator(if (isFleek) R.drawable.back_arrow_fleek else R.drawable.nav_back)
                    fragmentActivity.supportActionBar?.setHomeActionContentDescription(getString(R.string.back_button_text))
                    getToolbarListener().toolbar?.setContentDescription("")
                    getToolbarListener().toolbar?.setProductListTitleText("")
                    getToolbarListener().toolbar?.setProductListDetailText("")
                    if (isFleek) {
                        if (isFleek) {
                            getToolbarListener().handleToolbarSeparator(false)
                        }
                        getToolbarListener().toolbar?.setToolbarBgColor(UiUtils.getColor(R.color.plp_bg))
                    } else {
                        getToolbarListener().toolbar?.setToolbarBgColor(UiUtils.getColor(R.color.white))
                    }
                    getToolbarListener().toolbar?.setNavigationOnClickListener {
                        fragmentActivity.onBackPressed()
                    }
                }
            }
        } else {
            setHasOptionsMenu(false)
            toolbar?.visibility = View.VISIBLE
            getToolbarListener().hideToolbarLayout()
            activity?.let {
                if (it is AppCompatActivity) {
                    it.setSupportActionBar(toolbar)
                }
            }

            val navigationIcon = toolbar?.findViewById<ImageView>(R.id.luxe_toolbar_navigation_iv)
            toolbar?.setContentDescription("")
            navigationIcon?.setOnClickListener {
                activity?.onBackPressed()
            }
            toolbar?.findViewById<View>(R.id.luxe_toolbar_cart_view)?.setOnClickListener { homeListener.redirectCartActivity(true) }
            updateCartCountBadge()
            toolbar?.findViewById<View>(R.id.luxe_toolbar_search_iv)?.visibility = View.GONE
            toolbar?.findViewById<View>(R.id.luxe_toolbar_wishlist_iv)?.apply {
                visibility = View.VISIBLE
            }?.setOnClickListener {
                // Guest users go to login with the wishlist action, after the analytics screen is
                // cleared. Only logged-in users open the wishlist directly.
                if (!StoreUtils.isLoggedInUser()) {
                    AnalyticsManager.getInstance().clearScreen()
                    homeListener.loginUser(ActionConstants.WISHLIST)
                } else {
                    activity?.let {
                        startActivity(AppIntroHelper.getInstance()?.getWishListIntent(activity))
                    }
                }
            }
        }


        // Locked closed so an edge swipe cannot open the navigation drawer over the product page.
        homeListener.drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        recyclerView = mainView.findViewById(R.id.pdp_rv)
        mainPdpLayout = mainView.findViewById(R.id.main_pdp_layout)

        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)

        // Every footer child below is looked up inside this view, so luxe_footer_layout and
        // footer_layout must both contain those ids.
        footerView = if (isLuxe) mainView.findViewById(R.id.luxe_footer_layout) else mainView.findViewById(R.id.footer_layout)
        footerViewParent = mainView.findViewById(R.id.parent_footer_layout)
        shopTheLookBackground = mainView.findViewById(R.id.shop_the_look_bg)
        shopTheLookBackground?.setOnClickListener(this)
        addToCartButton = footerView.findViewById(R.id.add_to_cart_layout)
        shadowLayout = mainView.findViewById(R.id.shadow_layout)
        addToCartButton?.setOnClickListener(this)
        addToCartImageView = footerView.findViewById(R.id.add_to_cart_imv)
        actionButtonText = footerView.findViewById(R.id.add_to_cart_tv)
        addToCloset = footerView.findViewById(R.id.add_to_closet)
        addToCloset.setOnClickListener(this)
        addedToClosetView = footerView.findViewById(R.id.added_to_closet)
        addedToClosetView?.setOnClickListener(this)
        shareButton = footerView.findViewById(R.id.pdp_share)
        shareButton?.setOnClickListener(this)
        val shareFleek = footerView.findViewById<LottieAnimationView>(R.id.pdp_share_fleek)
        // The Fleek share animation replaces the image button. Its click listener is only wired
        // when Fleek is enabled.
        if (StoreUtils.isFleekEnabled()) {
            shareButton?.gone()
            shareFleek?.visible()
            shareFleek?.setOnClickListener(this)
        } else {
            shareButton?.visible()
            shareFleek?.gone()
        }
        pdpShimmerLayout = mainView.findViewById(R.id.pdp_shimmer_view)
        val progressView = mainView.findViewById<AjioProgressView>(R.id.product_details_progress_bar)

        mainView.findViewById<TextView>(R.id.pdp_refresh)?.setOnClickListener(this)
        priceErrorView = mainView.findViewById(R.id.pdp_price_error_layout)
        priceErrorText = mainView.findViewById(R.id.pdp_recalculate_tv)
        confettiAnimationView = mainView.findViewById(R.id.confettiSaleAnim)
        sizeChartDelegate = NewPDPSizeChartUIDelegate(
            requireContext(), mainView,
            mNewProductViewModel, mUserViewModel, userInformation, this, this
        )
        // Scroll percentages are recomputed on each scroll state change (dragging, settling,
        // idle), not on every scrolled pixel.
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                calculateScrollPercentage()
                calculateScrollPercent(recyclerView.y.toInt())
            }
        })
        // The !! throws if pdp_rv is missing from the layout.
        EpoxyVisibilityTracker().attach(recyclerView!!)
        if (activity != null && !requireActivity().isFinishing) {
            // The empty observer only keeps this stream subscribed. It is bound to the activity's
            // lifecycle, not the view's.
            recentlyViewedViewModel.observeFetchRecentlyViewed().observe(requireActivity()) { }
        }
        if (isLuxe) {
            sliderSizeView = mainView.findViewById(R.id.luxe_new_pdp_size_layout)
            mainSizeLayout =
                sliderSizeView.findViewById(R.id.luxe_main_pdp_size_layout)
        } else {
            sliderSizeView = mainView.findViewById(R.id.new_pdp_size_layout)
            mainSizeLayout = sliderSizeView.findViewById(R.id.main_pdp_size_layout)
            // The referee widget exists only on non-luxe full PDP. Otherwise bagView stays null.
            if (!isHalfPDP) {
                bagView = mainView.findViewById(R.id.refereeWidget)
            }
        }
        // Touches on the size slider are routed to this fragment's onTouch.
        sliderSizeView.setOnTouchListener(this)
        customDoDView = mainView.findViewById(R.id.pdp_deal_layout)
        // Half PDP drops the deal timer, the closet button and the share button. The deal view is
        // configured and wired to listeners only on full PDP.
        if (isHalfPDP) {
            customDoDView?.visibility = View.GONE
            addToCloset.visibility = View.GONE
            shareButton?.visibility = View.GONE
        } else {
            customDoDView?.initView()
            customDoDView?.setPdpInfoProvider(this)
            customDoDView?.setOnScreenFooterView(true)
            customDoDView?.setPdpInfoSetter(this)
            customDoDView?.setDodTimerFinishListener(this)
            customDoDView?.setSupportFragmentManager(requireActivity().supportFragmentManager)
        }
        // The trailing lambda supplies mNewProductViewModel on each call rather than capturing a
        // value now. "pdp screen" is the source label passed with the referral widget info.
        controller = NewPDPController(
            this, this, this, this, this, this,
            this, this, productDetailListener, this, this, this, ReferralWidgetInfo(
                false,
                false,
                this,
                isReferralEnabled,
                "pdp screen"
            ),
            ajioVideoPlayer, this, this, this, this
        ) { mNewProductViewModel }
        layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        recyclerView?.layoutManager = layoutManager
        // The controller was assigned just above, so the !! cannot fail here.
        recyclerView?.adapter = controller!!.adapter
        // With no item animator, rebuilt Epoxy models rebind in place without the default change
        // crossfade.
        recyclerView?.itemAnimator = null
        inAppUpdateWidget = mainView.findViewById(R.id.inapp_update_widget)
        initObservables()
        processPdpExtras()
        // Shows the video intro 500 ms after view setup, posted to the main thread.
        Handler(Looper.getMainLooper()).postDelayed(
            { showFilterVideoIntro() }
            , 500
        )
    }

}
