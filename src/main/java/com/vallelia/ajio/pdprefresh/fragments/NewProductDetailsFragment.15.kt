package com.vallelia.ajio.pdprefresh.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.vallelia.ajio.closet.WishlistSyncUtil
import com.vallelia.ajio.data.repo.CartRepo
import com.vallelia.ajio.home.listener.HomeListener
import com.vallelia.ajio.home.listener.TabListener
import com.vallelia.ajio.home.listener.ToolbarListener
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
import com.vallelia.ajio.pdprefresh.EnumPdpSizeTooltipPriority
import com.vallelia.ajio.pdprefresh.callbacks.DiscoverBrandCallback
import com.vallelia.ajio.pdprefresh.callbacks.MoreProductOfferCallback
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoSetter
import com.vallelia.ajio.pdprefresh.callbacks.SimilarPopListener
import com.vallelia.ajio.pdprefresh.callbacks.StylishIdeasCallback
import com.vallelia.ajio.pdprefresh.controller.NewPDPController
import com.vallelia.ajio.pdprefresh.models.NewPDPViewModel
import com.vallelia.ajio.pdprefresh.models.SimilarSharedVM
import com.vallelia.ajio.pdprefresh.models.SimilarToVM
import com.vallelia.ajio.pdprefresh.uidelegate.SizeSelectionUiDelegate
import com.vallelia.ajio.plp.callbacks.AssuredGiftClickListener
import com.vallelia.ajio.plp.callbacks.BrandDescriptionClickListener
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickListener
import com.vallelia.ajio.ratings.listeners.RateReviewClickListener
import com.vallelia.ajio.recentlyviewed.RVModel
import com.vallelia.ajio.services.data.Home.LuxeFooterData
import com.vallelia.ajio.services.data.Price
import com.vallelia.ajio.services.data.Product.EddResult
import com.vallelia.ajio.services.data.Product.FeatureData
import com.vallelia.ajio.services.data.Product.MandatoryInfo
import com.vallelia.ajio.services.data.Product.PriceBreakUp
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductImage
import com.vallelia.ajio.services.data.Product.ProductOptionVariant
import com.vallelia.ajio.services.data.Product.ProductPromotion
import com.vallelia.ajio.services.data.Product.ProductUserSizeRecomResponse
import com.vallelia.ajio.services.data.Product.ProductfnlProductData
import com.vallelia.ajio.services.data.Product.SimilarProductWishlistDataHolder
import com.vallelia.ajio.services.data.Product.SpotLight
import com.vallelia.ajio.services.data.Product.fleek.PostsResponse
import com.vallelia.ajio.services.data.ratings.RatingsResponse
import com.vallelia.ajio.utility.DodTimerFinishListener
import com.vallelia.ajio.utility.InAppUpdateListener
import com.vallelia.ajio.utility.SaleUtil
import com.vallelia.ajio.view.ActivityFragmentListener
import com.vallelia.ajio.viewmodel.UserViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.HashSet
import kotlin.Lazy
import kotlin.Pair
import kotlin.jvm.JvmStatic

@AndroidEntryPoint
class NewProductDetailsFragment :
    Hilt_NewProductDetailsFragment(), PDPInfoProvider, PDPInfoSetter,
    PDPUIDelegateListener, OnPromotionClickListener,
    MoreProductOfferCallback, OnColorClickListener, OnSizeClickListener, View.OnClickListener,
    View.OnTouchListener,
    OnProductClickListener, onFragmentBackClickListener,
    LuxeFooterClickListener, BrandDescriptionClickListener, ReferralClickListener,
    FragmentActivityResultListener, SimilarPopListener, AssuredGiftClickListener,
    InAppUpdateListener,
    RateReviewClickListener, BannerClickListner, StylishIdeasCallback, DiscoverBrandCallback {

    /**
     * Must be assigned before getSelectedSizeToolTipPriority is called; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentSizeTooltipPriority: EnumPdpSizeTooltipPriority

    // PDP Info Setters
    private var footerRvVisible: Boolean = false
    private var similarVisible: Boolean = false
    private var capsuleVisible: Boolean = false
    private var kypVisible: Boolean = false
    private var clickedEdd: Boolean = false

    private var luxeFooterData: ArrayList<LuxeFooterData>? = null
    private var referralAmount = 0f
    /**
     * Null until a tab type is assigned.
     */
    private var tabType: Int? = null
    /**
     * Holds whatever visibility value setHeaderSizeVisibility last passed in; 0 until then.
     */
    private var sizeChartVisibility: Int = 0

    /**
     * Must be assigned before getSizeMeasurementsValue is called, or the read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sizeMeasurements: String

    private var displayBestPrice: Boolean = false

    private var eddResult: EddResult? = null

    // PDP Extras
    private var pdpExtras: PDPExtras? = null
    private var similarProducts: ArrayList<Product>? = null
    private var recentlyViewedProducts: ArrayList<Product>? = null
    private var sizeRecomResponse: ProductUserSizeRecomResponse? = null
    /**
     * Stays null until setDODEnded is first called, so callers can tell "not reported yet" apart
     * from false.
     */
    private var dodEnded: Boolean? = null
    private var brandSizeSwitchStatus = false
    private var bankOfferApiAvailable: Boolean = false

    var productDetailListener: ProductDetailListener? = null
    /**
     * Must be set before showProgressView runs; that method reads it without a check.
     */
    lateinit var activityFragmentListener: ActivityFragmentListener
    /**
     * Each lazy ViewModel is created on first access and cached. The first call must happen once
     * the fragment is attached, because the ViewModelStore is not available before that.
     */
    private val productViewModelLazy: Lazy<NewPDPViewModel> =
        lazy { ViewModelProvider(this)[NewPDPViewModel::class.java] }
    private val appPreferencesLazy: Lazy<RVModel> =
        lazy { ViewModelProvider(this)[RVModel::class.java] }
    /**
     * Scoped to the parent fragment rather than this one, so sibling fragments under the same
     * parent share one instance. The first access throws IllegalStateException if this fragment is
     * not nested inside another fragment, and it must come after attachment.
     */
    private val analyticsLazy: Lazy<SimilarSharedVM> =
        lazy { ViewModelProvider(requireParentFragment())[SimilarSharedVM::class.java] }
    private val userViewModelLazy: Lazy<UserViewModel> =
        lazy { ViewModelProvider(this)[UserViewModel::class.java] }
    private var addToCartEventName: String? = null

    private var isLuxeEnabled: Boolean = false
    private var isShareInProgress: Boolean = false
    private var addingItemToCart = false
    private var addedToCart = false
    private var sizeSelectionUiDelegate: SizeSelectionUiDelegate? = null
    var sizeLayoutManager: LinearLayoutManager? = null

    /**
     * A HashSet, so repeated size codes are stored once. getSelectedSizeSet hands out this same
     * instance, so changes made by callers persist here.
     */
    private val trackedItems = HashSet<String>()

    private var controller: NewPDPController? = null //Controller for PDP Fragment recyclerview
    private var recyclerView: RecyclerView? = null
    lateinit var tabListener: TabListener
    lateinit var toolbarListener: ToolbarListener
    private var similarToVM: SimilarToVM? = null

    //banner
    var homeListener: HomeListener? = null

    // Confetti Animation
    private var confettiAnimationView: LottieAnimationView? = null

    fun getProductViewModel() = productViewModelLazy.value

    fun getRecentlyViewedViewModel() = appPreferencesLazy.value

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

    override fun isSizeDialogVisible(): Boolean {
        // With no size delegate attached, the dialog is treated as hidden.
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
        // Returns the same value as getCurrentPrice.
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

    /**
     * Returns the same list as getSizeList.
     */
    override fun getProductOptionList() = getProductViewModel().sizeProductOptionList

    override fun getProductCode(): String? = getProductViewModel().productCode

    override fun getProductStandardSizeFormat(): String? =
        getProductViewModel().standardSizeFormat

    override fun isStockAvailable(): Boolean = getProductViewModel().isStockAvailable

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

    override fun isFooterAnyItemVisible(): Boolean {
        // The footer counts as visible if any one of the four sections reported itself visible.
        // Each flag is updated independently by its own setter.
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

    override fun showGST(): Boolean {
        // Hides GST only for the "Fine Jewellery" class, ignoring case and surrounding spaces: "
        // fine JEWELLERY " hides it. A null classDesc compares unequal, so GST is then shown.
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
            // Targets the adapter's item count to reach the bottom of the list. Nothing happens
            // when there is no controller or adapter yet.
            recyclerView?.smoothScrollToPosition(it.itemCount)
        }
    }

    override fun scrollToTop() {
        recyclerView?.scrollToPosition(0)
    }

    override fun isHalfPDP(): Boolean =
        CartRepo.isOOSimilarEnabled() && pdpExtras?.isHalfPDP == true

    override fun getInfoSetter(): PDPInfoSetter {
        // This fragment acts as both info provider and info setter, so the setter calls write back
        // into the fields above.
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

    /**
     * The finish callback is delivered to this fragment itself.
     */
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
        // Returns the live set, not a copy.
        return trackedItems
    }

    override fun isTrustMarkerImagesAvailable(): Boolean {
        // False for both a null list and an empty one.
        return !getProductViewModel().trustMarkerImages.isNullOrEmpty()
    }

    override fun getInitialPrice(): Double? {
        return getProductViewModel().initialPrice
    }

    override fun isOfferBundleAvailable(): Boolean {
        // Requires a loaded product with a non-null bundle flag; if either is null, the !! throws
        // NullPointerException.
        return getProductViewModel().product?.isBundleOfferAvailable!!
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, motionEvent: MotionEvent?): Boolean {
        // Returning false leaves the event unconsumed, so normal touch handling of the view still
        // runs.
        return false
    }

    override fun shouldShowBrandSizingSwitch() = getProductViewModel().isBrandSizeOptionAvailable


    companion object {

        /**
         * Outside code can only read this; it throws if read before it is assigned.
         */
        lateinit var OPTIONS: Array<String>
            private set

        @JvmStatic
        fun newInstance(pdpExtras: PDPExtras): NewProductDetailsFragment =
            NewProductDetailsFragment().apply {
                val args = Bundle()
                // The extras travel as a Serializable argument under the "PDP_DATA" key, so they
                // survive fragment recreation. Code reading them back must use the same key.
                args.putSerializable("PDP_DATA", pdpExtras)
                arguments = args
            }
    }
}
