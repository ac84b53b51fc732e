package com.vallelia.ajio.pdprefresh.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.home.listener.CartClosetListener
import com.vallelia.ajio.home.listener.HomeListener
import com.vallelia.ajio.home.listener.TabListener
import com.vallelia.ajio.home.listener.ToolbarListener
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver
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
import com.vallelia.ajio.pdprefresh.callbacks.DiscoverBrandCallback
import com.vallelia.ajio.pdprefresh.callbacks.MoreProductOfferCallback
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoSetter
import com.vallelia.ajio.pdprefresh.callbacks.SimilarPopListener
import com.vallelia.ajio.pdprefresh.callbacks.StylishIdeasCallback
import com.vallelia.ajio.pdprefresh.controller.NewPDPController
import com.vallelia.ajio.pdprefresh.models.CustomerReviewViewModel
import com.vallelia.ajio.pdprefresh.models.PdpWishlistViewModel
import com.vallelia.ajio.pdprefresh.uidelegate.SizeSelectionUiDelegate
import com.vallelia.ajio.plp.callbacks.AssuredGiftClickListener
import com.vallelia.ajio.plp.callbacks.BrandDescriptionClickListener
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickListener
import com.vallelia.ajio.ratings.listeners.RateReviewClickListener
import com.vallelia.ajio.ratings.utils.RatingGAutils
import com.vallelia.ajio.services.data.Product.ProductOptionVariant
import com.vallelia.ajio.services.entity.Banner
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.InAppUpdateListener
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.SizeUtil
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.visible
import com.vallelia.ajio.videoPlayer.player.AjioMultiVideoPlayer
import com.vallelia.ajio.view.ActivityFragmentListener
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.HashSet
import unnamed.AnalyticsHelper
import unnamed.ComposeNodeHelper
import unnamed.LazyFactory

@AndroidEntryPoint
class NewProductDetailsFragment : BaseActivityFragment(),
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
    FragmentActivityResultListener, SimilarPopListener, AssuredGiftClickListener,
    InAppUpdateListener, RateReviewClickListener, BannerClickListner, StylishIdeasCallback,
    DiscoverBrandCallback {

    var isShareInProgress: Boolean = false
    var recyclerView: RecyclerView? = null
    var addToClosetButton: ImageButton? = null
    var controller: NewPDPController? = null

    lateinit var productDetailListener: ProductDetailListener
    lateinit var loginListener: LoginListener
    var activityFragmentListener: ActivityFragmentListener? = null
    var homeListener: HomeListener? = null
    var cartClosetListener: CartClosetListener? = null

    /**
     * While true, onColorClick returns before logging or switching colour, so a cart add in flight
     * is not interrupted.
     */
    var addingItemToCart = false

    var actionButtonText: TextView? = null
    var ajioVideoPlayer: AjioMultiVideoPlayer? = null
    var sizeSelectionUiDelegate: SizeSelectionUiDelegate? = null
    val trackedItems = HashSet<Any>()
    var addToCartEventName: String? = null
    var isLuxeEnabled: Boolean = false
    /**
     * Starts true and is cleared by every handled interaction below (clicks, colour switch,
     * banner, callout, mark as helpful).
     */
    var exitIntentCheckEnabled: Boolean = true;

    val productViewModelLazy = lazy(LazyFactory(this, 5))
    val bannerAdViewModelLazy = lazy(LazyFactory(this, 2))
    val customerReviewViewModelLazy: Lazy<CustomerReviewViewModel>
    val wishlistViewModelLazy: Lazy<PdpWishlistViewModel>
    val customEvents: NewCustomEventsRevamp
    var prevScreenName: String? = null
    var prevScreenType: String? = null

    /**
     * Online users are recorded at once. Offline, the review id is stored before the login dialog
     * (request 67) so it can be applied after login.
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
     * super is called after the switch, so it also sees request codes handled here and any unknown
     * codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            6 -> {
                if (getUserViewModel().isUserOnline) getProductViewModel().getWishListCount()
            }
            56 -> {
                if (getUserViewModel().isUserOnline) updatePrState(2)

                // PDP extras are processed again only when the network is up; the PR state update
                // depends only on the user being online.
                if (AnalyticsHelper.isNetworkAvailable(AJIOApplication)) processPdpExtras()
            }
            61 -> {
                // sizeCode is null when no data is returned and is passed on unchanged; the
                // rebuild then shows the chosen size.
                val sizeCode = data?.getStringExtra("recommendation_size_chart")
                getProductViewModel().onSizeClickedFromWebView(sizeCode)
                controller?.requestModelBuild()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * ProductDetailListener and ActivityFragmentListener are optional here; the other five
     * interfaces are required, and a host without one throws ClassCastException at attach time.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ProductDetailListener) productDetailListener = context
        if (context is ActivityFragmentListener) activityFragmentListener = context
        if (context is ToolbarListener) setToolbarListener(context) else
            throw ClassCastException(context.toString() + " must implement ToolbarListener")
        if (context is TabListener) setTabListener(context) else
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
     * Returns true when the back press is consumed here. With the exit intent check on, only an
     * open size slider consumes it (closing the slider and restoring the footer); otherwise false
     * lets normal back handling run.
     */
    override fun onBackClick(): Boolean {
        val result =
            if (shouldShowExitIntent()) {

                val isTalkBackEnabled: Boolean =
                    AppUtils.getInstance().checkIfTalkbackServiceEnabled()
                if (isTalkBackEnabled) {
                    // With TalkBack on, the list is made visible again before leaving or closing
                    // the slider.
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
                // When the exit intent check does not apply, back opens the similar-products sheet
                // and is always consumed.
                showSimilarToBottomSheet()
                true
            }
        return result
    }

    override fun onBannerClick(banner: Banner, bannerIndex: Int, hotspotUrl: String?) {
        exitIntentCheckEnabled = false
        // CMS ad banners are inert unless the PDP banner clickable flag is on; nothing is logged
        // or opened for them.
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
        // A null or empty hotspot URL only logs the click; no navigation happens.
        hotspotUrl?.run {
            if (isNotEmpty())
                DeepLinkResolver.getInstance().setPageLink(activity, this)
        }
    }


    override fun onBenefitCalloutViewClick(url: String) {
        exitIntentCheckEnabled = false
        productDetailListener.onBenefitCalloutClick(url)
    }

    override fun onClick(v: View?) {
        exitIntentCheckEnabled = false
        when (v?.id) {
            R.id.shop_the_look_bg -> {
            }
            R.id.add_to_cart_layout -> {
                // Guards against taps arriving while the fragment is detached or its activity is
                // closing.
                if (activity == null || requireActivity().isFinishing) return
                // No selected product means no size has been chosen yet, so the user is prompted
                // for a size instead of adding to cart.
                if (getProductViewModel() != null && getProductViewModel().selectedProduct == null) {
                    AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent(
                        "Add To Bag",
                        "Add To Bag/Ask To Choose Size",
                        "pdp screen"
                    )
                    // Half PDP has no size slider, so an accessibility notification is shown
                    // instead.
                    if (isHalfPDP) {
                        val alertString = UiUtils.getString(R.string.acc_alert_message)
                        val alertMessage = String.format(
                            alertString, UiUtils.getString(
                                R.string.select_the_size
                            )
                        )
                        showNotification(UiUtils.getString(R.string.select_the_size), alertMessage)
                    } else {
                        // If the slider is already open, a heads-up prompt is shown rather than
                        // opening it again.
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
                    // The button label decides the action. A case-insensitive match can only
                    // succeed when addToCartEventName is non-null, so the !! below holds. The same
                    // string is used as the Firebase event name.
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

            // A second tap while the flag is set is ignored. The flag must be cleared once sharing
            // finishes, or every later share tap does nothing.
            R.id.pdp_share_fleek, R.id.pdp_share -> if (!isShareInProgress) {
                isShareInProgress = true
                getProductViewModel().onShareBtnClick()
                return
            }

            R.id.pdp_refresh -> onRefreshClicked()
        }
    }

    /**
     * A colour switch logs two analytics events and then opens a new details fragment for
     * colorCode. An empty colorCode only logs.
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
            // A null variant list is logged as the text "null", not "0".
            bundle.putString("product_no_variant", productsList?.size.toString())
            AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent(
                "variant image switch",
                colorCode,
                "pdp screen",
                ComposeNodeHelper.toMap(bundle)
            )
            // Stays empty unless the standard size guide is enabled and a size variant is already
            // selected.
            var universalSize = ""
            if (UiUtils.isStandardSizeGuideEnabled()) {
                val selectedSizeVariant = getProductViewModel().getProduct()?.selectedSizeVariant
                if (selectedSizeVariant != null) {
                    universalSize =
                        SizeUtil.getFullUniversalDisplayValue(selectedSizeVariant)
                            ?: ""
                }
            }

            // Requires a loaded product; the !! throws if getProduct() returns null.
            val colorValue = UiUtils.getColorValue(getProductViewModel().getProduct()!!)
            val mParams = Bundle()
            var tag = ""
            mParams.putString(customEvents.getPRODUCT_ID(), getProductViewModel().getProduct()?.code ?: "")
            mParams.putString(
                customEvents.getPRODUCT_NAME(),
                getProductViewModel().getProduct()?.name ?: ""
            )
            mParams.putString(
                customEvents.getPRODUCT_BRAND(),
                getProductViewModel().getProduct()?.brandName ?: ""
            )
            mParams.putString(
                customEvents.getPRODUCT_PRICE(),
                getProductViewModel().getProduct()?.price?.value ?: ""
            )
            mParams.putString(customEvents.getPRODUCT_COLOR(), colorValue)
            mParams.putString(customEvents.getPRODUCT_SIZE(), universalSize)
            mParams.putString(customEvents.getPRODUCT_DISCOUNT(), discountPercentage)
            mParams.putString(
                customEvents.getPRODUCT_CATEGORY(),
                getProductViewModel().getProduct()?.brickCategory
            )
            mParams.putString(
                customEvents.getPRODUCT_BRICK(),
                getProductViewModel().getProduct()?.brickCategory
            )
            mParams.putString(
                customEvents.getPRODUCT_MRP(),
                getProductViewModel().getProduct()?.price?.value
            )
            // The tag stays empty when the colour variant data gives no tag.
            if (!TextUtils.isEmpty(UiUtils.getProductTag(getProductViewModel().getProduct()?.fnlColorVariantData))) {
                tag = UiUtils.getProductTag(getProductViewModel().getProduct()?.fnlColorVariantData)
            }
            mParams.putString(customEvents.getPRODUCT_TAG(), tag)

            // The action and event labels differ only by palette/Luxe mode; the parameters are the
            // same.
            if (ConfigUtils.isNewColorPaletteOn() && !LuxeUtil.isLuxeEnabled()) {
                customEvents.newPushCustomEvent(
                    customEvents.getEC_PRODUCT_DETAILS_INTERACTIONS(),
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
                    customEvents.getEC_PRODUCT_DETAILS_INTERACTIONS(),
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

            if (!TextUtils.isEmpty(colorCode) && getProductViewModel() != null) {
                val builder = PDPExtras.Builder()
                val extras = builder.productCode(colorCode).build()
                productDetailListener.addProductDetailsFragment(extras)
            }
            // Scrolls back to the top so the switched product starts at its first section.
            recyclerView?.scrollToPosition(0)
    }


}
