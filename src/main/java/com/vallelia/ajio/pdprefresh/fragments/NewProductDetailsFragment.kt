/*
 * Drives a product detail page. It reads PDPExtras from its arguments and asks NewPDPViewModel for
 * the product. When one of the view model's LiveData streams answers, it stores the result in a
 * field and calls controller.requestModelBuild(), and the Epoxy NewPDPController then reads the
 * page back through the PDPInfoProvider getters implemented here. Footer, toolbar and size slider
 * are set directly on views; add to bag runs addToCart, then an id fetch or anonymous login when
 * needed, then setTimer's ticker, then updateCartButton. onAttach binds host listeners, onCreate
 * reads extras, and onViewCreated builds the controller and calls initObservables before
 * processPdpExtras, so the first response is observed.
 */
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
import com.vallelia.ajio.web.CustomWebViewSource
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.AnalyticsData
import com.vallelia.ajio.analytics.FbEventContentData
import com.vallelia.ajio.analytics.events.AppsFlyerEvents
import com.vallelia.ajio.analytics.events.enum_.AppsFlyerEventsItem
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.StoreType
import java.util.HashSet
import android.os.Looper
import android.view.accessibility.AccessibilityEvent
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.events.GAEcommerceEvents
import com.vallelia.ajio.customviews.widgets.managers.FontsManager
import com.vallelia.ajio.pdprefresh.models.NewPDPViewModel
import com.vallelia.ajio.recentlyviewed.RVModel
import com.vallelia.ajio.recentlyviewed.RVRepo
import com.vallelia.ajio.viewmodel.BaseViewModelFactory
import com.vallelia.ajio.services.data.Home.LuxeFooterData
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.CoachMarkUtils
import com.vallelia.ajio.utility.safeLet
import timber.log.Timber
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.widget.TextViewCompat
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar
import com.vallelia.ajio.performance.constants.PerformanceTrace
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.accessibilityFocus
import com.vallelia.ajio.utility.getColorFromAttr
import com.vallelia.ajio.utility.getResourceFromAttr
import com.vallelia.ajio.utility.share.ShareFileHelper
import com.vallelia.ajio.utility.share.ShareUtils
import java.util.ArrayList
import kotlin.jvm.JvmStatic
import androidx.media3.common.util.Util
import com.drarorel.ril.core.network.AnonymousToken
import com.vallelia.ajio.cart.cartlist.util.CartSessionData
import com.vallelia.ajio.services.data.Offers.BankOfferItem
import com.vallelia.ajio.services.data.Product.CategoryTags
import com.vallelia.ajio.services.data.Product.KYPMedia
import com.vallelia.ajio.services.data.Product.PDPClosetActionIdentifier
import com.vallelia.ajio.services.data.Product.PrepaidOffers
import com.vallelia.ajio.services.data.Product.ProductOptionVariant
import com.vallelia.ajio.services.data.Product.TagResponse
import com.vallelia.ajio.videoPlayer.player.VideoAutoPlayHelper
import unnamed.AnalyticsHelper
import unnamed.ConfigHelper
import unnamed.LazyFactory
import androidx.lifecycle.Observer
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.google.gson.JsonParser
import com.vallelia.ajio.cart.cartlist.fragment.CartPDPBSF
import com.vallelia.ajio.cart.cartlist.fragment.CartPDPWebView
import com.vallelia.ajio.jiobannerads.BannerAdViewModel
import com.vallelia.ajio.pdprefresh.epoxymodels.PDPStylishCarouselModel_
import com.vallelia.ajio.utility.Constants
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.SaleUtil
import unnamed.AddToCartObserver
import unnamed.AddToClosetObserver
import unnamed.BannerAdObserver
import unnamed.CartIdCallbackObserver
import unnamed.CartIdObserver
import unnamed.EddDetailsObserver
import unnamed.FetchBankDetailsObserver
import unnamed.ProductDetailsCallbackHandler
import unnamed.ProductDetailsUserTypeCallback
import unnamed.RecentlyViewedCallback
import unnamed.ReferralCashLambda
import unnamed.ShareProductObserver
import unnamed.ShowNotificationAction
import unnamed.SimilarProductsCallback
import unnamed.WishlistResponseObserver
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver
import com.vallelia.ajio.ratings.utils.RatingGAutils
import com.vallelia.ajio.services.entity.Banner
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.SizeUtil
import com.vallelia.ajio.utility.visible
import unnamed.ComposeNodeHelper
import android.app.Activity.RESULT_OK
import android.os.Build
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import com.vallelia.ajio.analytics.handler.AnalyticsGAEventHandler
import com.vallelia.ajio.pdp.fragment.ShoppingAssistantBottomSheetFragment
import com.vallelia.ajio.pdprefresh.reviews.UtilsReviews
import com.vallelia.ajio.plp.fragment.DodTimesUpBottomSheetFragment
import com.vallelia.ajio.ratings.ReviewImageBottomSheet
import com.vallelia.ajio.ratings.fragment.InfoBottomSheetFragment
import com.vallelia.ajio.referral.fragment.ReferralFragment
import com.vallelia.ajio.services.data.ratings.UserReviewModel
import com.vallelia.ajio.services.data.reviewRatings.ProductReview
import com.vallelia.ajio.videoPlayer.util.AjioVideoUtil
import java.io.Serializable
import unnamed.NetworkBundleHelper
import android.view.Window
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vallelia.ajio.pdprefresh.bottompopup.BankOffersPopupFragment
import com.vallelia.ajio.pdprefresh.bottompopup.OffersPopNewFragment
import com.vallelia.ajio.pdprefresh.bottompopup.OffersPopupFragment
import com.vallelia.ajio.plp.PlpGAEnum
import com.vallelia.ajio.plp.delegates.PlpDelegate
import com.vallelia.ajio.ratings.fragment.RatingBottomSheetFragment
import com.vallelia.ajio.services.data.Product.ProductPromotion
import com.vallelia.ajio.services.data.ratings.RatingsModel
import com.vallelia.ajio.services.data.ratings.SourcePage
import com.vallelia.ajio.videoPlayer.MediaAction
import unnamed.BundleHelper
import unnamed.StringHelper
import com.vallelia.ajio.fleek.stories.screen.main.FeedDetailFragment
import kotlin.Lazy
import org.json.JSONObject
import unnamed.MiscUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.vallelia.ajio.customviews.widgets.AjioProgressView
import com.vallelia.ajio.pdprefresh.models.ReferralWidgetInfo
import com.vallelia.ajio.utility.StoreUtils
import com.vallelia.ajio.utility.gone
import androidx.recyclerview.widget.LinearSmoothScroller
import com.vallelia.ajio.launch.ScreenOpener
import com.vallelia.ajio.launch.utils.JioAdsUtil
import com.vallelia.ajio.launch.utils.ScreenName
import com.vallelia.ajio.pdp.PDPUtils
import com.vallelia.ajio.pdprefresh.epoxymodels.PDPDiscoverBrandsModel_
import com.vallelia.ajio.pdprefresh.epoxymodels.PDPPriceRevealModel
import com.vallelia.ajio.pdprefresh.epoxymodels.RatingAndReviewModel
import com.vallelia.ajio.services.data.Product.ProductUserSizeRecomData
import com.vallelia.ajio.services.data.Product.SpotLightAttribute
import com.vallelia.ajio.utility.StringUtil
import com.vallelia.ajio.web.CustomWebViewActivity
import com.vallelia.ajio.pdp.fragment.FreebiesBottomSheet
import unnamed.BundleUtils
import androidx.fragment.app.FragmentActivity
import com.vallelia.ajio.cart.CartFragment
import com.vallelia.ajio.home.AjioHomeActivity
import com.vallelia.ajio.launch.deeplink.handlers.PLPLinkHandler
import com.vallelia.ajio.pdp.data.ZoomExtras
import com.vallelia.ajio.pdprefresh.models.SimilarSharedVM
import com.vallelia.ajio.services.data.Product.ProductOptionItem
import com.vallelia.ajio.services.data.Product.fleek.BrandResponse
import kotlin.Pair
import unnamed.createStringBundle
import unnamed.readConfigFlag
import android.annotation.SuppressLint
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import com.vallelia.ajio.closet.WishlistSyncUtil
import com.vallelia.ajio.data.repo.CartRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Price
import com.vallelia.ajio.services.data.Product.FeatureData
import com.vallelia.ajio.services.data.Product.MandatoryInfo
import com.vallelia.ajio.services.data.Product.PriceBreakUp
import com.vallelia.ajio.services.data.Product.ProductImage
import com.vallelia.ajio.services.data.Product.ProductfnlProductData
import com.vallelia.ajio.services.data.Product.SimilarProductWishlistDataHolder
import com.vallelia.ajio.services.data.Product.SpotLight
import com.vallelia.ajio.services.data.Product.fleek.PostsResponse
import com.vallelia.ajio.services.data.ratings.RatingsResponse
import com.vallelia.ajio.utility.DodTimerFinishListener
import com.vallelia.ajio.viewmodel.UserViewModel


/**
 * Argument key for the PDPExtras. newInstance writes the "PDP_DATA" text and onCreate reads it,
 * but both use the literal rather than this constant or PDP_DATA_KEY, so renaming the key means
 * changing those literals as well.
 */
private const val PDP_DATA = "PDP_DATA"

/**
Description: PDP fragment
 **/



@AndroidEntryPoint
class NewProductDetailsFragment : Hilt_NewProductDetailsFragment(), PDPInfoProvider,
    PDPInfoSetter, PDPUIDelegateListener, OnPromotionClickListener, MoreProductOfferCallback, OnColorClickListener,
    OnSizeClickListener, View.OnClickListener, View.OnTouchListener, OnProductClickListener,
    onFragmentBackClickListener, LuxeFooterClickListener, BrandDescriptionClickListener, ReferralClickListener,
    FragmentActivityResultListener, SimilarPopListener, AssuredGiftClickListener, InAppUpdateListener,
    RateReviewClickListener, BannerClickListner, StylishIdeasCallback, DiscoverBrandCallback {
    /**
     * Built anew in setProductDetailView for every product and set to null in onDestroyView. Every
     * caller reaches it through ?., so size-slider calls do nothing before the first product
     * arrives or after the view is gone.
     */
    private var sizeSelectionUiDelegate: SizeSelectionUiDelegate? = null

    /**
     * Created in onViewCreated. addToCart asks it for an anonymous login when a guest has no
     * access token, and initObservables listens to that login so that a successful one leads to
     * createCartAfterAnonymousLogin.
     */
    var loginViewModel: LoginViewModel? = null
    /**
     * These four flags record whether the rv, similar, capsule and kyp list sections are in view.
     * isFooterAnyItemVisible ORs them, and while any is true the footer, deal view and price error
     * stay hidden. onRefreshClicked clears all four.
     */
    private var footerRvVisible = false
    private var similarVisible = false
    private var capsuleVisible = false
    private var kypVisible = false
    /**
     * Found inside the cart menu item's action view in onCreateOptionsMenu. It stays null until
     * the menu is built, and updateCartBadge does nothing while it is null.
     */
    private var cartBadge: AjioTextView? = null
    private var wishlistIcon: ImageView? = null
    private var addToClosetButton: ImageButton? = null
    /**
     * Footer view that replaces addToCloset when the product is already wishlisted (see
     * updateClosetButtonVisibility). A tap on it runs removeWishlist and then removeFromCloset.
     */
    var addedToClosetView: View? = null

    private val permissionManager = PermissionManager.from(this).init()
        .request(Permission.Notification).rationaleTrigger(PermissionTrigger.RATINGS)

    private val newEEcommerceEventsRevamp: NewEEcommerceEventsRevamp =
        AnalyticsManager.getInstance().newEEcommerceEventsRevamp
    private val newCustomEventsRevamp: NewCustomEventsRevamp =
        AnalyticsManager.getInstance().newCustomEventsRevamp

    /**
     * Lazy because requireContext throws before the fragment is attached. Its cartCount feeds both
     * cart badges and the closet menu event.
     */
    val appPreferences: AppPreferences by lazy { AppPreferences(requireContext()) }
    /**
     * Lazy for the same reason: requireActivity throws until onAttach, so the first read must come
     * after it.
     */
    val application: Application by lazy { requireActivity().application }

    /**
     * Set by eddClicked and handed to the controller through isClickedEdd on the next model build.
     */
    private var clickedEdd = false
    /**
     * Activity-scoped, so fragments of the same activity share this instance. The footer's add and
     * remove closet taps report to it before the view-model calls run.
     */
    private val wishlistViewModel: PdpWishlistViewModel by activityViewModels()
    var recyclerView: RecyclerView? = null

    /**
     * Set in onAttach from LuxeUtil, then overwritten in onCreate when extras exist; there it
     * becomes true only for a storeId equal to "luxe", ignoring case. isLuxe() returns it, and it
     * picks the luxe layouts, footer and cart-button styles.
     */
    var isLuxeEnabled = false
    /**
     * Kept from the first setAddToCartTimer call only. setTimer starts it when an add-to-bag
     * request begins.
     */
    private var addToCartTimer: StartAddToCartTimer? = null

    /**
     * Filled only on the luxe path of setProductDetailView, with the enabled entries of the
     * "selfcarekeys" config list. getLuxeFooterData hands it to the controller.
     */
    private var luxeFooterData: ArrayList<LuxeFooterData>? = null
    private var mainPdpLayout: View? = null
    /**
     * Referrer bonus shown on the referral widget and passed to ReferralFragment. It is 0 before
     * the referral call answers, -1 after a failure, and the bonus after a success.
     */
    private var referralAmount = 0f
    private var pdpShimmerLayout: ShimmerFrameLayout? = null
    /**
     * Referee bonus from the same referral response, 0 when absent. It is passed together with
     * referralAmount to ReferralFragment.
     */
    private var referralLongitude = 0f
    private var isWishListActive = true
    /**
     * Vertical manager set in onViewCreated. scrollToRatingModel starts its smooth scroller
     * through it, so that call must come after onViewCreated.
     */
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Shown by setProductDetailView and setCartScreenFooterButtonsGone only when a price error
     * exists and no list section is in view. priceErrorText carries the message.
     */
    private var priceErrorView: View? = null
    var controller: NewPDPController? = null
    private var priceErrorText: TextView? = null
    var similarToVM: SimilarToVM? = null
    /**
     * The offers that the bank-offer widget and BankOffersPopupFragment read. addPrepaidOffers and
     * setBankOfferList build it, and when both offer kinds are enabled they append to its list in
     * place.
     */
    private var bankOffer: BankOffer? = null
    var pdpExtras: PDPExtras? = null
    private var isBankOfferApiAvailable = false
    /**
     * Set when a share button is tapped and cleared by showShareOptions once the share sheet is
     * started, so taps in between are ignored.
     */
    private var isShareInProgress = false
    private var confettiAnimationView: LottieAnimationView? = null
    private var refereeUIDelegate: RefereeUIDelegate? = null
    private var bagView: View? = null
    private var mIsAddingItemToCart: Boolean = false
    var stlPopFragment: NewSTLPopFragment? = null
    private var inAppUpdateWidget: InAppBottomUpdatesView? = null
    private var sizeChartDelegate :NewPDPSizeChartUIDelegate? = null
    /**
     * Brand sizing switch state from setBrandSizingStatus. onSizeClick sends it with the size
     * events, and the controller reads it through getBrandSizeSwitchStatus.
     */
    private var brandSizeSwitchStatus = false
    /**
     * Last delivery estimate from the pincode check, kept for the controller; only non-null
     * results replace it.
     */
    private var eddResult: EddResult? = null
    lateinit var footerView: View
    /**
     * The JvmName gives the property's JVM getter a name that does not clash with the
     * getBannerComponent override. Once the field is non-null, handleBannerData never replaces it.
     */
    @get:JvmName("bannerComponentValue")
    var bannerComponent: Component? = null
    lateinit var footerViewParent: LinearLayout
    var similarToBottomSheet: SimilarToBottomSheetFragment? = null
    /**
     * Whether the list's own add-to-cart button is on screen, as set by
     * setCartScreenFooterButtonsGone. setFooterVisible unwraps it with !!, so it must stay
     * non-null.
     */
    private var cartScreenFooterVisible: Boolean? = false
    /**
     * Which size tooltip the page shows. setProductDetailView and resolveSizeTooltip may move it
     * away from BRAND_VOICE, and the controller reads it through getSelectedSizeToolTipPriority.
     */
    private var currentSizeTooltipPriority: EnumPdpSizeTooltipPriority = EnumPdpSizeTooltipPriority.BRAND_VOICE
    private var shopTheLookBackground: View? = null
    private lateinit var sliderSizeView: View
    private var mainSizeLayout: LinearLayout? = null
    private var customDoDView: PDPCustomDoDView? = null
    private var shadowLayout: View? = null
    var toolbar: Toolbar? = null
    /**
     * Turned true by onDodTimerFinished so that the times-up sheet shows once; setDODEnded can set
     * it back.
     */
    private var dodEnded: Boolean? = false
    private var addToCartButton: LinearLayout? = null
    private var addToCartImageView: ImageView? = null
    private lateinit var productDetailListener: ProductDetailListener
    /**
     * 1 while setTimer's ticker runs, and 100 after updateCartButton or updateLuxeCartButton.
     */
    var cartRefreshState = 0
    private lateinit var activityFragmentListener: ActivityFragmentListener
    var actionButtonText: TextView? = null
    lateinit var homeListener: HomeListener
    /**
     * The java.util.Timer behind the add-to-bag ticker. Its task runs on the timer's own
     * background thread, not on the main thread. cancelTimer stops it and drops it.
     */
    private var productTimer: Timer? = null
    private lateinit var cartClosetListener: CartClosetListener
    private var shareButton: ImageButton? = null
    private lateinit var loginListener: LoginListener
    /**
     * Button label from the "pdpBtnText" config, read in onCreate. onClick compares the button's
     * current text with it, ignoring case, to decide whether a tap adds to the bag.
     */
    private var addToCartEventName: String? = null
    private lateinit var ajioVideoPlayer: AjioMultiVideoPlayer
    private var displayBestPrice = false
    /**
     * Reset for every product in setProductDetailView and set by the add-to-bag success paths.
     * onStop writes it into the recently-viewed record.
     */
    var addedToCart: Boolean = false
    private var isKypSeen = false
    protected lateinit var tabListener: TabListener
    lateinit var toolbarListener: ToolbarListener
    private lateinit var ratingViewModel: RatingViewModel
    private var secondaryLayoutManager: LinearLayoutManager? = null
    private var itemList: ArrayList<Any>? = null
    private var otherItemList: ArrayList<Any>? = null
    private var startTime: Long = 0
    private var endTime: Long = 0
    /**
     * Sizes collected for analytics through setGASelectedSizeInSet. getSelectedSizeSet returns
     * this same set object, so anything a caller adds to the returned set lands here.
     */
    private val trackedItems = HashSet<String>()
    private var currentPosition: Int? = 0
    /**
     * -1 until setHeaderSizeVisibility gives a value; it is read back only through
     * getSizeChartVisibility.
     */
    private var sizeChartVisibility = -1
    /**
     * Reset by clearScrollFlags in every onResume, so each time the page comes back each depth can
     * be reported once more.
     */
    private val scrollDepthReported = BooleanArray(5)

    private val brandOffersPrice = PDPBrandOffersPrice()
    /**
     * Never null. onSizeClick writes its brandVoiceMessage and isFitTagVisible writes its
     * userVoiceMessage; the size delegate and getSizeRecommendationData read it.
     */
    private var sizeRecomResponse: ProductUserSizeRecomResponse = ProductUserSizeRecomResponse()

    private val rvSessionKey: String = ""
    private var sizeMeasurements: String = ""

    /**
     * Taken at construction and refreshed in onResume. onStop and onDestroyView later write "pdp
     * screen" as the previous screen, so reading it in onResume keeps the screen the user came
     * from for this page's events.
     */
    private var prevScreenName: String = newEEcommerceEventsRevamp.prevScreen
    private var prevScreenType: String = newEEcommerceEventsRevamp.prevScreenType

    /**
     * Activity-scoped review view model. markAsHelpfulCheck and openReviewRatingScreen send
     * helpful marks through its lazy wrapper.
     */
    private val customerViewModel: CustomerReviewViewModel by activityViewModels()

    // Starts add-to-cart once a message with arg1 == 1 is delivered
    val notifier: Handler = object : Handler() {
        // The no-argument Handler uses the Looper of the thread that creates the fragment, so this
        // runs on that thread. Messages whose arg1 is not 1 are ignored. addToCart puts arg1 = 1
        // on the Message it stores in the view model before fetching a cart or guest id.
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

    /**
     * Percent scrolled is offset × 100 / (range − extent), where range − extent is the largest
     * possible offset. For example, offset 1200, range 4200 and extent 1800 give 1200 × 100 / 2400
     * = 50, which sendScrollEvent reports as 40%. When the content fits the list (range equals
     * extent), an offset of 0 gives NaN, which matches no depth.
     */
    private fun calculateScrollPercentage() {
        if (activity != null && !requireActivity().isFinishing) {
            val offset = recyclerView?.computeVerticalScrollOffset()
            val extent = recyclerView?.computeVerticalScrollExtent()
            val range = recyclerView?.computeVerticalScrollRange()
            sendScrollEvent(offset!! * 100.0f / (range!! - extent!!))
        }
    }

    /**
     * Skips the user-type call once the host says one has run. getCustomerType itself also skips
     * when no email is known.
     */
    fun checkCustomerType() {
        if (!homeListener.isUserTypeApiCalled()) {
            getCustomerType()
        }
    }

    private fun deleteSearchRvIfAlreaqdyExists(productCode: String?) {
        pdpViewModel.deleteSearchRvIfAlreadyExists(productCode)
    }

    /**
     * isError skips the "view bag" state, and isSilent leaves the click flag and the label alone.
     * In every case hideAddToCartProgress runs; through stopCartProgress it cancels the ticker,
     * clears addingItemToCart, makes the button clickable again and shows its icon.
     */
    fun dismissAddToCartProgressview(isError: Boolean, isSilent: Boolean) {
        if (activity != null && !requireActivity().isFinishing) {
            if (!isSilent) {
                addToCartButton!!.isClickable = true
            }
            mIsAddingItemToCart = false
            hideAddToCartProgress()
            if (!isError && !isSilent) {
                if (isLuxe()) {
                    showLuxeAddToCartSuccess()
                } else {
                    showAddToCartSuccess()
                }
            }
        }
    }

    /**
     * Pairs with showProgressView. Both go through the host's loader, so one stop ends whichever
     * start came before it.
     */
    fun dismissProgressView() {
        activityFragmentListener.stopLoader()
    }

    /**
     * Config decides the offer sources. With both enabled, the prepaid offers are added first and
     * the bank list is fetched afterwards, so setBankOfferList later appends the bank offers to
     * them; otherwise only one source is used. Nothing happens on the half page or when
     * "pdp_bank_offer_enable" is off.
     */
    fun getBankOffers() {
        if (getBankOfferEnable() && !isHalfPDP()) {
            if (ConfigUtils.isPDPBothOfferEnabled()) {
                addPrepaidOffers(pdpViewModel.prepaidOffers)
                pdpViewModel.getBankOfferList()
            } else if (ConfigUtils.isPDPPrepaidOfferEnabled()) {
                addPrepaidOffers(pdpViewModel.prepaidOffers)
            } else {
                pdpViewModel.getBankOfferList()
            }
        }
    }

    private fun getNewGuId(message: Message, isAddedToCart: Boolean) {
        pdpViewModel.addedToCart = isAddedToCart
        pdpViewModel.message = message
        pdpViewModel.getNewGuId()
    }

    /**
     * Only full pages with all referral flags on ask for the referral cash. The answer comes back
     * through handleReferralCashSuccess or handleReferralCashFailure.
     */
    fun getReferralData() {
        if (isReferralEnabled() && !isHalfPDP()) {
            pdpViewModel.getReferralEarnCash()
        }
    }

    /**
     * The first banner kept wins: later calls are ignored once bannerComponent is non-null. A null
     * component leaves the field null and only triggers a rebuild.
     */
    fun handleBannerData(component: Component?) {
        if (bannerComponent == null) {
            bannerComponent = component
            controller?.requestModelBuild()
        }
    }

    /**
     * -1 marks a failed call, distinct from 0, the value before any answer arrives.
     */
    fun handleReferralCashFailure() {
        referralAmount = -1.0f
        controller?.requestModelBuild()
    }

    /**
     * The referee bonus is stored even when the referrer part is missing, but only a referrer
     * bonus triggers a rebuild. For example, referee 100 and referrer 250 give referralLongitude
     * 100 and referralAmount 250.0.
     */
    fun handleReferralCashSuccess(cash: ReferralConfigCash?) {
        referralLongitude = cash?.referee?.totalBonus ?: 0.0f
        cash?.referrer?.totalBonus?.let {
            referralAmount = it.toFloat()
            controller?.requestModelBuild()
        }
    }

    private fun handlingSizeRecommendationResponseFailure() {
        val priority = resolveSizeTooltipPriority(
            EnumPdpSizeTooltipPriority.SIZE_RECOMMENDATION,
            Utility.getSizeRecommendationFilteredArray()
        )
        if (priority == EnumPdpSizeTooltipPriority.USER_VOICE && isUserVoiceEnabled()) {
            currentSizeTooltipPriority = EnumPdpSizeTooltipPriority.USER_VOICE
            pdpViewModel.selecetedSizeToolTipPriority = EnumPdpSizeTooltipPriority.USER_VOICE
        }
    }

    /**
     * The argument is the tag string from rvTagsObserver, passed on as the product code. Empty
     * text or a finishing activity skips the fetch.
     */
    private fun initFetchRVProdInfo(productCode: String?) {
        if (activity != null && !requireActivity().isFinishing && !TextUtils.isEmpty(productCode)) {
            rvModel.fetchRecentlyViewedProductInfo(productCode)
        }
    }

    companion object {

        /**
         * Puts the extras under "PDP_DATA" as a Serializable. onCreate reads them back, through
         * BundleHelper on API 33 and up.
         */
        @JvmStatic
        fun newInstance(pdpExtras: PDPExtras): NewProductDetailsFragment {
            val fragment = NewProductDetailsFragment()
            val args = Bundle()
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
         * Price-reveal widget states, matched by prCTAClicked. 1 reveals the price (after a login
         * for guests) and moves the widget to 2; 2 adds to the wishlist; 3 opens the closet.
         * updatePrState changes the state only when the view model allows it.
         */
        const val PR_STATE_LOCKED = 1
        const val PR_STATE_ADD_WISHLIST = 2
        const val PR_STATE_GOTO_WISHLIST = 3

        /** Seconds the out-of-stock message shows before the page closes. */
        private const val OUT_OF_STOCK_COUNTDOWN_SECONDS = 3

		private const val PDP_DATA_KEY = "PDP_DATA"

        /**
         * Returns the tooltip to try after priority, in the config's order. For any priority other
         * than BRAND_VOICE, it returns the entry right after priority's entry, or BRAND_VOICE when
         * priority is absent or last. For BRAND_VOICE, it returns the first entry that is not
         * BRAND_VOICE, or BRAND_VOICE if there is none. With entries mapping to [BRAND_VOICE,
         * SIZE_RECOMMENDATION, USER_VOICE]: BRAND_VOICE gives SIZE_RECOMMENDATION,
         * SIZE_RECOMMENDATION gives USER_VOICE, and USER_VOICE gives BRAND_VOICE.
         */
        fun resolveSizeTooltipPriority(priority: EnumPdpSizeTooltipPriority, fieldPriority: List<String>): EnumPdpSizeTooltipPriority {
            if (priority != EnumPdpSizeTooltipPriority.BRAND_VOICE) {
                var prio = EnumPdpSizeTooltipPriority.BRAND_VOICE
                var found = false

                // forEach is inline, so the return here leaves resolveSizeTooltipPriority itself.
                // It returns the entry that follows the match, even when that entry is
                // BRAND_VOICE.
                fieldPriority.forEach { rawField ->
                    val field = EnumPdpSizeTooltipPriority.fromString(rawField)
                    if (found) {
                        return field
                    } else if (field == priority) {
                        found = true
                    }
                }

                return prio
            } else {

                // The first non-BRAND_VOICE entry wins, wherever BRAND_VOICE sits in the list.
                fieldPriority.forEach { rawField ->
                    val field = EnumPdpSizeTooltipPriority.fromString(rawField)
                    if (field != EnumPdpSizeTooltipPriority.BRAND_VOICE) {
                        return field
                    }
                }

                return priority
            }
        }

        /**
         * Makes a fragment without arguments, so pdpExtras stays null and processPdpExtras loads
         * nothing.
         */
        fun getInstance(): NewProductDetailsFragment = NewProductDetailsFragment()

    }

	/**
	 * Public field for Java callers. shouldShowExitIntent reads it, and a false value stops the
	 * similar-products sheet from opening on back press.
	 */
	@JvmField
	var exitIntentCheckEnabled = true

	@JvmField
	val primaryLazy = lazy(LazyFactory<Any?>(this, 2))
	@JvmField
	val secondaryLazy = lazy(LazyFactory<Any?>(this, 8))

	// The size is only checked when the product matches a segment / vertical / brick entry
	// of the size recommendation config.
	private fun isSizeValid(size: String): Boolean {
		val brickCategory = pdpViewModel.product?.brickCategory
		val brickSubCategory = pdpViewModel.product?.brickSubCategory
		val brickName = pdpViewModel.product?.brickName
		val sizeConfig = ConfigUtils.getSizeRecommendationSizeConfig()
		if (sizeConfig != null && sizeConfig.length() > 0) {
			val length = sizeConfig.length()
			for (index in 0 until length) {
				val jsonObject = sizeConfig.getJSONObject(index)
				val segment = jsonObject.optString("segment")
				if (segment.isNotEmpty() && !brickCategory.isNullOrBlank() && segment.equals(brickCategory, ignoreCase = true)) {
					val vertical = jsonObject.optString("vertical")
					val brick = jsonObject.optString("brick")
					if (vertical.isNotEmpty() && !brickSubCategory.isNullOrBlank() &&
						brick.isNotEmpty() && !brickName.isNullOrBlank()) {
						if (vertical.equals(brickSubCategory, ignoreCase = true) && brick.equals(brickName, ignoreCase = true)) {
							return hasStockForSize(size)
						}
						continue
					}
					if (vertical.isNotEmpty() && !brickSubCategory.isNullOrBlank()) {
						if (vertical.equals(brickSubCategory, ignoreCase = true)) {
							return hasStockForSize(size)
						}
					} else if (brick.isNotEmpty() && !brickName.isNullOrBlank()) {
						if (brick.equals(brickName, ignoreCase = true)) {
							return hasStockForSize(size)
						}
					} else if (vertical.isEmpty() || brick.isEmpty()) {
						return hasStockForSize(size)
					}
				}
			}
		}
		return false
	}

	/**
	 * Sent only when the view model's storeId is the main store's id and the catalog (catalogName
	 * when catalog is null) is not the excluded catalog value. Price and codes come from the
	 * loaded product, so call it only after the product is set.
	 */
	fun sendAppsFlyerEvent() {
		if (pdpViewModel.storeId == StoreType.STORE_AJIO.storeId) {
			val catalog = pdpViewModel.product?.catalog ?: pdpViewModel.product?.catalogName
			if (catalog != "ajioGram") {
				val item = AppsFlyerEventsItem()
				item.price = pdpViewModel.product?.price?.value
				item.content = pdpViewModel.product?.code
				item.contentId = pdpViewModel.product?.code
				item.contentType = pdpViewModel.product?.brickSubCategory
				item.segment = pdpViewModel.product?.brickCategory
				item.brick = pdpViewModel.product?.brickName
				item.currency = "INR"
				AppsFlyerEvents.pushPDPContentViewEvent(item)
			}
		}
	}

	private fun sendFBEvents(product: Product?) {
		if (product != null) {
			val contentList = ArrayList<FbEventContentData>()
			contentList.add(FbEventContentData(product.code ?: "", 1))
			val price = if (product.price != null) {
				val value = product.price?.value
				if (TextUtils.isEmpty(value)) "0.0" else value
			} else {
				"0.0d"
			}
			val brandName = product.fnlColorVariantData?.brandName ?: product.brandName
			val fb = AnalyticsManager.getInstance().fb
			fb.addToWishlistEvent(
				AnalyticsData.Builder()
					.productCode(product.code ?: "")
					.price(price ?: "")
					.setBrand(brandName)
					.setCatalogId(product.catalog)
					.fbContentData(contentList)
					.build()
			)
		}
	}

	/**
	 * The broadcast goes through LocalBroadcastManager, so only receivers in this process hear it,
	 * and it is sent only when the recently-viewed config flag is on.
	 */
	fun sendRVBroadcast() {
		val isRecentlyViewedEnabled = readConfigFlag(
			AJIOApplication.Companion, ConfigManager.Companion, "android_HomePageRecentlyView"
		)
		if (activity != null && isRecentlyViewedEnabled) {
			val intent = Intent("com.vallelia.ajio:recentlyViewed")
			LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(intent)
		}
	}

	/**
	 * With both offer kinds enabled, new bank offers are appended to the held list when both lists
	 * are non-empty, replace the held object when it has none, and are ignored when they are
	 * empty. For example, held [P1, P2] plus new [B1] becomes [P1, P2, B1]. Without that config,
	 * the new offer, even null, replaces the held one. A rebuild follows in every case.
	 */
	fun setBankOfferList(offer: BankOffer?) {
		if (ConfigUtils.isPDPBothOfferEnabled()) {
			if (!offer?.allBankOffer.isNullOrEmpty() && !bankOffer?.allBankOffer.isNullOrEmpty()) {
				val newOffers = offer?.allBankOffer
				if (newOffers != null) {
					bankOffer?.allBankOffer?.addAll(newOffers)
				}
			} else if (bankOffer?.allBankOffer.isNullOrEmpty() && !offer?.allBankOffer.isNullOrEmpty()) {
				bankOffer = offer
			}
		} else {
			bankOffer = offer
		}
		controller?.requestModelBuild()
	}

	private fun setGoToSizeGuideBtn() {
		controller?.requestModelBuild()
	}

	private fun setPinCheckUI(result: EddResult?) {
		if (result != null) {
			eddResult = result
			controller?.requestModelBuild()
		}
	}

    /**
     * ViewModelProvider hands back one instance per owner and class, so this, productViewModel and
     * getProductViewModel() all reach the same fragment-scoped NewPDPViewModel.
     */
    val pdpViewModel: NewPDPViewModel by lazy { ViewModelProvider(this)[NewPDPViewModel::class.java] }
    /**
     * Activity-scoped. The factory runs only when the activity has no RVModel yet, so
     * recentlyViewedViewModel returns this same instance.
     */
    val rvModel: RVModel by lazy { ViewModelProvider(requireActivity(), BaseViewModelFactory { RVModel(RVRepo(requireActivity().application)) })[RVModel::class.java] }

    private val customEvents: NewCustomEventsRevamp = AnalyticsManager.getInstance().newCustomEventsRevamp

    private val uniqueItems = HashSet<Any>()

    lateinit var addToCloset: ImageButton
    /**
     * Horizontal manager for the size row, made in onCreateView and set to null in onDestroyView.
     * The size delegate calls pass it through.
     */
    private var layoutManager2: LinearLayoutManager? = null

    //Luxe Footer Data

    //price error view

    //current size tooltip priority

    fun setProductDetailView(product: Product?) {
        // Applies a loaded product to the page: toolbar descriptions, view-model data, the price
        // error, recently-viewed and similar requests, several analytics events, the cart button,
        // the size slider, the tooltip priority, and the luxe footer or the coach mark. A null
        // product changes nothing.
        if (product != null) {
            val productTitle = "${product.brandName} ${product.name}"
            val toolbarView = toolbarListener.toolbar
            if (toolbarView != null) {
                // Both the host toolbar and this page's own toolbar get the page header text with
                // the brand and product name filled in, for screen readers.
                val header = getString(R.string.acc_page_header_pdp)
                toolbarView.contentDescription = String.format(header, productTitle)
            }
            val pageToolbar: View? = toolbar
            if (pageToolbar != null) {
                val header = getString(R.string.acc_page_header_pdp)
                pageToolbar.contentDescription = String.format(header, productTitle)
            }
            // The focus event is posted 300 ms later on the main looper so it goes out after the
            // new descriptions are in place. toolbar is read at that moment, and the call is
            // skipped if it is null.
            Handler(Looper.getMainLooper()).postDelayed({
                toolbar?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }, 300L)
            // populate runs before setProductData, and the DoD view gets the size list only after
            // setProductData has produced it. setPriceUi and getModelInfo then work on the stored
            // product.
            product.populate()
            pdpViewModel.setProductData(product)
            customDoDView?.setSizeProductOptionList(pdpViewModel.sizeProductOptionList)
            brandOffersPrice.productPromotions = pdpViewModel.product?.potentialPromotions as ArrayList?
            val bundleOfferAvailable = pdpViewModel.product?.isBundleOfferAvailable()
            brandOffersPrice.isBundleOffersAvailable = bundleOfferAvailable!!
            pdpViewModel.setPriceUi()
            pdpViewModel.getModelInfo()
            // The price error bar shows only when checkPriceError is true and no list section is
            // in view; otherwise it is hidden.
            if (pdpViewModel.checkPriceError() && !isFooterAnyItemVisible()) {
                priceErrorView?.visibility = View.VISIBLE
                priceErrorText?.text = pdpViewModel.priceError?.errorMsg
            } else {
                priceErrorView?.visibility = View.GONE
            }

            val defaultMrp = "0f"
            var finalPrice: String? = "0.0"
            val price: String
            // An empty price value becomes "0.0". An in-stock product on the full page is added to
            // recently viewed with that price; otherwise only the stored list is fetched. The half
            // page does neither.
            if (pdpViewModel.product?.price != null) {
                var value = pdpViewModel.product!!.price!!.value
                if (TextUtils.isEmpty(value)) {
                    value = "0.0"
                }
                price = value!!
                if (!isHalfPDP()) {
                    if (pdpViewModel.isStockAvailable()) {
                        val code = pdpViewModel.product!!.code!!
                        rvModel.addRecentlyViewed(code, price.toFloat(), isLuxe())
                    } else {
                        rvModel.getRecentlyViewedProducts()
                    }
                }
            } else {
                if (!isHalfPDP()) {
                    rvModel.getRecentlyViewedProducts()
                }
                price = "0.0d"
            }

            // Similar products are requested only on the full page, and only when the view model
            // enables them. The answer reaches setSimilarProductUi.
            if (!isHalfPDP() && pdpViewModel.isSimilarProductEnable()) {
                similarToVM?.getSimilarProducts(
                    pdpViewModel.product?.code,
                    pdpViewModel.isStockAvailable(),
                    ConfigUtils.isRatingsReviewEnabledPDP()
                )
            }

            // The colour variant's brand wins over the product's own; the value is null when
            // neither exists.
            val brandName: String? = if (pdpViewModel.product?.fnlColorVariantData?.brandName != null) {
                pdpViewModel.product?.fnlColorVariantData?.brandName
            } else if (pdpViewModel.product?.brandName != null) {
                pdpViewModel.product?.brandName
            } else {
                null
            }

            if (pdpViewModel.product != null && !TextUtils.isEmpty(pdpViewModel.product?.code)) {
                val fb = AnalyticsManager.getInstance().fb
                fb.contentView(
                    AnalyticsData.Builder()
                        .productCode(pdpViewModel.product?.code!!)
                        .setBrand(brandName)
                        .setCatalogId(pdpViewModel.product?.catalog)
                        .price(price)
                        .build()
                )
            }

            // A new product starts in the add-to-bag state, styled for luxe or not, with the stock
            // state of the current selection.
            addedToCart = false
            if (isLuxe()) {
                updateLuxeCartButton(false, pdpViewModel.isStockAvailable())
            } else {
                updateCartButton(false, pdpViewModel.isStockAvailable())
            }
            controller?.requestModelBuild()
            customEvents.newPushCustomEvent(
                customEvents.EC_PRODUCT_DETAILS_INTERACTIONS, "select size view", "",
                "event_size_guide_interactions", "pdp screen", "pdp screen", prevScreenName,
                previousScreenType = prevScreenType
            )
            // A new delegate replaces any earlier one and binds to the slider views from
            // onViewCreated, so those views and layoutManager2 must exist by now.
            val sizeDelegate = SizeSelectionUiDelegate(
                this, this, this, this, sliderSizeView, mainSizeLayout, true, recyclerView
            )
            sizeSelectionUiDelegate = sizeDelegate
            sizeDelegate.setSizeUI(layoutManager2, pdpViewModel.sizeProductOptionList, !isLuxe())
            sizeSelectionUiDelegate?.setGoToSizeGuideBtn(sizeRecomResponse)
            if (!isHalfPDP()) {
                customDoDView?.checkDeal()
            }

            if (pdpViewModel != null || pdpViewModel.product != null) {
                if (pdpViewModel.product?.price != null) {
                    val value = pdpViewModel.product?.price?.value
                    if (!TextUtils.isEmpty(value)) {
                        finalPrice = value
                    }
                } else {
                    finalPrice = "0.0d"
                }

                val eventBrandName: String? = if (pdpViewModel.product?.fnlColorVariantData?.brandName != null) {
                    pdpViewModel.product?.fnlColorVariantData?.brandName
                } else if (pdpViewModel.product?.brandName != null) {
                    pdpViewModel.product?.brandName
                } else {
                    null
                }

                val fb = AnalyticsManager.getInstance().fb
                val code = pdpViewModel.product?.code
                val productCode = if (!code.isNullOrEmpty()) pdpViewModel.product?.code!! else ""
                fb.contentView(
                    AnalyticsData.Builder()
                        .productCode(productCode)
                        .price(finalPrice!!)
                        .setCatalogId(pdpViewModel.product?.catalog)
                        .setBrand(eventBrandName)
                        .build()
                )

                // The detailed events need the colour variant data and a price. MRP comes from the
                // first variant's wasPriceData, with "0.0f" whenever any link is missing or empty.
                if (pdpViewModel.product != null && pdpViewModel.product?.fnlColorVariantData != null
                    && pdpViewModel.product?.price != null
                ) {
                    var mrp: String?
                    if (pdpViewModel.product?.variantOptions != null) {
                        if (pdpViewModel.product?.variantOptions?.isNotEmpty()!!) {
                            if (pdpViewModel.product?.variantOptions?.get(0)?.wasPriceData != null) {
                                mrp = pdpViewModel.product?.variantOptions?.get(0)?.wasPriceData?.value
                                if (TextUtils.isEmpty(mrp)) {
                                    mrp = "0.0f"
                                }
                            } else {
                                mrp = "0.0f"
                            }
                        } else {
                            mrp = "0.0f"
                        }
                    } else {
                        mrp = "0.0f"
                    }

                    if (pdpViewModel.product != null) {
                        val currentProduct = pdpViewModel.product
                        val bundle = Bundle()
                        bundle.putString("Product_Vertical", currentProduct!!.verticalColor)
                        bundle.putString("Product_Brick", currentProduct.brickName)
                        bundle.putString("productName", currentProduct.name)
                        if (ConfigUtils.isRatingsReviewEnabledPDP()) {
                            val averageRating =
                                pdpViewModel.product!!.ratingsResponse?.aggregateRating?.averageRating
                            val numUserRatings =
                                pdpViewModel.product!!.ratingsResponse?.aggregateRating?.numUserRatings
                            safeLet(averageRating, numUserRatings) { _, _ -> }
                        }
                    }

                    GAEcommerceEvents.pushProductDetails(
                        pdpViewModel.product,
                        pdpViewModel.product?.name,
                        pdpViewModel.product?.code,
                        finalPrice,
                        pdpViewModel.product?.fnlColorVariantData?.brandName,
                        pdpViewModel.product?.fnlProductData?.planningCategory,
                        "pdp screen"
                    )

                    // The float values come from toFloat, which uses Java's float parsing and
                    // accepts a trailing f or d. The fallbacks "0.0d" and "0.0f" therefore both
                    // parse to 0.0.
                    val eventMap = HashMap<String, Any?>()
                    eventMap["SKU"] = pdpViewModel.product!!.code
                    eventMap["Name"] = pdpViewModel.product!!.name
                    eventMap["Product_url"] = pdpViewModel.product!!.url
                    eventMap["Final_price"] = finalPrice.toFloat()
                    eventMap["MRP"] = (mrp ?: defaultMrp).toFloat()
                    // The "color" key is written only when the variant has a colour, but its value
                    // is verticalColor.
                    if (!TextUtils.isEmpty(pdpViewModel.product?.fnlColorVariantData?.color)) {
                        eventMap["color"] = pdpViewModel.product?.verticalColor
                    }
                    if (pdpViewModel.product?.productGalleryImageUrls != null) {
                        if (pdpViewModel.product?.productGalleryImageUrls?.isNotEmpty() == true) {
                            eventMap["image_url"] = pdpViewModel.product?.productGalleryImageUrls?.get(0)?.url
                        }
                    }
                    if (!pdpViewModel.product?.fnlColorVariantData?.brandName.isNullOrEmpty()) {
                        eventMap["Brand"] = pdpViewModel.product?.fnlColorVariantData?.brandName
                    }
                    if (pdpViewModel.product?.fnlProductData != null) {
                        if (pdpViewModel.product?.fnlProductData?.planningCategory != null) {
                            eventMap["Category"] = pdpViewModel.product?.fnlProductData?.planningCategory
                        }
                    }
                    if (pdpViewModel.product?.fnlProductData != null) {
                        if (pdpViewModel.product?.fnlProductData?.productGroups != null) {
                            eventMap["Vertical"] = pdpViewModel.product!!.fnlProductData!!.productGroups
                        }
                    }
                    // The brick name falls back from the colour variant to the product; the key is
                    // left out when both are empty.
                    var brickName: String? = if (pdpViewModel.product!!.fnlColorVariantData != null) {
                        pdpViewModel.product!!.fnlColorVariantData?.brickName
                    } else {
                        null
                    }
                    if (TextUtils.isEmpty(brickName)) {
                        brickName = pdpViewModel.product!!.brickName
                    }
                    if (!TextUtils.isEmpty(brickName)) {
                        eventMap["Brick"] = brickName
                    }
                    if (pdpViewModel.product != null && !TextUtils.isEmpty(pdpViewModel.product?.catalog)) {
                        eventMap["catalogId"] = pdpViewModel.product?.catalog
                    }
                    AnalyticsManager.getInstance().ct.pdpViewed(AnalyticsData.Builder().eventMap(eventMap).build())
                    pdpViewModel.sendCategoryDataToCleverTap(pdpViewModel.product?.brickCategory)
                }
            }

            // Size recommendation path: sends the return-window and COD status event, then starts
            // the tooltip search from the entry after BRAND_VOICE. Without that feature, user
            // voice is used when the fit tag has text, and brand voice otherwise.
            if (Utility.isSizeRecommendationFeatureEnabled()) {
                val isReturnable = getBaseOptionsOption()?.isReturnable() ?: false
                val isExchangeable = getBaseOptionsOption()?.isExchangeable() ?: false
                val fraudEngineReturnLayoutMessage = Utility.getFraudEngineReturnLayoutMessage(
                    isReturnable, isExchangeable, getBaseOptionsOption()?.returnWindow ?: 0
                )
                val newCustomEventsRevamp = AnalyticsManager.getInstance().newCustomEventsRevamp
                val bundle = Bundle()
                val fnlProductData = product.fnlProductData
                // Each fraud flag is 1 only when its value is true; false, null or missing
                // fnlProductData give 0.
                bundle.putInt(
                    "isCODfraud",
                    if (fnlProductData != null) {
                        if (fnlProductData.codDetailsHonoredWithFraud == true) 1 else 0
                    } else {
                        0
                    }
                )
                val returnFnlProductData = product.fnlProductData
                bundle.putInt(
                    "isRWfraud",
                    if (returnFnlProductData != null) {
                        if (returnFnlProductData.returnDetailsHonoredWithFraud == true) 1 else 0
                    } else {
                        0
                    }
                )
                bundle.putString("product_id", product.code)
                bundle.putString("product_name", product.name)
                bundle.putString("product_category", product.brickCategory)
                bundle.putString("product_brick", product.brickName)
                // codAllowed true gives "false", false gives "true", and null gives the text
                // "null".
                bundle.putString("isCodBlocked", product.fnlProductData?.codAllowed?.not().toString())
                newCustomEventsRevamp.newPDPInteractionsCustomEvent(
                    "return window & COD status", fraudEngineReturnLayoutMessage, "pdp screen", bundle
                )
                val sizeRecommendationFilteredArray = Utility.getSizeRecommendationFilteredArray()
                resolveSizeTooltip(
                    resolveSizeTooltipPriority(EnumPdpSizeTooltipPriority.BRAND_VOICE, sizeRecommendationFilteredArray),
                    sizeRecommendationFilteredArray, product, true
                )
            } else if (isUserVoiceAvailable()) {
                val priority = EnumPdpSizeTooltipPriority.USER_VOICE
                currentSizeTooltipPriority = priority
                pdpViewModel.selecetedSizeToolTipPriority = priority
            } else {
                val priority = EnumPdpSizeTooltipPriority.BRAND_VOICE
                currentSizeTooltipPriority = priority
                pdpViewModel.selecetedSizeToolTipPriority = priority
            }

            // Luxe pages read the footer list from the "selfcarekeys" config. Gson returns null
            // for an empty string, and a parse error is only logged, which leaves luxeFooterData
            // as it was.
            if (isLuxe()) {
                val footerJson = ConfigManager.getInstance(AJIOApplication.getContext())
                    .configProvider.getString("selfcarekeys")
                val luxeFooterType = object : TypeToken<ArrayList<LuxeFooterData>>() {}.type
                try {
                    val footerList: ArrayList<LuxeFooterData>? = Gson().fromJson(footerJson, luxeFooterType)
                    luxeFooterData = footerList
                    if (footerList != null) {
                        val enabledFooters = ArrayList<LuxeFooterData>()
                        // Only entries whose isEnable() is true are kept; for example, three
                        // entries with one disabled leave two.
                        for (footer in footerList) {
                            if (footer.isEnable()) {
                                enabledFooters.add(footer)
                            }
                        }
                        luxeFooterData = enabledFooters
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            } else {
                AppUtils.hideUTACoachMark()
                val showCoachMark = !AppUtils.hideUTACoachMark()
                // The wishlist coach mark is anchored to the footer's addToCloset button, so it
                // needs onViewCreated to have run.
                if (showCoachMark && pdpViewModel.canDisplayFooterCoachMarkInRevamp()) {
                    CoachMarkUtils.setCouchMarView3(
                        requireActivity(), addToCloset, R.color.color_2c4152, R.string.wishlist_for_later, 16,
                        R.string.pdp_revamp_coachmark_desc, 12, 100,
                        FontsManager.getInstance().getTypefaceWithFont(AJIOApplication.getContext(), 10),
                        FontsManager.getInstance().getTypefaceWithFont(AJIOApplication.getContext(), 9)
                    , object : com.getkeepsafe.taptargetview.TapTargetView.Listener() {})
                    // TapTargetView.showFor adds the overlay as the decor view's last child; it goes with the page.
                    footerCoachMark = (requireActivity().window.decorView as ViewGroup).let { it.getChildAt(it.childCount - 1) as? com.getkeepsafe.taptargetview.TapTargetView }
                }
            }
        }
    }

    /** The footer's coach mark while it shows over this page. */
    private var footerCoachMark: com.getkeepsafe.taptargetview.TapTargetView? = null

    /** Follows the recently viewed tags while this page is started. */
    private val rvTagsObserver = Observer<String?> { tags ->
        if (!TextUtils.isEmpty(tags)) {
            // Non-empty tags start a fetch of their product info.
            initFetchRVProdInfo(tags)
        } else {
            // Empty tags pass null, which setRecentlyViewedProducts ignores, so the list already
            // shown stays.
            setRecentlyViewedProducts(null)
        }
    }

    /**
     * Lazy; it is first read in onViewCreated, where the size chart delegate receives its value.
     */
    private val userInformation: Lazy<UserInformation> = lazy {
        UserInformation.getInstance(AJIOApplication.getContext())
    }

    private val configManager: ConfigManager by lazy { ConfigManager.getInstance(AJIOApplication.getContext()) }

    private val analytics by lazy { AnalyticsManager.getInstance() }

    /**
     * onResume copies prevScreen and prevScreenType from it; onStop and onDestroyView then set
     * both to "pdp screen".
     */
    private val eCommerceEvents: NewEEcommerceEventsRevamp = AnalyticsManager.getInstance().newEEcommerceEventsRevamp
    /**
     * Set only with non-empty lists. It is read by the STL popup, by getSimilarProducts and by
     * shouldShowExitIntent, where a non-empty list is one condition for the exit sheet.
     */
    private var similarProducts: ArrayList<Product>? = null
    private var recentlyViewedProducts: ArrayList<Product>? = null
    /**
     * Read each time from addToCartEventName, so a later change to that field shows on the next
     * label update.
     */
    private val addToCartText: String? get() = addToCartEventName

    /**
     * A null or empty list is ignored, so an earlier list stays on screen and no rebuild runs.
     */
    fun setRecentlyViewedProducts(products: ArrayList<Product>?) {
        if (!products.isNullOrEmpty()) {
            recentlyViewedProducts = products
            controller?.requestModelBuild()
        }
    }

    /**
     * Same rule: empty answers keep the previous similar list.
     */
    fun setSimilarProductUi(products: ArrayList<Product>?) {
        if (!products.isNullOrEmpty()) {
            similarProducts = products
            controller?.requestModelBuild()
        }
    }

    private fun setSizeRecommGAEvents() {
        if (getUserViewModel().isUserOnline() && ConfigManager.getInstance(AJIOApplication.getContext())
                .configProvider.getLong("SizeRecommendation") == 1L && sizeRecomResponse != null
        ) {
            if (Utility.validStr(Utility.getRecommendedSizeBasedOnFormat(pdpViewModel.sizeDisplayType, sizeRecomResponse))
                && pdpViewModel.product != null
            ) {
                val ga = AnalyticsManager.getInstance().ga
                val customerUUID = userInformation.value.customerUUID
                val code = pdpViewModel.product!!.code
                val recommendedSize =
                    Utility.getRecommendedSizeBasedOnFormat(pdpViewModel.standardSizeFormat, sizeRecomResponse)
                ga.trackBannerImpressionEvent(
                    "PDP Size recommendations call",
                    "Size_Reco_${customerUUID}_${code}_$recommendedSize"
                )
            }
        }
    }

    /**
     * Switches the host toolbar to brand-logo mode only when isFleek() is true and the product has
     * a brand; otherwise the toolbar is left as it is.
     */
    fun setToolbarFleekBrands() {
        if (isFleek()) {
            val brand = brandResponse()?.brand
            if (brand != null) {
                toolbarListener.toolbar?.let { ajioToolbar ->
                    ajioToolbar.setDisplayMode(AjioCustomToolbar.DisplayMode.BRAND_LOGO)
                    ajioToolbar.setBrandName(brand.name)
                    ajioToolbar.setBrandLogo(brand.logo)
                }
            }
        }
    }

    /**
     * Shares with the first gallery image when there is one and the fragment is attached. The
     * helper fetches the image URI asynchronously, and the flag is cleared in its callback.
     * Otherwise the text is shared alone. With no context, nothing is shared and isShareInProgress
     * stays true.
     */
    fun showShareOptions(shareText: String?) {
        if (pdpViewModel.product != null && pdpViewModel.product!!.productGalleryImageUrls != null) {
            val galleryImages = pdpViewModel.product!!.productGalleryImageUrls
            if ((galleryImages?.size ?: 0) > 0 && context != null) {
                // Share with the first gallery image attached
                val imageUrl = pdpViewModel.product!!.productGalleryImageUrls?.get(0)?.url
                ShareFileHelper.getInstance().getImageFileURi(imageUrl, requireContext()) { imageUri ->
                    ShareUtils.shareInfo(
                        context, shareText, UiUtils.getString(R.string.pop_n_peek_share_subject), imageUri,
                        UiUtils.getString(R.string.share_product)
                    )
                    isShareInProgress = false
                }
                return
            }
        }
        if (context != null) {
            ShareUtils.shareInfo(
                context, shareText, UiUtils.getString(R.string.pop_n_peek_share_subject), null,
                UiUtils.getString(R.string.share_product)
            )
            isShareInProgress = false
        }
    }

    /**
     * Ends the trace that onCreate starts with startPdpTrace.
     */
    fun stopPdpTrace() {
        PerformanceTrace.stopPdpTrace()
    }

    /**
     * Nothing changes without an activity or a bound button. In stock and in the bag: "view bag"
     * label, focus and styling. In stock but not in the bag: showAddToBag. Out of stock: grey
     * styling, the out-of-stock label, and the click listener removed so taps do nothing. Each
     * case cancels the ticker first and ends with a rebuild.
     */
    fun updateCartButton(isAddedToBag: Boolean, isAvailable: Boolean?) {
        if (activity != null && !requireActivity().isFinishing && addToCartButton != null) {
            stopCartProgress()
            cartRefreshState = 100
            if (isAvailable == true) {
                if (isAddedToBag) {
                    actionButtonText!!.text = getString(R.string.refresh_view_bag)
                    addToCartButton?.accessibilityFocus()
                    TextViewCompat.setTextAppearance(actionButtonText!!, R.style.header_large)
                    addToCartButton?.setBackgroundResource(R.drawable.view_bag_pdp_bg)
                    actionButtonText?.let { textView ->
                        textView.setTextColor(textView.context?.getColorFromAttr(R.attr.bg_color_accent_3)!!)
                    }
                    addToCartImageView?.let { imageView ->
                        imageView.setImageResource(imageView.context?.getResourceFromAttr(R.attr.footer_cart_added)!!)
                    }
                    addToCartImageView?.visibility = View.VISIBLE
                    controller?.requestModelBuild()
                } else {
                    showAddToBag()
                }
            } else {
                // Out of stock
                TextViewCompat.setTextAppearance(actionButtonText!!, R.style.header_large)
                addToCartButton?.setBackgroundResource(R.drawable.cart_oos_btn_bg)
                actionButtonText?.let { textView ->
                    textView.setTextColor(textView.context?.getColorFromAttr(R.attr.cart_oos_text_color)!!)
                }
                addToCartImageView?.let { imageView ->
                    imageView.setImageResource(imageView.context?.getResourceFromAttr(R.attr.footer_cart_oos)!!)
                }
                // Removing the listener is what makes the button inert. showAddToBag sets it again
                // when a later call finds the selection in stock.
                addToCartButton?.setOnClickListener(null)
                actionButtonText?.text = getString(R.string.refresh_out_of_stock)
            }
            controller?.requestModelBuild()
        }
    }

    /**
     * Restores the add-to-bag look and the click listener, with addToCartText as the label.
     * onClick compares that same text to decide that a tap adds to the bag.
     */
    fun showAddToBag() {
        TextViewCompat.setTextAppearance(actionButtonText!!, R.style.header_large)
        addToCartButton?.setBackgroundResource(R.drawable.rounded_rect_black_bg_fleek)
        actionButtonText?.let { textView ->
            textView.setTextColor(textView.context?.getColorFromAttr(R.attr.plp_product_bg)!!)
        }
        addToCartImageView?.let { imageView ->
            imageView.setImageResource(imageView.context?.getResourceFromAttr(R.attr.footer_cart)!!)
        }
        addToCartButton?.setOnClickListener(this)
        actionButtonText?.text = addToCartText
        addToCartImageView?.visibility = View.VISIBLE
    }

    /**
     * Luxe twin of updateCartButton, using luxe styles. When out of stock, the label stays the
     * config text, and only the disabled styling and the removed listener mark the state.
     */
    fun updateLuxeCartButton(isAddedToBag: Boolean, isAvailable: Boolean?) {
        if (activity != null && !requireActivity().isFinishing && addToCartButton != null) {
            stopCartProgress()
            cartRefreshState = 100
            if (isAvailable == true) {
                if (isAddedToBag) {
                    actionButtonText?.text = getString(R.string.refresh_view_bag)
                    addToCartButton?.accessibilityFocus()
                    TextViewCompat.setTextAppearance(actionButtonText!!, R.style.luxe_header_dim_14)
                    addToCartButton?.setBackgroundResource(R.drawable.luxe_view_bag_pdp_bg)
                    addToCartImageView?.setImageResource(R.drawable.ic_luxe_view_bag)
                    addToCartImageView?.visibility = View.VISIBLE
                    controller?.requestModelBuild()
                } else {
                    showLuxeAddToBag()
                }
            } else {
                TextViewCompat.setTextAppearance(actionButtonText!!, R.style.luxe_header_dim_14_989898)
                addToCartButton?.setBackgroundResource(R.drawable.luxe_disable_btn_bg)
                addToCartImageView?.setImageResource(R.drawable.ic_luxe_bag_disable)
                addToCartButton?.setOnClickListener(null)
                actionButtonText?.text = addToCartText
            }
            controller?.requestModelBuild()
        }
    }

    /**
     * Count on the luxe toolbar. 0 shows "0" with the badge only when
     * "enable_highlight_empty_cart" is on, and hides it otherwise; 1 to 9 show the number; 12
     * shows "9" with a superscript "+".
     */
    fun updateCartCount() {
        val cartCountView = toolbar?.findViewById<TextView>(R.id.menu_cart_count_tv)
        if (cartCountView != null) {
            val cartCount = appPreferences.cartCount
            if (cartCount == 0) {
                if (ConfigManager.getInstance(AJIOApplication.getContext()).configProvider
                        .getBoolean("enable_highlight_empty_cart")
                ) {
                    cartCountView.visibility = View.VISIBLE
                    cartCountView.text = cartCount.toString()
                    cartCountView.background = context?.let {
                        AppCompatResources.getDrawable(it, R.drawable.circle_shape_cart_count_product)
                    }
                } else {
                    cartCountView.visibility = View.GONE
                }
            } else {
                cartCountView.background = context?.let {
                    AppCompatResources.getDrawable(it, R.drawable.circle_shape_cart_count_product)
                }
                cartCountView.visibility = View.VISIBLE
                if (cartCount <= 9) {
                    cartCountView.text = cartCount.toString()
                } else {
                    cartCountView.text = UiUtils.fromHtml("9<sup>+</sup>")
                }
            }
        }
    }

    fun showLuxeAddToBag() {
        TextViewCompat.setTextAppearance(actionButtonText!!, R.style.luxe_header_dim_14_e0e0e0)
        addToCartButton?.setBackgroundResource(R.drawable.luxe_add_to_cart_bg)
        addToCartImageView?.setImageResource(R.drawable.ic_luxe_add_to_bag_pdp)
        addToCartButton?.setOnClickListener(this)
        actionButtonText?.text = addToCartText
        addToCartImageView?.visibility = View.VISIBLE
    }

    /**
     * True from setTimer until stopCartProgress. onColorClick ignores taps while it is set, and
     * the controller reads it through isAddingItemToCart.
     */
    private var addingItemToCart: Boolean = false

    /**
     * Read by getCustomerType for the user's email id.
     */
    private val pdpViewModelLazy: Lazy<UserInformation?> = lazy(LazyFactory(this, 9))
    /**
     * Supplies the Application that getBankOfferEnable and getBankOfferExpValue pass to
     * ConfigManager.
     */
    private val applicationLazy: Lazy<Application> = lazy(LazyFactory(this, 1))

    /**
     * Each prepaid offer becomes a BankOfferItem with its description, bank name, type, end date,
     * terms URL and details. With both offer kinds enabled and a non-empty held list, the items
     * are appended and the method returns. Otherwise a new BankOffer holding only these items
     * replaces the held one, dropping any earlier offers.
     */
    fun addPrepaidOffers(prepaidOffers: PrepaidOffers?) {
        val list: ArrayList<BankOfferItem> = ArrayList()
        prepaidOffers?.let {
            list.addAll(it.map { prepaidOffersItem ->
                BankOfferItem(prepaidOffersItem.description, prepaidOffersItem.bankName, prepaidOffersItem.type, prepaidOffersItem.endDate, prepaidOffersItem.tncUrl, prepaidOffersItem.offerDetails)
            })
        }
        if (ConfigUtils.isPDPBothOfferEnabled()) {
            if (bankOffer?.allBankOffer?.isNotEmpty() == true) {
                bankOffer?.allBankOffer!!.addAll(list)
                return
            }
        }
        bankOffer = BankOffer(list)
    }

    /**
     * cancelTimer runs before the new Timer is made, so only one ticker exists. The ticker fires
     * every 300 ms from now on its background thread until stopCartProgress, and until then the
     * button stays unclickable and the icon hidden.
     */
    fun setTimer() {
        //check for activity and not finishing
        if (activity != null && !requireActivity().isFinishing) {
            addToCartTimer?.startCartTimer()
            this.cartRefreshState = 1
            addToCartImageView!!.visibility = View.GONE
            val task = SetTimerTask(this)
            cancelTimer()
            productTimer = Timer()
            productTimer?.scheduleAtFixedRate(task, 0, 300)
            addToCartButton!!.isClickable = false
            addingItemToCart = true
        }
    }

    /**
     * Hides the footer and deal view and opens the size slider. The size row is rebuilt first only
     * when the brand sizing switch is offered, and the halfcut screen view is tracked only for
     * products eligible for the new size flow.
     */
    fun showSizeSelectionFooter() {
        exitIntentCheckEnabled = false
        footerViewParent.visibility = View.GONE
        footerView.visibility = View.GONE
        customDoDView?.visibility = View.GONE
        if (shouldShowBrandSizingSwitch()) {
            sizeSelectionUiDelegate?.setSizeUI(layoutManager2, productViewModel.sizeProductOptionList, !isLuxe())
        }
        sizeSelectionUiDelegate?.showSizeSlider()
        sizeSelectionUiDelegate?.setGoToSizeGuideBtn(sizeRecomResponse)
        if (sizeSelectionUiDelegate?.isProductEligibleForNewSizeInteraction == true) {
            AnalyticsHelper.trackScreen(AnalyticsManager.Companion, "size selection halfcut screen")
        }
    }

    /**
     * Same counting rules as updateCartCount, applied to the menu badge, but non-zero counts use
     * the pink menu background. For example, 4 shows "4" and 15 shows "9+".
     */
    fun updateCartBadge() {
        if (activity != null && !requireActivity().isFinishing && cartBadge != null) {
            val cartCount: Int = appPreferences.cartCount
            if (cartCount == 0) {
                if (ConfigHelper.isConfigEnabled(AJIOApplication.Companion, ConfigManager.Companion, "enable_highlight_empty_cart")) {
                    cartBadge!!.visibility = View.VISIBLE
                    cartBadge?.text = cartCount.toString()
                    cartBadge?.background = context?.let { AppCompatResources.getDrawable(it, R.drawable.circle_shape_cart_count_product) }
                } else {
                    cartBadge!!.visibility = View.GONE
                }
            } else {
                cartBadge?.background = context?.let { it1 -> AppCompatResources.getDrawable(it1, R.drawable.circle_shape_pink_cart_menu) }
                cartBadge!!.visibility = View.VISIBLE
                if (cartCount <= 9) {
                    cartBadge!!.text = cartCount.toString()
                } else {
                    cartBadge!!.text = UiUtils.fromHtml("9<sup>+</sup>")
                }
            }
        }
    }

    /**
     * Changes the price-reveal state only when the view model allows it; otherwise the call is
     * ignored.
     */
    fun updatePrState(prState: Int) {
        if (productViewModel.isPRStateUpdatePossible) {
            productViewModel.prState = prState
            controller?.requestModelBuild()
        }
    }

    /**
     * Guests: with no anonymous token, an anonymous login starts; with a guest cart id, the item
     * is added with quantity 1; otherwise a Message with arg1 = 1 is stored and a guest id is
     * fetched. Logged-in users: with a cart id, the item is added; otherwise a new cart id is
     * fetched the same way. Nothing is added when no selected variant with a code exists.
     */
    fun addToCart() {
        if (!getUserViewModel().isUserOnline) {
            if (TextUtils.isEmpty(AnonymousToken.accessToken)) {
                loginViewModel?.loginAnonymousUser()
            } else if (CartSessionData.isGUIDPresent()) {
                //send add to cart call
                if (productViewModel.selectedProduct != null && productViewModel.selectedProduct?.code != null) {
                    // setTimer runs before the request, so the button is locked before any answer
                    // can arrive.
                    setTimer()
                    productViewModel.addToCart(productViewModel.selectedProduct?.code!!, 1, productViewModel.selectedProduct?.commercialType, productViewModel.selectedProduct?.batchID)
                }
            } else {
                val message = Message()
                message.arg1 = 1
                productViewModel.addedToCart = false
                productViewModel.message = message
                productViewModel.getNewGuId()
            }
        } else if (CartSessionData.isCartIDPresent()) {
            //send add to cart call
            if (productViewModel.selectedProduct != null && productViewModel.selectedProduct?.code != null) {
                setTimer()
                productViewModel.addToCart(productViewModel.selectedProduct?.code!!, 1, productViewModel.selectedProduct?.commercialType, productViewModel.selectedProduct?.batchID)
            }
        } else {
            val message = Message()
            message.arg1 = 1
            getNewCartId(message, false)
        }
    }

    override fun addToCartFromHolder() {
        exitIntentCheckEnabled = false
        addToCart()
    }

    /**
     * Shows the footer again and runs animateSlider, the same call onBackClick uses to close the
     * slider, before adding.
     */
    override fun addToCartFromUIDelegate() {
        exitIntentCheckEnabled = false
        footerViewParent.visibility = View.VISIBLE
        footerView.visibility = View.VISIBLE
        sizeSelectionUiDelegate?.animateSlider()
        addToCart()
    }

    /**
     * Tags the wishlist action as coming from the similar list or from its STL popup;
     * isClosetActionFromSimilar reads the tag back once. For guests, the item code and product are
     * remembered and the user is sent to login with request 53, which onFragmentActivityResult
     * uses to finish the add.
     */
    override fun addToCloset(product: Product?, itemCode: String?, sourceGA: String?, isSTLPopup: Boolean) {
        exitIntentCheckEnabled = false
        if (activity != null && !requireActivity().isFinishing && product != null) {
            productViewModel.wishlistDelegate.pdpClosetActionIdentifier = if (isSTLPopup) PDPClosetActionIdentifier.FROM_SIMILAR_STL else PDPClosetActionIdentifier.FROM_SIMILAR
            if (!getUserViewModel().isUserOnline) {
                productViewModel.loginSaveForLaterPrdCode = itemCode
                productViewModel.wishlistDelegate.setAddToClosetProduct(product)
                showLoginDialog()
            } else {
                addToCloset(product, itemCode, sourceGA)
            }
        }
    }

    /**
     * Needs both a selected product code and a pincode. The new EDD flow is used only when its
     * config is on and the user is logged in; both flows ask for quantity 1.
     */
    override fun checkEDDAvailability(pincode: String?) {
        if (pincode != null) {
            val productCode: String? = productViewModel.selectedProduct?.code
            if (!TextUtils.isEmpty(productCode) && !TextUtils.isEmpty(pincode)) {
                // This code is for PDP edd new calculation
                if (Utility.isNewFlowEDDReturnPdp() && getUserViewModel().isUserOnline) {
                    productCode?.let { code -> productViewModel.getProductEddNew(pincode, code, 1, false, productViewModel.product) }
                } else {
                    productCode?.let { code -> productViewModel.getProductEdd(pincode, code, 1, false) }
                }
            }
        }
    }

    /**
     * Lets each of the five scroll depths be reported once more.
     */
    override fun clearScrollFlags() {
        for (i in scrollDepthReported.indices)
            scrollDepthReported[i] = false
    }

    override fun eddClicked(isEddClicked: Boolean) {
        this.clickedEdd = isEddClicked
        controller?.requestModelBuild()
    }

    override fun getBankOfferEnable(): Boolean {
        return ConfigManager.getInstance(applicationLazy.value).configProvider.getBoolean("pdp_bank_offer_enable")
    }

    override fun getBankOfferExpValue(): Int {
        return ConfigManager.getInstance(applicationLazy.value).configProvider.getInt("pdp_bank_offer_exp")
    }

    /**
     * Entries of media type 2 count as video. When at least one exists and the API level is above
     * 23, each call sets a fresh player list and an autoplay helper on the recycler. The full
     * list, images included, is returned.
     */
    override fun getComprehensiveProductImagesVideos(): ArrayList<KYPMedia> {
        val kypMediaList: ArrayList<KYPMedia> = productViewModel.comprehensiveProductImagesVideos
        val lowRamDeviceVideoMediaList: ArrayList<KYPMedia> = ArrayList()
        for (media in kypMediaList) {
            // media type 2 marks a video
            if (media.mediaType == 2)
                lowRamDeviceVideoMediaList.add(media)
        }
        if (lowRamDeviceVideoMediaList.isNotEmpty() && Util.SDK_INT > Build.VERSION_CODES.M) {
            ajioVideoPlayer.initializeMediaPlayerList(1)
            val videoAutoPlayHelper: VideoAutoPlayHelper = VideoAutoPlayHelper.Builder(recyclerView).build()
            ajioVideoPlayer.setVideoAutoPlayer(videoAutoPlayHelper)
        }
        return kypMediaList
    }

    /**
     * Only a known, non-empty email triggers the user-type call; its result reaches the observers
     * in initObservables.
     */
    override fun getCustomerType() {
        if (pdpViewModelLazy.value?.userEmailId != null && pdpViewModelLazy.value?.userEmailId?.isNotEmpty() == true) {
            getUserViewModel().getUserType(pdpViewModelLazy.value?.userEmailId!!)
        }
    }

    /**
     * The Message and the isAddedToCart flag are stored in the view model before the new cart id
     * is requested.
     */
    fun getNewCartId(message: Message, isAddedToCart: Boolean) {
        productViewModel.addedToCart = isAddedToCart
        productViewModel.message = message
        productViewModel.getNewCartId()
    }

    override fun getOtherColorList(): ArrayList<ProductOptionVariant>? {
        //Create an ArrayList obj which is used to store the colors other than the current product's
        //"getColorList" method return type is an ArrayList, with type - ProductOptionVariant
        val otherColor = ArrayList<ProductOptionVariant>()

        // run on a null colorList is skipped, so the result is an empty list, never null.
        productViewModel.colorList?.run {
            //Getting the size of the colorList Array
            val size = productViewModel.colorList!!.size
            for (i in 0 until size) {
                //Checking each iteration that does the ProductOptionVariantItem.code is equal to getProduct.code
                if (!productViewModel.colorList!![i].code.equals(productViewModel.product?.code)){
                    //checking failed, adding data into otherColor list
                    otherColor.add(productViewModel.colorList!![i])
                }
            }
        }

        return otherColor

    }

    /**
     * Categories match tagKey ignoring case, and the first match's primary value is returned. A
     * missing primary value comes back as the text "null", because toString on null gives it; with
     * no product, "" is returned.
     */
    override fun getProductSizeChartTag(tagKey: String): String {
        var sizeChartURL = ""

        productViewModel.product?.let {
            val tag: TagResponse? = it.tagResponse

            val categoryList: List<CategoryTags>? = tag?.tag?.categoryTags

            //Iterate through the categoryList and return the primary.value of the category matching "tagKey"

            categoryList?.forEach {
                if (it?.category.equals(tagKey, true)) {
                    sizeChartURL = it?.primary?.value.toString()
                    return sizeChartURL
                }
            }

            return sizeChartURL
        }
        return ""
    }

    /**
     * Both throw until onViewCreated has found the views, so the product observer and
     * loadProductDetails must run after that.
     */
    val pdpMainLayout: View get() = mainPdpLayout!!
    val mPDPShimmerLayout: ShimmerFrameLayout get() = pdpShimmerLayout!!

    /**
     * Made with its constructor rather than through ViewModelProvider, so it is a plain object of
     * this fragment instance that no store keeps.
     */
    val bannerAdViewModel by lazy { BannerAdViewModel(requireActivity().application) }

    /**
     * The SOCIAL_PROOFING tag's primary value must be JSON object text; a non-JSON or non-object
     * value makes parseString or asJsonObject throw. Its "longText" is returned, or "" when the
     * tag or the key is absent.
     */
    override fun getProductTagsWishlistCountText(): String {
        var message = ""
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

    /**
     * The selection names are returned only when the view model says they belong in the title;
     * otherwise null.
     */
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

    /**
     * Returns the first URGENCY tag's primary value (the text "null" when that value is missing),
     * or "" when no such tag exists.
     */
    override fun getSellingFastText(): String {
        productViewModel.product?.tagResponse?.tag?.categoryTags?.forEach {
            if (it?.category.toString().equals("URGENCY", ignoreCase = true)) {
                return it?.primary?.value.toString()
            }
        }
        return ""
    }

    /**
     * Always false on luxe; otherwise the "similarto_jetpack" flag.
     */
    override fun getSimilarToJetpackConfig(): Boolean {
        return if (!LuxeUtil.isLuxeEnabled()) {
            ConfigManager.getInstance(application).configProvider.getBoolean(
                "similarto_jetpack"
            )
        } else {
            false
        }
    }

    /**
     * Epoxy model id 9005 is the stylish carousel. The result is -1 when it is not in the adapter
     * or has another type.
     */
    override fun getStyleWidgetPosition(): Int {
        val adapter = controller?.adapter as EpoxyControllerAdapter
        val stylishWidgetPosition = adapter.getModelById(9005L) ?: return -1
        return if (stylishWidgetPosition is PDPStylishCarouselModel_) adapter.getModelPosition(stylishWidgetPosition) else -1
    }

    override fun getTrustMarkerNewData(): String {
        return ConfigManager.getInstance(AJIOApplication.getContext()).configProvider
            .getString("trustMarker_config_data")
    }

    /**
     * parentView is not used; only a rebuild runs.
     */
    override fun goToSizeGuideFromUIDelegate(parentView: View) {
        exitIntentCheckEnabled = false
        controller?.requestModelBuild()
    }

    /**
     * Guests go to login with request 53; when that returns OK with no remembered item code,
     * onFragmentActivityResult calls saveForLater. Logged-in users get the loader and saveForLater
     * at once.
     */
    fun handleSaveForLater() {
        exitIntentCheckEnabled = false
        if (!getUserViewModel().isUserOnline()) {
            exitIntentCheckEnabled = false
            showLoginDialog()
        } else {
            showProgressView()
            productViewModel.saveForLater()
        }
    }

    /**
     * purge then cancel means no further runs happen. The field is cleared so that a later
     * setTimer makes a new Timer.
     */
    fun cancelTimer() {
        if (productTimer != null) {
            productTimer?.purge()
            productTimer?.cancel()
            productTimer = null
        }
    }

    /**
     * On API 24 and up, sets a single-player list with the given autoplay choice (null counts as
     * false), bound to the recycler.
     */
    override fun initFleekVideo(isAutoPlayEnabled: Boolean?) {
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            ajioVideoPlayer.initializeMediaPlayerList(1, isAutoPlayEnabled ?: false)
            val videoAutoPlayHelper = VideoAutoPlayHelper.Builder(recyclerView)
                .build()
            ajioVideoPlayer.setVideoAutoPlayer(videoAutoPlayHelper)
        }
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so this must run after onCreateView, and the
     * observers go away with the view. onViewCreated calls it before processPdpExtras, so the
     * first product answer already has its listeners.
     */
    fun initObservables() {
        ratingViewModel?.isRatingUpdated?.observe(viewLifecycleOwner, Observer {
            if (it != null) {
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

        // Each user-type answer reloads the current product with the loader;
        // ProductDetailsUserTypeCallback receives the same answer.
        getUserViewModel().userTypeObservable.observe(
            viewLifecycleOwner,
            Observer { loadProductDetails(productViewModel.getProduct()?.code ?: "", true) }
        )
        getUserViewModel().userTypeObservable.observe(viewLifecycleOwner, ProductDetailsUserTypeCallback(this)::invoke)

        loginViewModel?.loginAnonymousUserObservable?.observe(
            viewLifecycleOwner,
            Observer {
                // A cart is created only when the anonymous login succeeded.
                if (it?.status == DataCallback.SUCCESS) {
                    productViewModel.createCartAfterAnonymousLogin()
                }
            }
        )

        // The toast shows only while the fragment is visible. invalidateOptionsMenu then rebuilds
        // the menu, which runs onCreateOptionsMenu and updateCartBadge again.
        productViewModel.wishlistCountObservable.observe(
            viewLifecycleOwner,
            Observer {
                if (isVisible) {
                    LumosAnalytics.showToast(
                        getString(R.string.wishlist_count_added),
                        getActivity()
                    )
                    requireActivity().invalidateOptionsMenu()
                }
            }
        )

        // Both observers receive each similar answer: the callback, then a rebuild.
        similarToVM?.similarProductsObservable?.observe(viewLifecycleOwner, SimilarProductsCallback(this)::invoke)
        similarToVM?.similarProductsObservable?.observe(
            viewLifecycleOwner,
            Observer {
                controller?.requestModelBuild()
            }
        )

        // Same pairing for recently viewed products.
        recentlyViewedViewModel.recentlyViewedProductsObservable.observe(viewLifecycleOwner, RecentlyViewedCallback(this)::invoke)
        recentlyViewedViewModel.recentlyViewedProductsObservable.observe(
            viewLifecycleOwner,
            Observer {
                controller?.requestModelBuild()
            }
        )

        productViewModel.shareObservable.observe(viewLifecycleOwner, ShareProductObserver(this, 9))

        productViewModel.wishlistDelegate.addToClosetObservable
            .observe(viewLifecycleOwner, AddToClosetObserver(this))

        productViewModel.productDetailsObservable.observe(viewLifecycleOwner, ProductDetailsCallbackHandler(this)::invoke)
        // Runs for every product answer. The shimmer stops and the main layout shows before any
        // branch, so failures also leave the loading state. Success with "msplimiterror" shows the
        // limit dialog; success with no quantityOutOfStock message loads the rest of the page;
        // otherwise a countdown closes the page. Failure shows the no-content state.
        productViewModel.productDetailsObservable.observe(
            viewLifecycleOwner,
            Observer {
                UiUtils.stopShimmer(mPDPShimmerLayout)
                pdpMainLayout.visibility = View.VISIBLE
                if (it.isSuccess) {
                    ProductUtils.updateBrandDescriptionFlag(productViewModel.product)
                    if (!it.message.isNullOrEmpty() && it.message.equals("msplimiterror")) {
                        showErrorMsgDialog(getString(R.string.msp_limit_error_msg), {})
                    } else {
                        if (TextUtils.isEmpty(productViewModel.quantityOutOfStock)) {
                            getlifestyle()
                            prefetchColorImages()
                            productViewModel.getProductUserSize()
                            productViewModel.checkPremiumPm()
                            addRecentlyViewedProduct()
                            // When the user type is still unknown, the similar request is not
                            // sent; a flag is set on similarToVM instead.
                            if (productViewModel.shouldGetSimilarProductResponses()) {
                                if (homeListener.isUserTypeApiCalled()) {
                                    similarToVM?.getSimilarProducts(productViewModel.getSelectedProductionCode(), productViewModel.isStockAvailable(), ConfigUtils.isRatingsReviewEnabledPDP())
                                } else {
                                    similarToVM?.shouldGetSimilarProductResponses =
                                        true
                                }
                            }

                            controller?.requestModelBuild()
                            if (!UiUtils.setFirstPdpFetch) {
                                UiUtils.setFirstPdpFetch = true
                            }
                            this.productViewModel.fnlColorCode?.let { NewPdpTrackerUtils.trackerColorSelectionFabric(it) }

                            // When the selection is the buying-price variant and the user type is
                            // known, the view model's message is shown. OK goes back only when the
                            // solr product list exists and is shorter than
                            // MULTIPLE_PDP_PRODUCT_THRESHOLD.
                            val isBuyingMinPriceVariant =
                                productViewModel.checkForBuyingPriceVariant()
                            if (isBuyingMinPriceVariant && homeListener.isUserTypeApiCalled()) {
                                showMsgDialog(
                                    productViewModel.errorMessage,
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
                    if (null != getView()) {
                        showNoContentPage(this@NewProductDetailsFragment)
                    }
                }

                // Runs after every answer, success or not, until the host reports the user-type
                // call.
                if (homeListener.isUserTypeApiCalled().not()) {
                    productViewModel.getUserIdentificationInfo()
                }
                // A non-empty error message shows as a snackbar when this page sits inside
                // CartPDPBSF, and as a dialog otherwise; it can appear on top of the dialogs
                // above.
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
            Observer(ReferralCashLambda(
                this
            ))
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

    /**
     * Configures the size chart web view only when the product has colour variant data and the
     * view model gives a non-empty guide URL.
     */
    override fun initPDPSizeWebView() {
        if (productViewModel.product != null && productViewModel.product?.fnlColorVariantData != null) {
            val url = productViewModel.getSizeGuideURL(isSizeDialogVisible())
            if (!TextUtils.isEmpty(url)) {
                sizeChartDelegate?.configure(url)
            }
        }
    }

    /**
     * Reads and resets: the identifier goes back to DEFAULT, so only the first call after a
     * similar-list action sees it. FROM_SIMILAR returns true; FROM_SIMILAR_STL and DEFAULT return
     * false.
     */
    override fun isClosetActionFromSimilar(): Boolean {
        val pdpClosetActionIdentifier = productViewModel.wishlistDelegate.pdpClosetActionIdentifier
        productViewModel.wishlistDelegate.pdpClosetActionIdentifier =
            PDPClosetActionIdentifier.DEFAULT
        return pdpClosetActionIdentifier == PDPClosetActionIdentifier.FROM_SIMILAR
    }

    /**
     * True only on the full page, for a product with both a future best price and a future
     * discount percent, while SaleUtil reports a pre-sale for the current luxe state.
     */
    override fun isPREnabled(): Boolean =
        !isHalfPDP() && productViewModel.product?.let {
            it.price?.futureBestPrice != null && it.price?.futureDiscountPercent != null && SaleUtil.isPreSalePDP(
                isLuxeEnabled
            )
        } == true

    override fun isPopupSimilarToEnabled(): Boolean =
        ConfigManager.getInstance(AJIOApplication.getContext()).configProvider.getInt("similarto_popup") == 1

    /**
     * The category matches SOCIAL_PROOFING ignoring case, but the primary name must equal
     * "PRODUCTQUALITY" exactly.
     */
    override fun isProductQualityTag(): Boolean {
        var isProductQuality = false
        productViewModel.product?.tagResponse?.tag?.categoryTags?.forEach {
            if (it != null && it.category.isNullOrEmpty().not() &&
                it.category.toString().equals("SOCIAL_PROOFING", ignoreCase = true)
            ) {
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

    /**
     * With "brand_description_enable" on, returns true only when the colour variant has a
     * non-empty descriptionV2; with it off, returns false.
     */
    override fun isShowBrandDescription(): Boolean {
        return ConfigManager.getInstance(application).configProvider
            .getBoolean("brand_description_enable")
            .let {
                if (it) {
                    return !productViewModel.product?.fnlColorVariantData?.descriptionV2.isNullOrEmpty()
                } else {
                    return it
                }
            }
    }

    /**
     * Empty ids are ignored. The main layout stays hidden until the product observer shows it
     * again, and shouldShowProgress picks the host loader instead of the shimmer.
     */
    fun loadProductDetails(productId: String?, shouldShowProgress: Boolean = true) {
        if (TextUtils.isEmpty(productId)) {
            return
        }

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

    /**
     * Only a non-empty URL inside a CartPDPBSF parent opens the web view, which is added to that
     * parent.
     */
    override fun loadHalfPDPWebView(url: String?, source: Int) {
        url?.let {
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



    val bannerAdViewModelLazy = lazy(LazyFactory<Any?>(this, 2))
    val customerReviewViewModelLazy: Lazy<CustomerReviewViewModel> = lazy { customerViewModel }
    val wishlistViewModelLazy: Lazy<PdpWishlistViewModel> = lazy { wishlistViewModel }

    /**
     * Logged-in users mark the review at once. For guests, the review id is stored and the user
     * goes to login with request 67; onFragmentActivityResult then observes reviewIdLD and marks
     * the review through openReviewRatingScreen.
     */
    override fun markAsHelpfulCheck(reviewId: Int?) {
        exitIntentCheckEnabled = false
        if (getUserViewModel().isUserOnline) {
            customerReviewViewModelLazy.value.updateReviews(reviewId)
            RatingGAutils.pushReviewEventPDP(
                "Mark as helpful",
                reviewId.toString(),
                null,
                product?.code,
                product?.name,
                product?.brickCode
            )
        } else {
            getProductViewModel().updateReviewIdForLoginFLow(reviewId)
            loginListener.showLoginDialog(
                "source - reviews",
                67
            )
        }
    }

    /**
     * Request 6 refreshes the wishlist count. Request 56 returns from the price-reveal login,
     * moves the widget to state 2 and, when online, reloads the extras. Request 61 returns from
     * the size chart web view with the chosen size. resultCode is not checked for any of them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            6 -> {
                if (getUserViewModel().isUserOnline) getProductViewModel().getWishListCount()
            }
            56 -> {
                if (getUserViewModel().isUserOnline) updatePrState(2)

                if (AnalyticsHelper.isNetworkAvailable(AJIOApplication)) processPdpExtras()
            }
            61 -> {
                val sizeCode = data?.getStringExtra("recommendation_size_chart")
                getProductViewModel().onSizeClickedFromWebView(sizeCode)
                controller?.requestModelBuild()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The host must implement ToolbarListener, TabListener, HomeListener, CartClosetListener and
     * LoginListener, or attach fails with ClassCastException. ProductDetailListener and
     * ActivityFragmentListener are optional here, but their lateinit fields throw on first use if
     * the host lacks them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ProductDetailListener) productDetailListener = context
        if (context is ActivityFragmentListener) activityFragmentListener = context
        if (context is ToolbarListener) toolbarListener = context else
            throw ClassCastException(context.toString() + " must implement ToolbarListener")
        if (context is TabListener) tabListener = context else
            throw ClassCastException(context.toString() + " must implement TabListener")
        if (context is HomeListener) homeListener = context else
            throw ClassCastException(context.toString() + " must implement HomeListener")
        if (context is CartClosetListener) cartClosetListener = context else
            throw ClassCastException(context.toString() + " must implement CartClosetListener")
        if (context is LoginListener) loginListener = context else
            throw ClassCastException(context.toString() + " must implement LoginListener")
        isLuxeEnabled = LuxeUtil.isLuxeEnabled()
    }

    /**
     * Returns true when the back press is used here. Normally an open size slider is closed and
     * the footer restored, and false is returned when no slider is open. When shouldShowExitIntent
     * is false, the similar-products sheet opens instead. With TalkBack on, the list is made
     * visible first.
     */
    override fun onBackClick(): Boolean {
        val result =
            if (shouldShowExitIntent()) {

                val isTalkBackEnabled: Boolean =
                    AppUtils.getInstance().checkIfTalkbackServiceEnabled()
                if (isTalkBackEnabled) {
                    recyclerView?.visible()
                }

                sizeSelectionUiDelegate?.run {
                    if (isSliderParentVisible()) {
                        animateSlider()
                        setFooterVisible()
                        true
                    } else false
                } ?: false

            } else {
                showSimilarToBottomSheet()
                true
            }
        return result
    }

    /**
     * CMS ad banners do nothing unless the config allows clicks. Other banners log the tap and
     * open the hotspot link when it is non-empty.
     */
    override fun onBannerClick(banner: Banner, bannerIndex: Int, hotspotUrl: String?) {
        exitIntentCheckEnabled = false
        if (banner.isCmsAdBanner && !ConfigUtils.getClickableFlagForPDPBanner()) {
            return
        }
        AnalyticsManager.getInstance().newEEcommerceEventsRevamp.pushEECustomForTab(
            AnalyticsHelper.getScreenName(AnalyticsManager),
            prevScreenName,
            banner.bannerUrl.orEmpty(),
            "${banner.width}*${banner.height}",
            "$bannerIndex",
            true,
            null,
            true
        )
        hotspotUrl?.run {
            if (isNotEmpty())
                DeepLinkResolver.getInstance().setPageLink(activity, this)
        }
    }

    override fun onBenefitCalloutViewClick(url: String) {
        exitIntentCheckEnabled = false
        productDetailListener.onBenefitCalloutClick(url)
    }

    /**
     * Dispatches footer, share and refresh taps by view id.
     */
    override fun onClick(v: View?) {
        exitIntentCheckEnabled = false
        when (v?.id) {
            R.id.shop_the_look_bg -> {
            }
            R.id.add_to_cart_layout -> {
                if (activity == null || requireActivity().isFinishing) return
                // Without a selected size: the half page shows a toast, an open slider gets a
                // heads-up, and otherwise the slider opens. With a size: the slider is closed,
                // then the label decides; the config add text adds to the bag and the view-bag
                // text opens the bag, both compared ignoring case.
                if (getProductViewModel() != null && getProductViewModel().selectedProduct == null) {
                    AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent(
                        "Add To Bag",
                        "Add To Bag/Ask To Choose Size",
                        "pdp screen"
                    )
                    if (isHalfPDP) {
                        val alertString = UiUtils.getString(R.string.acc_alert_message)
                        val alertMessage = String.format(
                            alertString, UiUtils.getString(
                                R.string.select_the_size
                            )
                        )
                        showNotification(UiUtils.getString(R.string.select_the_size), alertMessage)
                    } else {
                        if (sizeSelectionUiDelegate?.isSliderParentVisible() == true) {
                            productDetailListener.showHeadsUpNotification(
                                getString(
                                    R.string.select_the_size
                                )
                            )
                        } else {
                            showSizeSelectionFooter()
                        }
                    }
                } else {
                    sizeSelectionUiDelegate?.run {
                        if (isSliderParentVisible()) animateSlider()
                    }
                    if (getProductViewModel() != null && addToCartEventName.equals(actionButtonText!!.text.toString(), ignoreCase = true)) {
                        FirebaseAnalytics.getInstance(AJIOApplication.context)
                            .logEvent(addToCartEventName!!, Bundle())
                        addToCart()
                    } else if (getString(R.string.view_bag).equals(actionButtonText!!.text.toString(), ignoreCase = true)) {
                        pushGoToBagEvent()
                    }
                }
            }

            R.id.add_to_closet -> {
                wishlistViewModelLazy.value.addWishlist()
                handleSaveForLater()
            }

            R.id.added_to_closet -> {
                wishlistViewModelLazy.value.removeWishlist()
                removeFromCloset()
            }

            // The flag drops repeated taps until showShareOptions clears it; the view model starts
            // the share.
            R.id.pdp_share_fleek, R.id.pdp_share -> if (!isShareInProgress) {
                isShareInProgress = true
                getProductViewModel().onShareBtnClick()
                return
            }

            R.id.pdp_refresh -> onRefreshClicked()
        }
    }

    /**
     * Ignored while the activity is finishing or an add to bag is running. Events are sent for the
     * colour switch, then a new detail page for colorCode is added and this list scrolls to the
     * top.
     */
    override fun onColorClick(colorCode: String) {
        exitIntentCheckEnabled = false
            if (activity == null || requireActivity().isFinishing || addingItemToCart) return
            val bundle = Bundle()
            bundle.putString(
                "product_id",
                getProductViewModel().getProduct()?.code
            )
            bundle.putString(
                "product_price",
                getProductViewModel().getProduct()?.wasPriceData?.value
            )
            val discountPercentage = PriceFormattingUtils.getDiscountPercentage(
                getProductViewModel().getProduct()?.price,
                getProductViewModel().getProduct()?.wasPriceData
            )
            bundle.putString(
                "product_discount",
                discountPercentage
            )
            bundle.putString(
                "product_selling_price",
                getProductViewModel().getProduct()?.price?.value
            )
            val productsList: ArrayList<ProductOptionVariant?>? =
                getProductViewModel().rvOtionVariantList
            bundle.putString("product_no_variant", productsList?.size.toString())
            AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent(
                "variant image switch",
                colorCode,
                "pdp screen",
                ComposeNodeHelper.toMap(bundle)
            )
            var universalSize = ""
            if (UiUtils.isStandardSizeGuideEnabled()) {
                val selectedSizeVariant = getProductViewModel().getProduct()?.selectedSizeVariant
                if (selectedSizeVariant != null) {
                    universalSize =
                        SizeUtil.getFullUniversalDisplayValue(selectedSizeVariant)
                            ?: ""
                }
            }

            val colorValue = UiUtils.getColorValue(getProductViewModel().getProduct()!!)
            val mParams = Bundle()
            var tag = ""
            mParams.putString(customEvents.PRODUCT_ID, getProductViewModel().getProduct()?.code ?: "")
            mParams.putString(
                customEvents.PRODUCT_NAME,
                getProductViewModel().getProduct()?.name ?: ""
            )
            mParams.putString(
                customEvents.PRODUCT_BRAND,
                getProductViewModel().getProduct()?.brandName ?: ""
            )
            mParams.putString(
                customEvents.PRODUCT_PRICE,
                getProductViewModel().getProduct()?.price?.value ?: ""
            )
            mParams.putString(customEvents.PRODUCT_COLOR, colorValue)
            mParams.putString(customEvents.PRODUCT_SIZE, universalSize)
            mParams.putString(customEvents.PRODUCT_DISCOUNT, discountPercentage)
            mParams.putString(
                customEvents.PRODUCT_CATEGORY,
                getProductViewModel().getProduct()?.brickCategory
            )
            mParams.putString(
                customEvents.PRODUCT_BRICK,
                getProductViewModel().getProduct()?.brickCategory
            )
            mParams.putString(
                customEvents.PRODUCT_MRP,
                getProductViewModel().getProduct()?.price?.value
            )
            if (!TextUtils.isEmpty(UiUtils.getProductTag(getProductViewModel().getProduct()?.fnlColorVariantData))) {
                tag = UiUtils.getProductTag(getProductViewModel().getProduct()?.fnlColorVariantData)
            }
            mParams.putString(customEvents.PRODUCT_TAG, tag)

            // The event label and name depend on the new colour palette config, which is never
            // used on luxe.
            if (ConfigUtils.isNewColorPaletteOn() && !LuxeUtil.isLuxeEnabled()) {
                customEvents.newPushCustomEvent(
                    customEvents.EC_PRODUCT_DETAILS_INTERACTIONS,
                    "variant image switch",
                    "$colorValue",
                    "product_details_interactions",
                    "pdp screen",
                    "pdp screen",
                    prevScreenName,
                    mParams,
                    prevScreenType
                )
            } else {
                customEvents.newPushCustomEvent(
                    customEvents.EC_PRODUCT_DETAILS_INTERACTIONS,
                    "variant change",
                    "$colorValue",
                    "product_variant_change",
                    "pdp screen",
                    "pdp screen",
                    prevScreenName,
                    mParams,
                    prevScreenType
                )
            }

            // An empty colorCode opens no page; only the scroll to the top happens.
            if (!TextUtils.isEmpty(colorCode) && getProductViewModel() != null) {
                val builder = PDPExtras.Builder()
                val extras = builder.productCode(colorCode).build()
                productDetailListener.addProductDetailsFragment(extras)
            }
            recyclerView?.scrollToPosition(0)
    }

    private var fragmentView: View? = null

    var pdpStartTime: Long = 0


    /**
     * View models and the performance trace start here. Extras come from BundleHelper on API 33
     * and up, and from getSerializable below that. With extras, the store id, search query and utm
     * source go to the view model, half pages take the preselected size, and the luxe flag is set
     * again from the store id. The button text config and the video player follow.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        similarToVM = ViewModelProvider(this)[SimilarToVM::class.java]
        ratingViewModel = ViewModelProvider(this)[RatingViewModel::class.java]
        PerformanceTrace.startPdpTrace()

        if (arguments != null) {
            val bundle = requireArguments()
            val serializable: Serializable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                BundleHelper.getPdpExtras(bundle)
            } else {
                bundle.getSerializable("PDP_DATA") as? PDPExtras
            }
            pdpExtras = serializable as PDPExtras?
        }

        if (pdpExtras != null) {
            productViewModel.storeId = pdpExtras!!.storeId
            productViewModel.searchQuery = pdpExtras!!.searchQuery
            productViewModel.utmSource = pdpExtras?.utmSource
            if (isHalfPDP) {
                productViewModel.halfPDPSelectedSize = pdpExtras?.halfPDPSelectedSize
            }
            isLuxeEnabled = "luxe".equals(pdpExtras?.storeId, ignoreCase = true)
        }
        addToCartEventName =
            NetworkBundleHelper.getConfigString(AJIOApplication.Companion, ConfigManager.Companion, "pdpBtnText")
        pdpStartTime = System.currentTimeMillis()
        ajioVideoPlayer = AjioMultiVideoPlayer(requireContext())

    }

    /**
     * Pages where isFleek() is true use their own menu. The cart item's action view carries the
     * badge and the wishlist icon, and a click on it opens the cart fragment; both menus must
     * contain R.id.cart.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (this.isFleek()) {
            inflater.inflate(R.menu.menu_pdp_fleek, menu)
        } else {
            inflater.inflate(R.menu.menu_pdp, menu)

        }
        val cartButton: MenuItem = menu.findItem(R.id.cart)
        cartButton.let {
            cartBadge = it.actionView?.findViewById(R.id.menu_cart_count_tv)
            wishlistIcon =
                it.actionView?.findViewById(R.id.closet_menu_pdp)
            wishlistIcon?.contentDescription=UiUtils.getString(R.string.wish_list)
        }
        updateCartBadge()
        super.onCreateOptionsMenu(menu, inflater)
        cartButton.actionView?.setOnClickListener {
            startCartActivity()
        }
    }

    /**
     * The half page inflates the mini layout. The size row's horizontal manager is made here,
     * before any view exists.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        layoutManager2 = LinearLayoutManager(AJIOApplication.getContext(), LinearLayoutManager.HORIZONTAL, false)
        return if (isHalfPDP){
            inflater.inflate(R.layout.new_pdp_layout_mini, container, false)
        } else {
            inflater.inflate(R.layout.new_pdp_layout, container, false)
        }
    }

    /**
     * Message what 1002 goes to the shared analytics handler; onDestroyView sends the same
     * message.
     */
    override fun onDestroy() {
        super.onDestroy()
        AjioVideoUtil.softResetMediaData()
        AjioVideoUtil.videoMapKyp.clear()
        val message = Message()
        message.what = 1002
        AnalyticsGAEventHandler.getInstance().sendMessage(message)
    }

    override fun onDestroySimilarBottomsheet() {
        exitIntentCheckEnabled =false
        stlPopFragment = null
        similarSharedViewModel.clearData()
    }

    /**
     * Tears down what the view owned: the coach mark, the size delegate, the size row manager, and
     * the DoD timer when one is running. It then stops the loader, resets sizes and marks "pdp
     * screen" as the previous screen.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        footerCoachMark?.dismiss(false)
        footerCoachMark = null
        productDetailListener.showStatusBar()
        sizeSelectionUiDelegate = null
        layoutManager2 = null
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
        eCommerceEvents.setPreviousScreenData("pdp screen","pdp screen")
    }

    /**
     * Skipped on half pages. The first call turns dodEnded true, rechecks the deal, rebuilds and
     * shows the times-up sheet; later calls do nothing until setDODEnded(false).
     */
    override fun onDodTimerFinished() {
        if (isHalfPDP) return
        if (dodEnded == false) {
            dodEnded = true
            customDoDView?.checkDeal()
            controller?.requestModelBuild()
            if (null != activity && !requireActivity().isFinishing) {
                DodTimesUpBottomSheetFragment.newInstance(false)
                    .show(
                        requireActivity().supportFragmentManager,
                        DodTimesUpBottomSheetFragment.TAG
                    )
            }
        }

    }

    /**
     * Logs the link tap, then opens the link through DeepLinkResolver.
     */
    override fun onFooterClick(link: String) {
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

    /**
     * Handles the login results this page started: 52 opens the referral page, 53 finishes a
     * wishlist action, and 67 marks a review. Each returns true only with RESULT_OK; every other
     * case returns false, so the caller can pass the result on.
     */
    override fun onFragmentActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ): Boolean {
        when(requestCode){
            52 ->{
                if (resultCode == RESULT_OK ) {
                    if (getUserViewModel().isUserOnline) {
                        activityFragmentListener.addChildFragment(
                            activityFragmentListener.getParentFragment(),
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
                    showProgressView()
                    // An empty remembered code means the login came from handleSaveForLater.
                    // Otherwise it came from a similar-list addToCloset, which is replayed and
                    // then forgotten.
                    val loginPrdCode = productViewModel.loginSaveForLaterPrdCode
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
                        productViewModel.loginSaveForLaterPrdCode = null
                    }
                    return true
                }
            }
            67 -> {
                if (resultCode == RESULT_OK ) {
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

    /**
     * Customer photos open their own sheet. Any other image opens the review image sheet holding
     * just this one review, starting at index (0 when index is null).
     */
    override fun onImageClicked(index: Int?, isFromCustomerPhoto: Boolean?, productReview: ProductReview?){
        exitIntentCheckEnabled =false
        if(isFromCustomerPhoto == true){
            openCustomerPhotos()
        }else{
            val userReviewModel =
                if (productReview != null) UtilsReviews.getUserReviewFromProductReview(
                    productReview
                ) else null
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

    /**
     * The shopping assistant entry only opens its sheet. Other items need a product with a code:
     * the similar sheet is dismissed, a new detail page is added, and the select events follow.
     */
    override fun onItemClicked(clickedProduct: Product?, position: Int, listType: String) {
        exitIntentCheckEnabled =false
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

    override fun onMoreBankOfferClick() {
        // Every handler here clears this flag before it opens a sheet, popup or another page, and
        // onPause clears it too. changeHeaderFooter sets it back to true.
        exitIntentCheckEnabled = false

        MiscUtils.pushButtonTap(AnalyticsManager.Companion, "button clicked", "more_bank_offers", "pdp screen")

        // The label counts the offers after the first one; for example, five bank offers give "+4
        // More Offers ".
        if (ConfigUtils.isOffersAndCouponMergeOn()) {
            val bundle = Bundle()
            bundle.putString(customEvents.PRODUCT_ID, productCode)
            bundle.putString(customEvents.PRODUCT_NAME, product?.name)
            customEvents.newPushCustomEvent(customEvents.EC_PRODUCT_DETAILS_INTERACTION,
                "bank offers mini card - more bank offers",
                "+" + (bankOffer?.allBankOffer?.let {
                    (it.size - 1)
                }).toString() + " More Offers ",
                "product_details_interactions",
                "pdp screen",
                "pdp screen",
                eCommerceEvents.prevScreen, bundle,
                eCommerceEvents.prevScreenType)
        }
        // The popup is shown on the fragmentManager property with this fragment as its target,
        // request 1002.
        val fragmentManager = this.fragmentManager
        fragmentManager?.let {
            val fragment = BankOffersPopupFragment.newInstance(bankOffer?.allBankOffer as ArrayList<BankOfferItem>)
            fragment.setTargetFragment(this, 1002)
            fragment.show(it, "POP_PDP_BANK_OFFER")
        }
    }

    /**
     * Same label rule as the bank offers. The merged-offers popup is used when the merge config is
     * on and the page is not luxe, and the older popup otherwise; both use request 1001.
     */
    override fun onMoreProductClick(offersPromotion: ArrayList<ProductPromotion>?) {
        exitIntentCheckEnabled = false

        if (ConfigUtils.isOffersAndCouponMergeOn()) {
            val bundle = Bundle()
            bundle.putString(customEvents.PRODUCT_ID, productCode)
            bundle.putString(customEvents.PRODUCT_NAME, product?.name)
            customEvents.newPushCustomEvent(customEvents.EC_PRODUCT_DETAILS_INTERACTION,
                "coupons mini card - more coupons",
                "+" + (offersPromotion?.let {
                    (it.size - 1)
                }).toString() + " More Offers",
                "product_details_interactions",
                "pdp screen",
                "pdp screen",
                eCommerceEvents.prevScreen, bundle,
                eCommerceEvents.prevScreenType)

        }
        val fragmentManager = this.fragmentManager
        fragmentManager?.let {
            if (ConfigUtils.isOffersAndCouponMergeOn() && !isLuxeEnabled) {
                val fragment = OffersPopNewFragment.newInstance(offersPromotion)
                fragment.setTargetFragment(this, 1001)
                fragment.show(it, "POP_PDP_OFFER")
            } else {
                val fragment = OffersPopupFragment.newInstance(offersPromotion)
                fragment.setTargetFragment(this, 1001)
                fragment.show(it, "POP_PDP_OFFER")
            }
        }
    }

    /**
     * A null promotion is ignored. The PLP source is set to the coupon code before the host opens
     * the offer page. The offer event uses the trimmed title, or "Offer_" alone when the title is
     * missing or empty.
     */
    override fun onOfferDescriptionClick(productPromotion: ProductPromotion?) {
        if(productPromotion == null) return
        exitIntentCheckEnabled = false
        PlpDelegate.plpGAEnum = PlpGAEnum.PLP_COUPON
        PlpDelegate.plpSourceStr = productPromotion.code
        productPromotion.title?.let {
            if (it.isNotEmpty()) {
                AnalyticsManager.instance.gtmEvents.pushEvent(
                    "Offer_" + UiUtils.fromHtml(it.trim { ch -> ch <= ' ' }.toString()),
                    "PDP: Click",
                    "offerclick (App)",
                    "pdp screen")
            } else {
                AnalyticsManager.instance.gtmEvents.pushEvent(
                    "Offer_",
                    "PDP: Click",
                    "offerclick (App)",
                    "pdp screen")
            }
        } ?: run {
            AnalyticsManager.instance.gtmEvents.pushEvent(
                "Offer_",
                "PDP: Click",
                "offerclick (App)",
                "pdp screen")
        }

        customEvents.newPushCustomEvent(customEvents.EC_PRODUCT_DETAILS_INTERACTIONS,
            "view all product click",
            "",
            "pdp_view_all_product_click",
            "pdp screen","pdp screen",
            prevScreenName, null, prevScreenType)

        productDetailListener.onOfferDescriptionClick(productPromotion)
    }

    /**
     * Only the closet item is handled here, with a cart status of "empty" or "non-empty"; other
     * items go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.closet_menu_pdp -> {
                val closetBtnBundle = Bundle()
                closetBtnBundle.putString("cart_status", (appPreferences.cartCount > 0).let { if (it) "non-empty" else "empty" })
                customEvents.newPushCustomEvent(customEvents.EC_USER_INTERACTION, customEvents.EA_NAV_CLICK_HEADER,
                    "Closet Button",
                    customEvents.EN_NAV_CLICK, AnalyticsHelper.getScreenName(AnalyticsManager.Companion),
                    AnalyticsHelper.getScreenName(AnalyticsManager.Companion),
                    prevScreenName,
                    null, prevScreenType)

                AnalyticsManager.instance.gtmEvents.pushButtonTapEvent(
                    "Header Click", "Proceed to Closet",
                    "pdp screen", BundleHelper.convert(closetBtnBundle)
                )
                cartClosetListener.openClosetFromMenu()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * On API 23 and below, the video players are released and stopped here; above that, onStop
     * does it.
     */
    override fun onPause() {
        super.onPause()
        exitIntentCheckEnabled = false
        if (Util.SDK_INT <= Build.VERSION_CODES.M) {
            ajioVideoPlayer.releaseMediaPlayerListKyp()
            val currAction = MediaAction.STOP
            val intent = Intent("media_stop_notification")
            intent.putExtra("action_type", currAction)
            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
        }
    }

    /**
     * The rating sheet gets the brand, name, first image and code, with a starting rating of 0.
     */
    override fun onRateAProductButton() {
        exitIntentCheckEnabled = false
        val ratingsModel = RatingsModel(product?.brandName,
            product?.name, prodImages()?.getOrNull(0)?.url,
            0f, productCode, SourcePage.PDP.name, null, null, product?.brickName)
        val ratingBottomSheetFragment = RatingBottomSheetFragment.newInstance(ratingsModel)
        ratingBottomSheetFragment.show(childFragmentManager, "RatingBottomSheetFragment")
    }

    /**
     * The brand sheet is set to the expanded state once shown, so it opens at full height rather
     * than at its peek height.
     */
    override fun onReadMoreClick() {
        exitIntentCheckEnabled = false
        context?.let {
            AnalyticsManager.instance.gtmEvents.pushButtonTapEvent(
                "about_brand",
                "about_brand_pdp",
                "pdp screen")
            val mBottomSheetDialog = BottomSheetDialog(it)
            mBottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            mBottomSheetDialog.setContentView(R.layout.brand_desc_bottom_sheet_view)
            val mBottomSheetCancelLayout = mBottomSheetDialog.findViewById<View>(R.id.brand_desc_cancel_layout)
            val mBottomSheetCancelIv = mBottomSheetDialog.findViewById<View>(R.id.brand_desc_cancel_iv)
            mBottomSheetCancelLayout?.setOnClickListener { mBottomSheetDialog.dismiss() }
            mBottomSheetCancelIv?.setOnClickListener { mBottomSheetDialog.dismiss() }
            val mBottomSheetTitleTv = mBottomSheetDialog.findViewById<TextView>(R.id.brand_desc_bottom_sheet_title_tv)
            val mBottomSheetDescTv = mBottomSheetDialog.findViewById<TextView>(R.id.brand_desc_bottom_sheet_desc_tv)
            val brandName = productViewModel.getProduct()?.getFnlColorVariantData()?.getBrandName()
            val desc = productViewModel.getProduct()?.getFnlColorVariantData()?.getDescriptionV2()
            mBottomSheetTitleTv?.text = brandName
            mBottomSheetDescTv?.text = desc
            mBottomSheetDialog.setOnShowListener { dialog ->
                val bottomSheetDialog = dialog as BottomSheetDialog
                val bottomSheet = bottomSheetDialog.findViewById<View>(com.vallelia.ajio.R.id.design_bottom_sheet) as FrameLayout?
                bottomSheet?.let { sheet ->
                    BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            mBottomSheetDialog.show()
        }
    }

    /**
     * The global luxe mode is set from the clicked product's storeType before its page opens.
     */
    override fun onRecentlyViewedItemClick(productColorGroup: String, clickedProduct: Product, position: Int) {
        if (!productColorGroup.isNullOrEmpty()) {
            AnalyticsManager.instance.gtmEvents.pushButtonTapEvent(
                StringHelper.concat("Recently Viewed/Product_click/", position),
                clickedProduct.name,
                "pdp screen")
        }
        if (clickedProduct.storeType) {
            LuxeUtil.setLuxe(true)
        } else {
            LuxeUtil.setLuxe(false)
        }
        val pdpExtra = PDPExtras.Builder().product(clickedProduct).build()
        productDetailListener.addProductDetailsFragment(pdpExtra)
    }


    /**
     * LinearLayoutManager for recyclerview
     */

    var pdpEndTime: Long = 0


    /**
     * Logged-in users open ReferralFragment with the stored bonuses. Guests go to login with
     * request 52, which opens it after a successful login.
     */
    override fun onReferralWidgetClick() {
        exitIntentCheckEnabled = false
        val discountPercentage = PriceFormattingUtils.getDiscountPercentage(
            productViewModel.getProduct()?.price,
            productViewModel.getProduct()?.wasPriceData
        )
        var selectedSize: String? = ""
        if (UiUtils.isStandardSizeGuideEnabled()) {
            val selectedSizeVariant = productViewModel.getProduct()?.selectedSizeVariant
            if (selectedSizeVariant != null) {
                selectedSize = SizeUtil.getFullUniversalDisplayValue(selectedSizeVariant)
            }
        }
        val colorValue = UiUtils.getColorValue(productViewModel.getProduct()!!)
        val bundle = Bundle()
        bundle.putString(customEvents.PRODUCT_NAME, productViewModel.getProduct()?.name ?: "")
        bundle.putString(customEvents.PRODUCT_ID, productViewModel.getProduct()?.code ?: "")
        bundle.putString(customEvents.PRODUCT_BRAND, productViewModel.getProduct()?.brandName ?: "")
        bundle.putString(customEvents.PRODUCT_PRICE, productViewModel.getProduct()?.price?.value ?: "")
        bundle.putString(customEvents.PRODUCT_COLOR, colorValue)
        bundle.putString(customEvents.PRODUCT_SIZE, selectedSize)
        bundle.putString(customEvents.PRODUCT_DISCOUNT, discountPercentage)
        bundle.putString(customEvents.PRODUCT_CATEGORY, productViewModel.getProduct()?.brickCategory)
        bundle.putString(customEvents.PRODUCT_BRICK, productViewModel.getProduct()?.brickCategory)
        bundle.putString(customEvents.PRODUCT_MRP, productViewModel.getProduct()?.price?.value)
        var productTag: String? = ""
        if (!TextUtils.isEmpty(UiUtils.getProductTag(productViewModel.getProduct()?.fnlColorVariantData))) {
            productTag = UiUtils.getProductTag(productViewModel.getProduct()?.fnlColorVariantData)
        }
        bundle.putString(customEvents.PRODUCT_TAG, productTag)
        AnalyticsHelper.pushEvent(AnalyticsManager.Companion, "referral card clicked", "referral widget", "pdp screen")
        customEvents.newPushCustomEvent(
            customEvents.EC_WIDGET_INTERACTION,
            "widget click",
            "referral widget",
            "widget_click",
            "pdp screen",
            "pdp screen",
            prevScreenName,
            bundle,
            prevScreenType
        )
        if (getUserViewModel().isUserOnline()) {
            activityFragmentListener.addChildFragment(
                activityFragmentListener.getParentFragment(),
                ReferralFragment.newInstance(referralLongitude, referralAmount), true, "ReferralFragment"
            )
        } else {
            loginListener.showLoginDialog("source - referral", 52)
        }
    }

    /**
     * Scrolls up, marks all list sections hidden, clears the view model's last-success flag and
     * reloads with the loader.
     */
    override fun onRefreshClicked() {
        scrollToTop()
        setRvVisible(false);
        setSimilarVisible(false);
        setCapsuleVisible(false);
        setKypVisible(false);
        productViewModel.setPrevProductDetailsSuccessful(false)
        loadProductDetails(productViewModel.getProduct()?.code ?: "", true)
    }

    /**
     * Full non-luxe pages show the host toolbar again, and scroll flags are cleared so depths are
     * reported anew.
     */
    override fun onResume() {
        super.onResume()
        prevScreenType = eCommerceEvents.prevScreenType
        prevScreenName = eCommerceEvents.prevScreen
        if (!isLuxeEnabled && !isHalfPDP()) {
            toolbarListener.showToolbarLayout()
            if(isFleek()){
                toolbarListener.handleToolbarSeparator(false)
            }
        }
        clearScrollFlags()
    }

    /**
     * The size is selected before the button update, because the stock state read there belongs to
     * the new selection. The brand voice text is the DESCRIPTION of the sizeJSONArray entry whose
     * SIZE_NAME equals the selected value; for example, the entry {SIZE_NAME: "M", DESCRIPTION:
     * "Fits chest 40"} gives "Fits chest 40" for "M". No match gives "".
     */
    override fun onSizeClick(sizeCode: String?, sizeName: String, position: Int) {
        exitIntentCheckEnabled = false;
        productViewModel.sendSizeRelatedEvents(
            sizeCode,
            sizeName,
            brandSizeSwitchStatus
        )
        productViewModel.onSizeClicked(sizeCode)
        if (isLuxe()) {
            updateLuxeCartButton(false, productViewModel.isStockAvailable())
        } else {
            updateCartButton(false, productViewModel.isStockAvailable())
        }
        if (!isHalfPDP()) {
            customDoDView?.checkDeal()
        }
        controller?.requestModelBuild()
        val selectedSize = selectedVariant?.value
        sizeRecomResponse?.brandVoiceMessage =
            productViewModel.getProduct()?.fnlColorVariantData?.sizeJSONArray?.let { sizeJSONArray ->
                (0 until sizeJSONArray.length()).firstNotNullOfOrNull {
                    val sizeJson = sizeJSONArray[it] as JSONObject
                    val sizeName = sizeJson.optString("SIZE_NAME")
                    if (sizeName.isNotEmpty() && sizeName == selectedSize) {
                        sizeJson.optString("DESCRIPTION")
                    } else {
                        null
                    }
                }
            }.orEmpty()
        // An open slider or size dialog is redrawn with the new selection.
        if (sizeSelectionUiDelegate?.isSliderParentVisible() == true) {
            sizeSelectionUiDelegate?.setSizeUI(
                layoutManager2,
                productViewModel.sizeProductOptionList,
                !isLuxe()
            )
            sizeSelectionUiDelegate?.setGoToSizeGuideBtn(sizeRecomResponse)
        }
        if (sizeSelectionUiDelegate?.isSizeDialogVisible() == true) {
            sizeSelectionUiDelegate?.updateSizeDialogUI(productViewModel.sizeProductOptionList)
        }

        // Products eligible for the new size flow reopen the size footer if its half card is
        // closed, and update the instructions for the tapped position.
        if (sizeSelectionUiDelegate?.isProductEligibleForNewSizeInteraction() == true) {

            if (sizeSelectionUiDelegate?.isSizeHalfCardOpen() == false) {
                showSizeSelectionFooter()
            }
            sizeSelectionUiDelegate?.updateSizeInstructions(
                position,
                productViewModel.getBrickBrandSizeChart()
            )
        }
    }

    /**
     * LiveData ignores a second observe of the same observer with the same owner, so this call and
     * the one in onViewCreated do not register it twice; onStop removes it. Luxe and half pages
     * hide the host toolbar.
     */
    override fun onStart() {
        super.onStart()
        if (view != null) {
            recentlyViewedViewModel.observeFetchRecentlyViewed().observe(requireActivity(), rvTagsObserver)
        }
        if (!isLuxe() && !isHalfPDP()) {
            toolbarListener.showToolbarLayout()
        } else {
            toolbarListener.hideToolbarLayout()
        }
    }

    /**
     * On API 24 and up, the players are released here. The visit is then recorded with its start
     * and end times and its added-to-cart and seen flags, the host toolbar is hidden, the
     * previous-screen data are set and message 1004 goes to the analytics handler.
     */
    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            ajioVideoPlayer.releaseMediaPlayerListKyp();
            val stopIntent = Intent("media_stop_notification")
            stopIntent.putExtra("action_type", MediaAction.STOP)
            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(stopIntent)
        }

        // Resets the recently-viewed value and detaches this page's observer so it cannot react
        // while stopped.
        recentlyViewedViewModel.observeFetchRecentlyViewed().value = ""
        recentlyViewedViewModel.observeFetchRecentlyViewed().removeObserver(rvTagsObserver)
        pdpEndTime = System.currentTimeMillis()
        productViewModel.insertRvData(
            pdpEndTime,
            pdpStartTime,
            rvSessionKey,
            addedToCart,
            isKypSeen,
            false
        )
        toolbarListener.hideToolbarLayout()
        eCommerceEvents.setPreviousScreenData(
            "pdp screen",
            "pdp screen"
        )
        val handler: Handler = AnalyticsGAEventHandler.getInstance()
        val message = Message()
        message.what = 1004
        handler.sendMessage(message)
    }

    override fun onStylishItemClick(postId: String) {
        exitIntentCheckEnabled = false;
        val fragment =
            FeedDetailFragment.newInstance(true, postId)
        activityFragmentListener.addChildFragment(
            activityFragmentListener.getParentFragment(),
            fragment, true, "feed_detail_tag"
        )
    }

    override fun onTermsAndConditionsClick(s: String) {
        exitIntentCheckEnabled = false
        productDetailListener.openTermsAndConditions(s)
    }

    /**
     * Status 4 logs the install-now view only while the update widget is hidden. The widget
     * follows every status, except on luxe.
     */
    override fun onUpdateStatusChanges(status: Int) {
        if (status == 4) {
            if (inAppUpdateWidget?.visibility == View.GONE) {
                customEvents.newPushCustomEvent(
                    customEvents.EC_APP_UPDATE_INTERACTION,
                    customEvents.INSTALL_NOW_CTA_VIEW,
                    "",
                    "event_app_update_interaction",
                    AnalyticsHelper.getScreenName(AnalyticsManager.Companion),
                    AnalyticsHelper.getScreenName(AnalyticsManager.Companion),
                    prevScreenName,
                    null,
                    prevScreenType
                )
            }
        }
        if (!LuxeUtil.isLuxeEnabled()) {
            inAppUpdateWidget?.setUIForState(status)
        }
    }


    /**
     * Full non-luxe pages use the host toolbar as the action bar with a back arrow. Luxe pages use
     * their own toolbar with cart, wishlist and back. Half pages set neither. The drawer is locked
     * closed in all cases.
     */
    override fun onViewCreated(mainView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(mainView, savedInstanceState)
        toolbar=view?.findViewById(R.id.luxe_plp_toolbar)
        tabListener.showTabLayout(false)
        if (!isLuxe) {
            if (!isHalfPDP) {
                setHasOptionsMenu(true)
               activity?.let {
                    val fragmentActivity = it as AppCompatActivity
                    fragmentActivity.setSupportActionBar(toolbarListener.toolbar)
                    toolbarListener.showToolbarLayout()
                    toolbarListener.toolbar?.setDisplayMode(AjioCustomToolbar.DisplayMode.TITLE)
                    toolbarListener.toolbar?.setTitle("")
                    fragmentActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                    fragmentActivity.supportActionBar?.setHomeAsUpIndicator(if (isFleek) R.drawable.back_arrow_fleek else R.drawable.nav_back)
                    fragmentActivity.supportActionBar?.setHomeActionContentDescription(getString(R.string.back_button_text))
                    toolbarListener.toolbar?.setContentDescription("")
                    toolbarListener.toolbar?.setProductListTitleText("")
                    toolbarListener.toolbar?.setProductListDetailText("")
                    if (isFleek) {
                        if (isFleek) {
                            toolbarListener.handleToolbarSeparator(false)
                        }
                        toolbarListener.toolbar?.setToolbarBgColor(UiUtils.getColor(R.color.plp_bg))
                    } else {
                        toolbarListener.toolbar?.setToolbarBgColor(UiUtils.getColor(R.color.white))
                    }
                    toolbarListener.toolbar?.setNavigationOnClickListener {
                        fragmentActivity.onBackPressed()
                    }
                }
            }
        } else {
            setHasOptionsMenu(false)
            toolbar?.visibility = View.VISIBLE
            toolbarListener.hideToolbarLayout()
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
            updateCartCount()
            toolbar?.findViewById<View>(R.id.luxe_toolbar_search_iv)?.visibility = View.GONE
            toolbar?.findViewById<View>(R.id.luxe_toolbar_wishlist_iv)?.apply {
                visibility = View.VISIBLE
            }?.setOnClickListener {
                // Guests log in for the wishlist; logged-in users open the wishlist screen.
                if (!StoreUtils.isLoggedInUser()) {
                    AnalyticsManager.getInstance().clearScreen()
                    homeListener.loginUser(ActionConstants.WISHLIST)
                } else {
                    activity?.let {
                        startActivity(AppIntroHelper.getInstance().getWishListIntent(activity))
                    }
                }
            }
        }

        homeListener.drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        recyclerView = mainView.findViewById(R.id.pdp_rv)
        mainPdpLayout = mainView.findViewById(R.id.main_pdp_layout)

        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)

        // Luxe pages take the luxe footer. Every footer button below is looked up inside the
        // chosen footer, so both footers need the same ids.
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
        // When StoreUtils.isFleekEnabled() is true, the animated share button replaces the plain
        // one; both reach the same onClick branch.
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
            productViewModel, getUserViewModel(), userInformation.value, this, this
        )
        // The depth is computed on scroll state changes (drag, settle, idle), not on every pixel
        // scrolled.
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                calculateScrollPercentage()
                calculateScrollPercent(recyclerView.y.toInt())
            }
        })
        // Lets the Epoxy models receive visibility events as they enter and leave the screen.
        EpoxyVisibilityTracker().attach(recyclerView!!)
        if (activity != null && !requireActivity().isFinishing) {
            // Bound to the activity's lifecycle, not the view's.
            recentlyViewedViewModel.observeFetchRecentlyViewed().observe(requireActivity(), rvTagsObserver)
        }
        // sliderSizeView is lateinit and is set here on both paths; setProductDetailView later
        // passes it to the size delegate.
        if (isLuxe) {
            sliderSizeView = mainView.findViewById(R.id.luxe_new_pdp_size_layout)
            mainSizeLayout =
                sliderSizeView.findViewById(R.id.luxe_main_pdp_size_layout)
        } else {
            sliderSizeView = mainView.findViewById(R.id.new_pdp_size_layout)
            mainSizeLayout = sliderSizeView.findViewById(R.id.main_pdp_size_layout)
            if (!isHalfPDP) {
                bagView = mainView.findViewById(R.id.refereeWidget)
            }
        }
        sliderSizeView.setOnTouchListener(this)
        customDoDView = mainView.findViewById(R.id.pdp_deal_layout)
        // Half pages hide the deal view and the closet and share buttons. Full pages wire the deal
        // view to this fragment for info, timer end and sheets.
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
        // This fragment fills most listener slots. The final lambda hands the controller
        // productViewModel each time it asks.
        controller = NewPDPController(
            this, this, this, this, this, this,
            this, this, productDetailListener, this, this, this, ReferralWidgetInfo(
                false,
                false,
                this,
                isReferralEnabled(),
                "pdp screen"
            ),
            ajioVideoPlayer, this, this, this, this
        ) { productViewModel }
        layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = controller!!.adapter
        // With no item animator, model rebuilds change rows without animations.
        recyclerView?.itemAnimator = null
        inAppUpdateWidget = mainView.findViewById(R.id.inapp_update_widget)
        // Observers come first, then the product load, so the answer cannot arrive unobserved. The
        // one-pixel video nudge runs 500 ms later.
        initObservables()
        processPdpExtras()
        Handler(Looper.getMainLooper()).postDelayed(
            { showFilterVideoIntro() }
            , 500
        )
    }

    private var multiVideoPlayer: AjioMultiVideoPlayer? = null

    // Starts true and is cleared by any in-page action that navigates or opens another screen. It
    // is set back to true by changeHeaderFooter.

    private var tabType: Int? = null

    override fun onViewGiftClick() {
        exitIntentCheckEnabled = false
        DeepLinkResolver.getInstance().setPageLink(activity, "/assured-gifts", false)
    }

    override fun openAllReviewsPage() {
        exitIntentCheckEnabled = false
        activityFragmentListener.addChildFragment(activityFragmentListener.getParentFragment(), CustomerReviewsFragment.newInstance(this), true, "CustomerReviewsFragment")
        RatingGAutils.pushReviewEventPDP("view all","clicked",null,product?.code,product?.name,product?.brickCode)

    }

    override fun openSizeChartInWebView(url: String?) {
        exitIntentCheckEnabled = false
        CustomWebViewActivity.startForResult(requireContext(),this,url,CustomWebViewSource.SIZE_CHART,productViewModel.product?.code,productViewModel.product?.name,61)
    }

    /**
     * Walks the tooltip order for one product. Size recommendation: online users request it when
     * size guide data exists; offline users, on the first call only, try the next entry once. User
     * voice: it is set when the fit tag has text; otherwise the next entry is tried once. Brand
     * voice leaves the current choice. For example, an offline user with the order [BRAND_VOICE,
     * SIZE_RECOMMENDATION, USER_VOICE] and a fit tag gets USER_VOICE.
     */
    private fun resolveSizeTooltip(enumPdpSizeTooltipPriority: EnumPdpSizeTooltipPriority,tooltipArrayList:List<String>,product: Product,isFirstTime:Boolean) {
        when(enumPdpSizeTooltipPriority){
            EnumPdpSizeTooltipPriority.SIZE_RECOMMENDATION->{
                if(getUserViewModel().isUserOnline()) {
                    val recomData = ProductUserSizeRecomData()
                    recomData.productCode = product.code
                    if (product.productSizeGuideData != null) {
                        recomData.applicationName = product.productSizeGuideData?.applicationName
                        recomData.brickCode = product.productSizeGuideData?.brickCode
                        recomData.brandCode = product.productSizeGuideData?.brandCode
                        recomData.fittingType = product.productSizeGuideData?.fittingType
                        recomData.styleType = product.productSizeGuideData?.styleType
                        recomData.vendorCode = product.productSizeGuideData?.vendorCode
                        recomData.seasonCode = product.seasonCode
                        recomData.brickName = product.brickName
                        recomData.segment = product.productSizeGuideData?.gender
                        recomData.rating = product.ratingsResponse?.aggregateRating?.averageRating?.toString()
                        productViewModel.getUserSizeRecomData(recomData)
                    }
                }
                else if(isFirstTime)
                {
                    val updatedPriority=resolveSizeTooltipPriority(enumPdpSizeTooltipPriority,tooltipArrayList)
                    if(updatedPriority!=EnumPdpSizeTooltipPriority.BRAND_VOICE) {
                        resolveSizeTooltip(updatedPriority, tooltipArrayList, product,false)
                    }
                }
            }
            EnumPdpSizeTooltipPriority.USER_VOICE->{
                if(isFitTagVisible()) {
                    currentSizeTooltipPriority = enumPdpSizeTooltipPriority
                    productViewModel.selecetedSizeToolTipPriority = enumPdpSizeTooltipPriority
                }
                else if(isFirstTime)
                {
                    val updatedPriority=resolveSizeTooltipPriority(enumPdpSizeTooltipPriority,tooltipArrayList)
                    if(updatedPriority!=EnumPdpSizeTooltipPriority.BRAND_VOICE) {
                        resolveSizeTooltip(updatedPriority, tooltipArrayList, product, false)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * State 1 logs the reveal; logged-in users then get a haptic tap, confetti and state 2, and
     * guests go to login with request 56. State 2 logs and adds to the wishlist through
     * handleSaveForLater. State 3 logs and opens the closet. Other states do nothing.
     */
    override fun prCTAClicked(state: Int, view: View?) {
        when(state)
        {
            1->{
                AnalyticsManager.instance.gtmEvents.gtmEventsToGaWithCategory(
                    "pdp widget", "pdp_widget_interaction", "price reveal widget", "reveal price", "pdp screen")
                if (getUserViewModel().isUserOnline()) {
                    UiUtils.performHapticVibrationFeedback(view)
                    SaleUtil.setSaleBtnClick(true)
                    showConfetti()
                    updatePrState(2)
                }else
                {
                    activity?.also {
                        ScreenOpener.launchLoginActivity(it, this, 56,"source - price reveal widget")
                    }
                }
            }
            2->{
                val customEventsMap = Bundle()
                customEventsMap.putString("product_id", if (!TextUtils.isEmpty(productCode)) productCode else "")
                AnalyticsManager.instance.newCustomEventsRevamp.newPushCustomEvent(
                    "widget interaction",
                    "bbs widget", "add to wishlist", "widget_interaction",
                    "pdp screen",
                    "pdp screen", AnalyticsHelper.getPreviousScreen(AnalyticsManager.Companion),
                    customEventsMap, AnalyticsHelper.getPreviousScreenType(AnalyticsManager.Companion))

                productViewModel.product?.let {
                    JioAdsUtil.fireAddToWishListEvent(ScreenName.PDP, it)
                }
                this.handleSaveForLater()
            }
            3->{
                val customEventsMap = Bundle()
                customEventsMap.putString("product_id", if (!TextUtils.isEmpty(productCode)) productCode else "")
                AnalyticsManager.instance.newCustomEventsRevamp.newPushCustomEvent(
                    "widget interaction",
                    "bbs widget", "go to wishlist", "widget_interaction",
                    "pdp screen",
                    "pdp screen", AnalyticsHelper.getPreviousScreen(AnalyticsManager.Companion),
                    customEventsMap, AnalyticsHelper.getPreviousScreenType(AnalyticsManager.Companion))

                AnalyticsManager.instance.gtmEvents.gtmEventsToGaWithCategory("pdp widget","pdp_widget_interaction","price reveal widget","go to wishlist","pdp screen")
                cartClosetListener.openClosetFromMenu()
            }

        }
    }

    override fun proceedToCartScreenFromHolder() {
        exitIntentCheckEnabled = false

        pushGoToBagEvent()
    }

    override fun proceedToShare() {
        exitIntentCheckEnabled = false

        productViewModel.onShareBtnClick()

    }

    /**
     * Names are joined with commas, with none after the last; ["Fabric", "Fit"] gives
     * "Fabric,Fit".
     */
    override fun pushProductSpotlightSeenEvent(spotLightAttributes: MutableList<SpotLightAttribute>?) {
        if (spotLightAttributes != null) {
            var spotlightString = ""
            spotLightAttributes.forEachIndexed { index, attribute ->
                spotlightString+= if(index != (spotLightAttributes.size-1)) "${attribute.attributeName}," else "${attribute.attributeName}"
            }
            AnalyticsManager.instance.gtmEvents.pushProductSpotlightSeenEvent("PDP screen", "product_spotlight_viewed","product details interactions","product spotlight viewed",spotlightString)
        }

    }

    /**
     * Shows exactly one of the two closet buttons, based on the wishlist sync list. Focus moves to
     * the shown button only when performAccessibilityFocus is false.
     */
    fun updateClosetButtonVisibility(performAccessibilityFocus: Boolean) {

        if (isProductWishListed(productViewModel.product?.code)) {
            addToCloset.visibility = View.GONE
            addedToClosetView?.visibility = View.VISIBLE

            if (!performAccessibilityFocus) {
                addedToClosetView?.accessibilityFocus()
            }
        } else {
            addToCloset.visibility = View.VISIBLE
            addedToClosetView?.visibility = View.GONE

            if (!performAccessibilityFocus) {
                addToCloset.accessibilityFocus()
            }
        }

    }

    /**
     * The code comes from the extras, or from their product when that code is empty, and is
     * trimmed of spaces and control characters before a shimmer load. The product's formatted
     * price ("0.0" when there is none) is rounded and sent as a product view if it is numeric.
     * Codes containing '_' send the RTB request with the part before the first '_'; for example,
     * "441234_blue" gives "441234".
     */
    private fun processPdpExtras(){
        pdpExtras?.also {
            var productCodeFromPdpExtras = it.productCode
            tabType = it.tabType
            val productFromExtra = it.product

            productViewModel.storeId = it.storeId

            if (productFromExtra != null && TextUtils.isEmpty(productCodeFromPdpExtras)) {
                productCodeFromPdpExtras = productFromExtra.code
            }

            if (!TextUtils.isEmpty(productCodeFromPdpExtras)) {
                productCodeFromPdpExtras = productCodeFromPdpExtras!!.trim { char -> char <= ' ' }
                this.loadProductDetails(productCodeFromPdpExtras, false)
            }
            if (!TextUtils.isEmpty(productCodeFromPdpExtras) && null != productFromExtra) {
                val price = productFromExtra.price
                val formattedPrice = if (price == null) "0.0" else price.formattedValue!!
                val roundedPrice = Utility.roundNumber(formattedPrice)
                if (StringUtil.isNumber(roundedPrice)) {
                    AnalyticsManager.instance.criteoEvents.productViewEvent(
                        productCodeFromPdpExtras,
                        roundedPrice
                    )
                }
            }
            if (!productCodeFromPdpExtras.isNullOrEmpty() && productCodeFromPdpExtras.indexOf('_') != -1) {
                productViewModel.sendRTBRequest(
                    getString(
                        com.vallelia.mp.services.R.string.rtb_url_product_page,
                        productCodeFromPdpExtras.substring(0, productCodeFromPdpExtras.indexOf('_'))
                    )
                )
            }
        }
    }

    override fun removeFromCloset() {
        exitIntentCheckEnabled = false

        showProgressView()
        productViewModel.removeProductFromCloset()
    }


    @get:JvmName("productViewModelValue")
    val productViewModel: NewPDPViewModel by lazy {
        ViewModelProvider(this)[NewPDPViewModel::class.java]
    }

    /**
     * Returns false, meaning back press opens the similar sheet, only when all of these hold: the
     * similar list is non-empty, the flag is on, the page came from a deep link, the exit-intent
     * config is on, the once-per-session flag is still set, and the store is the main one. With no
     * similar list, it returns true.
     */
    fun shouldShowExitIntent():Boolean{

        similarProducts?.run {
            return !(isNotEmpty() && exitIntentCheckEnabled && PDPUtils.isFromPDPDeeplink && ConfigUtils.isPdpBagConversationExitIntent()
                    && PDPUtils.exitIntentLoadOncePerSession && StoreUtils.getStoreType() == StoreType.STORE_AJIO.storeId)
        }
        return true
    }

    /**
     * Epoxy id 9006 is the discover-brands model; nothing happens when it is absent.
     */
    override fun scrollToDiscover() {
        exitIntentCheckEnabled = false

        val model = controller!!.adapter.getModelById(9006)
        if (model != null && model is PDPDiscoverBrandsModel_) {
            val index =  controller!!.adapter.getModelPosition(model)
            recyclerView?.smoothScrollToPosition(index)
        }
    }

    /**
     * Id 9003 is the rating model. SNAP_TO_START brings its top to the top of the list, rather
     * than just into view.
     */
    override fun scrollToRatingModel() {
        val smoothScroller: RecyclerView.SmoothScroller =
            object : LinearSmoothScroller(requireActivity()) {
                override fun getVerticalSnapPreference(): Int = SNAP_TO_START
            }
        val model = controller!!.adapter.getModelById(9003)
        if (model != null && model is RatingAndReviewModel) {
            val index = controller!!.adapter.getModelPosition(model)
            smoothScroller.targetPosition = index
            layoutManager?.startSmoothScroll(smoothScroller)
        }
    }

    /**
     * Id 9001 is the price-reveal model.
     */
    override fun scrollToSaleModel() {
        val model = controller!!.adapter.getModelById(9001)
        if (model != null && model is PDPPriceRevealModel) {
            val index = controller!!.adapter.getModelPosition(model)
            recyclerView?.smoothScrollToPosition(index)
        }
    }

    /**
     * Shows the freebies sheet for the product's gift promotion on the activity's fragment
     * manager.
     */
    override fun showFreeBiesPopUp() {
        val bottomSheetFragment = FreebiesBottomSheet
            .newInstance(getProductViewModel().product?.giftPromotion)
        bottomSheetFragment.show(requireActivity().supportFragmentManager, "FreebiesBottomSheet")
    }

    override fun scrollToStyle() {
        val adapter = controller?.adapter as EpoxyControllerAdapter
        val item = adapter.getModelById(9005)
        item?.let {
            if(it is PDPStylishCarouselModel_){
                val position = adapter.getModelPosition(it)
                recyclerView?.smoothScrollToPosition(position)
            }
        }
    }

    /**
     * Only the band the percent falls in is checked, so a jump from 10% to 85% reports 80% alone;
     * 20, 40 and 60 stay unreported until the list is scrolled to them. Each band reports once
     * until clearScrollFlags runs.
     */
    fun sendScrollEvent(scrollPercent: Float) {
        val reported = scrollDepthReported
        if (reported != null && reported.size >= 5) {
            // each depth threshold is reported only once
            if (scrollPercent >= 100.0f) {
                if (!reported[4]) {
                    customEvents.newPushCustomEvent(
                        customEvents.EC_USER_INTERACTION,
                        "scroll depth",
                        "100%",
                        "scroll_depth",
                        "pdp screen",
                        "pdp screen",
                        prevScreenName,
                        null,
                        prevScreenType
                    )
                    reported[4] = true
                }
            } else if (scrollPercent >= 80.0f) {
                if (!reported[3]) {
                    customEvents.newPushCustomEvent(
                        customEvents.EC_USER_INTERACTION,
                        "scroll depth",
                        "80%",
                        "scroll_depth",
                        "pdp screen",
                        "pdp screen",
                        prevScreenName,
                        null,
                        prevScreenType
                    )
                    reported[3] = true
                }
            } else if (scrollPercent >= 60.0f) {
                if (!reported[2]) {
                    customEvents.newPushCustomEvent(
                        customEvents.EC_USER_INTERACTION,
                        "scroll depth",
                        "60%",
                        "scroll_depth",
                        "pdp screen",
                        "pdp screen",
                        prevScreenName,
                        null,
                        prevScreenType
                    )
                    reported[2] = true
                }
            } else if (scrollPercent >= 40.0f) {
                if (!reported[1]) {
                    customEvents.newPushCustomEvent(
                        customEvents.EC_USER_INTERACTION,
                        "scroll depth",
                        "40%",
                        "scroll_depth",
                        "pdp screen",
                        "pdp screen",
                        prevScreenName,
                        null,
                        prevScreenType
                    )
                    reported[1] = true
                }
            } else if (scrollPercent >= 20.0f && !reported[0]) {
                customEvents.newPushCustomEvent(
                    customEvents.EC_USER_INTERACTION,
                    "scroll depth",
                    "20%",
                    "scroll_depth",
                    "pdp screen",
                    "pdp screen",
                    prevScreenName,
                    null,
                    prevScreenType
                )
                reported[0] = true
            }
        }
    }

    /**
     * Only non-null results replace the stored estimate and trigger a rebuild.
     */
    override fun showEddSuccessUi(eddResult: EddResult?) {
        if (null != eddResult) {
            this.eddResult = eddResult
            controller?.requestModelBuild()
        }
    }

    override fun setPinCheckUIFromUiDelegate(eddResult: EddResult?) {
        exitIntentCheckEnabled = false
        if (null != eddResult) {
            this.eddResult = eddResult
            controller?.requestModelBuild()
        }
    }

    /**
     * Logs the swatch tap with price and variant count, then shows the luxe colour sheet as a
     * child fragment.
     */
    override fun showLuxeColorPopUp() {
        val bundle = Bundle().apply {
            putString("product_id", getProductViewModel().product?.code)
            putString("product_price", getProductViewModel().product?.wasPriceData?.value)
            putString("product_discount", PriceFormattingUtils.getDiscountPercentage(getProductViewModel().product?.price, getProductViewModel().product?.wasPriceData))
            putString("product_selling_price", getProductViewModel().product?.price?.value)
            putString("product_no_variant", getProductViewModel().rvOtionVariantList?.size.toString())
        }
        AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("color swatch click", getProductViewModel().product?.code, "pdp screen", BundleUtils.toMap(bundle))
        val luxeColorsFragment = NewLuxeColorsFragment()
        luxeColorsFragment.show(childFragmentManager, "ShowColorFragment")
    }

    /**
     * Logs the EDD start with the pincode, leaving the COD and serviceable fields empty, then
     * opens the pincode sheet for this product.
     */
    override fun showEnterPinCodeFragment(productCode: String?, pinCode: String?) {
        val extraEventData = Bundle()
        extraEventData.putString("pincode", pinCode)
        extraEventData.putString("cod_eligible", "")
        extraEventData.putString("serviceable", "")
        customEvents.newPushCustomEvent(
            customEvents.EC_PRODUCT_DETAILS_INTERACTIONS,
            "estimate delivery date",
            "initiate",
            "edd_initiate",
            "pdp screen",
            "pdp screen",
            prevScreenName,
            extraEventData,
            prevScreenType
        )
        val pinCodeFragment = NewPinCodeFragment()
        pinCodeFragment.setProductInfo(productCode, getProductViewModel().product)
        pinCodeFragment.show(childFragmentManager, "EnterPincodeFragment")
    }

    /**
     * Empty messages are ignored, and nothing shows while the activity is finishing. The host
     * shows the toast with the accessibility text.
     */
    fun showNotification(message: String?, contentDescription: String?) {
        if (null != activity && !requireActivity().isFinishing && !TextUtils.isEmpty(message)) {
            activityFragmentListener.showToastNotification(requireActivity(), message!!, 1, contentDescription)
        }
    }

    /**
     * Request 53 brings the login result back to onFragmentActivityResult, which finishes the
     * pending wishlist action.
     */
    fun showLoginDialog() {
        exitIntentCheckEnabled = false
        if (null != activity && !requireActivity().isFinishing) {
            if (null != activity && !requireActivity().isFinishing) {
                ScreenOpener.launchLoginActivity(
                    requireActivity(),
                    0,
                    "",
                    "source - add to closet",
                    53
                )
            }
        }
    }
    /**
     * The first timer wins; later calls are ignored.
     */
    override fun setAddToCartTimer(startAddToCartTimer: StartAddToCartTimer) {
        if (addToCartTimer == null) {
            addToCartTimer = startAddToCartTimer
        }
    }

    override fun setGASelectedSizeInSet(selectedSize: String) {
        trackedItems.add(selectedSize)
    }

    override fun setTopNotificationMsg(msg: String, contentDescription: String?) {
        showNotification(msg, contentDescription)
    }

    override fun setBrandSizingStatus(status: Boolean) {
        brandSizeSwitchStatus = status
        controller?.requestModelBuild()
    }

    /**
     * Free-size products never show a chart. Otherwise at least one guide source is needed: the
     * service URL, the URL, or the desktop URL when "android_enableSizeGuideUrl" is on. A desktop
     * guide with that flag on also needs productSizeGuideData. No colour variant data gives false.
     */
    override fun shouldSizeChartShown(): Boolean {
        val sizeFreeShowSizeChart = getProductViewModel().freeSize
        //if freesize then no action needed, return false
        if (sizeFreeShowSizeChart == true) {
            return false
        }
        val enableSizeGuideData: Boolean = readConfigFlag(AJIOApplication.Companion, ConfigManager.Companion, "android_enableSizeGuideUrl")
        getProductViewModel().product?.fnlColorVariantData?.let { colorVariantData ->
            // no size guide source available
            if (TextUtils.isEmpty(colorVariantData.sizeGuideServiceUrl)
                && TextUtils.isEmpty(colorVariantData.sizeGuideUrl)
                && (!enableSizeGuideData || TextUtils.isEmpty(colorVariantData.sizeGuideDesktop))
            ) {
                return false
            }
            // desktop size guide also needs the size guide data
            if (enableSizeGuideData && !TextUtils.isEmpty(colorVariantData.sizeGuideDesktop)) {
                return getProductViewModel().product?.productSizeGuideData != null
            }
            return true
        }
        return false
    }

    /**
     * Sets the toolbar title for the similar-to state; false clears both texts.
     */
    override fun setSimilarToTitleVisible(similaroToVisible: Boolean) {
        if(similaroToVisible) {
            toolbarListener.toolbar?.setProductListTitleText(getString(R.string.similar_to))
            toolbarListener.toolbar?.setProductListDetailText(getProductViewModel().productName)
        }
        else {
            toolbarListener.toolbar?.setProductListTitleText("")
            toolbarListener.toolbar?.setProductListDetailText("")
        }
    }

    /**
     * The footer, deal view and price error show only when the list's own add-to-cart is hidden
     * and no list section is in view; the price error also needs showError. In any other case all
     * four are hidden.
     */
    override fun setCartScreenFooterButtonsGone(isOnScreenScreenAddToCartShown: Boolean) {
        cartScreenFooterVisible = isOnScreenScreenAddToCartShown
        if (!isOnScreenScreenAddToCartShown && !isFooterAnyItemVisible()) {
            footerViewParent.visibility = View.VISIBLE
            footerView.visibility = View.VISIBLE
            customDoDView?.visibility = View.VISIBLE
            if (getProductViewModel().priceError?.showError == true) {
                priceErrorView?.visibility = View.VISIBLE
            }
        } else {
            footerViewParent.visibility = View.GONE
            footerView.visibility = View.GONE
            customDoDView?.visibility = View.GONE
            priceErrorView?.visibility = View.GONE
        }
    }

    /**
     * Same rule, without the price error bar.
     */
    override fun setFooterVisible() {
        if (!cartScreenFooterVisible!! && !isFooterAnyItemVisible()) {
            footerViewParent.visibility = View.VISIBLE
            footerView.visibility = View.VISIBLE
            customDoDView?.visibility = View.VISIBLE
        } else {
            footerViewParent.visibility = View.GONE
            footerView.visibility = View.GONE
            customDoDView?.visibility = View.GONE
        }
    }


    // reported flags for the 20/40/60/80/100 % scroll depths

    override fun setSizeMeasurements(sizeInfoValue: String) {
        sizeMeasurements = sizeInfoValue
    }

    /**
     * Alias of exitIntentCheckEnabled, used by the handlers below.
     */
    private var isExitIntentCheckEnabled: Boolean
        get() = exitIntentCheckEnabled
        set(value) { exitIntentCheckEnabled = value }
    /**
     * Activity-scoped, so the STL popup reads what showSTLPopupFragment writes.
     * getSimilarSharedViewModel returns a parent-fragment-scoped instance, which is a different
     * object.
     */
    @get:JvmName("similarSharedViewModelValue")
    private val similarSharedViewModel: SimilarSharedVM by lazy {
        ViewModelProvider(requireActivity())[SimilarSharedVM::class.java]
    }

    /**
     * The shared view model is filled before the popup is shown, so the popup finds the similar
     * list, the brand (the product's, then the colour variant's, then ""), the name and the parent
     * product.
     */
    override fun showSTLPopupFragment() {

        stlPopFragment = NewSTLPopFragment()
        similarSharedViewModel.similarProducts = similarProducts
        // Fall back to the colour variant's brand when the product has none
        similarSharedViewModel.productBrandName =
            if (productViewModel.product?.brandName != null) productViewModel.product?.brandName
            else if (productViewModel.product?.fnlColorVariantData != null && productViewModel.product?.fnlColorVariantData?.brandName != null) productViewModel.product?.fnlColorVariantData?.brandName
            else ""
        similarSharedViewModel.productName =
            if (productViewModel.product?.name != null) productViewModel.product?.name else ""
        similarSharedViewModel.parentProduct = productViewModel.product
        similarSharedViewModel.screenName = "pdp screen"
        stlPopFragment?.show(childFragmentManager, "STL Fragment")
    }

    override fun showSaleInfo() {
        val saleInfoPopFragment = SaleInfoPopFragment()
        saleInfoPopFragment.show(childFragmentManager, "Sale info Fragment")
    }

    /**
     * Opens the slider; the guide button is refreshed only when the size recommendation feature is
     * on.
     */
    override fun showSliderFromDelegate() {
        isExitIntentCheckEnabled = false
        sizeSelectionUiDelegate?.showSizeSlider()
        if (Utility.isSizeRecommendationFeatureEnabled()) {
            sizeSelectionUiDelegate?.setGoToSizeGuideBtn(sizeRecomResponse)
        }
    }

    /**
     * Luxe path: the footer is hidden before the slider opens.
     */
    override fun showSliderFromDelegateLuxe() {
        footerViewParent.visibility = View.GONE
        footerView.visibility = View.GONE
        sizeSelectionUiDelegate?.showSizeSlider()
        sizeSelectionUiDelegate?.setGoToSizeGuideBtn(sizeRecomResponse)

    }

    /**
     * Half pages keep the host toolbar hidden.
     */
    override fun showToolBar() {
        if (isHalfPDP.not()) {
            toolbarListener.showToolbarLayout()
            if (isFleek) {
                toolbarListener.handleToolbarSeparator(false)
            }
        }
    }

    /**
     * Opens the size guide through the chart delegate and hides the host toolbar behind it.
     */
    override fun sizeGuideClick() {
        isExitIntentCheckEnabled = false
        sizeChartDelegate?.checkSizeGuide()
        toolbarListener.hideToolbarLayout()
        customEvents.newPushCustomScreenView(
            "size guide",
            "size guide",
            "pdp screen",
            null,
            "pdp screen"
        )
    }

    /**
     * The cart opens as a child fragment with its cart tab selected, not as an activity.
     */
    fun startCartActivity() {
        isExitIntentCheckEnabled = false
        val cartFragment = CartFragment.newInstance()
        val bundle = Bundle()
        bundle.putBoolean("cart_tab_selection", true)
        cartFragment.arguments = bundle
        activityFragmentListener.addChildFragment(activityFragmentListener.getParentFragment(), cartFragment, true, "CartFragment")
    }

    /**
     * Uses the view model's zoom URLs and video URL; nothing opens once the activity is finishing.
     */
    override fun startZoomActivity(position: Int) {
        productViewModel.onViewPagerImageClick()
        AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("Image action", "Zoom", "pdp screen")
        activity?.let {
            if (!it.isFinishing) {
                productDetailListener.addZoomFragment(ZoomExtras(position, productViewModel.zoomUrls, productViewModel.zoomMobileAppVideoUrl))
            }
        }
    }

    /**
     * Size names must match scDisplaySize exactly, case included, and the variant needs a stock
     * level above 0; a missing stock counts as 0.
     */
    private fun hasStockForSize(size: String?): Boolean {
        if (productViewModel.product?.variantOptions != null && !size.isNullOrEmpty()) {
            for (option in productViewModel.product?.variantOptions!!) {
                if (option.scDisplaySize.equals(size, ignoreCase = false) && (option.stock?.stockLevel ?: 0) > 0) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * All four must hold: the page is not luxe, and the referral feature, referrer and PDP widget
     * flags are on.
     */
    private fun isReferralEnabled(): Boolean {
        return !LuxeUtil.isLuxeEnabled() && readConfigFlag(AJIOApplication.Companion, ConfigManager.Companion, "referral_feature_enable") && readConfigFlag(AJIOApplication.Companion, ConfigManager.Companion, "referrer_enable") && readConfigFlag(AJIOApplication.Companion, ConfigManager.Companion, "referral_widget_pdp_enable")
    }

    /**
     * Also writes the SIZECART tag text into sizeRecomResponse.userVoiceMessage, so each call
     * refreshes the text the tooltip shows.
     */
    private fun isFitTagVisible(): Boolean {
        val problemMessage = getProductSizeChartTag("SIZECART")
        sizeRecomResponse?.userVoiceMessage = problemMessage
        return ConfigUtils.isFitTagEnabled() && problemMessage.isNotEmpty()
    }

    /**
     * Opens the brand's listing with the brand name and id in the bundle.
     */
    override fun viewAllProductClick(brandCode: String, brandName: String) {
        isExitIntentCheckEnabled = false
        val bundle = createStringBundle("brand_name", brandName, "brand_id", brandCode)
        PLPLinkHandler(activity).processPLPLink(null, "", "", 0, "s", null, bundle)
    }

    /**
     * Marks the deep link as internal on the home activity before opening the brand's store page.
     */
    override fun viewStoreClick(brandId: String) {
        isExitIntentCheckEnabled = false
        val homeActivity = activity as? AjioHomeActivity
        homeActivity?.isInternalFleekDeepLink = true
        DeepLinkResolver.getInstance()
            .setPageLink(activity, "https://shop.example/brand/" + brandId, false, null, true)
    }

    /**
     * Logs the go-to-bag tap with the stock state, then opens the cart fragment.
     */
    private fun pushGoToBagEvent() {
        val bundle = Bundle()
        productViewModel.product?.let {
            bundle.putString("Product_Vertical", it.verticalColor)
            bundle.putString("Product_Brick", it.brickCategory)
            bundle.putString("productName", it.name)
            bundle.putString("outofstock", if (productViewModel.isStockAvailable()) "In Stock" else "Out Of Stock")
        }
        AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("Click", "Go To Bag", "pdp screen", BundleUtils.toMap(bundle))
        val gaCategory = customEvents.EC_PRODUCT_DETAILS_INTERACTIONS
        val gaLabel = "go to cart"
        val pageID = "pdp screen"
        val pageTopic = "pdp screen"
        val previousScreenTopic = prevScreenName
        val previousScreenType = prevScreenType
        customEvents.newPushCustomEvent(gaCategory, gaLabel, "", "view_bag", pageID, pageTopic, previousScreenTopic, previousScreenType = previousScreenType)
        startCartActivity()
    }

    /**
     * Needs a size name. The store type comes from the catalog when the view model has no store
     * id.
     */
    private fun addToCloset(product: Product?, sizeName: String?, source: String?) {
        if (!sizeName.isNullOrEmpty()) {
            showProgressView()
            productViewModel.wishlistDelegate.setAddToClosetProduct(product)
            productViewModel.addToCloset(sizeName,
                if (productViewModel.storeId.isNullOrEmpty()) GAEcommerceEvents.getStoreTypeFromCatalog(
                    product?.catalogName ?: product?.catalog
                ) else productViewModel.storeId?.toString() ?: "", source)
        }
    }

    /**
     * Photos are requested by colour group, falling back to the product code.
     */
    private fun openCustomerPhotos() {
        RatingGAutils.pushReviewEventPDP("customer photos", "clicked", null, product?.code, product?.name, product?.brickCode)
        val code = productViewModel.product?.fnlColorVariantData?.colorGroup ?: productViewModel.product?.code ?: ""
        CustomerPhotosBottomSheet.newInstance(code, product)
            .show(requireActivity().supportFragmentManager, "CustomerReviewPhotosBottomSheet")
    }

    /**
     * Clears both session flags, so shouldShowExitIntent returns true afterwards and back press
     * opens the sheet at most once per session.
     */
    fun showSimilarToBottomSheet() {
        isExitIntentCheckEnabled = false
        similarToBottomSheet = SimilarToBottomSheetFragment()
        similarToBottomSheet!!.pdpInfoProvider = this
        similarToBottomSheet?.productClickLister = this
        similarToBottomSheet?.show(requireActivity().supportFragmentManager, "SimilarToBottomSheet")
        PDPUtils.isFromPDPDeeplink = false
        PDPUtils.exitIntentLoadOncePerSession = false
    }

    /**
     * Remembers the product and the source, so the wishlist observer can tell where the removal
     * came from; an empty item code does nothing.
     */
    override fun removeFromCloset(
        product: Product?,
        itemCode: String?,
        sourceGA: String?,
        isSTLPopup: Boolean
    ) {
        isExitIntentCheckEnabled = false
        if (!itemCode.isNullOrEmpty()) {
            showProgressView()
            productViewModel.wishlistDelegate.pdpClosetActionIdentifier = if (isSTLPopup) PDPClosetActionIdentifier.FROM_SIMILAR_STL else PDPClosetActionIdentifier.FROM_SIMILAR
            productViewModel.wishlistDelegate.removeFromClosetProduct = product
            productViewModel.removeProductFromCloset(itemCode, sourceGA)
        }
    }

    override fun onOfferDescriptionClick(url: String) {
        isExitIntentCheckEnabled = false
        productDetailListener.onOfferDescriptionClick(url)
    }

    override fun brandResponse(): BrandResponse? =
        productViewModel.product?.brandResponse

    /**
     * similarToVM is set in onCreate; before that, the !! throws.
     */
    override fun canDisplaySimilarToCoachMarkInRevamp(): Boolean {
        return similarToVM?.canDisplaySimilarToCoachMarkInRevamp()!!
    }

    /**
     * The flag turns true 10 ms later, on the Looper of the calling thread.
     */
    override fun changeHeaderFooter() {
        Handler().postDelayed({
            isExitIntentCheckEnabled = true
        }, 10)
    }

    fun dismissProgressDialog() {
    }

    override fun getActivityContext(): FragmentActivity? {
        return activity
    }

    override fun getBankOfferList(): BankOffer? {
        return bankOffer
    }

    override fun getBannerComponent(): Component? {
        return bannerComponent
    }

    override fun getBargainUrgencyTag(): Pair<Boolean, String> {
        return productViewModel.bargainUrgencyTag
    }

    override fun getBaseOptionsOption(): ProductOptionItem? {
        return productViewModel.option
    }

    fun getBrandID(): String {
        return productViewModel.product?.brandResponse?.brand?.code ?: ""
    }


    // PDP Info Setters



    // PDP Extras
    var bankOfferApiAvailable: Boolean = false

    /**
     * The same NewPDPViewModel instance as pdpViewModel and productViewModel.
     */
    private val productViewModelLazy: Lazy<NewPDPViewModel> =
        lazy { ViewModelProvider(this)[NewPDPViewModel::class.java] }
    // the activity's, as rvModel is: the viewed products rvModel stores and fetches reach this page's observers
    private val appPreferencesLazy: Lazy<RVModel> =
        lazy { ViewModelProvider(requireActivity(), BaseViewModelFactory { RVModel(RVRepo(requireActivity().application)) })[RVModel::class.java] }
    /**
     * requireParentFragment throws when this page has no parent fragment.
     */
    private val analyticsLazy: Lazy<SimilarSharedVM> =
        lazy { ViewModelProvider(requireParentFragment())[SimilarSharedVM::class.java] }
    /**
     * Fragment-scoped; login state and user type come from here.
     */
    private val userViewModelLazy: Lazy<UserViewModel> =
        lazy { ViewModelProvider(this)[UserViewModel::class.java] }

    var sizeLayoutManager: LinearLayoutManager? = null


    //banner

    // Confetti Animation

    fun getProductViewModel() = productViewModelLazy.value

    val recentlyViewedViewModel: RVModel
        get() = appPreferencesLazy.value

    fun getSimilarSharedViewModel() = analyticsLazy.value

    fun getUserViewModel() = userViewModelLazy.value

    val brandName: String
        get() = getProductViewModel().product?.brandResponse?.brand?.name ?: ""

    override fun getCurrentPrice(): Price? {
        return getProductViewModel().currentPrice
    }

    override fun getWasPrice(): Price? {
        return getProductViewModel().wasPrice
    }

    /**
     * Checks the product code against the shared wishlist sync list; a null code is looked up like
     * any other.
     */
    override fun isProductWishListed(productCode: String?): Boolean {
        return WishlistSyncUtil.getClosetProducts().contains(productCode)
    }

    override fun setHeaderSizeVisibility(visibilityType: Int) {
        sizeChartVisibility = visibilityType
    }

    override fun getSizeChartVisibility(): Int = sizeChartVisibility

    override fun setDisplayBestPrice(isDisplayBestPrice: Boolean) {
        displayBestPrice = isDisplayBestPrice
    }

    override fun getBrandSizeSwitchStatus() = brandSizeSwitchStatus

    /**
     * Reports whether the slider is open; false before the delegate exists.
     */
    override fun isSizeDialogVisible(): Boolean {
        return sizeSelectionUiDelegate?.isSliderParentVisible() ?: false
    }

    override fun getTrustMarkerText(): String? {
        return getProductViewModel().product?.fnlProductData?.trustMarkerTxt
    }

    public override fun getTrustMarkerImages(): ArrayList<ProductImage> =
        getProductViewModel().trustMarkerImages ?: arrayListOf()

    override fun getUtmSource(): String? {
        return getProductViewModel().utmSource
    }

    override fun getDescriptionDataList(sizeCode: String?): ArrayList<FeatureData>? {
        return getProductViewModel().getDescriptionDataList(sizeCode)
    }

    override fun shouldShowSizeComponent(): Boolean {
        return getProductViewModel().showS2Component
    }

    override fun shouldShowColorComponent(): Boolean {
        return getProductViewModel().showS1Component
    }

    override fun shouldAppendS1OnTitle(): Boolean {
        return getProductViewModel().appendS1OnTitle
    }

    override fun shouldAppendS2OnTitle(): Boolean {
        return getProductViewModel().appendS2OnTitle
    }

    override fun getSellingPointUrgencyTag(): Pair<Boolean, String> {
        return getProductViewModel().getSellingPointUrgencyTag()
    }

    override fun getSelectedVariant(): ProductOptionVariant? =
        getProductViewModel().selectedProduct

    override fun prodImages(): ArrayList<ProductImage>? = getProductViewModel().imageUrls

    override fun prodSpotLight(): SpotLight? = getProductViewModel().spotLight

    override fun getPriceErrorMsg(): String? = getProductViewModel().priceError?.errorMsg

    override fun showPriceError(): Boolean = getProductViewModel().showPricingError()

    override fun getSizeMeasurementsValue(): String = sizeMeasurements

    override fun getPromotionOffers() =
        getProductViewModel().product?.potentialPromotions as ArrayList<ProductPromotion>?

    override fun getRecentlyViewedProducts(): ArrayList<Product>? {
        return recentlyViewedProducts
    }

    override fun getReferralAmount() = referralAmount

    override fun getPRState(): Int {
        return getProductViewModel().prState
    }

    override fun getPRInfo(): Price? {
        return getProductViewModel().currentPrice
    }

    override fun getSelectedSizeCode(): String? = getProductViewModel().selectedSizeCode

    override fun getSelectedColor(): String? =
        getProductViewModel().product?.fnlColorVariantData?.color

    override fun getSimilarProducts(): ArrayList<Product>? = similarProducts

    override fun getSimilarProductsWishlistState(): SimilarProductWishlistDataHolder? {
        return getProductViewModel().getSimilarProductWishlistDataHolder()
    }

    override fun getProductSizeFormat(): String? = getProductViewModel().sizeFormat

    override fun getFnlProductData(): ProductfnlProductData? = getProductViewModel().fnlProductData

    override fun getColorList() = getProductViewModel().colorList

    override fun getSizeList() = getProductViewModel().sizeProductOptionList

    override fun getProductOptionList() = getProductViewModel().sizeProductOptionList

    override fun getProductCode(): String? = getProductViewModel().productCode

    override fun getProductStandardSizeFormat(): String? =
        getProductViewModel().standardSizeFormat

    override fun isStockAvailable(): Boolean = getProductViewModel().isStockAvailable()

    override fun getSizeGuideURL(): String? =
        getProductViewModel().getSizeGuideURL(isSizeDialogVisible())

    override fun getSelectedS1Value(): String? = getProductViewModel().selectedS1value

    override fun getMandatoryDisclosure(): ArrayList<MandatoryInfo>? =
        getProductViewModel().mandatoryDisclosure

    override fun isReturnable(): Boolean? = getProductViewModel().isReturnable

    override fun setRvVisible(isVisible: Boolean) {
        footerRvVisible = isVisible
    }

    override fun isDODEnded() = dodEnded

    override fun setDODEnded(isEnded: Boolean) {
        this.dodEnded = isEnded
    }

    override fun startDeal(
        currentTime: Long,
        dealEndTime: Long,
        isDealEnabled: Boolean,
        dealPrice: String?
    ) {
    }

    override fun setSimilarVisible(isVisible: Boolean) {
        similarVisible = isVisible
    }

    override fun setCapsuleVisible(isVisible: Boolean) {
        capsuleVisible = isVisible
    }

    override fun setDisplaySimilarToCoachMarkInRevamp(coachMarkShown: Boolean) {
        similarToVM?.setDisplaySimilarToCoachMarkInRevamp(coachMarkShown)
    }

    override fun setKypVisible(isVisible: Boolean) {
        kypVisible = isVisible
    }

    /**
     * Any visible list section hides the footer, the deal view and the price error.
     */
    override fun isFooterAnyItemVisible(): Boolean {
        return footerRvVisible || similarVisible || capsuleVisible || kypVisible
    }

    override fun isUserOnline(): Boolean? {
        return getUserViewModel().isUserOnline
    }

    override fun getFragmentContext(): Context? = context

    override fun getFragment(): Fragment = this

    override fun getVideUrl(): String? {
        return getProductViewModel().videoUrl
    }

    /**
     * Compares the trimmed class description with "Fine Jewellery", ignoring case. A null
     * description counts as not equal, so GST is shown.
     */
    override fun showGST(): Boolean {
        return getProductViewModel().classDesc?.trim().equals(
            "Fine Jewellery",
            ignoreCase = true
        )
            .not()
    }

    override fun isSimilarRvVisible() = similarVisible

    override fun getRatingInfo(): RatingsResponse? =
        getProductViewModel().product?.ratingsResponse

    override fun postsResponse(): PostsResponse? =
        getProductViewModel().product?.postsResponse

    override fun isFreeSize(): Boolean? {
        return getProductViewModel().freeSize
    }

    override fun getEddResult(): EddResult? {
        return eddResult
    }

    override fun getSizeRecommendationData(): ProductUserSizeRecomResponse? {
        return sizeRecomResponse
    }

    override fun isLuxe(): Boolean {
        return isLuxeEnabled
    }

    override fun getLuxeFooterData(): ArrayList<LuxeFooterData>? {
        return this.luxeFooterData
    }

    fun showProgressView() {
        activityFragmentListener.startLoader()
    }

    override fun scrollToShowMoreInfoModel() {
        controller?.adapter?.let {
            recyclerView?.smoothScrollToPosition(it.itemCount)
        }
    }

    override fun scrollToTop() {
        recyclerView?.scrollToPosition(0)
    }

    /**
     * Needs both the out-of-stock similar config and the extras' flag; with no extras it returns
     * false.
     */
    override fun isHalfPDP(): Boolean =
        CartRepo.isOOSimilarEnabled() && pdpExtras?.isHalfPDP == true

    override fun getInfoSetter(): PDPInfoSetter {
        return this
    }

    override fun getPriceBreakUp(selectedS2: String?): ArrayList<PriceBreakUp>? {
        return getProductViewModel().getPriceBreakUpData(selectedS2)
    }

    override fun getProduct(): Product? = getProductViewModel().product

    override fun getTabType() = tabType

    override fun showConfetti() {
        SaleUtil.handleSaleAnimation(confettiAnimationView)
    }

    fun getSaleClickAnimation(): LottieAnimationView? = confettiAnimationView

    fun setSaleClickAnimation(confettiAnimationView: LottieAnimationView?) {
        this.confettiAnimationView = confettiAnimationView
    }

    override fun showShowRatingsView(): Boolean {
        return getProductViewModel().checkIfRatingsViewAvailable()
    }

    override fun proceedToSaveToCloset() {
        handleSaveForLater()
    }

    override fun getDodTimerFinishListener(): DodTimerFinishListener = this

    override fun getProductTag(): String? = getProductViewModel().productTag

    override fun getSelectedSizeToolTipPriority(): EnumPdpSizeTooltipPriority =
        currentSizeTooltipPriority

    override fun getCartButtonText(): String? = addToCartEventName

    override fun showPriceBreakUp(): Boolean {
        return getProductViewModel().isPriceBreakUpAvailable
    }

    override fun getSizeToolTipText(): Array<String>? {
        return getProductViewModel().getSizeToolTipText()
    }

    override fun isBankOfferApiAvailable(): Boolean {
        return bankOfferApiAvailable
    }

    override fun isAddingItemToCart(): Boolean {
        return addingItemToCart
    }

    override fun isAddedToCart(): Boolean {
        return addedToCart
    }

    override fun getSizeDisplayType(): String? {
        return getProductViewModel().sizeDisplayType
    }

    override fun isClickedEdd(): Boolean {
        return clickedEdd
    }

    override fun getSelectedSizeName(): String? {
        return getProductViewModel().selectedSizeName
    }

    override fun getSelectedSizeSet(): MutableSet<String> {
        return trackedItems
    }

    override fun isTrustMarkerImagesAvailable(): Boolean {
        return !getProductViewModel().trustMarkerImages.isNullOrEmpty()
    }

    override fun getInitialPrice(): Double? {
        return getProductViewModel().initialPrice
    }

    override fun isOfferBundleAvailable(): Boolean {
        return getProductViewModel().product?.isBundleOfferAvailable!!
    }

    /**
     * Returns false, so the touch is not consumed here and the slider's own touch handling still
     * runs.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, motionEvent: MotionEvent?): Boolean {
        return false
    }

    override fun shouldShowBrandSizingSwitch() = getProductViewModel().isBrandSizeOptionAvailable

    /** Stops the add-to-bag ticker and lets the button take taps again. */
    fun stopCartProgress() {
        cancelTimer()
        addingItemToCart = false
        addToCartButton?.isClickable = true
    }

    /**
     * Also shows the cart icon that setTimer hid.
     */
    fun hideAddToCartProgress() {
        stopCartProgress()
        addToCartImageView?.visibility = View.VISIBLE
    }

    /** The bag button turns into "view bag" once the product is in the bag. */
    fun showAddToCartSuccess() {
        addedToCart = true
        updateCartButton(true, productViewModel.isStockAvailable())
    }

    fun showLuxeAddToCartSuccess() {
        addedToCart = true
        updateLuxeCartButton(true, productViewModel.isStockAvailable())
    }

    /** User voice (what buyers said about the fit) is the fit tag of the product page. */
    private fun isUserVoiceEnabled(): Boolean = ConfigUtils.isFitTagEnabled()

    /**
     * Same as isFitTagVisible, including its write to userVoiceMessage.
     */
    private fun isUserVoiceAvailable(): Boolean = isFitTagVisible()

    /** Loads the product's styling ideas ("lifestyle" looks) once the product is known. */
    private fun getlifestyle() {
        // Only a rebuild runs; the controller then reads the product already stored.
        controller?.requestModelBuild()
    }

    /** Loads the other colours' images ahead, so switching colour shows them at once. */
    private fun prefetchColorImages() {
        // Asks Glide to load every variant image into its cache ahead of use; nothing happens
        // without a context.
        val context = context ?: return
        productViewModel.product?.productOptionVariants?.forEach { option ->
            option.image?.url?.let { url ->
                com.bumptech.glide.Glide.with(context).load(com.vallelia.ajio.services.helper.UrlHelper.getInstance().getImageUrl(url)).preload()
            }
        }
    }

    /** The page's product joins the recently viewed list (in stock, full page only). */
    private fun addRecentlyViewedProduct() {
        // Only in-stock products on the full page are added. A missing, empty or non-numeric price
        // becomes 0; for example, "1299.00" gives 1299.0.
        val product = productViewModel.product ?: return
        val code = product.code ?: return
        if (!isHalfPDP() && productViewModel.isStockAvailable()) {
            rvModel.addRecentlyViewed(code, (product.price?.value ?: "0f").toFloatOrNull() ?: 0f, isLuxe())
        }
    }

    /**
     * The dialog is not cancelable, so its button is the only way to close it; the button
     * dismisses the dialog and then runs onButtonClick.
     */
    private fun showMsgDialog(message: String?, buttonText: String, onButtonClick: () -> Unit) {
        val context = context ?: return
        androidx.appcompat.app.AlertDialog.Builder(context)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(buttonText) { dialog, _ ->
                dialog.dismiss()
                onButtonClick()
            }
            .show()
    }

    private fun showErrorMsgDialog(message: String?, onButtonClick: () -> Unit) {
        showMsgDialog(message, getString(R.string.cart_ok), onButtonClick)
    }

    /**
     * The product cannot be bought in the asked quantity: the message shows and the page closes
     * when the countdown (from [elapsedSeconds]) ends.
     */
    private fun startCountDown(message: String?, elapsedSeconds: Int) {
        // remaining = max(3 − elapsedSeconds, 0): 0 seconds elapsed waits 3000 ms, and 5 waits 0.
        // The back press runs only if the fragment is still added by then.
        showNotification(message, message)
        val remaining = (OUT_OF_STOCK_COUNTDOWN_SECONDS - elapsedSeconds).coerceAtLeast(0)
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded) activityFragmentListener.onFragmentBackPressed()
        }, remaining * 1000L)
    }

    /** The product could not be loaded: the page is emptied and says so. */
    private fun showNoContentPage(fragment: Fragment) {
        // Does nothing once the fragment is detached; otherwise it shows the error toast with its
        // accessibility wording.
        if (!fragment.isAdded) return
        pdpMainLayout.visibility = View.GONE
        UiUtils.stopShimmer(mPDPShimmerLayout)
        val msg = getString(R.string.something_wrong_msg)
        showNotification(msg, String.format(getString(R.string.acc_error_message), msg))
    }

    /** After the login for a review's Helpful: the page marks the review and sends the like (as ProductDetailsLambda's review kind). */
    private fun openReviewRatingScreen(reviewId: Int, isFromLogin: Boolean) {
        // Sets the review id and the login flag on the product's ratings so the next rebuild can
        // mark that review, then sends the helpful update.
        productViewModel.product?.ratingsResponse?.reviewIdChanged = reviewId
        productViewModel.product?.ratingsResponse?.isFromLoginFlow = isFromLogin
        controller?.requestModelBuild()
        customerReviewViewModelLazy.value.updateReviews(reviewId)
    }

    /**
     * Once the page is laid out, a one-pixel scroll lets the video autoplay helper (which follows
     * the list's scrolling) start the video in view.
     */
    private fun showFilterVideoIntro() {
        // Runs only while the fragment is added.
        if (isAdded) recyclerView?.smoothScrollBy(0, 1)
    }
}

