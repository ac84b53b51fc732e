/*
 * Holds the product page's state and requests in one AndroidViewModel. setProductData takes a
 * loaded Product and fills the derived fields: colour variants, size variants built from the
 * variant options, images, prices and the S1/S2 flags. onSizeClicked, setPriceUi, isStockAvailable
 * and the tooltip and model-info builders then read those fields. Most requests pass a
 * MutableLiveData to PDPRepo, CartRepo or the WishlistDelegate, and the repository posts a
 * DataCallback to it for the screens to observe; the two suspend functions return their results
 * directly. Many fields are plain mutable properties that the screens write and read, so their
 * values depend on call order: for example, a size can only be selected after setProductData has
 * built the size list.
 */
package com.vallelia.ajio.pdprefresh.models

import android.app.Application
import android.os.Message
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.LiveData
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsData
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.data.database.dbhelper.SearchRvDaoHelper
import com.vallelia.ajio.data.database.entity.SearchRv
import com.vallelia.ajio.data.repo.CartRepo
import com.vallelia.ajio.data.repo.CouponListRepo
import com.vallelia.ajio.referral.repo.ReferralRepo
import com.vallelia.ajio.services.data.Cart.CartIdDetails
import com.vallelia.ajio.services.data.Closet.SaveForLaterResponse
import com.vallelia.ajio.services.data.NoModel
import com.vallelia.ajio.services.data.Product.ProductStockLevelStatus
import com.vallelia.ajio.services.query.QueryCart
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.preferences.AppPreferences
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONException
import org.json.JSONObject
import unnamed.AppLogger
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
import com.vallelia.ajio.services.helper.UrlHelper
import kotlin.jvm.internal.Ref

/**
 * The product page's state: the product and what the page derives from it (colours, sizes,
 * images, prices, the selected size), the page's requests (details, delivery date, size
 * recommendation, closet count) and the flags the page reads between its screens.
 */
class NewPDPViewModel(application: Application) : AndroidViewModel(application) {

    /** A price the page could not work out: shown above the footer with its message. */
    data class PriceError(val showError: Boolean, val errorMsg: String?)

    /**
     * Handles the details, delivery date, size recommendation, wishlist count and RTB calls;
     * onCleared cancels its requests.
     */
    private val pdpRepo = PDPRepo()

    /**
     * All closet adds and removes go through this delegate: saveForLater, addToCloset and both
     * removeProductFromCloset overloads.
     */
    val wishlistDelegate: WishlistDelegate = WishlistDelegate(WishListRepo(application))

    /**
     * The getter and setter get their own JVM names so they do not clash with getProduct() below,
     * which has the same JVM signature.
     */
    @get:JvmName("productValue")
    @set:JvmName("productValueSet")
    var product: Product? = null

    /**
     * The size chosen through onSizeClicked; null before a size is chosen and after resetSizes.
     * isStockAvailable, setPriceUi, getSelectedProductionCode and getSizeToolTipText each fall
     * back or return early when it is null.
     */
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
    /**
     * Starts at BRAND_VOICE, and no method of this class changes it.
     */
    var selecetedSizeToolTipPriority: EnumPdpSizeTooltipPriority = EnumPdpSizeTooltipPriority.BRAND_VOICE
    var quantityOutOfStock: String? = null
    /**
     * Set by checkForBuyingPriceVariant when the chosen size is out of stock; no method here
     * clears it.
     */
    var errorMessage: String = ""
    var prepaidOffers: PrepaidOffers? = null
    /**
     * Read through checkPriceError; a null value counts as no error.
     */
    var priceError: PriceError? = null
    var selectedSizeCode: String? = null
    var selectedSizeName: String? = null

    /**
     * Only setProductData writes these. fetchPdpDetails falls back to productCode when it is given
     * no details query.
     */
    var productCode: String? = null
        private set
    var productName: String? = null
        private set
    var productTag: String? = null
    var classDesc: String? = null
    var fnlColorCode: String? = null
    var videoUrl: String? = null
    var zoomMobileAppVideoUrl: String? = null
    /**
     * The first option of the product's first base option; it is null when either list is missing
     * or empty.
     */
    var option: ProductOptionItem? = null
        private set
    var sizeDisplayType: String? = null
        private set
    var sizeFormat: String? = null
    var standardSizeFormat: String? = null
    /**
     * setProductData sets this to true only when there is exactly one size; with no size list it
     * is false, not null.
     */
    var freeSize: Boolean? = null
    var colorList: ArrayList<ProductOptionVariant>? = null
        private set
    var sizeProductOptionList: ArrayList<ProductOptionVariant>? = null
        private set
    /**
     * Holds the same size objects as sizeProductOptionList, in a list typed to allow null
     * elements.
     */
    var rvOtionVariantList: ArrayList<ProductOptionVariant?>? = null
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
    /**
     * Keeps the price of the first loaded product whose price parses as a number.
     */
    var initialPrice: Double? = null
        private set
    var isReturnable: Boolean? = null
        private set
    var isPriceBreakUpAvailable: Boolean = false
    var isBrandSizeOptionAvailable: Boolean = false
    /**
     * Defaults to (false, ""), and getSellingPointUrgencyTag returns it as it stands.
     */
    var bargainUrgencyTag: Pair<Boolean, String> = Pair(false, "")

    /** The colour (S1) and size (S2) selections: whether the page shows them and adds them to its title. */
    var showS1Component: Boolean = false
    var showS2Component: Boolean = false
    var appendS1OnTitle: Boolean = false
    var appendS2OnTitle: Boolean = false
    var s1DisplayName: String? = null
    var s2DisplayName: String? = null
    var selectedS1value: String? = null

    /**
     * Each LiveData holds the last DataCallback that the repository posted for its call, so an
     * observer that attaches late receives only that last result.
     */
    val productDetailsObservable = MutableLiveData<DataCallback<Product>>()
    val productEddObservable = MutableLiveData<DataCallback<EddResult>>()
    val productUserSizeRecomObservable = MutableLiveData<DataCallback<ProductUserSizeRecomResponse>>()
    val wishlistCountObservable = MutableLiveData<DataCallback<CartCount>>()
    val bankOffersListObservable = MutableLiveData<DataCallback<BankOffer>>()
    val referralConfigCashLD = MutableLiveData<DataCallback<ReferralConfigCash>>()
    /**
     * Set by onShareBtnClick to the full URL of the product.
     */
    val shareObservable = MutableLiveData<String>()
    val showNotiLD = MutableLiveData<String>()
    /**
     * Set by updateReviewIdForLoginFLow.
     */
    val reviewIdLD = MutableLiveData<Int?>()

    private var prevProductDetailsSuccessful = false
    private var sizeRecommendation: ProductUserSizeRecomResponse? = null

    fun getProduct(): Product? = product

    /**
     * The size of one variant option: its "standardSize" qualifier when that has a value, else its
     * "size" one, carrying the option's code, stock and prices.
     */
    private fun sizeVariantOf(item: ProductOptionItem): ProductOptionVariant? {
        // An option item without qualifiers gives no size, so the mapNotNull in setProductData
        // leaves it out.
        val qualifiers = item.variantOptionQualifiers ?: return null
        // The standardSize qualifier wins only when its value is not blank. For example, with
        // qualifiers [size = "M", standardSize = ""], the size qualifier "M" is used. The fallback
        // takes a size qualifier even when its value is blank.
        val size = qualifiers.firstOrNull { it.qualifier.equals("standardSize", ignoreCase = true) && !it.value.isNullOrBlank() }
            ?: qualifiers.firstOrNull { it.qualifier.equals("size", ignoreCase = true) }
            ?: return null
        // The qualifier object from the product is changed in place and returned, so it carries
        // the option item's code, stock and prices.
        size.code = item.code
        // Missing stock counts as 0. A stock level of 3 makes the size available, while null stock
        // makes it unavailable.
        size.stockLevel = item.stock?.stockLevel ?: 0
        size.isStockAvailable = size.stockLevel > 0
        size.priceData = item.priceData
        size.wasPriceData = item.wasPriceData
        return size
    }

    /** Takes in a loaded product and everything the page derives from it. */
    fun setProductData(product: Product?) {
        // Each derived field is recomputed from the argument. A null product sets them to null and
        // the flags to false, except initialPrice, which keeps its value.
        this.product = product
        productCode = product?.code
        productName = product?.name
        option = product?.baseOptions?.firstOrNull()?.options?.firstOrNull()
        sizeDisplayType = option?.sizeDisplayType
        // These are new ArrayLists, but their elements are the product's own objects. So
        // isSelected changes made by onSizeClicked also show on the product's variant qualifiers.
        colorList = product?.productOptionVariants?.let { ArrayList(it) }
        sizeProductOptionList = product?.variantOptions?.mapNotNull { sizeVariantOf(it) }?.let { ArrayList(it) }
        rvOtionVariantList = sizeProductOptionList?.let { ArrayList<ProductOptionVariant?>(it) }
        imageUrls = product?.images?.let { ArrayList(it) }
        zoomUrls = product?.productZoomImages?.let { ArrayList(it) }
        fnlProductData = product?.fnlProductData
        mandatoryDisclosure = product?.mandatoryInfo?.let { ArrayList(it) }
        currentPrice = product?.price
        wasPrice = product?.wasPriceData
        isReturnable = product?.isReturnable
        // Written only while still null. For example, a first price of "1299" gives 1299.0, and
        // later products leave it unchanged; an unparsable first price leaves it null for the next
        // product to set.
        if (initialPrice == null) initialPrice = product?.price?.value?.toDoubleOrNull()
        freeSize = sizeProductOptionList?.size == 1
        showS1Component = !colorList.isNullOrEmpty()
        showS2Component = !sizeProductOptionList.isNullOrEmpty()
        // The colour of the first variant marked selected, or null when none is marked.
        selectedS1value = colorList?.firstOrNull { it.isSelected }?.color
    }

    fun setPrevProductDetailsSuccessful(successful: Boolean) {
        prevProductDetailsSuccessful = successful
    }

    /** The loaded product's user group, for personalised rows. */
    var userGroupForPersonalization: String? = null
        private set

    fun setUserGroupForPersonalization(userGroup: String?) {
        userGroupForPersonalization = userGroup
    }

    /** What the page's screen name is made of: the search redirect, whether PR is on, the product's last saved cohort. */
    var screenNameParts: Triple<String?, Boolean, String?>? = null
        private set

    fun setsScreenName(searchRedirected: String?, isPREnabled: Boolean, lastSavedCohort: String?) {
        screenNameParts = Triple(searchRedirected, isPREnabled, lastSavedCohort)
    }

    /**
     * The result arrives on productDetailsObservable.
     */
    fun getProductDetails(productCode: String?, options: Array<String>, isUserTypeApiCalled: Boolean) {
        val query = QueryProductDetails()
        query.productCode = productCode
        query.storeId = storeId
        query.options = options
        pdpRepo.getProductDetails(query, productDetailsObservable)
    }

    /**
     * The quantity goes into the query as text, and the result arrives on productEddObservable.
     */
    fun getProductEdd(pincode: String?, productCode: String, quantity: Int, isExchange: Boolean) {
        val query = QueryCodWithProductCode()
        query.productCode = productCode
        query.pincode = pincode
        query.quantity = quantity.toString()
        query.setExchange(isExchange)
        pdpRepo.getProductEdd(query, productEddObservable)
    }

    /**
     * Replaces the product only when one is given. It does not call setProductData, so the derived
     * fields keep describing the earlier product.
     */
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

    /**
     * Uses the chosen size's own flag; with no size chosen, it uses the product's stock level. For
     * example, null product stock gives false.
     */
    fun isStockAvailable(): Boolean {
        val variant = selectedProduct
        return if (variant != null) variant.isStockAvailable else (product?.stock?.stockLevel ?: 0) > 0
    }

    /**
     * True when the page's stock check fails, or when the product has at least one variant option.
     */
    fun isSimilarProductEnable(): Boolean = !isStockAvailable() || product?.variantOptions.isNullOrEmpty().not()

    fun checkPriceError(): Boolean = priceError?.showError == true

    fun showPricingError(): Boolean = checkPriceError()


    /**
     * The chosen size's code, or the product's code while no size is chosen.
     */
    fun getSelectedProductionCode(): String? = selectedProduct?.code ?: productCode

    @get:JvmName("similarProductWishlistDataHolderValue")
    var similarProductWishlistDataHolder: SimilarProductWishlistDataHolder? = null

    fun getSimilarProductWishlistDataHolder(): SimilarProductWishlistDataHolder? = similarProductWishlistDataHolder

    fun getSellingPointUrgencyTag(): Pair<Boolean, String> = bargainUrgencyTag

    fun getDescriptionDataList(sizeCode: String?): ArrayList<FeatureData>? = product?.featureData?.let { ArrayList(it) }

    fun getPriceBreakUpData(selectedS2: String?): ArrayList<PriceBreakUp>? = null

    /** The size chosen on the size chart page: the size whose code it names. */
    fun onSizeClickedFromWebView(sizeCode: String?) {
        onSizeClicked(sizeCode)
    }

    /**
     * An unknown code, or a missing size list, returns early and keeps the previous selection. The
     * identity check leaves exactly one size marked selected.
     */
    fun onSizeClicked(sizeCode: String?) {
        val variant = sizeProductOptionList?.firstOrNull { it.code == sizeCode } ?: return
        sizeProductOptionList?.forEach { it.isSelected = it === variant }
        selectedProduct = variant
        selectedSizeCode = variant.code
        selectedSizeName = variant.sizeValue
    }

    /**
     * The isSelected flags on sizeProductOptionList are left as they are.
     */
    fun resetSizes() {
        selectedProduct = null
        selectedSizeCode = null
        selectedSizeName = null
    }

    fun updateReviewIdForLoginFLow(reviewId: Int?) {
        reviewIdLD.value = reviewId
    }

    /**
     * A null product passes a null URL to UrlHelper.
     */
    fun onShareBtnClick() {
        shareObservable.value = UrlHelper.getInstance().getCompleteUrl(product?.url)
    }


    private val cartRepo = CartRepo()
    private val couponListRepo = CouponListRepo(application)
    /**
     * Created on first use, which is the first call to getReferralEarnCash.
     */
    private val referralRepo by lazy { ReferralRepo(application) }
    /**
     * Holds the Rx subscriptions of getBankOfferList and getReferralEarnCash; onCleared clears
     * them.
     */
    private val compositeDisposable = CompositeDisposable()

    private val addToCartMLD = MutableLiveData<DataCallback<ProductStockLevelStatus>>()
    /**
     * A read-only view of addToCartMLD, so only this class posts add-to-cart results.
     */
    val addToCartObservable: LiveData<DataCallback<ProductStockLevelStatus>> = addToCartMLD
    val newCartIdObservable = MutableLiveData<DataCallback<CartIdDetails>>()
    val newGuIdObservable = MutableLiveData<DataCallback<CartIdDetails>>()
    val addToClosetObservable = MutableLiveData<DataCallback<SaveForLaterResponse>>()
    /**
     * Takes sendRTBRequest's result. It is private, so the screens never observe it.
     */
    private val rtbRequestObservable = MutableLiveData<DataCallback<NoModel>>()

    /** The products of the listing the page was opened from, which the page can swipe through. */
    var solrProductList: ArrayList<Product>? = null
    var modelInfoText: String = ""
    var saveForLaterProduct: Product? = null
    var isPremiumPm: Boolean = false

    fun getProductSolrList(): ArrayList<Product>? = solrProductList

    /** Adds the selected size to the bag; the result (or the service error) arrives on addToCartObservable. */
    fun addToCart(productCode: String, quantity: Int, commercialType: String?, batchId: String?) {
        // Sends the batch id as imsBatchId. The repository posts the outcome to addToCartMLD.
        val queryCart = QueryCart()
        queryCart.productCode = productCode
        queryCart.quantity = quantity
        queryCart.commercialType = commercialType
        queryCart.imsBatchId = batchId
        cartRepo.addToCart(queryCart, addToCartMLD)
    }

    fun getNewCartId() {
        cartRepo.getNewCartId(newCartIdObservable)
    }

    fun getNewGuId() {
        cartRepo.getNewGuId(newGuIdObservable)
    }

    /** After the anonymous login the user has no cart yet: a guest cart is made for the pending add. */
    fun createCartAfterAnonymousLogin() {
        getNewGuId()
    }

    /**
     * The request runs on the io scheduler. The result is delivered on the main thread because
     * LiveData's value setter must run there. A success or an error is wrapped in a DataCallback.
     */
    fun getBankOfferList() {
        compositeDisposable.add(couponListRepo.offerBankList
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bankOffersListObservable.value = DataCallback.onSuccess(it) },
                { bankOffersListObservable.value = DataCallback.onError(it) }))
    }

    /**
     * The repository writes to referralConfigCashLD itself. The empty handlers only subscribe, and
     * the empty error handler keeps an error from reaching RxJava's global handler as a
     * missing-onError failure.
     */
    fun getReferralEarnCash() {
        compositeDisposable.add(referralRepo.getReferralEarnCash(referralConfigCashLD)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { }))
    }

    /** The prices of the selected size, else of the first size, else of the product. */
    fun setPriceUi() {
        // Matches the chosen code against the variant codes, ignoring case. For example, a chosen
        // "460_M" matches the option "460_m". Without a match it takes the first option, and
        // without options it uses the product's own prices.
        val currentProduct = product ?: return
        val variants = currentProduct.variantOptions
        val variant = variants?.firstOrNull { (selectedProduct?.code ?: "").equals(it.code ?: "", ignoreCase = true) }
            ?: variants?.firstOrNull()
        currentPrice = variant?.priceData ?: currentProduct.price
        wasPrice = variant?.wasPriceData ?: currentProduct.wasPriceData
    }

    /**
     * sizeFormat is reset before the null check. A missing product therefore clears sizeFormat but
     * leaves modelInfoText unchanged.
     */
    fun getModelInfo() {
        sizeFormat = ""
        if (product == null) {
            return
        }
        val productFnlSizeFitData = product?.featureData
        var height = ""
        var chestSize = ""
        var waistSize = ""
        var modelWearsSizeName = ""
        var showModelInformation = false
        if (productFnlSizeFitData != null) {
            for (featureData in productFnlSizeFitData) {
                val code = featureData.code
                // Codes are matched by substring, so prefixed codes also match. With else-if, each
                // feature feeds at most one piece, and a later matching feature overwrites an
                // earlier one.
                if (code?.contains("verticalsizewornbymodel") == true) {
                    if (featureData.featureValues != null) {
                        val featureValue = featureData.featureValues!!.firstOrNull()
                        if (featureValue != null && featureValue.value != null) {
                            modelWearsSizeName = "Size " + featureValue.value!!
                            showModelInformation = true

                        }
                    }
                } else if (featureData.code?.contains("brickmodelheight") == true || featureData.code?.contains(
                        "verticalmodelheight") == true) {
                    if (featureData.featureValues != null) {
                        val featureValue = featureData.featureValues!!.firstOrNull()
                        if (featureValue != null && featureValue.value != null) {
                            height = ", with Height " + featureValue.value!! + " ft."
                            showModelInformation = true
                        }
                    }
                } else if (featureData.code?.contains("brickmodelchestsize") == true) {
                    if (featureData.featureValues != null) {
                        val featureValue = featureData.featureValues!!.firstOrNull()
                        if (featureValue != null && featureValue.value != null) {
                            chestSize = " and Chest " + featureValue.value!!
                            showModelInformation = true
                        }
                    }
                } else if (featureData.code?.contains("brickmodelwaistsize") == true) {
                    if (featureData.featureValues != null) {
                        val featureValue = featureData.featureValues!!.firstOrNull()
                        if (featureValue != null && featureValue.value != null) {
                            waistSize = " and Waist " + featureValue.value!!
                            showModelInformation = true
                        }
                    }
                } else if (featureData.name.equals("Size Format", ignoreCase = true)) {
                    if (featureData.featureValues != null) {
                        val featureValue = featureData.featureValues!!.firstOrNull()
                        if (featureValue != null && featureValue.value != null) {
                            sizeFormat = featureValue.value!!
                        }
                    }
                }
            }
        }
        // The four pieces go to the our_model_wears_a format in this order. For example, a worn
        // size of "M" with nothing else gives "Size M" and three empty strings; if no piece was
        // found, the text is empty.
        modelInfoText = if (showModelInformation) {
            String.format(UiUtils.getString(R.string.our_model_wears_a),
                modelWearsSizeName,
                height,
                chestSize,
                waistSize)
        } else ""
    }

    /**
     * Only Men, Women, Boys and Girls send an event, matched ignoring case. Boys and Girls are
     * sent as "Kids", and the others are sent exactly as given, so "women" stays lowercase.
     */
    fun sendCategoryDataToCleverTap(brickCategory: String?) {
        if ("Men".equals(brickCategory, ignoreCase = true) || "Women".equals(brickCategory, ignoreCase = true)
            || "Boys".equals(brickCategory, ignoreCase = true) || "Girls".equals(brickCategory, ignoreCase = true)) {
            val category = if ("Boys".equals(brickCategory, ignoreCase = true) || "Girls".equals(brickCategory, ignoreCase = true)) "Kids" else brickCategory!!
            val cleverTapMap = hashMapOf<String, Any>("CategoryName" to category)
            AnalyticsManager.getInstance().ct.lineOfBuisness(AnalyticsData.Builder().eventMap(cleverTapMap).build())
        }
    }

    /** The footer's closet coach mark shows only on a product that is in stock and has sizes, and only once. */
    fun canDisplayFooterCoachMarkInRevamp(): Boolean {
        // The preference is written on the first true result, so every later call returns false. A
        // call made only to check uses up the one showing.
        if (product == null || !isStockAvailable() || sizeProductOptionList.isNullOrEmpty()) return false
        val appPreferences = AppPreferences(getApplication())
        if (appPreferences.getPdpFooterCoachMarkInRevampFlow()) return false
        appPreferences.setPdpFooterCoachMarkInRevampFlow(true)
        return true
    }

    /** Saves the product to the closet; the result arrives on the wishlist delegate's addToClosetObservable. */
    fun saveForLater() {
        // With no product or an empty code, nothing is sent: neither the analytics event nor the
        // request.
        val currentProduct = product ?: return
        val code = currentProduct.code
        if (TextUtils.isEmpty(code)) return
        val bundle = Bundle()
        bundle.putString("Product_Vertical", currentProduct.verticalColor)
        bundle.putString("Product_Brick", currentProduct.brickCategory)
        bundle.putString("productName", currentProduct.name)
        AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("Add To Closet", "Add To Closet Button",
            "pdp screen", AnalyticsData.Builder().bundle(bundle).build())
        // Recorded before the request is made, so it is set even if the save later fails.
        saveForLaterProduct = currentProduct
        wishlistDelegate.setAddToClosetProduct(currentProduct)
        wishlistDelegate.addProductToCloset(code, storeId)
    }

    /** Adds the item to the closet under the store type the page works out; source names where the add came from. */
    fun addToCloset(itemCode: String, storeType: String?, source: String?) {
        // Without a source, the add is reported as coming from "pdp screen".
        wishlistDelegate.addToCloset(itemCode, storeType, source ?: "pdp screen")
    }

    /**
     * Does nothing when there is no loaded product. Unlike the overload below, this one also gives
     * the delegate the product being removed.
     */
    fun removeProductFromCloset() {
        val code = product?.code ?: return
        wishlistDelegate.setRemoveFromClosetProduct(product)
        wishlistDelegate.removeProductFromCloset(code)
    }

    fun removeProductFromCloset(itemCode: String, sourceGA: String?) {
        wishlistDelegate.removeProductFromCloset(itemCode)
    }

    /** Asks for the size recommended to this user for the product. */
    fun getProductUserSize() {
        // Sends the product's code and brick category; the answer arrives on
        // productUserSizeRecomObservable.
        val currentProduct = product ?: return
        val recomData = ProductUserSizeRecomData()
        recomData.productCode = currentProduct.code
        recomData.brickName = currentProduct.brickCategory
        getUserSizeRecomData(recomData)
    }

    /** Whether the product is sold by a premium merchant (its tag names it). */
    fun checkPremiumPm() {
        // A case-insensitive substring check. A null tag gives false.
        isPremiumPm = productTag?.contains("premium", ignoreCase = true) == true
    }

    fun shouldGetSimilarProductResponses(): Boolean = isSimilarProductEnable()

    /** The buying price is only for a variant that is still in stock: otherwise the page says why. */
    fun checkForBuyingPriceVariant(): Boolean {
        // A true result means the page must show errorMessage. With no size chosen, the result is
        // false and errorMessage is left unchanged.
        val variant = selectedProduct ?: return false
        if (!variant.isStockAvailable) {
            errorMessage = UiUtils.getString(R.string.something_wrong_msg)
            return true
        }
        return false
    }

    fun getUserIdentificationInfo() {
        getWishListCount()
    }

    fun getSizeGuideURL(isSizeDialogVisible: Boolean): String? = product?.newSizeGuideURL

    /**
     * A null size name is sent as an empty event label.
     */
    fun sendSizeRelatedEvents(sizeCode: String?, sizeName: String?, brandSizeSwitchStatus: Boolean) {
        val bundle = Bundle()
        bundle.putString("productName", product?.name)
        bundle.putString("selectedSize", sizeName)
        AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("Size", sizeName ?: "", "pdp screen",
            AnalyticsData.Builder().bundle(bundle).build())
    }

    fun getBrickBrandSizeChart(): String? = product?.newSizeGuideURL

    /** A product viewed after a search is kept for the search page when it was looked at for more than a second and neither bagged nor saved. */
    fun insertRvData(exitTime: Long, entryTime: Long, historyText: String?, isAddedToBag: Boolean,
                     isAddedToCloset: Boolean, isSearchRvProduct: Boolean) {
        // The time is in the units of the two arguments, compared against 1000. For example, entry
        // 10000 and exit 10800 give 800, so nothing is stored, while exit 11500 is stored. The
        // product must also be in stock.
        if (!TextUtils.isEmpty(historyText) && exitTime - entryTime > 1000 && !isAddedToBag
            && !isAddedToCloset && !isSearchRvProduct && isStockAvailable()) {
            val currentProduct = product ?: return
            // An empty or missing price is stored as "0", and a missing size as "".
            val priceValue = if (TextUtils.isEmpty(currentProduct.price?.value)) "0" else currentProduct.price?.value
            val sizeName = if (TextUtils.isEmpty(selectedSizeName)) "" else selectedSizeName
            SearchRvDaoHelper.instance.insertSearchRvEntry(SearchRv(currentProduct.code!!, priceValue, sizeName, entryTime, exitTime))
        }
    }

    /**
     * A null or empty code deletes nothing.
     */
    fun deleteSearchRvIfAlreadyExists(productCode: String?) {
        if (!productCode.isNullOrEmpty()) SearchRvDaoHelper.instance.deleteSearchRvEntry(productCode)
    }

    fun sendRTBRequest(url: String) {
        pdpRepo.sendRTBRequest(url, rtbRequestObservable)
    }

    fun onViewPagerImageClick() {
        AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("Image action", "Image Click", "pdp screen")
    }

    /**
     * Needs both a non-empty average rating and more than zero ratings.
     */
    fun checkIfRatingsViewAvailable(): Boolean = !product?.averageRating.isNullOrEmpty() && (product?.numUserRatings ?: 0) > 0

    /**
     * Returns [tooltip, description], or a one-element array holding an empty string. For example,
     * {"SIZE_NAME":"M","Show_Tool_Tip":2,"Chest_attribute":38,"Length_attribute":27,"DESCRIPTION":"Regular"}
     * with size "M" gives "Chest-38\" | Length-27\"" and "Regular".
     */
    fun getSizeToolTipText(): Array<String> {
        val sizeToolTipText = StringBuilder()
        var sizeDes = ""
        var sizeName: String? = null
        val jsonArray = selectedProduct?.let { selectedProductOptionItem ->
            product?.let { optionItem ->
                sizeName = selectedProductOptionItem.value?.trim { it <= ' ' }
                // The return inside this lambda leaves getSizeToolTipText itself when there is no
                // size JSON or the size name is blank.
                if (optionItem.fnlColorVariantData != null && optionItem.fnlColorVariantData!!.sizeJSONArray != null && !TextUtils.isEmpty(
                        sizeName)) {
                    optionItem.fnlColorVariantData?.sizeJSONArray
                } else {
                    return arrayOf(String())
                }
            }
        } ?: return arrayOf(String())

        jsonArray.let {
            try {
                for (i in 0 until it.length()) {
                    var toolTip: Int
                    val jsonObject: JSONObject = it.get(i) as JSONObject
                    val keys = jsonObject.keys()
                    if (sizeName.equals(jsonObject.optString("SIZE_NAME"),
                            ignoreCase = true)) {
                        sizeDes =
                            if (jsonObject.has("DESCRIPTION")) jsonObject.getString(
                                "DESCRIPTION") else ""
                        // A missing or zero Show_Tool_Tip adds no attributes. The text then stays
                        // empty, so the single empty string is returned even when a description
                        // was found.
                        toolTip = jsonObject.optInt("Show_Tool_Tip")
                        if (toolTip != 0) {
                            var count = 0
                            while (keys.hasNext()) {
                                val key = keys.next()
                                try {
                                    // Checked before the key, so the loop stops once toolTip
                                    // attributes have been added. A negative value never matches,
                                    // so every attribute key is added.
                                    if (count == toolTip) {
                                        break
                                    }
                                    if (key.contains("_attribute")) {
                                        val value = jsonObject.get(key)
                                        if (!TextUtils.isEmpty(sizeToolTipText)) {
                                            sizeToolTipText.append(" | ")
                                        }
                                        count++
                                        sizeToolTipText.append(
                                            key.replace("_attribute", ""))
                                        sizeToolTipText
                                            .append("-")
                                            .append(value)
                                            .append("\"")
                                    }
                                } catch (e: JSONException) {
                                    AppLogger.tree.e(e)
                                }

                            }
                        }
                        // Only the first object whose SIZE_NAME matches is used.
                        break
                    }
                }
            } catch (e: JSONException) {
                AppLogger.tree.e(e)
            }

        }
        return if (!TextUtils.isEmpty(sizeToolTipText)) {
            arrayOf(sizeToolTipText.toString(), sizeDes)
        } else arrayOf(String())
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the pending Rx work and cancels PDPRepo's requests, so no result arrives after
        // the ViewModel is gone.
        compositeDisposable.clear()
        pdpRepo.cancelRequests()
    }

    /**
     * The COD/delivery check of [query], awaited (loadPdpData runs it beside [fetchPdpDetails]).
     * Null when there is no query.
     */
    suspend fun fetchCodEligibility(query: QueryCodWithProductCode?): DataCallback<EddResult>? {
        // Without a query, no request is made.
        if (query == null) return null
        return pdpRepo.fetchProductEdd(query)
    }

    /**
     * The product details, awaited (loadPdpData). [pDetailData] holds the details query when the
     * caller built one; else the query is the page's product code and store.
     */
    suspend fun fetchPdpDetails(pDetailData: Ref.ObjectRef<Any?>): DataCallback<Product>? {
        // A QueryProductDetails in the ref is used as it is. A null or any other value gets a new
        // query built from productCode and storeId.
        val query = pDetailData.element as? QueryProductDetails ?: QueryProductDetails().also {
            it.productCode = productCode
            it.storeId = storeId
        }
        // A missing or empty product code returns null without a request.
        if (query.productCode.isNullOrEmpty()) return null
        return pdpRepo.fetchProductDetails(query)
    }
}
