package com.vallelia.ajio.pdprefresh.fragments

import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.facebook.shimmer.ShimmerFrameLayout
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.analytics.events.NewEEcommerceEventsRevamp
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.home.landingpage.uidelegate.RefereeUIDelegate
import com.vallelia.ajio.home.listener.CartClosetListener
import com.vallelia.ajio.home.listener.HomeListener
import com.vallelia.ajio.home.listener.TabListener
import com.vallelia.ajio.home.listener.ToolbarListener
import com.vallelia.ajio.listener.FragmentActivityResultListener
import com.vallelia.ajio.listener.onFragmentBackClickListener
import com.vallelia.ajio.login.listener.LoginListener
import com.vallelia.ajio.pdp.PDPExtras
import com.vallelia.ajio.pdp.PDPUIDelegateListener
import com.vallelia.ajio.pdp.callbacks.BannerClickListner
import com.vallelia.ajio.pdp.callbacks.OnColorClickListener
import com.vallelia.ajio.pdp.callbacks.OnProductClickListener
import com.vallelia.ajio.pdp.callbacks.OnPromotionClickListener
import com.vallelia.ajio.pdp.callbacks.OnSizeClickListener
import com.vallelia.ajio.pdp.callbacks.ProductDetailListener
import com.vallelia.ajio.pdp.callbacks.ReferralClickListener
import com.vallelia.ajio.pdprefresh.EnumPdpSizeTooltipPriority
import com.vallelia.ajio.pdprefresh.bottompopup.SimilarToBottomSheetFragment
import com.vallelia.ajio.pdprefresh.callbacks.DiscoverBrandCallback
import com.vallelia.ajio.pdprefresh.callbacks.MoreProductOfferCallback
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoSetter
import com.vallelia.ajio.pdprefresh.callbacks.SimilarPopListener
import com.vallelia.ajio.pdprefresh.callbacks.StartAddToCartTimer
import com.vallelia.ajio.pdprefresh.callbacks.StylishIdeasCallback
import com.vallelia.ajio.pdprefresh.controller.NewPDPController
import com.vallelia.ajio.pdprefresh.customview.PDPCustomDoDView
import com.vallelia.ajio.pdprefresh.data.PDPBrandOffersPrice
import com.vallelia.ajio.pdprefresh.fragments.uidelegate.NewPDPSizeChartUIDelegate
import com.vallelia.ajio.pdprefresh.models.CustomerReviewViewModel
import com.vallelia.ajio.pdprefresh.models.PdpWishlistViewModel
import com.vallelia.ajio.pdprefresh.models.SimilarToVM
import com.vallelia.ajio.pdprefresh.uidelegate.SizeSelectionUiDelegate
import com.vallelia.ajio.permission.Permission
import com.vallelia.ajio.permission.PermissionManager
import com.vallelia.ajio.permission.PermissionTrigger
import com.vallelia.ajio.plp.callbacks.AssuredGiftClickListener
import com.vallelia.ajio.plp.callbacks.BrandDescriptionClickListener
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickListener
import com.vallelia.ajio.ratings.listeners.RateReviewClickListener
import com.vallelia.ajio.ratings.viewmodel.RatingViewModel
import com.vallelia.ajio.services.data.Offers.BankOffer
import com.vallelia.ajio.services.data.Product.EddResult
import com.vallelia.ajio.services.data.Product.ProductUserSizeRecomResponse
import com.vallelia.ajio.services.data.referral.ReferralConfigCash
import com.vallelia.ajio.services.entity.Component
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.InAppUpdateListener
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.customview.InAppBottomUpdatesView
import com.vallelia.ajio.utility.preferences.AppPreferences
import com.vallelia.ajio.videoPlayer.player.AjioMultiVideoPlayer
import com.vallelia.ajio.view.ActivityFragmentListener
import com.vallelia.ajio.viewmodel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer

@AndroidEntryPoint
class NewProductDetailsFragment : Hilt_NewProductDetailsFragment(), PDPInfoProvider,
    PDPInfoSetter, PDPUIDelegateListener, OnPromotionClickListener, MoreProductOfferCallback, OnColorClickListener,
    OnSizeClickListener, View.OnClickListener, View.OnTouchListener, OnProductClickListener,
    onFragmentBackClickListener, LuxeFooterClickListener, BrandDescriptionClickListener, ReferralClickListener,
    FragmentActivityResultListener, SimilarPopListener, AssuredGiftClickListener, InAppUpdateListener,
    RateReviewClickListener, BannerClickListner, StylishIdeasCallback, DiscoverBrandCallback {
    private var sizeSelectionUiDelegate: SizeSelectionUiDelegate? = null

    var loginViewModel: LoginViewModel? = null
    private var footerRvVisible = false
    private var similarVisible = false
    private var capsuleVisible = false
    private var kypVisible = false
    private var cartBadge: AjioTextView? = null
    private var wishlistIcon: ImageView? = null
    private var addToClosetButton: ImageButton? = null
    private var addedToClosetView: View? = null

    /**
     * Built once at construction from this fragment. It asks for the notification permission,
     * using the ratings rationale trigger.
     */
    private val permissionManager = PermissionManager.from(this).init()
        .request(Permission.Notification).rationaleTrigger(PermissionTrigger.RATINGS)

    private val newEEcommerceEventsRevamp: NewEEcommerceEventsRevamp =
        AnalyticsManager.getInstance().newEEcommerceEventsRevamp
    private val newCustomEventsRevamp: NewCustomEventsRevamp =
        AnalyticsManager.getInstance().newCustomEventsRevamp

    /**
     * Lazy because requireContext() throws until the fragment is attached, so the first read must
     * come after attach.
     */
    private val appPreferences: AppPreferences by lazy { AppPreferences(requireContext()) }
    /**
     * Lazy for the same reason: requireActivity() throws before attach.
     */
    private val application: Application by lazy { requireActivity().application }

    private var clickedEdd = false
    /**
     * Scoped to the hosting activity, so other fragments in the same activity share this instance.
     */
    private val wishlistViewModel: PdpWishlistViewModel by activityViewModels()
    var recyclerView: RecyclerView? = null

    private var isLuxeEnabled = false
    private var addToCartTimer: StartAddToCartTimer? = null

    private var luxeFooterData: ArrayList<Component>? = null
    private var mainPdpLayout: View? = null
    private var referralAmount = 0f
    private var pdpShimmerLayout: ShimmerFrameLayout? = null
    private var referralLongitude = 0f
    private var isWishListActive = true
    private lateinit var layoutManager: LinearLayoutManager
    private var priceErrorView: View? = null
    private var controller: NewPDPController? = null
    private var priceErrorText: TextView? = null
    private var similarToVM: SimilarToVM? = null
    private var bankOffer: BankOffer? = null
    private var pdpExtras: PDPExtras? = null
    private var isBankOfferApiAvailable = false
    private var isShareInProgress = false
    private var confettiAnimationView: LottieAnimationView? = null
    private var refereeUIDelegate: RefereeUIDelegate? = null
    private var bagView: View? = null
    private var mIsAddingItemToCart: Boolean = false
    private var stlPopFragment: NewSTLPopFragment? = null
    private var inAppUpdateWidget: InAppBottomUpdatesView? = null
    private var sizeChartDelegate :NewPDPSizeChartUIDelegate? = null
    private var brandSizeSwitchStatus = false
    private var eddResult: EddResult? = null
    private var footerView: View? = null
    private var bannerComponent: Component? = null
    private var footerViewParent: LinearLayout? = null
    private var similarToBottomSheet: SimilarToBottomSheetFragment? = null
    private var cartScreenFooterVisible: Boolean? = false
    private var currentSizeTooltipPriority: EnumPdpSizeTooltipPriority = EnumPdpSizeTooltipPriority.BRAND_VOICE
    private var shopTheLookBackground: View? = null
    private var sliderSizeView: View? = null
    private var mainSizeLayout: LinearLayout? = null
    private var customDoDView: PDPCustomDoDView? = null
    private var shadowLayout: View? = null
    private var toolbar: Toolbar? = null
    private var dodEnded: Boolean? = false
    private var addToCartButton: LinearLayout? = null
    private var addToCartImageView: ImageView? = null
    private lateinit var productDetailListener: ProductDetailListener
    private var cartRefreshState = 0
    private lateinit var activityFragmentListener: ActivityFragmentListener
    private var actionButtonText: TextView? = null
    private lateinit var homeListener: HomeListener
    private var productTimer: Timer? = null
    private lateinit var cartClosetListener: CartClosetListener
    private var shareButton: ImageButton? = null
    private lateinit var loginListener: LoginListener
    private var addToCartEventName: String? = null
    private var ajioVideoPlayer: AjioMultiVideoPlayer? = null
    private var displayBestPrice = false
    private var addedToCart: Boolean = false
    private var isKypSeen = false
    protected lateinit var tabListener: TabListener
    protected lateinit var toolbarListener: ToolbarListener
    private lateinit var ratingViewModel: RatingViewModel
    private var secondaryLayoutManager: LinearLayoutManager? = null
    private var itemList: ArrayList<Any>? = null
    private var otherItemList: ArrayList<Any>? = null
    private var startTime: Long = 0
    private var endTime: Long = 0
    /**
     * A set, so tracking the same key twice keeps one entry.
     */
    private val trackedItems = HashSet<String>()
    private var currentPosition: Int? = 0
    private var sizeChartVisibility = -1
    private val scrollDepthReported = BooleanArray(5)

    private val brandOffersPrice = PDPBrandOffersPrice()
    private var sizeRecomResponse: ProductUserSizeRecomResponse = ProductUserSizeRecomResponse()

    private val rvSessionKey: String = ""
    private var sizeMeasurements: String = ""

    /**
     * Read once at construction, so these keep the previous-screen values from when the fragment
     * was created, not later ones.
     */
    private var prevScreenName: String = newEEcommerceEventsRevamp.prevScreen
    private var prevScreenType: String = newEEcommerceEventsRevamp.prevScreenType

    /**
     * Activity-scoped like wishlistViewModel, so review state outlives this fragment's view.
     */
    private val customerViewModel: CustomerReviewViewModel by activityViewModels()

    // Starts add-to-cart once a message with arg1 == 1 is delivered
    private val notifier: Handler = object : Handler() {
        // Any arg1 other than 1 is ignored and nothing is added to the cart.
        override fun handleMessage(msg: Message) {
            val result = msg.arg1
            if (result == 1) {
                addToCart()
            }
        }
    }

    private fun calculateScrollPercent(dy: Int) {
        if (activity != null && !requireActivity().isFinishing) {
            val recyclerViewHeight = recyclerView?.height
            recyclerViewHeight!!
        }
    }

    private fun calculateScrollPercentage() {
        // Skips the work once the activity is gone or finishing, so no view is touched while it is
        // torn down.
        if (activity != null && !requireActivity().isFinishing) {
            val offset = recyclerView?.computeVerticalScrollOffset()
            val extent = recyclerView?.computeVerticalScrollExtent()
            val range = recyclerView?.computeVerticalScrollRange()
            // Percent of scrollable distance covered. With offset 500, range 3000 and extent 1000,
            // this sends 500 * 100 / 2000 = 25. If the content fits, range minus extent is 0, and
            // float division yields NaN or infinity instead of throwing.
            sendScrollEvent(offset!! * 100.0f / (range!! - extent!!))
        }
    }

    private fun checkCustomerType() {
        // Fetches the customer type only when the home listener reports it has not been requested
        // yet.
        if (!homeListener.isUserTypeApiCalled()) {
            getCustomerType()
        }
    }

    private fun deleteSearchRvIfAlreaqdyExists(productCode: String?) {
        getPdpViewModel().deleteSearchRvIfAlreadyExists(productCode)
    }

    private fun dismissAddToCartProgressview(isError: Boolean, isSilent: Boolean) {
        if (activity != null && !requireActivity().isFinishing) {
            // A silent dismiss leaves the button's clickability as it was.
            if (!isSilent) {
                addToCartButton!!.isClickable = true
            }
            // Cleared on every path while attached, errors included, so a later add-to-cart is not
            // blocked.
            mIsAddingItemToCart = false
            hideAddToCartProgress()
            // The success animation plays only for a visible, successful add. The luxe variant is
            // chosen by isLuxe().
            if (!isError && !isSilent) {
                if (isLuxe()) {
                    showLuxeAddToCartSuccess()
                } else {
                    showAddToCartSuccess()
                }
            }
        }
    }

    private fun dismissProgressView() {
        activityFragmentListener.stopLoader()
    }

    private fun getBankOffers() {
        // Half PDP never loads offers. With both offer types enabled, prepaid offers show at once
        // and bank offers are fetched. Otherwise only one of the two is used, prepaid first.
        if (getBankOfferEnable() && !isHalfPDP()) {
            if (ConfigUtils.isPDPBothOfferEnabled()) {
                showPrepaidOffers(getPdpViewModel().prepaidOffers)
                getPdpViewModel().getBankOfferList()
            } else if (ConfigUtils.isPDPPrepaidOfferEnabled()) {
                showPrepaidOffers(getPdpViewModel().prepaidOffers)
            } else {
                getPdpViewModel().getBankOfferList()
            }
        }
    }

    private fun getNewGuId(message: Message, isAddedToCart: Boolean) {
        // Stored on the view model before the request, so the guid response can see the message
        // and the cart flag.
        getPdpViewModel().addedToCart = isAddedToCart
        getPdpViewModel().message = message
        getPdpViewModel().getNewGuId()
    }

    private fun getReferralData() {
        if (isReferralEnabled() && !isHalfPDP()) {
            getPdpViewModel().getReferralEarnCash()
        }
    }

    private fun handleBannerData(component: Component?) {
        // Only the first banner is kept. Later calls change nothing and trigger no rebuild.
        if (bannerComponent == null) {
            bannerComponent = component
            controller?.requestModelBuild()
        }
    }

    private fun handleReferralCashFailure() {
        // -1 marks a failed fetch, apart from the initial 0 that means not yet loaded.
        referralAmount = -1.0f
        controller?.requestModelBuild()
    }

    private fun handleReferralCashSuccess(cash: ReferralConfigCash?) {
        // The referee bonus falls back to 0 when any part of the chain is null.
        referralLongitude = cash?.referee?.totalBonus ?: 0.0f
        // The amount is updated and the models rebuilt only when a referrer bonus is present.
        // Otherwise the previous amount stays.
        cash?.referrer?.totalBonus?.let {
            referralAmount = it.toFloat()
            controller?.requestModelBuild()
        }
    }

    private fun handlingSizeRecommendationResponseFailure() {
        val priority = getSizeTooltipPriority(
            EnumPdpSizeTooltipPriority.SIZE_RECOMMENDATION,
            Utility.getSizeRecommendationFilteredArray()
        )
        // Falls back to user voice only when that priority is chosen and the feature is enabled.
        // Otherwise the current tooltip priority stays.
        if (priority == EnumPdpSizeTooltipPriority.USER_VOICE && isUserVoiceEnabled()) {
            currentSizeTooltipPriority = EnumPdpSizeTooltipPriority.USER_VOICE
            getPdpViewModel().selecetedSizeToolTipPriority = EnumPdpSizeTooltipPriority.USER_VOICE
        }
    }

    private fun initFetchRVProdInfo(productCode: String?) {
        // Null or empty product codes are skipped, as is any call while detached or finishing.
        if (activity != null && !requireActivity().isFinishing && !TextUtils.isEmpty(productCode)) {
            getRvModel().fetchRecentlyViewedProductInfo(productCode)
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(pdpExtras: PDPExtras): NewProductDetailsFragment {
            val fragment = NewProductDetailsFragment()
            val args = Bundle()
            // Stored under "PDP_DATA". The reader must use the same key and a serializable
            // PDPExtras.
            args.putSerializable("PDP_DATA", pdpExtras)
            fragment.arguments = args
            return fragment
        }

        val OPTIONS = arrayOf(
            "BASIC",
            "CATEGORIES",
            "CLASSIFICATION",
            "DESCRIPTION",
            "CLASSIFICATION",
            "DESCRIPTION",
            "GALLERY",
            "PRICE",
            "PROMOTIONS",
            "REVIEW",
            "STOCK",
            "VARIANT_FULL"
        )

        const val TAG = "NewProductDetailsFragment"
        const val PRODUCT_CATEGORY_JEWELS = "Fine Jewellery"
        const val PDP_SIMILAR_LIST_TYPE = "Similar Products"
        const val PRODUCT_OPTION_TRUST_MARKER = "TRUST_MARKER"
        const val CUSTOMER_REVIEW_SHEET = "ReviewImageBottomSheet"
        const val CUSTOMER_REVIEW_PHOTOS_SHEET = "CustomerReviewPhotosBottomSheet"

        /**
         * Three distinct states, 1 to 3, compared by value.
         */
        const val PR_STATE_LOCKED = 1
        const val PR_STATE_ADD_WISHLIST = 2
        const val PR_STATE_GOTO_WISHLIST = 3

    }

}
