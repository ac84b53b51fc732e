package com.vallelia.ajio.pdprefresh.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.GAEcommerceEvents
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.cart.CartFragment
import com.vallelia.ajio.home.AjioHomeActivity
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver
import com.vallelia.ajio.launch.deeplink.handlers.PLPLinkHandler
import com.vallelia.ajio.listener.FragmentActivityResultListener
import com.vallelia.ajio.listener.onFragmentBackClickListener
import com.vallelia.ajio.pdp.PDPUIDelegateListener
import com.vallelia.ajio.pdp.PDPUtils
import com.vallelia.ajio.pdp.callbacks.BannerClickListner
import com.vallelia.ajio.pdp.callbacks.OnColorClickListener
import com.vallelia.ajio.pdp.callbacks.OnProductClickListener
import com.vallelia.ajio.pdp.callbacks.OnPromotionClickListener
import com.vallelia.ajio.pdp.callbacks.OnSizeClickListener
import com.vallelia.ajio.pdp.callbacks.ProductDetailListener
import com.vallelia.ajio.pdp.callbacks.ReferralClickListener
import com.vallelia.ajio.pdp.data.ZoomExtras
import com.vallelia.ajio.pdprefresh.bottompopup.SimilarToBottomSheetFragment
import com.vallelia.ajio.pdprefresh.callbacks.DiscoverBrandCallback
import com.vallelia.ajio.pdprefresh.callbacks.MoreProductOfferCallback
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoSetter
import com.vallelia.ajio.pdprefresh.callbacks.SimilarPopListener
import com.vallelia.ajio.pdprefresh.callbacks.StylishIdeasCallback
import com.vallelia.ajio.pdprefresh.controller.NewPDPController
import com.vallelia.ajio.pdprefresh.fragments.uidelegate.NewPDPSizeChartUIDelegate
import com.vallelia.ajio.pdprefresh.models.NewPDPViewModel
import com.vallelia.ajio.pdprefresh.models.SimilarSharedVM
import com.vallelia.ajio.pdprefresh.models.SimilarToVM
import com.vallelia.ajio.pdprefresh.uidelegate.SizeSelectionUiDelegate
import com.vallelia.ajio.plp.callbacks.AssuredGiftClickListener
import com.vallelia.ajio.plp.callbacks.BrandDescriptionClickListener
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickListener
import com.vallelia.ajio.ratings.listeners.RateReviewClickListener
import com.vallelia.ajio.ratings.utils.RatingGAutils
import com.vallelia.ajio.ratings.viewmodel.RatingViewModel
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Offers.BankOffer
import com.vallelia.ajio.services.data.Product.PDPClosetActionIdentifier
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductOptionItem
import com.vallelia.ajio.services.data.Product.ProductUserSizeRecomResponse
import com.vallelia.ajio.services.data.Product.fleek.BrandResponse
import com.vallelia.ajio.services.entity.Component
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.InAppUpdateListener
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.view.ActivityFragmentListener
import com.vallelia.ajio.viewmodel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlin.Pair
import unnamed.bundleToMap
import unnamed.createStringBundle
import unnamed.readConfigFlag

/**
 * The product details screen. It serves as provider, setter and click callback for its delegates,
 * popups and sheets.
 */
@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class NewProductDetailsFragment : 
    Hilt_NewProductDetailsFragment(), PDPInfoProvider, PDPInfoSetter, PDPUIDelegateListener,
    OnPromotionClickListener, MoreProductOfferCallback, OnColorClickListener, OnSizeClickListener,
    View.OnClickListener, View.OnTouchListener, OnProductClickListener, onFragmentBackClickListener,
    LuxeFooterClickListener, BrandDescriptionClickListener, ReferralClickListener,
    FragmentActivityResultListener, SimilarPopListener, AssuredGiftClickListener, InAppUpdateListener,
    RateReviewClickListener, BannerClickListner, StylishIdeasCallback, DiscoverBrandCallback {

    private var controller: NewPDPController? = null
    private var similarToVM: SimilarToVM? = null
    var loginViewModel: LoginViewModel? = null
    private var bankOffer: BankOffer? = null
    private var stlPopFragment: NewSTLPopFragment? = null
    private var sizeChartDelegate: NewPDPSizeChartUIDelegate? = null
    private lateinit var footerView: View
    private var bannerComponent: Component? = null
    private lateinit var footerViewParent: LinearLayout
    private lateinit var productDetailListener: ProductDetailListener
    private var similarToBottomSheet: SimilarToBottomSheetFragment? = null
    private lateinit var activityFragmentListener: ActivityFragmentListener

    private var ratingViewModel: RatingViewModel? = null

    private var sizeSelectionUiDelegate: SizeSelectionUiDelegate? = null
    /**
     * Cleared whenever the user moves to another surface, such as the size slider, size guide,
     * cart, brand page, offer or similar sheet. changeHeaderFooter turns it back on.
     */
    private var isExitIntentCheckEnabled = true
    private val productViewModel: NewPDPViewModel by lazy {
        ViewModelProvider(this)[NewPDPViewModel::class.java]
    }
    private val similarSharedViewModel: SimilarSharedVM by lazy {
        // Scoped to the activity, not this fragment, so the popups shown from here read the values
        // written below.
        ViewModelProvider(requireActivity())[SimilarSharedVM::class.java]
    }
    private val customEvents: NewCustomEventsRevamp = AnalyticsManager.getInstance().newCustomEventsRevamp
    private var sizeRecomResponse: ProductUserSizeRecomResponse? = null
    private var prevScreenName: String? = null
    private var prevScreenType: String? = null
    private val notifier: Handler = object : Handler(Looper.getMainLooper()) {}

    override fun showSTLPopupFragment() {

        stlPopFragment = NewSTLPopFragment()
        // All shared values must be filled in before show(), which the popup reads them after.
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

    override fun showSliderFromDelegate() {
        isExitIntentCheckEnabled = false
        sizeSelectionUiDelegate?.showSizeSlider()
        // The size-guide button is set here only when size recommendation is enabled. The Luxe
        // variant below sets it unconditionally.
        if (Utility.isSizeRecommendationFeatureEnabled()) {
            sizeSelectionUiDelegate?.setGoToSizeGuideBtn(sizeRecomResponse)
        }
    }

    override fun showSliderFromDelegateLuxe() {
        // Luxe hides the footer and its parent before the slider opens.
        footerViewParent.visibility = View.GONE
        footerView.visibility = View.GONE
        sizeSelectionUiDelegate?.showSizeSlider()
        sizeSelectionUiDelegate?.setGoToSizeGuideBtn(sizeRecomResponse)

    }

    override fun showToolBar() {
        // A half PDP never shows the toolbar. Fleek also hides the separator.
        if (isHalfPDP.not()) {
            toolbarListener.showToolbarLayout()
            if (isFleek) {
                toolbarListener.handleToolbarSeparator(false)
            }
        }
    }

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

    fun startCartActivity() {
        isExitIntentCheckEnabled = false
        val cartFragment = CartFragment.newInstance()
        val bundle = Bundle()
        bundle.putBoolean("cart_tab_selection", true)
        cartFragment.arguments = bundle
        // The cart is added as a child of the listener's parent fragment with cart_tab_selection
        // true.
        activityFragmentListener.addChildFragment(activityFragmentListener.parentFragment, cartFragment, true, "CartFragment")
    }

    override fun startZoomActivity(position: Int) {
        productViewModel.onViewPagerImageClick()
        AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("Image action", "Zoom", "pdp screen")
        activity?.let {
            // Skips the zoom screen if the activity is already finishing.
            if (!it.isFinishing) {
                productDetailListener.addZoomFragment(ZoomExtras(position, productViewModel.zoomUrls, productViewModel.zoomMobileAppVideoUrl))
            }
        }
    }

    /**
     * Matches sizes case-sensitively, so "M" does not match "m". A missing stock level counts as
     * 0, and a null or empty size, or a product with no variant options, returns false.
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
     * Referral shows only outside Luxe and when all three config flags are on.
     */
    private fun isReferralEnabled(): Boolean {
        return !LuxeUtil.isLuxeEnabled() && readConfigFlag(AJIOApplication.Companion, ConfigManager.Companion, "referral_feature_enable") && readConfigFlag(AJIOApplication.Companion, ConfigManager.Companion, "referrer_enable") && readConfigFlag(AJIOApplication.Companion, ConfigManager.Companion, "referral_widget_pdp_enable")
    }

    private fun isFitTagVisible(): Boolean {
        // Writes the message into sizeRecomResponse even when the fit tag ends up hidden. The tag
        // shows only when the config enables it and the message is not empty.
        val problemMessage = getProductSizeChartTag("SIZECART")
        sizeRecomResponse?.userVoiceMessage = problemMessage
        return ConfigUtils.isFitTagEnabled() && problemMessage.isNotEmpty()
    }

    override fun viewAllProductClick(brandCode: String, brandName: String) {
        isExitIntentCheckEnabled = false
        val bundle = createStringBundle("brand_name", brandName, "brand_id", brandCode)
        PLPLinkHandler(activity).processPLPLink(null, "", "", 0, "s", null, bundle)
    }

    override fun viewStoreClick(brandId: String) {
        isExitIntentCheckEnabled = false
        val homeActivity = activity as? AjioHomeActivity
        // The internal Fleek deep-link flag is set before the page link is resolved. It is skipped
        // when the host is not AjioHomeActivity.
        homeActivity?.setInternalFleekDeepLink(true)
        DeepLinkResolver.getInstance()
            .setPageLink(activity, "https://shop.example/brand/" + brandId, false, null, true)
    }

    private fun pushGoToBagEvent() {
        val bundle = Bundle()
        productViewModel.product?.let {
            bundle.putString("Product_Vertical", it.verticalColor)
            bundle.putString("Product_Brick", it.brickCategory)
            bundle.putString("productName", it.name)
            // Reported as "In Stock" or "Out Of Stock" from isStockAvailable.
            bundle.putString("outofstock", if (productViewModel.isStockAvailable) "In Stock" else "Out Of Stock")
        }
        AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("Click", "Go To Bag", "pdp screen", bundleToMap(bundle))
        val gaCategory = customEvents.EC_PRODUCT_DETAILS_INTERACTIONS
        val gaLabel = "go to cart"
        val pageID = "pdp screen"
        val pageTopic = "pdp screen"
        val previousScreenTopic = prevScreenName
        val previousScreenType = prevScreenType
        // Both analytics events fire before navigation to the cart.
        customEvents.newPushCustomEvent(gaCategory, gaLabel, "", "view_bag", pageID, pageTopic, previousScreenTopic, previousScreenType = previousScreenType)
        startCartActivity()
    }

    private fun addToCloset(product: Product?, sizeName: String?, source: String?) {
        // Does nothing without a size. When storeId is empty, the store type comes from the
        // catalog, with catalogName preferred over catalog.
        if (!sizeName.isNullOrEmpty()) {
            showProgressView()
            productViewModel.wishlistDelegate.setAddToClosetProduct(product)
            productViewModel.addToCloset(sizeName,
                if (productViewModel.storeId.isNullOrEmpty()) GAEcommerceEvents.getStoreTypeFromCatalog(
                    product?.catalogName ?: product?.catalog
                ) else productViewModel.storeId?.toString() ?: "", source)
        }
    }

    private fun openCustomerPhotos() {
        RatingGAutils.pushReviewEventPDP("customer photos", "clicked", null, product?.code, product?.name, product?.brickCode)
        // Prefers the colour group, then the product code, else an empty string.
        val code = productViewModel.product?.fnlColorVariantData?.colorGroup ?: productViewModel.product?.code ?: ""
        // Shown on the activity's fragment manager rather than childFragmentManager.
        CustomerPhotosBottomSheet.newInstance(code, product)
            .show(requireActivity().supportFragmentManager, "CustomerReviewPhotosBottomSheet")
    }

    private fun showSimilarToBottomSheet() {
        isExitIntentCheckEnabled = false
        similarToBottomSheet = SimilarToBottomSheetFragment()
        // Both callbacks are set before show() so the sheet has them from its first use.
        similarToBottomSheet!!.pdpInfoProvider = this
        similarToBottomSheet?.productClickLister = this
        similarToBottomSheet?.show(requireActivity().supportFragmentManager, "SimilarToBottomSheet")
        // Resets the shared PDPUtils flags fromPDPDeeplink and exitIntentLoadOncePerSession each
        // time this sheet opens.
        PDPUtils.fromPDPDeeplink = false
        PDPUtils.exitIntentLoadOncePerSession = false
    }

    override fun removeFromCloset(
        product: Product?,
        itemCode: String?,
        sourceGA: String?,
        isSTLPopup: Boolean
    ) {
        isExitIntentCheckEnabled = false
        if (!itemCode.isNullOrEmpty()) {
            showProgressView()
            // The source, similar-STL popup or plain similar list, is recorded on the delegate
            // before the remove request starts.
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

    override fun canDisplaySimilarToCoachMarkInRevamp(): Boolean {
        // Requires similarToVM to be set, because the !! throws otherwise.
        return similarToVM?.canDisplaySimilarToCoachMarkInRevamp()!!
    }

    override fun changeHeaderFooter() {
        // Turns the check back on 10 ms later, on the looper of the calling thread rather than at
        // once.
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
        // Empty string when the brand code is missing.
        return productViewModel.product?.brandResponse?.brand?.code ?: ""
    }
}
