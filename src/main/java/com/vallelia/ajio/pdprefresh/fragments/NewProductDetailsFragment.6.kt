package com.vallelia.ajio.pdprefresh.fragments

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.media3.common.util.Util
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.JsonParser
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.fragment.CartPDPBSF
import com.vallelia.ajio.cart.cartlist.fragment.CartPDPWebView
import com.vallelia.ajio.home.listener.HomeListener
import com.vallelia.ajio.jiobannerads.BannerAdViewModel
import com.vallelia.ajio.listener.FragmentActivityResultListener
import com.vallelia.ajio.listener.onFragmentBackClickListener
import com.vallelia.ajio.pdp.PDPUIDelegateListener
import com.vallelia.ajio.pdp.callbacks.BannerClickListner
import com.vallelia.ajio.pdp.callbacks.OnColorClickListener
import com.vallelia.ajio.pdp.callbacks.OnProductClickListener
import com.vallelia.ajio.pdp.callbacks.OnPromotionClickListener
import com.vallelia.ajio.pdp.callbacks.OnSizeClickListener
import com.vallelia.ajio.pdp.callbacks.ReferralClickListener
import com.vallelia.ajio.pdprefresh.callbacks.DiscoverBrandCallback
import com.vallelia.ajio.pdprefresh.callbacks.MoreProductOfferCallback
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoSetter
import com.vallelia.ajio.pdprefresh.callbacks.SimilarPopListener
import com.vallelia.ajio.pdprefresh.callbacks.StylishIdeasCallback
import com.vallelia.ajio.pdprefresh.controller.NewPDPController
import com.vallelia.ajio.pdprefresh.epoxymodels.PDPStylishCarouselModel_
import com.vallelia.ajio.pdprefresh.fragments.uidelegate.NewPDPSizeChartUIDelegate
import com.vallelia.ajio.pdprefresh.models.SimilarToVM
import com.vallelia.ajio.plp.callbacks.AssuredGiftClickListener
import com.vallelia.ajio.plp.callbacks.BrandDescriptionClickListener
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickListener
import com.vallelia.ajio.ratings.listeners.RateReviewClickListener
import com.vallelia.ajio.ratings.viewmodel.RatingViewModel
import com.vallelia.ajio.services.data.Product.PDPClosetActionIdentifier
import com.vallelia.ajio.utility.Constants
import com.vallelia.ajio.utility.InAppUpdateListener
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.SaleUtil
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.videoPlayer.player.AjioMultiVideoPlayer
import com.vallelia.ajio.videoPlayer.player.VideoAutoPlayHelper
import com.vallelia.ajio.viewmodel.LoginViewModel
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import unnamed.AddToCartObserver
import unnamed.AddToClosetObserver
import unnamed.BannerAdObserver
import unnamed.CartIdCallbackObserver
import unnamed.CartIdObserver
import unnamed.EddDetailsObserver
import unnamed.FetchBankDetailsObserver
import unnamed.ReferralCashLambda
import unnamed.ShareProductObserver
import unnamed.ShowNotificationAction
import unnamed.WishlistResponseObserver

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

    companion object {

        fun getInstance(): NewProductDetailsFragment = NewProductDetailsFragment()
    }

    lateinit var loginViewModel: LoginViewModel
    var recyclerView: RecyclerView? = null
    var isLuxeEnabled: Boolean = false
    lateinit var pdpMainLayout: View
    lateinit var mPDPShimmerLayout: ShimmerFrameLayout
    lateinit var ajioVideoPlayer: AjioMultiVideoPlayer
    var controller: NewPDPController? = null
    var similarToVM: SimilarToVM? = null
    var sizeChartDelegate: NewPDPSizeChartUIDelegate? = null
    lateinit var homeListener: HomeListener

    private var productTimer: Timer? = null

    var ratingViewModel: RatingViewModel? = null
    var exitIntentCheckEnabled = true
    /**
     * Lazy, so the fragment must be attached to an activity when this is first used.
     */
    private val bannerAdViewModel by lazy { BannerAdViewModel(requireActivity().application) }
    private val application by lazy { requireActivity().application }

    override fun getProductTagsWishlistCountText(): String {
        var message = ""
        // Takes the first SOCIAL_PROOFING tag only. Its primary value must be JSON object text;
        // otherwise the parse or the object cast throws. Returns an empty string when there is no
        // such tag or the object has no longText key.
        productViewModel.product?.tagResponse?.tag?.categoryTags?.firstOrNull {
            it?.category.toString().equals("SOCIAL_PROOFING", ignoreCase = true)
        }?.let {
            val jsonObj =
                JsonParser.parseString(it.primary?.value.toString()).asJsonObject
            if (null != jsonObj && jsonObj.has("longText")) {
                message = jsonObj["longText"].asString
            }
        }
        return message
    }

    override fun getSelection1Name(): String? {
        if (productViewModel.appendS1OnTitle) {
            return productViewModel.s1DisplayName
        }
        return null
    }

    override fun getSelection2Name(): String? {
        if (productViewModel.appendS2OnTitle) {
            return productViewModel.s2DisplayName
        }
        return null
    }

    override fun getSellingFastText(): String {
        productViewModel.product?.tagResponse?.tag?.categoryTags?.forEach {
            // Returns the primary value of the first URGENCY tag. A null value comes back as the
            // text "null", not as an empty string.
            if (it?.category.toString().equals("URGENCY", ignoreCase = true)) {
                return it?.primary?.value.toString()
            }
        }
        return ""
    }

    override fun getSimilarToJetpackConfig(): Boolean {
        // Luxe always disables the Jetpack similar-to view, whatever the config says.
        return if (!LuxeUtil.isLuxeEnabled()) {
            ConfigManager.getInstance(application).configProvider.getBoolean(
                "similarto_jetpack"
            )
        } else {
            false
        }
    }

    override fun getStyleWidgetPosition(): Int {
        val adapter = controller?.adapter as EpoxyControllerAdapter
        // Model id 9005L is looked up in the epoxy adapter, so controller must be set and expose
        // an EpoxyControllerAdapter before this runs. Returns -1 when no model has that id or the
        // model is not a stylish carousel.
        val stylishWidgetPosition = adapter.getModelById(9005L) ?: return -1
        return if (stylishWidgetPosition is PDPStylishCarouselModel_) adapter.getModelPosition(stylishWidgetPosition) else -1
    }

    override fun getTrustMarkerNewData(): String {
        return ConfigManager.getInstance(AJIOApplication.getContext()).configProvider
            .getString("trustMarker_config_data")
    }

    override fun goToSizeGuideFromUIDelegate(parentView: View) {
        exitIntentCheckEnabled = false
        controller?.requestModelBuild()
    }


    fun handleSaveForLater() {
        exitIntentCheckEnabled = false
        if (!userViewModel.isUserOnline()) {
            exitIntentCheckEnabled = false
            showLoginDialog()
        } else {
            showProgressView()
            productViewModel.saveForLater()
        }
    }

    fun cancelTimer() {
        // Purge, cancel, then null. A second call does nothing, so this is safe to repeat.
        if (productTimer != null) {
            productTimer?.purge()
            productTimer?.cancel()
            productTimer = null
        }
    }

    override fun initFleekVideo(isAutoPlayEnabled: Boolean?) {
        // Video players are set up only on API level 24 and above. One player slot is created, and
        // a null autoplay flag counts as false.
        if (Util.SDK_INT > 23) {
            ajioVideoPlayer.initializeMediaPlayerList(1, isAutoPlayEnabled ?: false)
            val videoAutoPlayHelper = VideoAutoPlayHelper.Builder(recyclerView)
                .build()
            ajioVideoPlayer.videoAutoPlayer = videoAutoPlayHelper
        }
    }


    fun initObservables() {
        ratingViewModel?.isRatingUpdated()?.observe(viewLifecycleOwner, Observer {
            if (it) {
                LumosAnalytics.showToast(
                    getString(R.string.raing_added),
                    getActivity()
                )
            } else {
                LumosAnalytics.showToast(
                    getString(R.string.raing_storing_failed),
                    getActivity()
                )
            }
        })

        // Every change of user type fetches the product details again.
        userViewModel.userTypeObservable.observe(
            viewLifecycleOwner,
            Observer { callGetProductDetails() }
        )

        loginViewModel.loginAnonymousUserObservable.observe(
            viewLifecycleOwner,
            Observer {
                // A cart is created only when anonymous login emits a non-empty value.
                if (!TextUtils.isEmpty(it)) {
                    productViewModel.createCartAfterAnonymousLogin()
                }
            }
        )

        productViewModel.wishlistCountObservable.observe(
            viewLifecycleOwner,
            Observer {
                // Toast and menu refresh happen only while the fragment is visible.
                // invalidateOptionsMenu rebuilds the activity menu so it shows the new count.
                if (isVisible) {
                    LumosAnalytics.showToast(
                        getString(R.string.wishlist_count_added),
                        getActivity()
                    )
                    requireActivity().invalidateOptionsMenu()
                }
            }
        )

        similarToVM?.similarProductsObservable?.observe(
            viewLifecycleOwner,
            Observer {
                controller?.requestModelBuild()
            }
        )

        recentlyViewedViewModel.recentlyViewedProductsObservable.observe(
            viewLifecycleOwner,
            Observer {
                controller?.requestModelBuild()
            }
        )

        productViewModel.shareObservable.observe(viewLifecycleOwner, ShareProductObserver(this, 9))

        productViewModel.wishlistDelegate.addToClosetObservable
            .observe(viewLifecycleOwner, AddToClosetObserver(this))

        productViewModel.productDetailsObservable.observe(
            viewLifecycleOwner,
            Observer {
                // Shimmer is stopped and the main layout shown on every emission, success or
                // failure, undoing what loadProductDetails hid.
                UiUtils.stopShimmer(mPDPShimmerLayout)
                pdpMainLayout.visibility = View.VISIBLE
                if (it.isSuccess) {
                    ProductUtils.updateBrandDescriptionFlag(productViewModel.product)
                    // A msplimiterror message stops all further success handling. Only the dialog
                    // is shown.
                    if (!it.message.isNullOrEmpty() && it.message.equals("msplimiterror")) {
                        showErrorMsgDialog(getString(R.string.msp_limit_error_msg), {})
                    } else {
                        // An empty quantityOutOfStock is the normal path. Any other value skips
                        // the product setup and starts the countdown instead.
                        if (TextUtils.isEmpty(productViewModel.quantityOutOfStock)) {
                            getlifestyle()
                            prefetchColorImages()
                            productViewModel.getProductUserSize()
                            productViewModel.checkPremiumPm()
                            addRecentlyViewedProduct()
                            if (productViewModel.shouldGetSimilarProductResponses()) {
                                // Before the user-type call has completed, the similar-products
                                // fetch is deferred by setting a flag on similarToVM instead of
                                // fetching now.
                                if (homeListener.isUserTypeApiCalled()) {
                                    similarToVM?.getSimilarProducts(productViewModel.getSelectedProductionCode())
                                } else {
                                    similarToVM?.shouldGetSimilarProductResponses =
                                        true
                                }
                            }

                            controller?.requestModelBuild()
                            // Set once and never cleared here.
                            if (!UiUtils.setFirstPdpFetch) {
                                UiUtils.setFirstPdpFetch = true
                            }
                            this.productViewModel.fnlColorCode?.let { NewPdpTrackerUtils.trackerColorSelectionFabric(it) }

                            val isBuyingMinPriceVariant =
                                productViewModel.checkForBuyingPriceVariant()
                            // The minimum-price-variant dialog is shown only once the user type is
                            // known. Closing it goes back only when the solr list exists and holds
                            // fewer than MULTIPLE_PDP_PRODUCT_THRESHOLD products.
                            if (isBuyingMinPriceVariant && homeListener.isUserTypeApiCalled()) {
                                showMsgDialog(
                                    productViewModel.getErrorMessage(),
                                    getString(R.string.ok_got_it),
                                    {
                                        if (productViewModel.getProductSolrList() != null &&
                                            productViewModel.getProductSolrList()!!.size < Constants.MULTIPLE_PDP_PRODUCT_THRESHOLD
                                        ) {
                                            activity?.let { activityIt ->
                                                activityIt.onBackPressed()
                                            }
                                        }
                                    }
                                )
                            }
                        } else {
                            if (!TextUtils.isEmpty(productViewModel.quantityOutOfStock)) {
                                startCountDown(productViewModel.quantityOutOfStock, 0)
                            }
                        }
                    }
                } else {
                    // The no-content page is shown only while the fragment still has a view.
                    if (null != getView()) {
                        showNoContentPage(this@NewProductDetailsFragment)
                    }
                }

                // User identification is requested on every emission until the user-type call has
                // completed.
                if (homeListener.isUserTypeApiCalled().not()) {
                    productViewModel.getUserIdentificationInfo()
                }
                // Runs for both success and failure. Inside CartPDPBSF the error is shown as a
                // snack; elsewhere it is shown as a dialog.
                if (productViewModel.errorMessage.isNotEmpty()) {
                    if (parentFragment is CartPDPBSF) {
                        (parentFragment as CartPDPBSF).showSnack(
                            productViewModel.errorMessage,
                            context?.getString(R.string.cart_ok)
                        ) {}
                    } else {
                        showErrorMsgDialog(productViewModel.errorMessage, {})
                    }
                }
            }
        )

        productViewModel.productUserSizeRecomObservable.observe(
            viewLifecycleOwner,
            Observer {
                controller?.requestModelBuild()
            }
        )

        productViewModel.productEddObservable.observe(viewLifecycleOwner, EddDetailsObserver(this))
        productViewModel.addToCartObservable.observe(viewLifecycleOwner, AddToCartObserver(this))
        productViewModel.newCartIdObservable.observe(
            viewLifecycleOwner,
            CartIdCallbackObserver(
                this
            )
        )
        productViewModel.newGuIdObservable.observe(viewLifecycleOwner, CartIdObserver(this))

        productViewModel.referralConfigCashLD.observe(
            viewLifecycleOwner,
            ReferralCashLambda(
                this
            )
        )

        productViewModel.bankOffersListObservable.observe(
            viewLifecycleOwner,
            FetchBankDetailsObserver(this)
        )

        productViewModel.wishlistDelegate.removeProductFromWishlistLD.observe(
            viewLifecycleOwner,
            WishlistResponseObserver(this)
        )

        bannerAdViewModel.additionalBannerLD.observe(
            viewLifecycleOwner, BannerAdObserver(
                this, 0
            )
        )
        productViewModel.showNotiLD.observe(viewLifecycleOwner, ShowNotificationAction(this))
    }

    override fun initPDPSizeWebView() {
        // The size chart is configured only when the product and its colour variant data exist and
        // the URL is non-empty.
        if (productViewModel.product != null && productViewModel.product?.fnlColorVariantData != null) {
            val url = productViewModel.getSizeGuideURL(isSizeDialogVisible())
            if (!TextUtils.isEmpty(url)) {
                sizeChartDelegate?.configure(url)
            }
        }
    }

    override fun isClosetActionFromSimilar(): Boolean {
        // Read-and-reset: the identifier is consumed and set back to DEFAULT. A second call
        // returns false until something sets FROM_SIMILAR again.
        val pdpClosetActionIdentifier = productViewModel.wishlistDelegate.pdpClosetActionIdentifier
        productViewModel.wishlistDelegate.pdpClosetActionIdentifier =
            PDPClosetActionIdentifier.DEFAULT
        return pdpClosetActionIdentifier == PDPClosetActionIdentifier.FROM_SIMILAR
    }

    /**
     * Never true on half PDP. A null product gives null, and the comparison with true turns that
     * into false. Both the future best price and the future discount percent must be present.
     */
    override fun isPREnabled(): Boolean =
        !isHalfPDP() && productViewModel.product?.let {
            it.futureBestPrice != null && it.futureDiscountPercent != null && SaleUtil.isPreSalePDP(
                isLuxeEnabled
            )
        } == true

    /**
     * Enabled only when the config value is exactly 1.
     */
    override fun isPopupSimilarToEnabled(): Boolean =
        ConfigManager.getInstance(AJIOApplication.getContext()).configProvider.getInt("similarto_popup") == 1

    override fun isProductQualityTag(): Boolean {
        var isProductQuality = false
        productViewModel.product?.tagResponse?.tag?.categoryTags?.forEach {
            if (it != null && it.category.isNullOrEmpty().not() &&
                it.category.toString().equals("SOCIAL_PROOFING", ignoreCase = true)
            ) {
                // Category is matched ignoring case, but the primary name must be exactly
                // PRODUCTQUALITY. Any single matching tag makes the result true.
                if (it.primary?.name.toString().equals("PRODUCTQUALITY")) {
                    isProductQuality = true
                }
            }
        }
        return isProductQuality
    }

    override fun isRecentlyViewedEnable(): Boolean =
        ConfigManager.getInstance(AJIOApplication.getContext()).configProvider
            .getBoolean("android_HomePageRecentlyView")

    override fun isShowBrandDescription(): Boolean {
        return ConfigManager.getInstance(application).configProvider
            .getBoolean("brand_description_enable")
            .let {
                if (it) {
                    // Needs both the config switch and a non-empty descriptionV2 on the selected
                    // colour variant.
                    return !productViewModel.product?.fnlColorVariantData?.descriptionV2.isNullOrEmpty()
                } else {
                    return it
                }
            }
    }

    fun loadProductDetails(productId: String?, shouldShowProgress: Boolean = true) {
        // A null or empty id returns before any progress view is shown or the layout is hidden.
        if (TextUtils.isEmpty(productId)) {
            return
        }

        // Full progress view, or shimmer when the caller asks for a quieter load. Either way the
        // main layout stays hidden until productDetailsObservable emits.
        if (shouldShowProgress)
            showProgressView()
        else
            UiUtils.startShimmer(mPDPShimmerLayout)
        pdpMainLayout.visibility = View.GONE
        productViewModel.getProductDetails(
            productId,
            Constants.OPTIONS,
            homeListener.isUserTypeApiCalled()
        )
    }

    override fun loadHalfPDPWebView(url: String?, source: Int) {
        url?.let {
            // Does nothing unless the URL is non-empty and the parent is CartPDPBSF.
            if (it.isNotEmpty() && parentFragment is CartPDPBSF) {
                if (parentFragment is CartPDPBSF) {
                    (parentFragment as CartPDPBSF).addFragment(
                        CartPDPWebView.newInstance(
                            it,
                            source
                        ),
                        false,
                        true
                    )
                }
            }
        }
    }
}
