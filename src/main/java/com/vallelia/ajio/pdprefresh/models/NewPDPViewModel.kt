package com.vallelia.ajio.pdprefresh.models

import android.app.Application
import android.os.Message
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.data.repo.PDPRepo
import com.vallelia.ajio.data.repo.WishListRepo
import com.vallelia.ajio.pdprefresh.EnumPdpSizeTooltipPriority
import com.vallelia.ajio.plp.delegates.WishlistDelegate
import com.vallelia.ajio.services.data.Cart.CartCount
import com.vallelia.ajio.services.data.Offers.BankOffer
import com.vallelia.ajio.services.data.Price
import com.vallelia.ajio.services.data.Product.EddResult
import com.vallelia.ajio.services.data.Product.FeatureData
import com.vallelia.ajio.services.data.Product.KYPMedia
import com.vallelia.ajio.services.data.Product.MandatoryInfo
import com.vallelia.ajio.services.data.Product.PrepaidOffers
import com.vallelia.ajio.services.data.Product.PriceBreakUp
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductImage
import com.vallelia.ajio.services.data.Product.ProductOptionItem
import com.vallelia.ajio.services.data.Product.ProductOptionVariant
import com.vallelia.ajio.services.data.Product.ProductUserSizeRecomData
import com.vallelia.ajio.services.data.Product.ProductUserSizeRecomResponse
import com.vallelia.ajio.services.data.Product.ProductfnlProductData
import com.vallelia.ajio.services.data.Product.SimilarProductWishlistDataHolder
import com.vallelia.ajio.services.data.Product.SpotLight
import com.vallelia.ajio.services.data.referral.ReferralConfigCash
import com.vallelia.ajio.services.query.QueryCodWithProductCode
import com.vallelia.ajio.services.query.QueryProductDetails

/**
 * The product page's state: the product and what the page derives from it (colours, sizes,
 * images, prices, the selected size), the page's requests (details, delivery date, size
 * recommendation, closet count) and the flags the page reads between its screens.
 */
class NewPDPViewModel(application: Application) : AndroidViewModel(application) {

    /** A price the page could not work out: shown above the footer with its message. */
    data class PriceError(val showError: Boolean, val errorMsg: String?)

    private val pdpRepo = PDPRepo()

    val wishlistDelegate: WishlistDelegate = WishlistDelegate(WishListRepo(application))

    @get:JvmName("productValue")
    @set:JvmName("productValueSet")
    var product: Product? = null

    var selectedProduct: ProductOptionVariant? = null
    var storeId: String? = null
    var utmSource: String? = null
    var searchQuery: String? = null
    var halfPDPSelectedSize: String? = null
    var message: Message = Message()
    var addedToCart: Boolean = false

    /** addedToCart under the name the cart-id observers read it by. */
    val isAddedToCart: Boolean
        get() = addedToCart

    /** Whether the next page message may still be shown as a notification (it shows once, then waits to be re-armed). */
    var notifValidations: Boolean = false
    var loginSaveForLaterPrdCode: String? = null
    var prState: Int = 0
    var isPRStateUpdatePossible: Boolean = false
    var selecetedSizeToolTipPriority: EnumPdpSizeTooltipPriority = EnumPdpSizeTooltipPriority.BRAND_VOICE
    var quantityOutOfStock: String? = null
    var errorMessage: String = ""
    var prepaidOffers: PrepaidOffers? = null
    var priceError: PriceError? = null
    var selectedSizeCode: String? = null
    var selectedSizeName: String? = null

    var productCode: String? = null
        private set
    var productName: String? = null
        private set
    var productTag: String? = null
    var classDesc: String? = null
    var fnlColorCode: String? = null
    var videoUrl: String? = null
    var zoomMobileAppVideoUrl: String? = null
    var option: ProductOptionItem? = null
        private set
    var sizeDisplayType: String? = null
        private set
    var sizeFormat: String? = null
    var standardSizeFormat: String? = null
    var freeSize: Boolean? = null
    var colorList: ArrayList<ProductOptionVariant>? = null
        private set
    var sizeProductOptionList: ArrayList<ProductOptionVariant>? = null
        private set
    var rvOtionVariantList: ArrayList<ProductOptionVariant>? = null
        private set
    var imageUrls: ArrayList<ProductImage>? = null
        private set
    var zoomUrls: ArrayList<String>? = null
        private set
    var trustMarkerImages: ArrayList<ProductImage>? = null
    var comprehensiveProductImagesVideos: ArrayList<KYPMedia> = ArrayList()
    var spotLight: SpotLight? = null
    var fnlProductData: ProductfnlProductData? = null
        private set
    var mandatoryDisclosure: ArrayList<MandatoryInfo>? = null
        private set
    var currentPrice: Price? = null
        private set
    var wasPrice: Price? = null
        private set
    var initialPrice: Double? = null
        private set
    var isReturnable: Boolean? = null
        private set
    var isPriceBreakUpAvailable: Boolean = false
    var isBrandSizeOptionAvailable: Boolean = false
    var bargainUrgencyTag: Pair<Boolean, String> = Pair(false, "")

    /** The colour (S1) and size (S2) selections: whether the page shows them and adds them to its title. */
    var showS1Component: Boolean = false
    var showS2Component: Boolean = false
    var appendS1OnTitle: Boolean = false
    var appendS2OnTitle: Boolean = false
    var s1DisplayName: String? = null
    var s2DisplayName: String? = null
    var selectedS1value: String? = null

    val productDetailsObservable = MutableLiveData<DataCallback<Product>>()
    val productEddObservable = MutableLiveData<DataCallback<EddResult>>()
    val productUserSizeRecomObservable = MutableLiveData<DataCallback<ProductUserSizeRecomResponse>>()
    val wishlistCountObservable = MutableLiveData<DataCallback<CartCount>>()
    val bankOffersListObservable = MutableLiveData<DataCallback<BankOffer>>()
    val referralConfigCashLD = MutableLiveData<DataCallback<ReferralConfigCash>>()
    val shareObservable = MutableLiveData<String>()
    val showNotiLD = MutableLiveData<String>()
    val reviewIdLD = MutableLiveData<Int?>()

    private var prevProductDetailsSuccessful = false
    private var sizeRecommendation: ProductUserSizeRecomResponse? = null

    fun getProduct(): Product? = product

    /** Takes in a loaded product and everything the page derives from it. */
    fun setProductData(product: Product?) {
        this.product = product
        productCode = product?.code
        productName = product?.name
        option = product?.baseOptions?.firstOrNull()?.options?.firstOrNull()
        sizeDisplayType = option?.sizeDisplayType
        colorList = product?.productOptionVariants?.let { ArrayList(it) }
        sizeProductOptionList = product?.variantOptions?.let { ArrayList(it) }
        rvOtionVariantList = sizeProductOptionList
        imageUrls = product?.images?.let { ArrayList(it) }
        zoomUrls = product?.productZoomImages?.let { ArrayList(it) }
        fnlProductData = product?.fnlProductData
        mandatoryDisclosure = product?.mandatoryInfo?.let { ArrayList(it) }
        currentPrice = product?.price
        wasPrice = product?.wasPriceData
        isReturnable = product?.isReturnable
        if (initialPrice == null) initialPrice = product?.price?.value?.toDoubleOrNull()
        freeSize = sizeProductOptionList?.size == 1
        showS1Component = !colorList.isNullOrEmpty()
        showS2Component = !sizeProductOptionList.isNullOrEmpty()
        selectedS1value = colorList?.firstOrNull { it.isSelected }?.color
    }

    fun setStoreId(storeId: String?) {
        this.storeId = storeId
    }

    fun setSelecetedSizeToolTipPriority(priority: EnumPdpSizeTooltipPriority) {
        selecetedSizeToolTipPriority = priority
    }

    fun setPrevProductDetailsSuccessful(successful: Boolean) {
        prevProductDetailsSuccessful = successful
    }

    fun getProductDetails(productCode: String, options: Array<String>, isUserTypeApiCalled: Boolean) {
        val query = QueryProductDetails()
        query.productCode = productCode
        query.storeId = storeId
        query.options = options
        pdpRepo.getProductDetails(query, productDetailsObservable)
    }

    fun getProductEdd(pincode: String?, productCode: String, quantity: Int, isExchange: Boolean) {
        val query = QueryCodWithProductCode()
        query.productCode = productCode
        query.pincode = pincode
        query.quantity = quantity.toString()
        query.setExchange(isExchange)
        pdpRepo.getProductEdd(query, productEddObservable)
    }

    fun getProductEddNew(pincode: String?, productCode: String, quantity: Int, isExchange: Boolean, product: Product?) {
        this.product = product ?: this.product
        getProductEdd(pincode, productCode, quantity, isExchange)
    }

    fun getUserSizeRecomData(recomData: ProductUserSizeRecomData) {
        pdpRepo.getRecommendedUserSize(recomData, productUserSizeRecomObservable)
    }

    fun getWishListCount() {
        pdpRepo.getWishListCount(wishlistCountObservable)
    }

    fun isStockAvailable(): Boolean {
        val variant = selectedProduct
        return if (variant != null) variant.isStockAvailable else (product?.stock?.stockLevel ?: 0) > 0
    }

    fun isSimilarProductEnable(): Boolean = !isStockAvailable() || product?.variantOptions.isNullOrEmpty().not()

    fun checkPriceError(): Boolean = priceError?.showError == true

    fun showPricingError(): Boolean = checkPriceError()

    fun getErrorMessage(): String = errorMessage

    fun getSizeProductOptionList(): ArrayList<ProductOptionVariant>? = sizeProductOptionList

    fun getSelectedProductionCode(): String? = selectedProduct?.code ?: productCode

    fun getSimilarProductWishlistDataHolder(): SimilarProductWishlistDataHolder? = null

    fun getSellingPointUrgencyTag(): Pair<Boolean, String> = bargainUrgencyTag

    fun getDescriptionDataList(sizeCode: String?): ArrayList<FeatureData>? = product?.featureData?.let { ArrayList(it) }

    fun getPriceBreakUpData(selectedS2: String?): ArrayList<PriceBreakUp>? = null

    /** The size chosen on the size chart page: the size whose code it names. */
    fun onSizeClickedFromWebView(sizeCode: String?) {
        onSizeClicked(sizeCode)
    }

    fun onSizeClicked(sizeCode: String?) {
        val variant = sizeProductOptionList?.firstOrNull { it.code == sizeCode } ?: return
        selectedProduct = variant
        selectedSizeCode = variant.code
        selectedSizeName = variant.sizeValue
    }

    fun resetSizes() {
        selectedProduct = null
        selectedSizeCode = null
        selectedSizeName = null
    }

    fun updateReviewIdForLoginFLow(reviewId: Int?) {
        reviewIdLD.value = reviewId
    }

    fun onShareBtnClick() {
        shareObservable.value = product?.url
    }

    override fun onCleared() {
        super.onCleared()
        pdpRepo.cancelRequests()
    }
}
