package com.vallelia.ajio.pdprefresh.fragments

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.analytics.events.NewEEcommerceEventsRevamp
import com.vallelia.ajio.analytics.handler.AnalyticsGAEventHandler
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.home.landingpage.uidelegate.RefereeUIDelegate
import com.vallelia.ajio.home.listener.HomeListener
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver
import com.vallelia.ajio.listener.FragmentActivityResultListener
import com.vallelia.ajio.listener.onFragmentBackClickListener
import com.vallelia.ajio.pdp.PDPExtras
import com.vallelia.ajio.pdp.PDPUIDelegateListener
import com.vallelia.ajio.pdp.callbacks.BannerClickListner
import com.vallelia.ajio.pdp.callbacks.OnColorClickListener
import com.vallelia.ajio.pdp.callbacks.OnProductClickListener
import com.vallelia.ajio.pdp.callbacks.OnPromotionClickListener
import com.vallelia.ajio.pdp.callbacks.OnSizeClickListener
import com.vallelia.ajio.pdp.callbacks.ProductDetailListener
import com.vallelia.ajio.pdp.callbacks.ReferralClickListener
import com.vallelia.ajio.pdp.fragment.ShoppingAssistantBottomSheetFragment
import com.vallelia.ajio.pdprefresh.bottompopup.SimilarToBottomSheetFragment
import com.vallelia.ajio.pdprefresh.callbacks.DiscoverBrandCallback
import com.vallelia.ajio.pdprefresh.callbacks.MoreProductOfferCallback
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoSetter
import com.vallelia.ajio.pdprefresh.callbacks.SimilarPopListener
import com.vallelia.ajio.pdprefresh.callbacks.StylishIdeasCallback
import com.vallelia.ajio.pdprefresh.controller.NewPDPController
import com.vallelia.ajio.pdprefresh.customview.PDPCustomDoDView
import com.vallelia.ajio.pdprefresh.models.SimilarToVM
import com.vallelia.ajio.pdprefresh.reviews.UtilsReviews
import com.vallelia.ajio.pdprefresh.uidelegate.SizeSelectionUiDelegate
import com.vallelia.ajio.performance.constants.PerformanceTrace
import com.vallelia.ajio.plp.callbacks.AssuredGiftClickListener
import com.vallelia.ajio.plp.callbacks.BrandDescriptionClickListener
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickListener
import com.vallelia.ajio.plp.fragment.DodTimesUpBottomSheetFragment
import com.vallelia.ajio.ratings.ReviewImageBottomSheet
import com.vallelia.ajio.ratings.fragment.InfoBottomSheetFragment
import com.vallelia.ajio.ratings.listeners.RateReviewClickListener
import com.vallelia.ajio.ratings.utils.RatingGAutils
import com.vallelia.ajio.ratings.viewmodel.RatingViewModel
import com.vallelia.ajio.referral.fragment.ReferralFragment
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.ratings.UserReviewModel
import com.vallelia.ajio.services.data.reviewRatings.ProductReview
import com.vallelia.ajio.utility.InAppUpdateListener
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.videoPlayer.player.AjioMultiVideoPlayer
import com.vallelia.ajio.videoPlayer.util.AjioVideoUtil
import com.vallelia.ajio.view.ActivityFragmentListener

import dagger.hilt.android.AndroidEntryPoint

import java.io.Serializable
import java.util.ArrayList
import java.util.HashSet

import unnamed.ComposeNodeHelper
import unnamed.BundleSerializableReader
import unnamed.AnalyticsHelper
import unnamed.NetworkBundleHelper

/**
Description: PDP fragment
 **/

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class NewProductDetailsFragment : ParentFragment(), PDPInfoProvider,
    PDPInfoSetter,
    PDPUIDelegateListener, OnPromotionClickListener,
    MoreProductOfferCallback, OnColorClickListener, OnSizeClickListener,
    View.OnClickListener, View.OnTouchListener, OnProductClickListener,
    onFragmentBackClickListener, LuxeFooterClickListener, BrandDescriptionClickListener,
    ReferralClickListener, FragmentActivityResultListener, SimilarPopListener,
    AssuredGiftClickListener, InAppUpdateListener, RateReviewClickListener,
    BannerClickListner, StylishIdeasCallback, DiscoverBrandCallback {
    private var cartBadge: AjioTextView? = null
    private var wishlistIcon: ImageView? = null
    private var fragmentView: View? = null
    private var isLuxeEnabled = false
    private var controller: NewPDPController? = null
    private var referralAmount = 0f
    private var referralLongitude = 0f
    private lateinit var similarToVM: SimilarToVM
    private var pdpExtras: PDPExtras? = null
    private var refereeUIDelegate: RefereeUIDelegate? = null
    private var bagView: View? = null
    private var stlPopFragment: NewSTLPopFragment? = null
    private var similarToBottomSheet: SimilarToBottomSheetFragment? = null

    private var customDoDView: PDPCustomDoDView? = null
    private lateinit var productDetailListener: ProductDetailListener
    private lateinit var activityFragmentListener: ActivityFragmentListener
    private var homeListener: HomeListener? = null

    private var addToCartEventName: String? = null

    private var ajioVideoPlayer: AjioMultiVideoPlayer? = null
    private lateinit var ratingViewModel: RatingViewModel

    private var sizeSelectionUiDelegate: SizeSelectionUiDelegate? = null
    private var layoutManager2: LinearLayoutManager? = null
    var pdpStartTime: Long = 0

    private val trackedItems = HashSet<Any>()
    private var exitIntentCheckEnabled:Boolean = true

    /**
     * Preferences are fetched on first use, not when the fragment is built.
     */
    private val appPreferencesLazy = lazy { MembersUtil.getAppPreferences() }

    private val userViewModelLazy = lazy {
        // Resolves to null when UiUtils has no factory, so callers must handle a null view model.
        UiUtils.getViewModelProviderFactory()?.let { viewModelProviderFactory ->
            ViewModelProvider(this, viewModelProviderFactory)[UserViewModel::class.java]
        }
    }

    private lateinit var eCommerceEvents: NewEEcommerceEventsRevamp
    private lateinit var customEvents: NewCustomEventsRevamp
    private var dodEnded: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        similarToVM = ViewModelProvider(this)[SimilarToVM::class.java]
        ratingViewModel = ViewModelProvider(this)[RatingViewModel::class.java]
        PerformanceTrace.startPdpTrace()

        if (arguments != null) {
            val bundle = requireArguments()
            // API 33 added a typed getSerializable; older levels use the untyped call with a safe
            // cast. Either way a missing or mistyped "PDP_DATA" entry leaves pdpExtras null.
            val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                BundleSerializableReader.readPdpExtras(bundle)
            } else {
                bundle.getSerializable("PDP_DATA") as? PDPExtras
            }
            pdpExtras = serializable as PDPExtras?
        }

        if (pdpExtras != null) {
            // The !! cannot fail: pdpExtras was checked just above and nothing between reassigns
            // it.
            productViewModel.storeId = pdpExtras!!.storeId
            productViewModel.searchQuery = pdpExtras!!.searchQuery
            productViewModel.utmSource = pdpExtras?.utmSource
            // The preselected size is carried over only for the half-sheet PDP; the full page
            // ignores it.
            if (isHalfPDP) {
                productViewModel.halfPDPSelectedSize = pdpExtras?.halfPDPSelectedSize
            }
            // Case-insensitive, and a null storeId gives false rather than throwing.
            isLuxeEnabled = "luxe".equals(pdpExtras?.storeId, ignoreCase = true)
        }
        addToCartEventName =
            NetworkBundleHelper.getConfigString(AJIOApplication.Companion, ConfigManager.Companion, "pdpBtnText")
        // The PDP load time is measured from fragment creation, not from when the view is first
        // drawn.
        pdpStartTime = System.currentTimeMillis()
        ajioVideoPlayer = AjioMultiVideoPlayer(requireContext())

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (this.isFleek()) {
            inflater.inflate(R.menu.menu_pdp_fleek, menu)
        } else {
            inflater.inflate(R.menu.menu_pdp, menu)

        }
        val cartButton: MenuItem = menu.findItem(R.id.cart)
        cartButton.let {
            // The badge and wishlist views must be assigned before updateCartBadge(), or the first
            // count has nowhere to go.
            cartBadge = it.actionView?.findViewById(R.id.menu_cart_count_tv)
            wishlistIcon =
                it.actionView?.findViewById(R.id.closet_menu_pdp)
            wishlistIcon?.contentDescription=UiUtils.getString(R.string.wish_list)
        }
        updateCartBadge()
        super.onCreateOptionsMenu(menu, inflater)
        // Clicks on a custom action view do not reach onOptionsItemSelected, so the cart needs its
        // own listener.
        cartButton.actionView?.setOnClickListener {
            openCartActivity()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Built again for each view and dropped in onDestroyView, so it never outlives the view it
        // serves.
        layoutManager2 = LinearLayoutManager(AJIOApplication.getContext(), LinearLayoutManager.HORIZONTAL, false)
        return if (isHalfPDP){
            inflater.inflate(R.layout.new_pdp_layout_mini, container, false)
        } else {
            inflater.inflate(R.layout.new_pdp_layout, container, false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AjioVideoUtil.softResetMediaData()
        // Video state is held statically in AjioVideoUtil, so it must be cleared here or the next
        // PDP would inherit it.
        AjioVideoUtil.videoMapKyp.clear()
        val message = Message()
        // onDestroyView sends the same 1002 message, so one teardown can send it twice.
        message.what = 1002
        AnalyticsGAEventHandler.getInstance().sendMessage(message)
    }

    override fun onDestroySimilarBottomsheet() {
        exitIntentCheckEnabled =false
        stlPopFragment = null
        similarSharedViewModel.clearData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        productDetailListener.showStatusBar()
        sizeSelectionUiDelegate = null
        layoutManager2 = null
        // Cancelling the countdown stops onDodTimerFinished from firing against a destroyed view.
        // customDoDView is cleared only when a timer existed.
        if (customDoDView != null && customDoDView!!.dodCountDownTimer != null) {
            customDoDView!!.dodCountDownTimer?.cancel()
            customDoDView!!.dodCountDownTimer = null
            customDoDView = null
        }
        activityFragmentListener.stopLoader()
        productViewModel.resetSizes()
        val message = Message()
        message.what = 1002
        AnalyticsGAEventHandler.getInstance().sendMessage(message)
        refereeUIDelegate?.onViewDestroy()
        // Records this page as the previous screen for the next screen's analytics.
        eCommerceEvents.setPreviousScreenData("pdp screen","pdp screen")
    }

    override fun onDodTimerFinished() {
        // The half-sheet PDP ignores the end of the deal timer.
        if (isHalfPDP) return
        // null means no deal state yet, so only false moves to true. The "times up" sheet is shown
        // at most once per false-to-true change.
        if (dodEnded == false) {
            dodEnded = true
            customDoDView?.checkDeal()
            controller?.requestModelBuild()
            // Showing a sheet on a missing or finishing activity would fail, so both are checked.
            if (null != activity && !requireActivity().isFinishing) {
                DodTimesUpBottomSheetFragment.newInstance(false)
                    .show(
                        requireActivity().supportFragmentManager,
                        DodTimesUpBottomSheetFragment.TAG
                    )
            }
        }

    }

    override fun onFooterClick(link: String) {
        // This and the other handlers that open a link, sheet or new PDP turn the exit-intent
        // check off. It starts enabled.
        exitIntentCheckEnabled =false
        val bundle = Bundle()

        AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent(
            "pdp suggested links",
            link,
            "pdp screen",
            ComposeNodeHelper.prepareEventBundle(bundle)
        )
        DeepLinkResolver.getInstance().setPageLink(activity, link, false)
    }

    override fun onFragmentActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ): Boolean {
        // Returns true only for a known request that came back with RESULT_OK. Anything else
        // returns false so the caller can pass it on.
        when(requestCode){
            52 ->{
                if (resultCode == RESULT_OK ) {
                    // The referral screen opens only if the user is online after the sign-in
                    // result. The result counts as handled either way.
                    if (userViewModel.isUserOnline) {
                        activityFragmentListener.addChildFragment(
                            activityFragmentListener.parentFragment,
                            ReferralFragment.newInstance(referralLongitude, referralAmount),
                            true,
                            "ReferralFragment"
                        )
                    }
                    return true
                }
            }

            53 -> {
                if (resultCode == RESULT_OK ) {
                    if (!LuxeUtil.isLuxeEnabled() && !isHalfPDP) {
                        if (bagView != null) {
                            refereeUIDelegate = RefereeUIDelegate(
                                bagView!!,
                                "bag screen"
                            )
                        }
                    }
                    // Sign-in finished, so the save-for-later that started it is replayed now.
                    showProgressView()
                    val loginPrdCode = productViewModel.loginSaveForLaterPrdCode
                    // No stored product code means a plain saveForLater(). Otherwise the product
                    // saved before sign-in goes to the closet.
                    if (loginPrdCode.isNullOrEmpty()) {
                        productViewModel.saveForLater()
                    } else {
                        val prd = productViewModel.wishlistDelegate.addToClosetProduct
                        if (prd != null) {
                            addToCloset(
                                prd,
                                productViewModel.loginSaveForLaterPrdCode,
                                null
                            )
                        }
                        // Cleared so the same product is not added again on a later result.
                        productViewModel.loginSaveForLaterPrdCode = null
                    }
                    return true
                }
            }
            67 -> {
                if (resultCode == RESULT_OK ) {
                    // The observer is bound to the view lifecycle, so it is removed when the view
                    // is destroyed.
                    productViewModel.reviewIdLD.observe(viewLifecycleOwner, { product ->
                        product?.let { openReviewRatingScreen(it, false) }
                    })
                    return true
                }
            }
        }

        return false
    }

    override fun onHowCalculationClicked() {
        exitIntentCheckEnabled =false
        val infoBottomSheetFragment = InfoBottomSheetFragment.newInstance()
        infoBottomSheetFragment.show(childFragmentManager, "RatingBottomSheetFragment")
    }

    override fun onImageClicked(index: Int?, isFromCustomerPhoto: Boolean?, productReview: ProductReview?){
        exitIntentCheckEnabled =false
        // Only an explicit true opens the customer photo gallery. null or false shows the single
        // review.
        if(isFromCustomerPhoto == true){
            openCustomerPhotos()
        }else{
            val userReviewModel =
                if (productReview != null) UtilsReviews.getUserReviewFromProductReview(
                    productReview
                ) else null
            // Holds at most one review. It stays empty when productReview is null.
            val list: ArrayList<UserReviewModel> = ArrayList()

            userReviewModel?.let {
                list.add(it)
            }
            RatingGAutils.pushReviewEventPDP(
                "review photos - viewed",
                productReview?.reviewId.toString(),
                null,
                product?.code,
                product?.name,
                product?.brickCode
            )

            activity?.supportFragmentManager?.let {
                ReviewImageBottomSheet.newInstance(
                    list,
                    index ?: 0,
                    0,
                    0,
                    true,
                    productCode,
                    null,
                    product
                ).show(it, "ReviewImageBottomSheet")
            }
        }

    }

    override fun onItemClicked(clickedProduct: Product?, position: Int, listType: String) {
        exitIntentCheckEnabled =false
        // The shopping assistant is handled before the null check, so it works even without a
        // clicked product.
        if (listType == "SHOPPING ASSISTANT MODEL") {
            AnalyticsManager.getInstance().gtmEvents.talkToUsTapEvent(
                "pdp screen",
                "talk_to_us_click",
                "product details interactions",
                "click"
            )
            val shoppingAssistantBottomSheet = ShoppingAssistantBottomSheetFragment.newInstance()
            shoppingAssistantBottomSheet.show(
                requireActivity().supportFragmentManager,
                shoppingAssistantBottomSheet.tag
            )
            return
        }
        if (clickedProduct == null) return
        if (null != similarToBottomSheet) {
            // The similar-products sheet is dismissed before anything else, even if the blank-code
            // check below then returns.
            similarToBottomSheet!!.dismissAllowingStateLoss()
        }
        val productCode = clickedProduct.code
        if (TextUtils.isEmpty(productCode)) {
            return
        }
        val extras = PDPExtras.Builder()
            .product(clickedProduct)
            .productCode(productCode)
            .build()
        productDetailListener.addProductDetailsFragment(extras)

        AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent(
            "PDP Click",
            "$listType/$productCode/$position",
            "pdp screen"
        )

        eCommerceEvents.apply {
            pushEEProductSelect(
                clickedProduct,
                position,
                EE_SELECT_ITEM,
                "pdp screen- similar products widget",
                null,
                "pdp screen",
                false,
                prevScreen,
                "landing screen",
                null,
                prevScreenType
            )
        }

        AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent(
            "Recommendation PDP",
            if (productViewModel.product == null) "" else productViewModel.product!!.name,
            "pdp screen"
        )
    }

    override fun onLinkUrlClick(url: String) {
        exitIntentCheckEnabled =false
        DeepLinkResolver.getInstance().setPageLink(activity, url)
    }

    override fun onLinksClicked(url: String, linkText: String) {
        exitIntentCheckEnabled =false
        DeepLinkResolver.getInstance().setPageLink(requireActivity(), url)
        customEvents.newPushCustomEvent(
            customEvents.EC_PRODUCT_DETAILS_INTERACTION,
            "pdp similar links suggested links",
            linkText,
            "product_details_interactions",
            "similar to half card",
            "pdp screen",
            AnalyticsHelper.getSvgCustomEventsPDPLabel(AnalyticsManager.Companion),
            null,
            AnalyticsHelper.getOsmosysCustomEventsPDPLabel(AnalyticsManager.Companion)
        )
    }

}
